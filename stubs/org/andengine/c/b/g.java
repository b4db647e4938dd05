package org.andengine.c.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Loop forever. */
public class g extends f {
	private final f body;

	public g(f body) {
		super(null);
		this.body = body;
	}

	@Override
	protected float run(float seconds, org.andengine.c.a_2 entity) {
		float left = seconds;
		while (true) {
			if (body.finished())
				body.reset();
			float used = body.step(left, entity);
			left -= used;
			if (!body.finished() || used == 0 || left <= 0)
				return seconds;
		}
	}

	@Override
	protected boolean done() { return false; }

	@Override
	protected void restart() { body.reset(); }
}
