/*
 * Checks that the picture pager opens at the index given to ComData.seePicture, shows a one-based
 * position indicator, and loads the right picture into the visible page. png stores a 40x40 PNG of
 * one colour on the backend and returns a URL for it. Requests for that URL reach the backend
 * through the proxy that AppTest sets. After opening the pager, the test repeatedly lays the
 * window out at a fixed size until the page on screen holds the expected bitmap.
 */
package com.ralbeto.yc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralbeto.yc.imagepager.ImagePagerActivity;
import com.ralbeto.yc.util.ComData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePagerTest extends AppTest {

    private static String png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return "http://203.0.113.10:8088/" + backend.store("app/image", "p.png", out.toByteArray());
    }

    @Test
    public void pagerOpensAtTheGivenPicture() {
        // Index 1 of the three URLs is the green picture, so the pager should start there and show
        // 2/3.
        List<String> urls = new ArrayList<>(List.of(png(0xffff0000), png(0xff00ff00), png(0xff0000ff)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ComData.seePicture(urls, 1, caller);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        ViewPager vp = pager.findViewById(R.id.vp_image);
        assertEquals(1, vp.getCurrentItem());
        assertEquals("2/3", ((TextView) pager.findViewById(R.id.tv_indicator)).getText().toString());
        View decor = pager.getWindow().getDecorView();
        // Measure and layout are repeated on each poll because the pager creates and places its
        // page views only when measured and laid out, and the image may arrive after the first
        // pass.
        await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            for (int i = 0; i < vp.getChildCount(); i++) {
                View page = vp.getChildAt(i);
                Drawable image = ((ImageView) page.findViewById(R.id.iv_pager_image)).getDrawable();
                // the page on screen shows the second picture
                if (page.getLeft() == vp.getScrollX()) {
                    // Pixel (5, 5) is inside the 40x40 picture, and 0xff00ff00 is the opaque green
                    // of the second png. A placeholder or a neighbouring page therefore fails this
                    // check.
                    return image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getPixel(5, 5) == 0xff00ff00;
                }
            }
            // Returning false when no child sits at the scroll position keeps await polling until
            // a page is placed there.
            return false;
        });
        // Moving to index 2, the last of three, must update the indicator to 3/3.
        vp.setCurrentItem(2);
        assertEquals("3/3", ((TextView) pager.findViewById(R.id.tv_indicator)).getText().toString());
    }
}
