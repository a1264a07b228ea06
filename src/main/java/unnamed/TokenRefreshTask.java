/*
 * Starts a Firebase instance ID request from a background thread and passes its result to
 * TokenRefreshListener, which uses this task's activity for preferences.
 */
package unnamed;

import android.os.AsyncTask;

import com.github.evtevia.Notification.Push.FCMActivity;
import com.google.firebase.iid.FirebaseInstanceId;

public class TokenRefreshTask extends AsyncTask<Void, Void, Void> {
    final FCMActivity activity;

    public TokenRefreshTask(FCMActivity activity ) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return registerToken(voids);
    }


    protected Void registerToken(Void... voids) {

        // Returns right after attaching the listener; the result arrives later, after this task
        // has already finished.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new TokenRefreshListener( this));

        return null;
    }


}
