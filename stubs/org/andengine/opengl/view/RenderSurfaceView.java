package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the game's 2D engine, which can't be had here; it draws nothing. The game view: passes its touches to the engine. */
public class RenderSurfaceView extends View {
	/**
	 * Unlike AndEngine's RenderSurfaceView, a GLSurfaceView that renders through the engine, this
	 * one keeps the engine only to pass it touches.
	 */
	private org.andengine.b.a_2 engine;

	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Joins the engine and the activity's view. */
	public void a(org.andengine.b.a_2 engine, Context activity) { this.engine = engine; }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return engine != null && engine.touch(event, getWidth(), getHeight());
	}
}
