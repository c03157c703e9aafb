/*
 * Holds an image path and a caption, each with a getter and setter.
 */
package com.ralbeto.yc.entity;

/**
 * 图片：路径（服务端相对路径）和说明
 */
public class ImgEntity {

    /**
     * The path is typed Object, so callers must check or cast it before treating it as a string.
     */
    private Object path;
    private String fileName;

    public Object getPath() {
        return path;
    }

    public void setPath(Object path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
