/*
 * Tests the result screen by building it straight from an intent carrying the two name extras,
 * skipping the earlier screens. Checks that the names are shown joined by " & " and that the
 * result reads as whole digits followed by "%", in the range 50 to 100. Checks that both the
 * try-again button and the back key start the name screen and finish the result screen.
 */
package com.sellavel.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Activity_show_loveTest {
    private Activity_show_love show(String first, String second) {
        Intent intent = new Intent().putExtra("namefirst", first).putExtra("namesecond", second);
        return Robolectric.buildActivity(Activity_show_love.class, intent).setup().get();
    }

    /**
     * Shared by both navigation tests: the next started activity must be the name screen, and this
     * screen must be finishing.
     */
    private void assertBackToNames(Activity_show_love activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_get_names.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsBothNamesAndAPercentFrom50To100() {
        // The check runs 50 times, each on a new activity, because a single value could land in
        // range by chance.
        for (int i = 0; i < 50; i++) {
            Activity_show_love activity = show("Romeo", "Juliet");
            assertEquals("Romeo & Juliet", ((TextView) activity.findViewById(R.id.show_names)).getText().toString());
            String result = ((TextView) activity.findViewById(R.id.love_perctenage)).getText().toString();
            // The pattern rejects signs, decimals and spaces. For "73%", the substring before "%"
            // is "73", which parses to 73. The text is the failure message, so a bad value shows
            // up in the report.
            assertTrue(result, result.matches("\\d+%"));
            int percent = Integer.parseInt(result.substring(0, result.length() - 1));
            assertTrue(result, percent >= 50 && percent <= 100);
        }
    }

    @Test
    public void tryAgainReturnsToTheNameScreen() {
        Activity_show_love activity = show("Romeo", "Juliet");
        activity.findViewById(R.id.tryag_button).performClick();
        assertBackToNames(activity);
    }

    @Test
    public void backReturnsToTheNameScreen() {
        Activity_show_love activity = show("Romeo", "Juliet");
        // Back is expected to go to the name screen explicitly rather than just closing.
        activity.onBackPressed();
        assertBackToNames(activity);
    }
}
