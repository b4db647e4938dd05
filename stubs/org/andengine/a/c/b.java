package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Sound factory: opens the file from the assets. */
public final class b {
	private static String folder = "";

	public static void a(String assetFolder) { folder = assetFolder; }

	public static a_2 a(c manager, Context context, String name) throws IOException {
		// Only checks the asset opens; AndEngine would load the sound.
		context.getAssets().open(folder + name).close();
		return new a_2();
	}
}
