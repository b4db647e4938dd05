/*
 * Checks an obstacle against the game state and the player on every update. Outside the get-ready
 * and started states it calls d(true) on itself, and on contact it ends the game. Once n() drops
 * below -60 it is handed to GameManager.obstaclePool; otherwise its z-index is refreshed. The
 * player is read through SceneManager.getInstance().gameScene, so the game scene must exist.
 * startMoving passes 32 times the scroll speed to the physics handler.
 */
package com.raltenia.sharksattackrevenge;

import org.andengine.c.f.a_2;

public class Obstacle extends a_2
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private final long frameDuration = 100; 

	private org.andengine.b.b.a.a physicsHandler;

	private float speed = 0;

	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------

	public Obstacle(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pTiledVBO)
	{
		super(pX, pY, pTiledTextureRegion, pTiledVBO);
		this.a("obstacle");
		this.physicsHandler = new org.andengine.b.b.a.a(this); 
		this.a(this.physicsHandler);
	}

	//---------------------------------------------
	// METHODS
	//---------------------------------------------

	@Override
	protected void b(float pSecondsElapsed)
	{						
		if (GameManager.gameState != GameManager.GameState.GAME_GETREADY && 
			GameManager.gameState != GameManager.GameState.GAME_STARTED)
		{
			this.d(true);
		}
		else
		{
			// The player box spans player.m() ± o()/2 and player.n() ± p()/2. With m() = 240 and
			// o() = 68 the first range is 206 to 274, and the strict tests below exclude both
			// edges.
			float playerX1 = SceneManager.getInstance().gameScene.player.m() - SceneManager.getInstance().gameScene.player.o() / 2f;
			float playerY1 = SceneManager.getInstance().gameScene.player.n() - SceneManager.getInstance().gameScene.player.p() / 2f;
			
			float playerX2 = SceneManager.getInstance().gameScene.player.m() + SceneManager.getInstance().gameScene.player.o() / 2f;
			float playerY2 = SceneManager.getInstance().gameScene.player.n() + SceneManager.getInstance().gameScene.player.p() / 2f;
			
			// COLLISION WITH PLAYER (IGNORED IN SHIELD MODE)
			if(this.m() > playerX1 && this.m() < playerX2 && this.n() > playerY1 && this.n() < playerY2
				&& GameManager.gameMode != GameManager.GameMode.SHIELD_MODE)
			{
				this.d(true);

				// PLAY SOUND
				ResourceManager.getInstance().bubblesSound.e();
				ResourceManager.getInstance().screamSound.d();

				// START VIBRATIONS
				ResourceManager.getInstance().engine.b(300L);

				// After this, each obstacle's next update takes the first branch, since GAME_OVER
				// is neither allowed state.
				GameManager.gameState = GameManager.GameState.GAME_OVER;

				// SHOW END
				ResourceManager.getInstance().activity.showEnd();
			}

			// COLLISION WITH THE END OF THE SCENE
			else if(this.n() < -60)
			{
				GameManager.obstaclePool.c(this);
			}

			// SYNC ZINDEX
			else
			{
				// The int cast applies before the division: n() = 405.7 gives 394 / 10 = 39, plus
				// 100 = 139. A lower n() gives a higher value.
				this.b((int)(800 - (this.n())) / 10 + 100);
			}
		}

		super.b(pSecondsElapsed);
	}

	public void startMoving(float scrollSpeed)
	{
		this.a(frameDuration);
		this.speed = 32 * scrollSpeed;	
		this.physicsHandler.b(this.speed);
	}
}
