package org.andengine.c.f;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Sprite: an entity the size of its region, and a touch area. */
public class d extends org.andengine.c.a_2 implements org.andengine.c.d.d {
	public d(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e buffers) {
		super(x, y, region.width, region.height);
	}

	@Override
	public boolean a(org.andengine.d.b.a_2 event, float localX, float localY) { return false; }
}
