package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravetec.nodebrowseruilib.ViewIds;

/**
 * Caches the title and color bar of a sidebar category row; SidebarAdapter sets the text and
 * typeface and paints the bar with the node color.
 */
public class CategoryRowViewHolder extends RecyclerView.ViewHolder{
    public TextView title;
    public View colorBar;

    public CategoryRowViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(android.R.id.text1);
        this.colorBar = itemView.findViewById(ViewIds.color_bar);
    }
}
