package org.andengine.opengl.c.a.b.a.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. The atlas builder's exception. */
public class a extends Exception {
}
