package org.andengine.b.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Camera: the scene units that the view shows. */
public class a_2 {
	public final float width;
	public final float height;

	/**
	 * x and y are dropped, unlike AndEngine's Camera.
	 */
	public a_2(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
	}
}
