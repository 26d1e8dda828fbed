/*
 * Tests the promoted-app card on its own, apart from the screen. It inflates the card layout,
 * wraps it in a GpAdCard with a repository on the activity, and calls refresh repeatedly to record
 * the rotation of names. The card should be visible and open the store when apps are stored, and
 * gone when none are.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsbangla.birjoghono.R;
import com.zenmevo.gpcard.GpAdCard;
import com.zenmevo.retrofit.data.AppDataRepository;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GpAdCardTest extends AppTestSupport {

    static LinearLayout card(MainActivity activity) {
        // A null parent leaves the card detached; the test reads its views directly.
        return (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.gp_adv, null);
    }

    @Test
    public void refreshShowsThePromotedAppsInTurnThenOthersAndATapOpensTheStore() {
        apps = APPS;
        MainActivity activity = start();
        LinearLayout card = card(activity);
        GpAdCard gpAdCard = new GpAdCard(activity, card, new AppDataRepository(activity));
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            gpAdCard.refresh();
            shown.add(((TextView) card.findViewById(R.id.tvGpAppName)).getText().toString());
        }
        // The rotation is shared by all cards, so this one may start anywhere in its cycle of five.
        int first = shown.indexOf("P1");
        // Ten names are recorded, so first must be below 5 for index first + 5 to exist; with
        // first = 4 the checks reach index 9.
        assertTrue(first < 5);
        assertEquals("P2", shown.get(first + 1));
        for (int i = first + 2; i < first + 5; i++) assertTrue(shown.get(i).startsWith("O"));
        assertEquals("P1", shown.get(first + 5));
        assertEquals(View.VISIBLE, card.getVisibility());

        card.performClick();
        // After ten refreshes the card shows shown.get(9), so the tap must open the store page for
        // that last name.
        assertEquals("market://details?id=com.example." + shown.get(9), shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void cardIsGoneWithNoAppsStored() {
        MainActivity activity = start();
        LinearLayout card = card(activity);
        new GpAdCard(activity, card, new AppDataRepository(activity)).refresh();
        assertEquals(View.GONE, card.getVisibility());
    }
}
