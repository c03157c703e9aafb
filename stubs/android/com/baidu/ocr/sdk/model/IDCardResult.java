/* Stand-in for Baidu OCR (not served by any registry): no recognition service exists here, so every request answers
   onError and this result type is never produced. Only the members this app calls. */
package com.baidu.ocr.sdk.model;

/** Fields of a recognised ID card (getDirection: 0 = upright). */
public class IDCardResult {

    private int direction;
    private Word idNumber;
    private Word name;
    private Word gender;
    private Word ethnic;
    private Word address;
    private Word birthday;
    private Word signDate;
    private Word expiryDate;
    private Word issueAuthority;

    public int getDirection() {
        return direction;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getAddress() {
        return address;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    @Override
    public String toString() {
        return "IDCardResult{direction=" + direction + ", idNumber=" + idNumber + ", name=" + name
                + ", gender=" + gender + ", ethnic=" + ethnic + ", address=" + address
                + ", birthday=" + birthday + ", signDate=" + signDate + ", expiryDate=" + expiryDate
                + ", issueAuthority=" + issueAuthority + "}";
    }
}
