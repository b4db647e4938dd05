package org.andengine.c.f;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Tiled sprite: an entity the size of one tile, showing one tile. */
public class e extends org.andengine.c.a_2 {
	final int tiles;
	int tile;

	public e(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e buffers) {
		super(x, y, region.width / region.columns, region.height / region.rows);
		tiles = region.columns * region.rows;
	}

	/** Shows a tile. */
	public void e(int tile) { this.tile = tile; }
}
