/*
 * Holds one unlicensed-shop record as string fields with getters only. Nothing in the class sets
 * these fields, so each one stays null unless it is filled from outside the class. The list
 * adapter reads name, detail address, team and collection time from it.
 */
package com.ralbeto.wuzheng.list.entity;

/**
 * 无证商户（getAPPUnCustomers 列表项，toUnCustomerDetail 的 customer）
 */
public class CustomerEntity {

    private String id;
    private String name;//店名
    private String detailAddress;//详细地址
    /**
     * Kept as the raw text flag; callers compare it with "1" or "0" themselves rather than reading
     * a boolean.
     */
    private String applyConditions;//商圈条件 1是 0否
    private String handleConditions;//证照条件 1是 0否
    private String reason;//不符合推荐原因
    private String remark;//备注
    private String customerDept;//中队
    /**
     * The team and county office each come as a name plus a separate id field.
     */
    private String customerDeptId;
    private String customerUnit;//县局
    private String customerUnitId;
    private String collectAddress;//采集地址
    private String collectTime;//采集日期
    private String collectUser;//采集人员
    private String handleResult;//处理结果

    /**
     * Getters return the stored values unchanged, with no defaults applied, so a field that was
     * never filled comes back as null.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getApplyConditions() {
        return applyConditions;
    }

    public String getHandleConditions() {
        return handleConditions;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getCustomerDept() {
        return customerDept;
    }

    public String getCustomerDeptId() {
        return customerDeptId;
    }

    public String getCustomerUnit() {
        return customerUnit;
    }

    public String getCustomerUnitId() {
        return customerUnitId;
    }

    public String getCollectAddress() {
        return collectAddress;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getCollectUser() {
        return collectUser;
    }

    public String getHandleResult() {
        return handleResult;
    }
}
