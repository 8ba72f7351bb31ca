/*
 * Filters the site grid as the search text changes. It matches names case-insensitively by
 * substring and puts a fresh adapter on the owner's list view for each change.
 */
package com.pellatra.socialmediabrowser;

import android.support.v7.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SitesFragment owner;

    SearchQueryListener(SitesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already runs on every change.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        List<SiteEntry> arrayList = new ArrayList<>();
        // Empty text restores the full list; for example, "tok" keeps only names that contain tok
        // in any letter case, in their original order.
        if (s.isEmpty()) {
            owner.siteAdapter = new SitesAdapter(owner.sites, owner.getActivity(), owner.getActivity());
        } else {
            for (int i = 0; i < owner.sites.size(); i++) {
                if (owner.sites.get(i).name.toLowerCase().contains(s.toLowerCase())) {
                    arrayList.add(owner.sites.get(i));
                }
            }
            owner.siteAdapter = new SitesAdapter(arrayList, owner.getActivity(), owner.getActivity());
        }
        owner.recyclerView.setAdapter(owner.siteAdapter);
        return true;
    }
}
