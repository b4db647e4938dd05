package org.andengine.b.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Screen orientation. */
public enum f {
	PORTRAIT_SENSOR
}
