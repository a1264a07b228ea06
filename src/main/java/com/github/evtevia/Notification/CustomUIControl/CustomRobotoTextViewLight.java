/*
 * Text view that shows the thin Roboto font from the app's assets, applied by each of the three
 * constructors right after the base setup.
 */
package com.github.evtevia.Notification.CustomUIControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

public class CustomRobotoTextViewLight extends AppCompatTextView {
    public CustomRobotoTextViewLight(Context context) {
        super(context);
        applyFont();
    }

    public CustomRobotoTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomRobotoTextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * Loads the thin weight fresh from assets for each instance. Setting it after super overrides
     * any typeface coming from XML attributes or the style.
     */
    private void applyFont() {
        Typeface normalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Thin.ttf");
        setTypeface(normalFont);
    }
}
