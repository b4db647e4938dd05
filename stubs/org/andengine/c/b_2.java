package org.andengine.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Entity type. */
public interface b_2 {
	/** Visible? */
	boolean h();

	/** User data. */
	Object G();
}
