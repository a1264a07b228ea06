package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkDialogHelper extends rk {
    /**
     * Static, so only the callback from the most recent showNoInternetDialog call receives Retry.
     */
    public static BooleanCallbackHolder retryCallback;

    public static void showNoInternetDialog(Context context, BooleanCallbackHolder callback, String message) {
        retryCallback = callback;
        rj.a builder = new rj.a(context);
        builder.a("No Internet Connection");
        builder.a(false);
        builder.b(message);
        builder.a("Cancel", new DialogCancelListener());
        builder.b("Retry", new RetryClickListener());
        rj dialog = builder.b();
        dialog.show();
        dialog.a(-2).setTextColor(context.getResources().getColor(2131099751));
        dialog.a(-1).setTextColor(context.getResources().getColor(2131099751));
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
