package org.andengine.e;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. The activity's three start-up callbacks. */
public final class a_2 {

	/** Resources created. */
	public interface a {
		void a();
	}

	/** Scene created. */
	public interface b {
		void a(org.andengine.c.d.e scene);
	}

	/** Scene populated. */
	public interface c {
		void a();
	}
}
