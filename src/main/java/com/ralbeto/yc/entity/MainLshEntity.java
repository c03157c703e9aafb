/*
 * Describes one retail licence holder: licence number, shop name, enterprise type, operator,
 * phone, ID card number and business address. Every field is a String with only a getter.
 * Serializable lets a whole record pass through Java serialization, for example from a list to a
 * detail screen.
 */
package com.ralbeto.yc.entity;

import java.io.Serializable;

/**
 * 零售户：许可证号、字号、企业类型、经营者、电话、身份证号、经营地址
 */
public class MainLshEntity implements Serializable {

    private String license;
    private String name;
    private String enterprisetype;
    private String legal;
    private String tel;
    private String cardnumber;
    private String address;

    public String getLicense() {
        return license;
    }

    public String getName() {
        return name;
    }

    public String getEnterprisetype() {
        return enterprisetype;
    }

    public String getLegal() {
        return legal;
    }

    public String getTel() {
        return tel;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getAddress() {
        return address;
    }
}
