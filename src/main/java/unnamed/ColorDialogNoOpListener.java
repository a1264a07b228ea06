/*
 * Colour-selected handler for the custom colour dialog; it ignores the colour, which is applied
 * only by ColorOkListener when OK is pressed.
 */
package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

class ColorDialogNoOpListener implements OnColorSelectedListener {
    final ColorPickerFragment fragment;
    ColorDialogNoOpListener(ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {

    }
}
