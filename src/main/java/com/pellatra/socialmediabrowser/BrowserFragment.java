package com.pellatra.socialmediabrowser;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Second page of the pager: the open site in a web view, with a bar that follows its loading.
 */
public final class BrowserFragment extends Fragment implements TabCallback {
    WebTab tab;
    private VideoEnabledWebView webView;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_browser, group, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        webView = (VideoEnabledWebView) rootView.findViewById(R.id.web);
        // Links open in this web view, not in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // The bar hides at 100 and shows again when the next load reports less.
                progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                // Pages load only after openSite, which sets tab before its first loadUrl.
                tab.favicon = icon;
            }
        });
        return rootView;
    }

    /**
     * Loads url in a new tab named after the site.
     */
    void openSite(String name, String url) {
        // Needs onCreateView to have run, or webView is null. Each call replaces tab, and every
        // tab shares the one web view and bar.
        tab = new WebTab(name, webView, progressBar, this);
        webView.loadUrl(url);
    }
}
