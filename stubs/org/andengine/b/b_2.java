package org.andengine.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Engine that ticks at a fixed rate. */
public class b_2 extends a_2 {
	public b_2(org.andengine.b.c.c options, int fps) {
		// Each tick gets the measured elapsed time here, while AndEngine's FixedStepEngine updates
		// in whole fixed steps.
		super(options, fps);
	}
}
