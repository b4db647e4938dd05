package org.andengine.c.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Rotate by, which only shows when drawn: it lasts its time. */
public class k extends b {
	public k(float duration, float degrees) {
		// The degrees are ignored here, while AndEngine's RotationByModifier turns the entity by
		// them.
		super(duration);
	}
}
