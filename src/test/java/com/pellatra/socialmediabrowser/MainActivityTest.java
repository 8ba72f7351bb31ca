/*
 * Launches MainActivity under Robolectric and checks what a user meets: the full site grid in
 * order, search that ignores case, a tap that opens a site on the browser page, ad requests, and
 * AppRate's launch counting and delayed prompt. Grid contents are read from the bound item views,
 * so the tests see what was actually shown. The start() helper is also how PasswordTest gets its
 * activity.
 */
package com.pellatra.socialmediabrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void forgetRateSingleton() throws Exception {
        // AppRate keeps the context of the first app it saw; every test starts a new one.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        // The field is static, so set() takes null as its target. Null as the value makes AppRate
        // build a new singleton.
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /**
     * setup() runs create, start and resume, so menus, pager and grid all exist when the activity
     * is returned.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> shown(RecyclerView grid) {
        // The grid's first child holds the item views in adapter order, so child i shows item i.
        ViewGroup items = (ViewGroup) grid.getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            names.add(((TextView) items.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void gridShowsTheSites() {
        List<String> names = shown(start().pagerAdapter.sitesFragment.recyclerView);
        // 27 is the whole site list. Facebook first and Quora last pin down the order in which it
        // is read.
        assertEquals(27, names.size());
        assertEquals("Facebook", names.get(0));
        assertEquals("Quora", names.get(26));
    }

    @Test
    public void searchFiltersByNameIgnoringCase() {
        MainActivity main = start();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbarmainac);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search_v).getActionView();
        // Submit is false, so the grid must filter on the text change alone. "DOU" matching
        // "Douyin" and "Douyu" shows that case is ignored.
        search.setQuery("DOU", false);
        assertEquals(Arrays.asList("Douyin", "Douyu"), shown(main.pagerAdapter.sitesFragment.recyclerView));
        // An empty query brings back all 27 sites.
        search.setQuery("", false);
        assertEquals(27, shown(main.pagerAdapter.sitesFragment.recyclerView).size());
    }

    @Test
    public void tapOpensTheSiteOnTheBrowserPage() {
        MainActivity main = start();
        ((ViewGroup) main.pagerAdapter.sitesFragment.recyclerView.getChildAt(0)).getChildAt(6).performClick();
        // Child 6 is the seventh site in grid order, and its tap moves the pager to page 1.
        assertEquals(1, main.viewPager.getCurrentItem());
        WebTab tab = main.pagerAdapter.browserFragment.tab;
        assertEquals("Tik Tok", tab.title);
        assertEquals("https://tiktok.com/en/trending", tab.webView.getUrl());
    }

    @Test
    public void adsAreRequestedAndAClosedInterstitialIsRequestedAgain() {
        // The banner and the interstitial each get one request at start. Closing the interstitial
        // must request the next one, which raises its count to 2.
        assertEquals(1, ((AdView) start().findViewById(R.id.adView)).requests);
        // This is a static field on SitesFragment, set by the start() call just above.
        InterstitialAd interstitial = SitesFragment.interstitialAd;
        assertEquals(1, interstitial.requests);
        interstitial.getAdListener().onAdClosed();
        assertEquals(2, interstitial.requests);
    }

    @Test
    public void startsAreCountedAndTheRatePromptWaitsADay() {
        start();
        // These are AppRate's own preference file and keys, read to see what the launch recorded.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
        long installed = prefs.getLong("android_rate_install_date", 0);
        assertNotEquals(0, installed);
        assertEquals(1, prefs.getInt("android_rate_launch_times", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Going back 25 hours (90,000,000 ms) puts the install date past a one-day wait, so the
        // second launch shows the prompt.
        long dayAgo = installed - 25 * 60 * 60 * 1000L;
        prefs.edit().putLong("android_rate_install_date", dayAgo).commit();
        start();
        // The install date is kept from before, not reset by the second launch.
        assertEquals(dayAgo, prefs.getLong("android_rate_install_date", 0));
        assertEquals(2, prefs.getInt("android_rate_launch_times", 0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
