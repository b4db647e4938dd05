package org.andengine.opengl.c.a.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Texture atlas with regions at set places. */
public class a_2 implements org.andengine.opengl.c.a_2 {
	public a_2(org.andengine.opengl.c.b manager, int width, int height, org.andengine.opengl.c.f options) { }

	/** Unload: there is no graphics memory to free. */
	public void k() { }
}
