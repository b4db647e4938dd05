package org.andengine.b.b.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Timer: calls back each time its seconds have passed while it is enabled. */
public class b {
	private final float seconds;
	private final a callback;
	private float elapsed;
	private boolean enabled = true;

	public b(float seconds, a callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	public void a(boolean enabled) { this.enabled = enabled; }

	/** Starts the count again. */
	public void k_() { elapsed = 0; }

	public void update(float dt) {
		if (!enabled)
			return;
		elapsed += dt;
		// This stub fires again every period, while AndEngine's two-argument TimerHandler fires
		// once until it is reset.
		if (elapsed >= seconds) {
			elapsed -= seconds;
			callback.a(this);
		}
	}
}
