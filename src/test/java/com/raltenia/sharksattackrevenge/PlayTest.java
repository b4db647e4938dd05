/*
 * Plays runs through the base class helpers and checks lanes, ammunition, coin drops, crashes,
 * modes and waves from the game scene's children and GameManager's counters. The seeded random
 * from startGame makes the bot's runs repeat, so each playUntil condition is met the same way
 * every time. Some tests tap Play and the start point themselves and go on without waiting for the
 * wave banner.
 */
package com.raltenia.sharksattackrevenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import java.util.Arrays;

import org.junit.Test;

/** The run itself: lanes, shots, enemies, coins, crashes, modes and waves. */
public class PlayTest extends GameTestBase {

	@Test
	public void swipesMoveThePlayerOneLaneAndNotPastTheEdges() {
		// No banner wait: the swipes below come within the first second, while the banner is up,
		// and still move the player.
		tap(340, 160);
		tap(240, 150);
		Player player = scenes.gameScene.player;
		// The player starts in lane 1; one swipe right gives lane 2 at m() 340.
		swipe(1);
		assertEquals(2, player.lane);
		assertEquals(340, player.m(), 0.01);
		swipe(1);
		assertEquals(340, player.m(), 0.01);
		swipe(-1);
		swipe(-1);
		assertEquals(0, player.lane);
		assertEquals(140, player.m(), 0.01);
		// A swipe past either edge leaves lane and m() unchanged.
		swipe(-1);
		assertEquals(0, player.lane);
		assertEquals(140, player.m(), 0.01);
	}

	@Test
	public void tapsAboveTheControlZoneFireUntilEmptyAndReloadRefills() {
		tap(340, 160);
		tap(240, 150);
		AmmoHud ammo = scenes.gameScene.shooter;
		// Nothing is fired at y 250, while a tap at y 500 fires one shot.
		tap(240, 250);
		assertEquals(6, ammo.remaining);
		tap(200, 500);
		assertEquals(5, ammo.remaining);
		assertTrue(scenes.gameScene.crosshair.h());
		assertEquals(200, scenes.gameScene.crosshair.m(), 0.01);
		// Six taps for five shots left: the last meets an empty shooter and the count stays at 0.
		for (int shot = 0; shot < 6; shot++) {
			idle(150);
			tap(200, 500);
		}
		assertEquals(0, ammo.remaining);
		assertFalse(scenes.gameScene.crosshair.h());
		// (430, 279) reloads back to the full 6.
		tap(430, 279);
		assertEquals(6, ammo.remaining);
	}

	@Test
	public void aShotEnemyDropsACoinThatThePlayerCollects() {
		startRun();
		// coinCount counts enemies shot (RulesTest ranks by it), apart from getCoinsCollected, the
		// coins picked up.
		playUntil(() -> game.coinCount > 0);
		Enemy shot = items(Enemy.class).stream().filter(enemy -> !enemy.collectable).findFirst().get();
		Coin drop = items(Coin.class).get(0);
		// The drop appears at the shot enemy's m() and with k() 0, a kind the bot does not steer
		// toward.
		assertEquals(shot.m(), drop.m(), 0.01);
		assertEquals(0, drop.k());
		assertEquals(0, game.getCoinsCollected());
		playUntil(() -> game.getCoinsCollected() > 0);
		idle(150);
		assertTrue(game.getCoinsCollected() > 0);
		assertEquals(String.format("%06d", game.getCoinsCollected()), scenes.gameScene.coinText.toString());
	}

	@Test
	public void anObstacleInThePlayersLaneEndsTheRunAndSavesANewBest() {
		crash();
		// A crash vibrates for 300 ms.
		assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertSame(scenes.endScene, scenes.getCurrentScene());
		SharedPreferences saved = activity.getSharedPreferences("GameManager", 0);
		int distance = saved.getInt("distcount", 0);
		assertTrue(distance > 10);
		// With no coins the score equals the distance, so a crash at distance 25 saves score 25.
		assertEquals(distance, saved.getInt("score", -1));
		// The texts come labels first, then the score, distance and coin values, then the rank, in
		// child order.
		assertEquals(Arrays.asList("Score:", "Distant:", "Coins:", String.format(" %6d", distance),
				String.format("%6dm", distance), "      0", "Rank: Explorer"), texts(scenes.endScene));
		// The first run beats an empty record, so the badge shows.
		assertTrue(newRecordBadge().h());
		assertTrue(resources().menuMusic.i());
	}

	@Test
	public void theEndScreensPlayClearsTheLastRunAndMenuAndBackReturnToTheMenu() {
		crash();
		assertFalse(items(Obstacle.class).isEmpty());
		tap(340, 160);
		assertSame(scenes.gameScene, scenes.getCurrentScene());
		// Play from the end scene must leave no obstacle, enemy or coin of the last run in view.
		assertEquals(0, items(Obstacle.class).size() + items(Enemy.class).size() + items(Coin.class).size());
		// back returns to the menu so the next crash starts from there.
		back();

		crash();
		// On the end scene (140, 160) leads to the menu.
		tap(140, 160);
		assertSame(scenes.menuScene, scenes.getCurrentScene());

		crash();
		back();
		assertSame(scenes.menuScene, scenes.getCurrentScene());
	}

	@Test
	public void bonusAndShieldItemsSwitchTheModeWhenTheyReachThePlayer() {
		startRun();
		// The bot heads for shield and bonus items, so this mode is reached.
		playUntil(() -> GameManager.gameMode == GameManager.GameMode.SHIELD_MODE);
		idle(500);
		Player player = scenes.gameScene.player;
		assertTrue(player.shieldSprite.h());
		assertTrue(scenes.gameScene.bonusTrack.h());
		// standing still a while, what comes down the lane passes through the shield
		boolean hit = false;
		for (int i = 0; i < 80; i++) {
			idle(50);
			// An obstacle counts as reaching the player when its m() matches within 1 and its n()
			// within 60.
			hit |= items(Obstacle.class).stream().anyMatch(obstacle -> Math.abs(obstacle.m() - player.m()) < 1
					&& Math.abs(obstacle.n() - player.n()) < 60);
		}
		assertTrue(hit);
		// Still in the game scene, so that contact did not end the run.
		assertSame(scenes.gameScene, scenes.getCurrentScene());
		playUntil(() -> GameManager.gameMode != GameManager.GameMode.SHIELD_MODE);
		assertFalse(player.shieldSprite.h());

		playUntil(() -> GameManager.gameMode == GameManager.GameMode.BONUS_MODE);
		int coins = game.getCoinsCollected();
		play(1000);
		assertTrue(scenes.gameScene.bonusTrack.h());
		assertTrue(items(Obstacle.class).isEmpty());
		playUntil(() -> GameManager.gameMode != GameManager.GameMode.BONUS_MODE);
		// Bonus mode must bring more than three coins beyond those held when it began, then end in
		// NORMAL_MODE.
		assertTrue(game.getCoinsCollected() > coins + 3);
		assertEquals(GameManager.GameMode.NORMAL_MODE, GameManager.gameMode);
		assertFalse(scenes.gameScene.bonusTrack.h());
	}

	@Test
	public void onceTheWavesEnemiesHavePassedTheNextWaveStarts() {
		startRun();
		// The state leaves GAME_STARTED once the wave's enemies have passed; 20 ms later it reads
		// GAME_GETREADY with the wave still 1.
		playUntil(() -> GameManager.gameState != GameManager.GameState.GAME_STARTED);
		idle(20);
		assertEquals(GameManager.GameState.GAME_GETREADY, GameManager.gameState);
		assertEquals(1, game.getWave());
		assertTrue(scenes.gameScene.waveCompletedText.h());
		int distance = game.getDistance();
		play(2600);
		assertEquals(2, game.getWave());
		assertEquals("Wave 2", scenes.gameScene.waveText.toString());
		// Between waves the distance does not grow: 2600 ms later it is unchanged, though the wave
		// is already 2.
		assertEquals(distance, game.getDistance());
		play(2600);
		// Another 2600 ms starts wave 2 with enemies still to come.
		assertEquals(GameManager.GameState.GAME_STARTED, GameManager.gameState);
		assertTrue(game.hasWaveRemaining());
	}
}
