// Stand-in for appcompat-v7's SearchView (not served): hands on to android.widget.SearchView,
// whose OnQueryTextListener it shares.
package android.support.v7.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }
}
