package org.andengine.c.b;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Move x, and the base of move y. */
public class h extends b {
	private final float from, to;
	private final org.andengine.f.g.a.b ease;

	public h(float duration, float from, float to) { this(duration, from, to, null, null); }

	public h(float duration, float from, float to, org.andengine.f.g.a.b ease) { this(duration, from, to, ease, null); }

	protected h(float duration, float from, float to, org.andengine.f.g.a.b ease, f.a listener) {
		super(duration, listener);
		this.from = from;
		this.to = to;
		this.ease = ease;
	}

	@Override
	protected void apply(org.andengine.c.a_2 entity, float part) { entity.b(value(part), entity.n()); }

	protected float value(float part) { return from + (to - from) * (ease == null ? part : ease.a(part)); }
}
