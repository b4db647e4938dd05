package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile ads library, which can't be had here; no network, no ads shown. Setup. */
public final class h {
	/** Sets the library up for an app id; there is nothing to reach. */
	public static void a(Context context, String appId) { }
}
