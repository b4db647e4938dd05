/*
 * Pool of Obstacle sprites laid out like CoinPool. createObstacle attaches each new obstacle to
 * the game scene once, which requires that scene to exist. prepareObstacle places one at the
 * current lane and starts it at the current scroll speed, and hideObstacle passes true to d and
 * false to b.
 */
package com.raltenia.sharksattackrevenge;

public class ObstaclePool extends org.andengine.f.a.f.a 
{
	protected ResourceManager resources;

	public ObstaclePool()
	{
		this.resources = ResourceManager.getInstance();
	}

	protected Obstacle createObstacle()
	{
		final Obstacle obstacle = new Obstacle(0, 0, this.resources.obstacleRegion, this.resources.vertexBufferObjectManager);

		obstacle.b(false);
		obstacle.d(true);

		SceneManager.getInstance().gameScene.b(obstacle);

		return obstacle;
	}

	protected void prepareObstacle(final Obstacle obstacle)
	{
		obstacle.k_();
		obstacle.b(true);
		obstacle.d(false);
		// Same lane formula as coins, lane*100 + 140, but the spawn y is 860, 20 units above the
		// coins' 840.
		obstacle.b((GameManager.getInstance().lane * 100) + 140, 860);
		// Uses the scroll speed at spawn time, so a later change to scrollSpeed does not affect
		// obstacles already moving.
		obstacle.startMoving(GameManager.getInstance().scrollSpeed);
	}

	@Override
    protected void a(final Object pItem)
	{
		this.prepareObstacle((Obstacle)pItem);
	}

	@Override
	protected Object b()
	{
		return this.createObstacle();
    }

	protected void hideObstacle(final Obstacle obstacle)
	{
		obstacle.d(true);
		obstacle.b(false);
	}

	@Override
    protected void b(final Object pItem)
	{
		this.hideObstacle((Obstacle)pItem);
	}
}
