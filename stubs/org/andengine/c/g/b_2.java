package org.andengine.c.g;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Text: keeps its string, which toString gives. */
public class b_2 extends org.andengine.c.a_2 {
	private String text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, String text, org.andengine.opengl.d.e buffers) {
		// Sized 0 by 0 here, while AndEngine sizes a text from its font.
		super(x, y, 0, 0);
		this.text = text;
	}

	public void a(String text) { this.text = text; }

	/** Alignment, which only shows when drawn. */
	public void a(org.andengine.f.a.a.a align) { }

	@Override
	public String toString() { return text; }
}
