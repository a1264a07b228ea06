/*
 * Turns a PushMessage into a system notification. On Android O and later it first creates a
 * channel whose id and name are both the channel string. Then it wraps the intent in a
 * PendingIntent whose request code is the message index, and posts under the channel as tag and
 * the index as id.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.github.evtevia.Notification.UI.Notification_MainActivity;
import com.quanetor.sherwaniphotosuit.R;

/**
 * Posts a PushMessage on the given channel. The tap opens Notification_MainActivity with the
 * message as "title", "msg", "link1" and "image". One notification per channel and index, so a
 * newer message replaces the older one.
 */
public class NotificationHelper {
    final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void show(PushMessage message, String channel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one with an existing id on every call keeps
        // the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, Notification_MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("title", message.getTitle())
                .putExtra("msg", message.getMessage())
                .putExtra("link1", message.getUrl())
                .putExtra("image", message.getIcon());
        // Each index gets its own PendingIntent, while FLAG_UPDATE_CURRENT swaps in the new extras
        // for a reused index, so a tap opens the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, message.getIndex(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // setAutoCancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.push_logo)
                .setContentTitle(message.getTitle())
                .setContentText(message.getMessage())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(channel, message.getIndex(), builder.build());
    }
}
