package org.andengine.c.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Scale, which only shows when drawn: it lasts its time. */
public class l extends b {
	public l(float duration, float from, float to) {
		// The from and to values are ignored here, while AndEngine's ScaleModifier scales between
		// them.
		super(duration);
	}
}
