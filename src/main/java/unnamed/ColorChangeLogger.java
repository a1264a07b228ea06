/*
 * Logs each colour the dialog's wheel reports as it changes, as hex under the "ColorPicker" tag,
 * and changes no state.
 */
package unnamed;

import android.util.Log;

import com.flask.colorpicker.OnColorChangedListener;

class ColorChangeLogger implements OnColorChangedListener {
    final ColorPickerFragment fragment;

    ColorChangeLogger(ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorChanged(int color) {
        // Integer.toHexString drops leading zeros, so the logged digits are ARGB without padding,
        // e.g. 0xffaaaaaa logs as 0xffaaaaaa.
        Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(color));
    }
}
