// Stand-in for the support library's RecyclerView: a vertical list or grid of adapter items that
// makes, binds and attaches the views of the items that show in its viewport only, reuses the views
// of items that scroll out, and scrolls by touch drag, fling, scrollBy/scrollTo and
// smoothScrollToPosition. Item heights stay cached by position so the items above the viewport are
// placed without being bound again; an item that changed is bound again when it shows.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RecyclerView extends ViewGroup {
    private static final int CHANGED = 0, INSERTED = 1, REMOVED = 2, MOVED = 3, ALL = 4;
    private static final int POOL_SIZE = 5;

    /** What the last layout knows of one adapter position; top is valid below {@link #placed}. */
    private static final class Slot {
        int height = -1;
        int top;
        boolean fullSpan;
        boolean stale;
    }

    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<Slot> slots = new ArrayList<>();
    private final ArrayList<ViewHolder> attached = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> pool = new SparseArray<>();
    private int offset;
    private int placed;
    private int contentHeight = -1;
    private boolean inLayout;
    private boolean changedInLayout;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocity;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        reset();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        offset = 0;
        reset();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    private void reset() {
        removeAllViews();
        attached.clear();
        pool.clear();
        slots.clear();
        placed = 0;
        contentHeight = -1;
        requestLayout();
    }

    //region layout

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int mode = MeasureSpec.getMode(heightSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // Wraps its items, up to the height it may take.
            int limit = mode == MeasureSpec.AT_MOST ? height : Integer.MAX_VALUE / 4;
            int pads = getPaddingTop() + getPaddingBottom();
            int content = fill(width, limit - pads);
            height = content < 0 ? limit : Math.min(limit, content + pads);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        relayout();
    }

    private void relayout() {
        int viewport = getHeight() - getPaddingTop() - getPaddingBottom();
        offset = Math.max(0, offset);
        contentHeight = fill(getWidth(), viewport);
        if (contentHeight >= 0 && offset > Math.max(0, contentHeight - viewport)) {
            offset = Math.max(0, contentHeight - viewport);
            contentHeight = fill(getWidth(), viewport);
        }
    }

    /**
     * Places the items from the top down to the end of the viewport and attaches those that show.
     * Returns the height of the content when every item was placed, else -1.
     */
    private int fill(int width, int viewport) {
        inLayout = true;
        int count = adapter == null || layout == null || width <= 0 ? 0 : adapter.getItemCount();
        while (slots.size() < count) {
            slots.add(new Slot());
        }
        while (slots.size() > count) {
            slots.remove(slots.size() - 1);
        }
        int spans = layout == null ? 1 : layout.spanCount();
        int inner = width - getPaddingLeft() - getPaddingRight();
        int spanWidth = inner / spans;
        int[] bottoms = new int[spans];
        int end = offset + viewport;
        SparseArray<ViewHolder> old = new SparseArray<>();
        for (ViewHolder holder : attached) {
            if (holder.position >= 0) {
                old.put(holder.position, holder);
            }
        }
        ArrayList<ViewHolder> shown = new ArrayList<>();
        ArrayList<int[]> places = new ArrayList<>();
        int i = 0;
        for (; i < count && min(bottoms) < end; i++) {
            Slot slot = slots.get(i);
            ViewHolder holder = null;
            boolean reused = false;
            if (slot.height < 0 || overlaps(slot.fullSpan ? max(bottoms) : min(bottoms), slot.height, end)) {
                int type = adapter.getItemViewType(i);
                holder = old.get(i);
                reused = holder != null && holder.itemViewType == type;
                if (!reused) {
                    holder = obtain(type);
                }
                if (!reused || slot.stale || slot.height < 0) {
                    adapter.bindViewHolder(holder, i);
                }
                LayoutParams lp = (LayoutParams) holder.itemView.getLayoutParams();
                slot.fullSpan = layout.isFullSpan(lp);
                int w = slot.fullSpan ? inner : spanWidth;
                int heightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(viewport, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                holder.itemView.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        lp.leftMargin + lp.rightMargin, lp.width), heightSpec);
                slot.height = holder.itemView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                slot.stale = false;
            }
            int span = slot.fullSpan ? 0 : minIndex(bottoms);
            slot.top = slot.fullSpan ? max(bottoms) : bottoms[span];
            int bottom = slot.top + slot.height;
            for (int s = 0; s < spans; s++) {
                if (slot.fullSpan || s == span) {
                    bottoms[s] = bottom;
                }
            }
            if (holder != null && overlaps(slot.top, slot.height, end)) {
                holder.position = i;
                shown.add(holder);
                places.add(new int[]{getPaddingLeft() + span * spanWidth, getPaddingTop() + slot.top - offset});
            } else if (holder != null && !reused) {
                recycle(holder);
            }
        }
        placed = i;
        for (ViewHolder holder : attached) {
            if (!shown.contains(holder)) {
                removeViewInLayout(holder.itemView);
                recycle(holder);
            }
        }
        attached.clear();
        for (int k = 0; k < shown.size(); k++) {
            ViewHolder holder = shown.get(k);
            View view = holder.itemView;
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (view.getParent() == null) {
                addViewInLayout(view, k, lp, true);
            } else if (indexOfChild(view) != k) {
                detachViewFromParent(view);
                attachViewToParent(view, k, lp);
            }
            int left = places.get(k)[0] + lp.leftMargin;
            int top = places.get(k)[1] + lp.topMargin;
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            attached.add(holder);
        }
        inLayout = false;
        if (changedInLayout) {
            // The adapter changed while binding: everything is bound again in a new layout.
            changedInLayout = false;
            onAdapterChange(ALL, 0, 0);
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
        return i == count ? max(bottoms) : -1;
    }

    private boolean overlaps(int top, int height, int end) {
        return top < end && (top + height > offset || (height == 0 && top >= offset));
    }

    private static int min(int[] values) {
        return values[minIndex(values)];
    }

    private static int minIndex(int[] values) {
        int index = 0;
        for (int i = 1; i < values.length; i++) {
            if (values[i] < values[index]) {
                index = i;
            }
        }
        return index;
    }

    private static int max(int[] values) {
        int max = 0;
        for (int value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    private ViewHolder obtain(int type) {
        ArrayList<ViewHolder> list = pool.get(type);
        if (list != null && !list.isEmpty()) {
            return list.remove(list.size() - 1);
        }
        ViewHolder holder = adapter.createViewHolder(this, type);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp == null) {
            holder.itemView.setLayoutParams(generateDefaultLayoutParams());
        } else if (!checkLayoutParams(lp)) {
            holder.itemView.setLayoutParams(generateLayoutParams(lp));
        }
        return holder;
    }

    // A holder that leaves the viewport goes straight to the per-type pool, which keeps at most
    // five and drops the rest, and it is bound again when taken out. The support RecyclerView
    // first keeps two such holders by position in a cache and hands them back without binding.
    private void recycle(ViewHolder holder) {
        holder.position = -1;
        ArrayList<ViewHolder> list = pool.get(holder.itemViewType);
        if (list == null) {
            list = new ArrayList<>();
            pool.put(holder.itemViewType, list);
        }
        if (list.size() < POOL_SIZE) {
            list.add(holder);
        }
    }

    /** Keeps the cached slots and the attached holders in step with the adapter's change. */
    void onAdapterChange(int op, int start, int n) {
        // A notify call made during a layout pass does not throw here: it is held, and when fill
        // ends every slot is marked stale and a new layout is posted. The support RecyclerView
        // throws IllegalStateException when the adapter is notified while it computes a layout.
        if (inLayout) {
            changedInLayout = true;
            return;
        }
        int size = slots.size();
        if (op == INSERTED && start > size || (op == REMOVED || op == CHANGED) && start + n > size
                || op == MOVED && Math.max(start, n) >= size) {
            op = ALL;
        }
        switch (op) {
            case INSERTED:
                for (int k = 0; k < n; k++) {
                    slots.add(start, new Slot());
                }
                break;
            case REMOVED:
                slots.subList(start, start + n).clear();
                break;
            case MOVED:
                slots.add(n, slots.remove(start));
                break;
            default:
                for (int k = op == ALL ? 0 : start; k < (op == ALL ? size : start + n); k++) {
                    slots.get(k).stale = true;
                }
                break;
        }
        for (ViewHolder holder : attached) {
            int p = holder.position;
            if (op == INSERTED && p >= start) {
                holder.position = p + n;
            } else if (op == REMOVED && p >= start) {
                holder.position = p < start + n ? -1 : p - n;
            } else if (op == MOVED) {
                holder.position = p == start ? n : start < n && p > start && p <= n ? p - 1
                        : n < start && p >= n && p < start ? p + 1 : p;
            }
        }
        // The new positions show at the next layout with no item animation. The support
        // RecyclerView by default runs DefaultItemAnimator, which fades items in and out and
        // slides moved ones.
        requestLayout();
    }

    //endregion

    //region scrolling

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(x, offset + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y != offset) {
            offset = y;
            relayout();
            invalidate();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return offset > 0;
        }
        return contentHeight < 0 || offset < contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    public void smoothScrollToPosition(int position) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        int viewport = getHeight() - getPaddingTop() - getPaddingBottom();
        // Places the items down to the position first, a viewport at a time.
        int from = offset;
        while (position >= placed && contentHeight < 0 && viewport > 0) {
            offset += viewport;
            relayout();
        }
        if (position >= placed) {
            return;
        }
        // Always aims the item's top at the viewport's top, stopped by the end of the content. The
        // support RecyclerView's default smooth scroller stops once the item is fully visible, so
        // a scroll down leaves the item at the bottom edge.
        int target = slots.get(position).top;
        offset = from;
        relayout();
        scroller.forceFinished(true);
        scroller.startScroll(0, offset, 0, target - offset);
        postOnAnimation(flinger);
    }

    /** Steps a fling or smooth scroll once per animation frame. */
    private final Runnable flinger = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                scrollTo(0, y);
                if (offset != y) {
                    scroller.forceFinished(true);
                } else {
                    postOnAnimation(this);
                }
            }
        }
    };

    private void startDrag(float y) {
        dragging = true;
        lastY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void track(MotionEvent e) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - e.getY();
                if (!dragging && Math.abs(dy) > touchSlop && canScrollVertically(dy > 0 ? 1 : -1)) {
                    startDrag(e.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                scroller.forceFinished(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(lastY - e.getY()) > touchSlop) {
                    startDrag(e.getY());
                }
                if (dragging) {
                    scrollBy(0, (int) (lastY - e.getY()));
                    lastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocity.computeCurrentVelocity(1000, maxFling);
                    int v = (int) -velocity.getYVelocity();
                    if (Math.abs(v) > minFling) {
                        scroller.fling(0, offset, 0, v, 0, 0, 0, Integer.MAX_VALUE / 4);
                        postOnAnimation(flinger);
                    }
                }
                dragging = false;
                velocity.recycle();
                velocity = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocity.recycle();
                velocity = null;
                return true;
            default:
                return true;
        }
    }

    //endregion

    //region layout params

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && (layout == null || layout.checkLayoutParams((LayoutParams) p));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return layout != null ? layout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /** Item views inflated with this view as parent get the layout manager's LayoutParams. */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return layout != null ? layout.generateLayoutParams(getContext(), attrs) : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return layout != null ? layout.generateLayoutParams(p) : new LayoutParams(p);
    }

    //endregion

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Decides the columns of the list and the LayoutParams of its item views. */
    public abstract static class LayoutManager {
        int spanCount() {
            return 1;
        }

        boolean isFullSpan(LayoutParams lp) {
            return false;
        }

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            return lp instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) lp) : new LayoutParams(lp);
        }

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            // Does not check that the new item view has no parent; the support RecyclerView throws
            // IllegalStateException when onCreateViewHolder returns a view that is already
            // attached.
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        private void dispatch(int op, int start, int n) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.onAdapterChange(op, start, n);
            }
        }

        public final void notifyDataSetChanged() {
            dispatch(ALL, 0, 0);
        }

        public final void notifyItemChanged(int position) {
            dispatch(CHANGED, position, 1);
        }

        public final void notifyItemInserted(int position) {
            dispatch(INSERTED, position, 1);
        }

        public final void notifyItemRemoved(int position) {
            dispatch(REMOVED, position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            dispatch(MOVED, fromPosition, toPosition);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            dispatch(INSERTED, positionStart, itemCount);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            dispatch(REMOVED, positionStart, itemCount);
        }
    }
}
