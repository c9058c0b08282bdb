/*
 * Renders the settings screen's mixed list by mapping each object's runtime class to one of five
 * view types: 0 for a String header, 1 for a SettingsItem without a subtitle, 2 for one with a
 * subtitle, 3 for a hidden SeparatorItem and 4 for a visible one. onCreateViewHolder inflates the
 * row for a type. onBindViewHolder recomputes the type for the position and casts both holder and
 * item to match it, so both switches must stay in step with getItemViewType.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravetec.nodebrowseruilib.LayoutRes;
import com.dravetec.nodebrowseruilib.nodes.viewholder.DetailViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.HeaderViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.SpacerViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.TextIconViewHolder;

import java.util.List;

class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, not a copy. Any later change to it needs a notify call
     * before it shows.
     */
    private List<Object> items;

    SettingsAdapter(List<Object> seedItems) {
        items = seedItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);

        if (item instanceof String) {
            return 0;
        } else if (item instanceof SettingsItem) {
            SettingsItem settingsItem = (SettingsItem) item;
            // TextUtils.isEmpty treats both a null subtitle and an empty one as absent, which
            // selects the one-line layout.
            if (TextUtils.isEmpty(settingsItem.getSubtitle())) {
                return 1;
            } else {
                return 2;
            }
        } else if (item instanceof SeparatorItem) {
            SeparatorItem separatorItem = (SeparatorItem) item;
            // Separate types keep hidden gaps and visible dividers in separate recycling pools,
            // even though both inflate row_div.
            if(separatorItem.getVisible()) {
                return 4;
            } else {
                return 3;
            }
        }


        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        Object item = items.get(position);

        switch (viewType) {
            case 0:
                HeaderViewHolder header = (HeaderViewHolder) holder;
                String title = (String) item;
                header.title.setText(title);
                break;
            case 1:
                TextIconViewHolder textOnlyViewHolder = (TextIconViewHolder) holder;
                SettingsItem settingsItem = (SettingsItem) item;
                textOnlyViewHolder.title.setText(settingsItem.getTitle());
                // The click listener and icon are reset on every bind because holders are recycled
                // between items.
                textOnlyViewHolder.itemView.setOnClickListener(settingsItem.getClickListener());
                // -1 marks an item with no icon. The drawable is then cleared, so a recycled row
                // does not keep another item's icon.
                if (settingsItem.getIconRes() != -1) {
                    textOnlyViewHolder.icon.setImageResource(settingsItem.getIconRes());
                } else {
                    textOnlyViewHolder.icon.setImageDrawable(null);
                }
                break;
            case 2:
                DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                SettingsItem detailItem = (SettingsItem) item;
                detailViewHolder.title.setText(detailItem.getTitle());
                detailViewHolder.subtitle.setText(detailItem.getSubtitle());
                detailViewHolder.itemView.setOnClickListener(detailItem.getClickListener());
                if (detailItem.getIconRes() != -1) {
                    detailViewHolder.icon.setImageResource(detailItem.getIconRes());
                } else {
                    detailViewHolder.icon.setImageDrawable(null);
                }
                break;
            case 3:
            case 4:
                SpacerViewHolder spacerViewHolder = (SpacerViewHolder) holder;
                // The spacer is shown for visible separators and set to GONE, taking no space, for
                // hidden ones.
                if(((SeparatorItem) item).getVisible()){
                    spacerViewHolder.spacer.setVisibility(View.VISIBLE);
                } else {
                    spacerViewHolder.spacer.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A type outside 0 to 4 gets no holder, and null is returned.
        if (viewType == 0) {
            view = inflater.inflate(LayoutRes.row_sidebar_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(LayoutRes.row_text_one_line, parent, false);
            holder = new TextIconViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(LayoutRes.row_text_two_line, parent, false);
            holder = new DetailViewHolder(view);
        } else if (viewType == 3 || viewType == 4) {
            view = inflater.inflate(LayoutRes.row_div, parent, false);
            holder = new SpacerViewHolder(view);
        }

        return holder;
    }
}
