/*
 * Shows a sorted list of Node objects in a RecyclerView, optionally followed by a load-more row,
 * and tracks a multi-selection over them. Callers feed nodes through setNodes, addNodes or
 * clearNodes; each one copies, merges or clears the private nodes list and then calls updateItems,
 * which reconciles the displayed items list against it and issues insert, remove and move
 * notifications. Branch nodes become category cards, leaf nodes become article rows with or
 * without an image, and a LoadMoreItem becomes a full-span row whose attach stream is forwarded to
 * the BrowseCallbacks. When a LayoutProvider is set, a long press on a selectable row enters
 * selection mode; after that, taps toggle rows, and the LayoutProvider hears each change to the
 * selected set and to the mode.
 */
package com.dravetec.nodebrowseruilib.nodes;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravetec.nodebrowseruilib.ColorResources;
import com.dravetec.nodebrowseruilib.DimenResources;
import com.dravetec.nodebrowseruilib.DrawableIds;
import com.dravetec.nodebrowseruilib.LayoutRes;
import com.dravetec.nodebrowseruilib.callbacks.AdapterListener;
import com.dravetec.nodebrowseruilib.callbacks.BrowseCallbacks;
import com.dravetec.nodebrowseruilib.callbacks.LayoutProvider;
import com.dravetec.nodebrowseruilib.callbacks.NodeBindListener;
import com.dravetec.nodebrowseruilib.callbacks.NodeColorProvider;
import com.dravetec.nodebrowseruilib.util.LeafImageUtil;
import com.dravetec.nodebrowseruilib.nodes.viewholder.ArticleViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.CategoryCardViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.LoadMoreViewHolder;
import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.LeafNode;
import com.dravetec.nodelib.data.Node;
import util.log.AppLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;

public class NodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows as displayed: the nodes in sorted order, possibly followed by one LoadMoreItem. Only
     * updateItems changes it, reconciling it with nodes.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * The adapter's own sorted list of nodes to show. setNodes and addNodes replace it with a new
     * list, and clearNodes empties it in place.
     */
    private List<Node> nodes = new ArrayList<>();
    /**
     * When true, updateItems keeps a LoadMoreItem as the last row.
     */
    private boolean showLoadMore = false;
    /**
     * Selection is tracked by adapter position as well as by node. updateItems moves the positions
     * along with their nodes, and both sets must be cleared together.
     */
    Set<Integer> selectedPositions = new HashSet<Integer>();
    /**
     * The same selection keyed by node, which stays correct when rows move. updateItems rebuilds
     * selectedPositions from it, and saveState saves it.
     */
    private Set<Node> selectedNodes = new HashSet<Node>();
    /**
     * Package-private flag read by the row click listeners. Change it through setSelectionMode so
     * the listener callbacks and the selection sets stay in step.
     */
    boolean selectionMode = false;

    private rx.subjects.BehaviorSubject<Boolean> selectionModeSubject;
    private Typeface regularTypeface;
    private Typeface condensedTypeface;
    /**
     * Constructor callbacks: outside selection mode, taps go to nodeClickListener; load-more
     * visibility goes to selectionModeListener; card colors and icons come from the two providers.
     * selectionListener is set separately and enables long-press selection.
     */
    NodeBindListener nodeClickListener;
    BrowseCallbacks selectionModeListener;
    private NodeColorProvider colorProvider;
    private AdapterListener iconProvider;
    private LayoutProvider selectionListener;


    /**
     * Subscription to the load-more row's attach stream. At most one is kept, because each
     * load-more bind unsubscribes the previous one.
     */
    private Subscription subscription;
    private Context context;

    /**
     * Loads the regular and condensed typefaces from assets once, so binds reuse them instead of
     * reading the font files for each row. The context is kept for resources and image loading.
     */
    public NodeAdapter(Context context, NodeBindListener clickListener, BrowseCallbacks selectionModeListener, NodeColorProvider colorProvider, AdapterListener iconProvider) {
        this.context = context;
        regularTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-Light.ttf");
        condensedTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/RobotoCondensed-Light.ttf");
        nodeClickListener = clickListener;
        this.selectionModeListener = selectionModeListener;
        this.colorProvider = colorProvider;
        this.iconProvider = iconProvider;
        selectionModeSubject = rx.subjects.BehaviorSubject.create(showLoadMore);
    }

    /**
     * Stores the selected nodes as a parcelable list under STATE_SELECTED_NODES, which
     * restoreState reads back. With no selection, or with a null bundle, nothing is written.
     * Returns the same bundle it was given.
     */
    public Bundle saveState(Bundle outState) {
        ArrayList<Node> selectedNodesList = new ArrayList<>();
        if(selectedNodes != null && selectedNodes.size() > 0) {
            selectedNodesList.addAll(selectedNodes);
        }
        if (outState != null && selectedNodesList.size() > 0) {
            outState.putParcelableArrayList("STATE_SELECTED_NODES", selectedNodesList);
        }
        return outState;
    }

    public void updateItems() {
        // Snapshot of the rows before this pass. The insert and move steps compare against it
        // while items is being edited.
        List<Object> oldItems = new ArrayList<>(items);

        // Removes each node row whose node is no longer in nodes and notifies the removal at that
        // row's index at that moment. A LoadMoreItem is left for the step further down.
        for (Object o : oldItems) {
            if (o instanceof Node) {
                Node n = (Node) o;
                if (!nodes.contains(n)) {
                    int index = items.indexOf(o);
                    items.remove(index);
                    this.notifyItemRemoved(index);
                }
            }
        }
        // Example: items [A, B, C] with nodes [A, C, D]. The removal step leaves [A, C]; then D,
        // which is absent from the snapshot, is inserted at index 2, giving [A, C, D]. A
        // LoadMoreItem already at the end stays after the inserted nodes.
        for (int i = 0; i < nodes.size(); i++) {
            // The check is against the snapshot taken before this pass. Inserting at i needs
            // every earlier index to match nodes already, so the gone nodes are removed first.
            if (!oldItems.contains(nodes.get(i))) {
                items.add(i, nodes.get(i));
                this.notifyItemInserted(i);
            }
        }
        // Reports a move for each snapshot entry that is still present but whose index changed.
        // Removed entries have newPos -1 and are skipped.
        for (Object o : oldItems) {
            int oldPos = oldItems.indexOf(o);
            int newPos = items.indexOf(o);
            if (oldPos >= 0 && newPos >= 0 && oldPos != newPos) {
                this.notifyItemMoved(oldPos, newPos);
            }
        }

        // When rows are present and none is a trailing LoadMoreItem, one is appended. If the
        // LoadMoreItem is the only row left, it is removed, so an empty node list shows no lone
        // load-more row.
        if (showLoadMore) {
            if (items.size() > 0 && !(items.get(items.size() - 1) instanceof LoadMoreItem)) {
                items.add(new LoadMoreItem(NodeAdapter.this));
                notifyItemInserted(items.size() - 1);
            } else if (items.size() == 1 && items.get(items.size() - 1) instanceof LoadMoreItem) {
                items.remove(items.size() - 1);
                notifyItemRemoved(items.size());
            }
        } else {
            // With load-more off, any trailing LoadMoreItem is dropped.
            if (items.size() > 0 && items.get(items.size() - 1) instanceof LoadMoreItem) {
                items.remove(items.size() - 1);
                notifyItemRemoved(items.size());
            }
        }

        // Positions are rebuilt from the selected nodes so they follow the nodes to their new
        // rows. A selected node that is no longer shown maps to -1 here.
        selectedPositions.clear();
        for (Node n : selectedNodes) {
            selectedPositions.add(items.indexOf(n));
        }
        // A full rebind after the finer notifications, so every row's selected look matches the
        // rebuilt positions.
        this.notifyDataSetChanged();
    }

    /**
     * Setting a listener enables the mode and selection callbacks, and long-press selection in
     * rows bound afterwards; null turns these off.
     */
    public void setSelectionListener(LayoutProvider listener) {
        selectionListener = listener;
    }

    /**
     * Adds the node to both selection sets, rebinds its row so it shows as selected, and reports
     * the whole set to the listener if one is set. It does not change selectionMode; the callers
     * here turn that on first.
     */
    public void addNodeToSelection(Node node, int position) {
        AppLog.debug("addNodeToSelection:"+node.getTitle());
        selectedPositions.add(position);
        selectedNodes.add(node);
        this.notifyItemChanged(position);
        if (selectionListener != null) {
            AppLog.debug("addNodeToSelection:"+node.getTitle()+" hasListener");
            selectionListener.onSelectedNodesChanged(selectedNodes);
        }
    }

    /**
     * Merges the given nodes into a copy of the current list, skipping any already present by
     * equals, then sorts by the nodes' natural order and reconciles the rows. Example: current [A,
     * C] plus [B, C] gives [A, B, C].
     */
    public void addNodes(List<Node> nodes) {
        List<Node> newNodes;
        if(this.nodes != null){
            newNodes = new ArrayList<>(this.nodes);
        } else {
            newNodes = new ArrayList<>();
        }
        for (Node node : nodes) {
            if (!newNodes.contains(node)) {
                newNodes.add(node);
            }
        }
        Collections.sort(newNodes);
        this.nodes = newNodes;
        updateItems();
    }

    /**
     * Takes effect at once through updateItems, which adds or drops the trailing LoadMoreItem.
     */
    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
        updateItems();
    }

    /**
     * Empties the adapter's own list, which setNodes and addNodes built as a copy, so callers'
     * lists are untouched; updateItems then removes every node row.
     */
    public void clearNodes() {
        if(nodes != null){
            nodes.clear();
        }
        updateItems();
    }

    /**
     * Re-enters selection mode and reselects each saved node still present in nodes, at its index
     * there. Call it after the nodes are set, because saved nodes not yet present are skipped.
     * setSelectionMode(true) reaches a listener only if one is already set.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("STATE_SELECTED_NODES")) {
            ArrayList<Node> stateNodes = savedInstanceState.getParcelableArrayList("STATE_SELECTED_NODES");
            if (stateNodes != null && stateNodes.size() > 0) {
                setSelectionMode(true);
                for (Node node : stateNodes) {
                    int pos = nodes.indexOf(node);
                    if (nodes.contains(node) && pos >= 0) {
                        addNodeToSelection(node, nodes.indexOf(node));
                    }
                }
            }
        }
    }

    /**
     * Removes the node from both sets and rebinds its row. Removing the last selected row leaves
     * selection mode through setSelectionMode, which with a listener set clears the sets and
     * reports an empty selection; otherwise the smaller set is reported.
     */
    public void removeNodeFromSelection(Node node, int position) {
        AppLog.debug("removeNodeFromSelection: "+node.getTitle());
        selectedPositions.remove(position);
        selectedNodes.remove(node);
        this.notifyItemChanged(position);
        if (selectedPositions.size() <= 0) {
            setSelectionMode(false);
        }else if (selectionListener != null) {
            AppLog.debug("removeNodeFromSelection:"+node.getTitle()+" hasListener");
            selectionListener.onSelectedNodesChanged(selectedNodes);
        }
    }

    /**
     * Copies the list, so sorting does not reorder the caller's list; null is treated as empty.
     * The nodes' natural order decides row order.
     */
    public void setNodes(List<Node> nodes) {
        this.nodes = nodes == null ? new ArrayList<Node>() : new ArrayList<>(nodes);
        Collections.sort(this.nodes);
        updateItems();
    }

    /**
     * The XOR is true only when the requested mode differs from the current one. The flag is
     * always stored, but the follow-up runs only on a change with a listener set: leaving the mode
     * clears both sets and reports an empty selection, then every row is rebound and the new mode
     * reported. Without a listener, the sets are left as they are.
     */
    public void setSelectionMode(boolean inSelectionMode) {
        boolean modeChanged = selectionMode ^ inSelectionMode;
        selectionMode = inSelectionMode;
        if (modeChanged && selectionListener != null) {
            if (!selectionMode) {
                selectedPositions.clear();
                selectedNodes.clear();
                selectionListener.onSelectedNodesChanged(selectedNodes);
            }
            this.notifyDataSetChanged();
            selectionListener.onSelectionModeChanged(selectionMode);
        }
    }

    /**
     * Checked at bind time to decide whether a row gets a long-press listener.
     */
    protected boolean hasSelectionListener() {
        return selectionListener != null;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        Object item = items.get(position);

        if (item instanceof BranchNode) {
            // Each branch title gets its own view type, offset by 10 to stay clear of the leaf and
            // load-more types 0, 2 and 3; onCreateViewHolder maps any type from 10 up to a
            // category card. Example: the title A has hashCode 65, which gives type 75.
            return Math.abs(((BranchNode) item).getTitle().hashCode()) + 10;
        } else if (item instanceof LeafNode) {
            LeafNode leaf = (LeafNode) item;
            // Leaves with an image, as LeafImageUtil decides, use type 2 and the image layout; all
            // other leaves use type 0.
            if (LeafImageUtil.hasImage(leaf)) {
                return 2;
            } else {
                return 0;
            }
        } else if (item instanceof LoadMoreItem) {
            return 3;
        }

        return super.getItemViewType(position);
    }

    @Override
    @TargetApi(18)
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        int viewType = getItemViewType(position);

        // Load-more row
        if (viewType == 3) {
            // Only one load-more subscription is kept. The previous one is dropped before
            // subscribing again, so repeated binds do not stack callbacks.
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            // The row spans every column of the staggered grid. The cast requires this
            // RecyclerView to use a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            // distinctUntilChanged forwards only changes in the attached state to
            // onLoadMoreViewShowing.
            subscription = loadMoreViewHolder.loadMoreView.getAttachedStream().distinctUntilChanged().subscribe(new rx.functions.Action1() {
                public void call(Boolean isLoadMoreReady) {
                    selectionModeListener.onLoadMoreViewShowing(isLoadMoreReady);
                }

                // The raw Action1 receives Object, so this overload casts each value to Boolean
                // and delegates to the call above.
                @Override
                public void call(Object t1) {
                    call((Boolean) t1);
                }
            });
        } else {

            // Every row other than load-more holds a Node. Leaves take types 0 and 2; branches go
            // to the category branch below.
            final Node node = (Node) items.get(position);
            if (viewType == 0 || viewType == 2) {
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                LeafNode leaf = (LeafNode) node;
                articleViewHolder.title.setText(leaf.getTitle());
                articleViewHolder.title.setTypeface(regularTypeface);
                // Image work runs only for type 2, and only when the layout provides an image
                // view.
                if (viewType == 2 && articleViewHolder.image.isPresent()) {
                    // The view's tag holds the URL last requested for it. The load runs only when
                    // the URL differs, after cancelling any pending request for that recycled
                    // view, so the same image is not reloaded on every rebind.
                    if (articleViewHolder.image.get().getTag() == null ||
                            !articleViewHolder.image.get().getTag().equals(leaf.getImageUrl())) {
                        Picasso.with(context).cancelRequest(articleViewHolder.image.get());
                        articleViewHolder.image.get().setTag(leaf.getImageUrl());
                        Picasso.with(context).load(leaf.getImageUrl()).error(DrawableIds.cat_fail).fit().centerCrop().into(articleViewHolder.image.get());
                    }
                    // Selected or unselectable images shrink and tilt: only a selectable,
                    // unselected node gets scale 1.0 and rotation 0; all others get 0.5 and 5
                    // degrees. Alpha depends only on selectability: 1.0 or 0.6.
                    float scale = node.isSelectable() && !selectedPositions.contains(position) ? 1.0f : 0.5f;
                    float rotation = node.isSelectable() && !selectedPositions.contains(position) ? 0 : 5;
                    float alpha = node.isSelectable() ? 1.0f : 0.6f;
                    articleViewHolder.image.get().setScaleX(scale);
                    articleViewHolder.image.get().setScaleY(scale);
                    articleViewHolder.image.get().setRotation(rotation);
                    articleViewHolder.image.get().setAlpha(alpha);
                    int nodeColor = colorProvider.getNodeColor(node);
                    if (node.isSelectable()) {
                        int textColor = context.getResources().getColor(ColorResources.text_default);
                        // When selected, the card takes the node color and the text turns white.
                        int cardColor = Color.WHITE;
                        if (selectedPositions.contains(position)) {
                            cardColor = nodeColor;
                            textColor = Color.WHITE;
                        }
                        if (articleViewHolder.cardView.isPresent()) {
                            articleViewHolder.cardView.get().setCardBackgroundColor(cardColor);
                            articleViewHolder.cardView.get().setCardElevation(context.getResources().getDimensionPixelSize(DimenResources.card_elevation));
                        }
                        articleViewHolder.title.setTextColor(textColor);
                    } else {
                        // Unselectable leaves get a flat light gray card and the default text
                        // color.
                        if (articleViewHolder.cardView.isPresent()) {
                            articleViewHolder.cardView.get().setCardBackgroundColor(Color.LTGRAY);
                            articleViewHolder.cardView.get().setCardElevation(0f);
                        }
                        articleViewHolder.title.setTextColor(context.getResources().getColor(ColorResources.text_default));
                    }
                } else {
                    // Leaves without an image: selected ones get a grey card and white text,
                    // unselected selectable ones a raised white card, and unselectable ones a flat
                    // light gray card.
                    if (node.isSelectable() && selectedPositions.contains(position)) {
                        if (articleViewHolder.cardView.isPresent()) {
                            articleViewHolder.cardView.get().setCardBackgroundColor(context.getResources().getColor(ColorResources.material_grey));
                        }
                        articleViewHolder.title.setTextColor(Color.WHITE);
                    } else {
                        if (node.isSelectable()) {
                            if (articleViewHolder.cardView.isPresent()) {
                                articleViewHolder.cardView.get().setCardBackgroundColor(Color.WHITE);
                                articleViewHolder.cardView.get().setCardElevation(context.getResources().getDimensionPixelSize(DimenResources.card_elevation));
                            }
                        } else {
                            if (articleViewHolder.cardView.isPresent()) {
                                articleViewHolder.cardView.get().setCardBackgroundColor(Color.LTGRAY);
                                articleViewHolder.cardView.get().setCardElevation(0f);
                            }
                        }
                        articleViewHolder.title.setTextColor(context.getResources().getColor(ColorResources.text_default));
                    }
                }
            } else if (holder instanceof CategoryCardViewHolder) {
                BranchNode category = (BranchNode) node;
                CategoryCardViewHolder categoryCardViewHolder = (CategoryCardViewHolder) holder;

                // A typeface is set only when the view holds a different one, which skips
                // redundant sets on recycled cards.
                if (categoryCardViewHolder.categoryView.getMainText().getTypeface() != regularTypeface) {
                    categoryCardViewHolder.categoryView.getMainText().setTypeface(regularTypeface);
                }

                if (categoryCardViewHolder.categoryView.getBigLetter().getTypeface() != condensedTypeface) {
                    categoryCardViewHolder.categoryView.getBigLetter().setTypeface(condensedTypeface);
                }
                categoryCardViewHolder.categoryView.setText(node.getTitle());
                // The icon and color are fetched from the providers on every bind, because the
                // holder may have shown another node.
                categoryCardViewHolder.decorView.setImageDrawable(iconProvider.getNodeDrawable(node));
                int nodeColor = colorProvider.getNodeColor(node);

                // Selected cards fill with the node color and turn text and icon white. Unselected
                // cards keep a white or light gray background, with the big letter and icon tinted
                // in the node color.
                if (node.isSelectable() && selectedPositions.contains(position)) {
                    if (categoryCardViewHolder.cardView.isPresent()) {
                        categoryCardViewHolder.cardView.get().setCardBackgroundColor(nodeColor);
                    }
                    categoryCardViewHolder.categoryView.getBigLetter().setTextColor(Color.WHITE);
                    categoryCardViewHolder.categoryView.getMainText().setTextColor(Color.WHITE);
                    categoryCardViewHolder.decorView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                } else {
                    if (categoryCardViewHolder.cardView.isPresent()) {
                        if (node.isSelectable()) {
                            categoryCardViewHolder.cardView.get().setCardBackgroundColor(Color.WHITE);
                            categoryCardViewHolder.cardView.get().setCardElevation(context.getResources().getDimensionPixelSize(DimenResources.card_elevation));
                        } else {
                            categoryCardViewHolder.cardView.get().setCardBackgroundColor(Color.LTGRAY);
                            categoryCardViewHolder.cardView.get().setCardElevation(0f);
                        }
                    }
                    categoryCardViewHolder.categoryView.getBigLetter().setTextColor(nodeColor);
                    categoryCardViewHolder.categoryView.getMainText().setTextColor(context.getResources().getColor(ColorResources.text_default));
                    categoryCardViewHolder.decorView.setColorFilter(nodeColor, PorterDuff.Mode.SRC_ATOP);
                }
            }

            // Click listeners are set on every bind and capture this bind's position. Unselectable
            // rows have both listeners cleared, so a recycled holder keeps none.
            if (node.isSelectable()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In selection mode, a tap toggles the row's selection by its bound
                        // position.
                        if (selectionMode) {
                            if (!selectedPositions.contains(position)) {
                                addNodeToSelection(node, position);
                            } else {
                                removeNodeFromSelection(node, position);
                            }
                        } else {
                            // Not selecting: hand the click to the listener
                            nodeClickListener.onNodeClick(node, holder, position, NodeAdapter.this);
                        }
                    }
                });
                // Long press is wired only when a selectionListener exists, so selection cannot
                // start without one.
                if (hasSelectionListener()) {
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Outside selection mode, a long press enters it, selects this row and
                            // consumes the event. Inside selection mode it returns false, and the
                            // event is not consumed.
                            boolean selectionHappened = true;
                            if (!selectionMode) {
                                setSelectionMode(true);
                                addNodeToSelection(node, position);
                            } else {
                                selectionHappened = false;
                            }
                            return selectionHappened;
                        }
                    });
                }
            } else {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Types from 10 up are branch types from getItemViewType. Types 0 and 2 share
        // ArticleViewHolder but inflate different layouts, and any other unmatched type gets a
        // null holder.
        if (viewType >= 10) {
            view = inflater.inflate(LayoutRes.row_category, parent, false);
            holder = new CategoryCardViewHolder(view);
        } else if (viewType == 3) {
            view = inflater.inflate(LayoutRes.row_load_more, parent, false);
            holder = new LoadMoreViewHolder(view);
        } else if (viewType == 0) {
            view = inflater.inflate(LayoutRes.row_leaf, parent, false);
            holder = new ArticleViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(LayoutRes.row_leaf_with_image, parent, false);
            holder = new ArticleViewHolder(view);
        }

        return holder;
    }
}
