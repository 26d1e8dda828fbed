/*
 * Hosts the navigation drawer, the content fragments and the ads. onCreate sets up the views,
 * typeface, image loader, ad controller and drawer. The first onResume builds one fragment per
 * group read from XML assets and starts FragmentLoaderTask to add them. Remote data is fetched
 * only while the local repository reports no entries and the device is online. Back presses go
 * first to BaseContentFragment.currentFragment, and the exit flow runs only when it does not take
 * the press itself.
 */
package com.base.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.appsbangla.birjoghono.R;
import com.base.ads.AdOperation;
import com.base.ads.Logger;
import com.base.ads.NetworkUtil;
import com.base.common.AppConfig;
import com.zenmevo.exit.ExitDialog;
import com.zenmevo.gpcard.GpAdCard;
import com.zenmevo.gpcard.GpCardLoader;
import com.zenmevo.retrofit.data.AppDataRepository;
import com.pribevik.adapter.NavAdapter;
import com.pribevik.content.BaseContentFragment;
import com.pribevik.controller.DrawerController;
import com.pribevik.controller.NestedFragment;
import com.parser.GroupList;
import com.parser.SubGroupList;
import com.parser.XmlParser;
import com.jalretra.ui.AdHost;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import base.ads.manager.AdController;
import base.ads.manager.AdEventListener;
import base.ads.manager.AdManager;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements AdEventListener, AdHost {
    /**
     * Static so fragments can reach it; it is loaded from assets in onCreate and stays null until
     * then.
     */
    public static Typeface typeface;
    public static int currentLayer = 0;
    ListView groupList;
    DrawerController layerView;
    /**
     * Holds the drawer's fragments; NavAdapter and FragmentLoaderTask read this same list, and
     * onResume builds the groups only while it is empty.
     */
    ArrayList<BaseContentFragment> fragments;
    ArrayList<BaseContentFragment> layers;
    private AdController adController;
    int loadedCount;
    int pendingCount;
    ProgressBar progressBar;

    /**
     * Reads group.xml, then for each group at index i parses layer(i+1)/sub_group.xml. For
     * example, the first group reads layer1/sub_group.xml and its fragment gets the key "0".
     */
    private void loadGroups() {
        layers = new ArrayList<BaseContentFragment>();

        GroupList groups = XmlParser.parseGroups("group.xml", this);

        for (int i = 0; i < groups.getGroups().size(); i++) {
            String layerXML = "layer" + (i + 1) + "/sub_group.xml";
            SubGroupList layer = XmlParser.parseSubGroups(layerXML, this);
            groups.getGroups().get(i).setPath(layerXML);
            // The last argument is the zero-based index as a string, while the asset path above
            // counts from one.
            layers.add(new NestedFragment(this, true, groups.getGroups().get(i).getName(), 20, layer.getItems(), "" + i));
        }


        for (int i = 0; i < layers.size(); i++) {
            fragments.add(layers.get(i));
        }
        // The adapter gets the fragments list itself, so it must be filled before this point.
        groupList.setAdapter(new NavAdapter(this, 1, fragments, layerView));

        // Must run after fragments is filled, because the task adds each entry and shows index 0;
        // the "" argument is not read.
        new FragmentLoaderTask(this).execute("");

        loadDataIfEmpty();
        new GpCardLoader().load(this);
    }

    /**
     * Starts DataLoaderTask only when the repository count is zero or less and the device is
     * online; in every other case it does nothing.
     */
    private void loadDataIfEmpty() {
        int count = new AppDataRepository(this).getCount();
        if (count <= 0) {
            if (NetworkUtil.isOnline(this)) {
                new DataLoaderTask(this).execute("");
            }
        }
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.tv_exit_title));
        // The dialog is not cancelable, so it can be closed only through its two buttons.
        builder.setMessage(getString(R.string.tv_exit_app_message)).setCancelable(false).setPositiveButton(getString(R.string.tv_exit_app_yes), new ExitConfirmListener(this)).setNegativeButton(getString(R.string.tv_exit_app_no), new ExitCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onAdLoaded() {
        updateAdBanner();
    }

    /**
     * Takes a View visibility constant, such as View.VISIBLE or View.GONE.
     */
    public void setAdVisibility(int visibility) {
        adController.setVisibility(visibility);
    }

    public void openDeveloperApps(String developerName) {
        // The market scheme opens the store app; if no activity can handle it, the http search URL
        // is opened instead.
        Uri uri = Uri.parse("market://search?q=pub:" + developerName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + developerName)));
        }
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public DrawerController getLayerView() {
        return layerView;
    }

    public void goBack() {
        // Uses the same handleBack check as onBackPressed, but when it returns true it opens the
        // drawer instead of the exit flow.
        if (BaseContentFragment.currentFragment.handleBack()) layerView.showDrawer();
    }

    @Override
    public void onShowInterstitial() {
        Logger.log(this, "Show In add");
        if (NetworkUtil.isOnline(this)) adController.showInterstitial();
    }

    /**
     * Online, it loads a banner into llAdView and shows the ad area; offline, it hides the area.
     * It runs from onCreate and again from onAdLoaded.
     */
    public void updateAdBanner() {
        if (NetworkUtil.isOnline(this)) {
            adController.loadBanner((LinearLayout) this.findViewById(R.id.llAdView));
            setAdVisibility(View.VISIBLE);
        } else {
            setAdVisibility(View.GONE);
        }
    }

    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The store page is kept out of the back history and opens as a separate task and
        // document.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void reloadContent() {
        loadDataIfEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call passes the result on to fragments that started an activity for result,
        // such as video playback in VideoListFragment.
        super.onActivityResult(requestCode, resultCode, data);

        // Preloads the next interstitial and retries the data fetch after returning from that
        // activity.
        if (adController != null)
            adController.loadInterstitial();

        loadDataIfEmpty();
    }

    @Override
    public void onBackPressed() {
        // A false result means the current fragment handled back itself, so nothing more happens
        // here.
        if (!BaseContentFragment.currentFragment.handleBack()) return;
        if (GpAdCard.showAds) {
            // With ads on and stored exit apps present, ExitDialog is shown; in all other cases
            // the plain exit dialog is shown.
            if (new AppDataRepository(this).getExitApps().size() > 0) {
                new ExitDialog(this).show();
            } else {
                showExitDialog();
            }
        } else {
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The drawer's fragments are built anew in onResume, so the saved ones are not restored:
        // they would come back through their empty constructors with none of their content.
        super.onCreate(null);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        AppConfig.getInstance().setEnabled(false);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/MYRIADPRO-REGULAR.OTF");
        groupList = (ListView) findViewById(R.id.listView);
        adController = AdManager.getInstance(this).createController(this,
                this.getString(R.string.ad_banner_unit_id),
                this.getString(R.string.ad_inter_unit_id),
                30);

        // Starts empty so that the first onResume takes the loadGroups branch.
        fragments = new ArrayList<BaseContentFragment>();

        layerView = new DrawerController(this, (RelativeLayout) this.findViewById(R.id.mView));

        findViewById(R.id.llMore).setOnClickListener(new ActivityClickListener(this));
        // Preloads an interstitial so one can be ready when onShowInterstitial is called.
        adController.loadInterstitial();
        updateAdBanner();
    }

    @Override
    public void onDestroy() {
        adController.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adController.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the first resume builds the groups, so later resumes do not add the same fragments
        // a second time.
        if (fragments.size() == 0) {
            loadGroups();
        }

        AdOperation adOperation = new AdOperation(this);
        adOperation.setMinCount(1);
        adOperation.setMaxCount(5);
        adOperation.apply();

        adController.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
