/*
 * Shows a recording timer and stop button on the lock-screen widget. init must run first to build
 * the RemoteViews, load the timer format and create the update task. setStartRecordingTime sets
 * the base time, and addLockScreenWidget starts a single-thread scheduler that runs the task every
 * second. The task pushes the views to every widget id of this provider and sends a local stop
 * broadcast when ActivityManagerUtils.isRunningBackground returns true. The stop button's
 * broadcast comes back to onReceive, which relays it locally, and removeLockScreenWidget shuts the
 * scheduler down.
 */
package com.sec.kidsplat.kidstalk.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RemoteViews;

import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.util.ActivityManagerUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class KidsTalkWidgetProvider extends AppWidgetProvider {
    public static final String ACTION_STOP_RECORDING = "com.sec.kidsplat.kidstalk.widget.KidsTalkWidgetProvider.ACTION_STOP_RECORDING";
    /**
     * Written on the caller's thread by addLockScreenWidget and on the scheduler thread by the
     * update task.
     */
    protected RemoteViews mRemoteViews;
    private ScheduledExecutorService mScheduler;
    /**
     * Wall-clock milliseconds; if never set it stays 0, so the elapsed time is counted from the
     * epoch.
     */
    private long mStartRecordingTime;
    private String mTimerFormat;
    private Runnable mUpdateWidgetTask;

    public KidsTalkWidgetProvider() {
        super();
    }

    public void addLockScreenWidget(final Context context) {
        this.mRemoteViews.setTextViewText(R.id.lockscreen_recording_timer, this.getRecordingTime());
        final Intent intent = new Intent(context, this.getClass());
        intent.setAction("com.sec.kidsplat.kidstalk.widget.KidsTalkWidgetProvider.ACTION_STOP_RECORDING");
        this.mRemoteViews.setOnClickPendingIntent(R.id.lockscreen_stop_button, PendingIntent.getBroadcast(context, 0, intent, 0));
        // Each call shuts down the previous scheduler before it creates a new one, so one update
        // task runs at a time.
        this.removeLockScreenWidget();
        this.mScheduler = Executors.newSingleThreadScheduledExecutor();
        this.mScheduler.scheduleAtFixedRate(this.mUpdateWidgetTask, 0L, 1L, TimeUnit.SECONDS);
    }

    protected String getRecordingTime() {
        final long elapsed = System.currentTimeMillis() - this.mStartRecordingTime;
        // Shows minutes within the hour and seconds within the minute, dropping hours. For
        // example, 3,725,000 ms gives 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, both passed
        // to mTimerFormat.
        return String.format(this.mTimerFormat, TimeUnit.MILLISECONDS.toMinutes(elapsed) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(elapsed)), TimeUnit.MILLISECONDS.toSeconds(elapsed) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsed)));
    }

    /**
     * Calling addLockScreenWidget or getRecordingTime before this leaves mRemoteViews or
     * mTimerFormat null; String.format throws on a null format. The task captures this context for
     * every later run.
     */
    public void init(final Context context) {
        this.mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.lockscreen_widget);
        this.mTimerFormat = context.getResources().getString(R.string.timer_format);
        this.mUpdateWidgetTask = new Runnable() {
            @Override
            public void run() {
                KidsTalkWidgetProvider.this.mRemoteViews.setTextViewText(R.id.lockscreen_recording_timer, KidsTalkWidgetProvider.this.getRecordingTime());
                // The host shows the time and the stop button once they are handed to this
                // provider's widgets.
                final AppWidgetManager manager = AppWidgetManager.getInstance(context);
                manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, KidsTalkWidgetProvider.class)), KidsTalkWidgetProvider.this.mRemoteViews);
                if (ActivityManagerUtils.isRunningBackground(context)) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.sec.kidsplat.kidstalk.receiver.ACTION_STOP_RECORDING"));
                }
            }
        };
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Turns the widget's stop tap into the app-local stop broadcast, while super.onReceive
        // still handles the standard widget actions.
        if (intent.getAction().equals("com.sec.kidsplat.kidstalk.widget.KidsTalkWidgetProvider.ACTION_STOP_RECORDING")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.sec.kidsplat.kidstalk.receiver.ACTION_STOP_RECORDING"));
        }
        super.onReceive(context, intent);
    }

    public void removeLockScreenWidget() {
        if (this.mScheduler != null && !this.mScheduler.isShutdown()) {
            // With the executor's default policy, shutdown cancels the periodic update; a run
            // already in progress may still finish.
            this.mScheduler.shutdown();
        }
    }

    public void setStartRecordingTime(final long startRecordingTime) {
        this.mStartRecordingTime = startRecordingTime;
    }
}
