/* Stand-in for Baidu OCR (not served by any registry): no recognition service exists here, so every request answers
   onError. Only the members this app calls. */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** Error code of this stand-in: there is no recognition service. */
    public static final int SERVICE_UNAVAILABLE = 283505;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "OCRError[" + errorCode + "] " + getMessage();
    }
}
