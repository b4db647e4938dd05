package org.andengine.a.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Music manager. */
public class c {
}
