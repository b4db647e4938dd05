package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Font factory: opens the font file from the assets. */
public final class b {
	private static String folder = "";

	public static void a(String assetFolder) { folder = assetFolder; }

	public static a_2 a(c manager, org.andengine.opengl.c.a_2 texture, AssetManager assets, String name, float size, boolean antialias, int colour) {
		// Only checks that the asset opens, while AndEngine's FontFactory builds a typeface from
		// it.
		try {
			assets.open(folder + name).close();
		} catch (IOException e) {
			throw new IllegalArgumentException(folder + name, e);
		}
		return new a_2();
	}
}
