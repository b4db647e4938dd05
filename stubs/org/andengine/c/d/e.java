package org.andengine.c.d;

import java.util.ArrayList;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Scene: the root entity, with touch areas and a touch listener. */
public class e extends org.andengine.c.a_2 {
	private final ArrayList<d> areas = new ArrayList<>();
	private c listener;

	public e() {
		super(0, 0, 0, 0);
	}

	/** Background: only drawing shows it. */
	public void a(org.andengine.c.d.a.f background) { }

	public void a(org.andengine.c.d.a.e background) { }

	public void a(d area) { areas.add(area); }

	public void a(c listener) { this.listener = listener; }

	/** A touch flag. */
	public void a(boolean flag) { }

	public int u() { return children.size(); }

	public org.andengine.c.a_2 c(int index) { return children.get(index); }

	/** Sorts the children by z-index. */
	public void w() { sortChildren(); }

	/** A touch goes to the areas that hold it, last registered first, then to the listener. */
	public boolean touch(org.andengine.d.b.a_2 event) {
		for (int i = areas.size() - 1; i >= 0; i--) {
			float[] local = ((org.andengine.c.a_2) areas.get(i)).hit(event.b(), event.c());
			if (local != null && areas.get(i).a(event, local[0], local[1]))
				return true;
		}
		return listener != null && listener.a(this, event);
	}
}
