package com.pellatra.socialmediabrowser;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Launcher: the toolbar with its search item above the two-page pager (site grid, browser).
 */
public final class MainActivity extends AppCompatActivity {
    ViewPager viewPager;
    SitesPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarmainac);
        // SitesFragment looks the search item up when its view is made, so the menu comes first.
        toolbar.inflateMenu(R.menu.menu_main);
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new SitesPagerAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(pagerAdapter);
    }
}
