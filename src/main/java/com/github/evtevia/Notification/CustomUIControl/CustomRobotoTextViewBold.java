/*
 * Text view that shows the bold Roboto font from the app's assets, applied by each of the three
 * constructors right after the base setup.
 */
package com.github.evtevia.Notification.CustomUIControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

public class CustomRobotoTextViewBold extends AppCompatTextView {
    public CustomRobotoTextViewBold(Context context) {
        super(context);
        applyFont();
    }

    public CustomRobotoTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomRobotoTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * A new Typeface is created from assets per instance. Applying it after super makes it win
     * over any typeface set by layout attributes or style.
     */
    private void applyFont() {
        Typeface normalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        setTypeface(normalFont);
    }
}
