package com.raltenia.sharksattackrevenge;

/**
 * Pool of Enemy sprites used as lane obstacles. Items are attached to gameScene once and then
 * reused.
 */
public class ObstaclePool extends org.andengine.f.a.f.a {
	
	//===========================================================
	// Fields
	//===========================================================
	
	protected ResourceManager resources = ResourceManager.getInstance();
	
	//===========================================================
	// Content
	//===========================================================

	protected Enemy createObstacle() {
		Enemy obstacle = new Enemy(0, 0, 
				resources.enemyRegion, 
				resources.vertexBufferObjectManager);
		obstacle.b(false);
		obstacle.d(true);
		SceneManager.getInstance().gameScene.b(obstacle);
		return obstacle;
	}
	
	protected void initObstacle(Enemy obstacle) {
		obstacle.k_();
		obstacle.b(true);
		obstacle.d(false);
		// nextInt(3) returns 0, 1 or 2, so about one obstacle in three gets 8 instead of 0.
		obstacle.a(GameManager.random.nextInt(3) == 0 ? 8 : 0);
		// Spawns at y 860, 20 above where coins appear, at the lane's x (140, 240 or 340).
		obstacle.b(GameManager.getInstance().lane * 100 + 140, 860f); // initial position above screen
		obstacle.animateDeath(GameManager.getInstance().scrollSpeed);
	}
	
	@Override
	protected void a(Object pItem) {
		Enemy obstacle = (Enemy) pItem;
		this.initObstacle(obstacle);
	}
	
	@Override
	protected Object b() {
		return this.createObstacle();
	}
	
	protected void hideObstacle(Enemy obstacle) {
		obstacle.d(true);
		obstacle.b(false);
	}
	
	@Override
	protected void b(Object pItem) {
		Enemy obstacle = (Enemy) pItem;
		this.hideObstacle(obstacle);
	}
	

}
