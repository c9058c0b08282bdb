/*
 * Caches a text1 title and an icon image looked up by the platform's standard ids, for rows that
 * show a label beside an icon.
 */
package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TextIconViewHolder extends RecyclerView.ViewHolder{
    public TextView title;
    public ImageView icon;

    public TextIconViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(android.R.id.text1);
        this.icon = (ImageView) itemView.findViewById(android.R.id.icon);
    }
}
