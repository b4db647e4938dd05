package org.andengine.a.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Sound effect. */
public class a_2 {
	/** Play: there is no audio device here. */
	public void d() { }
}
