package org.andengine.a.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Sound manager. */
public class c {
}
