package com.ralbeto.yc.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralbeto.yc.application.BaseApplication;
import com.ralbeto.yc.entity.DaoSession;
import com.ralbeto.yc.entity.WuZhengDetailsEntityDao;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 本地数据库（无证户新增草稿）
 */
public class GreenDaoManager {

    private static final String DB_NAME = "yc.db";
    private static final int DB_VERSION = 1;

    private static GreenDaoManager mInstance;

    private Context context;
    private DaoSession mDaoSession;

    private GreenDaoManager(Context context) {
        this.context = context;
        SQLiteDatabase db = new OpenHelper(context).getWritableDatabase();
        mDaoSession = new DaoSession(new StandardDatabase(db), IdentityScopeType.Session);
    }

    /**
     * 单例，库跟随当前 Application
     */
    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null || mInstance.context != BaseApplication.getInstance()) {
            mInstance = new GreenDaoManager(BaseApplication.getInstance());
        }
        return mInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            WuZhengDetailsEntityDao.createTable(new StandardDatabase(db), false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // 草稿表升级时重建
            WuZhengDetailsEntityDao.dropTable(new StandardDatabase(db), true);
            onCreate(db);
        }
    }
}
