package org.andengine.opengl.d;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Vertex buffer manager. */
public class e {
}
