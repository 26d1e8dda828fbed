/*
 * Runs as a program as well as a test: main runs the start test through JUnitCore, prints each
 * failure trace and exits with 0 on success, 1 otherwise. The test sets the catalog address, makes
 * AsyncTask work run at once on the calling thread, builds MainActivity through its whole setup
 * and drains the main looper. It then prints the visible view tree of the window and, if one is
 * showing, of the latest dialog.
 */
package com.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.common.AppConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app under Robolectric, its host here, with the catalog address pointed at the
 * catalog stand-in on this machine (stubs/catalog/server.py), and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // The catalog.url system property replaces the default local address; it is set before the
        // activity is built.
        AppConfig.getInstance().setCatalogUrl(System.getProperty("catalog.url", "http://127.0.0.1:8765/"));
        // Runnable::run runs each AsyncTask's background work inside the call itself, so its
        // results are already posted to the main looper when the idle below drains it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen:");
        print(activity.getWindow().getDecorView(), "  ");
        // This is null when no dialog was made; a dialog that was made but dismissed is caught by
        // isShowing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        } else {
            System.out.println("No dialog shown");
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE, INVISIBLE or GONE, is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // View.NO_ID is -1, so a view without an id gets an empty name here.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Only views with an id or text are printed and deepen the indent. An unnamed container
        // passes its children on at its own indent, so a LinearLayout with no id holding tv_item
        // "Hi" prints just tv_item "Hi" at the container's level.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + id + (text.isEmpty() ? "" : " \"" + text + "\""));
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
