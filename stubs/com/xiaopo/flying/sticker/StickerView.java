// Stand-in for com.xiaopo.flying.sticker.StickerView (StickerView library, not served by any
// registry): a layout that draws its children, then its stickers above them. A touch on a sticker
// selects it and drags it; a second tap soon after is a double tap. saveToFile writes the whole
// view as a JPEG.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /**
     * In this stub only onStickerAdded, onStickerTouchedDown, onStickerClicked,
     * onStickerDoubleTapped and onStickerDragFinished are ever called, because nothing here
     * deletes, zooms or flips a sticker as the real view's corner icons do.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private OnStickerOperationListener listener;
    private Sticker currentSticker;
    private Sticker lastClicked;
    private long lastClickTime;
    private float lastX, lastY;
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(0xff2196f3);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the sticker in the middle of the view and makes it the current one.
     */
    public void addSticker(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * This stub marks the selected sticker with a frame only, without the delete, zoom and flip
     * icons the real view draws.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            canvas.save();
            canvas.concat(currentSticker.matrix);
            canvas.drawRect(0, 0, currentSticker.getWidth(), currentSticker.getHeight(), borderPaint);
            canvas.restore();
        }
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * A touch that starts on a sticker belongs to the sticker; any other goes to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            currentSticker = findSticker(event.getX(), event.getY());
            invalidate();
            return currentSticker != null;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentSticker == null) {
            return false;
        }
        // This stub handles only one-finger dragging, while the real view also scales and rotates
        // a sticker with two fingers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                if (listener != null) {
                    listener.onStickerTouchedDown(currentSticker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (moved || Math.hypot(dx, dy) > touchSlop) {
                    moved = true;
                    currentSticker.matrix.postTranslate(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener == null) {
                    break;
                }
                if (moved) {
                    listener.onStickerDragFinished(currentSticker);
                } else if (currentSticker == lastClicked && event.getEventTime() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastClicked = null;
                    listener.onStickerDoubleTapped(currentSticker);
                } else {
                    lastClicked = currentSticker;
                    lastClickTime = event.getEventTime();
                    listener.onStickerClicked(currentSticker);
                }
                break;
        }
        return true;
    }

    /**
     * Writes what the view shows, children and stickers without the selection frame, as a JPEG.
     */
    public void saveToFile(File file) {
        Sticker selected = currentSticker;
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        currentSticker = selected;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("StickerView", "saveToFile: " + file, e);
        }
    }
}
