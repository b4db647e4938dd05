/*
 * Holds the shared state of one run as a singleton plus statics that Enemy and GameScene read and
 * write directly: the current mode and state, the three item pools and one Random. reset starts
 * the per-run counters over. nextSpawn picks between ENEMY and ENEMY1 with a cooldown and a lane
 * walk, and tick advances distance and periodically moves NORMAL_MODE into IDLE_MODE with a
 * pending BONUS or SHIELD. setContext must run before load or save, and initPools before tick or
 * recycleOffscreen, since both use the pools.
 */
package com.raltenia.sharksattackrevenge;

import android.content.SharedPreferences;

import java.util.Random;

import org.andengine.c.b_2;

public class GameManager {
		
	// ===========================================================
	// Static Fields
	// ===========================================================
	
	public enum GameMode {
		NORMAL_MODE,
		BONUS_MODE,
		SHIELD_MODE,
		IDLE_MODE
	}
	
	public enum GameState {
		GAME_INIT,
		GAME_GETREADY,
		GAME_STARTED,
		GAME_PAUSED,
		GAME_OVER
	}
	
	public enum ItemType {
		COIN,
		BONUS,
		SHIELD,
		ENEMY,
		ENEMY1,
		NONE
	}
	
	/**
	 * Holds the last result of nextSpawn. consumeEnemyFlag clears it only when it is ENEMY1.
	 */
	public static ItemType spawnItem;
	
	public static CoinPool coinPool;
	public static EnemyPool enemyPool;
	public static ObstaclePool obstaclePool;

	public static GameMode gameMode = GameMode.NORMAL_MODE;
	public static GameState gameState = GameState.GAME_INIT;

	public static Random random = new Random(System.currentTimeMillis());
	
	// ===========================================================
	// Fields
	// ===========================================================

	private static final GameManager instance = new GameManager();
	private org.andengine.e.a.b context;
	
	private int distance;
	private int coinsCollected;
	private int wave;
	private int score;
	private int rank;

	private int bonusCounter;
	/**
	 * In NORMAL_MODE, every 250th tick queues a BONUS.
	 */
	private final int bonusInterval = 250;
	
	private int shieldCounter;
	private final int shieldInterval = 100;
	
	public float scrollSpeed;
	/**
	 * reset stores the negative of this value, so scrollSpeed starts each run at -11.
	 */
	private final float maxSpeed = 11f;
	
	/**
	 * The threshold is wave*15+5. waveRemaining counts down from it through decrementRemaining,
	 * while waveProgress counts up from 0.
	 */
	private int waveThreshold;
	private int waveRemaining;
	private int waveProgress;

	/**
	 * Cycles through 1 to 32 in nextPattern. tick sets it to 0 so that the next pattern starts at
	 * phase 1.
	 */
	private int bonusPhase;
	public int lane;
	
	public int itemCount;
	public ItemType pendingItem;
	
	private final int enemyInterval = 20;
	private int spawnCooldown;
	private final int waveStep = 15;
	private int enemyStreak;
	private int enemy1Streak;
	/**
	 * True while the pending spawn will be ENEMY rather than ENEMY1.
	 */
	private boolean enemyRound;
	
	public int lifeCount;
	public int coinCount;
	
	private int savedDistance = 0;
	private int savedCoins = 0;
	private int savedScore = 0;
	private int savedRank = 0;

	// ===========================================================
	// Constructors
	// ===========================================================

	GameManager() {
	}

	// ===========================================================
	// Getters and Setters
	// ===========================================================

	public static GameManager getInstance() {
		return instance;
	}
	
	public static void setContext(org.andengine.e.a.b context) {
		GameManager.getInstance().context = context;
	}
	
	/**
	 * A new choice is made only when no ENEMY round is pending and the cooldown has run out. The
	 * choice sets spawnCooldown to 4, and every call then subtracts 1, so the first call returns
	 * NONE after dropping the cooldown to 3 and the fourth call returns the item. Three calls in a
	 * row return NONE before each spawn.
	 */
	public ItemType nextSpawn(int currentLane) {

		spawnItem = ItemType.NONE;

		if (!enemyRound && spawnCooldown <= 0) {
			enemyRound = random.nextBoolean();
			if (enemyRound) {
				// A streak is capped at three. After three ENEMY spawns in a row the next round is
				// forced to ENEMY1, and after three ENEMY1 spawns it is forced to ENEMY; both
				// counters then start over.
				if (enemyStreak >= 3) {
					enemyRound = false;
					enemyStreak = 0;
					enemy1Streak = 0;
				}
			} else {
				if (enemy1Streak >= 3) {
					enemyRound = true;
					enemyStreak = 0;
					enemy1Streak = 0;
				}
			}
			if (enemyRound) {
				// The first spawn of a streak takes the caller's lane. Later ones step one lane
				// left or right and wrap within 0 to 2, so lane 2 stepping right becomes 0 and
				// lane 0 stepping left becomes 2.
				if (enemyStreak == 0) {
					lane = currentLane;
				} else {
					int nextLane = random.nextBoolean() ? lane + 1 : lane - 1;
					if (nextLane > 2) {
						nextLane = 0;
					}
					if (nextLane < 0) {
						nextLane = 2;
					}
					lane = nextLane;
				}
			} else {
				if (enemy1Streak == 0) {
					lane = currentLane;
				} else {
					int nextLane = random.nextBoolean() ? lane + 1 : lane - 1;
					if (nextLane > 2) {
						nextLane = 0;
					}
					if (nextLane < 0) {
						nextLane = 2;
					}
					lane = nextLane;
				}
			}
			spawnCooldown = 4;
		}

		if (enemyRound) {
			spawnCooldown = spawnCooldown - 1;
			if (spawnCooldown <= 0) {
				spawnItem = ItemType.ENEMY;
				enemyStreak += 1;
				enemy1Streak = 0;
				enemyRound = false;
			}
		} else {
			spawnCooldown = spawnCooldown - 1;
			if (spawnCooldown <= 0) {
				spawnItem = ItemType.ENEMY1;
				enemyStreak = 0;
				enemy1Streak += 1;
			}
		}
		return spawnItem;
	}
	
	/**
	 * Records count as rank, which captureState later saves, and maps 1 to 9 to a name. Any other
	 * value, 0 included, gives "Explorer".
	 */
	public String getRankName(int count) {
		String name = "Explorer";
		rank = count;
		switch (count) {
			case 1:
				name = "Trainee";
				break;
			case 2:
				name = "Shooter";
				break;
			case 3:
				name = "Knight";
				break;
			case 4:
				name = "Captain";
				break;
			case 5:
				name = "Veteran";
				break;
			case 6:
				name = "Chief";
				break;
			case 7:
				name = "Terminator";
				break;
			case 8:
				name = "Conqueror";
				break;
			case 9:
				name = "King";
				break;
		}
		return name;
	}
	
	/**
	 * Restarts every per-run field, but leaves the pools and the saved fields alone.
	 */
	public void reset() {
		
		GameManager.gameMode = GameMode.NORMAL_MODE;
		GameManager.gameState = GameState.GAME_INIT;

		this.distance = 0;
		this.coinsCollected = 0;
		this.score = 0;
		this.rank = 0;

		this.wave = 1;
		// Wave 1 gives 1*15+5 = 20.
		this.waveThreshold = (this.wave * this.waveStep) + 5;
		this.waveRemaining = this.waveThreshold;
		this.waveProgress = 0;
		
		this.bonusPhase = 0;
		this.bonusCounter = 0;
		this.shieldCounter = 0;
		this.itemCount = 0;
		
		GameManager.spawnItem = ItemType.NONE;
		this.pendingItem = ItemType.COIN;
		
		this.scrollSpeed = -this.maxSpeed;
		this.lifeCount = 20;

		this.lane = 1;
		this.spawnCooldown = 0;
		this.enemyStreak = 0;
		this.enemy1Streak = 0;
		this.enemyRound = false;

		this.coinCount = 0;
	}
	
	/**
	 * Readies a new run: the last run's items go back to their pools first.
	 */
	public void startGame() {
		recycleOffscreen();
		reset();
	}
	
	/**
	 * Each pool is created and passed 10 through a(10). The statics are replaced, so calling this
	 * again drops the old pools.
	 */
	public void initPools() {
		GameManager.coinPool = new CoinPool();
		GameManager.coinPool.a(10);
		GameManager.enemyPool = new EnemyPool();
		GameManager.enemyPool.a(10);
		GameManager.obstaclePool = new ObstaclePool();
		GameManager.obstaclePool.a(10);
	}
	
	public void recycleOffscreen() {
		b_2 child;
		final int childCount = SceneManager.getInstance().gameScene.u();
		// Counting down keeps the indexes still to be visited unchanged if a pool call removes a
		// child. Children that are null or whose h() is false are skipped, and the G() tag picks
		// the pool.
		for (int i = childCount - 1; i >= 0; i--) {
			child = SceneManager.getInstance().gameScene.c(i);
			if (child == null)
				continue;
			if (!child.h())
				continue;
			if (child.G() == "coin") {
				GameManager.coinPool.c(child);
			} else if (child.G() == "enemy") {
				GameManager.enemyPool.c(child);
			} else if (child.G() == "obstacle") {
				GameManager.obstaclePool.c(child);
			}
		}
	}
	
	/**
	 * Phases 1 to 24 return 1 and set lane to 1, 2, 0 and 1 in blocks of six. Phases 25 to 32
	 * return 3 and leave lane as it is. Because of the modulo, phase 32 wraps to 1.
	 */
	public int nextPattern() {

		this.bonusPhase = (this.bonusPhase % 32) + 1;

		if (this.bonusPhase <= 24) {
			if (this.bonusPhase <= 6) {
				lane = 1;
			} else if (this.bonusPhase <= 12) {
				lane = 2;
			} else if (this.bonusPhase <= 18) {
				lane = 0;
			} else {
				lane = 1;
			}
			return 1;
		}
		return 3;
	}
	
	/**
	 * Returns true at most once for each ENEMY1 that nextSpawn produced; an ENEMY result is left
	 * in place.
	 */
	public boolean consumeEnemyFlag() {
		if (spawnItem == ItemType.ENEMY1) {
			spawnItem = ItemType.NONE;
			return true;
		}
		return false;
	}
	
	/**
	 * Both counters advance only in NORMAL_MODE. The shield counter advances only on ticks where
	 * the bonus did not fire, so shields come on ticks 100 and 200, and tick 250 gives the bonus
	 * instead. Either event switches to IDLE_MODE, which halts both counters until something sets
	 * NORMAL_MODE again. The object returned by coinPool.d() is discarded here.
	 */
	public void tick() {

		this.distance = Math.min(this.distance + 1, 999999);

		if (GameManager.gameMode == GameMode.NORMAL_MODE) {
			this.bonusCounter = (this.bonusCounter + 1) % this.bonusInterval;
			if (this.bonusCounter == 0) {
				GameManager.gameMode = GameMode.IDLE_MODE;
				this.bonusPhase = 0;
				this.pendingItem = ItemType.BONUS;
				GameManager.coinPool.d();
			} else {
				this.shieldCounter = (this.shieldCounter + 1) % this.shieldInterval;
				if (this.shieldCounter == 0) {
					GameManager.gameMode = GameMode.IDLE_MODE;
					this.pendingItem = ItemType.SHIELD;
					GameManager.coinPool.d();
				}
			}
		}		
	}
	
	public void addCoin() {
		this.coinsCollected = Math.min(this.coinsCollected + 1, 999999);
	}
	
	/**
	 * Wave 2 gives a threshold of 2*15+5 = 35, and both the remaining and progress counts start
	 * over from it.
	 */
	public void nextWave() {
		this.wave = Math.min(this.wave + 1, 999999);
		this.waveThreshold = (this.wave * this.waveStep) + 5;
		this.waveRemaining = this.waveThreshold;
		this.waveProgress = 0;
	}
	
	public int advanceWaveProgress() {
		this.waveProgress = Math.min(this.waveProgress + 1, 999999);
		return this.waveProgress;
	}
	
	/**
	 * Floored at 0, so once the wave is cleared every further call returns 0.
	 */
	public int decrementRemaining() {
		this.waveRemaining = Math.max(this.waveRemaining - 1, 0);
		return this.waveRemaining;
	}
	
	public int getDistance() {
		return this.distance;
	}
	
	public int getCoinsCollected() {
		return this.coinsCollected;
	}
	
	public int getWave() {
		return this.wave;
	}
	
	public boolean hasWaveRemaining() {
		return this.waveProgress < this.waveThreshold;
	}
	
	/**
	 * Sets progress to the number of items already cleared: a threshold of 20 with 5 remaining
	 * gives 15.
	 */
	public void resetWaveProgress() {
		this.waveProgress = this.waveThreshold - this.waveRemaining;
	}
	
	/**
	 * Score is distance plus two per coin, capped at 999999; a distance of 100 with 7 coins gives
	 * 114. The stored score is what captureState copies.
	 */
	public int getScore() {
		this.score = Math.min(this.distance + (this.coinsCollected * 2), 999999);
		return this.score;
	}
	
	public int getSavedDistance() {
		return savedDistance;
	}
	
	public int getSavedCoins() {
		return savedCoins;
	}
	
	public int getSavedScore() {
		return savedScore;
	}
	
	public int getSavedRank() {
		return savedRank;
	}

	/**
	 * Needs setContext first. Each key that is missing reads as 0.
	 */
	public void load() {
		final SharedPreferences prefs = context.getSharedPreferences("GameManager", 0);
		savedDistance = prefs.getInt("distcount", 0);
		savedCoins = prefs.getInt("coincount", 0);
		savedScore = prefs.getInt("score", 0);
		savedRank = prefs.getInt("rank", 0);
	}

	/**
	 * Copies the run into memory only, and save must follow to persist it. Score is whatever
	 * getScore last computed, and rank is whatever getRankName last received.
	 */
	public void captureState() {
		savedDistance = this.distance;
		savedCoins = this.coinsCollected;
		savedScore = this.score;
		savedRank = this.rank;
	}
	
	/**
	 * The editor clears the file before writing, so only these four keys remain. commit writes
	 * synchronously.
	 */
	public void save() {
		final SharedPreferences prefs = context.getSharedPreferences("GameManager", 0);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.clear();

		editor.putInt("distcount", savedDistance);
		editor.putInt("coincount", savedCoins);
		editor.putInt("score", savedScore);
		editor.putInt("rank", savedRank);

		editor.commit();
	}
}
