/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification
 * whose tap target depends on the payload's numeric "type" field. onMessageReceived passes the
 * data map to showNotification. showNotification copies the map into a Bundle, picks a target
 * activity and wraps it in a PendingIntent through a TaskStackBuilder. It then posts the
 * notification on a high-importance channel named after the app. The static notificationId counter
 * is shared by all messages and supplies both the PendingIntent request code and the notification
 * id. onNewToken subscribes the device to two topics and passes the new token to ApiUrls.
 */
package com.quanetor.sherwaniphotosuit.AdUnit;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.R;
import com.github.evtevia.Notification.Push.FCMActivity;
import com.github.evtevia.Notification.UI.CustomeWebView;
import com.github.evtevia.Notification.UI.DailogeNotice;
import com.github.evtevia.Notification.UI.Dailoge_Option;
import com.github.evtevia.Notification.UI.Dailoge_Text;
import com.github.evtevia.Notification.UI.Notification_MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import android.support.v4.app.NotificationCompat;
import unnamed.NotificationHelper;
import unnamed.PushMessage;
import unnamed.ApiUrls;
import android.support.v4.app.TaskStackBuilder;
import com.google.firebase.messaging.FirebaseMessaging;

public class FIRMessagingService extends FirebaseMessagingService {

    /**
     * Each message advances this counter by two: once before the PendingIntent is built and once
     * more when the notification is posted. Starting from 1, the first message uses request code 2
     * and notification id 3, and the second uses 4 and 5. Being static, it restarts at 1 only when
     * the process is recreated.
     */
    public static int notificationId=1;
    TaskStackBuilder stackBuilder;
    SharedPreferences updatePrefs;
    SharedPreferences.Editor prefsEditor;

    /*****
     *
     * Handle ***Data Payload*** messages here
     *
     *
     *
     */

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // Any failure while building the notification is logged and the message is dropped. A
        // missing or non-numeric "type" and a missing "msg" both end here.
        try {
            showNotification(message.getData());
        }
        catch (Exception e)
        {
            Log.e("FIRMessagingService", "Push message dropped", e);
        }
    }
    /**************************** Token Refresh ****************************/

    @Override
    public void onNewToken(String token) {

        // Both topic subscriptions are requested on every new token, before the token itself is
        // handed to ApiUrls.sendDeviceToken.
        FirebaseMessaging.getInstance().subscribeToTopic("global");
        FirebaseMessaging.getInstance().subscribeToTopic("ADVANCE_PUSH");
        ApiUrls.sendDeviceToken(this, token);
    }



    Handler handler;
    @Override
    public void onCreate() {
        super.onCreate();
       handler=new Handler();
    }

    boolean muted=false;
    private void showNotification(Map<String, String> message) {


        // This first increment gives the request code used by whichever case below builds a
        // PendingIntent.
        notificationId++;

        // The whole payload is copied so it can be handed on as extras to the activities opened
        // for types 2 to 6.
        Bundle extras = new Bundle();
        for (String key : message.keySet()) {
            extras.putString(key, message.get(key));
        }
        updatePrefs = getSharedPreferences("UPDATE_INSTANCE", MODE_PRIVATE);
        prefsEditor = updatePrefs.edit();

        PendingIntent pendingIntent=null;
        Intent intent = new Intent(getApplicationContext(),
                Notification_MainActivity.class) .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Types 1 to 6 each pick a target. Any other number leaves pendingIntent null, and the
        // notification is still posted below but opens nothing when tapped.
        switch (Integer.parseInt(extras.getString("type"))) {


            /// START CUSTOME NOTIFICATION

            case 1:
                // Type 1 opens FirstActivity and, unlike the other types, does not pass the
                // payload extras.
                Intent homeIntent = new Intent(getApplicationContext(),
                        FirstActivity.class);

                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(homeIntent);
                // Using the per-message counter as the request code keeps each notification's
                // PendingIntent distinct. With a shared code, FLAG_UPDATE_CURRENT would overwrite
                // the extras held by earlier notifications that are still showing.
                pendingIntent = stackBuilder.getPendingIntent(
                        notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case 2:
                Intent noticeIntent = new Intent(getApplicationContext(),
                        DailogeNotice.class);
                // Types 2 to 6 attach the full payload, so the opened activity receives every
                // payload field as a string extra.
                noticeIntent.putExtras(extras);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(noticeIntent);
                pendingIntent = stackBuilder.getPendingIntent(
                        notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                break;


            case 3:


                Intent intentsimpleinput = new Intent(getApplicationContext(),
                        Dailoge_Text.class);
                intentsimpleinput.putExtras(extras);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(intentsimpleinput);
                pendingIntent = stackBuilder.getPendingIntent(
                        notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 4:
                Intent intentoption = new Intent(getApplicationContext(),
                        Dailoge_Option.class);
                intentoption.putExtras(extras);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(intentoption);
                pendingIntent = stackBuilder.getPendingIntent(
                        notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 5:

                Intent intentWEb = new Intent(getApplicationContext(),
                        CustomeWebView.class);
                intentWEb.putExtras(extras);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(intentWEb);
                pendingIntent = stackBuilder.getPendingIntent(
                        notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            /// END CUSTOME NOTIFICATION

            case 6:
                Intent newsIntent = new Intent(getApplicationContext(),
                        Notification_MainActivity.class);
                newsIntent.putExtras(extras);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(newsIntent);
                pendingIntent = stackBuilder.getPendingIntent(
                        notificationId,PendingIntent.FLAG_UPDATE_CURRENT);

                // Type 6 also builds a PushMessage from title, msg, link1 and image and hands it
                // to NotificationHelper under "News". The regular notification below is still
                // posted afterwards.
                NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
                PushMessage pushMessage = new PushMessage(extras.getString("title"), extras.getString("msg"), extras.getString("link1"), extras.getString("image"));
                notificationHelper.show(pushMessage,"News");

                // The broadcast on FCMActivity.BROADCAST_ACTION carries one fixed extra and none
                // of the payload.
                Intent broadcastIntent = new Intent(FCMActivity.BROADCAST_ACTION);

                broadcastIntent.putExtra("DUMMY", "MUST");

                sendBroadcast(broadcastIntent);
                break;
            default:
                break;
        }

        // muted starts false and nothing in this class changes it, so every message that gets this
        // far is posted.
        if(muted==false) {

            NotificationManager mNotificationManager;

            NotificationCompat.Builder mBuilder;

            // The channel id is the app name plus a fixed suffix, so all messages share one
            // channel.
            String CHANNEL_ID = getString(R.string.app_name) + "channel_01";// The id of the channel.
            CharSequence name = getString(R.string.app_name);// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // NotificationChannel exists only from API 26. Creating a channel whose id already
            // exists does not change its importance, so repeating this for each message is
            // allowed. On older versions the builder ignores the channel id.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                mNotificationManager.createNotificationChannel(mChannel);
            } else {
                mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

            }

            // The payload's title becomes the collapsed title, and msg becomes both the collapsed
            // text and the expanded big text. Auto-cancel removes the notification once it is
            // tapped.
            mBuilder.setSmallIcon(R.drawable.push_logo).
                    setContentTitle(extras.getString("title"))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(extras.getString("msg").toString()))
                    .setAutoCancel(true)
                    .setChannelId(CHANNEL_ID)
                    .setContentText(extras.getString("msg"));

            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
            // The pre-increment gives each message a new id, so notifications stack instead of
            // replacing one another.
            mNotificationManager.notify(++notificationId, mBuilder.build());
        }
    }
    @Override
    public void onDestroy() {

        super.onDestroy();

        // cancelling the fore ground service notification
        stopForeground(true);

    }
}
