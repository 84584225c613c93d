package com.SYBETO.ashawki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/";

    /**
     * The "data" preferences file is where the RTow and RThrea counters below are read.
     */
    private static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    @Test
    public void shareAppSendsStoreLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rate button shares the store link rather than opening the store; the send intent
        // arrives wrapped in EXTRA_INTENT.
        main.findViewById(R.id.rate).performClick();
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("تطبيق عنترة بن شداد العبسي", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE + "details?id=com.SYBETO.ashawki", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void otherAppsOpensStoreOrElseWebPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.apps).performClick();
        // Robolectric starts any intent by default, so the market: link is the one taken here.
        assertEquals("market://developer?id=sample+developer", shadowOf(main).getNextStartedActivity().getDataString());

        // Only a browser is there: market: throws, and the web page opens instead.
        shadowOf(main.getApplication()).checkActivities(true);
        // After checkActivities(true), only this web intent resolves; the market: intent has no
        // handler, so starting it throws.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "developer?id=sample+developer"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.findViewById(R.id.apps).performClick();
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void promptShowsOnceStateWasSavedTwice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Two save-and-return rounds: no prompt after the first, and one after the second.
        for (int leave = 0; leave < 2; leave++) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            controller.pause().saveInstanceState(new Bundle()).stop().restart().resume();
        }
        assertEquals(1, data().getInt("RTow", 0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void promptNoOnlyClosesAndYesRatesAndCounts() {
        // With RTow at 1 the prompt shows right at setup; RThrea 4 should become 5 after one yes.
        data().edit().putInt("RTow", 1).putInt("RThrea", 4).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        // No only dismisses the dialog and starts nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // The next return shows the prompt again, so no does not stop it for good.
        controller.pause().stop().restart().resume();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.SYBETO.ashawki",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
        controller.pause().stop();
        // Checked after stop: 4 plus the one yes gives 5.
        assertEquals(5, data().getInt("RThrea", 0));
    }

    @Test
    public void interstitialShowsAfterNavigationWhenDrawIsOne() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // setR1 fixes the draw; with 1, a navigation click makes the next pause show the
        // interstitial, one log line per show.
        main.setR1(1);
        main.findViewById(R.id.goToSays).performClick();
        controller.pause().resume();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Resume cleared the click, and a draw of 2 shows nothing.
        main.setR1(1);
        controller.pause().resume();
        main.setR1(2);
        main.findViewById(R.id.antra_life).performClick();
        controller.pause();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // The shown ad is used up; a new one was requested for the next navigation.
        controller.resume();
        main.setR1(1);
        main.findViewById(R.id.goToSays).performClick();
        controller.pause();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
