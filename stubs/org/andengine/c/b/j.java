package org.andengine.c.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Parallel: its modifiers run together. */
public class j extends f {
	private final f[] parts;

	public j(f... parts) {
		super(null);
		this.parts = parts;
	}

	@Override
	protected float run(float seconds, org.andengine.c.a_2 entity) {
		float used = 0;
		for (f part : parts)
			used = Math.max(used, part.step(seconds, entity));
		return used;
	}

	@Override
	protected boolean done() {
		for (f part : parts)
			if (!part.finished())
				return false;
		return true;
	}

	@Override
	protected void restart() {
		for (f part : parts)
			part.reset();
	}
}
