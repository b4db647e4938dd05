package org.andengine.c.d;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Touch area: gets a touch inside its box, in its own units. */
public interface d {
	boolean a(org.andengine.d.b.a_2 event, float localX, float localY);
}
