package org.andengine.c.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Rectangle. */
public class a_2 extends org.andengine.c.a_2 {
	public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e buffers) {
		super(x, y, width, height);
	}
}
