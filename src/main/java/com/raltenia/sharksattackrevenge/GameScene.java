/*
 * Builds the game scene's entities in initScene and handles its touches. In GAME_INIT, a touch
 * down starts the first wave through showWaveStart. Once the game is getting ready or has started,
 * a touch down past shootZoneY may fire and place the crosshair, and a 30 unit horizontal move
 * calls moveLeft or moveRight once per touch. Waves loop: showWaveStart sets GAME_GETREADY and
 * then GAME_STARTED from its listener, Enemy calls showWaveComplete when the remaining count
 * reaches zero, and its listener calls nextWave and then showWaveStart. setGameMode runs a banner
 * and then a bonus or shield timer whose listener restores NORMAL_MODE, and resetGame brings the
 * scene back to its starting panel.
 */
package com.raltenia.sharksattackrevenge;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class GameScene extends BaseScene implements org.andengine.c.d.c {

	// ===========================================================
	// Fields
	// ===========================================================

	public Player player;
	public AmmoHud shooter;
	public org.andengine.c.f.d crosshair;
	public org.andengine.c.f.d startPanel;
	public org.andengine.c.f.d startLabel;
	public org.andengine.c.f.d modeBanner;
	public b_2 coinText;
	public b_2 distanceText;
	public b_2 waveText;
	public b_2 waveCompletedText;
	public org.andengine.c.a.a trackBounds;
	public org.andengine.c.f.e bonusTrack;
	public org.andengine.c.f.e bonusSlider;
	public org.andengine.c.d.a.a backgroundLayer;
	public a_2 trackBlock;

	/**
	 * Only touch downs whose c() is greater than this value can fire.
	 */
	private final float shootZoneY = 300f;
	private final float swipeSpeedX = 8.0f;
	private final float swipeSpeedY = 8.0f;
	
	/**
	 * Limits each touch to one moveLeft or moveRight; a touch down clears it.
	 */
	private boolean swipeHandled = false;
	/**
	 * Holds the b() value at touch down, which the swipe distance is measured from.
	 */
	private float touchStartX = 0;

	@Override
	public void initScene() {

		backgroundLayer = new org.andengine.c.d.a.a(0, 0, 0, 0);
		backgroundLayer.a(new org.andengine.c.d.a.e.a(0, new org.andengine.c.f.d(240, 400, resources.scene1Region, vertexBufferObjectManager)));
		backgroundLayer.a(new org.andengine.c.d.a.e.a(-10, new org.andengine.c.f.d(240, 660, resources.scene2Region, vertexBufferObjectManager)));
		a(backgroundLayer);

		player = new Player(240, 190, resources.playerRegion, vertexBufferObjectManager);
		b(player);
		
		org.andengine.c.f.d barrier = new org.andengine.c.f.d(240, 635, resources.scene3Region, vertexBufferObjectManager);
		barrier.b(2000);
		b(barrier);
		bonusTrack = new org.andengine.c.f.e(30, 450, resources.progressBarTiledRegion, vertexBufferObjectManager);
		bonusTrack.b(false);
		bonusTrack.b(2000);
		b(bonusTrack);
		
		// trackBounds matches bonusTrack's o() and p() and is centred by halving them. bonusSlider
		// is then centred inside trackBounds the same way.
		trackBounds = new org.andengine.c.a.a(bonusTrack.o() / 2.0f, bonusTrack.p() / 2.0f, bonusTrack.o(), bonusTrack.p());
		bonusTrack.b(trackBounds);
		
		bonusSlider = new org.andengine.c.f.e(trackBounds.o() / 2.0f, trackBounds.p() / 2.0f, resources.progressBarTiledRegion, vertexBufferObjectManager);
		bonusSlider.e(4);
		trackBounds.b(bonusSlider);
		
		trackBlock = new a_2(bonusTrack.o() / 2.0f, -10, resources.clockTiledRegion, vertexBufferObjectManager);
		trackBlock.a(120L);
		bonusTrack.b(trackBlock);
		
		shooter = new AmmoHud(430, 200, resources.bulletBoxRegion, vertexBufferObjectManager);
		shooter.b(2000);
		a(shooter.reloadButton);
		b(shooter);
		
		crosshair = new org.andengine.c.f.d(0, 0, resources.targetRegion, vertexBufferObjectManager);
		crosshair.b(2000);
		crosshair.b(false);
		crosshair.d(true);
		crosshair.c(true);
		b(crosshair);
		
		org.andengine.c.f.d coinDisplay = new org.andengine.c.f.d(104, 766, resources.topBoxRegion, vertexBufferObjectManager);
		coinDisplay.b(2000);
		coinDisplay.d(true);
		b(coinDisplay);
		
		org.andengine.c.f.e coinIcon = new org.andengine.c.f.e(35, 34, resources.coinRegion, vertexBufferObjectManager);
		coinIcon.f(0.4f);
		coinIcon.d(true);
		coinDisplay.b(coinIcon);
		
		coinText = new b_2(118, 35, resources.gameFont, "000000", vertexBufferObjectManager);
		coinText.b(2000);
		coinDisplay.b(coinText);
		
		org.andengine.c.f.d distDisplay = new org.andengine.c.f.d(376, 766, resources.topBoxRegion, vertexBufferObjectManager);
		distDisplay.b(2000);
		distDisplay.d(true);
		b(distDisplay);
		
		org.andengine.c.f.e playerIcon = new org.andengine.c.f.e(35, 34, resources.playerRegion, vertexBufferObjectManager);
		playerIcon.f(0.2f, 0.15f);
		playerIcon.d(true);
		distDisplay.b(playerIcon);
		
		distanceText = new b_2(118, 35, resources.gameFont, "000000", vertexBufferObjectManager);
		distanceText.b(2000);
		distDisplay.b(distanceText);
		
		modeBanner = new org.andengine.c.f.d(240, 400, resources.flareRegion, vertexBufferObjectManager);
		modeBanner.b(false);
		modeBanner.b(2000);
		b(modeBanner);
		
		waveText = new b_2(240, 400, resources.gameFont, "Wave 999", vertexBufferObjectManager);
		waveText.f(2.0f);
		waveText.b(2000);
		waveText.b(false);
		waveText.d(true);
		b(waveText);
		
		waveCompletedText = new b_2(240, 400, resources.gameFont, "Wave Completed", vertexBufferObjectManager);
		waveCompletedText.f(1.5f);
		waveCompletedText.b(2000);
		waveCompletedText.b(false);
		waveCompletedText.d(true);
		b(waveCompletedText);
		
		startPanel = new org.andengine.c.f.d(240, 400, resources.instructionRegion, vertexBufferObjectManager);
		startPanel.b(2000);
		startPanel.b(false);
		b(startPanel);
		startLabel = new org.andengine.c.f.d(240, 600, resources.readyButtonRegion, vertexBufferObjectManager);
		startPanel.b(startLabel);
		
		org.andengine.c.c.a_2 controlZone = new org.andengine.c.c.a_2(0, 300, 480, 300, vertexBufferObjectManager);
		b(controlZone);

		// This scene implements the interface whose a(scene, event) method is below, and it is
		// passed to its own a.
		this.a(this);
		this.a(true);
	}
	
	/**
	 * The mode changes at once, before the banner modifier runs, so Enemy sees SHIELD_MODE during
	 * the banner too. The listener's b method handles BONUS_MODE set-up, and its a method starts
	 * the mode's timer.
	 */
	public void setGameMode(GameManager.GameMode gameMode) {

		GameManager.gameMode = gameMode;
		modeBanner.b(true);
		modeBanner.a(new org.andengine.c.b.m(new org.andengine.c.b.f.a() {

					@Override
					public void a(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
						modeBanner.b(false);
						// onGameplayStarted is called here only for BONUS_MODE. The switch below
						// handles both modes.
						if (GameManager.gameMode == GameManager.GameMode.BONUS_MODE) {
							activity.onGameplayStarted();
						}
						switch (GameManager.gameMode) {
							// The inner listener only passes false to bonusTrack.b, while the
							// outer sequence's listener, which also covers the trailing b(2f)
							// step, is the one that restores NORMAL_MODE.
							case BONUS_MODE:
								bonusTrack.b(true);
								bonusSlider.a(
									new org.andengine.c.b.m(new org.andengine.c.b.f.a() {

										@Override
										public void a(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
											GameManager.gameMode = GameManager.GameMode.NORMAL_MODE;
										}

										@Override
										public void b(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {}
									}, new org.andengine.c.b.i(8f, trackBounds.p() / 2f, 12f - trackBounds.p() / 2f, new org.andengine.c.b.f.a() {	

										@Override
										public void a(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
											bonusTrack.b(false);
										}

										@Override
										public void b(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {}
									}),
									new org.andengine.c.b.b(2f)
								)
							);
								break;
							// Enemy skips its player collision test in SHIELD_MODE, so the shield
							// lasts until this single modifier's listener sets NORMAL_MODE and
							// turns the shield off.
							case SHIELD_MODE:
							player.setShieldActive(true);
							bonusTrack.b(true);
							bonusSlider.a(
								new org.andengine.c.b.i(8f, trackBounds.p() / 2f, 12f - trackBounds.p() / 2f, new org.andengine.c.b.f.a() {

									@Override
									public void a(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
										GameManager.gameMode = GameManager.GameMode.NORMAL_MODE;
										bonusTrack.b(false);
										player.setShieldActive(false);
									}

									@Override
									public void b(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {}
								})
							);
							break;
							// NORMAL_MODE and IDLE_MODE get only the banner.
							default: {
								break;
							}
						}
					}

					@Override
					public void b(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
						if (GameManager.gameMode == GameManager.GameMode.BONUS_MODE) {
							activity.onBonusModeStarted();
							// Progress becomes the count of items already cleared, so
							// hasWaveRemaining compares what is actually left against the
							// threshold.
							GameManager.getInstance().resetWaveProgress();
						}
					}
				},
				new org.andengine.c.b.j(
					new org.andengine.c.b.a(0.1f, 0.0f, 1.0f),
					new org.andengine.c.b.l(0.3f, 0.1f, 30.0f)
				),
				new org.andengine.c.b.a(0.1f, 1.0f, 0.0f)
			)
		);
	}

	@Override
	public boolean a(org.andengine.c.d.e pScene, org.andengine.d.b.a_2 pTouchEvent) {

		// showWaveStart moves the state to GAME_GETREADY, so later touches reach the branch below
		// instead.
		if (GameManager.gameState == GameManager.GameState.GAME_INIT) {
			// action 0: touch down
			if (pTouchEvent.e() == 0) {
				startLabel.y();
				startPanel.b(false);
				startPanel.d(true);
				player.setState(Player.PlayerState.RUNNING);
				backgroundLayer.b(5.0f);
				showWaveStart();
			}
		} else if (GameManager.gameState == GameManager.GameState.GAME_GETREADY || GameManager.gameState == GameManager.GameState.GAME_STARTED) {

			final float x = pTouchEvent.b();

			switch (pTouchEvent.e()) {
				// touch down
				case 0:
				this.swipeHandled = false;
				this.touchStartX = x;
				// Firing needs c() above shootZoneY, crosshair.h() false and fire() returning
				// true. The player is switched to SHOOTING even when fire() returns false.
				if (pTouchEvent.c() > this.shootZoneY && !this.crosshair.h()) {
					this.player.setState(Player.PlayerState.SHOOTING);
					if (this.shooter.fire()) {
						this.crosshair.b(pTouchEvent.b(), pTouchEvent.c());
						this.crosshair.d(false);
						this.crosshair.a(
							new org.andengine.c.b.b(0.1f, new org.andengine.c.b.f.a() {

									@Override
									public void a(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
										crosshair.b(false);
										crosshair.d(true);
									}

									@Override
									public void b(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
										crosshair.b(true);
									}
								}
							)
						);
						
					}
				}
				break;
				
			// touch move
			case 2:
				// Exactly 30 counts as a swipe. A touch that starts at 100 and moves to 131 calls
				// moveRight, and further moves are ignored until the next touch down.
				if (!this.swipeHandled && Math.abs(x - this.touchStartX) >= 30f) {
					this.swipeHandled = true;
					if (x > this.touchStartX) {
						this.player.moveRight();
					} else {
						this.player.moveLeft();
					}
				}
				break;
			}
		}
		// Every event is reported as handled, in every state.
		return true;
	}

	@Override
	public void onBackPressed() {
		this.activity.handleBackPressed();
	}
	
	/**
	 * GameManager is reset first, so both counters show "000000". The start panel is then set up
	 * again to wait for the touch that calls showWaveStart.
	 */
	public void resetGame() {

		GameManager.getInstance().reset();
		this.backgroundLayer.b(0.0f);

		this.player.y();
		this.player.k_();
		this.shooter.k_();

		this.waveText.y();
		this.waveText.b(false);
		this.waveText.d(true);
		this.waveCompletedText.y();
		this.waveCompletedText.b(false);
		this.waveCompletedText.d(true);
		// Both counters are zero-padded to six digits: 42 becomes "000042".
		this.coinText.a(String.format("%06d", GameManager.getInstance().getCoinsCollected()));
		this.distanceText.a(String.format("%06d", GameManager.getInstance().getDistance()));
		
		this.startPanel.b(true);
		this.startPanel.d(false);
		this.startLabel.a(new org.andengine.c.b.g(new org.andengine.c.b.m(
			new org.andengine.c.b.l(0.5f, 1.0f, 1.1f),
			new org.andengine.c.b.l(0.5f, 1.1f, 1.0f)
		)));
	}
	
	/**
	 * The state becomes GAME_GETREADY before the banner plays, and Enemy keeps updating in that
	 * state. Listener b writes "Wave N" with the current wave and moves the text to (-200, 400).
	 * Listener a sets GAME_STARTED and calls onGameplayStarted.
	 */
	public void showWaveStart() {
		
		GameManager.gameState = GameManager.GameState.GAME_GETREADY;
		this.waveText.d(false);
		
		this.waveText.a(new org.andengine.c.b.m(
			new org.andengine.c.b.f.a() {

				@Override
				public void a(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
					waveText.b(false);
					waveText.d(true);
					activity.onGameplayStarted();
					GameManager.gameState = GameManager.GameState.GAME_STARTED;
				}

				@Override
				public void b(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
					waveText.a(String.format("Wave %d", GameManager.getInstance().getWave()));
					waveText.b(-200.0f, 400.0f);
					waveText.b(true);
				}
			},
			new org.andengine.c.b.b(0.5f),
			new org.andengine.c.b.h(0.6f, -200, 240, org.andengine.f.g.a.b.a()),
			new org.andengine.c.b.b(0.8f),
			new org.andengine.c.b.h(0.6f, 240, 680, org.andengine.f.g.a.b.a())
		));
	}
	
	/**
	 * Enemy calls this when decrementRemaining reaches 0. Listener a calls nextWave before
	 * showWaveStart, so the banner that follows shows the new wave number and its new threshold.
	 */
	public void showWaveComplete() {

		GameManager.gameState = GameManager.GameState.GAME_GETREADY;
		activity.onWaveCompleted();
		this.waveCompletedText.d(false);
		
		this.waveCompletedText.a(new org.andengine.c.b.m(
			new org.andengine.c.b.f.a() {

				@Override
				public void a(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
					waveCompletedText.b(false);
					waveCompletedText.d(true);
					GameManager.getInstance().nextWave();
					showWaveStart();
				}

				@Override
				public void b(final org.andengine.f.g.f<org.andengine.c.b_2> pModifier, final org.andengine.c.b_2 pItem) {
					waveCompletedText.b(240.0f, 900.0f);
					waveCompletedText.b(true);
				}
			},
			new org.andengine.c.b.i(0.6f, 900, 400, org.andengine.f.g.a.b.a()),
			new org.andengine.c.b.b(0.8f),
			new org.andengine.c.b.i(0.6f, 400, 900, org.andengine.f.g.a.b.a()),
			new org.andengine.c.b.b(0.5f)
		));
	}
}
