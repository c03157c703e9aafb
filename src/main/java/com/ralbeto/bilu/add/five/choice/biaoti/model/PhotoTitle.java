/*
 * Holds a photo title entry as an id and a display name, exposed only through getters.
 */
package com.ralbeto.bilu.add.five.choice.biaoti.model;

/**
 * 照片标题，id 即照片标题类型（btId）
 */
public class PhotoTitle {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
