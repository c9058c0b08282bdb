/*
 * Caches the views an article row binds to so they are looked up once per holder. SidebarAdapter
 * sets only the title. The Optional fields let a layout leave out its card, image or image
 * container, while a layout without a content container leaves contentView null.
 */
package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.dravetec.nodebrowseruilib.ViewIds;

/**
 * Holds an article row's views. The title uses android.R.id.text1; the card, image and image
 * container are passed through Optional.fromNullable.
 */
public class ArticleViewHolder extends RecyclerView.ViewHolder{
    public Optional<CardView> cardView;
    public TextView title;
    public Optional<ImageView> image;
    public Optional<ViewGroup> rowImageContainer;
    public View contentView;

    public ArticleViewHolder(View itemView) {
        super(itemView);
        this.cardView = Optional.fromNullable((CardView)itemView.findViewById(ViewIds.card_view));
        this.title = (TextView) itemView.findViewById(android.R.id.text1);
        this.image = Optional.fromNullable((ImageView)itemView.findViewById(ViewIds.image));
        this.rowImageContainer = Optional.fromNullable((ViewGroup) itemView.findViewById(ViewIds.row_image_vg));
        this.contentView = itemView.findViewById(ViewIds.text_container);
    }
}
