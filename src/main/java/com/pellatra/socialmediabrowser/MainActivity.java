package com.pellatra.socialmediabrowser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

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
        // Two pages: the site grid at 0 and the browser at 1, which SitesAdapter switches to.
        pagerAdapter = new SitesPagerAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(pagerAdapter);
        // The PIN menu items open the PIN screen in set (1), change (0) or remove (3) mode.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Any item that is neither pin_set nor pin_change gives remove mode 3.
                int mode = id == R.id.pin_set ? 1 : id == R.id.pin_change ? 0 : 3;
                startActivity(new Intent(MainActivity.this, password.class).putExtra("from_where", mode));
                return true;
            }
        });
        // With the lock on, the PIN screen (unlock mode 2) covers the app from its start.
        if ("true".equals(new DatabaseHelper(this).getSetting(0))) {
            startActivity(new Intent(this, password.class).putExtra("from_where", 2));
        }
    }
}
