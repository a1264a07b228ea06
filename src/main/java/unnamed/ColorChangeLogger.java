package unnamed;

import android.util.Log;

/**
 * Logs each change as hex without applying it to the text.
 */
class ColorChangeLogger implements bqp {
    final ColorPickerFragment fragment;

    ColorChangeLogger(ColorPickerFragment ColorPickerFragment) {
        this.fragment = ColorPickerFragment;
    }

    @Override
    public void a(int i) {
        Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(i));
    }
}
