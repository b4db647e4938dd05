package com.raltenia.sharksattackrevenge;

import org.andengine.c.f.a_2;

/**
 * A coin or bonus item that, on each update during the get-ready or started state, tests whether
 * its m/n point lies inside a box around the player. The box comes from the player's m, n, o and
 * p, with its top raised by 60. On a hit, while h() holds, the coin passes false to b and acts on
 * the value k() returns: 0 plays the coin sound and adds a coin, while 1 and 2 switch the game
 * scene to bonus or shield mode. A coin whose n() drops below -36 goes back to
 * GameManager.coinPool.
 */
public class Coin extends a_2 {
	
	private float speed = 0f;
	private org.andengine.b.b.a.a physicsHandler;

	public Coin(float pX, float pY,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.a("coin");
		physicsHandler = new org.andengine.b.b.a.a(this);
		a(physicsHandler);
	}

	public void setSpeed(float scrollSpeed) {
		// Scroll speed times 32, e.g. 2.5 gives 80.
		speed = scrollSpeed*32f;
		// The physics handler gets the scaled value, not the raw scroll speed.
		physicsHandler.b(speed);
	}
	
	@Override
	protected void b(float pSecondsElapsed) {
		if ((GameManager.gameState == GameManager.GameState.GAME_GETREADY) || (GameManager.gameState == GameManager.GameState.GAME_STARTED)) {
			float left = SceneManager.getInstance().gameScene.player.m() - SceneManager.getInstance().gameScene.player.o()/2f;
			float bottom = SceneManager.getInstance().gameScene.player.n() - SceneManager.getInstance().gameScene.player.p()/2f;
			float right = SceneManager.getInstance().gameScene.player.m() + SceneManager.getInstance().gameScene.player.o()/2f;
			// The extra 60 on the top edge lets the player reach items that are still up to 60
			// units above the player's box.
			float top = SceneManager.getInstance().gameScene.player.n() + SceneManager.getInstance().gameScene.player.p()/2f + 60f;
			if ((this.m() > left) && (this.m() < right)
				&& (this.n() > bottom) && (this.n() < top)
				&& (this.h())) {
					this.b(false); // hide sprite
					switch(this.k()) {
					case 0: // regular coin
						ResourceManager.getInstance().coinSound.d();
						GameManager.getInstance().addCoin();
						break;
					case 1: // bonus coin
						SceneManager.getInstance().gameScene.setGameMode(GameManager.GameMode.BONUS_MODE);
						break;
					case 2: // shield coin
						SceneManager.getInstance().gameScene.setGameMode(GameManager.GameMode.SHIELD_MODE);
						break;
					}
			} else if (this.n() < -36f) {
				// This runs only for types 1 and 2, and only from IDLE_MODE, so a missed coin, or
				// a mode change that is already under way, leaves gameMode as it is.
				if ((this.h())
					&& (this.k() != 0)
					&& (GameManager.gameMode == GameManager.GameMode.IDLE_MODE)) // missed non-coin item
					GameManager.gameMode = GameManager.GameMode.NORMAL_MODE; 
				GameManager.coinPool.c(this);
			} else {
				// The int cast comes before the division, and the value grows as n() falls: n 800
				// gives 100, n 0 gives 180, and n -30 gives 183.
				this.b(100 + (int)(800f-this.n())/10);
			}	
		} else {
			this.d(true);
		}
		super.b(pSecondsElapsed);
		
	}
	
}
