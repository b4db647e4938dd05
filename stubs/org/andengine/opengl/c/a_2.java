package org.andengine.opengl.c;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Texture type. */
public interface a_2 {
}
