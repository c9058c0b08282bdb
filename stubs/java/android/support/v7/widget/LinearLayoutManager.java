// Stand-in for the support library's LinearLayoutManager: one column of items, top to bottom (the
// callers lay out vertically only).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Throws for horizontal orientation or reverse layout; the support LinearLayoutManager lays
     * out both.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        if (reverseLayout) {
            throw new UnsupportedOperationException("reverse layout is not supported");
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != VERTICAL) {
            throw new UnsupportedOperationException("only VERTICAL is supported");
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
