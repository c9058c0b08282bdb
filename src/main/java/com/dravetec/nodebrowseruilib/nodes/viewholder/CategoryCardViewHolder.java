/*
 * Caches the views of a category card: an optional CardView, a CategoryView, a color bar, a decor
 * image and a content container. Only the card is wrapped in Optional, so if any other id is
 * absent from the inflated layout, that field is null.
 */
package com.dravetec.nodebrowseruilib.nodes.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.common.base.Optional;
import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.view.CategoryView;

public class CategoryCardViewHolder extends RecyclerView.ViewHolder{
    public Optional<CardView> cardView;
    public CategoryView categoryView;
    public View colorBar;
    public ImageView decorView;
    public View contentView;

    public CategoryCardViewHolder(View itemView) {
        super(itemView);
        this.cardView = Optional.fromNullable((CardView)itemView.findViewById(ViewIds.card_view));
        this.categoryView = (CategoryView) itemView.findViewById(ViewIds.category_view);
        this.colorBar = itemView.findViewById(ViewIds.color_bar);
        this.decorView = (ImageView) itemView.findViewById(ViewIds.decor_view);
        this.contentView = itemView.findViewById(ViewIds.category_container);
    }
}
