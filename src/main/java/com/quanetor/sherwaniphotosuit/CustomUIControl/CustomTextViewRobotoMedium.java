/*
 * A text view that loads the Roboto Medium font from the app's assets and applies it in each of
 * its three constructors. The font is therefore set whether the view is created in code or
 * inflated from a layout.
 */
package com.quanetor.sherwaniphotosuit.CustomUIControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

public class CustomTextViewRobotoMedium extends AppCompatTextView {

    public CustomTextViewRobotoMedium(Context context) {
        super(context);
        applyTypeface();
    }

    public CustomTextViewRobotoMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public CustomTextViewRobotoMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {

        // A new Typeface is read from assets on every construction. If the font file is missing
        // from assets, createFromAsset throws and the view cannot be created.
        Typeface typeface = Typeface.createFromAsset(getContext()
                .getAssets(), "fonts/Roboto-Medium.ttf");

        // Set the retrieved font.
        setTypeface(typeface);

    }

}
