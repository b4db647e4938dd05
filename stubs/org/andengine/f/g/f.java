package org.andengine.f.g;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Modifier type. */
public interface f<T> {
}
