/*
 * Singleton that holds the engine, activity, camera and vertex buffer manager set by initialize,
 * plus public fields for the texture regions, fonts, sounds and music that scenes read directly.
 * Public load methods group private loaders per scene. Most texture loaders create an atlas, take
 * regions from it by file name, call the atlas's a(...) and f() in a try block, then pass it to
 * engine.h().a(...). A scene must be built only after its load method has run. Each method is
 * synchronized on the single instance.
 */
package com.raltenia.sharksattackrevenge;

import java.io.IOException;

import org.andengine.opengl.c.a.a.a_2;

public class ResourceManager
{
	//---------------------------------------------
	// CLASS VARIABLES
	//---------------------------------------------

	// SINGLETON
	private final static ResourceManager instance = new ResourceManager();
	
	public static ResourceManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Must run before any loader, since every loader reads engine and activity. The four static
	 * a(...) calls take folder prefixes, and the loaders below then pass bare file names.
	 */
	public static void initialize(org.andengine.b.a_2 pEngine, MainActivity pActivity, org.andengine.b.a.a_2 pCamera, org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		ResourceManager.getInstance().engine = pEngine;
		ResourceManager.getInstance().activity = pActivity;
		ResourceManager.getInstance().camera = pCamera;
		ResourceManager.getInstance().vertexBufferObjectManager = pVertexBufferObjectManager;
		
		org.andengine.opengl.c.a.a.b.a("images/");
		org.andengine.opengl.a.b.a("fonts/");
		org.andengine.a.c.b.a("sound/");
		org.andengine.a.b.b.a("sound/");
	}
	
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	public org.andengine.b.a_2 engine;
	public MainActivity activity;
	public org.andengine.b.a.a_2 camera;
	public org.andengine.opengl.d.e vertexBufferObjectManager;
	
	//SPLASH SCENE
	public a_2 splashAtlas;
	public org.andengine.opengl.c.c.b splashRegion;
	public org.andengine.opengl.c.c.f loadingRegion;

	//MENU SCENE RESOURCES
	public org.andengine.opengl.c.a.a.c menuAtlas;
	public org.andengine.opengl.c.c.b menuBackgroundRegion;
	public org.andengine.opengl.c.c.b instructionRegion;
	public org.andengine.opengl.c.c.b playButtonRegion;
	public org.andengine.opengl.c.c.b statsButtonRegion;
	public org.andengine.opengl.c.c.b menuButtonRegion;
	public org.andengine.opengl.c.c.b freeButtonRegion;
	public org.andengine.opengl.c.c.b readyButtonRegion;

	// GAMEPLAY SCENE RESOURCES
	public org.andengine.opengl.c.a.a.c backgroundAtlas;
	public org.andengine.opengl.c.c.b scene1Region;
	public org.andengine.opengl.c.c.b scene2Region;
	public org.andengine.opengl.c.c.b scene3Region;

	public org.andengine.opengl.c.a.a.c spriteAtlas;
	public org.andengine.opengl.c.c.b flareRegion;
	public org.andengine.opengl.c.c.f playerRegion;
	public org.andengine.opengl.c.c.f coinRegion;
	public org.andengine.opengl.c.c.f enemyRegion;
	public org.andengine.opengl.c.c.f obstacleRegion;
	public org.andengine.opengl.c.c.f shieldRegion;
	public org.andengine.opengl.c.c.f progressBarTiledRegion;
	public org.andengine.opengl.c.c.f clockTiledRegion;

	public org.andengine.opengl.c.c.b topBoxRegion;
	public org.andengine.opengl.c.c.b bulletBoxRegion;
	public org.andengine.opengl.c.c.b bulletRegion;
	public org.andengine.opengl.c.c.b reloadRegion;
	public org.andengine.opengl.c.c.b targetRegion;
	
	public org.andengine.opengl.c.a_2 gameFontAtlas;
	public org.andengine.opengl.a.a_2 gameFont;

	public org.andengine.a.c.a_2 coinSound;
	public org.andengine.a.c.a_2 screamSound;
	public org.andengine.a.c.a_2 gunshotSound;
	public org.andengine.a.c.a_2 reloadSound;
	
	/**
	 * Both fields come from the same org.andengine.a.b.b.a loader: menuMusic with the menu
	 * resources and bubblesSound with the game sounds.
	 */
	public org.andengine.a.b.a_2 menuMusic;
	public org.andengine.a.b.a_2 bubblesSound;

	//STATISTIC & END SCENE RESOURCES
	public a_2 statisticAtlas;
	public org.andengine.opengl.c.c.b statisticRegion;
	
	public org.andengine.opengl.c.a_2 statFontAtlas;
	public org.andengine.opengl.a.a_2 statFont;
	
	public org.andengine.opengl.c.a.a.c gameOverAtlas;
	public org.andengine.opengl.c.c.b gameOverBackground;
	public org.andengine.opengl.c.c.b newRecordRegion;
	
	//---------------------------------------------
	// LOADING METHODS FOR SCENES
	//---------------------------------------------
	
	private synchronized void loadMenuTextures()
	{
		//MENU SCENE TEXTURES
		this.menuAtlas = new org.andengine.opengl.c.a.a.c(engine.h(), 1024, 1024, org.andengine.opengl.c.f.b);
		this.menuBackgroundRegion = org.andengine.opengl.c.a.a.b.a(this.menuAtlas, activity, "mainmenu.jpg");
		this.instructionRegion = org.andengine.opengl.c.a.a.b.a(this.menuAtlas, activity, "instruction.png");
		this.playButtonRegion = org.andengine.opengl.c.a.a.b.a(this.menuAtlas, activity, "buttonplay.png");
		this.statsButtonRegion = org.andengine.opengl.c.a.a.b.a(this.menuAtlas, activity, "buttonstats.png");
		this.menuButtonRegion = org.andengine.opengl.c.a.a.b.a(this.menuAtlas, activity, "buttonmenu.png");
		this.freeButtonRegion = org.andengine.opengl.c.a.a.b.a(this.menuAtlas, activity, "buttonfree.png");
		this.readyButtonRegion = org.andengine.opengl.c.a.a.b.a(this.menuAtlas, activity, "buttonready.png");

		try
		{
			// If a(...) throws the caught exception type, the exception goes to
			// org.andengine.f.d.a.a and f() is skipped. The atlas is still handed to
			// engine.h().a(...) below.
			this.menuAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
			this.menuAtlas.f();
		}
		catch (org.andengine.opengl.c.a.b.a.b.a e)
		{
			org.andengine.f.d.a.a(e);
		}
		this.engine.h().a(this.menuAtlas);
	}
	
	private synchronized void loadInstructionTextures()
	{
		
	}

	private synchronized void loadMenuMusic()
	{
		try
		{
			// If this call throws, menuMusic keeps its earlier value, null on the first load,
			// which the null checks in the scenes' back handlers cover. The two a(...) calls run
			// only after a successful load.
			this.menuMusic = org.andengine.a.b.b.a(engine.k(), this.activity, "menu-music.mp3");
			this.menuMusic.a(true);
			this.menuMusic.a(0.5f);
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	private synchronized void loadGameTextures()
	{
		//GAME SCENE BACKGROUND TEXTURES 
		this.backgroundAtlas = new org.andengine.opengl.c.a.a.c(engine.h(), 480, 1400, org.andengine.opengl.c.f.b);
		this.scene1Region = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, activity, "scene1.jpg");
		this.scene2Region = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, activity, "scene2.png");
		this.scene3Region = org.andengine.opengl.c.a.a.b.a(this.backgroundAtlas, activity, "scene3.png");
		
		//GAME SCENE SPRITE TEXTURES 
		this.spriteAtlas = new org.andengine.opengl.c.a.a.c(engine.h(), 800, 1400, org.andengine.opengl.c.f.b);
		this.flareRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "flare.png");
		// Calls with two extra integers return org.andengine.opengl.c.c.f regions, matching the
		// fields they fill; the others return c.c.b regions.
		this.playerRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "player.png", 4, 1);
		this.coinRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "coin.png", 4, 5);
		this.enemyRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "enemy.png", 4, 5);
		this.obstacleRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "obstacle.png", 4, 2);
		this.shieldRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "shield.png", 1, 4);
		this.progressBarTiledRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "progressbar.png", 6, 1);
		this.clockTiledRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "clock.png", 4, 1);
		
		this.topBoxRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "topbox.png");
		this.bulletBoxRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "bulletbox.png");
		this.bulletRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "bullet.png");
		this.reloadRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "reload.png");
		this.targetRegion = org.andengine.opengl.c.a.a.b.a(this.spriteAtlas, activity, "target.png");

		try
		{
			// Both atlases share one try block. If backgroundAtlas's a(...) throws, the
			// spriteAtlas steps are skipped too, yet both atlases are still passed to
			// engine.h().a(...) below.
			this.backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
			this.backgroundAtlas.f();
			
			this.spriteAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
			this.spriteAtlas.f();
		}
		catch (org.andengine.opengl.c.a.b.a.b.a e)
		{
			org.andengine.f.d.a.a(e);
		}
		this.engine.h().a(this.backgroundAtlas);
		this.engine.h().a(this.spriteAtlas);
	}

	private synchronized void loadGameFonts()
	{
		gameFontAtlas = new a_2(engine.h(), 256, 256, org.andengine.opengl.c.f.b);
		// statFont is built by the identical call in loadStatisticFonts, each font with its own
		// atlas, so the two fonts do not share texture space.
		gameFont = org.andengine.opengl.a.b.a(engine.i(), this.gameFontAtlas, activity.getAssets(), "badabb.ttf", 40, true, -1);
		this.gameFont.d();
	}

	private synchronized void loadGameSounds()
	{
		try
		{
			// The loads run in sequence in one try block, so a failure stops the rest: if
			// gunshot.wav throws, reloadSound and bubblesSound are not assigned. bubblesSound
			// comes from engine.k(), like menuMusic, and so has the same type.
			this.coinSound = org.andengine.a.c.b.a(engine.j(), activity, "coin.wav");
			this.screamSound = org.andengine.a.c.b.a(engine.j(), activity, "girl-scream.mp3");
			this.gunshotSound = org.andengine.a.c.b.a(engine.j(), activity, "gunshot.wav");
			this.reloadSound = org.andengine.a.c.b.a(engine.j(), activity, "reload.wav");
			this.bubblesSound = org.andengine.a.b.b.a(engine.k(), activity, "bubbles.wav");
			this.bubblesSound.a(true);
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	private synchronized void loadStatisticTextures()
	{
		// Unlike the menu, game and game-over loaders, this one gives the region the explicit pair
		// (0, 0), uses org.andengine.opengl.c.f.f rather than .b, and has no a(...)/f() step. The
		// splash loader follows the same pattern.
		statisticAtlas = new a_2(engine.h(), 480, 800, org.andengine.opengl.c.f.f);
		statisticRegion = org.andengine.opengl.c.a.a.b.a(statisticAtlas, activity, "statistic.jpg", 0, 0);
		engine.h().a(statisticAtlas);
	}
	
	private synchronized void loadStatisticFonts()
	{
		statFontAtlas = new a_2(engine.h(), 256, 256, org.andengine.opengl.c.f.b);
		statFont = org.andengine.opengl.a.b.a(engine.i(), this.statFontAtlas, activity.getAssets(), "badabb.ttf", 40, true, -1);
		this.statFont.d();
	}

	private synchronized void loadStatisticSounds()
	{

	}
	
	private synchronized void loadGameOverTextures()
	{
		//GAME OVER SCENE TEXTURES
		this.gameOverAtlas = new org.andengine.opengl.c.a.a.c(engine.h(), 512, 1024, org.andengine.opengl.c.f.b);
		this.gameOverBackground = org.andengine.opengl.c.a.a.b.a(this.gameOverAtlas, activity, "gameover.jpg");
		this.newRecordRegion = org.andengine.opengl.c.a.a.b.a(this.gameOverAtlas, activity, "newrecord.png");

		try
		{
			this.gameOverAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
			this.gameOverAtlas.f();
		}
		catch (org.andengine.opengl.c.a.b.a.b.a e)
		{
			org.andengine.f.d.a.a(e);
		}
		this.engine.h().a(this.gameOverAtlas);
	}

	private synchronized void loadGameOverFonts()
	{
		
	}

	private synchronized void loadGameOverSounds()
	{
		
	}
	
	//---------------------------------------------
	// SPLASH SCREEN
	//---------------------------------------------
	
	public synchronized void loadSplashResources()
	{
		this.splashAtlas = new a_2(engine.h(), 480, 900, org.andengine.opengl.c.f.f);
		this.splashRegion = org.andengine.opengl.c.a.a.b.a(this.splashAtlas, activity, "splash.jpg", 0, 0);
		// loading.png is given the pair (0, 800) and the trailing 1, 2, so it becomes a c.c.f
		// region, while splash.jpg is a c.c.b region.
		this.loadingRegion = org.andengine.opengl.c.a.a.b.a(this.splashAtlas, activity, "loading.png", 0, 800, 1, 2);
		this.engine.h().a(this.splashAtlas);
	}

	public synchronized void unloadSplashResources()
	{
		// Only the two region fields are cleared; splashAtlas keeps its reference after k() is
		// called on it. SceneManager.disposeSplashScene calls this before the splash scene's
		// onSceneSwitch.
		this.splashAtlas.k();
		this.splashRegion = null;
		this.loadingRegion = null;
	}

	public synchronized void loadMenuResources()
	{
		// Each public load method calls its scene's private loaders in a fixed order, textures
		// first and sounds or music last. SceneManager calls it just before constructing that
		// scene.
		loadMenuTextures();
		loadInstructionTextures();
		loadMenuMusic();
	}
	
	public synchronized void loadGameResources()
	{
		loadGameTextures();
		loadGameFonts();
		loadGameSounds();
	}
	
	public synchronized void loadStatisticResources()
	{
		loadStatisticTextures();
		loadStatisticFonts();
		loadStatisticSounds();
	}
	
	public synchronized void loadGameOverResources()
	{
		loadGameOverTextures();
		loadGameOverFonts();
		loadGameOverSounds();
	}
}
