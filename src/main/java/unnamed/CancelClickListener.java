/*
 * Negative-button handler for the custom colour dialog in ColorPickerFragment; its onClick leaves
 * the title colour and all picker state unchanged.
 */
package unnamed;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ColorPickerFragment fragment;

    CancelClickListener(ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
