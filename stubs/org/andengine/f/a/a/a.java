package org.andengine.f.a.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Horizontal alignment. */
public enum a {
	CENTER, RIGHT
}
