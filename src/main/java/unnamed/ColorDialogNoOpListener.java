package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Ignores colours picked while the dialog is open; only OK applies one.
 */
class ColorDialogNoOpListener implements OnColorSelectedListener {
    final ColorPickerFragment fragment;
    ColorDialogNoOpListener(ColorPickerFragment ColorPickerFragment) {
        this.fragment = ColorPickerFragment;
    }

    @Override
    public void onColorSelected(int i) {

    }
}
