package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the mobile ads library, which can't be had here; no network, no ads shown. Banner view: keeps its request and whether it is paused. */
public class AdView extends View {
	/**
	 * Load only keeps the request; the real AdView fetches an ad.
	 */
	public c_2 request;
	public boolean paused;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Load. */
	public void a(c_2 request) { this.request = request; }

	/** Resume. */
	public void a() { paused = false; }

	/** Pause. */
	public void b() { paused = true; }
}
