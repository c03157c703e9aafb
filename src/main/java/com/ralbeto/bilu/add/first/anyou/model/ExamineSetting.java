/*
 * Holds one selectable case-setting item. The id and display text are read-only through getters,
 * and the falg selection flag is the only value this class lets callers change.
 */
package com.ralbeto.bilu.add.first.anyou.model;

/**
 * 案件设置项（案由、案件来源、检查方式、伪装情况等）
 */
public class ExamineSetting {

    private String id;
    private String content;
    // 是否选中，只在本地使用
    private boolean falg;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isFalg() {
        return falg;
    }

    public void setFalg(boolean falg) {
        this.falg = falg;
    }
}
