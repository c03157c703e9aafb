/*
 * Holds one cigarette entry of a case in read-only fields; type uses the codes 1 genuine, 2 fake
 * and 3 smuggled, the same values JuanYanActivity returns.
 */
package com.ralbeto.bilu.add.four.juanyan.model;

/**
 * 案件卷烟
 */
public class CaseSmoke {

    private String id;
    private String name;
    //类型，1=真烟，2=假烟，3=走私烟
    private int type;
    private String retail;
    /**
     * num and total are doubles, so fractional quantities and amounts are kept.
     */
    private double num;
    private double total;
    //32位码列表的json
    private String deleteId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getRetail() {
        return retail;
    }

    public double getNum() {
        return num;
    }

    public double getTotal() {
        return total;
    }

    public String getDeleteId() {
        return deleteId;
    }
}
