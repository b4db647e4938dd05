package org.andengine.c.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Clip entity. */
public class a extends org.andengine.c.a_2 {
	public a(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
