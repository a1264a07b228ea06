package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class NetworkDialogHelper extends AppCompatActivity {
    /**
     * Static, so only the callback from the most recent showNoInternetDialog call receives Retry.
     */
    public static BooleanCallbackHolder retryCallback;

    public static void showNoInternetDialog(Context context, BooleanCallbackHolder callback, String message) {
        retryCallback = callback;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton("Cancel", new DialogCancelListener());
        builder.setPositiveButton("Retry", new RetryClickListener());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(-2).setTextColor(context.getResources().getColor(2131099751));
        dialog.getButton(-1).setTextColor(context.getResources().getColor(2131099751));
    }

    /**
     * Also true while a connection is still being set up. It does not show that the internet is
     * reachable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
