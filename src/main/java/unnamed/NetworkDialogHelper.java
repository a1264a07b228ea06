/*
 * Shows a non-cancelable "No Internet Connection" dialog whose Retry button reaches the caller
 * through a static callback, and checks connectivity via ConnectivityManager. showNoInternetDialog
 * stores the callback before showing the dialog, and RetryClickListener later reads it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.quanetor.sherwaniphotosuit.R;

public class NetworkDialogHelper extends AppCompatActivity {
    /**
     * Overwritten on each showNoInternetDialog call, so Retry always reaches the callback of the
     * most recent dialog.
     */
    public static BooleanCallbackHolder retryCallback;

    public static void showNoInternetDialog(Context context, BooleanCallbackHolder callback, String message) {
        retryCallback = callback;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        // Back and outside taps do not close it; only Cancel or Retry do.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton("Cancel", new DialogCancelListener());
        builder.setPositiveButton("Retry", new RetryClickListener());
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is called after show, because an AlertDialog creates its buttons only when
        // shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available; no active network gives
        // false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
