/*
 * Builds the main screen: a banner ad, an interstitial ad that reloads after each close, and a
 * grid of a fixed list of sites shown through SitesAdapter. It then hooks the activity toolbar's
 * search view to a SearchQueryListener. That listener reads this fragment's public sites list and
 * replaces siteAdapter on recyclerView, so those fields must be set before any text is typed.
 * Last, it configures and runs the rate-prompt library.
 */
package com.pellatra.socialmediabrowser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;
import java.util.List;

public final class SitesFragment extends Fragment {
    /**
     * The full, unfiltered list; the search listener filters from it and shows it again when the
     * query is empty.
     */
    public List<SiteEntry> sites;
    /**
     * Replaced by the search listener on each query change, so it names the adapter currently on
     * recyclerView.
     */
    public SitesAdapter siteAdapter;
    private View rootView;
    private GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Static, so each new view creation replaces the instance seen by every reader of this field.
     */
    public static InterstitialAd interstitialAd;

    public SitesFragment() {
        this.sites = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.frag_main, group, false);

        AdView mAdView = (AdView) this.rootView.findViewById(R.id.adView); //InitializeBannerAds
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(getActivity()); //InitializeInterstitial
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {
                super.onAdClosed();
                // A new ad is requested as soon as one closes, so the next show has content ready.
                AdRequest adRequest1 = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest1);
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_main);
        // Tells RecyclerView that its own size does not depend on adapter contents, so swapping
        // adapters while filtering does not make it remeasure.
        recyclerView.setHasFixedSize(true);

        layoutManager = new GridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        // Twenty-seven fixed entries, with addresses given without a scheme. This order is the
        // grid order, and filtered results keep it.
        sites.add(new SiteEntry("Facebook", "facebook.com", R.drawable.facebook));
        sites.add(new SiteEntry("Twitter", "twitter.com", R.drawable.twitter));
        sites.add(new SiteEntry("Pinterest", "pinterest.com", R.drawable.pinterest));
        sites.add(new SiteEntry("linkedIn", "linkedin.com", R.drawable.linkedin));
        sites.add(new SiteEntry("Messanger", "messenger.com", R.drawable.messenger));
        sites.add(new SiteEntry("Qzone", "qzone.com", R.drawable.qqzone));
        sites.add(new SiteEntry("Tik Tok", "tiktok.com/en/trending", R.drawable.tiktok));
        sites.add(new SiteEntry("Viber", "viber.com", R.drawable.viber));
        sites.add(new SiteEntry("Zhinu", "zhihu.com/signin?next=%2F", R.drawable.zhihu));
        sites.add(new SiteEntry("Snapchat", "accounts.snapchat.com", R.drawable.snapchat));
        sites.add(new SiteEntry("Instagram", "instagram.com", R.drawable.instagram));
        sites.add(new SiteEntry("Tumblr", "tumblr.com", R.drawable.tumblr));
        sites.add(new SiteEntry("Youtube", "youtube.com", R.drawable.youtube));
        sites.add(new SiteEntry("Reddit", "reddit.com", R.drawable.reddit));
        sites.add(new SiteEntry("Medium", "medium.com", R.drawable.medium));
        sites.add(new SiteEntry("Weibo", "weibo.com", R.drawable.weibo));
        sites.add(new SiteEntry("Toutiao", "toutiao.com", R.drawable.toutiao));
        sites.add(new SiteEntry("Douyin", "douyin.com", R.drawable.douyin));
        sites.add(new SiteEntry("MaiMai", "maimai.cn", R.drawable.maimai));
        sites.add(new SiteEntry("Xueqiu", "xueqiu.com", R.drawable.xueqiu));
        sites.add(new SiteEntry("Mafengwo", "mafengwo.cn", R.drawable.mafengwo));
        sites.add(new SiteEntry("Xiaohongshu", "xiaohongshu.com", R.drawable.xiaohongshu));
        sites.add(new SiteEntry("Douyu", "douyu.com", R.drawable.douyu));
        sites.add(new SiteEntry("Meitu", "meitu.com", R.drawable.meitu));
        sites.add(new SiteEntry("Internations", "internations.org", R.drawable.iinternations));
        sites.add(new SiteEntry("MoMo", "immomo.com", R.drawable.momo));
        sites.add(new SiteEntry("Quora", "quora.com", R.drawable.quora));

        siteAdapter = new SitesAdapter(sites, getActivity(), getActivity());
        recyclerView.setAdapter(siteAdapter);

        // The toolbar and its search item belong to the activity. If any lookup fails, the error
        // message appears as a toast and the grid still works without search.
        try {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbarmainac);
            Menu menu = toolbar.getMenu();
            MenuItem item = menu.findItem(R.id.search_v);
            SearchView searchView = (SearchView) item.getActionView();

            searchView.setOnQueryTextListener(new SearchQueryListener(this));
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Rate prompt: record the install date once and count this launch
        AppRate rateHelper = AppRate.with(getActivity());
        // These thresholds must be set before showRateDialogIfMeetsConditions checks them: one day
        // since install, a one-day reminder interval, and a launch-count threshold of zero.
        rateHelper.setInstallDays(1);
        rateHelper.setLaunchTimes(0);
        rateHelper.setRemindInterval(1);
        rateHelper.setDebug(false);
        // Zero means no install date stored yet, so the first launch time is written once and
        // never overwritten.
        // Stored count plus one, so the first launch stores 1.
        rateHelper.monitor();
        AppRate.showRateDialogIfMeetsConditions(getActivity());

        return rootView;
    }
}
