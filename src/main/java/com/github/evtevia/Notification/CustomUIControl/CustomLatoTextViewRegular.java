/*
 * Text view that shows the regular Roboto font from the app's assets, applied by each of the three
 * constructors once the base setup has run.
 */
package com.github.evtevia.Notification.CustomUIControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

public class CustomLatoTextViewRegular extends AppCompatTextView {
    public CustomLatoTextViewRegular(Context context) {
        super(context);
        applyFont();
    }

    public CustomLatoTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomLatoTextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * Each instance loads its own Typeface from assets. Running this after super lets it override
     * any typeface set through XML attributes or the style.
     */
    private void applyFont() {
        Typeface normalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(normalFont);
    }
}
