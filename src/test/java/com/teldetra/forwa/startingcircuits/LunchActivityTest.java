/*
 * Checks the launcher: each of its buttons must open a screen whose title is the button's text,
 * eighteen different screens in all. Starting it must also schedule one daily broadcast alarm
 * aimed at ShowNotification.
 */
package com.teldetra.forwa.startingcircuits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LunchActivityTest {

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();
        // Walks content, then its first child, then that child's first child, which must be the
        // group holding only buttons, since every child is cast to Button.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) lunch.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Set<String> screens = new HashSet<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            button.performClick();
            Intent started = shadowOf(lunch).getNextStartedActivity();
            // Builds the activity named by the recorded intent and passes that intent along, so
            // the screen starts as the button asked.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            assertEquals(button.getText().toString(), screen.getTitle().toString());
            screens.add(screen.getClass().getName());
        }
        // A set, so two buttons opening the same screen count once and the total drops below 18.
        assertEquals(18, screens.size());
    }

    @Test
    public void startSchedulesTheDailyTip() {
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) lunch.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent must be a broadcast whose intent names ShowNotification.
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(ShowNotification.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
