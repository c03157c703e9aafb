/*
 * Gathers the current finger stroke into a Path and, when the finger lifts, draws it into an
 * off-screen bitmap that starts white. onDraw paints that bitmap and then the stroke still in
 * progress. The bitmap is recreated blank on every size change, so earlier strokes do not survive
 * a resize. getCachebBitmap hands back that same bitmap, and clear repaints it white.
 */
package com.ralbeto.yc.Handwriting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过的笔迹画在白底的缓存图上。
 */
public class SignView extends View {

    private Paint paint;
    private Path path;
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private float lastX;
    private float lastY;

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(8f);
        path = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCache(w, h);
    }

    private void createCache(int w, int h) {
        // Math.max keeps each side at least 1 pixel, because createBitmap rejects a zero size, and
        // getWidth and getHeight are 0 before layout.
        cacheBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        cacheCanvas.drawColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves toward the midpoint of the previous and current points, with the previous
                // point as the control point, which smooths the line. For example, a previous
                // point of (0,0) and a current point of (10,20) give a curve to (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // The final segment reaches the lift point, which the midpoint curves always stop
                // short of.
                path.lineTo(x, y);
                // 抬手后把这一笔画进缓存图
                if (cacheCanvas == null) {
                    createCache(getWidth(), getHeight());
                }
                cacheCanvas.drawPath(path, paint);
                // The path is reset after being drawn into the bitmap, so onDraw does not paint
                // the finished stroke a second time.
                path.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the MOVE and UP events keep coming to this view.
        return true;
    }

    // 签名图（白底黑字）
    public Bitmap getCachebBitmap() {
        if (cacheBitmap == null) {
            createCache(getWidth(), getHeight());
        }
        return cacheBitmap;
    }

    // 清除笔迹
    public void clear() {
        // Before any bitmap exists there is nothing to wipe, so only the pending path is reset.
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.WHITE);
        }
        path.reset();
        invalidate();
    }
}
