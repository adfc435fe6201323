package com.sec.kidsplat.kidstalk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentValues;
import android.os.Environment;

import com.sec.kidsplat.kidstalk.controller.VolumeController;
import com.sec.kidsplat.kidstalk.util.ResourceUtils;
import com.sec.kidsplat.media.provider.contract.CreationsContract;
import com.sec.kidsplat.media.provider.creations.provider.CreationsProvider;
import com.sec.kidsplat.parentalcontrol.provider.ParentalControlProvider;
import com.sec.kidsplat.parentalcontrol.provider.ProviderContract;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

/** The host's part, as a phone of the kids platform does it before the app starts. */
public final class Host {
    public static final int PROFILE_ID = 7;
    /** Each sound's length, as the media info tells MediaPlayer. */
    public static final int SOUND_MILLIS = 200;

    private Host() {
    }

    /** Registers the host's providers with one kid profile, grants the permissions, sets storage and sounds. */
    public static void setUp(Application app, byte[] microphone) {
        // As in a new process, the app's singletons start empty.
        VolumeController.destroy();
        ResourceUtils.clearInstance();
        ParentalControlProvider parental =
                Robolectric.setupContentProvider(ParentalControlProvider.class, ProviderContract.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put("curr_active_profile_id", PROFILE_ID);
        parental.insert(ProviderContract.SetupWizardContract.CONTENT_URI, values);
        values = new ContentValues();
        values.put("_id", PROFILE_ID);
        values.put("name", "Kid");
        values.put("user_creation_time", "1500");
        parental.insert(ProviderContract.UserInfoContract.CONTENT_URI, values);

        CreationsProvider creations =
                Robolectric.setupContentProvider(CreationsProvider.class, CreationsContract.AUTHORITY);
        values = new ContentValues();
        values.put("application_name", "kidstalk_app");
        values.put("storage_path", "talk=" + new File(app.getFilesDir(), "creations").getPath());
        creations.insert(CreationsContract.CREATIONS_CONTENT_URI, values);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        setFreeStorage(64L << 20);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
        feedMicrophone(microphone);
        setTopActivity(app, KidsTalkActivity.class.getName());
        // Frames come every 16 ms of the clock, as on a screen, so running animations end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** What the system reports as the activity in front. */
    public static void setTopActivity(Application app, String activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app.getPackageName(), activity);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    public static void setFreeStorage(long bytes) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        int blocks = (int) (bytes / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(root, blocks, blocks, blocks);
    }

    /** The microphone hears pcm, then silence. */
    public static void feedMicrophone(byte[] pcm) {
        int[] position = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                synchronized (position) {
                    int n = Math.max(0, Math.min(size, pcm.length - position[0]));
                    System.arraycopy(pcm, position[0], data, offset, n);
                    java.util.Arrays.fill(data, offset + n, offset + size, (byte) 0);
                    position[0] += n;
                }
                try {
                    // As a real microphone, a read waits for the samples it returns.
                    Thread.sleep(size * 1000L / (2 * 44100));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }
}
