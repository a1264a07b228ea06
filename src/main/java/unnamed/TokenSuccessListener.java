/*
 * Takes the Firebase instance-ID result and keeps the device token in the private "GCM"
 * preferences, passing it to ApiUrls.sendDeviceToken. A missing token stores and sends the
 * placeholder. A real token is stored and sent only when the saved value is empty or the
 * placeholder, so a real token that is already saved is never sent again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

class TokenSuccessListener implements OnSuccessListener {

    final FcmTokenTask task;

    TokenSuccessListener(FcmTokenTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast relies on the getInstanceId task producing an InstanceIdResult.
        handleToken((InstanceIdResult) result);
    }

    public void handleToken(InstanceIdResult instanceIdResult) {

        String tokenValue = instanceIdResult.getToken();

        SharedPreferences pref = task.activity.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        ApiUrls register = new ApiUrls();
        register.setRegistrationCallback(new RegistrationListener(this));

        // "1234" is stored as a placeholder when no token is available
        if (tokenValue == null) {
            ApiUrls.sendDeviceToken(task.activity, "1234");
            editor.putString(PrefKeys.DEVICE_TOKEN, "1234");
            editor.commit();
        } else if (pref.getString(PrefKeys.DEVICE_TOKEN, "").equals("1234") && tokenValue != null) {
            // Example: with "1234" saved and new token "abc", "abc" is stored and then sent. Once
            // "abc" is saved, later calls match no branch and do nothing.
            editor.putString(PrefKeys.DEVICE_TOKEN, tokenValue);
            editor.commit();
            ApiUrls.sendDeviceToken(task.activity, tokenValue);
        } else if (pref.getString(PrefKeys.DEVICE_TOKEN, "").equals("") && tokenValue != null) {
            editor.putString(PrefKeys.DEVICE_TOKEN, tokenValue);
            editor.commit();
            ApiUrls.sendDeviceToken(task.activity, tokenValue);
        }
    }
}
