/*
 * A read-only pair of an id and an organisation name, with no setters.
 */
package com.ralbeto.bilu.add.second.zhongdui.model;

/**
 * 中队
 */
public class Dept {

    private String id;
    private String orgName;

    public String getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }
}
