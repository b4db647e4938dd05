package org.andengine.b.c.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Resolution policy. */
public class c {
	public c(float width, float height) { }
}
