package com.raltenia.sharksattackrevenge;

import org.andengine.b.a_2;

/**
 * Base for the game's scenes. The constructor copies the engine, activity, camera and vertex
 * buffer manager from the ResourceManager singleton and then calls initScene, and each subclass
 * also says where the back key leads.
 */
public abstract class BaseScene extends org.andengine.c.d.e {

	// ===========================================================
	// Fields
	// ===========================================================

	protected ResourceManager resources;
	protected a_2 engine;
	protected MainActivity activity;
	protected org.andengine.b.a.a_2 camera;
	protected org.andengine.opengl.d.e vertexBufferObjectManager;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BaseScene(){
		super();
		resources = ResourceManager.getInstance();
		this.engine = resources.engine;
		this.activity = resources.activity;
		this.camera = resources.camera;
		this.vertexBufferObjectManager = resources.vertexBufferObjectManager;
		// initScene runs inside this constructor, before any subclass field initializers, so it
		// can use the fields copied above but not subclass fields that have initial values.
		// ResourceManager must already be initialized at this point.
		this.initScene();
	}

	// ===========================================================
	// Abstract Methods
	// ===========================================================

	public abstract void initScene();
	public abstract void onBackPressed();

}
