package org.andengine.b.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Wake lock option. */
public enum i {
	SCREEN_ON
}
