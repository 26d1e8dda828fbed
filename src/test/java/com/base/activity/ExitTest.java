/*
 * Tests what the back button does on the main screen. With no apps stored it asks in an
 * AlertDialog; with APPS assigned it opens an ExitDialog whose list puts P1 and P2 first. In both
 * dialogs, cancel keeps the activity and confirming finishes it. The last test holds the
 * choreographer paused and steps the clock by hand, to check that list names stop changing once
 * the dialog is closed.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.appsbangla.birjoghono.R;
import com.zenmevo.exit.ExitDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ExitTest extends AppTestSupport {

    /**
     * Asks the adapter for a new row view at the position, with no view to reuse, so the row's app
     * name can be read even if the list has not laid out that child.
     */
    static String appRow(Dialog dialog, int position) {
        ListView list = (ListView) dialog.findViewById(R.id.lv_groups);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tvGpAppName)).getText().toString();
    }

    @Test
    public void backWithAnEmptyStoreAsksInAnAlert() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // AlertDialog buttons dismiss through a message posted to the main looper, so the test
        // idles before it checks isShowing.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second back press makes a new alert, so the latest one is fetched again rather than
        // reusing the dismissed one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithAppsStoredListsThePromotedOnesFirst() {
        apps = APPS;
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        assertEquals("P1", appRow(dialog, 0));
        assertEquals("P2", appRow(dialog, 1));
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closedExitListStopsAnimatingItsNames() {
        apps = APPS;
        // Frames then come only as the clock moves, so the rainbow animators don't run to their end.
        ShadowChoreographer.setPaused(true);
        start().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        frames();
        // This runs after the first frames() so the list has laid out a child at index 0.
        TextView name = (TextView) ((ListView) dialog.findViewById(R.id.lv_groups)).getChildAt(0).findViewById(R.id.tvGpAppName);
        dialog.findViewById(R.id.btnCancel).performClick();
        // The text is blanked after closing; if an animator still wrote to this view, the second
        // frames() would leave it non-empty and the assertion would fail.
        name.setText("");
        frames();
        assertEquals("", name.getText().toString());
    }

    /**
     * Steps the paused clock five times by 20 ms, 100 ms in all, so the frames due in that time
     * run.
     */
    static void frames() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
