package org.andengine.opengl.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Texture options. */
public final class f {
	public static final f b = new f(), f = new f();
}
