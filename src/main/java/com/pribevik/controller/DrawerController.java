/*
 * Finds the drawer's views inside the root layout and shows or hides the drawer panel together
 * with an overlay view, containerHider. The drawer is shown as soon as the controller is built,
 * and a touch listener is attached to the menu. While the drawer is shown, clicks on the overlay
 * go to a HiderClickListener built with this controller, and hideDrawer detaches that listener.
 */
package com.pribevik.controller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appsbangla.birjoghono.R;
import com.base.activity.MainActivity;

public class DrawerController {

	FrameLayout       body;
	MainActivity      activity;
	LinearLayout      menu, drawerHolder, containerHider;
	RelativeLayout    fragmentHolder, root;
	boolean           enabled;
	/**
	 * Created once when the field is initialised and set again on each showDrawer, so every
	 * show/hide cycle shares one listener.
	 */
	View.OnClickListener hideListener = new HiderClickListener(this);

	public DrawerController(MainActivity activity, RelativeLayout root) {
		this.activity = activity;
		this.root = root;
		menu = (LinearLayout) root.findViewById(R.id.drawerMenu);
		drawerHolder = (LinearLayout) root.findViewById(R.id.drawerHolder);
		fragmentHolder = (RelativeLayout) root.findViewById(R.id.fragmentHolder);
		containerHider = (LinearLayout) root.findViewById(R.id.containerHider);
		body = (FrameLayout) root.findViewById(R.id.container_body);

		enabled = true;
		// Runs only after every view lookup above, because showDrawer uses drawerHolder and
		// containerHider.
		showDrawer();

		menu.setOnTouchListener(new MenuTouchListener(this));
	}

	public void showMenu() {
		menu.setVisibility(View.VISIBLE);
	}

	public void showDrawer(){
		drawerHolder.setVisibility(View.VISIBLE);
		containerHider.setVisibility(View.VISIBLE);
		containerHider.setOnClickListener(hideListener);
	}

	public void hideDrawer(){
		// The click handler is removed as the overlay is hidden, and showDrawer attaches it again.
		containerHider.setOnClickListener(null);
		drawerHolder.setVisibility(View.GONE);
		containerHider.setVisibility(View.GONE);
	}

}
