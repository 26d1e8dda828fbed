/*
 * Puts every fragment in the activity's list into the content container in a hidden state, then
 * shows the first one and makes it the current fragment. All of this runs in onPreExecute, on the
 * thread that calls execute, which is the main thread when MainActivity.loadGroups starts it from
 * onResume. doInBackground does nothing and returns null. The result and progress hooks only hand
 * their values to the base class.
 */
package com.base.activity;

import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.appsbangla.birjoghono.R;
import com.pribevik.content.BaseContentFragment;

class FragmentLoaderTask extends AsyncTask {
    final MainActivity activity;

    public FragmentLoaderTask(MainActivity activity) {
        this.activity = activity;
    }

    protected String loadFragments(String... urls) {
        FragmentManager fm = activity.getSupportFragmentManager();

        for (BaseContentFragment f : activity.fragments) {
            FragmentTransaction ft = fm.beginTransaction();
            // Each fragment gets its own transaction that adds it under its class name as tag and
            // hides it at once, so none shows before the first one is chosen.
            ft.add(R.id.container_body, f, f.getClass().getName());
            ft.hide(f);
            ft.commit();
        }

        // currentFragment must be set before back handling is used, because onBackPressed calls
        // it.
        BaseContentFragment.currentFragment = activity.fragments.get(0);
        // The activity's fragments list must hold at least one entry here, or get(0) throws.
        fm.beginTransaction().show(activity.fragments.get(0)).commit();
        return null;
    }

    protected void publishResult(String result) {
        super.onPostExecute(result);
    }

    protected void publishProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // The result is always null, since doInBackground returns null.
        publishResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The fragments and currentFragment are touched on the main thread only, before back can
        // be pressed.
        loadFragments();
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        publishProgress((Integer[]) values);
    }
}
