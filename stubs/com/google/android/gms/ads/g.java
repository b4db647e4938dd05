package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the mobile ads library, which can't be had here; no network, no ads shown. Interstitial: a load is answered later on the main looper with a test ad. */
public class g {
	private final Handler answers = new Handler(Looper.getMainLooper());
	private a_2 listener;
	private boolean loaded;

	public g(Context context) { }

	/** Unit id. */
	public void a(String unitId) { }

	/** Load. */
	public void a(c_2 request) {
		// Always succeeds a looper turn later; the real load can fail.
		answers.post(() -> {
			loaded = true;
			if (listener != null)
				listener.a();
		});
	}

	public void a(a_2 listener) { this.listener = listener; }

	/** Loaded? */
	public boolean a() { return loaded; }

	/** Show: the ad is used up, and closed at once. */
	public void b() {
		loaded = false;
		if (listener != null)
			listener.c();
	}
}
