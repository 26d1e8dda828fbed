package com.pribevik.content;

import android.support.v4.app.FragmentTransaction;

import com.base.activity.MainActivity;
import com.base.ads.FragmentParent;
import com.zenmevo.model.Section;

import java.util.ArrayList;

/**
 * One drawer entry: a named fragment in container_body. currentFragment is the one on screen.
 */
public abstract class BaseContentFragment extends FragmentParent {
	public static BaseContentFragment currentFragment;
	MainActivity activity;
	boolean addToMainDrawerList;
	String name;
	int id;

	/**
	 * The platform calls this no-argument constructor when it recreates the fragment. activity,
	 * name and id are then unset.
	 */
	public BaseContentFragment() {}

	public BaseContentFragment(MainActivity activity, boolean addToMainDrawerList, String name, int id) {
		this.activity = activity;
		this.addToMainDrawerList = addToMainDrawerList;
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public abstract ArrayList<Section> getSections();

	/**
	 * Hides the current fragment and shows this one in its place.
	 */
	public void load() {
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		// Hiding the one on screen keeps a single entry visible. commit() runs later on the main
		// thread, while currentFragment changes at once.
		if (currentFragment != null) ft.hide(currentFragment);
		ft.show(this).commit();
		currentFragment = this;
	}
}
