/*
 * Adapts MenuItemCompat's expand and collapse callbacks to two abstract methods; a subclass
 * supplies only onExpanded and onCollapsed.
 */
package com.dravetec.nodebrowseruilib.util;

import android.content.Context;
import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

/**
 * Action-view expand/collapse listener that hands both events to onExpanded / onCollapsed.
 */
public abstract class MenuItemExpandCollapseListener implements MenuItemCompat.OnActionExpandListener {
    public MenuItemExpandCollapseListener(Context context) {
    }

    public abstract boolean onExpanded(MenuItem item);

    public abstract boolean onCollapsed(MenuItem item);

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Under MenuItemCompat, returning true lets the action view expand, and returning false
        // blocks it.
        return onExpanded(item);
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return onCollapsed(item);
    }
}
