package org.andengine.opengl.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Texture manager. */
public class b {
	/** Load: there is no graphics memory to fill. */
	public void a(a_2 texture) { }
}
