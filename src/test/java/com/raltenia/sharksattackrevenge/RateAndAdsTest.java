/*
 * Checks RateDialogHelper through the dialogs it shows and the preferences it keeps under the app
 * name, and AdController through the banner and interstitial classes in stubs, whose loads finish
 * on a later looper turn. Dialog buttons are found by their text with a depth-first search of the
 * dialog's views, so the tests depend on those exact labels.
 */
package com.raltenia.sharksattackrevenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rate dialog and the ads. */
public class RateAndAdsTest extends GameTestBase {

	@Test
	public void theRateDialogShowsAtTheFirstAndEveryFifthGameOverAndRateOpensTheStorePage() {
		crash();
		// The first game over shows the dialog.
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		button(first, "Rate Sharks Attack").performClick();
		assertFalse(first.isShowing());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.raltenia.sharksattackrevenge", store.getDataString());

		for (int gameOver = 2; gameOver <= 6; gameOver++) {
			// Back to the menu from the end scene before the next run.
			tap(140, 160);
			crash();
			// Game overs 2 to 5 show no new dialog and the sixth does, so after the first it comes
			// every fifth.
			assertEquals(gameOver == 6, ShadowDialog.getLatestDialog() != first);
		}
		Dialog sixth = ShadowDialog.getLatestDialog();
		assertTrue(sixth.isShowing());
		// with no app-store app on the device, the link opens nothing and the dialog still closes
		shadowOf(activity.getApplication()).checkActivities(true);
		button(sixth, "Rate Sharks Attack").performClick();
		assertFalse(sixth.isShowing());
	}

	@Test
	public void remindMeLaterStoresTheReminderAndNoThanksStopsTheDialogForGood() {
		RateDialogHelper helper = new RateDialogHelper(activity);
		SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.app_name), 0);
		helper.showRateDialog(activity);
		button(ShadowDialog.getLatestDialog(), "Remind me later").performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The reminder lies three days ahead: 3 * 24 * 60 * 60 * 1000 = 259200000 ms, within 5 s
		// of the test's clock.
		assertEquals(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L, prefs.getLong("date_reminder", 0), 5000);

		helper.showRateDialog(activity);
		button(ShadowDialog.getLatestDialog(), "No, thanks").performClick();
		assertTrue(prefs.getBoolean("dontshowagain", false));
		Dialog last = ShadowDialog.getLatestDialog();
		helper.showRateDialog(activity);
		// After No, thanks, showRateDialog opens nothing new: the latest dialog is still the same
		// one.
		assertSame(last, ShadowDialog.getLatestDialog());
	}

	@Test
	public void shouldShowRateDialogComesEveryFifthLaunchOrOnceTheReminderHasPassedUntilOptedOut() {
		RateDialogHelper helper = new RateDialogHelper(activity);
		SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.app_name), 0);
		boolean[] shown = new boolean[6];
		for (int launch = 0; launch < 6; launch++)
			shown[launch] = helper.shouldShowRateDialog();
		// Six calls stand for six launches: only the first and the sixth return true.
		assertArrayEquals(new boolean[] { true, false, false, false, false, true }, shown);

		// A reminder 1 ms in the past makes the next call true whatever the count.
		prefs.edit().putLong("date_reminder", System.currentTimeMillis() - 1).commit();
		assertTrue(helper.shouldShowRateDialog());

		prefs.edit().putBoolean("dontshowagain", true).commit();
		int launches = prefs.getInt("launch_count", 0);
		for (int launch = 0; launch < 5; launch++)
			assertFalse(helper.shouldShowRateDialog());
		// Once dontshowagain is set, calls return false without raising launch_count.
		assertEquals(launches, prefs.getInt("launch_count", 0));
	}

	@Test
	public void theBannerFollowsTheActivityAndEveryFifthSceneChangeShowsTheLoadedInterstitial() {
		AdView banner = activity.findViewById(R.id.adViewId);
		assertFalse(banner.paused);
		controller.pause();
		// The banner pauses and resumes with the activity.
		assertTrue(banner.paused);
		controller.resume();
		assertFalse(banner.paused);

		// the splash's showMenu was the first change
		AdController ads = activity.adController;
		// Already loaded, since the load's answer ran on an earlier looper turn.
		assertEquals(AdController.RequestState.REQUEST_LOADED, ads.requestState);
		// Play, back and Play are scene changes 2 to 4; the ad stays loaded.
		tap(340, 160);
		back();
		tap(340, 160);
		assertEquals(AdController.RequestState.REQUEST_LOADED, ads.requestState);
		back();
		// The fifth change shows the interstitial, which is used up and closed at once, and a new
		// request waits for the looper.
		assertEquals(AdController.RequestState.REQUEST_IN_PROGRESS, ads.requestState);
		idle(10);
		// 10 ms of idle runs the posted answer, so the ad is loaded again.
		assertEquals(AdController.RequestState.REQUEST_LOADED, ads.requestState);
	}

	private static Button button(Dialog dialog, String text) {
		// Searches from the dialog's decor view; null if no button has that text.
		return find(dialog.getWindow().getDecorView(), text);
	}

	private static Button find(View view, String text) {
		// contentEquals compares with the button's CharSequence text without turning it into a
		// String.
		if (view instanceof Button && text.contentEquals(((Button) view).getText()))
			return (Button) view;
		// Only ViewGroups are descended, depth-first; the first match in child order wins.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button button = find(((ViewGroup) view).getChildAt(i), text);
			if (button != null)
				return button;
		}
		return null;
	}
}
