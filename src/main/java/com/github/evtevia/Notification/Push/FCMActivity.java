/*
 * Base activity for screens that need a current push token. Creating it starts a TokenRegisterTask
 * once. While it is in the foreground, a local receiver starts a TokenRefreshTask for each
 * BROADCAST_ACTION intent. The static network check only forwards to NetworkDialogHelper, so other
 * code can call it through this class.
 */
package com.github.evtevia.Notification.Push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.NetworkDialogHelper;
import unnamed.TokenRefreshTask;
import unnamed.TokenRegisterTask;

/**
 * Base of the home screens. Registers the push token when created and again, through
 * TokenRefreshTask, when FIRMessagingService sends BROADCAST_ACTION while the screen is shown.
 */
public class FCMActivity extends AppCompatActivity {

    public static final String BROADCAST_ACTION = "com.github.evtevia.Notification.Push.BROADCAST";

    /**
     * One receiver instance is kept for the activity's whole life, so the register in onResume and
     * the unregister in onPause always refer to the same object.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new TokenRefreshTask(FCMActivity.this).execute();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TokenRegisterTask(this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(receiver, new IntentFilter(BROADCAST_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(receiver);
        super.onPause();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkDialogHelper.isNetworkAvailable(context);
    }
}
