/*
 * Turns a list of nodes and a store of pinned nodes into one flat row list for a RecyclerView
 * drawer. setNodes and the selection listener both call buildRows, which puts a RowFlags divider
 * before each Node row and then appends a header string and sorted PinnedRow entries. updateRows
 * then edits the live rows list in place and sends per-item change notifications. getItemViewType
 * maps each row's class to a type code, onCreateViewHolder turns that code into a holder, and
 * onBindViewHolder fills the holder and wires clicks to the OnNodeClickListener.
 */
package com.dravetec.nodebrowseruilib.nodes;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravetec.nodebrowseruilib.LayoutRes;
import com.dravetec.nodebrowseruilib.StringResources;
import com.dravetec.nodebrowseruilib.callbacks.NodeColorProvider;
import com.dravetec.nodebrowseruilib.callbacks.PinnedDataSource;
import com.dravetec.nodebrowseruilib.data.PinnedNodeIndex;
import com.dravetec.nodebrowseruilib.nodes.viewholder.ArticleViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.CategoryRowViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.DividerViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.HeaderViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.PinnedViewHolder;
import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.LeafNode;
import com.dravetec.nodelib.data.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import rx.functions.Action1;
import util.log.AppLog;

/**
 * Adapter for a nav drawer listing nodes and pinned nodes.
 */
public class SidebarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    /**
     * Live list behind every adapter position, holding RowFlags, Node, String header and PinnedRow
     * objects in display order; updateRows mutates it in place.
     */
    protected List<Object> rows;
    /**
     * Copied and reversed list from the last setNodes call; buildRows reads it.
     */
    protected List<Node> nodes = new ArrayList<>();
    protected OnNodeClickListener listener;
    protected Typeface typeface;
    protected NodeColorProvider colorProvider;
    /**
     * Source of the pinned index; when it is null, or returns no index, no pinned section is
     * built.
     */
    protected PinnedDataSource dataSource;
    /**
     * When true, dividers between nodes get no visible top bar and no divider is added before the
     * pinned header.
     */
    protected boolean hideSeparators = false;

    /**
     * Created lazily by getSelectionListener and then reused.
     */
    private Action1<Set<Integer>> selectionListener;

    public SidebarAdapter(Context context, OnNodeClickListener listener, NodeColorProvider colorProvider, PinnedDataSource dataSource, boolean hideSeparators) {
        super();
        rows = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        // The font is loaded from assets once per adapter and shared by every bound title.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        this.colorProvider = colorProvider;
        this.dataSource = dataSource;
        this.hideSeparators = hideSeparators;
    }

    public Object getItem(int position) {
        return rows.get(position);
    }

    /**
     * Builds a fresh row list from nodes and the pinned store and leaves rows untouched. Example
     * with nodes [X, Y], one pin P and separators shown: [RowFlags(false,false), X,
     * RowFlags(true,false), Y, RowFlags(true,false), header, PinnedRow(P)].
     */
    public List<Object> buildRows() {
        List<Object> currentRows = rows;
        List<Object> newRows = new ArrayList<>();
        if (nodes.size() > 0) {
            for (int i = 0; i < nodes.size(); i++) {
                if (i == 0) {
                    //If this is the first node, don't give top divider
                    RowFlags flags = new RowFlags(false, false);
                    newRows.add(flags);
                } else {
                    RowFlags flags = new RowFlags(!hideSeparators, false);
                    newRows.add(flags);
                }
                newRows.add(nodes.get(i));
            }
        }
        if (dataSource != null) {
            PinnedNodeIndex index = dataSource.getDataStore();
            if (index != null) {
                List<PinnedRow> pinnedRows = new ArrayList<>();
                // Each pin is resolved on its own, so an exception is logged and that pin is left
                // out without aborting the rest of the list.
                for (Integer hash : index.getPinHashes()) {
                    try {
                        Node n = index.getNode(hash);
                        PinnedRow row = new PinnedRow(n);
                        pinnedRows.add(row);
                        AppLog.debug("pinHash:" + hash + " node:" + n.getTitle() + " json:" + n.toJson(new JSONObject()).toString());
                    } catch (Exception e) {
                        AppLog.error(e, "Exception building pinned rows");
                    }
                }
                if (pinnedRows.size() > 0) {
                    // Pinned rows follow Node's natural ordering, whatever order the stored hashes
                    // come in.
                    Collections.sort(pinnedRows, new Comparator<PinnedRow>() {
                        @Override
                        public int compare(PinnedRow lhs, PinnedRow rhs) {
                            return lhs.getNode().compareTo(rhs.getNode());
                        }
                    });
                    // The divider before the header is added only when node rows come before it,
                    // so a list with only pins starts with the header.
                    if (newRows.size() > 0) {
                        if (!hideSeparators) {
                            newRows.add(new RowFlags(true, false));
                        }
                    }
                    // The header is a plain String, which getItemViewType maps to the header type.
                    newRows.add(context.getString(StringResources.pinned));
                    newRows.addAll(pinnedRows);
                }
            }
        }
        return newRows;
    }

    /**
     * A null list becomes empty. Otherwise a copy is reversed, so the caller's list stays
     * unchanged; for example [a, b, c] is shown as c, b, a.
     */
    public void setNodes(List<Node> nodes) {
        if (nodes == null) {
            nodes = new ArrayList<>();
        } else {
            nodes = new ArrayList<>(nodes);
        }
        Collections.reverse(nodes);
        this.nodes = nodes;
        List<Object> newRows = buildRows();
        updateRows(newRows);
    }

    public NodeColorProvider getColorProvider() {
        return colorProvider;
    }

    /**
     * Makes rows match the given list while telling RecyclerView about each removal and insertion
     * instead of refreshing everything. Rows are compared with equals.
     */
    public void updateRows(List<Object> rows) {
        if ((this.rows == null || this.rows.size() == 0) && (rows != null && rows.size() > 0)) {
            // The given list itself becomes the backing list, and later updates mutate it.
            this.rows = rows;
            notifyItemRangeInserted(0, this.rows.size());
        } else if ((rows == null || rows.size() == 0) && (this.rows != null && this.rows.size() > 0)) {
            int oldsize = this.rows.size();
            this.rows.clear();
            notifyItemRangeRemoved(0, oldsize);
        } else {
            // Reached when both lists have rows or both are empty. The first pass walks old rows
            // from the end and looks for each one among the new rows at or below newCursor; the
            // second pass inserts whatever is still missing. Example with old [A, B, C] and new
            // [A, C, D]: C matches at 1, B finds nothing at or below 0 and is removed, A matches
            // at 0, and D is then inserted at 2.
            int newCursor = rows.size() - 1;
            int oldCursor = this.rows.size() - 1;
            for (int i = oldCursor; i >= 0; i--) {
                //Iterate over the old data, loop over the new data.
                //Matches that are found get bumped down.
                //Old rows without a match in the remaining new data are removed.
                boolean found = false;
                int localCursor = newCursor;
                for (; localCursor >= 0; localCursor--) {
                    if (this.rows.get(i).equals(rows.get(localCursor))) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    //Continue searching below the match
                    localCursor--;
                } else {
                    // With no match the cursor stays where it was, so later old rows can still
                    // match those same new rows.
                    localCursor = newCursor;
                }
                // A negative cursor means the match used up the bottom of the new list, so the old
                // rows before i cannot match anything and are dropped together.
                if (localCursor >= 0) {
                    if (!found) {
                        this.rows.remove(i);
                        notifyItemRemoved(i);
                    }
                    newCursor = localCursor;
                } else {
                    //Remove everything before the current position
                    for (int j = i - 1; j >= 0; j--) {
                        this.rows.remove(j);
                    }
                    notifyItemRangeRemoved(0, i);
                    break;
                }
            }
            // Walks the new list front to back and inserts each row that differs from the row at
            // the same index. RowFlags does not override equals, so divider rows from a new build
            // never compare equal and are removed and inserted again.
            for (int i = 0; i < rows.size(); i++) {
                if (i >= this.rows.size() || !this.rows.get(i).equals(rows.get(i))) {
                    this.rows.add(i, rows.get(i));
                    notifyItemInserted(i);
                }
            }
        }
    }

    public OnNodeClickListener getListener() {
        return listener;
    }

    /**
     * Returns one lazily created callback that ignores the set it is passed and rebuilds rows from
     * the current nodes and pinned store.
     */
    public Action1<Set<Integer>> getSelectionListener() {
        if (selectionListener == null) {
            selectionListener = new Action1<Set<Integer>>() {
                @Override
                public void call(Set<Integer> integers) {
                    List<Object> newrows = buildRows();
                    updateRows(newrows);
                }
            };
        }
        return selectionListener;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * These codes must match the cases in onCreateViewHolder: 0 category (BranchNode), 1 article
     * (LeafNode), 2 divider, 3 pinned, 4 header. Any other object falls back to the base adapter's
     * default of 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof RowFlags) {
            return 2;
        } else if (item instanceof BranchNode) {
            return 0;
        } else if (item instanceof LeafNode) {
            return 1;
        } else if (item instanceof PinnedRow) {
            return 3;
        } else if (item instanceof String) {
            return 4;
        }
        return super.getItemViewType(position);
    }

    /**
     * Each branch relies on holder being the class that onCreateViewHolder made for the same type
     * code.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        if (item instanceof PinnedRow) {
            final Node n = ((PinnedRow) item).getNode();
            final PinnedViewHolder vh = (PinnedViewHolder) holder;
            vh.title.setText(n.getTitle());
            vh.colorBar.setColorFilter(getColorProvider().getNodeColor(n), PorterDuff.Mode.SRC_ATOP);
            vh.pinIcon.setColorFilter(getColorProvider().getNodeColor(n), PorterDuff.Mode.SRC_ATOP);
            // The typeface is set only when it differs, which skips redundant work on recycled
            // holders.
            if (vh.title.getTypeface() != typeface) {
                vh.title.setTypeface(typeface);
            }
            // The listener is replaced on every bind so a recycled view reports the node at its
            // current position, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener() != null) {
                        getListener().onNodeClick(n);
                    }
                }
            });
        } else if (item instanceof String) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            vh.title.setText(item.toString());
        } else if (item instanceof RowFlags) {
            // Guarded by instanceof, unlike the pinned and header branches, so a holder of another
            // class is left untouched.
            if (holder instanceof DividerViewHolder) {
                ((DividerViewHolder) holder).horizontalBar.setVisibility(((RowFlags) item).isTopVisible() ? View.VISIBLE : View.GONE);
                ((DividerViewHolder) holder).verticalBar.setVisibility(((RowFlags) item).isBottomVisible() ? View.VISIBLE : View.GONE);
            }
        } else if (item instanceof Node) {
            final Node n = (Node) item;
            // Category rows get a title and a color bar, while article rows get only the title and
            // keep the layout's font.
            if (holder instanceof CategoryRowViewHolder) {
                ((CategoryRowViewHolder) holder).title.setText(n.getTitle());
                ((CategoryRowViewHolder) holder).colorBar.setBackgroundColor(colorProvider.getNodeColor(n));
            } else if (holder instanceof ArticleViewHolder) {
                ((ArticleViewHolder) holder).title.setText(n.getTitle());
            }

            if (holder instanceof CategoryRowViewHolder && ((CategoryRowViewHolder) holder).title.getTypeface() != typeface) {
                ((CategoryRowViewHolder) holder).title.setTypeface(typeface);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNodeClick(n);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type code not listed below.
        RecyclerView.ViewHolder rval = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View rowView;
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself; parent only
                // supplies layout params.
                rowView = inflater.inflate(LayoutRes.row_sidebar_category, parent, false);
                rval = new CategoryRowViewHolder(rowView);
                break;
            case 1:
                rowView = inflater.inflate(LayoutRes.row_sidebar_article, parent, false);
                rval = new ArticleViewHolder(rowView);
                break;
            case 2:
                rowView = inflater.inflate(LayoutRes.row_sidebar_line_div, parent, false);
                rval = new DividerViewHolder(rowView);
                break;
            case 3:
                rowView = inflater.inflate(LayoutRes.row_sidebar_pinned, parent, false);
                rval = new PinnedViewHolder(rowView);
                break;
            case 4:
                rowView = inflater.inflate(LayoutRes.row_sidebar_header, parent, false);
                rval = new HeaderViewHolder(rowView);
                break;
        }

        return rval;
    }
}
