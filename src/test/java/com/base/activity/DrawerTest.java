/*
 * Drives MainActivity's drawer and layer switching through its views: the group list from the
 * assets, which layer fragment is shown or hidden, the page header, and the drawer's visibility
 * after row taps, shade taps, menu touches and the toolbar back button.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.appsbangla.birjoghono.R;
import com.pribevik.content.BaseContentFragment;

import org.junit.Test;

public class DrawerTest extends AppTestSupport {

    static String drawerRow(MainActivity activity, int position) {
        // Builds row position straight from the drawer list's adapter, without layout.
        View row = activity.groupList.getAdapter().getView(position, null, activity.groupList);
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    static String header(MainActivity activity, int layer) {
        return ((TextView) page(activity, layer).getView().findViewById(R.id.tv_header)).getText().toString();
    }

    @Test
    public void startListsTheGroupsOverTheFirstPage() {
        MainActivity activity = start();
        // Three groups in the assets, with Songs first and Interviews third.
        assertEquals(3, activity.groupList.getAdapter().getCount());
        assertEquals("Songs", drawerRow(activity, 0));
        assertEquals("Interviews", drawerRow(activity, 2));
        // currentFragment is static, so this checks it was set to layer 0 during start.
        assertSame(activity.fragments.get(0), BaseContentFragment.currentFragment);
        assertFalse(activity.fragments.get(0).isHidden());
        assertTrue(activity.fragments.get(1).isHidden());
        assertEquals("Songs", header(activity, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drawerHolder).getVisibility());
    }

    @Test
    public void recreatedActivityShowsTheFirstPageAgain() {
        start();
        // recreate rebuilds the activity and its fragments; the first page must come back with its
        // header and asset rows.
        controller.recreate();
        idle();
        MainActivity activity = controller.get();
        assertEquals("Songs", header(activity, 0));
        assertEquals("Morning song", ((TextView) row(page(activity, 0), 0).findViewById(R.id.tv_item)).getText().toString());
    }

    @Test
    public void rowTapShowsThatGroupsPageAndClosesTheDrawer() {
        MainActivity activity = start();
        activity.groupList.getAdapter().getView(1, null, activity.groupList).findViewById(R.id.ll_row_holder).performClick();
        // Fragment commits run later on the main looper, so idle lets the show and hide take
        // effect.
        idle();
        assertSame(activity.fragments.get(1), BaseContentFragment.currentFragment);
        assertFalse(activity.fragments.get(1).isHidden());
        assertTrue(activity.fragments.get(0).isHidden());
        assertEquals("Stories", header(activity, 1));
        // currentLayer is static and keeps the tapped position.
        assertEquals(1, MainActivity.currentLayer);
        assertEquals(View.GONE, activity.findViewById(R.id.drawerHolder).getVisibility());
    }

    @Test
    public void shadeClosesAndMenuOpensTheDrawer() {
        MainActivity activity = start();
        activity.findViewById(R.id.containerHider).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.drawerHolder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.containerHider).getVisibility());
        // One ACTION_DOWN suffices, since the menu's touch listener opens the drawer on any event
        // while enabled.
        activity.findViewById(R.id.drawerMenu).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drawerHolder).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerHider).getVisibility());
    }

    @Test
    public void toolbarBackKeepsTheRootPageAndOpensTheDrawer() {
        MainActivity activity = start();
        // Closes the drawer first, so the VISIBLE check below proves back reopened it.
        activity.findViewById(R.id.containerHider).performClick();
        page(activity, 0).getView().findViewById(R.id.menuBack).performClick();
        idle();
        // The root page's child back stack still has its one entry, so back did not pop it.
        assertEquals(1, activity.fragments.get(0).getChildFragmentManager().getBackStackEntryCount());
        assertTrue(page(activity, 0).isAdded());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drawerHolder).getVisibility());
    }
}
