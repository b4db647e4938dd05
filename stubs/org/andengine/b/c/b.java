package org.andengine.b.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Audio options. */
public class b {
	/** Sound. */
	public b b(boolean needed) { return this; }

	/** Music. */
	public void a(boolean needed) { }
}
