/*
 * Robolectric tests that start the app from its launcher intent and check when Splash opens
 * MainActivity, what a refusal shows, and how the mirror's camera follows surface callbacks and
 * seek bars. launch clears started activities after setup, so startedAfter, which sleeps real time
 * before taking the next started activity, sees only later launches.
 */
package com.solrodor.mobile.makeupmirror.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
	ActivityController<Splash> splash;

	Splash launch(String... granted) {
		var app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(granted);
		var intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(".Splash", intent.getComponent().getShortClassName());
		splash = Robolectric.buildActivity(Splash.class, intent).setup();
		shadowOf(splash.get()).clearNextStartedActivities();
		return splash.get();
	}

	String startedAfter(long millis) throws Exception {
		Thread.sleep(millis);
		var started = shadowOf(splash.get()).getNextStartedActivity();
		return started == null ? null : started.getComponent().getShortClassName();
	}

	@Test
	public void grantedInDialogOpensMirrorAfterCountdownWhileShown() throws Exception {
		assertArrayEquals(permissions, shadowOf(launch()).getLastRequestedPermission().requestedPermissions);
		// An all-zero result means both permissions are granted; it arrives while Splash is
		// paused, and MainActivity is expected only between two and three and a half seconds after
		// resume.
		splash.pause().get().onRequestPermissionsResult(1, permissions, new int[2]);
		Thread.sleep(3000);
		splash.resume();
		assertNull(startedAfter(2000));
		assertEquals(".MainActivity", startedAfter(1500));
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void refusedShowsMessageAndNoMirror() throws Exception {
		// 0 grants the first permission and -1 refuses the second; one refusal is enough to show
		// the message and block the mirror.
		launch().onRequestPermissionsResult(1, permissions, new int[]{0, -1});
		assertEquals(splash.get().getString(R.string.message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertNull(startedAfter(3000));
	}

	@Test
	public void mirrorFollowsSurfaceAndBars() throws Exception {
		// Maximums written into camera 1's parameters before launch become the expected bar
		// maximums of 10 and 12.
		Camera camera = Camera.open(1);
		var p = camera.getParameters();
		p.set("max-zoom", 10);
		p.set("max-exposure-compensation", 12);
		camera.setParameters(p);
		camera.release();
		launch(permissions);
		assertEquals(".MainActivity", startedAfter(3500));
		var main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SeekBar zoom = main.findViewById(R.id.zoom), bright = main.findViewById(R.id.brightness);
		var preview = (CamPreView) ((FrameLayout) main.findViewById(R.id.preview)).getChildAt(0);
		var holder = shadowOf(preview).getFakeSurfaceHolder();
		preview.surfaceCreated(holder);
		camera = CamPreView.camera;
		assertTrue(shadowOf(camera).getDisplayOrientation() == 90 && zoom.isShown() && bright.isShown());
		assertEquals("10 12 6", zoom.getMax() + " " + bright.getMax() + " " + bright.getProgress());
		// Progress is set only after a surface size arrives, when the preview is expected to be
		// running.
		holder.emitSurfaceChanged(0, 480, 640);
		zoom.setProgress(4);
		bright.setProgress(2);
		p = camera.getParameters();
		assertTrue(shadowOf(camera).isPreviewing() && p.getZoom() == 4 && p.getExposureCompensation() == 2);
		preview.surfaceDestroyed(holder);
		// Re-creating the surface must leave the old camera stopped and released, open a new one
		// in CamPreView.camera, and reset brightness to 6.
		preview.surfaceCreated(holder);
		assertTrue(!shadowOf(camera).isPreviewing() && shadowOf(camera).isReleased() && !shadowOf(CamPreView.camera).isReleased() && bright.getProgress() == 6);
	}
}
