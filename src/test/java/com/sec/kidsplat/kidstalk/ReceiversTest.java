/*
 * Sends the broadcasts the app listens for and checks what each leaves behind: preference files
 * renamed for the active profile after a package upgrade, user data cleared and the service
 * stopped on a kids reset, the widget receiver declared for its stop action, and a usage-time log
 * on each pause. Before each test, Host.setUp registers the providers with profile 7 active and
 * uses an empty microphone. No activity runs unless a test builds one. A single main-looper idle
 * delivers each broadcast.
 */
package com.sec.kidsplat.kidstalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;
import com.sec.kidsplat.kidstalk.resetdata.ResetDataService;
import com.sec.kidsplat.kidstalk.util.samsunganalytics.SALogUtil;
import com.sec.kidsplat.kidstalk.widget.KidsTalkWidgetProvider;
import com.sec.kidsplat.media.provider.sideloaded.contract.SideLoadedExternalsContract;
import com.sec.kidsplat.parentalcontrol.provider.ProviderContract;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The broadcasts the system or the kids platform delivers, and the usage time. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.setUp(app, new byte[0]);
    }

    /**
     * SharedPreferences files sit in shared_prefs beside the files directory, named after the
     * preference name with an .xml suffix.
     */
    private File prefsFile(String name) {
        return new File(app.getFilesDir().getParent(), "shared_prefs/" + name + ".xml");
    }

    /**
     * One idle pass after the send delivers it to the app's receiver.
     */
    private void upgrade() {
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        RecordTest.idle(0);
    }

    @Test
    public void anUpgradeMovesEachPreferenceFileToTheActiveProfilesName() {
        // One value of each stored type is written with commit, so the XML file is on disk before
        // the upgrade.
        assertTrue(app.getSharedPreferences("AudioFileID Preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("b", true).putFloat("f", 1.5f).putInt("i", 3).putLong("l", 4L).putString("s", "x")
                .commit());
        assertTrue(prefsFile("AudioFileID Preferences").exists());

        upgrade();

        // The new name is the old one plus _id and the active profile id, here "AudioFileID
        // Preferences_id7".
        Map<String, ?> moved = app.getSharedPreferences("AudioFileID Preferences_id" + Host.PROFILE_ID,
                Context.MODE_PRIVATE).getAll();
        assertEquals(true, moved.get("b"));
        assertEquals(1.5f, moved.get("f"));
        assertEquals(3, moved.get("i"));
        assertEquals(4L, moved.get("l"));
        assertEquals("x", moved.get("s"));
        // The old file is gone, so the values were moved rather than copied.
        assertFalse(prefsFile("AudioFileID Preferences").exists());
        assertTrue(prefsFile("AudioFileID Preferences_id" + Host.PROFILE_ID).exists());
        // A file that is not there is skipped.
        assertFalse(prefsFile("encodings_in_progress_id" + Host.PROFILE_ID).exists());
    }

    @Test
    public void withoutAnActiveProfileTheNameEndsInMinusOne() {
        // Deleting the setup-wizard row removes curr_active_profile_id, so no profile is active
        // and the suffix becomes _id-1.
        app.getContentResolver().delete(ProviderContract.SetupWizardContract.CONTENT_URI, null, null);
        app.getSharedPreferences("encodings_in_progress", Context.MODE_PRIVATE).edit().putInt("n", 1).commit();

        upgrade();

        assertEquals(1, app.getSharedPreferences("encodings_in_progress_id-1", Context.MODE_PRIVATE).getInt("n", 0));
    }

    @Test
    public void theKidsResetClearsTheAppsDataAndTheServiceStopsItself() throws Exception {
        // The broadcast alone clears the application's user data.
        app.sendBroadcast(new Intent(SideLoadedExternalsContract.KIDS_RESET_ACTION));
        RecordTest.idle(0);
        assertTrue(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .isApplicationUserDataCleared());

        // The service is started by hand with start id 1. The loop then polls for up to about 2 s
        // (200 × 10 ms), idling the looper each time so posted work runs, until the service stops
        // itself.
        ResetDataService service = Robolectric.buildService(ResetDataService.class, new Intent())
                .create().startCommand(0, 1).get();
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(10);
            RecordTest.idle(0);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theWidgetProviderIsDeclaredForItsStopAction() {
        // Resolving the action within the app's own package finds the manifest entry, and the
        // first match must be the widget provider.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(KidsTalkWidgetProvider.ACTION_STOP_RECORDING).setPackage(app.getPackageName()), 0);
        assertEquals(KidsTalkWidgetProvider.class.getName(), receivers.get(0).activityInfo.name);
    }

    @Test
    public void eachPauseSendsTheTimeSinceResume() throws Exception {
        // The list of sent logs is cleared so that the last entry can only come from this
        // activity's pause.
        List<Map<String, String>> sent = SamsungAnalytics.getInstance().getSentLogs();
        sent.clear();
        ActivityController<KidsTalkActivity> controller = Robolectric.buildActivity(KidsTalkActivity.class).setup();
        // 300 ms of real time pass between resume and pause; the logged value must be at least
        // that, with room up to 5 s.
        Thread.sleep(300);
        controller.pause();

        Map<String, String> log = sent.get(sent.size() - 1);
        assertEquals("101", log.get(LogBuilders.SCREEN_VIEW));
        assertEquals("1107", log.get(LogBuilders.EVENT_NAME));
        long millis = Long.parseLong(log.get(LogBuilders.EVENT_VALUE));
        assertTrue(String.valueOf(millis), millis >= 300 && millis < 5000);

        // An empty screen or event sends nothing.
        int before = sent.size();
        // An empty screen or a null event returns INTERNAL_ERROR, and the count of sent logs stays
        // the same.
        assertEquals(SALogUtil.INTERNAL_ERROR, SALogUtil.insertSALog("", "1107", 1));
        assertEquals(SALogUtil.INTERNAL_ERROR, SALogUtil.insertSALog("101", null, 1));
        assertEquals(before, sent.size());
    }
}
