/*
 * Carries one on-site inspection record as plain fields, grouped by the entry steps in the
 * comments below. Only getters are declared, and nothing in the class writes, converts or
 * cross-checks a value, so each getter returns exactly what was stored. Boxed and primitive flags
 * differ in what an unset value reads as.
 */
package com.ralbeto.bilu.list.model;

/**
 * 现场勘验笔录（案件）
 */
public class ExamineCase {

    // 第一步：有主、有证、案由
    private Integer ifOwner;
    /**
     * ifOwner and ifCert are Integer, so an unset value reads as null, and auto-unboxing it into
     * an int throws NullPointerException.
     */
    private Integer ifCert;
    /**
     * Most choices are stored as an id plus a display text, such as caseReasonId with caseReason;
     * the two are independent fields and nothing keeps them in step.
     */
    private String caseReasonId;
    private String caseReason;
    // 信息类型 1有证 2无证 3无主 5车或人
    private Integer messageType;
    // 出车支队
    private String reportDept;

    // 第二步：案件来源、检查方式、时间、承办人、所属中队
    private String caseSourceId;
    private String caseSource;
    private String checkWayId;
    private String checkWay;
    /**
     * startTime and endTime are plain strings; no format or ordering between them is enforced
     * here.
     */
    private String startTime;
    private String endTime;
    private String checkUserId;
    private String checkUser;
    private String caseDept;
    private String caseDeptId;
    private String caseUnit;
    private String caseUnitId;

    // 第三步：当事人信息
    private String license;
    private String enterpriseType;
    private String cardNumber;
    private String legal;
    private String phone;
    private String newPhone;
    private String name;
    private String address;
    private String checkAddress;
    // 电话是否一致、持证人是否一致 1一致 0不一致
    private int ifPhoneSame;
    /**
     * Unlike the Integer flags these are int, so an unset value reads as 0, which under the
     * comment above means not the same.
     */
    private int ifLegalSame;
    /**
     * The charge fields sit alongside legal and phone rather than replacing them, so both sets of
     * values survive whatever ifLegalSame and ifPhoneSame hold.
     */
    private String chargeCardNumber;
    private String chargeLegal;
    private String chargeSex;
    private String chargePhone;

    // 第四步：卷烟存放位置、伪装、罚款
    private String location;
    private String locationId;
    private String pretence;
    private String pretenceId;
    /**
     * amerceRate and amerceTotal are strings; ComFun.sumMoney takes an int percent and a double
     * total, so they need parsing first, for example "15" and "333.33" give "50.00".
     */
    private String amerceRate;
    private String amerceTotal;
    // 案情
    private String caseSituation;

    public Integer getIfOwner() {
        return ifOwner;
    }

    public Integer getIfCert() {
        return ifCert;
    }

    public String getCaseReasonId() {
        return caseReasonId;
    }

    public String getCaseReason() {
        return caseReason;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getReportDept() {
        return reportDept;
    }

    public String getCaseSourceId() {
        return caseSourceId;
    }

    public String getCaseSource() {
        return caseSource;
    }

    public String getCheckWayId() {
        return checkWayId;
    }

    public String getCheckWay() {
        return checkWay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public String getCaseDept() {
        return caseDept;
    }

    public String getCaseDeptId() {
        return caseDeptId;
    }

    public String getCaseUnit() {
        return caseUnit;
    }

    public String getCaseUnitId() {
        return caseUnitId;
    }

    public String getLicense() {
        return license;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getLegal() {
        return legal;
    }

    public String getPhone() {
        return phone;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCheckAddress() {
        return checkAddress;
    }

    public int getIfPhoneSame() {
        return ifPhoneSame;
    }

    public int getIfLegalSame() {
        return ifLegalSame;
    }

    public String getChargeCardNumber() {
        return chargeCardNumber;
    }

    public String getChargeLegal() {
        return chargeLegal;
    }

    public String getChargeSex() {
        return chargeSex;
    }

    public String getChargePhone() {
        return chargePhone;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getPretence() {
        return pretence;
    }

    public String getPretenceId() {
        return pretenceId;
    }

    public String getAmerceRate() {
        return amerceRate;
    }

    public String getAmerceTotal() {
        return amerceTotal;
    }

    public String getCaseSituation() {
        return caseSituation;
    }
}
