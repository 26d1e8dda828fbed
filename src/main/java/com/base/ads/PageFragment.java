package com.base.ads;

import android.support.v4.app.Fragment;

/**
 * A page in a FragmentParent's child back stack; the parent's calls reach the page callbacks.
 */
public abstract class PageFragment extends Fragment {
	protected FragmentParent fragmentParent;

	public abstract void onPageShown();

	public abstract void onPageHidden();

	public abstract void onPageRefresh();

	public void setFragmentParent(FragmentParent fragmentParent) {
		this.fragmentParent = fragmentParent;
	}

	/**
	 * Hiding and pausing both report the page hidden. Only resume reports it shown.
	 */
	public void hide() {
		onPageHidden();
	}

	public void pause() {
		onPageHidden();
	}

	public void resume() {
		onPageShown();
	}
}
