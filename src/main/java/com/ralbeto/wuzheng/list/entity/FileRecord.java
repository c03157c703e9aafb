package com.ralbeto.wuzheng.list.entity;

/**
 * 无证户附件（toUnCustomerDetail 的 customerFiles）
 */
public class FileRecord {

    private int type;//13 下架前照片 14 下架后照片 15 送达通知书 16 头像照 17 身份证正面 18 身份证反面
    private String filePath;

    public int getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }
}
