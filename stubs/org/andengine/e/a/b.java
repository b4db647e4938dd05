package org.andengine.e.a;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Activity base: builds the engine and the layout on create; on the
 * first resume creates the resources, the scene and its population; every resume and pause then
 * resumes and pauses the game.
 */
public abstract class b extends android.app.Activity {
	protected org.andengine.b.a_2 b_3;
	protected org.andengine.opengl.view.RenderSurfaceView c_3;
	private final org.andengine.opengl.d.e buffers = new org.andengine.opengl.d.e();
	private org.andengine.b.c.c options;
	private boolean populated;

	/** Engine options. */
	public abstract org.andengine.b.c.c a();

	public abstract org.andengine.b.a_2 a(org.andengine.b.c.c options);

	public abstract void a(org.andengine.e.a_2.a callback);

	public abstract void a(org.andengine.e.a_2.b callback);

	public abstract void a(org.andengine.c.d.e scene, org.andengine.e.a_2.c callback);

	/** Sets the content view. */
	protected abstract void d();

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		options = a();
		b_3 = a(options);
		d();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// These callbacks run here on the first resume, while AndEngine runs them when its render
		// surface is first created.
		if (!populated) {
			populated = true;
			a(() -> a(scene -> {
				b_3.a(scene);
				a(scene, () -> { });
			}));
		}
		b();
	}

	@Override
	protected void onPause() {
		super.onPause();
		c();
	}

	/** Resume game. */
	public void b() {
		if (options.wakeLock == org.andengine.b.c.i.SCREEN_ON)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		b_3.start();
	}

	/** Pause game. */
	public void c() { b_3.stop(); }

	/** The vertex buffer manager. */
	public org.andengine.opengl.d.e q() { return buffers; }

	/** Releases the screen-on lock. */
	public void u() { getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); }
}
