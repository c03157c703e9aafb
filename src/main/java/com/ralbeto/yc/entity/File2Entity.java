/*
 * Pairs an uploaded file's id with its relative path. Both fields have only getters.
 */
package com.ralbeto.yc.entity;

/**
 * 上传后的文件：id 和相对路径
 */
public class File2Entity {

    private String id;
    private String filePath;

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }
}
