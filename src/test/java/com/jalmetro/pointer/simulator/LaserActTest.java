/*
 * Robolectric tests that launch the app's launcher activity, press and release its laser button
 * with synthetic touch events, and click its colour, sound and vibration switches. Each test gets
 * a fresh activity and checks its fields through shadows: drawables by the resource id they came
 * from, the media player's state and the vibrator's duration.
 */
package com.jalmetro.pointer.simulator;

import static android.view.MotionEvent.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;
import com.androbeings.laser.pointer.simulator.free.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LaserActTest {
	LaserAct act;

	@Before
	public void startFromLauncher() throws Exception {
		// Robolectric's shadow player needs media info for a data source before it can be
		// prepared, so every source is given an empty one.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the device decodes the sound
		var app = RuntimeEnvironment.getApplication();
		var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is loaded from the launch intent's component rather than named directly, so
		// the cast below fails if the launcher is some other activity.
		var launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		act = (LaserAct) Robolectric.buildActivity(launcher, launch).setup().get();
	}

	int image(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	boolean touch(int action) {
		// All times and coordinates are zero; the result is whether the button's touch handling
		// consumed the event.
		return act.laserButton.dispatchTouchEvent(obtain(0, 0, action, 0, 0, 0));
	}

	boolean vibrating() {
		return shadowOf(act.vibrator).isVibrating();
	}

	@Test
	public void startsWithBeamHiddenAndBannerRequested() {
		assertEquals(INVISIBLE, act.findViewById(R.id.imageView2).getVisibility());
		assertEquals(R.drawable.laserimages, image(act.laserButton));
		// The stub AdView shows this text only after loadAd, so this proves a request was loaded.
		assertEquals("Ad", ((TextView) act.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void holdingShowsBeamWithSoundAndVibrationUntilRelease() {
		assertTrue(touch(ACTION_DOWN));
		assertEquals(VISIBLE, act.beamImage.getVisibility());
		assertEquals(R.drawable.laserimages_active, image(act.laserButton));
		assertTrue(act.mediaPlayer.isPlaying());
		assertEquals(10000, shadowOf(act.vibrator).getMilliseconds());
		assertFalse(touch(ACTION_MOVE));
		assertTrue(touch(ACTION_UP));
		assertEquals(INVISIBLE, act.beamImage.getVisibility());
		assertEquals(R.drawable.laserimages, image(act.laserButton));
		MediaPlayer first = act.mediaPlayer;
		assertFalse(first.isPlaying() || vibrating());
		// END is the state a shadow player reaches after release().
		touch(ACTION_DOWN); // a repeated press releases the previous player
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void colourButtonsLeaveBeamVisibility() {
		act.greenButton.performClick();
		assertEquals(R.drawable.lasergren, image(act.beamImage));
		// Picking a colour only swaps the beam drawable; it neither shows nor hides the beam.
		assertEquals(INVISIBLE, act.beamImage.getVisibility());
		touch(ACTION_DOWN);
		act.blueButton.performClick();
		assertEquals(R.drawable.laserblu, image(act.beamImage));
		act.redButton.performClick();
		assertEquals(R.drawable.lasered, image(act.beamImage));
		assertEquals(VISIBLE, act.beamImage.getVisibility());
	}

	@Test
	public void soundSwitchMutesTheNextPress() {
		act.soundButton.performClick();
		assertEquals(R.drawable.soundof, image(act.soundButton));
		touch(ACTION_DOWN);
		// With sound off, a press creates no player at all.
		assertNull(act.mediaPlayer);
		act.soundButton.performClick(); // switched on while held
		// Turning sound back on mid-hold does not stop the release from being consumed.
		assertTrue(touch(ACTION_UP));
		assertEquals(R.drawable.soundonn, image(act.soundButton));
		touch(ACTION_DOWN);
		assertTrue(act.mediaPlayer.isPlaying());
	}

	@Test
	public void vibrationSwitchStillsTheNextPress() {
		act.vibrationButton.performClick();
		assertEquals(R.drawable.vibofff, image(act.vibrationButton));
		touch(ACTION_DOWN);
		assertFalse(vibrating());
		touch(ACTION_UP);
		act.vibrationButton.performClick();
		assertEquals(R.drawable.vibonn, image(act.vibrationButton));
		touch(ACTION_DOWN);
		assertTrue(vibrating());
	}
}
