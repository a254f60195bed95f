/*
 * Relative-layout widget that inflates a menu layout holding an item container and a control area,
 * then manages both. Items added through addItem go into the item container with their click
 * listeners wrapped so each click also involves this menu; closeMenu clears every item's
 * animation, collapses the container and dismisses the float window if setWindow supplied one. The
 * control area can be pinned to any of the four parent edges, and a shared helper builds the
 * scale-and-fade animation used on items.
 */
package com.wk.game.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * NewApi lint is suppressed because removeRule, an API 17 call, is only reached behind an SDK_INT
 * check in setControlLayoutGravity.
 */
@SuppressLint("NewApi")
public class ArcMenu extends RelativeLayout {

	private ViewGroup controlLayout;
	private ImageView controlHintView;

	/**
	 * Package-private so same-package code can reach the item container and window; floatWindow
	 * stays null until setWindow is called, and closeMenu checks for that.
	 */
	ArcLayout arcLayout;
	FloatContentWindow floatWindow;

	public ArcMenu(Context context) {
		super(context);
		initView(context);
	}

	public ArcMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		initAttributes(attrs);
	}

	/**
	 * Pairs the caller's listener with this menu, so item clicks go through MenuItemClickListener
	 * rather than straight to the caller.
	 */
	private OnClickListener wrapClickListener(OnClickListener onClickListener) {
		return new MenuItemClickListener(this, onClickListener);

	}

	/**
	 * 缩放并淡出的动画
	 * @param duration
	 * @param isOpen
	 */
	private static Animation createAnimation(long duration, boolean isOpen) {
		// Passing true makes the scale and alpha parts share the set's interpolator.
		AnimationSet set = new AnimationSet(true);

		// Scales from full size to double when opening or to nothing when closing, pivoting on the
		// view's centre; for example isOpen true with 300 ms grows the item to 2x over 300 ms.
		Animation animation = new ScaleAnimation(1.0f, isOpen ? 2.0f : 0.0f,
				1.0f, isOpen ? 2.0f : 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		set.addAnimation(animation);
		// Both cases fade from opaque to transparent, so the item ends invisible whether opening
		// or closing.
		Animation animation2 = new AlphaAnimation(1.0f, 0.0f);
		set.addAnimation(animation2);
		// The duration set on the AnimationSet applies to both child animations.
		set.setDuration(duration);
		set.setInterpolator(new DecelerateInterpolator());
		// Keeps the final transformed state after the animation ends, which is why closeMenu
		// clears the animations on the items.
		set.setFillAfter(true);
		return set;
	}

	final Animation setViewAnimation(View view, boolean isOpen, long duration) {
		Animation animation = createAnimation(duration, isOpen);
		// setAnimation attaches the animation to run when the view next draws rather than starting
		// it at once; the set is returned to the caller.
		view.setAnimation(animation);
		return animation;
	}

	/**
	 * 关闭动画、窗口
	 */
	final void closeMenu() {
		// Clearing each child's animation drops the filled-after end state, so items return to
		// normal size and opacity before the container collapses.
		int childCount = arcLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			arcLayout.getChildAt(i).clearAnimation();
		}
		arcLayout.setExpanded(false);
		if (floatWindow != null) {
			floatWindow.setKeepOpen(true);
			floatWindow.dismiss();
		}
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout's views as children of this menu, so the
		// later lookups find them under this view.
		View layoutView = inflater.inflate(
				ResourceUtil.getLayoutId(context, "wk_arc_menu"), this);

		// content layout
		arcLayout = (ArcLayout) layoutView.findViewById(ResourceUtil.getViewId(
				context, "item_layout"));

		// control layout
		controlLayout = (ViewGroup) layoutView.findViewById(ResourceUtil
				.getViewId(context, "control_layout"));
		// Clickable so the control area takes touch events, which go to a DismissOnTouchListener
		// holding this menu.
		controlLayout.setClickable(true);
		controlLayout.setOnTouchListener(new DismissOnTouchListener(this));

		controlHintView = (ImageView) layoutView.findViewById(ResourceUtil
				.getViewId(context, "control_hint"));
	}

	private void initAttributes(AttributeSet attrs) {

	}

	/**
	 * The item is added to the container first, then given the wrapped listener; a null listener
	 * is passed into the wrapper as is.
	 */
	public void addItem(View item, OnClickListener listener) {
		arcLayout.addView(item);
		item.setOnClickListener(wrapClickListener(listener));
	}

	public ArcLayout getArcLayout() {
		return arcLayout;
	}

	/**
	 * Gravity codes: 1 left, 2 right, 3 top, 4 bottom; any other value leaves the rules unchanged.
	 * Each branch first clears the other three parent-edge rules, so switching from 2 to 3 drops
	 * ALIGN_PARENT_RIGHT and sets ALIGN_PARENT_TOP.
	 */
	public void setControlLayoutGravity(int gravity) {
		LayoutParams params = (LayoutParams) controlLayout.getLayoutParams();
		if (gravity == 2) {
			// 控制按钮位于右侧
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// removeRule exists from API 17; on older versions addRule with 0 clears the same
				// rule.
				params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			}
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		} else if (gravity == 1) {
			// 控制按钮位于左侧
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
			}
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		} else if (gravity == 3) {
			// 控制按钮位于上方
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			}
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		} else if (gravity == 4) {
			// 控制按钮位于下方
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			}
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		}

		// Reassigning the params requests a new layout pass so the rule changes take effect; it
		// runs even for unknown gravity values.
		controlLayout.setLayoutParams(params);
	}

	/**
	 * Supplies the window that closeMenu dismisses; passing null makes closeMenu skip the window.
	 */
	public void setWindow(FloatContentWindow window) {
		this.floatWindow = window;
	}

}
