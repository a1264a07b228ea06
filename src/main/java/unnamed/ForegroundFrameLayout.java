/*
 * A LinearLayoutCompat that draws one foreground drawable over its children. The drawable and its
 * gravity come from styled attributes or setters, and each change sets needsLayout and requests
 * layout. draw resolves the drawable's bounds only while that flag is set, then paints the
 * drawable after super.draw. Drawable state, hotspot and jumps to the current state are forwarded,
 * so a stateful foreground follows the view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import android.support.design.R;
import android.support.design.internal.ThemeEnforcement;
import android.support.v7.widget.LinearLayoutCompat;

public class ForegroundFrameLayout extends LinearLayoutCompat {
    /**
     * While set, this drawable has the view as its callback, and verifyDrawable accepts it, so its
     * invalidations reach this view.
     */
    private Drawable foreground;
    /**
     * Area the foreground may occupy, either the whole view or the padded interior. It is kept as
     * a field so draw allocates nothing.
     */
    private final Rect selfBounds = new Rect();
    /**
     * Receives the result of Gravity.apply within selfBounds, which then becomes the drawable's
     * bounds.
     */
    private final Rect resolvedBounds = new Rect();
    /**
     * Starts at Gravity.FILL, the value setForeground and setForegroundGravity check against; the styled
     * attribute can override it.
     */
    private int foregroundGravity = Gravity.FILL;
    /**
     * True places the foreground over the whole view, padding included. False keeps it inside the
     * padding. Read from the foregroundInsidePadding attribute, with true as the default.
     */
    protected boolean boundsFillView = true;
    /**
     * Set by layout or size changes and by a new foreground or gravity; draw recomputes the
     * foreground bounds only while this is true, then clears it.
     */
    boolean needsLayout = false;

    public ForegroundFrameLayout(Context context) {
        this(context, null);
    }

    public ForegroundFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ForegroundFrameLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Reads the foreground gravity, the drawable and the padding flag from the
        // ForegroundLinearLayout styleable. The current field values serve as defaults.
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.ForegroundLinearLayout, defStyle, 0);
        this.foregroundGravity = a.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
        Drawable d = a.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (d != null) {
            // Going through setForeground registers the callback and copies the drawable state,
            // which a plain field write would skip.
            this.setForeground(d);
        }
        this.boundsFillView = a.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        // Returns the TypedArray to its pool, so it must not be read after this.
        a.recycle();
    }

    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    public void setForegroundGravity(int foregroundGravity) {
        // An unchanged gravity returns early, so no layout pass is requested.
        if (this.foregroundGravity != foregroundGravity) {
            // Default to start/top when no horizontal or vertical gravity is given
            if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & foregroundGravity) == 0) {
                foregroundGravity |= Gravity.START;
            }
            // Example: CENTER_HORIZONTAL alone already has a horizontal part, so only TOP is added
            // here.
            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }
            this.foregroundGravity = foregroundGravity;
            // Marks the bounds stale, so the next draw applies the new gravity.
            this.needsLayout = true;
            if (this.foregroundGravity == Gravity.FILL && this.foreground != null) {
                Rect p = new Rect();
                this.foreground.getPadding(p);
            }
            this.requestLayout();
        }
    }

    /**
     * Without this, View would reject invalidate and schedule calls coming from the foreground.
     */
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == this.foreground;
    }

    /**
     * Makes the foreground skip any state-change animation whenever the view jumps its drawables.
     */
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.foreground != null) {
            this.foreground.jumpToCurrentState();
        }

    }

    /**
     * Copies the view's state (pressed, focused and so on) onto a stateful foreground so it can
     * change its look.
     */
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.foreground != null && this.foreground.isStateful()) {
            this.foreground.setState(this.getDrawableState());
        }

    }

    /**
     * Replacing the foreground detaches the old one first, so it can no longer schedule or
     * invalidate through this view.
     */
    public void setForeground(Drawable drawable) {
        if (this.foreground != drawable) {
            if (this.foreground != null) {
                this.foreground.setCallback(null);
                this.unscheduleDrawable(this.foreground);
            }

            this.foreground = drawable;
            this.needsLayout = true;
            if (drawable != null) {
                // Drawing must stay enabled. With setWillNotDraw(true) the framework may skip this
                // view's draw, and the foreground would never appear.
                this.setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    // Syncs a stateful drawable with the current view state at once, instead of
                    // waiting for the next state change.
                    drawable.setState(this.getDrawableState());
                }

                if (this.foregroundGravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                // With no foreground, the framework is allowed to skip this view's draw.
                this.setWillNotDraw(true);
            }

            this.requestLayout();
            this.invalidate();
        }

    }

    public Drawable getForeground() {
        return this.foreground;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // ORs in changed, so a pending true flag is not cleared by a layout that changed nothing.
        this.needsLayout |= changed;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any new size makes the foreground bounds stale.
        this.needsLayout = true;
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.foreground != null) {
            Drawable foreground = this.foreground;
            if (this.needsLayout) {
                this.needsLayout = false;
                Rect selfBounds = this.selfBounds;
                Rect resolvedBounds = this.resolvedBounds;
                // Width and height in the view's own coordinates: left 10 and right 110 give 100.
                int boundsRight = this.getRight() - this.getLeft();
                int boundsBottom = this.getBottom() - this.getTop();
                if (this.boundsFillView) {
                    selfBounds.set(0, 0, boundsRight, boundsBottom);
                } else {
                    // Example: a 100 by 50 view with padding 8 on every side gives bounds from 8,8
                    // to 92,42.
                    selfBounds.set(this.getPaddingLeft(), this.getPaddingTop(), boundsRight - this.getPaddingRight(), boundsBottom - this.getPaddingBottom());
                }

                // Example: a 20 by 20 drawable with CENTER inside 0,0,100,50 gets 40,15,60,35.
                // FILL stretches it to all of selfBounds.
                Gravity.apply(this.foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfBounds, resolvedBounds);
                foreground.setBounds(resolvedBounds);
            }

            // Drawn after super.draw, so the foreground lies over the children.
            foreground.draw(canvas);
        }

    }

    /**
     * On API 21 and later, passes the touch hotspot to the foreground so hotspot-aware drawables
     * track the touch point.
     */
    @TargetApi(21)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.foreground != null) {
            this.foreground.setHotspot(x, y);
        }

    }
}
