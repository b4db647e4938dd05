package org.andengine.b.b.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Timer callback. */
public interface a {
	void a(b timer);
}
