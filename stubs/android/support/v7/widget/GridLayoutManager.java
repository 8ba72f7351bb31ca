// Stand-in for recyclerview-v7's GridLayoutManager (not served): lays items out in three columns.
package android.support.v7.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Fixed three columns; the real one takes a span count.
     */
    public GridLayoutManager() {
        spanCount = 3;
    }
}
