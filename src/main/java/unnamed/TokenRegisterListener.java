/*
 * Takes the instance ID result, writes the token to DEVICE_TOKEN in the "GCM" preferences, and
 * reports it with ApiUrls.sendDeviceToken, the same rules TokenRefreshListener follows.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

class TokenRegisterListener implements OnSuccessListener {
    final TokenRegisterTask task;

    TokenRegisterListener(TokenRegisterTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        saveToken(((InstanceIdResult) result));
    }

    public void saveToken(InstanceIdResult instanceIdResult) {

        String newToken = instanceIdResult.getToken();
        SharedPreferences prefs = task.activity.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A null token leads to sending and then storing "1234", which a later result overwrites.
        if (newToken == null) {
            ApiUrls.sendDeviceToken(task.activity, "1234");
            editor.putString(PrefKeys.DEVICE_TOKEN, "1234");
            editor.commit();
        } else {
            // Only a stored "1234" or an empty stored value is replaced, with a commit before the
            // send. A different stored token blocks both the write and the send, even when the new
            // token is not the same.
            if ((prefs.getString(PrefKeys.DEVICE_TOKEN, "").equals("1234")) && newToken != null) {
                editor.putString(PrefKeys.DEVICE_TOKEN, newToken);
                editor.commit();
                ApiUrls.sendDeviceToken(task.activity, newToken);
            } else if ((prefs.getString(PrefKeys.DEVICE_TOKEN, "").equals(""))
                    && newToken != null) {
                editor.putString(PrefKeys.DEVICE_TOKEN, newToken);
                editor.commit();

                ApiUrls.sendDeviceToken(task.activity, newToken);

            }
        }


    }
}
