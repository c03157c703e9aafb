/*
 * Holds one employee record as returned by the check-user request. Apart from the plain getters
 * and setters, it carries a boolean flag that UserAdapter draws as a checked or unchecked row. Its
 * natural ordering, through compareTo and getIntVal, puts flagged users ahead of unflagged ones
 * and looks at nothing else. Sorting a list therefore moves the checked users to the front and
 * leaves the other fields out of the ordering.
 */
package com.ralbeto.bilu.add.second.chengbanren.model;

public class User implements Comparable<User> {

    /**
     * Selection state: it starts false for every new User, and UserAdapter reads it to choose the
     * row icon and text color.
     */
    private boolean flag;

    /**
     * String fields stay null until a setter runs, so code that concatenates them, such as the
     * adapter's name line, prints "null" for a missing value.
     */
    private String id;
    private String employeeDept;
    private String employeeName;
    private String employeeMainJobName;
    private String mobilePhone;
    private String phoneNo;
    private String deptName;
    private String unitName;
    private String employeeSexName;
    /**
     * The Integer fields are boxed and start as null, so unboxing one into an int before it has
     * been set throws NullPointerException.
     */
    private Integer employeeSex;
    private String idCardNo;
    private Integer effectiveStatus;
    private String effectiveStatusName;
    private Integer employeeDegree;
    private String employeeDegreeName;
    private Integer staffingType;
    private String staffingTypeName;
    private String employeeUnit;
    private String inspectionCertNo;
    private String leCertNo;
    private Integer employeeNation;
    private String employeeNationName;
    private String roleIds;
    private String passWord;
    private Integer ifCharge;
    private Integer sort;
    private Integer state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployeeDept() {
        return employeeDept;
    }

    public void setEmployeeDept(String employeeDept) {
        this.employeeDept = employeeDept;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeMainJobName() {
        return employeeMainJobName;
    }

    public void setEmployeeMainJobName(String employeeMainJobName) {
        this.employeeMainJobName = employeeMainJobName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getEmployeeSexName() {
        return employeeSexName;
    }

    public void setEmployeeSexName(String employeeSexName) {
        this.employeeSexName = employeeSexName;
    }

    public Integer getEmployeeSex() {
        return employeeSex;
    }

    public void setEmployeeSex(Integer employeeSex) {
        this.employeeSex = employeeSex;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public Integer getEffectiveStatus() {
        return effectiveStatus;
    }

    public void setEffectiveStatus(Integer effectiveStatus) {
        this.effectiveStatus = effectiveStatus;
    }

    public String getEffectiveStatusName() {
        return effectiveStatusName;
    }

    public void setEffectiveStatusName(String effectiveStatusName) {
        this.effectiveStatusName = effectiveStatusName;
    }

    public Integer getEmployeeDegree() {
        return employeeDegree;
    }

    public void setEmployeeDegree(Integer employeeDegree) {
        this.employeeDegree = employeeDegree;
    }

    public String getEmployeeDegreeName() {
        return employeeDegreeName;
    }

    public void setEmployeeDegreeName(String employeeDegreeName) {
        this.employeeDegreeName = employeeDegreeName;
    }

    public Integer getStaffingType() {
        return staffingType;
    }

    public void setStaffingType(Integer staffingType) {
        this.staffingType = staffingType;
    }

    public String getStaffingTypeName() {
        return staffingTypeName;
    }

    public void setStaffingTypeName(String staffingTypeName) {
        this.staffingTypeName = staffingTypeName;
    }

    public String getEmployeeUnit() {
        return employeeUnit;
    }

    public void setEmployeeUnit(String employeeUnit) {
        this.employeeUnit = employeeUnit;
    }

    public String getInspectionCertNo() {
        return inspectionCertNo;
    }

    public void setInspectionCertNo(String inspectionCertNo) {
        this.inspectionCertNo = inspectionCertNo;
    }

    public String getLeCertNo() {
        return leCertNo;
    }

    public void setLeCertNo(String leCertNo) {
        this.leCertNo = leCertNo;
    }

    public Integer getEmployeeNation() {
        return employeeNation;
    }

    public void setEmployeeNation(Integer employeeNation) {
        this.employeeNation = employeeNation;
    }

    public String getEmployeeNationName() {
        return employeeNationName;
    }

    public void setEmployeeNationName(String employeeNationName) {
        this.employeeNationName = employeeNationName;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public Integer getIfCharge() {
        return ifCharge;
    }

    public void setIfCharge(Integer ifCharge) {
        this.ifCharge = ifCharge;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Orders by flag alone, flagged first: if this is flagged and o is not, the result is
     * getIntVal(false) - getIntVal(true) = 0 - 1 = -1, so this sorts earlier. The reverse case
     * gives 1 - 0 = 1. Users with equal flags compare as 0, so a stable sort such as
     * Collections.sort keeps their existing order. A TreeSet or TreeMap keyed on User would also
     * treat all flagged users as one key and all unflagged users as another.
     */
    @Override
    public int compareTo(User o) {
        //倒序(a, b)
        return getIntVal(o.isFlag()) - getIntVal(this.isFlag());
    }


    /**
     * Maps true to 1 and false to 0. The difference in compareTo therefore always stays between -1
     * and 1 and cannot overflow.
     */
    public int getIntVal(boolean data) {
        if (data) {
            return 1;
        } else {
            return 0;
        }
    }
}
