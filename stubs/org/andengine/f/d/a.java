package org.andengine.f.d;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Debug log. */
public final class a {
	public static void a(Throwable error) { android.util.Log.e("Engine", "", error); }
}
