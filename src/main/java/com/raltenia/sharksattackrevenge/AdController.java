package com.raltenia.sharksattackrevenge;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;

/**
 * Owns the banner and the single interstitial. requestState makes sure only one interstitial load
 * runs at a time.
 */
public class AdController {
	
	private com.google.android.gms.ads.g interstitialAd;
	public enum RequestState { REQUEST_IDLE, REQUEST_IN_PROGRESS, REQUEST_LOADED };
	public RequestState requestState = RequestState.REQUEST_IDLE;
	private boolean bannerEnabled;
	private boolean interstitialEnabled;
	private int requestsPerInterstitial = 5;
	private int requestCount = 0;
	private int adViewId;
	private String testDeviceId;
	
	private org.andengine.e.a.b activity;

	public AdController(org.andengine.e.a.b activity) {
		this.activity = activity;
	}
	
	public void pauseBanner() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AdView adView = activity.findViewById(adViewId);
				if (adView != null)
					adView.b();
			}
		});
	}

	public void initAds(int adViewId, int bannerId, int interstitialId, String testDeviceId) {
		
		// store parameters
		bannerEnabled = true;
		interstitialEnabled = true;
		this.adViewId = adViewId;
		this.testDeviceId = testDeviceId.isEmpty() ? "YOUR_TEST_DEVICE_ID" : testDeviceId;
		
		// activate mobile ads
		com.google.android.gms.ads.h.a(activity, activity.getString(bannerId));

		// initialize adView for banner
		c_2 adRequest = new c_2.a()
				.a();
		
		// retrieve adView object
		AdView adView = activity.findViewById(adViewId);
		// The banner view must exist in the layout by now. Pause and resume tolerate a missing
		// view, but this call does not.
		adView.a(adRequest);

		interstitialAd = new com.google.android.gms.ads.g(activity);
		interstitialAd.a(activity.getResources().getString(interstitialId));
		requestState = RequestState.REQUEST_IN_PROGRESS;
		adRequest = new c_2.a()
				.a();
		interstitialAd.a(adRequest);
		// The listener drives requestState: a() marks it loaded, a(int) returns it to idle, and
		// c() asks for the next interstitial.
		interstitialAd.a(new com.google.android.gms.ads.a_2() {
			@Override
			public void a() {
				requestState = RequestState.REQUEST_LOADED;
			}

			@Override
			public void a(int errorCode) {
				requestState = RequestState.REQUEST_IDLE;
			}

			@Override
			public void c() {
				requestInterstitial();
			}
		});		
	}
	
	public void resumeBanner() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AdView adView = activity.findViewById(adViewId);
				if (adView != null)
					adView.a();
			}
		});
	}
	
	public void requestInterstitial() {
		// request a new interstitial if the current one is not loaded yet
		if (requestState == RequestState.REQUEST_IDLE) {
			requestState = RequestState.REQUEST_IN_PROGRESS;
			// run this request on the UI thread (this is called from the game thread)
			activity.runOnUiThread(new Runnable() {
				public void run() {
					c_2 adRequest = new c_2.a()
							.a();
					interstitialAd.a(adRequest);
				}
			});
		}
	}
	
	public void showInterstitialIfDue() {
		// increase request count and check if we get to the quota
		requestCount = (requestCount + 1) % requestsPerInterstitial;
		if (requestCount == 0) {
			// run the display on the UI thread since this is called from the game thread
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (interstitialAd.a()) {
						// State is reset first so the next requestInterstitial call passes its
						// IDLE check.
						requestState = RequestState.REQUEST_IDLE;
						interstitialAd.b();
					}
				}
			});
		}
	}
}
