package org.andengine.f.a.f;

import java.util.ArrayList;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Pool: hands out free items, making one when none is free. */
public abstract class a {
	private final ArrayList<Object> free = new ArrayList<>();

	/** Makes n items now. */
	public void a(int n) {
		for (int i = 0; i < n; i++)
			free.add(b());
	}

	/** Takes an item and prepares it. */
	@SuppressWarnings("unchecked")
	public <T> T d() {
		Object item = free.isEmpty() ? b() : free.remove(free.size() - 1);
		a(item);
		return (T) item;
	}

	/** Gives an item back. */
	public void c(Object item) {
		b(item);
		free.add(item);
	}

	/** Makes an item. */
	protected abstract Object b();

	/** Prepares an item that is taken. */
	protected void a(Object item) { }

	/** Puts away an item that is given back. */
	protected void b(Object item) { }
}
