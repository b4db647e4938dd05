/*
 * Pool of Coin sprites. The three overridden hooks hand off to createCoin, initCoin and hideCoin.
 * createCoin attaches each new coin to the game scene once, so the pool can only be used after
 * that scene exists. initCoin places a coin at the current lane and at y 840 and scales its speed
 * from the scroll speed. It also turns a pending BONUS or SHIELD request into that item type and
 * sets pendingItem back to COIN.
 */
package com.raltenia.sharksattackrevenge;

// Pool of coins and bonus items (bonus, shield)

public class CoinPool extends org.andengine.f.a.f.a {

	//===========================================================
	// Fields
	//===========================================================

	protected ResourceManager resources = ResourceManager.getInstance();

	//===========================================================
	// Content
	//===========================================================

	protected Coin createCoin() {
		Coin coin = new Coin(0, 0, resources.coinRegion.k(), resources.vertexBufferObjectManager);
		coin.b(false);
		coin.d(true);
		// Reads SceneManager.gameScene, which MainActivity creates before it calls game.initPools.
		SceneManager.getInstance().gameScene.b(coin);
		return coin;
	}

	protected void initCoin(Coin coin) {
		coin.k_();
		coin.b(true);
		coin.d(false);
		// x is lane*100 + 140, so lanes 0, 1 and 2 give 140, 240 and 340. y 840 lies above the
		// camera's 800-unit height.
		coin.b(GameManager.getInstance().lane * 100 + 140, 840f);
		coin.setSpeed(GameManager.getInstance().scrollSpeed);
		switch(GameManager.getInstance().pendingItem) {
		case BONUS:
			coin.a(1); // bonus coin
			// Resetting pendingItem here means each BONUS or SHIELD request yields one item, and
			// later spawns are ordinary coins.
			GameManager.getInstance().pendingItem = GameManager.ItemType.COIN;
			coin.a(new long[]{100, 100, 100, 100}, 8, 11, true);
			break;
		case SHIELD:
			coin.a(2);
			GameManager.getInstance().pendingItem = GameManager.ItemType.COIN;
			coin.a(new long[]{100, 100, 100, 100, 100, 100, 100, 100}, 12, 19, true);
			break;
		default:
			coin.f(0.8f);
			coin.a(0); // ordinary coin
			// The three branches pass index ranges 0-7, 8-11 and 12-19, each with one duration per
			// index: eight at 60 ms, four at 100 ms and eight at 100 ms.
			coin.a(new long[]{60, 60, 60, 60, 60, 60, 60, 60}, 0, 7, true);
			break;
		}
	}

	@Override
	protected void a(Object pItem) {
		this.initCoin((Coin) pItem);
	}

	@Override
	protected Object b() {	
		return this.createCoin();
	}

	protected void hideCoin(Coin coin) {
		coin.d(true);
		coin.b(false);
	}

	@Override
	protected void b(Object pItem) {
		this.hideCoin((Coin) pItem);
	}

}
