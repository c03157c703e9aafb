/*
 * Maps WuZhengDetailsEntity to a 32-column SQLite table for greenDAO. createTable and dropTable
 * manage the schema. bindValues writes an entity into an insert or update statement by position,
 * readKey and readEntity read a cursor row back, and updateKeyAfterInsert stores the new row id on
 * the entity. Every method ties a field to a column through its index in Properties: the bind slot
 * is that index plus one, and the cursor column is offset plus that index. A new column therefore
 * has to be added to Properties, the CREATE TABLE text, bindValues and readEntity together, at
 * matching positions.
 */
package com.ralbeto.yc.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WU_ZHENG_DETAILS_ENTITY"（无证户新增草稿），按 greenDAO 生成代码的形式手写。
 */
public class WuZhengDetailsEntityDao extends AbstractDao<WuZhengDetailsEntity, Long> {

    /**
     * This must match the table name that createTable and dropTable spell out again as literal
     * text.
     */
    public static final String TABLENAME = "WU_ZHENG_DETAILS_ENTITY";

    /**
     * Properties of entity WuZhengDetailsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indices 0 to 31 fix each field's position for binding and reading. Index 0 is the
         * primary key; it is stored in column _id and typed Long, so null means not yet inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Dianming = new Property(2, String.class, "dianming", false, "DIANMING");
        public final static Property Xianju = new Property(3, String.class, "xianju", false, "XIANJU");
        public final static Property XianjuId = new Property(4, String.class, "xianjuId", false, "XIANJU_ID");
        public final static Property XiangxiAddress = new Property(5, String.class, "xiangxiAddress", false, "XIANGXI_ADDRESS");
        public final static Property SqTj = new Property(6, String.class, "sqTj", false, "SQ_TJ");
        public final static Property BzTj = new Property(7, String.class, "bzTj", false, "BZ_TJ");
        public final static Property Yuanyin = new Property(8, String.class, "yuanyin", false, "YUANYIN");
        public final static Property Remake = new Property(9, String.class, "remake", false, "REMAKE");
        public final static Property Zhongdui = new Property(10, String.class, "zhongdui", false, "ZHONGDUI");
        public final static Property ZhongduiId = new Property(11, String.class, "zhongduiId", false, "ZHONGDUI_ID");
        public final static Property CjTime = new Property(12, String.class, "cjTime", false, "CJ_TIME");
        public final static Property CjRen = new Property(13, String.class, "cjRen", false, "CJ_REN");
        public final static Property Name = new Property(14, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(15, String.class, "phone", false, "PHONE");
        public final static Property Xingbie = new Property(16, String.class, "xingbie", false, "XINGBIE");
        public final static Property Mingzu = new Property(17, String.class, "mingzu", false, "MINGZU");
        public final static Property Sfzh = new Property(18, String.class, "sfzh", false, "SFZH");
        public final static Property Jiantingzhuzhi = new Property(19, String.class, "jiantingzhuzhi", false, "JIANTINGZHUZHI");
        public final static Property Qianfajiguang = new Property(20, String.class, "qianfajiguang", false, "QIANFAJIGUANG");
        public final static Property Youxiaoqi = new Property(21, String.class, "youxiaoqi", false, "YOUXIAOQI");
        public final static Property Photo = new Property(22, String.class, "photo", false, "PHOTO");
        public final static Property PhotoPath = new Property(23, String.class, "photoPath", false, "PHOTO_PATH");
        public final static Property IdcardFace = new Property(24, String.class, "idcardFace", false, "IDCARD_FACE");
        public final static Property IdcardFacePath = new Property(25, String.class, "idcardFacePath", false, "IDCARD_FACE_PATH");
        public final static Property IdcardBack = new Property(26, String.class, "idcardBack", false, "IDCARD_BACK");
        public final static Property IdcardBackPath = new Property(27, String.class, "idcardBackPath", false, "IDCARD_BACK_PATH");
        public final static Property ImageIds = new Property(28, String.class, "imageIds", false, "IMAGE_IDS");
        /**
         * Birthday sits at index 29, after imageIds, even though the entity declares it earlier.
         * So its CREATE TABLE column, its bind slot 30 and its cursor position offset + 29 all
         * follow this index.
         */
        public final static Property Birthday = new Property(29, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Step2 = new Property(30, String.class, "step2", false, "STEP2");
        /**
         * Step4 is the last property, so a new column would take index 32.
         */
        public final static Property Step4 = new Property(31, String.class, "step4", false, "STEP4");
    }

    /**
     * Builds a DAO from a config alone, with no session attached.
     */
    public WuZhengDetailsEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this form and passes itself, so the DAO is tied to that session.
     */
    public WuZhengDetailsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in Properties index order. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a
        // row inserted without an id gets a new rowid that is not reused after deletes. All other
        // columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"WU_ZHENG_DETAILS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"DIANMING\" TEXT," + // 2: dianming
                "\"XIANJU\" TEXT," + // 3: xianju
                "\"XIANJU_ID\" TEXT," + // 4: xianjuId
                "\"XIANGXI_ADDRESS\" TEXT," + // 5: xiangxiAddress
                "\"SQ_TJ\" TEXT," + // 6: sqTj
                "\"BZ_TJ\" TEXT," + // 7: bzTj
                "\"YUANYIN\" TEXT," + // 8: yuanyin
                "\"REMAKE\" TEXT," + // 9: remake
                "\"ZHONGDUI\" TEXT," + // 10: zhongdui
                "\"ZHONGDUI_ID\" TEXT," + // 11: zhongduiId
                "\"CJ_TIME\" TEXT," + // 12: cjTime
                "\"CJ_REN\" TEXT," + // 13: cjRen
                "\"NAME\" TEXT," + // 14: name
                "\"PHONE\" TEXT," + // 15: phone
                "\"XINGBIE\" TEXT," + // 16: xingbie
                "\"MINGZU\" TEXT," + // 17: mingzu
                "\"SFZH\" TEXT," + // 18: sfzh
                "\"JIANTINGZHUZHI\" TEXT," + // 19: jiantingzhuzhi
                "\"QIANFAJIGUANG\" TEXT," + // 20: qianfajiguang
                "\"YOUXIAOQI\" TEXT," + // 21: youxiaoqi
                "\"PHOTO\" TEXT," + // 22: photo
                "\"PHOTO_PATH\" TEXT," + // 23: photoPath
                "\"IDCARD_FACE\" TEXT," + // 24: idcardFace
                "\"IDCARD_FACE_PATH\" TEXT," + // 25: idcardFacePath
                "\"IDCARD_BACK\" TEXT," + // 26: idcardBack
                "\"IDCARD_BACK_PATH\" TEXT," + // 27: idcardBackPath
                "\"IMAGE_IDS\" TEXT," + // 28: imageIds
                "\"BIRTHDAY\" TEXT," + // 29: birthday
                "\"STEP2\" TEXT," + // 30: step2
                "\"STEP4\" TEXT);"); // 31: step4
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WU_ZHENG_DETAILS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity for greenDAO's insert and update. Each slot is
     * the Properties index plus one, because SQLite bind indices start at 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WuZhengDetailsEntity entity) {
        // A prepared statement may be reused across entities, and a null field skips its bind.
        // Without clearing, that slot would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, which is NULL, so SQLite assigns the next AUTOINCREMENT
        // value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String address = entity.getAddress();
        if (address != null) {
            // Every String field follows this pattern: bind it when non-null, otherwise leave its
            // slot NULL. Address is property 1, so it goes in slot 2.
            stmt.bindString(2, address);
        }

        String dianming = entity.getDianming();
        if (dianming != null) {
            stmt.bindString(3, dianming);
        }

        String xianju = entity.getXianju();
        if (xianju != null) {
            stmt.bindString(4, xianju);
        }

        String xianjuId = entity.getXianjuId();
        if (xianjuId != null) {
            stmt.bindString(5, xianjuId);
        }

        String xiangxiAddress = entity.getXiangxiAddress();
        if (xiangxiAddress != null) {
            stmt.bindString(6, xiangxiAddress);
        }

        String sqTj = entity.getSqTj();
        if (sqTj != null) {
            stmt.bindString(7, sqTj);
        }

        String bzTj = entity.getBzTj();
        if (bzTj != null) {
            stmt.bindString(8, bzTj);
        }

        String yuanyin = entity.getYuanyin();
        if (yuanyin != null) {
            stmt.bindString(9, yuanyin);
        }

        String remake = entity.getRemake();
        if (remake != null) {
            stmt.bindString(10, remake);
        }

        String zhongdui = entity.getZhongdui();
        if (zhongdui != null) {
            stmt.bindString(11, zhongdui);
        }

        String zhongduiId = entity.getZhongduiId();
        if (zhongduiId != null) {
            stmt.bindString(12, zhongduiId);
        }

        String cjTime = entity.getCjTime();
        if (cjTime != null) {
            stmt.bindString(13, cjTime);
        }

        String cjRen = entity.getCjRen();
        if (cjRen != null) {
            stmt.bindString(14, cjRen);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(15, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(16, phone);
        }

        String xingbie = entity.getXingbie();
        if (xingbie != null) {
            stmt.bindString(17, xingbie);
        }

        String mingzu = entity.getMingzu();
        if (mingzu != null) {
            stmt.bindString(18, mingzu);
        }

        String sfzh = entity.getSfzh();
        if (sfzh != null) {
            stmt.bindString(19, sfzh);
        }

        String jiantingzhuzhi = entity.getJiantingzhuzhi();
        if (jiantingzhuzhi != null) {
            stmt.bindString(20, jiantingzhuzhi);
        }

        String qianfajiguang = entity.getQianfajiguang();
        if (qianfajiguang != null) {
            stmt.bindString(21, qianfajiguang);
        }

        String youxiaoqi = entity.getYouxiaoqi();
        if (youxiaoqi != null) {
            stmt.bindString(22, youxiaoqi);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(23, photo);
        }

        String photoPath = entity.getPhotoPath();
        if (photoPath != null) {
            stmt.bindString(24, photoPath);
        }

        String idcardFace = entity.getIdcardFace();
        if (idcardFace != null) {
            stmt.bindString(25, idcardFace);
        }

        String idcardFacePath = entity.getIdcardFacePath();
        if (idcardFacePath != null) {
            stmt.bindString(26, idcardFacePath);
        }

        String idcardBack = entity.getIdcardBack();
        if (idcardBack != null) {
            stmt.bindString(27, idcardBack);
        }

        String idcardBackPath = entity.getIdcardBackPath();
        if (idcardBackPath != null) {
            stmt.bindString(28, idcardBackPath);
        }

        String imageIds = entity.getImageIds();
        if (imageIds != null) {
            stmt.bindString(29, imageIds);
        }

        String birthday = entity.getBirthday();
        // Birthday binds to slot 30 because its property index is 29, whatever its place in the
        // entity class.
        if (birthday != null) {
            stmt.bindString(30, birthday);
        }

        String step2 = entity.getStep2();
        if (step2 != null) {
            stmt.bindString(31, step2);
        }

        String step4 = entity.getStep4();
        if (step4 != null) {
            // Step4 is property 31, so it binds to slot 32, the last one.
            stmt.bindString(32, step4);
        }
    }

    /**
     * Wraps the Android statement so that both overloads share the single binding routine above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WuZhengDetailsEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key from the first of this entity's columns; offset is the cursor
        // column where those columns begin. The isNull check turns a NULL _id into null instead of
        // the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WuZhengDetailsEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument overload, so both read
        // paths share one column mapping.
        WuZhengDetailsEntity entity = new WuZhengDetailsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WuZhengDetailsEntity entity, int offset) {
        // Copies cursor columns offset + 0 through offset + 31 into the entity in Properties
        // order, mapping each NULL to null. For example, with offset 3 the name (property 14) is
        // read from column 17.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDianming(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXianju(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setXianjuId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXiangxiAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSqTj(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBzTj(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYuanyin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemake(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZhongdui(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZhongduiId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCjTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCjRen(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPhone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setXingbie(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMingzu(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSfzh(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setJiantingzhuzhi(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setQianfajiguang(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setYouxiaoqi(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPhoto(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPhotoPath(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIdcardFace(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIdcardFacePath(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIdcardBack(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIdcardBackPath(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setImageIds(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // Birthday is read from offset + 29 to match its bind slot 30, so these two positions must
        // change together.
        entity.setBirthday(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStep2(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStep4(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
    }

    @Override
    protected final Long updateKeyAfterInsert(WuZhengDetailsEntity entity, long rowId) {
        // greenDAO passes the new rowid after an insert. Storing it on the entity makes hasKey
        // true and gives getKey the value for later loads, updates or deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WuZhengDetailsEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WuZhengDetailsEntity entity) {
        // Unlike getKey, this expects a non-null entity. It is true once an id is set, either by
        // insert or by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The entity has a setter for every column, so an existing instance can be refilled in
        // place, as the three-argument readEntity does.
        return true;
    }

}
