package org.andengine.c.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Sequence: its modifiers run one after another. */
public class m extends f {
	private final f[] steps;
	private int at;

	public m(f... steps) { this(null, steps); }

	public m(f.a listener, f... steps) {
		super(listener);
		this.steps = steps;
	}

	@Override
	protected float run(float seconds, org.andengine.c.a_2 entity) {
		float used = 0;
		while (at < steps.length) {
			used += steps[at].step(seconds - used, entity);
			if (!steps[at].finished())
				break;
			at++;
		}
		return used;
	}

	@Override
	protected boolean done() { return at >= steps.length; }

	@Override
	protected void restart() {
		at = 0;
		for (f step : steps)
			step.reset();
	}
}
