/*
 * In onCreateView it inflates a container layout, passes the header (this entry's name), the
 * sections and the layer key to the VideoListFragment, sets R.id.fa_parent as the target layout
 * and opens the child there. load goes through reloadContent, which runs the parent's load and
 * then pushes the sections with showVideos and resets the header. onResume sends the header and
 * section list to the child again before the superclass resume runs. The same child instance is
 * built once, in the constructor, and is reused for every view creation.
 */
package com.pribevik.controller;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appsbangla.birjoghono.R;
import com.pribevik.content.BaseContentFragment;
import com.base.activity.MainActivity;
import com.zenmevo.model.Section;
import com.jalretra.ui.VideoListFragment;

import java.util.ArrayList;

/**
 * Drawer entry that hosts a VideoListFragment as a child page and feeds it this entry's sections,
 * name and layer key.
 */
public class NestedFragment extends BaseContentFragment {

	/**
	 * Empty constructor for the platform's fragment re-creation; loader, sections and layerKey stay
	 * null on that path.
	 */
	public NestedFragment() {}
	VideoListFragment loader;
	ArrayList<Section> sections;
	String layerKey;

	@SuppressLint ("ValidFragment")
	public NestedFragment(MainActivity activity, boolean addToMainDrawerList, String name, int id, ArrayList<Section> sections, String layerKey ) {
		super(activity, addToMainDrawerList, name, id);
		this.sections = sections;
		this.layerKey = layerKey;
		// The child is made once, here, so each later onCreateView opens this same instance.
		loader = new VideoListFragment();
	}

	private void reloadContent() {
		// The parent's load runs first, and then the child gets the sections and a fresh header.
		super.load();
		loader.showVideos(sections);
		loader.setHeaderMessage(new StringBuilder(getName()));
	}

	@Override
	public ArrayList<Section> getSections() {
		return sections;
	}

	@Override
	public void load() {
		reloadContent();
	}

	public VideoListFragment getLoader() {
		return loader;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.lout_frag_parent_nested_frags, null);
		loader.setHeaderMessage(new StringBuilder(getName()));
		loader.setVideoList(sections);
		loader.setLayerKey(layerKey);
		// The layout id is set before openFragment, so the child has a container to go into.
		setLayoutId(R.id.fa_parent);
		openFragment(loader);
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// Header and list are pushed before super.onResume, so the child has them set again on
		// every resume.
		loader.setHeaderMessage(new StringBuilder(getName()));
		loader.setVideoList(sections);
		super.onResume();
	}

}
