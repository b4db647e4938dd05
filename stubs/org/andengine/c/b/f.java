package org.andengine.c.b;

/**
 * Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Entity modifier: runs on its entity for its time and tells its
 * listener when it starts and when it finishes, through the listener's untyped methods.
 */
public abstract class f implements org.andengine.f.g.f<org.andengine.c.b_2> {

	/** Listener: a finished, b started. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public interface a {
		void a(org.andengine.f.g.f<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item);

		void b(org.andengine.f.g.f<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item);

		default void a(org.andengine.f.g.f modifier, Object item) { a(modifier, (org.andengine.c.b_2) item); }

		default void b(org.andengine.f.g.f modifier, Object item) { b(modifier, (org.andengine.c.b_2) item); }
	}

	private final a listener;
	private boolean started, finished;

	protected f(a listener) { this.listener = listener; }

	/** Runs for at most the given seconds on the entity; returns the seconds it used. */
	@SuppressWarnings("rawtypes")
	public final float step(float seconds, org.andengine.c.a_2 entity) {
		if (finished)
			return 0;
		if (!started) {
			started = true;
			if (listener != null)
				listener.b((org.andengine.f.g.f) this, (Object) entity);
		}
		float used = run(seconds, entity);
		if (done()) {
			finished = true;
			if (listener != null)
				listener.a((org.andengine.f.g.f) this, (Object) entity);
		}
		return used;
	}

	public boolean finished() { return finished; }

	/** Back to its start. */
	public void reset() {
		started = finished = false;
		restart();
	}

	protected abstract float run(float seconds, org.andengine.c.a_2 entity);

	protected abstract boolean done();

	protected abstract void restart();
}
