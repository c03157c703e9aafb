/*
 * Describes one evidence photo record: name, title and title type, collection time and place, the
 * collecting user's id and name, a remark, and up to five image URLs. Every field is a String and
 * has only a getter, so values stay null unless set by reflection.
 */
package com.ralbeto.yc.entity;

/**
 * 证据照片详情
 */
public class FiveDetailsEntity {

    private String name;
    private String photoTitle;
    private String photoTitleType;
    private String collectTime;
    private String checkAddress;
    private String userId;
    private String userName;
    private String remark;
    /**
     * The five images are kept in separate fields url1 to url5 instead of a list. A sixth image
     * would need a new field and getter, and any of them may be null.
     */
    private String url1;
    private String url2;
    private String url3;
    private String url4;
    private String url5;

    public String getName() {
        return name;
    }

    public String getPhotoTitle() {
        return photoTitle;
    }

    public String getPhotoTitleType() {
        return photoTitleType;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getCheckAddress() {
        return checkAddress;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }

    public String getUrl3() {
        return url3;
    }

    public String getUrl4() {
        return url4;
    }

    public String getUrl5() {
        return url5;
    }
}
