/*
 * Text view that shows the bold Roboto font bundled in the app's assets, applied by each of the
 * three constructors once the base setup has run.
 */
package com.github.evtevia.Notification.CustomUIControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

public class CustomLatoTextViewBold extends AppCompatTextView {
    public CustomLatoTextViewBold(Context context) {
        super(context);
        applyFont();
    }

    public CustomLatoTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomLatoTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * Builds a new Typeface from the asset for every instance. Setting it after super means it
     * replaces any typeface given by layout attributes or style.
     */
    private void applyFont() {
        Typeface normalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        setTypeface(normalFont);
    }
}
