/*
 * Read-only account record with getters and no setters, so its fields have to be filled some other
 * way, such as deserialization. Serializable lets it travel inside an Intent or Bundle.
 */
package com.ralbeto.yc.entity;

import java.io.Serializable;

/**
 * 收款账户
 */
public class BankNumberEntity implements Serializable {

    private String id;
    private String bankName;
    private String bankNumber;
    private String unit;
    private String government;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getUnit() {
        return unit;
    }

    public String getGovernment() {
        return government;
    }
}
