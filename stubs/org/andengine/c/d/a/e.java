package org.andengine.c.d.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Parallax background. */
public class e {

	/** A layer: a sprite that scrolls at a factor of the background's speed. */
	public static class a {
		public a(float factor, org.andengine.c.f.d sprite) { }
	}
}
