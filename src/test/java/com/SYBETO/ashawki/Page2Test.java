/*
 * Drives the verse screen Page2 under Robolectric, building and setting up a fresh activity in
 * each test and then clicking its views. The checks cover button visibility, the displayed verse,
 * the share intent and the log written by the layout's banner. Expected text always comes from
 * getArrL1(), so the tests follow whatever verse list the activity holds.
 */
package com.SYBETO.ashawki;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Page2Test {
    @Test
    public void browsesToTheLastVerseAndBack() {
        Page2 page = Robolectric.buildActivity(Page2.class).setup().get();
        View next = page.findViewById(R.id.next);
        View back = page.findViewById(R.id.S);
        TextView bait = page.findViewById(R.id.bait);
        List<String> verses = page.getArrL1();
        // Right after setup the first verse is shown and back (R.id.S) is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, back.getVisibility());
        // The loop starts at 1 because verse 0 is already on screen. With three verses, two clicks
        // reach index 2.
        for (int i = 1; i < verses.size(); i++) {
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
            assertEquals(verses.get(i), bait.getText().toString());
            assertEquals(View.VISIBLE, back.getVisibility());
        }
        // On the last verse, next becomes GONE.
        assertEquals(View.GONE, next.getVisibility());
        // Walks back from index size-2 down to 0. With three verses that is index 1, then index 0.
        for (int i = verses.size() - 2; i >= 0; i--) {
            assertEquals(View.VISIBLE, back.getVisibility());
            back.performClick();
            assertEquals(verses.get(i), bait.getText().toString());
            assertEquals(View.VISIBLE, next.getVisibility());
        }
        // Returning to the first verse leaves back GONE, unlike its INVISIBLE state after setup.
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void sharesTheVerseOnScreen() {
        Page2 page = Robolectric.buildActivity(Page2.class).setup().get();
        // Two clicks put index 2 on screen, so the shared text must quote get(2). This needs at
        // least three verses.
        page.findViewById(R.id.next).performClick();
        page.findViewById(R.id.next).performClick();
        page.findViewById(R.id.share_text).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals("مشاركة مع:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("تطبيق عنترة بن شداد العبسي", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("عنترة بن شداد:\n" + page.getArrL1().get(2)
                + "\n https://play.google.com/store/apps/details?id=com.SYBETO.ashawki",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerFromLayoutGetsAdRequest() {
        Robolectric.buildActivity(Page2.class).setup();
        List<ShadowLog.LogItem> requests = ShadowLog.getLogsForTag("AdView");
        // AdView.loadAd writes one line under the tag "AdView" with the view id. A single entry
        // means the layout's banner requested an ad exactly once during setup.
        assertEquals(1, requests.size());
        assertEquals("banner ad requested, view " + R.id.adView, requests.get(0).msg);
    }
}
