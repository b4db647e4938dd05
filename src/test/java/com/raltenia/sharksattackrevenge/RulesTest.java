/*
 * Calls GameManager's rule methods directly after reset, with no touches, and reads the results
 * from return values, the game scene's items, the end scene's texts and the saved preferences.
 * nextSpawn is driven by a Random whose nextBoolean always gives one answer, so the choice between
 * ENEMY and ENEMY1 is fixed. The helpers record sixteen spawn calls, count the ticks until an item
 * drops, and count the wave progress steps until hasWaveRemaining turns false.
 */
package com.raltenia.sharksattackrevenge;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/** The rules that the jobs rest on: spawns, patterns, counters, waves, score, record and rank. */
public class RulesTest extends GameTestBase {

	@Test
	public void nextSpawnEmitsEveryFourthCallAndForcesTheOtherKindAfterThree() {
		game.reset();
		GameManager.random = always(true);
		// The first ENEMY takes the player's lane 1 and later ones step up and wrap: 1, 2, 0;
		// after three of one kind, the fourth is ENEMY1.
		assertEquals(Arrays.asList("ENEMY@1", "ENEMY@2", "ENEMY@0", "ENEMY1@1"), spawns(1, 1));
		assertTrue(game.consumeEnemyFlag());
		// true once, then false: reading clears the flag.
		assertFalse(game.consumeEnemyFlag());

		game.reset();
		GameManager.random = always(false);
		// the first of a streak takes the player's lane; the steps wrap around 0..2
		assertEquals(Arrays.asList("ENEMY1@0", "ENEMY1@2", "ENEMY1@1", "ENEMY@2"), spawns(0, 2));
	}

	@Test
	public void nextPatternCyclesThroughThirtyTwoPhases() {
		game.reset();
		StringBuilder lanes = new StringBuilder();
		for (int phase = 1; phase <= 33; phase++)
			lanes.append(game.nextPattern() == 1 ? (char) ('0' + game.lane) : 'x');
		// Phases 1-6 give lane 1, 7-12 lane 2, 13-18 lane 0, 19-24 lane 1, 25-32 no lane, and
		// phase 33 starts over at lane 1.
		assertEquals("111111222222000000111111xxxxxxxx1", lanes.toString());
	}

	@Test
	public void ticksBringAShieldEveryHundredAndABonusEveryTwoHundredFiftyNormalTicks() {
		game.reset();
		assertEquals(100, ticksToItem(2));
		// no counting while the item is on its way
		game.tick();
		// A tick right after the drop finds IDLE_MODE, not NORMAL_MODE.
		assertEquals(GameManager.GameMode.IDLE_MODE, GameManager.gameMode);
		assertEquals(100, ticksToItem(2));
		// 200 normal ticks have passed, so the bonus comes 50 later, at 250.
		assertEquals(50, ticksToItem(1));
		// the bonus tick did not count toward the next shield
		assertEquals(51, ticksToItem(2));
		// Every tick adds 1, the idle one too: 100 + 1 + 100 + 50 + 51 = 302.
		assertEquals(302, game.getDistance());
	}

	@Test
	public void waveCountsGrowByFifteenAndProgressResyncsToTheClearedCount() {
		game.reset();
		// Wave 1 holds 20 enemies.
		assertEquals(20, advanceUntilDone());
		for (int left = 19; left >= 0; left--)
			assertEquals(left, game.decrementRemaining());
		// decrementRemaining returns what is left, 19 down to 0, and stays at 0.
		assertEquals(0, game.decrementRemaining());

		game.nextWave();
		assertEquals(2, game.getWave());
		for (int cleared = 0; cleared < 10; cleared++)
			game.decrementRemaining();
		game.resetWaveProgress();
		// Wave 2 holds 20 + 15 = 35; with 10 cleared, the resync leaves 25 steps.
		assertEquals(25, advanceUntilDone());
	}

	@Test
	public void onlyAStrictlyHigherScoreIsSavedAsTheRecord() {
		SharedPreferences saved = activity.getSharedPreferences("GameManager", 0);
		// Saved record: score 16, distance 7.
		saved.edit().putInt("score", 16).putInt("distcount", 7).commit();
		game.reset();
		for (int tick = 0; tick < 10; tick++)
			game.tick();
		for (int coin = 0; coin < 3; coin++)
			game.addCoin();
		// 10 ticks plus 3 coins at 2 each: 10 + 3 * 2 = 16, equal to the record, so nothing is
		// saved.
		assertEquals(16, game.getScore());
		scenes.endScene.updateResults();
		assertFalse(newRecordBadge().h());
		assertEquals(7, saved.getInt("distcount", 0));

		game.addCoin();
		scenes.endScene.updateResults();
		assertTrue(newRecordBadge().h());
		// A fourth coin makes 18 > 16, and score, distance and coins are saved together.
		assertEquals(18, saved.getInt("score", 0));
		assertEquals(10, saved.getInt("distcount", 0));
		assertEquals(4, saved.getInt("coincount", 0));
	}

	@Test
	public void theRankComesFromTheEnemiesShot() {
		game.reset();
		// The pairs 4/5, 14/15 and 229/230 pin three thresholds exactly: Trainee from 5, Shooter
		// from 15, Conqueror from 230.
		int[] shot = { 4, 5, 14, 15, 30, 50, 80, 120, 170, 229, 230, 300 };
		String[] rank = { "Explorer", "Trainee", "Trainee", "Shooter", "Knight", "Captain", "Veteran", "Chief",
				"Terminator", "Terminator", "Conqueror", "King" };
		for (int i = 0; i < shot.length; i++) {
			game.coinCount = shot[i];
			scenes.endScene.updateResults();
			// Index 6 is the rank text, after three labels and three values.
			assertEquals("Rank: " + rank[i], texts(scenes.endScene).get(6));
		}
	}

	private static Random always(boolean value) {
		// Only nextBoolean is fixed; other calls draw from an unseeded Random.
		return new Random() {
			@Override
			public boolean nextBoolean() {
				return value;
			}
		};
	}

	/** Sixteen spawn calls, the player in one lane for twelve and another for the last four. */
	private List<String> spawns(int lane, int laterLane) {
		List<String> spawns = new ArrayList<>();
		for (int call = 0; call < 16; call++) {
			GameManager.ItemType item = game.nextSpawn(call < 12 ? lane : laterLane);
			// Only every fourth call (3, 7, 11, 15) emits; the others give NONE.
			assertEquals(call % 4 == 3, item != GameManager.ItemType.NONE);
			if (item != GameManager.ItemType.NONE)
				spawns.add(item + "@" + game.lane);
		}
		return spawns;
	}

	/** From normal mode, ticks until an item is dropped, checks its kind and returns the ticks. */
	private int ticksToItem(int tag) {
		int ticks = 0;
		// Counts visible Coin children of that tag before forcing NORMAL_MODE, then needs exactly
		// one more after.
		long before = items(tag);
		GameManager.gameMode = GameManager.GameMode.NORMAL_MODE;
		while (GameManager.gameMode == GameManager.GameMode.NORMAL_MODE) {
			game.tick();
			ticks++;
		}
		assertEquals(before + 1, items(tag));
		return ticks;
	}

	private long items(int tag) {
		return items(Coin.class).stream().filter(item -> item.k() == tag).count();
	}

	private int advanceUntilDone() {
		int enemies = 0;
		// Counts advanceWaveProgress calls until no enemy of the wave is left to spawn.
		while (game.hasWaveRemaining()) {
			game.advanceWaveProgress();
			enemies++;
		}
		return enemies;
	}
}
