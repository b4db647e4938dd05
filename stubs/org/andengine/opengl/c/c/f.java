package org.andengine.opengl.c.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Tiled region. */
public class f extends c {
	public f(float width, float height, int columns, int rows) {
		super(width, height, columns, rows);
	}

	/** A copy. */
	public f k() { return new f(width, height, columns, rows); }
}
