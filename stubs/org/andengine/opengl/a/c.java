package org.andengine.opengl.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Font manager. */
public class c {
}
