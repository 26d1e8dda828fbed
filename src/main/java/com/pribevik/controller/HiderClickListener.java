package com.pribevik.controller;

import android.view.View;

/**
 * Closes the drawer when the shade over the content is tapped.
 */
class HiderClickListener implements View.OnClickListener {
	final DrawerController controller;

	HiderClickListener(DrawerController controller) {
		this.controller = controller;
	}

	/**
	 * Only closes the drawer. Reopening goes through the menu touch.
	 */
	@Override
	public void onClick(View v) {
		controller.hideDrawer();
	}
}
