/*
 * Describes one cigarette product: name, bar code, box code, wholesale price and retail price. The
 * prices are strings, so they must be parsed before any arithmetic. Serializable lets instances
 * pass through Java serialization.
 */
package com.ralbeto.yc.entity;

import java.io.Serializable;

/**
 * 卷烟：名称、条码、盒码、批发价、零售价（元/条）
 */
public class JuanYMsgEntity implements Serializable {

    private String name;
    private String bar;
    private String boxcode;
    private String wholesale;
    private String retail;

    public String getName() {
        return name;
    }

    public String getBar() {
        return bar;
    }

    public String getBoxcode() {
        return boxcode;
    }

    public String getWholesale() {
        return wholesale;
    }

    public String getRetail() {
        return retail;
    }
}
