/*
 * Supplies two pager pages: position 0 is a new SitesFragment and position 1 a new
 * BrowserFragment. Each is also kept in a field so other code can reach the live instance.
 */
package com.pellatra.socialmediabrowser;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class SitesPagerAdapter extends FragmentPagerAdapter {
    private int pageCount;
    SitesFragment sitesFragment;
    BrowserFragment browserFragment;

    /**
     * count should be 2 at most; any higher position gets null from getItem(int).
     */
    public SitesPagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.pageCount = count;
    }

    @Override
    public final Fragment getItem(int i) {
        switch (i) {
            case 0:
                sitesFragment = new SitesFragment();
                return sitesFragment;
            case 1:
                browserFragment = new BrowserFragment();
                return browserFragment;
            default:
                return null;
        }
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }
}
