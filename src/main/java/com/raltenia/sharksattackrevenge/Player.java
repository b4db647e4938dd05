/*
 * A player entity that holds a shield sprite and the player sprite as children and sits in one of
 * three lanes. moveLeft and moveRight clamp the lane index to 0..2. Each attaches an
 * org.andengine.c.b.h modifier built from 0.1 and the old and new lane values, plus a two-step
 * sequence on playerSprite whose listener calls y() on the player. k_ resets the lane, shield,
 * state and position, using the coordinates saved by the constructor.
 */
package com.raltenia.sharksattackrevenge;

import org.andengine.c.a_2;
import org.andengine.c.b_2;

public class Player extends a_2
{
	//---------------------------------------------
	// CONSTANTS
	//---------------------------------------------
	
	public enum PlayerState
		{
	        STANDBY, RUNNING, SHOOTING
	    }
	
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	private final long frameDuration = 150;
	/**
	 * x for lanes 0..2; ObstaclePool computes the same values as lane * 100 + 140.
	 */
	public final float[] lanes = {140, 240, 340}; 

	public org.andengine.c.f.a_2 shieldSprite;
	public org.andengine.c.f.a_2 playerSprite;
	
	/**
	 * Saved so that k_ can pass the starting position back to b(x, y).
	 */
	private float initialX;
	private float initialY;
	
	public PlayerState state;

	/**
	 * Stays 0 after construction, the lane at 140, until k_ sets it to 1.
	 */
	public int lane;

	//---------------------------------------------
	// CONSTRUCTORS
	//---------------------------------------------

	public Player(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pTiledVBO)
	{
		super(pX, pY, 68, 130);

		// Uses the same formula as Obstacle, so player and obstacle values are comparable; it is
		// computed only once, here.
		this.b((int)(800 - (this.n())) / 10 + 100); 

		// SHIELD
		this.shieldSprite = new org.andengine.c.f.a_2(35, -30, ResourceManager.getInstance().shieldRegion, pTiledVBO); 
		this.shieldSprite.b(false);
		this.b(this.shieldSprite);
		
		// PLAYER
		this.playerSprite = new org.andengine.c.f.a_2(36, 70, ResourceManager.getInstance().playerRegion, pTiledVBO);
		this.b(this.playerSprite);
		
		this.setState(PlayerState.STANDBY);
		
		this.initialX = pX;
		this.initialY = pY;
	}

	//---------------------------------------------
	// METHODS
	//---------------------------------------------

	public void setState(PlayerState state)
	{	
		this.state = state;
		
		// SHOOTING has no case, so for it only the field changes.
		switch (this.state)
		{
			case STANDBY:
				this.playerSprite.b();
				break;

			case RUNNING:
				this.playerSprite.a(frameDuration);
				break;
		}
	}
	
	public void setShieldActive(boolean active)
	{
		if (active)
		{
			this.shieldSprite.b(true);
			this.shieldSprite.a(100L);
		}
		else
		{
			this.shieldSprite.b(false);
			this.shieldSprite.b();
		}
	}

	public void moveLeft()
	{
		float currentX = this.lanes[this.lane];
		// At lane 0 the index stays 0 and the modifier runs from 140 to 140; from lane 1 it runs
		// from 240 to 140.
		this.lane = Math.max(0, this.lane - 1);
		float newX = this.lanes[this.lane];
		
		this.a(new org.andengine.c.b.h(0.1f, currentX, newX));
		this.playerSprite.a(new org.andengine.c.b.m(
				new org.andengine.c.b.f.a()
				{
					// The Object overloads forward crosswise: a(Object) calls the typed b, which
					// calls y(), while b(Object) calls the typed a, which is empty.
					@Override
					public void a(org.andengine.f.g.f pEntityModifier, Object pItem)
					{
						b(pEntityModifier, (b_2) pItem);
					}

					public void a(org.andengine.f.g.f<b_2> pEntityModifier, b_2 pItem)
					{

					}

					@Override
					public void b(org.andengine.f.g.f pEntityModifier, Object pItem)
					{
						a(pEntityModifier, (b_2) pItem);
					}

					public void b(org.andengine.f.g.f<b_2> pEntityModifier, b_2 pItem)
					{
						Player.this.y();
					}
				},
				new org.andengine.c.b.k(0.1f, -10),
				new org.andengine.c.b.k(0.1f, 10)));
	}

	public void moveRight()
	{
		float currentX = this.lanes[this.lane];
		// Mirrors moveLeft with the upper bound 2, and here the sequence values come in the order
		// 10 then -10.
		this.lane = Math.min(2, this.lane + 1);
		float newX = this.lanes[this.lane];

		this.a(new org.andengine.c.b.h(0.1f, currentX, newX));
		this.playerSprite.a(new org.andengine.c.b.m(
				new org.andengine.c.b.f.a()
				{
					@Override
					public void a(org.andengine.f.g.f pEntityModifier, Object pItem)
					{
						b(pEntityModifier, (b_2) pItem);
					}

					public void a(org.andengine.f.g.f<b_2> pEntityModifier, b_2 pItem)
					{

					}

					@Override
					public void b(org.andengine.f.g.f pEntityModifier, Object pItem)
					{
						a(pEntityModifier, (b_2) pItem);
					}

					public void b(org.andengine.f.g.f<b_2> pEntityModifier, b_2 pItem)
					{
						Player.this.y();
					}
				},
				new org.andengine.c.b.k(0.1f, 10),
				new org.andengine.c.b.k(0.1f, -10)));
	}
	
	@Override
    public void k_()
	{
		super.k_();
		
		this.lane = 1;
		
		this.shieldSprite.b(false);
		
		this.setState(PlayerState.STANDBY);
		
		this.b(initialX, initialY);
	}
}
