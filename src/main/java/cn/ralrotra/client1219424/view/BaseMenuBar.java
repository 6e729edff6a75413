package cn.ralrotra.client1219424.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageDownloader;
import unnamed.MenuBarGridAdapter;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The menu bar of a slide-frame screen: a grid of the screen's actions between "home" and
 * "refresh". It slides up from the bottom (showMenu) and down again (hide); the title bar's menu
 * button toggles it.
 */
public class BaseMenuBar extends LinearLayout {
	public GridView list;
	public MenuBarGridAdapter listAdapter;
	private ImageDownloader imageLoader;
	private boolean menuShown = false;
	private boolean animating = false;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageLoader = new ImageDownloader(context);
		list = new GridView(context);
		list.setNumColumns(4);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Starts hidden, matching menuShown = false.
		setVisibility(GONE);
	}

	public static ImageDownloader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	/** Called when an animation ends: the bar stays shown, or goes away. */
	public static void setMenuShown(BaseMenuBar bar, boolean shown) {
		bar.menuShown = shown;
		bar.setVisibility(shown ? VISIBLE : GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	/** The screen's actions (may be null), with "home" (actionType 100) first and "refresh" (101) last. */
	public void setlistAdapter(Activity activity, ArrayList items) {
		// A fresh list is built on each call; items itself is not modified.
		ArrayList all = new ArrayList();
		ActionItem home = new ActionItem();
		home.actionType = 100;
		all.add(home);
		if (items != null)
			all.addAll(items);
		ActionItem refresh = new ActionItem();
		refresh.actionType = 101;
		all.add(refresh);
		listAdapter = new MenuBarGridAdapter(this, activity, all);
		list.setAdapter(listAdapter);
	}

	public void showMenu() {
		// Ignored while already shown or mid-slide, so repeated taps cannot start a second
		// animation.
		if (menuShown || animating)
			return;
		// Made visible before sliding; a gone view would not show the animation.
		setVisibility(VISIBLE);
		slide(1, 0, new MenuShowAnimationListener(this));
	}

	public void hide() {
		if (!menuShown || animating)
			return;
		// Visibility is not changed here, so the bar stays on screen while it slides down.
		slide(0, 1, new MenuHideAnimationListener(this));
	}

	public void toggle() {
		if (menuShown)
			hide();
		else
			showMenu();
	}

	private void slide(float fromY, float toY, Animation.AnimationListener listener) {
		// Offsets are fractions of the bar's own height. 1 puts it one full height below its place
		// and 0 at its place. Each slide takes 200 ms.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(200);
		animation.setAnimationListener(listener);
		startAnimation(animation);
	}
}
