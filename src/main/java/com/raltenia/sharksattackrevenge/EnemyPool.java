/*
 * Builds Enemy sprites at 0, 0 from the shared enemy region and attaches each to the game scene
 * once, at creation. b() and the two overrides that take an item only cast and forward to
 * createEnemy, initEnemy and hideEnemy. createEnemy and hideEnemy set the flags b and d the same
 * way (false, true), and initEnemy sets them the other way round, so an enemy handed back returns
 * to its state at creation. initEnemy reads the current lane and scroll speed from GameManager, so
 * each spawn follows the game's state at that moment.
 */
package com.raltenia.sharksattackrevenge;

/**
 * Pool of Enemy sprites. Items are attached to gameScene once and then reused.
 */
public class EnemyPool extends org.andengine.f.a.f.a {
	
	//===========================================================
	// Fields
	//===========================================================
	
	protected ResourceManager resources = ResourceManager.getInstance();
	
	//===========================================================
	// Content
	//===========================================================

	protected Enemy createEnemy() {
		Enemy enemy = new Enemy(0, 0, 
				resources.enemyRegion, 
				resources.vertexBufferObjectManager);
		enemy.b(false);
		enemy.d(true);
		// Only createEnemy attaches, so an enemy reused through initEnemy is not added to the
		// scene a second time.
		SceneManager.getInstance().gameScene.b(enemy);
		return enemy;
	}
	
	protected void initEnemy(Enemy enemy) {
		enemy.k_();
		enemy.b(true);
		enemy.d(false);
		// nextInt(3) returns 0, 1 or 2, so about one enemy in three gets 8 instead of 0.
		enemy.a(GameManager.random.nextInt(3) == 0 ? 8 : 0);
		// Spawns at y 860, 20 above where coins appear, at the lane's x (140, 240 or 340).
		enemy.b(GameManager.getInstance().lane * 100 + 140, 860f); // initial position above screen
		enemy.startMoving(GameManager.getInstance().scrollSpeed);
	}
	
	@Override
	protected void a(Object pItem) {
		this.initEnemy((Enemy) pItem);
	}
	
	@Override
	protected Object b() {
		return this.createEnemy();
	}
	
	protected void hideEnemy(Enemy enemy) {
		enemy.d(true);
		enemy.b(false);
	}
	
	@Override
	protected void b(Object pItem) {
		this.hideEnemy((Enemy) pItem);
	}
	

}
