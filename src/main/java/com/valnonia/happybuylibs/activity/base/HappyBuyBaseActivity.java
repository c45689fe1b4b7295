/*
 * Gives HappyBuy screens empty set-up hooks and helpers that add, replace, show or switch
 * BaseUiFragment instances through the inherited fragmentManager. Most helpers target the
 * frame_content container and pass through a back-stack variant, where a null or empty name leaves
 * the transaction off the back stack. Every helper except switchFragmentWithBackStack first checks
 * isFinishing, so calls made while the activity is finishing are dropped.
 */
package com.valnonia.happybuylibs.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.happybuylibs.ResourceIds;

public abstract class HappyBuyBaseActivity extends ValnoNiaActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** Set-up hooks that HappyBuy screens override and call themselves. */
	protected void initialize() {
	}

	protected void init() {
	}

	protected void initTitle() {
	}

	/** Window set-up for screens that need it; the base window stays as the theme makes it. */
	protected void setupWindow() {
	}

	/**
	 * convenience methods for operating fragments
	 **/
	protected void addFragment(BaseUiFragment fragment) {
		// Passes false, but either flag value leads to the same add into frame_content, committed
		// allowing state loss and kept off the back stack.
		addFragmentAllowingStateLoss(fragment, false);
	}

	protected void addFragment(BaseUiFragment fragment, int frameId) {
		if (!isFinishing()) {
			// commitAllowingStateLoss lets an add made after the activity's state was saved go
			// through, but that change may be lost when the activity is restored.
			fragmentManager.beginTransaction().add(frameId, fragment).commitAllowingStateLoss();
		}
	}

	protected void replaceFragment(BaseUiFragment fragment) {
		// A null back-stack name means Back does not undo this replace.
		replaceFragmentWithBackStack(fragment, null);
	}

	protected void replaceFragmentWithBackStack(BaseUiFragment fragment, String backStack) {
		if (!isFinishing()) {
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			// TextUtils.isEmpty treats null and "" alike, so both skip addToBackStack.
			if (!TextUtils.isEmpty(backStack)) {
				transaction.addToBackStack(backStack);
			}
			transaction.replace(ResourceIds.id.frame_content, fragment)
					.commitAllowingStateLoss();
		}
	}

	protected void replaceFragmentAt(BaseUiFragment fragment, int frameId) {
		if (!isFinishing()) {
			// Hands the container id and fragment to the inherited replace, here without touching
			// the back stack.
			replace(frameId, fragment);
		}
	}


	protected void addFragmentWithoutBackStack(BaseUiFragment fragment) {
		addFragmentWithBackStack(fragment, null);
	}

	protected void showFragment(BaseUiFragment fragment) {
		showFragmentWithBackStack(fragment, null);
	}

	protected void showFragmentWithBackStack(BaseUiFragment fragment, String backStack) {
		if (!isFinishing()) {
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			if (!TextUtils.isEmpty(backStack)) {
				transaction.addToBackStack(backStack);
			}
			// A fragment not added yet goes into frame_content first, so showing a new one displays it.
			if (fragment.isAdded()) {
				// Showing an already added fragment, for example one hidden by
				// switchFragmentWithBackStack, makes it visible again without hiding the others in
				// the container.
				transaction.show(fragment);
			} else {
				transaction.add(ResourceIds.id.frame_content, fragment);
			}
			transaction.commitAllowingStateLoss();
		}
	}

	protected void addFragmentWithBackStack(BaseUiFragment fragment, String backStack) {
		if (!isFinishing()) {
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			if (!TextUtils.isEmpty(backStack)) {
				transaction.addToBackStack(backStack);
			}
			transaction.add(ResourceIds.id.frame_content, fragment)
					.commitAllowingStateLoss();
		}
	}

	protected void switchFragment(BaseUiFragment from, BaseUiFragment to) {
		switchFragmentWithBackStack(from, to, null);
	}

	protected void switchFragmentWithBackStack(BaseUiFragment from, BaseUiFragment to, String backStack) {
		// Unlike the other helpers, this runs without an isFinishing check.
		FragmentTransaction transition = fragmentManager
				.beginTransaction();
		// The from fragment is only hidden, not removed, so it stays added and keeps its state for
		// a later switch back.
		if (!to.isAdded()) {
			if (!TextUtils.isEmpty(backStack)) {
				transition.addToBackStack(backStack);
			}
			// commit() throws IllegalStateException if called after onSaveInstanceState, so this
			// first-add path must run while the state is unsaved; the else branch uses
			// commitAllowingStateLoss instead.
			transition.hide(from)
					.add(ResourceIds.id.frame_content, to)
					.commit();
		} else {
			if (!TextUtils.isEmpty(backStack)) {
				transition.addToBackStack(backStack);
			}
			transition.hide(from)
					.show(to)
					.commitAllowingStateLoss();
		}
	}

	protected void addFragmentAllowingStateLoss(BaseUiFragment fragment, boolean stateLoss) {
		if (!isFinishing()) {
			// Either value of stateLoss builds the same transaction: add to frame_content,
			// committed allowing state loss.
			if (stateLoss)
				fragmentManager.beginTransaction().add(ResourceIds.id.frame_content, fragment)
						.commitAllowingStateLoss();
			else
				fragmentManager.beginTransaction().add(ResourceIds.id.frame_content, fragment)
						.commitAllowingStateLoss();
		}

	}
}
