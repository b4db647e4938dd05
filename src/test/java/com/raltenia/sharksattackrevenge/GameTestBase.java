/*
 * Drives the real MainActivity under Robolectric with a seeded random, touches converted from
 * scene units to view pixels, the back key, and the main looper advanced by idle. The helpers
 * build on each other: tap and swipe on touch, startRun on tap, crash and playUntil on startRun
 * and play, and play on a small bot that reads the game scene's children every 50 ms. startGame
 * runs before every test and leaves the menu showing. The SceneManager and GameManager singletons
 * it keeps are the same objects the game code uses.
 */
package com.raltenia.sharksattackrevenge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Runs MainActivity as a player does: touches on the game view, the back key, time moving on. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected SceneManager scenes;
	protected GameManager game;

	@Before
	public void startGame() {
		// seeded, so that every run plays out the same
		GameManager.random = new Random(7);
		// The random is replaced before the activity is built, so the game draws from the seeded
		// one from the start.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// 3100 ms lets the splash give way to the menu; a test that needs the splash builds its
		// own activity and idles less.
		idle(3100);
		scenes = SceneManager.getInstance();
		game = GameManager.getInstance();
	}

	protected void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A touch at a point in scene units (480 x 800, y up). */
	protected void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.SurfaceViewId);
		long now = SystemClock.uptimeMillis();
		// Maps scene units, y up from the bottom, to view pixels, y down: on an 800-pixel-high
		// view, scene y 150 becomes pixel 650.
		MotionEvent event = MotionEvent.obtain(now, now, action,
				x * view.getWidth() / 480f, (800 - y) * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Each tap also advances the looper 20 ms, so taps in a row are 20 ms apart in game time.
		idle(20);
	}

	/**
	 * A swipe low on the screen, one lane to the right (1) or left (-1), and the time the player
	 * takes to turn, after which its move ends.
	 */
	protected void swipe(int direction) {
		// Starts at y 150, low on the screen, and moves 40 units sideways; the move and the up
		// carry the same point.
		touch(MotionEvent.ACTION_DOWN, 240, 150);
		touch(MotionEvent.ACTION_MOVE, 240 + 40 * direction, 150);
		touch(MotionEvent.ACTION_UP, 240 + 40 * direction, 150);
		idle(250);
	}

	protected void back() {
		// Calls onKeyDown directly rather than dispatching the key through the view.
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
				new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
	}

	/** From the menu: Play, a touch to start, and the wave banner. */
	protected void startRun() {
		// Play sits at (340, 160) on the menu; the second tap, at the point swipes start from,
		// starts the run.
		tap(340, 160);
		tap(240, 150);
		// 2600 ms covers the wave banner: MenuAndSceneTest sees GAME_STARTED 2600 ms after that
		// touch.
		idle(2600);
	}

	/** Plays on until the condition holds, for at most 90 s of game time. */
	protected void playUntil(java.util.function.BooleanSupplier condition) {
		// ms counts only the 50 ms asked of play each round, 1800 rounds in all; taps and swipes
		// inside play idle more, so real game time can pass 90 s.
		for (int ms = 0; !condition.getAsBoolean(); ms += 50) {
			org.junit.Assert.assertTrue("still waiting after 90 s", ms < 90000);
			play(50);
		}
	}

	/** From the menu or the end screen: a run in which the player stands still until it crashes. */
	protected void crash() {
		startRun();
		// Waits at most 100 idles of 50 ms, 5 s in all, for the scene to leave SCENE_GAME; if it
		// doesn't, the loop just ends.
		for (int i = 0; i < 100 && scenes.getSceneType() == SceneManager.SceneType.SCENE_GAME; i++)
			idle(50);
	}

	/** The visible items of the game scene of that type. */
	protected <T> java.util.List<T> items(Class<T> type) {
		java.util.List<T> items = new java.util.ArrayList<>();
		// Walks only the direct children of the game scene, by index.
		for (int i = 0; i < scenes.gameScene.u(); i++)
			if (type.isInstance(scenes.gameScene.c(i)) && scenes.gameScene.c(i).h())
				items.add(type.cast(scenes.gameScene.c(i)));
		return items;
	}

	/** The texts that a scene shows, in order. */
	protected java.util.List<String> texts(org.andengine.c.d.e scene) {
		java.util.List<String> texts = new java.util.ArrayList<>();
		// Keeps only b_2 children, in child order, and takes toString as their text.
		for (int i = 0; i < scene.u(); i++)
			if (scene.c(i) instanceof org.andengine.c.g.b_2)
				texts.add(scene.c(i).toString());
		return texts;
	}

	protected org.andengine.c.a_2 newRecordBadge() {
		// the end scene's children: three labels, three values, the badge
		return scenes.endScene.c(6);
	}

	protected ResourceManager resources() {
		return ResourceManager.getInstance();
	}

	/**
	 * Plays on as a careful player: shoots the enemies coming down, steps aside from the rest, and
	 * heads for a bonus or shield item when the way is clear.
	 */
	protected void play(long ms) {
		// Each 50 ms round ends in at most one action: a shot (with a reload first if empty), one
		// swipe, or nothing.
		for (long t = 0; t < ms; t += 50) {
			idle(50);
			Player player = scenes.gameScene.player;
			// the lowest harmful item still above the player's feet, in each lane
			float[] nearest = { 9999, 9999, 9999 };
			Enemy target = null;
			// wanted starts as the player's lane and becomes the lane of a Coin with a non-zero
			// k() above the player; the last such child found wins.
			int wanted = player.lane;
			for (int i = 0; i < scenes.gameScene.u(); i++) {
				org.andengine.c.a_2 item = scenes.gameScene.c(i);
				// (item.m() - 140) / 100 maps 140, 240 and 340 to lanes 0, 1 and 2.
				int lane = Math.round((item.m() - 140) / 100);
				// An Enemy counts as harmful only while collectable is true, so a shot one is
				// ignored.
				boolean harmful = item instanceof Obstacle || item instanceof Enemy && ((Enemy) item).collectable;
				if (harmful && item.h() && item.n() > player.n() - 70) {
					nearest[lane] = Math.min(nearest[lane], item.n());
					// Only enemies with n() above 330 are shot at, the lowest of them first; the
					// tap aims 10 below it.
					if (item instanceof Enemy && item.n() > 330 && (target == null || item.n() < target.n()))
						target = (Enemy) item;
				} else if (item instanceof Coin && item.k() != 0 && item.h() && item.n() > player.n())
					wanted = lane;
			}
			int lane = player.lane;
			if (target != null) {
				// An empty shooter is refilled first; (430, 279) is the point the tests tap to
				// reload.
				if (scenes.gameScene.shooter.remaining == 0)
					tap(430, 279);
				tap(target.m(), target.n() - 10);
				// continue skips the lane choice, so the bot never swipes in a round it shoots.
				continue;
			}
			int best = lane;
			for (int side = lane - 1; side <= lane + 1; side += 2) {
				// A side lane is usable only within 0..2 and with its nearest harmful item more
				// than 130 above the player's n().
				boolean safe = side >= 0 && side <= 2 && nearest[side] > player.n() + 130;
				// With danger within 450 in its own lane, the bot takes the side whose nearest
				// item is farther; else it steps toward wanted only. Example: player in lane 1 at
				// n() 150, an obstacle at 400 in lane 1, lanes 0 and 2 at 9999: lane 0 is taken,
				// and lane 2 then loses since 9999 is not above 9999.
				if (safe && (nearest[lane] < player.n() + 450 ? nearest[side] > nearest[best] : side - lane == Integer.signum(wanted - lane)))
					best = side;
			}
			if (best != lane)
				swipe(best - lane);
		}
	}
}
