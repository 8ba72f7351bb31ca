/*
 * Holds one site's display name, address and icon resource id, for the grid and the search filter.
 */
package com.pellatra.socialmediabrowser;

public final class SiteEntry {
    String name;
    String url;
    int iconRes;

    public SiteEntry(String name, String url, int imgId) {
        this.name = name;
        this.url = url;
        this.iconRes = imgId;
    }
}
