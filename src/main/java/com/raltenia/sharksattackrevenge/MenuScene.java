/*
 * Builds the main menu: initScene creates a background image from resources.menuBackgroundRegion
 * and two image buttons whose touch handlers call activity.showGame or activity.showStats.
 * onBackPressed calls f() on the menu music and on the bubbles sound when each is non-null and its
 * i() returns true, then ends the process.
 */
package com.raltenia.sharksattackrevenge;

import org.andengine.d.b.a_2;

public class MenuScene extends BaseScene
{
	@Override
	public void initScene() 
	{
		a(new org.andengine.c.d.a.f(new org.andengine.c.f.d(240, 400, resources.menuBackgroundRegion, vertexBufferObjectManager)));

		org.andengine.c.f.d playButton = new org.andengine.c.f.d(340, 160, resources.playButtonRegion, vertexBufferObjectManager)
		{
			@Override
			public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Every event returns true, but only event code 0, the touch-down case, opens the
				// game; other codes do nothing here.
				switch (pSceneTouchEvent.e())
				{
					// TOUCH DOWN
					case 0:
						activity.showGame();
						break;
				}
				return true;
			}
		};
		
		b(playButton);
		// Each button is attached and registered as a touch area.
		a(playButton);
		
		playButton.a(new org.andengine.c.b.g(
				new org.andengine.c.b.m(
					new org.andengine.c.b.l(0.5f, 1, 1.1f),
					new org.andengine.c.b.l(0.5f, 1.1f, 1))));

		org.andengine.c.f.d statsButton = new org.andengine.c.f.d(140, 160, resources.statsButtonRegion, vertexBufferObjectManager)
		{
			@Override
			public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				switch (pSceneTouchEvent.e())
				{
					// TOUCH DOWN
					case 0:
						activity.showStats();
						break;
				}
				return true;
			}
		};
		
		b(statsButton);
		a(statsButton);
	}

	@Override
	public void onBackPressed()
	{
		if (ResourceManager.getInstance().menuMusic != null && ResourceManager.getInstance().menuMusic.i())
		{
			ResourceManager.getInstance().menuMusic.f();
		}
		
		if (ResourceManager.getInstance().bubblesSound != null && ResourceManager.getInstance().bubblesSound.i())
		{
			ResourceManager.getInstance().bubblesSound.f();
		}
		
		// System.exit(0) ends the whole process, so no scene switch follows.
		System.exit(0);
	}

	/**
	 * SceneManager calls this each time the menu becomes current; it has no per-visit work.
	 */
	public void onSceneSwitch()
	{
	}
}
