// Stand-in for com.flask.colorpicker.builder.ColorPickerDialogBuilder (colour picker library, not
// served by any registry): builds an AlertDialog holding a ColorPickerView (and, if asked, a field
// with the colour code); the positive button hands the picked colour to its listener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView pickerView;
    private OnColorChangedListener changedListener;
    private boolean showColorEdit;
    private int colorEditTextColor = Color.BLACK;
    private EditText colorEdit;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
        pickerView.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                if (colorEdit != null) {
                    colorEdit.setText(toCode(selectedColor));
                }
                if (changedListener != null) {
                    changedListener.onColorChanged(selectedColor);
                }
            }
        });
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        pickerView.setInitialColor(color);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        // FLOWER is the one wheel the view draws
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        pickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        changedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        pickerView.setOnColorSelectedListener(listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int color = pickedColor();
                listener.onClick(dialog, color, new Integer[]{color});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        showColorEdit = show;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        colorEditTextColor = color;
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(builder.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(pickerView);
        if (showColorEdit) {
            colorEdit = new EditText(builder.getContext());
            colorEdit.setTextColor(colorEditTextColor);
            colorEdit.setText(toCode(pickerView.getSelectedColor()));
            layout.addView(colorEdit);
        }
        builder.setView(layout);
        return builder.create();
    }

    /**
     * The colour of the wheel, or the code typed in the colour field when it holds a valid one.
     */
    private int pickedColor() {
        if (colorEdit != null) {
            try {
                return Color.parseColor(colorEdit.getText().toString());
            } catch (IllegalArgumentException e) {
                // not a colour code: the wheel's colour stands
            }
        }
        return pickerView.getSelectedColor();
    }

    private static String toCode(int color) {
        return String.format("#%08X", color);
    }
}
