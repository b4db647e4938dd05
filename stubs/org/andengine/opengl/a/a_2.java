package org.andengine.opengl.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Font. */
public class a_2 {
	/** Load: there is no glyph texture to fill. */
	public void d() { }
}
