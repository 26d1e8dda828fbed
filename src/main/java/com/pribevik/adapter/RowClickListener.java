package com.pribevik.adapter;

import android.view.View;

import com.base.activity.MainActivity;

/**
 * Shows the row's fragment, keeps its position as the current layer and closes the drawer.
 */
class RowClickListener implements View.OnClickListener {
	final NavAdapter adapter;
	final int position;

	RowClickListener(NavAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.items.get(position).load();
		// The row position becomes the current layer, so drawer rows must stay in layer order.
		MainActivity.currentLayer = position;
		adapter.drawer.hideDrawer();
	}
}
