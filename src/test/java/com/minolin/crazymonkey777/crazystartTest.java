/*
 * Checks that the crazystart activity loads its tracker URL in a JavaScript-enabled WebView, with
 * the advertising id appended as deviceid, or 0 when no id is available.
 */
package com.minolin.crazymonkey777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class crazystartTest {

    private String start() {
        // Runs async tasks inline, so the id lookup finishes before the loaded URL is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WebView webView = Robolectric.setupActivity(crazystart.class).findViewById(R.id.crazystart);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void loadsTrackerWithAdvertisingIdOrZero() {
        // Runs first, while the advertising_id property is unset, so the id lookup throws and 0 is
        // used.
        assertEquals("https://tracker.example/click.php?key=YOUR_TRACKER_KEY&deviceid=0", start());
        // Sets the id the advertising-id lookup returns for the second activity.
        System.setProperty("advertising_id", "a1");
        assertTrue(start().endsWith("&deviceid=a1"));
    }
}
