package org.andengine.c.d;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Scene touch listener. */
public interface c {
	boolean a(e scene, org.andengine.d.b.a_2 event);
}
