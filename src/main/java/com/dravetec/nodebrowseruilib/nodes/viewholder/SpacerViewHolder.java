/*
 * Holds a spacer view and a divider bar found by id in the inflated row. Both are typed as plain
 * Views, so any view class can carry those ids.
 */
package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravetec.nodebrowseruilib.ViewIds;

public class SpacerViewHolder extends RecyclerView.ViewHolder{
    public View spacer;
    public View divider;

    public SpacerViewHolder(View itemView) {
        super(itemView);
        this.spacer = itemView.findViewById(ViewIds.spacer);
        this.divider = itemView.findViewById(ViewIds.divbar);
    }
}
