package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorOkListener implements ColorPickerClickListener {
    final ColorPickerFragment fragment;

    ColorOkListener(ColorPickerFragment ColorPickerFragment) {
        this.fragment = ColorPickerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i, Integer[] numArr) {
        if (numArr != null) {
            StringBuilder stringBuilder = null;
            for (Integer num : numArr) {
                if (num != null) {
                    if (stringBuilder == null) {
                        stringBuilder = new StringBuilder("Color List:");
                    }
                    // An opaque ARGB int gives eight hex digits, e.g. 0xFFAA0000 becomes
                    // "#FFAA0000", read as #AARRGGBB.
                    stringBuilder.append("\r\n#" + Integer.toHexString(i).toUpperCase());
                    this.fragment.applyColor("#" + Integer.toHexString(i).toUpperCase());
                }
            }
        }
    }
}
