package com.google.android.gms.ads;

/** Stand-in for the mobile ads library, which can't be had here; no network, no ads shown. Ad listener. */
public abstract class a_2 {
	/** Loaded. */
	public void a() { }

	/** Failed. */
	public void a(int errorCode) { }

	/** Closed. */
	public void c() { }
}
