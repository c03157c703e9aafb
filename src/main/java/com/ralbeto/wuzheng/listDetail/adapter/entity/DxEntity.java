/*
 * Holds one single-choice option: a display name and whether it is currently selected.
 */
package com.ralbeto.wuzheng.listDetail.adapter.entity;

/**
 * 单选项
 */
public class DxEntity {

    private String name;
    /**
     * Defaults to false, so a new option starts unselected.
     */
    private boolean falg;//是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFalg() {
        return falg;
    }

    public void setFalg(boolean falg) {
        this.falg = falg;
    }
}
