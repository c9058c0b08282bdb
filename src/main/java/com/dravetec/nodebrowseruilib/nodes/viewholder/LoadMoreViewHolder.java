/*
 * Holds the LoadMoreView found by its id in an inflated row. The cast throws ClassCastException if
 * a view of another type carries that id.
 */
package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.view.LoadMoreView;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder{
    public LoadMoreView loadMoreView;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        this.loadMoreView=(LoadMoreView) itemView.findViewById(ViewIds.load_more_view);
    }
}
