/*
 * Holds one person's id, name, phone, ID card number and case vehicle number. Only getters exist,
 * so these private fields stay null unless something sets them by reflection.
 */
package com.ralbeto.yc.entity;

/**
 * 人员
 */
public class ChoiceRenEntity {

    private String id;
    private String name;
    private String phone;
    private String cardNumber;
    private String caseCarNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCaseCarNumber() {
        return caseCarNumber;
    }
}
