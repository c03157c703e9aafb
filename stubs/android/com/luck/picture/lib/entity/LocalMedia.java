/* Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry): only the members this app calls,
   on Android's own gallery and camera intents. */
package com.luck.picture.lib.entity;

/** One picked or shot picture. */
public class LocalMedia {

    private final String path;
    private final String compressPath;
    private final String androidQToPath;
    private final String fileName;

    /**
     * @param path           where the picture came from (file path, or the content:// Uri text)
     * @param compressPath   the readable copy in the save folder when compress(true), else null
     * @param androidQToPath the readable copy when the source was a content:// Uri, else null
     * @param fileName       the picture's own file name
     */
    public LocalMedia(String path, String compressPath, String androidQToPath, String fileName) {
        this.path = path;
        this.compressPath = compressPath;
        this.androidQToPath = androidQToPath;
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** No cropping is offered, so there is no cut path. */
    public String getCutPath() {
        return null;
    }

    /** No "original picture" option is offered. */
    public boolean isOriginal() {
        return false;
    }

    public String getOriginalPath() {
        return null;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getFileName() {
        return fileName;
    }
}
