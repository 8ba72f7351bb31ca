/*
 * Checks DatabaseHelper on a fresh Robolectric application database: the defaults of the settings
 * rows, reading a row of the main table back as a SiteEntry, and that onUpgrade drops added sites
 * and restores the lock flag.
 */
package com.pellatra.socialmediabrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Each test instance builds its own helper, and close() releases it after each test.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        db.close();
    }

    @Test
    public void settingsStartWithTheDefaults() {
        assertEquals("false", db.getSetting(0));
        for (int id = 1; id <= 4; id++) {
            assertEquals("0", db.getSetting(id));
        }
        assertEquals("0", db.getSetting(20));
        // An id with no default row, such as 5, reads back as an empty string rather than null.
        assertEquals("", db.getSetting(5));
    }

    @Test
    public void sitesAreReadFromMainUntilAnUpgradeResets() {
        // Columns go name, url, icon resource, matching the SiteEntry fields checked below.
        db.getWritableDatabase().execSQL("insert into main values (?, ?, ?)", new Object[]{"Reddit", "reddit.com", R.drawable.reddit});
        assertTrue(db.hasName("Reddit"));
        assertFalse(db.hasName("Quora"));
        List<SiteEntry> sites = db.getSites();
        assertEquals(1, sites.size());
        assertEquals("Reddit", sites.get(0).name);
        assertEquals("reddit.com", sites.get(0).url);
        assertEquals(R.drawable.reddit, sites.get(0).iconRes);

        // Calling onUpgrade directly, from 1 to 2, clears the inserted row and brings setting 0
        // back to "false".
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertFalse(db.hasName("Reddit"));
        assertEquals("false", db.getSetting(0));
    }
}
