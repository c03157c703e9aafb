/*
 * Describes the newest app release: version name, release notes and a relative path to the apk.
 * Resolving that path is left to the caller.
 */
package com.ralbeto.yc.entity;

/**
 * 最新版本：版本名、更新说明、apk 相对路径
 */
public class UpdateEntity {

    private String versionName;
    private String content;
    private String path;

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }
}
