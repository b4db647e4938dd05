package org.andengine.c.f;

import java.util.Arrays;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Animated tiled sprite: steps through its tiles each frame. */
public class a_2 extends e {
	private long[] durations;
	private int first, last;
	private boolean loop, running;
	private long elapsed;

	public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e buffers) {
		super(x, y, region, buffers);
	}

	/** Loops all the tiles, each for the given ms. */
	public void a(long ms) {
		long[] each = new long[tiles];
		Arrays.fill(each, ms);
		a(each, 0, tiles - 1, true);
	}

	public void a(long[] ms, int first, int last, boolean loop) {
		durations = ms;
		this.first = first;
		this.last = last;
		this.loop = loop;
		running = true;
		elapsed = 0;
		tile = first;
	}

	/** Stops. */
	public void b() { running = false; }

	/** Stops on a tile. */
	public void d(int tile) {
		running = false;
		this.tile = tile;
	}

	@Override
	protected void b(float seconds) {
		if (running) {
			elapsed += Math.round(seconds * 1000);
			while (running && durations[tile - first] > 0 && elapsed >= durations[tile - first]) {
				elapsed -= durations[tile - first];
				if (tile < last)
					tile++;
				else if (loop)
					tile = first;
				else
					running = false;
			}
		}
		super.b(seconds);
	}
}
