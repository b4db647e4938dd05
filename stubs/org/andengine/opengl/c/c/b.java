package org.andengine.opengl.c.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Texture region: the size of its image. */
public class b {
	public final float width, height;

	public b(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
