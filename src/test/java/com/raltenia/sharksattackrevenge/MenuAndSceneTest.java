/*
 * Checks the flow between the splash, menu, game, end and stats scenes by tapping fixed points and
 * reading the current scene, the music flags and GameManager's state. Every test starts from the
 * menu that startGame reaches, except the splash test, which builds a second activity.
 * assertBackExitsWithZero turns System.exit into an exception through a SecurityManager, so an
 * exit on back is seen, with its status, without ending the JVM.
 */
package com.raltenia.sharksattackrevenge;

import static org.junit.Assert.*;

import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Start, Play, stats, back, and pause and resume. */
public class MenuAndSceneTest extends GameTestBase {

	@Test
	public void splashLeadsToMenuWithMusicAndBanner() {
		assertSame(scenes.menuScene, scenes.getCurrentScene());
		assertTrue(resources().menuMusic.i());
		// request is non-null once the activity has handed the banner a request.
		assertNotNull(((AdView) activity.findViewById(R.id.adViewId)).request);
	}

	@Test
	public void playShowsTheGameAndATouchStartsTheRunAfterTheWaveBanner() {
		tap(340, 160);
		assertSame(scenes.gameScene, scenes.getCurrentScene());
		assertFalse(resources().menuMusic.i());
		assertTrue(resources().bubblesSound.i());
		assertEquals(GameManager.GameState.GAME_INIT, GameManager.gameState);
		idle(1000);
		// Distance stays 0 in GAME_INIT, before the second touch.
		assertEquals(0, game.getDistance());

		tap(240, 150);
		idle(100);
		assertEquals(GameManager.GameState.GAME_GETREADY, GameManager.gameState);
		assertTrue(scenes.gameScene.waveText.h());
		assertEquals("Wave 1", scenes.gameScene.waveText.toString());
		idle(2500);
		assertEquals(GameManager.GameState.GAME_STARTED, GameManager.gameState);
		assertFalse(scenes.gameScene.waveText.h());
		idle(1000);
		assertTrue(game.getDistance() >= 8);
		// The HUD shows the distance zero-padded to six digits, so 12 reads 000012.
		assertEquals(String.format("%06d", game.getDistance()), scenes.gameScene.distanceText.toString());
	}

	@Test
	public void statsShowTheSavedBestRunAndBackReturnsToTheMenu() {
		crash();
		// Index 3 is the first value after the three labels, the score as the end scene showed it.
		String score = texts(scenes.endScene).get(3);
		// The first tap at (140, 160) leaves the end scene for the menu; the second opens the
		// stats from the menu.
		tap(140, 160);
		tap(140, 160);
		assertSame(scenes.statScene, scenes.getCurrentScene());
		assertTrue(resources().menuMusic.i());
		GameManager saved = GameManager.getInstance();
		// The score must match the end scene's text, so the saved score is this run's; standing
		// still shoots nothing, which ranks Explorer.
		assertEquals(Arrays.asList("Score:", score, "Distance:", String.format("%6dm", saved.getSavedDistance()),
				"Coins:", String.format(" %6d", saved.getSavedCoins()), "Rank: Explorer"), texts(scenes.statScene));
		assertTrue(saved.getSavedScore() > 0);

		back();
		assertSame(scenes.menuScene, scenes.getCurrentScene());
	}

	@Test
	public void backInTheGameReturnsToTheMenuAndOnTheMenuStopsTheMusicAndExits() {
		startRun();
		back();
		assertSame(scenes.menuScene, scenes.getCurrentScene());
		assertTrue(resources().menuMusic.i());
		assertFalse(resources().bubblesSound.i());

		assertBackExitsWithZero();
		assertFalse(resources().menuMusic.i());
	}

	@Test
	public void backDuringTheSplashExits() {
		// Only 1000 ms, short of the 3100 startGame needs to reach the menu; scenes is the same
		// singleton, so it follows the new activity.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(1000);
		assertSame(scenes.splashScene, scenes.getCurrentScene());
		assertBackExitsWithZero();
	}

	private void assertBackExitsWithZero() {
		SecurityManager before = System.getSecurityManager();
		// Only checkExit throws; checkPermission is empty so that putting the old manager back in
		// finally is allowed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			back();
			fail("back exits");
		} catch (SecurityException exit) {
			// The message carries the status, so a non-zero exit fails here.
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// Restored even when back does not exit, so later tests run under the previous
			// manager.
			System.setSecurityManager(before);
		}
	}

	@Test
	public void pauseStopsTheSoundAndTheGameAndResumeBringsBackWhatFitsTheScene() {
		int keepScreenOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		controller.pause();
		assertFalse(resources().menuMusic.i());
		// Pause clears FLAG_KEEP_SCREEN_ON and resume sets it again; the mask keeps other window
		// flags out of the comparison.
		assertEquals(0, activity.getWindow().getAttributes().flags & keepScreenOn);
		controller.resume();
		assertTrue(resources().menuMusic.i());
		assertEquals(keepScreenOn, activity.getWindow().getAttributes().flags & keepScreenOn);

		startRun();
		controller.pause();
		assertFalse(resources().bubblesSound.i());
		int distance = game.getDistance();
		idle(1000);
		// While paused, 1000 ms of looper time must not move the distance.
		assertEquals(distance, game.getDistance());
		controller.resume();
		assertTrue(resources().bubblesSound.i());
		assertFalse(resources().menuMusic.i());
		idle(500);
		assertTrue(game.getDistance() > distance);
	}
}
