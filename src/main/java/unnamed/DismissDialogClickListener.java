/*
 * Positive-button handler for the home screen's offline alert; its onClick has no body, so
 * pressing the button just closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class DismissDialogClickListener  implements DialogInterface.OnClickListener{

    final HomeActivity homeActivity;

    DismissDialogClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
