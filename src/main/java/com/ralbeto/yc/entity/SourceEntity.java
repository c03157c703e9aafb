/*
 * Holds one source location: a name split into province, city and area strings. Each field has
 * only a getter.
 */
package com.ralbeto.yc.entity;

/**
 * 货源地
 */
public class SourceEntity {

    private String name;
    private String province;
    private String city;
    private String area;

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
