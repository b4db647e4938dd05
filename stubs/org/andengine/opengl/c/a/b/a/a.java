package org.andengine.opengl.c.a.b.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Atlas builder. */
public class a {
	public a(int padding, int spacing, int border) { }
}
