package com.ralbeto.yc.entity;

/**
 * 中队
 */
public class ZhongDuiChoicEntity {

    private String id;
    private String orgName;

    public String getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }
}
