/*
 * Builds the background, three label and value rows and a rank line once in initScene, and
 * onSceneSwitch then rewrites the texts from GameManager's saved values. onSceneSwitch relies on
 * initScene having filled valueTexts and rankText first.
 */
package com.raltenia.sharksattackrevenge;

import org.andengine.c.g.b_2;

/**
 * Statistics screen with the saved best run; onSceneSwitch reloads it each time it is shown.
 */
public class StatScene extends BaseScene {

	// score, distance and coins
	private b_2[] valueTexts;
	private b_2 rankText;

	@Override
	public void initScene() {

		// background
		this.a(new org.andengine.c.d.a.f(new org.andengine.c.f.d(240, 400, resources.statisticRegion, vertexBufferObjectManager)));

		// labels and values, one row each
		String[] labels = { "Score:", "Distance:", "Coins:" };
		valueTexts = new b_2[labels.length];
		for (int i = 0; i < labels.length; i++) {
			// Rows step down 50 units from y 550: Score at 550, Distance at 500, Coins at 450.
			this.b(new b_2(150, 550 - 50 * i, resources.statFont, labels[i], vertexBufferObjectManager));
			valueTexts[i] = new b_2(335f, 550 - 50 * i, resources.statFont, "000000m", vertexBufferObjectManager);
			valueTexts[i].a(org.andengine.f.a.a.a.RIGHT);
			this.b(valueTexts[i]);
		}

		// rank
		rankText = new b_2(240, 610, resources.statFont, "Rank: Terminator", vertexBufferObjectManager);
		rankText.a(1f, 0.84f, 0.11f);
		rankText.a(org.andengine.f.a.a.a.CENTER);
		this.b(rankText);
	}

	@Override
	public void onBackPressed() {
		activity.showMenu();
	}

	public void onSceneSwitch() {
		GameManager game = GameManager.getInstance();
		// load runs before the getters, so a record saved since the last visit is shown.
		game.load();
		// All three formats give seven characters for up to six digits: score and coins take a
		// leading space to match the distance's trailing m, so 42 shows as "     42" and "
		// 42m".
		valueTexts[0].a(String.format(" %6d", game.getSavedScore()));
		valueTexts[1].a(String.format("%6dm", game.getSavedDistance()));
		valueTexts[2].a(String.format(" %6d", game.getSavedCoins()));
		rankText.a("Rank: " + game.getRankName(game.getSavedRank()));
	}
}
