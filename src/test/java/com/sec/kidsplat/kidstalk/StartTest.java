/*
 * Covers KidsTalkActivity's start. With permissions it shows the recording screen, plays the intro
 * sound, uses the characters' pivots and keeps the robot's mouth in place. Without RECORD_AUDIO it
 * finishes and hands its intent to RequestPermissionsActivity. That gate relaunches the saved
 * intent when the permission is granted, or shows a toast and finishes when it is refused. Before
 * each test, setUp calls Host.setUp with no sound bytes. RecordTest.field reads private members by
 * reflection.
 */
package com.sec.kidsplat.kidstalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewParent;

import com.sec.kidsplat.kidstalk.animation.SoundEffect;

import com.sec.kidsplat.kidstalk.util.RequestPermissionsActivityBase;
import com.sec.kidsplat.sfx.VoiceModulation;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start and its permission gate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.setUp(app, new byte[0]);
    }

    @Test
    public void withThePermissionsTheRecordingScreenOpens() throws Exception {
        // The SoundEffect singleton's pool is read by reflection and its played record is cleared,
        // so wasResourcePlayed below sees only sounds from this start.
        SoundPool sounds = (SoundPool) RecordTest.field(SoundEffect.getInstance(app), "mSoundPool");
        shadowOf(sounds).clearPlayed();
        KidsTalkActivity activity = Robolectric.buildActivity(KidsTalkActivity.class).setup().get();
        RecordTest.idle(100);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordingMainLayout).getVisibility());
        assertTrue(activity.findViewById(R.id.recording_button).isShown());
        assertTrue(activity.findViewById(R.id.ivBirdBodyRecord).isShown());
        // hasStarted shows that the arm's animation was actually begun, not just attached.
        assertTrue(activity.findViewById(R.id.krocosLeftArm).getAnimation().hasStarted());
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.sfx_intro_11));
        assertEquals(VoiceModulation.Preset.NORMAL,
                ((CharacterView) activity.findViewById(R.id.surfaceview_character)).getCurrentPreset());

        // From the first layout on, each character turns about its own pivots.
        List<?> characters = (List<?>) RecordTest.field(activity.findViewById(R.id.surfaceview_character), "mCharacters");
        for (Object character : characters) {
            View body = (View) RecordTest.field(character, "mBodyContainer");
            // Pivot equals size times fraction. For example, a 200-pixel-wide body with
            // mBodyPivotX 0.5 must have pivotX 100, within half a pixel.
            assertEquals(body.getWidth() * (float) RecordTest.field(character, "mBodyPivotX"), body.getPivotX(), 0.5f);
            assertEquals(body.getHeight() * (float) RecordTest.field(character, "mBodyPivotY"), body.getPivotY(), 0.5f);
        }
        // The robot keeps moving its own mouth when another screen makes a robot too.
        View robot = (View) characters.get(2);
        Robolectric.buildActivity(KidsTalkActivity.class).setup();
        ViewParent parent = ((View) RecordTest.field(robot, "mMouth")).getParent();
        // The walk stops at the robot or at the top of the hierarchy, where parent is null and the
        // assertion below fails.
        while (parent != null && parent != robot) {
            parent = parent.getParent();
        }
        assertEquals(robot, parent);
    }

    /** Starts KidsTalkActivity without the microphone permission and returns what it handed over. */
    private Intent handOver() {
        // Denying RECORD_AUDIO on the shadow application makes the activity's permission check
        // fail during create.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Only create() is run, and isFinishing confirms the activity gave up there instead of
        // going on to show its screen.
        KidsTalkActivity activity = Robolectric.buildActivity(KidsTalkActivity.class).create().get();
        assertTrue(activity.isFinishing());
        // The next started intent is the hand-over, which carries the original intent under
        // PREVIOUS_ACTIVITY_INTENT for the gate to relaunch.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestPermissionsActivity.class.getName(), request.getComponent().getClassName());
        return request;
    }

    @Test
    public void grantingRelaunchesTheSavedIntent() {
        Intent request = handOver();
        RequestPermissionsActivity gate =
                Robolectric.buildActivity(RequestPermissionsActivity.class, request).setup().get();
        // The gate requests permissions during its own setup, and the microphone is the first
        // permission it asks for.
        String[] asked = shadowOf(gate).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);

        gate.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent relaunch = shadowOf(gate).getNextStartedActivity();
        assertEquals(KidsTalkActivity.class.getName(), relaunch.getComponent().getClassName());
        // The intents are compared through toString because Intent does not override equals.
        assertEquals(request.getParcelableExtra(RequestPermissionsActivityBase.PREVIOUS_ACTIVITY_INTENT).toString(),
                relaunch.toString());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void aRefusalShowsTheToastAndFinishes() {
        RequestPermissionsActivity gate =
                Robolectric.buildActivity(RequestPermissionsActivity.class, handOver()).setup().get();

        gate.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(app.getString(R.string.permission_deny_message), ShadowToast.getTextOfLatestToast());
        // The loop drains every started intent until null. Each one must lack a component, so a
        // refusal never starts an activity again.
        for (Intent started; (started = shadowOf(gate).getNextStartedActivity()) != null; ) {
            assertEquals(null, started.getComponent());
        }
        assertTrue(gate.isFinishing());
    }
}
