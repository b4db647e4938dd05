package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Stand-in for the game's 2D engine, which can't be had here; it draws nothing. Entity: a box (x, y its centre, in its parent's box with (0, 0)
 * at the parent's bottom-left) with children, modifiers and physics. Rotation, scale and colour
 * only show when drawn, so they are not kept.
 */
public class a_2 implements b_2 {
	protected final ArrayList<a_2> children = new ArrayList<>();
	private final ArrayList<org.andengine.c.b.f> modifiers = new ArrayList<>();
	private final ArrayList<org.andengine.b.b.a.a> physics = new ArrayList<>();
	private a_2 parent;
	private float x, y;
	private final float width, height;
	private boolean visible = true;
	private boolean ignoreUpdate;
	private int zIndex;
	private int tag;
	private Object userData;

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float m() { return x; }

	public float n() { return y; }

	public float o() { return width; }

	public float p() { return height; }

	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Attaches a child. */
	public void b(a_2 child) {
		child.parent = this;
		children.add(child);
	}

	/** Detaches itself from its parent. */
	public void v() {
		if (parent != null)
			parent.children.remove(this);
		parent = null;
	}

	/** Dispose: frees what drawing used, of which there is none. */
	public void H() { }

	public void b(boolean visible) { this.visible = visible; }

	@Override
	public boolean h() { return visible; }

	public void d(boolean ignoreUpdate) { this.ignoreUpdate = ignoreUpdate; }

	/** A drawing flag. */
	public void c(boolean flag) { }

	public void b(int zIndex) { this.zIndex = zIndex; }

	/** Rotation. */
	public void e(float degrees) { }

	/** Scale. */
	public void f(float scale) { }

	public void f(float scaleX, float scaleY) { }

	/** Colour. */
	public void a(float red, float green, float blue) { }

	public void a(Object userData) { this.userData = userData; }

	@Override
	public Object G() { return userData; }

	public void a(int tag) { this.tag = tag; }

	public int k() { return tag; }

	public void a(org.andengine.c.b.f modifier) { modifiers.add(modifier); }

	/** Clears the modifiers. */
	public void y() { modifiers.clear(); }

	public void a(org.andengine.b.b.a.a handler) { physics.add(handler); }

	/** Reset: visible, updating, no velocity, modifiers back to their start; its children too. */
	public void k_() {
		visible = true;
		ignoreUpdate = false;
		for (org.andengine.b.b.a.a handler : physics)
			handler.b(0);
		for (org.andengine.c.b.f modifier : modifiers)
			modifier.reset();
		for (a_2 child : children)
			child.k_();
	}

	/** One frame: physics, modifiers (a finished one is dropped), then the children. */
	protected void b(float seconds) {
		for (org.andengine.b.b.a.a handler : physics)
			handler.update(seconds);
		for (org.andengine.c.b.f modifier : modifiers.toArray(new org.andengine.c.b.f[0])) {
			modifier.step(seconds, this);
			if (modifier.finished())
				modifiers.remove(modifier);
		}
		// by index: a child attached during the loop does no harm
		for (int i = 0; i < children.size(); i++)
			children.get(i).update(seconds);
	}

	/** The engine's frame call: nothing while it ignores updates. */
	public void update(float seconds) {
		if (!ignoreUpdate)
			b(seconds);
	}

	protected void sortChildren() { children.sort(Comparator.comparingInt(child -> child.zIndex)); }

	/** The scene point in its box, as (x, y) from the box's bottom-left, or null when outside. */
	public float[] hit(float sceneX, float sceneY) {
		// This box test ignores rotation and scale, while AndEngine's contains check applies them
		// through the entity's transform.
		float localX = sceneX - left(), localY = sceneY - bottom();
		return localX >= 0 && localX <= width && localY >= 0 && localY <= height ? new float[] { localX, localY } : null;
	}

	private float left() { return (parent == null ? 0 : parent.left()) + x - width / 2; }

	private float bottom() { return (parent == null ? 0 : parent.bottom()) + y - height / 2; }
}
