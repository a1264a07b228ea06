/*
 * Stamp-drawing view: touches place copies of a resource image, scaled to a square brush, onto an
 * offscreen bitmap, and onDraw copies that bitmap to the screen. setImageResId chooses the stamp
 * and setBrushSize sets its side in pixels. setDrawingEnabled must be turned on before any touch
 * is handled. Every constructor calls setup, which makes the offscreen bitmap and its canvas once
 * per instance.
 */
package com.quanetor.sherwaniphotosuit.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class CustomPage extends View {
    private int brushSize = 70;
    private Bitmap bitmap;
    private Canvas canvas;
    private Paint paint;
    private int drawnCount = 0;
    private int imageResId;
    private int moveCounter = 0;
    private boolean drawingEnabled = false;


    /**
     * Decodes the resource again on every stamp and scales it to brushSize by brushSize pixels,
     * ignoring aspect ratio. For example, a 200x100 image at brush 70 becomes 70x70. drawnCount
     * counts these stamps.
     */
    private Bitmap loadScaledBitmap(int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, this.brushSize, this.brushSize, true);
        this.drawnCount++;
        return scaledBitmap;
    }

    private void setup() {
        Resources r = getResources();
        // Fixed at 400 by 600 dp, converted to pixels by display density, so density 2.0 gives
        // 800x1200. It does not follow the view's measured size, and stamps beyond it are cut off.
        this.bitmap = Bitmap.createBitmap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400.0f, r.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600.0f, r.getDisplayMetrics()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(this.bitmap);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.GREEN);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the touch unconsumed, so it can go to other
        // handlers.
        if (!this.drawingEnabled)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // The touch point becomes the stamp's top-left corner, not its centre.
                canvas.drawBitmap(loadScaledBitmap(imageResId), x, y, this.paint);
                break;
            case MotionEvent.ACTION_MOVE:
                float x2 = event.getX();
                float y2 = event.getY();
                // Stamp only every tenth move event
                if (this.moveCounter >= 10) {
                    canvas.drawBitmap(loadScaledBitmap(imageResId), x2, y2, this.paint);
                    this.moveCounter = 0;
                }
                // The counter is not reset on ACTION_DOWN, so it carries over between strokes. On
                // a fresh view the first stamp lands on the 11th move, because the check runs
                // before this increment.
                this.moveCounter++;
                break;
        }
        invalidate();
        return true;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
        invalidate();
    }

    /**
     * Affects only stamps drawn from now on; earlier stamps keep their size.
     */
    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
    }

    public void setDrawingEnabled(boolean enabled) {
        this.drawingEnabled = enabled;
        invalidate();
    }

    public CustomPage(Context context) {
        super(context);
        setup();
    }

    public CustomPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CustomPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }
}
