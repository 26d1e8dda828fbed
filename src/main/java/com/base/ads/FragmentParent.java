/*
 * Hosts a back stack of PageFragment children inside one container view chosen with setLayoutId,
 * which must be called before openFragment or openFragment throws IllegalStateException. Each
 * child is pushed under its class name as both fragment tag and back-stack name. The pause, resume
 * and hide helpers find the current child by reading the top back-stack entry's name and looking
 * up the fragment with that tag. handleBack hides that child, then pops unless only the root child
 * is left.
 */
package com.base.ads;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.appsbangla.birjoghono.R;

public abstract class FragmentParent extends Fragment {

	//  UNACCEPTABLE ID
	private final int noLayout = Integer.MIN_VALUE;
	private int       layoutId = noLayout;

	/**************************************
	 *
	 * 	UTIL
	 *
	 *************************************/

	private boolean tryPopBackStack(int number) {
		boolean allPopped = true;
		FragmentManager fragmentManager = getChildFragmentManager();
		Log.e(getClass().getSimpleName(), "Count " + fragmentManager.getBackStackEntryCount());
		// Pops at most one entry per call and returns true when nothing was popped; with number 1
		// and a count of 2 it pops and returns false, with a count of 1 it keeps the root child
		// and returns true.
		if (fragmentManager.getBackStackEntryCount() > number) {
			fragmentManager.popBackStack();
			allPopped = false;
		}
		return allPopped;
	}

	private void hideTopChild(){
		String tag = getTopBackStackName();
		if (tag == null) return;
		((PageFragment)getChildFragmentManager().findFragmentByTag(tag)).hide();
	}

	private String getTopBackStackName() {
		String tag;
		try {
			// On an empty back stack the index is -1, so the lookup throws; the catch turns that
			// into null, which every caller checks and treats as "no top child".
			tag = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1).getName();
		} catch (Exception e) {
			Log.e("FragmentParent", "BackStackEntryCount 0");
			e.printStackTrace();
			tag = null;
		}
		return tag;
	}


	public FragmentParent() {

	}

	public void pauseTopFragment() {
		String tag = getTopBackStackName();
		if (tag == null) return;
		((PageFragment)getChildFragmentManager().findFragmentByTag(tag)).pause();
	}

	/**************************************
	 *
	 * 	EXTERNALS
	 *
	 *************************************/

	public void setLayoutId(int id) {
		if (id == noLayout) throw new IllegalArgumentException("Invalid View Layout ID");
		this.layoutId = id;
	}

	public void openFragment(PageFragment fragment) {
		if (layoutId == noLayout) {
			throw new IllegalStateException("Did not set view layout for fragment transition.");
		} else {
			fragment.setFragmentParent(this);
			FragmentManager fragmentManager = getChildFragmentManager();
			String tag = fragment.getClass().getName();
			Log.e(getClass().getSimpleName(), "Count:66y " + fragmentManager.getBackStackEntryCount());
			// The first child is added without animation, and later ones replace it with fade
			// animations; addToBackStack keeps earlier children so popping restores them.
			if (fragmentManager.getBackStackEntryCount() > 0) {
				fragmentManager.beginTransaction().setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout).replace(
						layoutId, fragment, tag).addToBackStack(tag).commit();
			} else {
				fragmentManager.beginTransaction().add(layoutId, fragment, tag).addToBackStack(tag).commit();
			}
		}
	}

	public void resumeTopFragment() {
		String tag = getTopBackStackName();
		if (tag == null) return;
		PageFragment frag = (PageFragment) getChildFragmentManager().findFragmentByTag(tag);
		frag.resume();
	}


	/**
	 * The top child is hidden before the pop is tried, so it is hidden even when it is the last
	 * entry and nothing is popped.
	 */
	public boolean handleBack() {
		hideTopChild();
		return tryPopBackStack(1);
	}


}
