package org.andengine.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Engine: a loop on the main looper that, each tick, runs the
 * registered timers, then updates the current scene; touches reach that scene in camera units.
 */
public class a_2 {
	/**
	 * Ticks run here on the main looper, while AndEngine's engine runs its updates on its own
	 * update thread.
	 */
	private final Handler loop = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private final ArrayList<org.andengine.b.b.c.b> timers = new ArrayList<>();
	private final org.andengine.b.a.a_2 camera;
	private final long period;
	private final org.andengine.opengl.c.b textures = new org.andengine.opengl.c.b();
	private final org.andengine.opengl.a.c fonts = new org.andengine.opengl.a.c();
	private final org.andengine.a.c.c sounds = new org.andengine.a.c.c();
	private final org.andengine.a.b.c music = new org.andengine.a.b.c();
	private org.andengine.c.d.e scene;
	private Vibrator vibrator;
	private boolean running;
	private long last;

	protected a_2(org.andengine.b.c.c options, int fps) {
		camera = options.camera;
		period = 1000 / fps;
	}

	public void a(org.andengine.c.d.e scene) { this.scene = scene; }

	public void a(org.andengine.b.b.c.b timer) { timers.add(timer); }

	public void b(org.andengine.b.b.c.b timer) { timers.remove(timer); }

	public void a(Context context) { vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE); }

	public void b(long ms) {
		// This stub skips the call when no vibrator was enabled, while AndEngine throws an
		// IllegalStateException in that case.
		if (vibrator != null)
			vibrator.vibrate(ms);
	}

	public org.andengine.opengl.c.b h() { return textures; }

	public org.andengine.opengl.a.c i() { return fonts; }

	public org.andengine.a.c.c j() { return sounds; }

	public org.andengine.a.b.c k() { return music; }

	/** Starts the loop (the activity's resume). */
	public void start() {
		if (!running) {
			running = true;
			last = SystemClock.uptimeMillis();
			loop.postDelayed(tick, period);
		}
	}

	/** Stops the loop (the activity's pause). */
	public void stop() {
		running = false;
		loop.removeCallbacks(tick);
	}

	/** Hands a touch on a view of the given size to the current scene, in camera units, y up. */
	public boolean touch(MotionEvent event, int width, int height) {
		if (scene == null || width == 0 || height == 0)
			return false;
		return scene.touch(new org.andengine.d.b.a_2(event.getActionMasked(),
				event.getX() * camera.width / width, camera.height - event.getY() * camera.height / height));
	}

	private void tick() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - last) / 1000f;
		last = now;
		// a timer may unregister itself, or register others, from its callback
		for (org.andengine.b.b.c.b timer : timers.toArray(new org.andengine.b.b.c.b[0]))
			timer.update(seconds);
		if (scene != null)
			scene.update(seconds);
		loop.postDelayed(tick, period);
	}
}
