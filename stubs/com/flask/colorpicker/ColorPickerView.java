// Stand-in for com.flask.colorpicker.ColorPickerView (colour picker library, not served by any
// registry): a "flower" of colour dots, hue around the centre and saturation outwards in `density`
// rings; a touch picks the nearest dot.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /**
     * Only FLOWER exists here, unlike the library's WHEEL_TYPE, which also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor;
    private int selectedRing = -1, selectedDot;
    private OnColorChangedListener changedListener;
    private OnColorSelectedListener selectedListener;

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
        markPaint.setColor(Color.BLACK);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
    }

    public void setInitialColor(int color) {
        selectedColor = color;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        changedListener = listener;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private static int dotCount(int ring) {
        return Math.max(1, ring * 6);
    }

    private int colorAt(int ring, int dot) {
        return Color.HSVToColor(new float[]{dot * 360f / dotCount(ring), ring / (float) (density - 1), 1f});
    }

    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (300 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = step();
        for (int ring = 0; ring < density; ring++) {
            for (int dot = 0; dot < dotCount(ring); dot++) {
                double angle = Math.toRadians(dot * 360.0 / dotCount(ring));
                float x = getWidth() / 2f + (float) (ring * step * Math.cos(angle));
                float y = getHeight() / 2f + (float) (ring * step * Math.sin(angle));
                dotPaint.setColor(colorAt(ring, dot));
                canvas.drawCircle(x, y, step * 0.4f, dotPaint);
                if (ring == selectedRing && dot == selectedDot) {
                    canvas.drawCircle(x, y, step * 0.5f, markPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step()));
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        int dot = (int) Math.round(angle / 360 * dotCount(ring)) % dotCount(ring);
        int color = colorAt(ring, dot);
        if (color != selectedColor) {
            selectedColor = color;
            if (changedListener != null) {
                changedListener.onColorChanged(color);
            }
        }
        selectedRing = ring;
        selectedDot = dot;
        invalidate();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && selectedListener != null) {
            selectedListener.onColorSelected(color);
        }
        return true;
    }
}
