/*
 * OK-button handler for the custom colour dialog: it formats the chosen colour as an upper-case
 * hex string and passes it to ColorPickerFragment.applyColor, which colours the title view.
 */
package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorOkListener implements ColorPickerClickListener {
    final ColorPickerFragment fragment;

    ColorOkListener(ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // A null colour array leaves the title colour unchanged.
        if (allColors != null) {
            StringBuilder stringBuilder = null;
            for (Integer num : allColors) {
                if (num != null) {
                    if (stringBuilder == null) {
                        stringBuilder = new StringBuilder("Color List:");
                    }
                    stringBuilder.append("\r\n#" + Integer.toHexString(selectedColor).toUpperCase());
                    // An opaque pick such as 0xffff0000 becomes "#FFFF0000", an eight-digit ARGB
                    // string that Color.parseColor accepts.
                    this.fragment.applyColor("#" + Integer.toHexString(selectedColor).toUpperCase());
                }
            }
        }
    }
}
