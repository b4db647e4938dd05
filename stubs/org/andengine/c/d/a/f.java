package org.andengine.c.d.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Sprite background. */
public class f {
	public f(org.andengine.c.f.d sprite) { }
}
