/*
 * Tests the scanner screen's two hold-to-scan thumbs, moving time forward by hand on the main
 * looper's clock. startScanner registers the scanner sound with ShadowMediaPlayer and builds the
 * scanner from the intent that the name screen really produced. touch sends one touch event and
 * then advances the looper, so a "hold" lasts as long as the time the looper is run forward. The
 * tests judge progress by sum_up, by each thumb's enabled state and by the drawable resource
 * behind each thumb.
 */
package com.sellavel.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Activity_scannerTest {
    private Activity_scanner scanner;
    private View thumb1, thumb2;

    @Before
    public void startScanner() {
        // MediaInfo(500, 0) gives the scanner sound's resource URI a 500 ms length and no prepare
        // delay, so the shadow player has media info for that source.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.sellavel.lovecalculator/" + R.raw.scanner),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // Going through the name screen means the scanner gets exactly the extras the app sends.
        Activity_get_names names = Activity_get_namesTest.typeAndScan("Romeo", "Juliet");
        Intent intent = shadowOf(names).getNextStartedActivity();
        scanner = Robolectric.buildActivity(Activity_scanner.class, intent).setup().get();
        thumb1 = scanner.findViewById(R.id.scan_1);
        thumb2 = scanner.findViewById(R.id.scan_2);
    }

    /**
     * Down time and event time are both the current uptime. idleFor then runs every delayed task
     * that falls due within heldMillis, which simulates the finger staying down that long.
     */
    private void touch(View thumb, int action, long heldMillis) {
        long now = SystemClock.uptimeMillis();
        thumb.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
    }

    /**
     * getCreatedFromResId returns the resource the background was inflated from, which lets tests
     * compare it against R.drawable ids.
     */
    private int background(View thumb) {
        return shadowOf(thumb.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheNamesFromTheNameScreen() {
        assertEquals("Romeo", ((TextView) scanner.findViewById(R.id.name_first)).getText().toString());
        assertEquals("Juliet", ((TextView) scanner.findViewById(R.id.name_second)).getText().toString());
    }

    @Test
    public void aThumbHeldFor4SecondsCompletes() {
        // 3900 ms is just short of a 4000 ms hold: nothing counts yet, and the other thumb is
        // disabled while this one is held. Another 100 ms makes 4000, which completes the scan.
        // The completed thumb stays disabled and blue even after it is released.
        touch(thumb1, MotionEvent.ACTION_DOWN, 3900);
        assertEquals(0, scanner.sum_up);
        assertFalse(thumb2.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, scanner.sum_up);
        assertFalse(thumb1.isEnabled());
        assertTrue(thumb2.isEnabled());
        assertEquals(R.drawable.scanner_blue_thumb, background(thumb1));
        touch(thumb1, MotionEvent.ACTION_UP, 0);
        assertEquals(R.drawable.scanner_blue_thumb, background(thumb1));
    }

    @Test
    public void anEarlyReleaseDoesNotCountAndCanBeTriedAgain() {
        // While held, the thumb shows scanner_pink_thumb. After the early release it shows
        // scanner_pink again. Idling 5000 ms after the release shows that no pending completion
        // fires late. A later full 4000 ms hold still counts.
        touch(thumb2, MotionEvent.ACTION_DOWN, 1000);
        assertEquals(R.drawable.scanner_pink_thumb, background(thumb2));
        touch(thumb2, MotionEvent.ACTION_UP, 5000);
        assertEquals(0, scanner.sum_up);
        assertEquals(R.drawable.scanner_pink, background(thumb2));
        assertTrue(thumb1.isEnabled() && thumb2.isEnabled());
        touch(thumb2, MotionEvent.ACTION_DOWN, 4000);
        assertEquals(1, scanner.sum_up);
        assertFalse(thumb2.isEnabled());
    }

    @Test
    public void anEarlyReleaseDoesNotReenableTheCompletedThumb() {
        // After thumb1 completes, an early release on thumb2 re-enables only thumb2.
        touch(thumb1, MotionEvent.ACTION_DOWN, 4000);
        touch(thumb2, MotionEvent.ACTION_DOWN, 1000);
        touch(thumb2, MotionEvent.ACTION_UP, 0);
        assertFalse(thumb1.isEnabled());
        assertTrue(thumb2.isEnabled());
    }

    @Test
    public void bothThumbsDoneOpenTheResultAfterTheDialog() {
        // The dialog appears only after the second thumb completes. The next screen starts only
        // after 4000 more ms, by which time the dialog is gone.
        touch(thumb1, MotionEvent.ACTION_DOWN, 4000);
        assertNull(ShadowDialog.getLatestDialog());
        touch(thumb2, MotionEvent.ACTION_DOWN, 4000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Activity_show_love.class.getName(), next.getComponent().getClassName());
        assertEquals("Romeo", next.getStringExtra("namefirst"));
        assertEquals("Juliet", next.getStringExtra("namesecond"));
        assertTrue(scanner.isFinishing());
    }
}
