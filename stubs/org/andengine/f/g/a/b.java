package org.andengine.f.g.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. An ease curve, smooth from 0 to 1. */
public final class b {
	private static final b instance = new b();

	public static b a() { return instance; }

	public float a(float part) { return part * part * (3 - 2 * part); }
}
