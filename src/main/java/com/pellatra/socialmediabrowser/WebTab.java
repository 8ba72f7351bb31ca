/*
 * Groups one browser tab's title, favicon, web view, progress bar and callback. The favicon starts
 * as null until something sets it.
 */
package com.pellatra.socialmediabrowser;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

public final class WebTab {
    String title;
    Bitmap favicon;
    VideoEnabledWebView webView;
    ProgressBar progressBar;
    private TabCallback listener;

    public WebTab(String title, VideoEnabledWebView webView, ProgressBar progressBar, TabCallback listener) {
        this.title = title;
        this.webView = webView;
        this.favicon = null;
        this.progressBar = progressBar;
        this.listener = listener;
    }
}
