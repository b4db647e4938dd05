package org.andengine.c.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Move y. */
public class i extends h {
	public i(float duration, float from, float to, org.andengine.f.g.a.b ease) { super(duration, from, to, ease, null); }

	public i(float duration, float from, float to, f.a listener) { super(duration, from, to, null, listener); }

	@Override
	protected void apply(org.andengine.c.a_2 entity, float part) { entity.b(entity.m(), value(part)); }
}
