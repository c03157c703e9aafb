/* Stand-in for Baidu OCR (not served by any registry): no recognition service exists here, so every request answers
   onError. Only the members this app calls. */
package com.baidu.ocr.sdk.model;

/** One recognised field; its text is what toString() gives. */
public class Word {

    private String words;

    @Override
    public String toString() {
        return words;
    }
}
