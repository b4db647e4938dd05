/*
 * Build never throws here, while AndEngine's buildable atlas throws its builder exception when the
 * regions do not fit.
 */
package org.andengine.opengl.c.a.a;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Texture atlas that packs its regions when built. */
public class c implements org.andengine.opengl.c.a_2 {
	public c(org.andengine.opengl.c.b manager, int width, int height, org.andengine.opengl.c.f options) { }

	/** Build: regions keep their image sizes, and nothing is packed. */
	public void a(org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.b.a { }

	/** Load: there is no graphics memory to fill. */
	public void f() { }
}
