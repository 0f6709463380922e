package com.sdk;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.sdk.utils.PublicParams;
import com.wddjzl.vivo.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JkzgActivityTest {

	/**
	 * A MAIN plus LAUNCHER intent, as the home screen sends; the second-launch test adds
	 * FLAG_ACTIVITY_BROUGHT_TO_FRONT to it.
	 */
	private static Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
	}

	private static ActivityController<jkzgActivity> build(Intent intent) {
		return Robolectric.buildActivity(jkzgActivity.class, intent);
	}

	/**
	 * setup() runs create, start, resume and visible, so the returned screen is showing and its
	 * three-second work is already queued.
	 */
	private static jkzgActivity launch() {
		return build(launcher()).setup().get();
	}

	/**
	 * Runs every main-looper message that falls due within the given span: 3000 reaches the dialog
	 * delay, 10 lets messages posted by a click be handled.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Grants go to the application shadow, so the activity's permission checks see them when the
	 * dialog is answered.
	 */
	private static void grant(String... permissions) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
	}

	/** Starts the screen, waits out the three seconds and answers the privacy dialog. */
	private static jkzgActivity answerPrivacy(int button) {
		jkzgActivity activity = launch();
		idle(3000);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Agreeing only posts message 1 to the handler, so the looper must run again before any
		// permission request can be seen.
		idle(10);
		return activity;
	}

	private static void assertOpensSplash(jkzgActivity activity) {
		// The next started intent is taken off the shadow's queue; resolveActivity confirms
		// SplashActivity is declared in the manifest.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(activity.getPackageManager().resolveActivity(next, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showsHealthAdviceWithCopyright() {
		jkzgActivity activity = launch();
		assertNull(activity.getActionBar());
		String advice = activity.getString(R.string.health_advice);
		TextView text = activity.findViewById(R.id.textView);
		assertEquals(advice + "\n" + PublicParams.Copyright, text.getText().toString());
	}

	@Test
	public void secondLaunchClosesAtOnce() {
		// Marks a relaunch onto an existing task: the screen must finish before it sets any
		// content, so no text view exists and no dialog ever follows.
		jkzgActivity activity = build(launcher().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get();
		assertTrue(activity.isFinishing());
		assertNull(activity.findViewById(R.id.textView));
		idle(3000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void resourcesKeepDefaultFontScale() {
		// Even with the system font scale at 2, the activity's resources report 1.
		RuntimeEnvironment.setFontScale(2f);
		jkzgActivity activity = launch();
		assertEquals(1f, activity.getResources().getConfiguration().fontScale, 0f);
	}

	@Test
	public void privacyDialogShowsAfterThreeSeconds() {
		build(launcher()).setup();
		// 2900 ms shows nothing and 100 ms more shows the dialog, pinning its delay to 3000 ms.
		idle(2900);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		idle(100);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void closingBeforeThreeSecondsShowsNoDialog() {
		// Destroying the screen before the delay must drop the pending dialog and clear the static
		// activity field.
		build(launcher()).setup().pause().stop().destroy();
		idle(3000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(jkzgActivity.activity);
	}

	@Test
	public void decliningPrivacyClosesScreen() {
		jkzgActivity activity = answerPrivacy(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getLastRequestedPermission());
	}

	@Test
	public void agreeingRequestsMissingPermissions() throws Exception {
		jkzgActivity activity = answerPrivacy(AlertDialog.BUTTON_POSITIVE);
		String[] all = {WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, READ_EXTERNAL_STORAGE};
		// Besides being requested, all three permissions must be declared in the manifest, which
		// the package info check confirms.
		assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertArrayEquals(all, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertTrue(Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(Arrays.asList(all)));
	}

	@Test
	public void agreeingRequestsOnlyPermissionsNotGranted() {
		// With READ_PHONE_STATE already granted, the request keeps the other two in their listed
		// order: write storage, then read storage.
		grant(READ_PHONE_STATE);
		jkzgActivity activity = answerPrivacy(AlertDialog.BUTTON_POSITIVE);
		assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void agreeingWithAllGrantedOpensSplash() {
		grant(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, READ_EXTERNAL_STORAGE);
		jkzgActivity activity = answerPrivacy(AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		assertOpensSplash(activity);
	}

	@Test
	public void anyAnswerToRequestNineOpensSplash() {
		// Granted and denied answers both open the splash screen, so the result values are not
		// what decides it.
		int[][] answers = {{PackageManager.PERMISSION_GRANTED}, {PackageManager.PERMISSION_DENIED}};
		for (int[] answer : answers) {
			jkzgActivity activity = launch();
			activity.onRequestPermissionsResult(9, new String[] {READ_PHONE_STATE}, answer);
			idle(10);
			assertOpensSplash(activity);
		}
	}

	@Test
	public void otherRequestCodesOpenNothing() {
		jkzgActivity activity = launch();
		// Only request code 9 is acted on; code 8 starts nothing and leaves the screen open.
		activity.onRequestPermissionsResult(8, new String[] {READ_PHONE_STATE},
				new int[] {PackageManager.PERMISSION_GRANTED});
		idle(10);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void gameTextIsTranslated() {
		ActivityController<jkzgActivity> listed = build(launcher());
		// m_Text is set before setup so onCreate sees it: "BACK" is in the translation table and
		// is replaced, while "HELLO" is not and stays unchanged.
		listed.get().m_Text = "BACK";
		assertEquals("返回", listed.setup().get().m_Text);
		ActivityController<jkzgActivity> other = build(launcher());
		other.get().m_Text = "HELLO";
		assertEquals("HELLO", other.setup().get().m_Text);
	}
}
