/*
 * Holds one on-site verification document as the screens receive it: identifying and naming text,
 * two 0/1 flags, the recorded situation and handling text, and a signature image path, exposed
 * through getters only.
 */
package com.ralbeto.bilu.add.six.model;

/**
 * 现场勘验文书（勘验笔录 101 / 行政处罚 102 / 先行登记 103）
 */
public class CaseVerification {
    private String id;
    // 文书类型
    private String verType;
    // 文书名称
    private String verName;
    // 是否可用 0 否 1 是
    private Integer ifUsable;
    // 是否签名 0 否 1 是
    private Integer ifSign;
    // 现场情况
    private String situation;
    // 处理意见
    private String result;
    // 签名图片
    private String signUrl;

    public String getId() {
        return id;
    }

    public String getVerType() {
        return verType;
    }

    public String getVerName() {
        return verName;
    }

    public Integer getIfUsable() {
        return ifUsable;
    }

    public Integer getIfSign() {
        return ifSign;
    }

    public String getSituation() {
        return situation;
    }

    public String getResult() {
        return result;
    }

    /**
     * A relative path; the penalty screen prefixes a server base before loading it and treats any
     * non-empty value as already signed.
     */
    public String getSignUrl() {
        return signUrl;
    }
}
