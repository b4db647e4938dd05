package org.andengine.a.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Music: keeps whether it plays; no sound is heard. */
public class a_2 {
	/**
	 * Only a flag; AndEngine's Music plays real audio.
	 */
	private boolean playing;

	/** Play. */
	public void d() { playing = true; }

	/** Pause. */
	public void e() { playing = false; }

	/** Stop. */
	public void f() { playing = false; }

	/** Playing? */
	public boolean i() { return playing; }

	/** Seek to ms: there is no track to move in. */
	public void a(int ms) { }

	/** Loop: there is no track to repeat. */
	public void a(boolean loop) { }

	/** Volume: there is no device to set. */
	public void a(float volume) { }
}
