/*
 * Describes one check item: id, title, type code and type name, content, creation time, and the
 * result with its handling time. Every field is a String, so the type check is a string
 * comparison. result and doTime can be null while the item is still open.
 */
package com.ralbeto.yc.entity;

/**
 * 核查事项：type 为 "12313" 的是 12313 举报；result / doTime 为处理结果和时间
 */
public class UserCheckEntity {

    private String id;
    private String title;
    private String type;
    private String typeName;
    private String content;
    private String time;
    private String result;
    private String doTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getResult() {
        return result;
    }

    public String getDoTime() {
        return doTime;
    }
}
