/*
 * Holds the draft of one unlicensed-shop record while it is being collected. It covers shop and
 * address data, the county bureau and squadron with their ids, the collector and date, the
 * operator's personal and ID card data, and photo file ids with their paths. Every field is a
 * String except the Long id. Each field has a plain getter and setter, which
 * WuZhengDetailsEntityDao uses to copy it to and from its own table column.
 */
package com.ralbeto.yc.entity;

/**
 * 无证户采集草稿（本地 greenDAO 表，只存一行）
 */
public class WuZhengDetailsEntity {

    /**
     * Null until the row is inserted. The DAO then writes the new rowid here through setId, and
     * its hasKey only tests this field for null.
     */
    private Long id;
    private String address;// 经营地址
    private String dianming;// 店名
    private String xianju;// 县局
    /**
     * Stored in its own column next to xianju, so the name and its id must be kept in step by
     * whoever sets them. The same applies to zhongdui and zhongduiId.
     */
    private String xianjuId;
    private String xiangxiAddress;// 详细地址
    private String sqTj;// 商圈条件，"1" 符合
    private String bzTj;// 证照条件，"1" 符合
    private String yuanyin;// 原因
    private String remake;// 备注
    private String zhongdui;// 中队
    private String zhongduiId;
    private String cjTime;// 采集日期
    private String cjRen;// 采集人
    private String name;// 经营者
    private String phone;
    private String xingbie;// 性别
    private String mingzu;// 民族
    private String birthday;// 出生日期
    private String sfzh;// 身份证号
    private String jiantingzhuzhi;// 家庭住址
    private String qianfajiguang;// 签发机关
    private String youxiaoqi;// 有效期
    private String photo;// 头像文件 id
    /**
     * Kept separate from the file id in photo. Changing one does not change the other, and the
     * same split holds for both ID card sides.
     */
    private String photoPath;
    private String idcardFace;// 身份证正面文件 id
    private String idcardFacePath;
    private String idcardBack;// 身份证反面文件 id
    private String idcardBackPath;
    private String imageIds;// 照片文件 id，逗号连接
    private String step2;// 各步骤完成标记
    private String step4;

    /**
     * WuZhengDetailsEntityDao.readEntity needs this no-argument constructor, because it creates an
     * empty instance before filling it from a cursor.
     */
    public WuZhengDetailsEntity() {
    }

    public Long getId() {
        return id;
    }

    /**
     * The DAO calls this after insert with the new rowid. Setting an id by hand also makes the
     * DAO's hasKey report true for this instance.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDianming() {
        return dianming;
    }

    public void setDianming(String dianming) {
        this.dianming = dianming;
    }

    public String getXianju() {
        return xianju;
    }

    public void setXianju(String xianju) {
        this.xianju = xianju;
    }

    public String getXianjuId() {
        return xianjuId;
    }

    public void setXianjuId(String xianjuId) {
        this.xianjuId = xianjuId;
    }

    public String getXiangxiAddress() {
        return xiangxiAddress;
    }

    public void setXiangxiAddress(String xiangxiAddress) {
        this.xiangxiAddress = xiangxiAddress;
    }

    public String getSqTj() {
        return sqTj;
    }

    public void setSqTj(String sqTj) {
        this.sqTj = sqTj;
    }

    public String getBzTj() {
        return bzTj;
    }

    public void setBzTj(String bzTj) {
        this.bzTj = bzTj;
    }

    public String getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getZhongdui() {
        return zhongdui;
    }

    public void setZhongdui(String zhongdui) {
        this.zhongdui = zhongdui;
    }

    public String getZhongduiId() {
        return zhongduiId;
    }

    public void setZhongduiId(String zhongduiId) {
        this.zhongduiId = zhongduiId;
    }

    public String getCjTime() {
        return cjTime;
    }

    public void setCjTime(String cjTime) {
        this.cjTime = cjTime;
    }

    public String getCjRen() {
        return cjRen;
    }

    public void setCjRen(String cjRen) {
        this.cjRen = cjRen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getMingzu() {
        return mingzu;
    }

    public void setMingzu(String mingzu) {
        this.mingzu = mingzu;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * The DAO keeps birthday at property index 29, after imageIds, not between mingzu and sfzh as
     * declared here. Only the DAO's index decides its column.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getJiantingzhuzhi() {
        return jiantingzhuzhi;
    }

    public void setJiantingzhuzhi(String jiantingzhuzhi) {
        this.jiantingzhuzhi = jiantingzhuzhi;
    }

    public String getQianfajiguang() {
        return qianfajiguang;
    }

    public void setQianfajiguang(String qianfajiguang) {
        this.qianfajiguang = qianfajiguang;
    }

    public String getYouxiaoqi() {
        return youxiaoqi;
    }

    public void setYouxiaoqi(String youxiaoqi) {
        this.youxiaoqi = youxiaoqi;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getIdcardFace() {
        return idcardFace;
    }

    public void setIdcardFace(String idcardFace) {
        this.idcardFace = idcardFace;
    }

    public String getIdcardFacePath() {
        return idcardFacePath;
    }

    public void setIdcardFacePath(String idcardFacePath) {
        this.idcardFacePath = idcardFacePath;
    }

    public String getIdcardBack() {
        return idcardBack;
    }

    public void setIdcardBack(String idcardBack) {
        this.idcardBack = idcardBack;
    }

    public String getIdcardBackPath() {
        return idcardBackPath;
    }

    public void setIdcardBackPath(String idcardBackPath) {
        this.idcardBackPath = idcardBackPath;
    }

    public String getImageIds() {
        return imageIds;
    }

    /**
     * Takes the already joined string. For example, ids a1 and b2 are stored as "a1,b2", and
     * splitting them is left to the callers.
     */
    public void setImageIds(String imageIds) {
        this.imageIds = imageIds;
    }

    public String getStep2() {
        return step2;
    }

    public void setStep2(String step2) {
        this.step2 = step2;
    }

    public String getStep4() {
        return step4;
    }

    public void setStep4(String step4) {
        this.step4 = step4;
    }
}
