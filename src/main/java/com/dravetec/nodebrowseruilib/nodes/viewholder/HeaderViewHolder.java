package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the single text1 title of a section header row; SidebarAdapter fills it with the pinned
 * heading string.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder{
    public TextView title;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(android.R.id.text1);
    }
}
