/*
 * Mutable holder for one photo slot: setters fill it and getters read it back, with no checks.
 */
package com.ralbeto.yc.entity;

/**
 * 照片格子：标题、类型、路径、文件 id，state 为 "1" 表示已上传
 */
public class AddPhotoEntity {

    /**
     * All five fields are Strings and start null until set, so state has to be compared with "1"
     * by value.
     */
    private String title;
    private String type;
    private String path;
    private String pathId;
    private String state;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
