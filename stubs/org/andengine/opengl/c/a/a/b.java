package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Region factory: a region is the size of its image in the assets. */
public final class b {
	private static String folder = "";

	public static void a(String assetFolder) { folder = assetFolder; }

	public static org.andengine.opengl.c.c.b a(c atlas, Context context, String name) { return read(context, name); }

	public static org.andengine.opengl.c.c.f a(c atlas, Context context, String name, int columns, int rows) {
		org.andengine.opengl.c.c.b image = read(context, name);
		return new org.andengine.opengl.c.c.f(image.width, image.height, columns, rows);
	}

	/**
	 * The atlas, x and y are ignored here, while AndEngine's factory places the image in that
	 * atlas at that point.
	 */
	public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String name, int x, int y) { return read(context, name); }

	public static org.andengine.opengl.c.c.f a(a_2 atlas, Context context, String name, int x, int y, int columns, int rows) {
		return a((c) null, context, name, columns, rows);
	}

	private static org.andengine.opengl.c.c.b read(Context context, String name) {
		BitmapFactory.Options image = new BitmapFactory.Options();
		image.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(folder + name)) {
			BitmapFactory.decodeStream(in, null, image);
		} catch (IOException e) {
			throw new IllegalArgumentException(folder + name, e);
		}
		return new org.andengine.opengl.c.c.b(image.outWidth, image.outHeight);
	}
}
