/*
 * Exercises the ui library's list pieces on their own, without the browse activity. NodeAdapter is
 * shown in a plain RecyclerView and checked for sort order, load-more row, replacement and
 * selection. SidebarAdapter rows are bound by hand through rows() and read as view type and text.
 * PinnedNodeIndex is checked through its observable, and fresh instances on the same application
 * context show which pins, stacks and colours were stored.
 */
package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravetec.nodebrowsermediawikilib.data.NodeJsonSerializer;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiArticle;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiCategory;
import com.dravetec.nodebrowseruilib.StringResources;
import com.dravetec.nodebrowseruilib.callbacks.LayoutProvider;
import com.dravetec.nodebrowseruilib.data.PinnedNodeIndex;
import com.dravetec.nodebrowseruilib.nodes.NodeAdapter;
import com.dravetec.nodebrowseruilib.nodes.SidebarAdapter;
import com.dravetec.nodebrowseruilib.nodes.viewholder.DividerViewHolder;
import com.dravetec.nodebrowseruilib.util.ColorUtils;
import com.dravetec.nodelib.data.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The ui library's lists: the browse grid (NodeAdapter), the side bars (SidebarAdapter) and the pin index. */
@RunWith(RobolectricTestRunner.class)
public class NodeListsTest {
    /**
     * Marks a divider whose horizontal bar is visible; a divider with a hidden bar reads as an
     * empty string.
     */
    private static final String BAR = "----";

    @Test
    public void nodeAdapterSortsCategoriesFirstAndShowsLoadMoreLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> loadMoreShowing = new ArrayList<>();
        // The lambdas stand for a no-op click, a load-more callback that records each visibility
        // it reports, a fixed colour, and null for the last lookup.
        NodeAdapter adapter = new NodeAdapter(activity, (node, holder, position, a) -> { }, loadMoreShowing::add,
                node -> 0xff3366cc, node -> null);
        RecyclerView list = show(activity, adapter);

        adapter.setNodes(Arrays.asList(article("Zebra", "9"), category("Physics", "101"), article("Atom", "1"), category("Chemistry", "102")));
        // Atom with page id 1 arrives twice but shows once; categories sort first by title, then
        // articles by title.
        adapter.addNodes(Arrays.asList(category("Biology", "103"), article("Atom", "1")));
        showsRows(list, "Biology", "Chemistry", "Physics", "Atom", "Zebra");
        // Category rows use view types of 10 or more; article rows use type 0.
        assertTrue(adapter.getItemViewType(0) >= 10 && adapter.getItemViewType(2) >= 10 && adapter.getItemViewType(3) == 0);
        assertFalse(loadMoreShowing.contains(true));

        adapter.setShowLoadMore(true);
        // 5 nodes plus the load-more row, which takes view type 3 in the last position.
        assertEquals(6, adapter.getItemCount());
        assertEquals(3, adapter.getItemViewType(5));
        // The callback reports true only once the row is attached, so this waits for layout.
        AppDriver.waitUntil("load-more row attached", () -> loadMoreShowing.contains(true));
        // a later page goes in before the load-more row, which stays last
        adapter.addNodes(Collections.singletonList(article("Mass", "5")));
        showsRows(list, "Biology", "Chemistry", "Physics", "Atom", "Mass", "Zebra");
        assertEquals(3, adapter.getItemViewType(6));
        // With the load-more row removed, 6 nodes give 6 rows and position 5 is Zebra, an article.
        adapter.setShowLoadMore(false);
        assertEquals(6, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(5));

        // a new list replaces the old one in order, also where old and new nodes interleave
        adapter.setNodes(Arrays.asList(article("Energy", "4"), article("Cell", "3"), article("Atom", "1")));
        showsRows(list, "Atom", "Cell", "Energy");

        // no nodes: no lone load-more row
        adapter.setShowLoadMore(true);
        // Clearing with load-more still on gives 0 rows, not a lone load-more row.
        adapter.clearNodes();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void selectionFollowsItsNodeWhenEarlierNodesArrive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same adapter setup as above, but its load-more callback ignores what it is told.
        NodeAdapter adapter = new NodeAdapter(activity, (node, holder, position, a) -> { }, showing -> { },
                node -> 0xff3366cc, node -> null);
        adapter.setSelectionListener(new LayoutProvider() {
            public void onSelectedNodesChanged(Set<Node> selectedNodes) {
            }

            public void onSelectionModeChanged(boolean inSelectionMode) {
            }
        });
        RecyclerView list = show(activity, adapter);
        adapter.setNodes(Arrays.asList(category("Physics", "101"), category("Chemistry", "102")));
        showsRows(list, "Chemistry", "Physics");
        // A long click selects Physics and turns on selection mode.
        AppDriver.row(list, "Physics").performLongClick();
        assertTrue(adapter.isSelectionMode());

        // Biology sorts first and moves Physics down; a tap on Physics still unselects it
        adapter.addNodes(Collections.singletonList(category("Biology", "103")));
        showsRows(list, "Biology", "Chemistry", "Physics");
        AppDriver.row(list, "Physics").performClick();
        assertFalse(adapter.isSelectionMode());
    }

    private static RecyclerView show(Activity activity, NodeAdapter adapter) {
        // A single-column staggered grid in a 6000 px tall frame, so every row in these tests is
        // laid out as a child.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6000));
        activity.setContentView(frame);
        list.setAdapter(adapter);
        return list;
    }

    @Test
    public void sidebarRowsListTheStackNewestFirstThenThePins() {
        Context context = RuntimeEnvironment.getApplication();
        // The stack given to each pin is null; this test only checks how the pins are listed.
        PinnedNodeIndex pins = new PinnedNodeIndex(context, new NodeJsonSerializer(context));
        pins.pin(category("Zoology", "135"), null);
        pins.pin(article("Atom", "1010"), null);
        pins.pin(category("Astronomy", "105"), null);
        Node root = WikiDataProvider.getInstance().getRootCategory();
        String r = "0:" + root.getTitle();
        String pinned = "4:" + context.getString(StringResources.pinned);
        // Root, two categories and an article; the side bar shows them newest first.
        List<Node> stack = Arrays.asList(root, category("Physics", "101"), category("Optics", "117"), article("Lens", "1004"));

        // Arguments: a no-op click, colour 0, a supplier of the pin index, and false, so dividers
        // between stack rows keep their bars.
        SidebarAdapter sidebar = new SidebarAdapter(context, n -> { }, n -> 0, () -> pins, false);
        sidebar.setNodes(stack);
        // Trace: a leading divider with a hidden bar, Lens (type 1), then Optics, Physics and the
        // root (type 0) each after a barred divider, another barred divider, the pinned header
        // (type 4), and the pins (type 3) with categories before the article.
        assertEquals(Arrays.asList("", "1:Lens", BAR, "0:Optics", BAR, "0:Physics", BAR, r,
                BAR, pinned, "3:Astronomy", "3:Zoology", "3:Atom"), rows(sidebar));
        sidebar.setNodes(stack.subList(0, 2));
        assertEquals(Arrays.asList("", "0:Physics", BAR, r, BAR, pinned, "3:Astronomy", "3:Zoology", "3:Atom"), rows(sidebar));
        pins.unpin(category("Zoology", "135"));
        // Feeding the current pin hashes to the selection listener refreshes the pinned part of
        // the list.
        sidebar.getSelectionListener().call(pins.getPinHashes());
        assertEquals(Arrays.asList("", "0:Physics", BAR, r, BAR, pinned, "3:Astronomy", "3:Atom"), rows(sidebar));
        sidebar.setNodes(stack);
        assertEquals(Arrays.asList("", "1:Lens", BAR, "0:Optics", BAR, "0:Physics", BAR, r,
                BAR, pinned, "3:Astronomy", "3:Atom"), rows(sidebar));
        // A null stack leaves only the pinned header and the pins, with no dividers.
        sidebar.setNodes(null);
        assertEquals(Arrays.asList(pinned, "3:Astronomy", "3:Atom"), rows(sidebar));

        // hidden separators: plain dividers, none above the pinned header
        SidebarAdapter inline = new SidebarAdapter(context, n -> { }, n -> 0, () -> pins, true);
        inline.setNodes(stack.subList(0, 2));
        assertEquals(Arrays.asList("", "0:Physics", "", r, pinned, "3:Astronomy", "3:Atom"), rows(inline));
        pins.unpin(category("Astronomy", "105"));
        pins.unpin(article("Atom", "1010"));
        inline.setNodes(Collections.emptyList());
        // With an empty stack and no pins left, the list has no rows, not even a header.
        assertEquals(0, inline.getItemCount());
    }

    @Test
    public void pinnedNodesKeepStackAndColourAcrossIndexes() {
        Context context = RuntimeEnvironment.getApplication();
        PinnedNodeIndex index = new PinnedNodeIndex(context, new NodeJsonSerializer(context));
        List<Set<Integer>> seen = new ArrayList<>();
        // Subscribing emits the current pin set at once, which is empty here.
        index.observePinnedNodes().subscribe(seen::add);
        assertEquals(Collections.singletonList(Collections.emptySet()), seen);

        Node root = WikiDataProvider.getInstance().getRootCategory();
        NodeWikiCategory optics = category("Optics", "117");
        List<Node> stack = new ArrayList<>(Arrays.asList(root, category("Physics", "101")));
        // Optics is pinned before it is added to the stack, so its stored stack has two entries.
        index.pin(optics, stack);
        stack.add(optics);
        index.pin(article("Lens", "1004"), stack);
        assertTrue(index.isPinned(category("Optics", "117")));
        assertFalse(index.isPinned(category("Physics", "101")));
        // The initial empty set plus one emission for each of the two pins; the sets hold node
        // hash codes.
        assertEquals(3, seen.size());
        assertEquals(new HashSet<>(Arrays.asList(optics.hashCode(), article("Lens", "1004").hashCode())), seen.get(2));
        // The colour an Optics pin is expected to keep when read back through a new index.
        int colour = ColorUtils.colorFor(context, "Optics");

        // A new index reads what the first one stored: its first emission equals the last set
        // seen.
        PinnedNodeIndex again = new PinnedNodeIndex(context, new NodeJsonSerializer(context));
        List<Set<Integer>> seenAgain = new ArrayList<>();
        again.observePinnedNodes().subscribe(seenAgain::add);
        assertEquals(Collections.singletonList(seen.get(2)), seenAgain);
        Node read = again.getNode(optics.hashCode());
        assertEquals("117", ((NodeWikiCategory) read).getPageId().toString());
        List<Node> readStack = again.getStack(optics.hashCode());
        assertEquals(2, readStack.size());
        // The stored root comes back as the same instance the data provider hands out, while
        // Physics is only equal to a new node.
        assertSame(root, readStack.get(0));
        assertEquals(category("Physics", "101"), readStack.get(1));
        assertEquals(colour, again.getPinnedNodeColor(optics.hashCode()));

        again.unpin(optics);
        again.unpin(optics);
        // A second unpin of the same node emits nothing more.
        assertEquals(2, seenAgain.size());
        assertFalse(again.isPinned(optics));
        PinnedNodeIndex third = new PinnedNodeIndex(context, new NodeJsonSerializer(context));
        // A third index sees only Lens, so the unpin was stored too.
        assertEquals(Collections.singleton(article("Lens", "1004").hashCode()), third.getPinHashes());
    }

    private static void showsRows(RecyclerView list, String... titles) {
        // Waits because the RecyclerView lays out rows after the adapter changes.
        AppDriver.waitUntil("rows " + Arrays.toString(titles), () -> AppDriver.rowTexts(list).equals(Arrays.asList(titles)));
    }

    /** Each row as the side bar shows it: view type and text, or a divider's top bar. */
    private static List<String> rows(SidebarAdapter adapter) {
        List<String> rows = new ArrayList<>();
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            // Each holder is created and bound by hand without a RecyclerView, so every position
            // is read, including dividers.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, type);
            adapter.bindViewHolder(holder, i);
            if (holder instanceof DividerViewHolder) {
                rows.add(((DividerViewHolder) holder).horizontalBar.getVisibility() == View.VISIBLE ? BAR : "");
            } else {
                // A text row reads as its view type, a colon, and the text of android.R.id.text1.
                rows.add(type + ":" + ((TextView) holder.itemView.findViewById(android.R.id.text1)).getText());
            }
        }
        return rows;
    }

    private static NodeWikiCategory category(String title, String pageId) {
        return new NodeWikiCategory(title, pageId);
    }

    private static NodeWikiArticle article(String title, String pageId) {
        return new NodeWikiArticle(title, pageId);
    }
}
