/*
 * End-of-run screen. initScene builds the labels, value texts, a new-record badge set to false, a
 * rank line and the play and menu buttons once. updateResults has to be called each time the scene
 * is shown to fill in the run's numbers. It writes score, distance and coins right-aligned, picks
 * a rank name from coinCount thresholds, and, when the score beats the saved score, captures and
 * saves the state and passes true to the badge. Play leads to showGame, and both the menu button
 * and back lead to showMenu.
 */
package com.raltenia.sharksattackrevenge;

import android.view.MotionEvent;

import org.andengine.c.g.b_2;
import org.andengine.d.b.a_2;

public class GameOverScene extends BaseScene {
	
	private b_2 scoreText;
	private b_2 distanceText;
	private b_2 coinsText;
	private b_2 rankText;
	private org.andengine.c.f.d newRecordBadge;
	
	@Override
	public void initScene() {
		
		// background
		this.a(new org.andengine.c.d.a.f(new org.andengine.c.f.d(240, 400, resources.gameOverBackground, vertexBufferObjectManager)));
		
		// labels
		b_2 scoreLabel = new b_2(150, 550, resources.statFont, "Score:", vertexBufferObjectManager);
		b_2 distanceLabel = new b_2(160, 500, resources.statFont, "Distant:", vertexBufferObjectManager);
		b_2 coinsLabel = new b_2(150, 450, resources.statFont, "Coins:", vertexBufferObjectManager);

		// values
		scoreText = new b_2(335f, 550, resources.statFont, "000000m", vertexBufferObjectManager);
		distanceText = new b_2(335f, 500, resources.statFont, "000000m", vertexBufferObjectManager);
		coinsText = new b_2(335f, 450, resources.statFont, "000000m", vertexBufferObjectManager);

		this.b(scoreLabel);
		this.b(distanceLabel);
		this.b(coinsLabel);
		this.b(scoreText);
		this.b(distanceText);
		this.b(coinsText);
		
		// new record badge
		newRecordBadge = new org.andengine.c.f.d(400, 360, resources.newRecordRegion, vertexBufferObjectManager);
		newRecordBadge.e(-35f);
		newRecordBadge.b(false);
		this.b(newRecordBadge);
		
		// rank
		rankText = new b_2(240, 610, resources.statFont, "Rank: Terminator", vertexBufferObjectManager);
		rankText.a(1f, 0.84f, 0.11f);
		this.b(rankText);
		rankText.a(new org.andengine.c.b.g(
				new org.andengine.c.b.m(
						new org.andengine.c.b.l(0.5f, 1.0f, 1.1f),
						new org.andengine.c.b.l(0.5f, 1.1f, 1.0f))));
		
		// play button
		org.andengine.c.f.d playButton = new org.andengine.c.f.d(340, 160, resources.playButtonRegion, vertexBufferObjectManager){
			@Override
			public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.e()) {
				case MotionEvent.ACTION_DOWN:
					// showGame may show an interstitial, starts the game, swaps menu music for the
					// bubbles sound and switches to the game scene.
					activity.showGame();
					break;
				}
				return true;
			}
		};
		this.b(playButton);
		this.a(playButton);
		playButton.a(new org.andengine.c.b.g(
				new org.andengine.c.b.m(
						new org.andengine.c.b.l(0.5f, 1.0f, 1.1f),
						new org.andengine.c.b.l(0.5f, 1.1f, 1.0f))));
		
		// menu button
		org.andengine.c.f.d menuButton = new org.andengine.c.f.d(140, 160, resources.menuButtonRegion, vertexBufferObjectManager){
			@Override
			public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.e()) {
				case MotionEvent.ACTION_DOWN:
					activity.showMenu();
					break;
				}
				return true;
			}
		};
		this.b(menuButton);
		this.a(menuButton);	
	}
	
	@Override
	public void onBackPressed() {
		activity.showMenu();
	}
	
	public void updateResults() {
		GameManager game = GameManager.getInstance();
		game.load();
		// The badge gets false on every call and true only in the record branch below, so a badge
		// from an earlier record run does not stay.
		newRecordBadge.b(false);
		
		// Score and coins get a leading space so that all three strings are seven characters long.
		// A score of 1234 gives "   1234" and a distance of 1234 gives "  1234m". Values above six
		// digits make longer strings.
		scoreText.a(String.format(" %6d", game.getScore()));
		distanceText.a(String.format("%6dm", game.getDistance()));
		coinsText.a(String.format(" %6d", game.getCoinsCollected()));
		scoreText.a(org.andengine.f.a.a.a.RIGHT);
		distanceText.a(org.andengine.f.a.a.a.RIGHT);
		coinsText.a(org.andengine.f.a.a.a.RIGHT);
		
		// The thresholds are tested from the highest down and the first match wins: 60 coins fails
		// the 80 test, passes the 50 test and gives rank index 4, and fewer than 5 gives index 0.
		// The rank reads the coinCount field, not getCoinsCollected.
		if(GameManager.getInstance().coinCount >= 300)
			rankText.a("Rank: " + game.getRankName(9));
		else if(GameManager.getInstance().coinCount >= 230)
			rankText.a("Rank: " + game.getRankName(8));
		else if(GameManager.getInstance().coinCount >= 170)
			rankText.a("Rank: " + game.getRankName(7));
		else if(GameManager.getInstance().coinCount >= 120)
			rankText.a("Rank: " + game.getRankName(6));
		else if(GameManager.getInstance().coinCount >= 80)
			rankText.a("Rank: " + game.getRankName(5));
		else if(GameManager.getInstance().coinCount >= 50)
			rankText.a("Rank: " + game.getRankName(4));
		else if(GameManager.getInstance().coinCount >= 30)
			rankText.a("Rank: " + game.getRankName(3));
		else if(GameManager.getInstance().coinCount >= 15)
			rankText.a("Rank: " + game.getRankName(2));
		else if(GameManager.getInstance().coinCount >= 5)
			rankText.a("Rank: " + game.getRankName(1));
		else
			rankText.a("Rank: " + game.getRankName(0));
		
		rankText.a(org.andengine.f.a.a.a.CENTER);
		
		// A strict greater-than, so equalling the saved score does not save or show the badge.
		if (game.getScore() > game.getSavedScore()) {
			game.captureState();
			game.save();

			newRecordBadge.b(true);
			// Inside the listener, the untyped a casts pItem and forwards to the typed b, which
			// calls y() on this scene, while the untyped b forwards to the typed a, which is
			// empty.
			newRecordBadge.a(new org.andengine.c.b.m(
					new org.andengine.c.b.f.a(){
						@Override
						public void a(org.andengine.f.g.f pEntityModifier, Object pItem) {
							b(pEntityModifier, (org.andengine.c.b_2) pItem);
						}

						public void a(org.andengine.f.g.f<org.andengine.c.b_2> pEntityModifier, org.andengine.c.b_2 pItem) {
						}

						@Override
						public void b(org.andengine.f.g.f pEntityModifier, Object pItem) {
							a(pEntityModifier, (org.andengine.c.b_2) pItem);
						}

						public void b(org.andengine.f.g.f<org.andengine.c.b_2> pEntityModifier, org.andengine.c.b_2 pItem) {
							GameOverScene.this.y();
						}
					},
					new org.andengine.c.b.l(0.7f, 5f, 1f)));
		}

	}
}
