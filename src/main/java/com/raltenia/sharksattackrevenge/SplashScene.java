/*
 * Shows a background image built from splashRegion and a loadingSprite built from loadingRegion,
 * calling a(120L) on the sprite before adding it. onSceneSwitch calls v() and H() first on the
 * sprite and then on the scene itself; SceneManager calls it after the splash textures are
 * released. The back handling matches MenuScene.
 */
package com.raltenia.sharksattackrevenge;

import org.andengine.c.f.a_2;

public class SplashScene extends BaseScene
{
	public a_2 loadingSprite;

	@Override
	public void initScene() 
	{
       a(new org.andengine.c.d.a.f(
    		   new org.andengine.c.f.d(240, 400,
    				   resources.splashRegion,
    				   vertexBufferObjectManager)));
       
       this.loadingSprite = new a_2(240, 100,
    		   resources.loadingRegion,
    		   vertexBufferObjectManager);
       
       this.loadingSprite.a(120L);
       this.b(loadingSprite);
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
		
		System.exit(0);
	}

	public void onSceneSwitch()
	{
		this.loadingSprite.v();
		this.loadingSprite.H();
		
		this.v();
		this.H();
	}
}
