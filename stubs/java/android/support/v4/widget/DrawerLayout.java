// Stand-in for the support library's DrawerLayout: a FrameLayout whose child with a start/left or
// end/right layout_gravity is the drawer, invisible while closed and shown over the content while
// open (one drawer: the gravity arguments are not told apart). A tap beside an open drawer closes
// it, unless the drawer is locked open.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;
    public static final int STATE_IDLE = 0;

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    private DrawerListener listener;
    private int lockMode = LOCK_MODE_UNLOCKED;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    private boolean isDrawer(View child) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        View drawer = findDrawer();
        if (drawer != null) {
            if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
                closeDrawer(drawer);
            } else if (lockMode == LOCK_MODE_LOCKED_OPEN) {
                openDrawer(drawer);
            }
        }
    }

    /**
     * edgeGravity is ignored and one mode is kept for the whole layout, unlike the library, which
     * keeps a lock mode per edge.
     */
    public int getDrawerLockMode(int edgeGravity) {
        return lockMode;
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer();
        return drawer != null && isDrawerOpen(drawer);
    }

    /**
     * With no drawer child, this and closeDrawer(int) do nothing, and the gravity is not checked;
     * the library throws IllegalArgumentException when no drawer has that gravity.
     */
    public void openDrawer(int gravity) {
        View drawer = findDrawer();
        if (drawer != null) {
            openDrawer(drawer);
        }
    }

    /**
     * Opens at once through visibility, with no slide animation, so listeners get only offset 1
     * and STATE_IDLE, not the library's settling states.
     */
    public void openDrawer(View drawer) {
        if (!isDrawerOpen(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (listener != null) {
                listener.onDrawerSlide(drawer, 1f);
                listener.onDrawerOpened(drawer);
                listener.onDrawerStateChanged(STATE_IDLE);
            }
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer();
        if (drawer != null) {
            closeDrawer(drawer);
        }
    }

    public void closeDrawer(View drawer) {
        if (isDrawerOpen(drawer)) {
            drawer.setVisibility(INVISIBLE);
            if (listener != null) {
                listener.onDrawerSlide(drawer, 0f);
                listener.onDrawerClosed(drawer);
                listener.onDrawerStateChanged(STATE_IDLE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View drawer = findDrawer();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && drawer != null && isDrawerOpen(drawer)
                && lockMode != LOCK_MODE_LOCKED_OPEN) {
            Rect hit = new Rect();
            drawer.getHitRect(hit);
            if (!hit.contains((int) ev.getX(), (int) ev.getY())) {
                closeDrawer(drawer);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
