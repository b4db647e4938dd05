package org.andengine.b.b.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Physics handler: moves its entity at a y velocity, units per second. */
public class a {
	private final org.andengine.c.a_2 entity;
	private float velocityY;

	public a(org.andengine.c.a_2 entity) { this.entity = entity; }

	public void b(float velocityY) { this.velocityY = velocityY; }

	public void update(float seconds) { entity.b(entity.m(), entity.n() + velocityY * seconds); }
}
