/* Stand-in for Baidu OCR (not served by any registry): no recognition service exists here, so every request answers
   onError. Only the members this app calls. */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
