package com.teldetra.forwa.startingcircuits;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher screen: one button for each circuit screen. It also schedules the daily tip that
 * ShowNotification posts.
 */
public class LunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch);

        // One inexact alarm a day sends ShowNotification its broadcast. The same PendingIntent is
        // updated on each start, so the alarm is never doubled.
        PendingIntent tipIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, ShowNotification.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, tipIntent);
    }

    /**
     * The buttons' onClick in the layout: each button's tag is the name of the screen it opens.
     */
    public void openScreen(View button) {
        startActivity(new Intent().setClassName(this, getPackageName() + "." + button.getTag()));
    }
}
