/*
 * Image view that lets one finger drag the picture and two fingers pinch-scale and twist it, by
 * driving the image matrix from its own touch listener. Gestures use two matrices. matrix2 holds
 * the transform at the start of the current gesture, and each move rebuilds matrix from it plus
 * the total change since then, so motion does not compound from event to event. mode tracks the
 * gesture: 0 none, 1 drag, 2 two-finger scale and rotate. Every touch ends by pushing matrix to
 * the view, and logEvent writes each event to the debug log.
 */
package com.quanetor.sherwaniphotosuit.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import android.support.v7.widget.AppCompatImageView;

public class CustomImageVIew extends AppCompatImageView implements View.OnTouchListener {
    private float[] arr = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    private int pointerIdA = -1;
    private int pointerIdB = -1;
    private PointF startPoint = new PointF();
    private PointF lastPoint = new PointF();
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    private Point viewSize = new Point();
    private float lastWidth = 0.0f;
    private float lastHeight = 0.0f;
    private int viewWidth = -1;
    private int viewHeight = -1;
    private boolean locked = false;
    /**
     * Transform shown on screen; it is loaded from the view's current image matrix whenever a
     * touch finds a scale type other than MATRIX.
     */
    Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a drag or pinch begins; every move rebuilds matrix from it.
     */
    Matrix matrix2 = new Matrix();
    int mode = 0;
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Finger distance when the second finger went down. The current distance divided by this gives
     * the pinch scale.
     */
    float oldDist = 1.0f;
    /**
     * Angle of the line between the fingers, in degrees, when the second finger went down.
     */
    float oldRot = 0.0f;
    float scale = 0.0f;
    float rotation = 0.0f;
    float[] lastEvent = new float[0];

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    public CustomImageVIew(Context context) {
        this(context, null, 0);
    }

    public CustomImageVIew(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomImageVIew(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Registers the view as its own touch listener, so onTouch receives every touch on it.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;
        // The image matrix only shows under MATRIX scale type, so this is set on every touch; the
        // first touch starts from where the layout's scale type put the image.
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            this.matrix.set(imageView.getImageMatrix());
        }
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        logEvent(motionEvent);
        // Masking strips the pointer index, so POINTER_DOWN and POINTER_UP arrive alike for any
        // finger.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new one-finger gesture snapshots the current transform and the anchor point
                // for the drag.
                this.matrix2.set(this.matrix);
                this.start.set(motionEvent.getX(), motionEvent.getY());
                Log.d("Touch", "mode=DRAG");
                this.mode = 1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture. A finger still down then does nothing until
                // a new ACTION_DOWN starts another drag.
                this.mode = 0;
                Log.d("Touch", "mode=NONE");
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == 1) {
                    this.matrix.set(this.matrix2);
                    // The translation is the total offset from the gesture's start point. For
                    // example, start (100,100) and now (130,80) shift the image by (30,-20).
                    this.matrix.postTranslate(motionEvent.getX() - this.start.x, motionEvent.getY() - this.start.y);
                    break;
                }
                if (this.mode == 2 && motionEvent.getPointerCount() == 2) {
                    float spacing = spacing(motionEvent);
                    this.matrix.set(this.matrix2);
                    // The ratio is skipped while the fingers are 10 px apart or closer. With
                    // oldDist 50 and spacing 100, the image is scaled by 2 about mid.
                    if (spacing > 10.0f) {
                        this.scale = spacing / this.oldDist;
                        this.matrix.postScale(this.scale, this.scale, this.mid.x, this.mid.y);
                    }
                    if (this.lastEvent != null) {
                        this.rotation = angleOf(motionEvent);
                        float delta = this.rotation - this.oldRot;
                        // Turns by the change in finger angle since the second finger landed,
                        // about the view's centre rather than the pinch midpoint.
                        this.matrix.postRotate(delta, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDist = spacing(motionEvent);
                // Scale-and-rotate mode starts only when the fingers are more than 10 px apart.
                // Otherwise the mode stays as it was, though lastEvent and oldRot are still
                // recorded.
                if (this.oldDist > 10.0f) {
                    this.matrix2.set(this.matrix);
                    midPoint(this.mid, motionEvent);
                    this.mode = 2;
                }
                this.lastEvent = new float[4];
                this.lastEvent[0] = motionEvent.getX(0);
                this.lastEvent[1] = motionEvent.getX(1);
                this.lastEvent[2] = motionEvent.getY(0);
                this.lastEvent[3] = motionEvent.getY(1);
                this.oldRot = angleOf(motionEvent);
                break;
        }
        imageView.setImageMatrix(this.matrix);
        return true;
    }

    private float angleOf(MotionEvent motionEvent) {
        // Angle in degrees of the line from the second pointer to the first, in (-180, 180].
        // Pointers at (0,0) and (10,10) give -135.
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    private void logEvent(MotionEvent motionEvent) {
        String[] actionNames = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
        StringBuilder stringBuilder = new StringBuilder();
        int action = motionEvent.getAction();
        int maskedAction = action & MotionEvent.ACTION_MASK;
        // Names are picked by the masked action code, so ACTION_POINTER_DOWN (5) prints as
        // POINTER_DOWN.
        stringBuilder.append("event ACTION_").append(actionNames[maskedAction]);
        if (maskedAction == MotionEvent.ACTION_POINTER_DOWN || maskedAction == MotionEvent.ACTION_POINTER_UP) {
            // The bits above the low eight carry the pointer index for this action.
            stringBuilder.append("(pid ").append(action >> 8).append(")");
        }
        stringBuilder.append("[");
        for (int p = 0; p < motionEvent.getPointerCount(); p++) {
            stringBuilder.append("#").append(p);
            stringBuilder.append("(pid ").append(motionEvent.getPointerId(p)).append(")");
            stringBuilder.append("=").append((int) motionEvent.getX(p));
            stringBuilder.append(",").append((int) motionEvent.getY(p));
            if (p + 1 < motionEvent.getPointerCount()) {
                stringBuilder.append(";");
            }
        }
        stringBuilder.append("]");
        Log.d("Touch", stringBuilder.toString());
    }

    private float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        // Straight-line distance between the first two pointers: (0,0) and (30,40) give 50.
        return (float) Math.sqrt((x * x) + (y * y));
    }

    private void midPoint(PointF pointF, MotionEvent motionEvent) {
        float x = motionEvent.getX(0) + motionEvent.getX(1);
        // Midpoint of the first two pointers, written into the passed point rather than returned:
        // (0,0) and (30,40) give (15,20).
        pointF.set(x / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }
}
