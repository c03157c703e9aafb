/*
 * Serializable record of one cigarette code entry tied to a case id and a smoke id, holding the
 * upstream and downstream codes, the origin and a count. Only getters are exposed.
 */
package com.ralbeto.bilu.add.four.xiaxing.add.model;

import java.io.Serializable;

/**
 * 卷烟32位码
 */
public class CaseSmokeCode implements Serializable {

    private String id;
    private String caseId;
    private String smokeId;
    //上行码
    private String preCode;
    //下行码
    private String nextCode;
    //来源地
    private String source;
    /**
     * The count is kept as a string, so callers must parse it before doing arithmetic.
     */
    private String num;

    public String getId() {
        return id;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getSmokeId() {
        return smokeId;
    }

    public String getPreCode() {
        return preCode;
    }

    public String getNextCode() {
        return nextCode;
    }

    public String getSource() {
        return source;
    }

    public String getNum() {
        return num;
    }
}
