package unnamed;

/**
 * Ignores colours picked while the dialog is open; only OK applies one.
 */
class ColorDialogNoOpListener implements bqq {
    final ColorPickerFragment fragment;
    ColorDialogNoOpListener(ColorPickerFragment ColorPickerFragment) {
        this.fragment = ColorPickerFragment;
    }

    @Override
    public void a(int i) {

    }
}
