package org.andengine.c.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Alpha, which only shows when drawn: it lasts its time. */
public class a extends b {
	public a(float duration, float from, float to) {
		// The from and to values are ignored here, while AndEngine's AlphaModifier moves alpha
		// between them.
		super(duration);
	}
}
