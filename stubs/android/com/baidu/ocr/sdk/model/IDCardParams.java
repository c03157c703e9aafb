/* Stand-in for Baidu OCR (not served by any registry): no recognition service exists here, so every request answers
   onError. Only the members this app calls. */
package com.baidu.ocr.sdk.model;

import java.io.File;

/** What to recognise: the image file, which side ("front"/"back") and options. */
public class IDCardParams {

    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    @Override
    public String toString() {
        return "IDCardParams{imageFile=" + imageFile + ", idCardSide=" + idCardSide
                + ", detectDirection=" + detectDirection + ", imageQuality=" + imageQuality + "}";
    }
}
