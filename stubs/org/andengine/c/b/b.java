package org.andengine.c.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Delay, and the base of the modifiers that last a set time. */
public class b extends f {
	private final float duration;
	private float elapsed;

	public b(float duration) { this(duration, null); }

	public b(float duration, f.a listener) {
		super(listener);
		this.duration = duration;
	}

	@Override
	protected float run(float seconds, org.andengine.c.a_2 entity) {
		float used = Math.min(seconds, duration - elapsed);
		elapsed = used < seconds ? duration : elapsed + used;
		apply(entity, duration > 0 ? Math.min(1, elapsed / duration) : 1);
		return used;
	}

	@Override
	protected boolean done() { return elapsed >= duration; }

	@Override
	protected void restart() { elapsed = 0; }

	/** Sets the entity as it stands at this part (0 to 1) of the time. */
	protected void apply(org.andengine.c.a_2 entity, float part) { }
}
