package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the custom colour dialog. It leaves the current colour as it was.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final ColorPickerFragment fragment;

    CancelClickListener(ColorPickerFragment ColorPickerFragment) {
        this.fragment = ColorPickerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
