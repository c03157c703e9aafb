package com.ralbeto.yc.entity;

/**
 * 信息码
 */
public class XxmEntity {

    private String preCode;
    private String nextCode;
    private String customerName;
    private String address;
    private String num;

    public String getPreCode() {
        return preCode;
    }

    public String getNextCode() {
        return nextCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAddress() {
        return address;
    }

    public String getNum() {
        return num;
    }
}
