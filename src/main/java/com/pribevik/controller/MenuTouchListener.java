package com.pribevik.controller;

import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the drawer when the menu is touched, while the controller is enabled.
 */
class MenuTouchListener implements View.OnTouchListener {
	final DrawerController controller;

	MenuTouchListener(DrawerController controller) {
		this.controller = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (controller.enabled) controller.showDrawer();
		// Consumes every touch, even while disabled, so the menu view gets no click of its own.
		// showDrawer runs on each event of a gesture.
		return true;
	}
}
