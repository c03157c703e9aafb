/*
 * Runs one Android speech recognition at a time, in Chinese, and writes the top candidate into an
 * EditText. _openVoice records the target field, destroys any recognizer still alive, then creates
 * a new one and starts listening. The shared listener shows a prompt when ready and a toast chosen
 * by error code on failure. On results it writes the first candidate through write. The recognizer
 * is destroyed after either outcome.
 */
package com.ralbeto.yc.xufei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.widget.EditText;

import com.ralbeto.yc.util.T;

import java.util.ArrayList;

/**
 * 语音输入：识别结果写入当前输入框的光标处。每次识别新建识别器，出结果或出错后释放。
 */
public class Voice {

    private Context context;
    private SpeechRecognizer recognizer;
    private EditText editText;

    private RecognitionListener listener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {
            T.showShort(Voice.this.context, "请说话");
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            // No-match and speech-timeout both mean nothing usable was heard, so they share the
            // retry prompt.
            if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                T.showShort(Voice.this.context, "没有听清，请再说一遍");
            } else if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
                T.showShort(Voice.this.context, "请允许录音权限");
            } else {
                T.showShort(Voice.this.context, "语音识别失败");
            }
            release();
        }

        @Override
        public void onResults(Bundle results) {
            ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // Entry 0 is the top candidate. A missing or empty list, or a null field, leaves the
            // text unchanged.
            if (list != null && !list.isEmpty() && editText != null) {
                write(list.get(0));
            }
            release();
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };

    public Voice(Context context) {
        this.context = context;
    }

    // 开始识别，结果写入 et
    public void _openVoice(EditText et) {
        editText = et;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        // Destroying the previous recognizer first keeps a repeated call from leaving two sessions
        // listening.
        release();
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(listener);
        recognizer.startListening(intent);
    }

    private void release() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    // 替换选中的文字或插在光标处，没有光标时接在末尾
    private void write(String text) {
        Editable editable = editText.getText();
        // Start and end are put in order because a selection dragged backwards has its start after
        // its end. Example: "abcd" with selection 3 to 1 gives start 1 and end 3; writing "xy"
        // yields "axyd" with the cursor at 3.
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            start = editable.length();
            end = start;
        }
        editable.replace(start, end, text);
        editText.setSelection(start + text.length());
    }
}
