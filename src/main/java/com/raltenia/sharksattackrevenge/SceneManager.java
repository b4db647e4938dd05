/*
 * Singleton that keeps one instance of each scene, the scene handed to the engine and the current
 * SceneType. Each create method loads that scene's resources through ResourceManager before
 * constructing the scene. setSceneType later switches to the built scene and calls its per-visit
 * hook: onSceneSwitch, resetGame or updateResults. The matching create method must have run first;
 * otherwise the switch passes null to the engine and the hook call throws.
 */
package com.raltenia.sharksattackrevenge;

public class SceneManager
{
	// ENUMS
	public enum SceneType
	{
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_END, SCENE_STAT
	}
	
	// SINGLETON
	private final static SceneManager instance = new SceneManager();
	
	public static SceneManager getInstance()
	{
		return instance;
	}
	
	// VARIABLES
	private BaseScene currentScene;
	private SceneType sceneType;
	
	public SplashScene splashScene;
	public MenuScene menuScene;
	public GameScene gameScene;
	public GameOverScene endScene;
	public StatScene statScene;
	
	// METHODS
	public synchronized void setCurrentScene(BaseScene baseScene)
	{
		this.currentScene = baseScene;
		ResourceManager.getInstance().engine.a(this.currentScene);
	}

	public synchronized void setSceneType(SceneType sceneType)
	{
		this.sceneType = sceneType;
		
		// SCENE_SPLASH has no case, so it only records the type; the splash scene is made current
		// through createSplashScene instead.
		switch (this.sceneType)
		{
			case SCENE_MENU:
				this.setCurrentScene(menuScene);
				menuScene.onSceneSwitch();
				break;
			case SCENE_GAME:
				this.setCurrentScene(gameScene);
				gameScene.resetGame();
				break;
			case SCENE_STAT:
				this.setCurrentScene(statScene);
				statScene.onSceneSwitch();
				break;
			case SCENE_END:
				this.setCurrentScene(endScene);
				endScene.updateResults();
				break;
		}
	}

	public synchronized SceneType getSceneType()
	{
		return sceneType;
	}
	
	public synchronized BaseScene getCurrentScene()
	{
		return currentScene;
	}

	public synchronized BaseScene createSplashScene()
	{
        ResourceManager.getInstance().loadSplashResources();
        splashScene = new SplashScene();
        // currentScene is set here without calling engine.a(...); the scene is returned to the
        // caller instead.
        currentScene = splashScene;
        return splashScene;
	}

	public synchronized void disposeSplashScene()
	{
        // Splash resources are released before onSceneSwitch runs, and splashScene is null
        // afterwards, so a second call throws a NullPointerException.
        ResourceManager.getInstance().unloadSplashResources();
        splashScene.onSceneSwitch();
        splashScene = null;
	}

	public synchronized void createMenuScene()
	{
		ResourceManager.getInstance().loadMenuResources();
		menuScene = new MenuScene();
	}

	public synchronized void createGameScene()
	{
		ResourceManager.getInstance().loadGameResources();
		// ObstaclePool attaches new obstacles to this gameScene, so it must exist before the pool
		// is used.
		gameScene = new GameScene();
	}
	
	public synchronized void createStatisticScene()
	{
		ResourceManager.getInstance().loadStatisticResources();
		statScene = new StatScene();
	}
	
	public synchronized void createEndScene()
	{
		ResourceManager.getInstance().loadGameOverResources();
		endScene = new GameOverScene();
	}
}
