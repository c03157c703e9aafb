/*
 * Holds one evidence-collection record as read-only strings, from its id and title through collect
 * time, user name and a url field; CasePhotoPresenter builds lists of these from the response data
 * array.
 */
package com.ralbeto.bilu.add.five.model;

/**
 * 证据采集记录
 */
public class CasePhoto {
    private String id;
    private String photoTitle;
    private String name;
    private String collectTime;
    private String userName;
    private String url1;

    public String getId() {
        return id;
    }

    public String getPhotoTitle() {
        return photoTitle;
    }

    public String getName() {
        return name;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUrl1() {
        return url1;
    }
}
