/*
 * Starts a Firebase instance-ID lookup from an AsyncTask worker. The lookup completes later on its
 * own and hands its result to TokenSuccessListener, so doInBackground returns null at once without
 * waiting for the token.
 */
package unnamed;

import android.os.AsyncTask;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.google.firebase.iid.FirebaseInstanceId;

public class FcmTokenTask extends AsyncTask {

    final FirstActivity activity;

    public FcmTokenTask(FirstActivity activity) {
        this.activity = activity;
    }

    protected Void fetchToken(Void... params) {
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnSuccessListener(new TokenSuccessListener(this));
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchToken();
    }
}
