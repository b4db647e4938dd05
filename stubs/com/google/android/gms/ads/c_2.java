package com.google.android.gms.ads;

/** Stand-in for the mobile ads library, which can't be had here; no network, no ads shown. Ad request. */
public class c_2 {

	/** Builder. */
	public static class a {
		public c_2 a() { return new c_2(); }
	}
}
