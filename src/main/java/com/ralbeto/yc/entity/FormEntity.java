/*
 * Holds one row of the squadron table: a person's name and their to-do and done counts, both as
 * ints.
 */
package com.ralbeto.yc.entity;

/**
 * 中队统计表的一行：人员、待办、已办
 */
public class FormEntity {

    private String name;
    private int undo;
    private int done;

    public String getName() {
        return name;
    }

    public int getUndo() {
        return undo;
    }

    public int getDone() {
        return done;
    }
}
