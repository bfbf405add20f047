/*
 * Posts a status-bar notification with a randomly chosen circuit tip each time a broadcast
 * arrives, and tapping it opens LunchActivity. onReceive stores the receiving Context in a field
 * before building anything, because laodStatusBarMessages reads resources through that field. The
 * tip method therefore has to run after onReceive has set the context. Because the id is fixed,
 * each new tip replaces the previous notification instead of stacking.
 */
package com.teldetra.forwa.startingcircuits;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public class ShowNotification extends BroadcastReceiver {
    /**
     * Set at the start of onReceive; laodStatusBarMessages reads resources through it.
     */
    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, LunchActivity.class);
        // If LunchActivity is already in the task, the activities above it are cleared instead of
        // a second copy being stacked.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, the same PendingIntent is reused and its
        // contents updated on each broadcast.
        PendingIntent intent1 = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Each laodStatusBarMessages call draws its own random number, so the collapsed text and
        // the expanded big text may show different tips.
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.screen_log)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(laodStatusBarMessages())
                .setWhen(when)
                .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(laodStatusBarMessages()))  // to get more data
        //Set the sound

        .setSound(soundUri)
        // to automatically cancel after user click
        .setAutoCancel(true)
                .setContentIntent(intent1);


        // Id 1 is reused every time, so only the latest tip stays in the shade.
        notificationManager.notify(1,mNotifyBuilder.build());

    }
    /**
     * Picks one of fifteen tip strings uniformly at random from the stored context's resources.
     */
    public String laodStatusBarMessages() {
        String statusMsg=null;
        Random r = new Random();

        // nextInt(15) yields 0 to 14, plus 1 gives 1 to 15, e.g. 0 maps to tip1 and 14 to tip15;
        // every value has a case, so the returned string is always one of the tips.
        int msgRnd =r.nextInt(15) + 1;
        switch (msgRnd){
            case 1:
                statusMsg=context.getResources().getString(R.string.circuit_tip1);
                break;
            case 2:
                statusMsg=context.getResources().getString(R.string.circuit_tip2);
                break;
            case 3:
                statusMsg=context.getResources().getString(R.string.circuit_tip3);
                break;
            case 4:
                statusMsg=context.getResources().getString(R.string.circuit_tip4);
                break;
            case 5:
                statusMsg=context.getResources().getString(R.string.circuit_tip5);
                break;
            case 6:
                statusMsg=context.getResources().getString(R.string.circuit_tip6);
                break;
            case 7:
                statusMsg=context.getResources().getString(R.string.circuit_tip7);
                break;
            case 8:
                statusMsg=context.getResources().getString(R.string.circuit_tip8);
                break;
            case 9:
                statusMsg=context.getResources().getString(R.string.circuit_tip9);
                break;
            case 10:
                statusMsg=context.getResources().getString(R.string.circuit_tip10);
                break;
            case 11:
                statusMsg=context.getResources().getString(R.string.circuit_tip11);
                break;
            case 12:
                statusMsg=context.getResources().getString(R.string.circuit_tip12);
                break;
            case 13:
                statusMsg=context.getResources().getString(R.string.circuit_tip13);
                break;
            case 14:
                statusMsg=context.getResources().getString(R.string.circuit_tip14);
                break;
            case 15:
                statusMsg=context.getResources().getString(R.string.circuit_tip15);
                break;
        }
        return statusMsg;
    }
}
