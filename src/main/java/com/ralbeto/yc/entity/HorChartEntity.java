/*
 * Holds one bar of the home page chart: a category name and its count.
 */
package com.ralbeto.yc.entity;

/**
 * 首页条形图的一行：事项类别和数量
 */
public class HorChartEntity {

    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
