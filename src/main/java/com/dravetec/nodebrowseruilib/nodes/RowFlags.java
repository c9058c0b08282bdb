/*
 * Immutable pair of visibility flags for one divider row. SidebarAdapter uses topVisible for the
 * horizontal bar and bottomVisible for the vertical bar.
 */
package com.dravetec.nodebrowseruilib.nodes;

public class RowFlags {
    private boolean topVisible;
    private boolean bottomVisible;

    public RowFlags(boolean topVisible, boolean bottomVisible) {
        this.topVisible = topVisible;
        this.bottomVisible = bottomVisible;
    }

    public boolean isTopVisible() {
        return topVisible;
    }

    public boolean isBottomVisible() {
        return bottomVisible;
    }
}
