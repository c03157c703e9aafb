/*
 * Holds the home page counts: total, to-do and done. Nothing in this class enforces total = undo +
 * done.
 */
package com.ralbeto.yc.entity;

/**
 * 首页统计：核查事项总数、待办、已办
 */
public class MainNumberEntity {

    private int total;
    private int undo;
    private int done;

    public int getTotal() {
        return total;
    }

    public int getUndo() {
        return undo;
    }

    public int getDone() {
        return done;
    }
}
