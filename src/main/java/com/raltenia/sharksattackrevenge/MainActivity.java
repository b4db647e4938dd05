/*
 * Android activity that ties the engine, scenes, sounds and ads together. The engine callbacks
 * initialize ResourceManager, show a splash scene and, after three seconds, build the menu, game,
 * statistics and end scenes, the pools and three timers. The timers spawn bonus coins, spawn
 * obstacles and enemies, and advance the distance and coin counters. showMenu, showGame, showEnd
 * and showStats switch scenes and swap between menu music and the bubbles sound. Game events
 * enable or disable all three timers together, and the pause and resume callbacks handle the
 * sounds and the ad banner.
 */
package com.raltenia.sharksattackrevenge;

import android.util.DisplayMetrics;
import android.view.KeyEvent;

import java.util.ArrayList;

import org.andengine.b.a.a_2;
import org.andengine.b.b_2;

public class MainActivity extends org.andengine.e.a.b {

	// ===========================================================
	// Fields
	// ===========================================================

	// game managers
	private SceneManager sceneManager;
	/**
	 * resources and game are only assigned once the splash timer fires, apart from resources also
	 * being set in the pause and resume callbacks. Anything that uses game, such as prepareGame,
	 * showGame and the timers, depends on that timer having run.
	 */
	private ResourceManager resources;
	private GameManager game;

	// timed update handlers
	private ArrayList<org.andengine.b.b.c.b> updateHandlers;

	// rating dialog
	private RateDialogHelper rateDialogHelper;

	// ad controller
	public AdController adController;

	// main camera
	private a_2 camera;

	// ===========================================================
	// Create Update Handlers
	// ===========================================================

	private void createUpdateHandlers() {
		// add 3 timed handlers
		updateHandlers = new ArrayList<org.andengine.b.b.c.b>(3);
		// TH1. spawns coins in bonus mode
		updateHandlers.add(new org.andengine.b.b.c.b(0.30f, new org.andengine.b.b.c.a() {
			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {
				pTimerHandler.k_();
				if (GameManager.gameState == GameManager.GameState.GAME_STARTED) {
					// The if/else that picks the pattern has no braces around it, so it belongs to
					// this if, while gameScene.w() below runs on every started tick whatever the
					// mode. Pattern 1 spawns one coin in the current lane. Any other value spawns
					// a row in lanes 0, 1 and 2 and leaves lane at 2.
					if ((SceneManager.getInstance().gameScene.bonusTrack.h()) && (GameManager.gameMode == GameManager.GameMode.BONUS_MODE))
						if(GameManager.getInstance().nextPattern() == 1) {
							GameManager.coinPool.d();
						} else {
							for(int i=0; i<3; i++) {
								// CoinPool.initCoin reads this lane field to place each coin, so
								// it has to be set before each coinPool.d() call.
								game.lane = i;
								GameManager.coinPool.d();
							}
						}
					SceneManager.getInstance().gameScene.w();
				}
			}
		}));
		// TH2. spawns obstacles and enemies
		updateHandlers.add(new org.andengine.b.b.c.b(0.16f, new org.andengine.b.b.c.a() {
			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {
				pTimerHandler.k_();
				// In bonus mode this handler does nothing, so no obstacles or enemies spawn while
				// coins are being placed.
				if ((GameManager.gameState == GameManager.GameState.GAME_STARTED) && (GameManager.gameMode != GameManager.GameMode.BONUS_MODE)) {
					// An ENEMY result from nextSpawn takes an item from obstaclePool. Enemies come
					// only from the flag check below.
					if (game.nextSpawn(sceneManager.gameScene.player.lane) == GameManager.ItemType.ENEMY) {
						GameManager.obstaclePool.d();
					}
					// consumeEnemyFlag is called on every tick, before the wave check. Because of
					// &&, hasWaveRemaining is checked only when the flag is true, and
					// advanceWaveProgress follows each enemy spawn.
					if (game.consumeEnemyFlag() && GameManager.getInstance().hasWaveRemaining()) {
						GameManager.enemyPool.d();
						GameManager.getInstance().advanceWaveProgress();
					}
				}
			}
		}));
		// TH3. update distance and coins
		updateHandlers.add(new org.andengine.b.b.c.b(0.10f, new org.andengine.b.b.c.a() {
			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {
				pTimerHandler.k_();
				if (GameManager.gameState == GameManager.GameState.GAME_STARTED) {
					game.tick();
					// %06d pads with zeros, so 1234 shows as 001234.
					sceneManager.gameScene.distanceText.a(String.format("%06d", game.getDistance()));
					sceneManager.gameScene.coinText.a(String.format("%06d",game.getCoinsCollected()));
				}
			}
		}));
		// register the update handlers
		for (int i = 0; i < updateHandlers.size(); i++) {
			updateHandlers.get(i).a(true);
			b_3.a(updateHandlers.get(i));
		}
	}

	// ===========================================================
	// OnCreate methods
	// ===========================================================

	@Override
	public org.andengine.b.a_2 a(org.andengine.b.c.c pEngineOptions) {
		return new b_2(pEngineOptions, 60);
	}

	@Override
	public org.andengine.b.c.c a() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// The camera covers 480 by 800 units whatever the screen's pixel size. Positions used
		// elsewhere, such as lane x 140 to 340 and spawn y 840 or 860, are in this space.
		camera = new a_2(0, 0, 480, 800);
		org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(
				true,
				org.andengine.b.c.f.PORTRAIT_SENSOR,
				new org.andengine.b.c.a.c(displayMetrics.widthPixels,displayMetrics.heightPixels),
				camera);
		engineOptions.d().b(true).a(true);
		engineOptions.a(org.andengine.b.c.i.SCREEN_ON);
		return engineOptions;
	}

	@Override
	public void a(org.andengine.c.d.e pScene, org.andengine.e.a_2.c pOnPopulateSceneCallback) {
		
		// register a global context
		GameManager.setContext(this);
		
		// wait 3 seconds on the splash scene
		b_3.a(new org.andengine.b.b.c.b(3f, new org.andengine.b.b.c.a() {
			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {
				// remove this timed handler
				b_3.b(pTimerHandler);
				// reference to resource manager
				resources = ResourceManager.getInstance();
				// reference to game manager
				game = GameManager.getInstance();
				// configure update handlers
				createUpdateHandlers();
				// load menu resources
				sceneManager.createMenuScene();
				// load game resources
				sceneManager.createGameScene();
				// load statistics resources
				sceneManager.createStatisticScene();
				// load end scene resources
				sceneManager.createEndScene();

				// initPools has to come after createGameScene, because the pools' create methods
				// attach each new sprite to SceneManager.gameScene.
				game.initPools();

				// initialize rating dialog helper
				rateDialogHelper = new RateDialogHelper(MainActivity.this);
				// update hud
				sceneManager.gameScene.w();
				// show menu scene
				showMenu();
				// dispose the splash scene
				sceneManager.disposeSplashScene();
				// Registration on b_3 happens last, after every scene and pool exists.
				MainActivity.this.b_3.a(MainActivity.this);
			}
		}));

		pOnPopulateSceneCallback.a();
	}

	@Override
	public void a(org.andengine.e.a_2.a pOnCreateResourcesCallback) {
		// Scene constructors in BaseScene read engine, activity, camera and
		// vertexBufferObjectManager from ResourceManager, so this has to run before the splash
		// scene or any other scene is created.
		ResourceManager.initialize(this.b_3, this, camera, q());
		pOnCreateResourcesCallback.a();
	}

	@Override
	public void a(org.andengine.e.a_2.b pOnCreateSceneCallback) {
		sceneManager = SceneManager.getInstance();
		// The splash scene is the first one handed to the engine; the other scenes are built later
		// by the splash timer.
		pOnCreateSceneCallback.a(sceneManager.createSplashScene());
	}

	// ===========================================================
	// Pause and Resume
	// ===========================================================

	@Override
	public synchronized void b() {
		// Null checks cover sounds that are not loaded yet. menuMusic is started only outside
		// SCENE_GAME and bubblesSound only inside it, and each only when its i() returns false.
		resources = ResourceManager.getInstance();
		// resume the music
		if (resources.menuMusic != null) {
			if ((!resources.menuMusic.i())
					&& (SceneManager.getInstance().getSceneType() != SceneManager.SceneType.SCENE_GAME))
				resources.menuMusic.d();
		}
		// resume the game sfx
		if (resources.bubblesSound != null) {
			if ((!resources.bubblesSound.i())
					&& (SceneManager.getInstance().getSceneType() == SceneManager.SceneType.SCENE_GAME))
				resources.bubblesSound.d();
		}
		// adController is created in d(), so this depends on d() having run first.
		adController.resumeBanner();
		super.b();
	}

	@Override
	public synchronized void c() {
		resources = ResourceManager.getInstance();
		// pause the music
		if (resources.menuMusic != null) {
			// Unlike the resume path, this does not check the scene type: whichever sound reports
			// i() as true gets e().
			if (resources.menuMusic.i())
				resources.menuMusic.e();
		}
		// pause the game sfx
		if (resources.bubblesSound != null) {
			if (resources.bubblesSound.i())
				resources.bubblesSound.e();
		}
		adController.pauseBanner();
		u();
		super.c();
	}

	// ===========================================================
	// Layout
	// ===========================================================

	@Override
	protected void d() {
		// superclass
		super.setContentView(R.layout.activity_main);
		// initialize surface view
		c_3 = findViewById(R.id.SurfaceViewId);
		// initialize ads
		adController = new AdController(this);
		// initAds looks up the banner view with findViewById, so it has to follow setContentView.
		// The literal id is passed on to the test device setting as it is.
		adController.initAds(R.id.adViewId, 
				R.string.admob_banner_id, 
				R.string.admob_interstitial_id, 
				"YOUR_TEST_DEVICE_ID");
		// render surface
		c_3.a(b_3, this);
	}

	// ===========================================================
	// Timed Update Handlers (enable/disable any of them)
	// ===========================================================

	public void enableUpdateHandlers() {
		// Both loops need updateHandlers, which only exists after createUpdateHandlers has run in
		// the splash timer.
		for (int i = 0; i < updateHandlers.size(); i++) {
			updateHandlers.get(i).a(true);
		}
	}

	public void disableUpdateHandlers() {
		for (int i = 0; i < updateHandlers.size(); i++) {
			updateHandlers.get(i).a(false);
		}
	}

	// spawning and counting pause while a banner runs and go on after it
	public void onWaveCompleted() {
		disableUpdateHandlers();
	}

	public void onBonusModeStarted() {
		disableUpdateHandlers();
	}

	/**
	 * Turns the timers back on after onWaveCompleted or onBonusModeStarted turned them off.
	 */
	public void onGameplayStarted() {
		enableUpdateHandlers();
	}

	// ===========================================================
	// Show Menu Scene
	// ===========================================================

	public void prepareGame() {
		// Timers are turned back on before the reset, so a run that ended during a wave banner or
		// bonus start does not begin with spawning stopped.
		enableUpdateHandlers();
		game.reset();
	}
	
	public void showMenu() {
		prepareGame();
		// showMenu and showGame both count toward the ad quota. With requestsPerInterstitial at 5,
		// calls 1 to 4 show nothing and the fifth tries to show a loaded interstitial.
		adController.showInterstitialIfDue();
		if ((resources.bubblesSound != null) && (resources.bubblesSound.i()))
			ResourceManager.getInstance().bubblesSound.e();
		if ((resources.menuMusic != null) && (!resources.menuMusic.i()))
			resources.menuMusic.d();
		// change the scene
		sceneManager.setSceneType(SceneManager.SceneType.SCENE_MENU);
	}

	// ===========================================================
	// Show Game Scene
	// ===========================================================

	public void showGame() {
		adController.showInterstitialIfDue();
		// startGame runs before the scene switches to SCENE_GAME.
		game.startGame();
		if ((resources.menuMusic != null) && (resources.menuMusic.i()))
			resources.menuMusic.e();
		if ((resources.bubblesSound != null) && (!resources.bubblesSound.i()))
			resources.bubblesSound.d();
		// change the scene
		sceneManager.setSceneType(SceneManager.SceneType.SCENE_GAME);
	}

	// ===========================================================
	// Show End Game Scene
	// ===========================================================

	public void showEnd() {
		if ((resources.bubblesSound != null) && (resources.bubblesSound.i()))
			resources.bubblesSound.e();
		if ((resources.menuMusic != null) && (!resources.menuMusic.i())) {
			resources.menuMusic.a(0);
			resources.menuMusic.d();
		}
		// change the scene
		sceneManager.setSceneType(SceneManager.SceneType.SCENE_END);
		// reset after the end scene has read this run's results
		prepareGame();
		
		// show the rating dialog if due
		if (rateDialogHelper.shouldShowRateDialog())
			rateDialogHelper.showRateDialog(MainActivity.this);
	}

	// an enemy reached the player
	public void onGameOver() {
		// Game over always goes through showEnd, so the music swap, reset and rating check happen
		// there.
		showEnd();
	}

	// ===========================================================
	// Show Statistics Scene
	// ===========================================================

	public void showStats() {
		if ((resources.bubblesSound != null) && (resources.bubblesSound.i()))
			resources.bubblesSound.e();
		if ((resources.menuMusic != null) && (!resources.menuMusic.i()))
			resources.menuMusic.d();
		// change the scene
		sceneManager.setSceneType(SceneManager.SceneType.SCENE_STAT);
	}

	// ===========================================================
	// Destroy
	// ===========================================================

	@Override
	protected void onDestroy() {
		resources = ResourceManager.getInstance();
		if ((resources.menuMusic != null) && (resources.menuMusic.i()))
			resources.menuMusic.f();
		if ((resources.bubblesSound != null) && (resources.bubblesSound.i()))
			resources.bubblesSound.f();
		super.onDestroy();
		// Ending the process means static state such as GameManager.gameState and the pools starts
		// fresh on the next launch.
		System.exit(0);
	}

	// back in the game returns to the menu
	public void handleBackPressed() {
		showMenu();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is passed to whichever scene is current. GameOverScene, for example, sends it to
		// showMenu.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			sceneManager = SceneManager.getInstance();
			if(sceneManager.getCurrentScene() != null) {
				sceneManager.getCurrentScene().onBackPressed();
			}
		}
		// Returns false even for back, so Android does not treat the key event as consumed.
		return false;
	}

}
