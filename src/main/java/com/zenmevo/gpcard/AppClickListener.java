package com.zenmevo.gpcard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenmevo.retrofit.model.AppItem;

/**
 * Opens the store page of the app on the card, in the store app or else on the web.
 */
class AppClickListener implements View.OnClickListener {
    final GpAdCard card;
    final AppItem item;

    AppClickListener(GpAdCard card, AppItem item) {
        this.card = card;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            // The market: link opens the store app. Without one, ActivityNotFoundException falls
            // back to the web page for the same package.
            card.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPackageName())));
        } catch (ActivityNotFoundException e) {
            card.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + item.getPackageName())));
        }
    }
}
