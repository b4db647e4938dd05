/*
 * Holds a magazine of six rounds and shows it as a reload button above a box of bullet sprites,
 * one per round. fire spends the round at the highest index still counted and plays the gunshot
 * sound, or plays the reload sound when none remain. reload and k_ both set remaining back to
 * capacity and pass true to every bullet sprite, so the count and the sprites agree again.
 * Touching the reload button calls reload at once.
 */
package com.raltenia.sharksattackrevenge;

import android.view.MotionEvent;

import org.andengine.c.a_2;

public class AmmoHud extends a_2 {

	public int capacity;
	public int remaining;

	public org.andengine.c.f.d reloadButton;
	public org.andengine.c.f.d ammoBackground;
	private org.andengine.c.f.d[] bullets;

	// ===========================================================
	// Constructor
	// ===========================================================

	public AmmoHud(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		// The size 82 by 240 is fixed here, whatever texture region is passed in.
		super(pX, pY, 82f, 240f);
		
		capacity = 6;
		remaining = capacity;
		
		// reload button
		reloadButton = new org.andengine.c.f.d(41f, 199f, ResourceManager.getInstance().reloadRegion, pVertexBufferObjectManager){
			@Override
			public boolean a(org.andengine.d.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.e()) {
				case MotionEvent.ACTION_DOWN:
					// Only ACTION_DOWN reloads, so a single tap refills once, and returning true
					// claims every touch on the button.
					reload();
					break;
				}
				return true;
			}
		};
		reloadButton.a(new org.andengine.c.b.g(
				new org.andengine.c.b.m(
						new org.andengine.c.b.l(0.5f, 1.0f, 1.1f),
						new org.andengine.c.b.l(0.5f, 1.1f, 1.0f))));
		this.b(reloadButton);

		ammoBackground = new org.andengine.c.f.d(41f, 86f, ResourceManager.getInstance().bulletBoxRegion, pVertexBufferObjectManager);
		this.b(ammoBackground);
		// The array is sized from capacity, which is set just above, and each sprite sits 20 units
		// right of the one before it, so the six sprites run from x 26 to x 126.
		bullets = new org.andengine.c.f.d[capacity];
		for (int i=0; i<capacity; i++) {
			bullets[i] = new org.andengine.c.f.d(26f+20f*i,  35f, ResourceManager.getInstance().bulletRegion, pVertexBufferObjectManager);
			ammoBackground.b(bullets[i]);
		}
		ammoBackground.e(-90f);
	}
	
	public boolean fire() {
		boolean result = false;
		if (this.remaining > 0) {
			ResourceManager.getInstance().gunshotSound.d();
			// The decrement comes first: with 6 remaining, the sprite at index 5 gets false and
			// remaining drops to 5, so rounds are spent from index 5 down to 0.
			bullets[--remaining].b(false);
			result = true;
		} else {
			ResourceManager.getInstance().reloadSound.d();
		}
		return result;
	}
	
	public void reload() {
		ResourceManager.getInstance().reloadSound.d();
		for(int i=0; i<capacity; i++)
			bullets[i].b(true);
		remaining = capacity;
	}
	
	// ===========================================================
	// k_ Method (reload for every restart)
	// ===========================================================

	@Override
	public void k_() {
		// Does the same refill as reload, but with no sound, and applies the same -90 value to the
		// background that the constructor used.
		super.k_();
		ammoBackground.e(-90f);
		for(int i=0; i<capacity; i++)
			bullets[i].b(true);
		remaining = capacity;
	}
}
