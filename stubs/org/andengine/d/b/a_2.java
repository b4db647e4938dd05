package org.andengine.d.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Touch event, in scene units. */
public class a_2 {
	private final int action;
	private final float x, y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	/** Action: MotionEvent's codes. */
	public int e() { return action; }

	public float b() { return x; }

	public float c() { return y; }
}
