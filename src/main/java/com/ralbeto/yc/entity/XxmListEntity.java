package com.ralbeto.yc.entity;

import java.io.Serializable;

/**
 * 信息码（选择列表）
 */
public class XxmListEntity implements Serializable {

    private String pre_code;
    private String next_code;
    private String source;

    public String getPre_code() {
        return pre_code;
    }

    public String getNext_code() {
        return next_code;
    }

    public String getSource() {
        return source;
    }
}
