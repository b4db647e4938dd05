/*
 * Runs one enemy each frame while the game is getting ready or has started. Its position is first
 * tested against a box around the player, and a hit there ends the run. Otherwise it is tested
 * against the crosshair, and a hit there pays out a coin. Failing both, an enemy whose n() is
 * below -60 goes back to enemyPool. Every update reads the shared GameManager state and
 * SceneManager's game scene, and k_ sets collectable again so that a reused enemy can be shot and
 * can end the run again.
 */
package com.raltenia.sharksattackrevenge;

import org.andengine.c.f.a_2;

public class Enemy extends a_2 {

	private org.andengine.b.b.a.a physicsHandler;
	private final long frameDuration = 90;
	private float speed;
	public boolean collectable;

	public Enemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		speed = 0;
		a("enemy");
		physicsHandler = new org.andengine.b.b.a.a(this);
		a(physicsHandler);
	}

	@Override
	protected void b(float pSecondsElapsed) {

		if (GameManager.gameState == GameManager.GameState.GAME_GETREADY
				|| GameManager.gameState == GameManager.GameState.GAME_STARTED) {


			final float minx = SceneManager.getInstance().gameScene.player
					.m()
					- SceneManager.getInstance().gameScene.player
							.o() / 2.0f;
			final float miny = SceneManager.getInstance().gameScene.player
					.n()
					- SceneManager.getInstance().gameScene.player
							.p() / 2.0f;
			final float maxx = SceneManager.getInstance().gameScene.player
					.m()
					+ SceneManager.getInstance().gameScene.player
							.o() / 2.0f;
			final float maxy = SceneManager.getInstance().gameScene.player
					.n()
					+ SceneManager.getInstance().gameScene.player
							.p() / 2.0f;
			
			// The bounds are strict, so a position exactly on the box edge is no hit. An enemy
			// that has already been shot (collectable is false) never ends the run, and no enemy
			// does during SHIELD_MODE.
			if (this.m() > minx && this.m() < maxx
					&& this.n() > miny && this.n() < maxy
					&& collectable && GameManager.gameMode != GameManager.GameMode.SHIELD_MODE) {
				this.d(true);
				
				ResourceManager.getInstance().bubblesSound.e();
				ResourceManager.getInstance().screamSound.d();
				
				ResourceManager.getInstance().engine.b(300L);
				
				GameManager.gameState = GameManager.GameState.GAME_OVER;
				ResourceManager.getInstance().activity.onGameOver();
			} else {
				
				final float tx = SceneManager.getInstance().gameScene.crosshair.m();
				final float ty = SceneManager.getInstance().gameScene.crosshair.n();
				
				// The hit window is lopsided: 22 either side on m(), and from 60 below to 20 above
				// on n(). An enemy at n() 400 accepts a crosshair n() between 340 and 420.
				if (tx > this.m() - 22 && tx < this.m() + 22
						&& ty > this.n() - 60 && ty < this.n() + 20
						&& SceneManager.getInstance().gameScene.crosshair.h()
						&& collectable) {
					// Clearing collectable limits each enemy to one coin, and it also stops the
					// overlap test above from firing for this enemy.
					collectable = false;
					GameManager.getInstance().coinCount++;
					this.d(this.k() == 0 ? 16 : 17);
					// The speed grows by 128 per hit until startMoving overwrites it.
					speed += 128;
					physicsHandler.b(speed);
					GameManager.getInstance().pendingItem = GameManager.ItemType.COIN;
					Coin coin = GameManager.coinPool.d();
					coin.b(m(), n() + 60);
					coin.f(0.8f);
					// After reset, scrollSpeed is -11, so the coin gets -7.
					coin.setSpeed(GameManager.getInstance().scrollSpeed + 4);
				} else if (n() < -60) {
					// h() is read before the call to enemyPool.c, so the wave count uses the value
					// from before that call.
					final boolean visible = this.h();
					GameManager.enemyPool.c(this);
					// last item of the current wave cleared.
					if (visible) {
						if (GameManager.getInstance().decrementRemaining() <= 0) {
							SceneManager.getInstance().gameScene.showWaveComplete();
						}
					}
				} else {
					// The argument rises as n() falls: an n() of 400 gives 140, and an n() of 0
					// gives 180.
					b((int) ((800 - n()) / 10) + 100);
				}
			}
			
		} else {
			this.d(true);
		}
		
		super.b(pSecondsElapsed);
	}

	public void startMoving(float scrollSpeed) {
		a(new long[]{frameDuration, frameDuration, frameDuration,
				frameDuration, frameDuration, frameDuration, frameDuration, frameDuration}, k(), k() + 7, true);
		// This replaces the speed added by hits. A scroll speed of 3 gives 96.
		speed = 32 * scrollSpeed;
		physicsHandler.b(speed);
	}

	@Override
	public void k_() {
		super.k_();
		this.collectable = true;
	}
}
