/*
 * Shows each SiteEntry as a grid cell with its icon and name, and turns a tap on a cell into a
 * page switch and a page load in the host MainActivity. The list is kept by reference, and
 * positions index straight into it.
 */
package com.pellatra.socialmediabrowser;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Grid items: each site's icon and name; a tap opens the site on the browser page.
 */
public final class SitesAdapter extends RecyclerView.Adapter<SitesAdapter.Holder> {
    private final List<SiteEntry> sites;
    private final Context context;
    /**
     * This must be a MainActivity: the click handler casts it and reads its pager fields, so any
     * other Activity throws ClassCastException on the first tap.
     */
    private final Activity activity;

    public SitesAdapter(List<SiteEntry> sites, Context context, Activity activity) {
        this.sites = sites;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_site, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // It is final so the anonymous listener can capture this row's entry. Each bind sets a new
        // listener on the reused item view.
        final SiteEntry site = sites.get(position);
        holder.icon.setImageResource(site.iconRes);
        holder.name.setText(site.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity main = (MainActivity) activity;
                main.viewPager.setCurrentItem(1);
                main.pagerAdapter.browserFragment.openSite(site.name, "https://" + site.url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
