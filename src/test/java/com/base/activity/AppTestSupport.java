/*
 * Each test gets its own MockWebServer whose dispatcher answers from the videos and apps fields,
 * and AppConfig points at it before any activity starts. Async tasks run inline on the calling
 * thread, and idle drains the main looper, so start returns after the downloads and their
 * callbacks. Helpers fetch a layer's page and build list rows.
 */
package com.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.appsbangla.birjoghono.R;
import com.base.common.AppConfig;
import com.jalretra.ui.VideoListFragment;
import com.pribevik.controller.NestedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Starts MainActivity as the platform would, its tasks run in turn, against a catalog server on
 * this machine that serves videos and apps (a 404 where they are null).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Layer key "0" with a single video; titleFlag 1 makes its title show on the row.
     */
    static final String VIDEOS = "{\"0\": [{\"title\": \"Downloaded song\", \"titleFlag\": 1, \"videoId\": \"dl1\"}]}";
    /**
     * Two promoted apps then two others, so download order can be checked against each filter.
     */
    static final String APPS = "[" + app("P1", true) + "," + app("P2", true) + "," + app("O1", false) + "," + app("O2", false) + "]";
    /**
     * volatile because the dispatcher reads them on the server's thread; null means 404.
     */
    volatile String videos;
    volatile String apps;
    final MockWebServer server = new MockWebServer();
    ActivityController<MainActivity> controller;

    static String app(String name, boolean promoted) {
        return "{\"appName\": \"" + name + "\", \"packageName\": \"com.example." + name + "\", \"size\": \"1 MB\", "
                + "\"shortDescription\": \"About " + name + "\", \"iconPath\": \"/" + name + ".png\", \"promoted\": " + promoted + "}";
    }

    @Before
    public void startCatalog() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getPath().equals("/videos.json") ? videos : request.getPath().equals("/apps.json") ? apps : null;
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // server.url("/") ends in '/', which Retrofit's base URL needs.
        AppConfig.getInstance().setCatalogUrl(server.url("/").toString());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopCatalog() throws Exception {
        server.shutdown();
    }

    MainActivity start() {
        // setup runs create, start, resume and visible; idle then runs posted work such as
        // onPostExecute.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static VideoListFragment page(MainActivity activity, int layer) {
        return ((NestedFragment) activity.fragments.get(layer)).getLoader();
    }

    static View row(VideoListFragment page, int position) {
        // A null convertView makes the adapter build a fresh row for the position.
        ListView list = (ListView) page.getView().findViewById(R.id.lv_groups);
        return list.getAdapter().getView(position, null, list);
    }
}
