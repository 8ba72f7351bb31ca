package com.pellatra.socialmediabrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The browser page's web view, with JavaScript on.
 */
public class VideoEnabledWebView extends WebView {
    /**
     * Only the layout constructor exists, so this view is made by inflating XML.
     */
    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
