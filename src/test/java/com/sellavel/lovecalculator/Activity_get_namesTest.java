/*
 * Drives the name screen under Robolectric and checks what it starts and whether it closes itself.
 * typeAndScan fills both name fields and clicks the scan button. One test checks that two names go
 * to the scanner screen as the "namefirst" and "namesecond" extras. The other checks that an empty
 * field shows a toast and starts nothing. Activity_scannerTest reuses typeAndScan to get a real
 * intent for its scanner.
 */
package com.sellavel.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Activity_get_namesTest {
    /**
     * Each call builds a fresh activity through setupActivity, so no typed text or started intent
     * carries over between calls. It sets the text directly instead of typing it, clicks the scan
     * button, and returns the activity so callers can inspect it.
     */
    static Activity_get_names typeAndScan(String first, String second) {
        Activity_get_names activity = Robolectric.setupActivity(Activity_get_names.class);
        ((EditText) activity.findViewById(R.id.field_one)).setText(first);
        ((EditText) activity.findViewById(R.id.field_two)).setText(second);
        activity.findViewById(R.id.scanning_button).performClick();
        return activity;
    }

    @Test
    public void bothNamesOpenTheScanner() {
        Activity_get_names activity = typeAndScan("Romeo", "Juliet");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_scanner.class.getName(), next.getComponent().getClassName());
        assertEquals("Romeo", next.getStringExtra("namefirst"));
        assertEquals("Juliet", next.getStringExtra("namesecond"));
        // The name screen must finish once it has handed off to the scanner.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFieldAsksForBothNames() {
        // Each field is left empty once in turn, so a check that looked at only one field would
        // fail one of the two rows.
        for (String[] names : new String[][] {{"Romeo", ""}, {"", "Juliet"}}) {
            Activity_get_names activity = typeAndScan(names[0], names[1]);
            // The expected toast ends with a space and is compared exactly.
            assertEquals("Please Enter Both Names ", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The screen stays open so the user can fill in the missing name.
            assertFalse(activity.isFinishing());
        }
    }
}
