package org.andengine.b.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Engine options. */
public class c {
	public final org.andengine.b.a.a_2 camera;
	public i wakeLock;
	private final b audio = new b();

	public c(boolean fullscreen, f orientation, org.andengine.b.c.a.c policy, org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	public b d() { return audio; }

	public void a(i wakeLock) { this.wakeLock = wakeLock; }
}
