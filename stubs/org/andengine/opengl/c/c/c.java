package org.andengine.opengl.c.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Tiled region type: an image cut into columns and rows of tiles. */
public abstract class c extends b {
	public final int columns, rows;

	protected c(float width, float height, int columns, int rows) {
		super(width, height);
		this.columns = columns;
		this.rows = rows;
	}
}
