/*
 * Sends ShowNotification two broadcasts and checks that they leave one notification. It must carry
 * the app name as its title, have one of the fifteen tip strings as its text, cancel itself when
 * tapped and open the launcher.
 */
package com.teldetra.forwa.startingcircuits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowNotificationTest {

    @Test
    public void eachBroadcastPostsOneTipThatOpensTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> tips = new ArrayList<>();
        // Tips are found by name, circuit_tip1 to circuit_tip15; a missing name gives id 0, and
        // getString then throws.
        for (int i = 1; i <= 15; i++) {
            tips.add(app.getString(app.getResources().getIdentifier("circuit_tip" + i, "string", app.getPackageName())));
        }
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        for (int i = 0; i < 2; i++) {
            app.sendBroadcast(new Intent(app, ShowNotification.class));
            // Draining the main looper after each send runs the receiver before the next broadcast
            // goes out.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Two broadcasts but one notification under id 1, so the second replaces the first.
        assertEquals(1, notifications.size());
        Notification tip = notifications.getNotification(1);
        assertEquals(app.getString(R.string.app_name), tip.extras.getString(Notification.EXTRA_TITLE));
        // The normal and expanded texts are each checked against the tip list, not against each
        // other.
        assertTrue(tips.contains(tip.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertTrue(tips.contains(tip.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString()));
        assertEquals(R.drawable.screen_log, tip.getSmallIcon().getResId());
        assertTrue((tip.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(LunchActivity.class.getName(),
                shadowOf(tip.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
