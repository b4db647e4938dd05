package org.andengine.c.d.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Parallax background that scrolls by itself; only drawing shows it. */
public class a extends e {
	public a(float red, float green, float blue, float perSecond) { }

	/** Adds a layer. */
	public void a(e.a layer) { }

	/** Changes the speed. */
	public void b(float perSecond) { }
}
