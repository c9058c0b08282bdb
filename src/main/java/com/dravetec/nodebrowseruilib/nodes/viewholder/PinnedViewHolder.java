/*
 * Caches the title, color bar and pin icon of a pinned row. SidebarAdapter tints both image views
 * with the node's color, so here colorBar is an ImageView and not the plain View used in
 * CategoryRowViewHolder.
 */
package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetec.nodebrowseruilib.ViewIds;

public class PinnedViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView colorBar;
    public ImageView pinIcon;

    public PinnedViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(android.R.id.text1);
        this.colorBar = (ImageView) itemView.findViewById(ViewIds.color_bar);
        this.pinIcon = (ImageView) itemView.findViewById(ViewIds.pin_icon);
    }
}
