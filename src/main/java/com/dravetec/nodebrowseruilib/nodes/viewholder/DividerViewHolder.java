/*
 * Holds the two bars of a divider row. SidebarAdapter shows horizontalBar for a RowFlags top flag
 * and verticalBar for its bottom flag, and hides each one otherwise.
 */
package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravetec.nodebrowseruilib.ViewIds;

public class DividerViewHolder extends RecyclerView.ViewHolder{
    public View horizontalBar;
    public View verticalBar;

    public DividerViewHolder(View itemView) {
        super(itemView);
        this.horizontalBar = itemView.findViewById(ViewIds.horizontal_bar);
        this.verticalBar = itemView.findViewById(ViewIds.vertical_bar);
    }
}
