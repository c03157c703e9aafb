/*
 * Read-only record of one person tied to a customer through customerId and customerName, holding
 * contact and identity-card details as eight string fields with plain getters and nothing that
 * sets them.
 */
package com.ralbeto.bilu.add.third.wuzheng2.model;

/**
 * 无证户经营者（当事人）
 */
public class ShelvesUser {
    private String id;
    private String customerId;//无证户id
    private String customerName;//无证户名称
    private String name;
    private String tel;
    /**
     * sex is a free string, so this class enforces no set of allowed values.
     */
    private String sex;
    private String idCard;
    private String cardAddress;

    public String getId() {
        return id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getSex() {
        return sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCardAddress() {
        return cardAddress;
    }
}
