/*
 * Checks the launch path of the app. The main menu shows four buttons, and goToSays and antra_life
 * start Page2 and life. Page2 opens on verse 0, and life displays the life_text string.
 */
package com.SYBETO.ashawki;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: the main menu, and the two screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void menuOpensVersesAndLife() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rate and apps are only checked for visibility, never clicked.
        for (int id : new int[] {R.id.goToSays, R.id.antra_life, R.id.rate, R.id.apps}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        main.findViewById(R.id.goToSays).performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion reads the intent
        // from the click just before it.
        assertEquals(Page2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.antra_life).performClick();
        assertEquals(life.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Page2 verses = Robolectric.buildActivity(Page2.class).setup().get();
        assertEquals(verses.getArrL1().get(0), ((TextView) verses.findViewById(R.id.bait)).getText().toString());

        life life = Robolectric.buildActivity(life.class).setup().get();
        ViewGroup content = life.findViewById(android.R.id.content);
        // Reaches the text as the first child of the layout root inside android.R.id.content. This
        // depends on the view order in activity_life.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(life.getString(R.string.life_text), text.getText().toString());
    }
}
