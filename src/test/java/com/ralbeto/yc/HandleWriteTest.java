/*
 * Drives the signature screen the way another activity would open it for a result. The test draws
 * a stroke, clears it, draws a second stroke, commits, and checks what the backend received.
 * stroke feeds the signature view one touch gesture. click idles the main looper first, so pending
 * click re-enabling runs before the next click. The test needs the session from loggedIn, and it
 * waits with await because the activity finishes only after the upload answer arrives.
 */
package com.ralbeto.yc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralbeto.yc.view.ruwang.HandleWriteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandleWriteTest extends AppTest {

    /** A horizontal stroke at height y. */
    private static void stroke(View view, float y) {
        // All four events share one down time t and advance the event time by 10 ms each, so the
        // view sees a single gesture along one row, from x 20 to x 140.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 70, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 140, y, 0));
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void signatureIsUploadedAndItsPathReturned() {
        loggedIn();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivityForResult(new Intent(caller, HandleWriteActivity.class), 1);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        HandleWriteActivity write = Robolectric.buildActivity(HandleWriteActivity.class, started).setup().get();
        View sign = write.findViewById(R.id.signView);

        stroke(sign, 30);
        // Only the first stroke is needed to hide the hint text, so the view reacts to touches
        // before any clear.
        assertEquals(View.GONE, write.findViewById(R.id.tv_handle_write).getVisibility());
        click(write, R.id.tv_clear);
        stroke(sign, 90);
        click(write, R.id.tv_commit);
        await(write::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        Intent result = shadowOf(write).getResultIntent();
        String path = result.getStringExtra("path");
        // The returned path must equal the filePath the backend recorded under the returned
        // pathId, so the two extras belong to the same upload.
        assertEquals(path, backend.yc.uploads.get(result.getStringExtra("pathId")).get("filePath"));
        byte[] png = backend.file(path);
        Bitmap uploaded = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The uploaded image keeps the view's width, so pixel coordinates in the view and in the
        // PNG line up.
        assertEquals(sign.getWidth(), uploaded.getWidth());
        // Pixel (70, 30) lies on the cleared first stroke and must be white; pixel (70, 90) lies
        // on the second stroke and must be black. So the upload holds only what was drawn after
        // the clear.
        assertEquals(Color.WHITE, uploaded.getPixel(70, 30));
        assertEquals(Color.BLACK, uploaded.getPixel(70, 90));
    }
}
