/*
 * Caches title, subtitle and icon views looked up by the platform's standard ids text1, text2 and
 * icon, so any layout that uses those ids can back it.
 */
package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailViewHolder extends RecyclerView.ViewHolder{
    public TextView title;
    public TextView subtitle;
    public ImageView icon;

    public DetailViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(android.R.id.text1);
        this.subtitle = (TextView) itemView.findViewById(android.R.id.text2);
        this.icon = (ImageView) itemView.findViewById(android.R.id.icon);
    }
}
