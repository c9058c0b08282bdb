/*
 * Adapts the generic node browser to a wiki: nodes come from the WikiDataProvider singleton,
 * pinned state comes from its PinnedNodeIndex, and wiki articles open through showCategoryFragment
 * with their page id and URL. Search and pinning depend on the provider's pro flag. Without pro,
 * the search menu item and pin requests show a dialog fragment instead of acting. Search attempts,
 * pinning, unpinning and each shown branch or leaf node send an analytics event. The tracker is
 * fetched in onCreate, so every override that uses it relies on onCreate having run first. The
 * root node and search node are created on first request and then reused for the activity's life.
 */
package com.dravetec.nodebrowsermediawikilib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dravetec.nodebrowsermediawikilib.DrawableResources;
import com.dravetec.nodebrowsermediawikilib.Ids;
import com.dravetec.nodebrowsermediawikilib.Strings;
import com.dravetec.nodebrowsermediawikilib.fragment.ProFeaturePinFragment;
import com.dravetec.nodebrowsermediawikilib.fragment.ProFeatureSearchFragment;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiArticle;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiCategory;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiRootCategory;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiSearchCategory;
import com.dravetec.nodebrowseruilib.browse.NodeBrowseActivity;
import com.dravetec.nodebrowseruilib.nodes.NodeAdapter;
import com.dravetec.nodebrowseruilib.data.PinnedNodeIndex;
import com.dravetec.nodebrowseruilib.data.SearchNode;
import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.LeafNode;
import com.dravetec.nodelib.data.Node;
import util.log.AppLog;

public class WikiBrowseActivity extends NodeBrowseActivity {

    /**
     * Assigned in onCreate. onResume dereferences it directly, while every send call is wrapped so
     * that a tracker failure is only logged.
     */
    private Tracker analyticsTracker;

    /**
     * Caches the result of createRootNode, so the provider's getRootCategory is asked at most once
     * per activity instance.
     */
    private BranchNode rootNode;
    /**
     * Built lazily by getSearchNode and handed back on every later call.
     */
    private NodeWikiSearchCategory searchCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = WikiDataProvider.getInstance().getAnalyticsTracker();
        AppLog.debug("onCreate");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search menu item is intercepted, and only for non-pro users. Every other item,
        // and search for pro users, falls through to the base class.
        if (!WikiDataProvider.isPro() && item.getItemId() == Ids.search) {
            try {
                // If no node is current, get() throws. The catch turns that, like any tracker
                // error, into a log entry, so the pro search dialog still shows.
                analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Search").setAction("Not Pro").setLabel(getCurrentNodeOptional().get().getTitle().toString()).build());
            } catch (Exception e) {
                AppLog.error(e, "BranchNode Tracker fail");
            }

            //This is for the pro version, if they aren't pro, show the "pro feature" search screen
            ProFeatureSearchFragment pfsf = new ProFeatureSearchFragment();
            pfsf.show(getSupportFragmentManager(), "FTAG_PRO_SEARCH");
            // The menu is invalidated so it is rebuilt after the dialog opens. Returning true
            // marks the item as handled.
            supportInvalidateOptionsMenu();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void openLeafNode(LeafNode leafNode) {
        // Articles are shown by their page id and URL. Any other leaf type keeps the base
        // behaviour.
        if (leafNode instanceof NodeWikiArticle) {
            NodeWikiArticle wa = (NodeWikiArticle) leafNode;
            showCategoryFragment(wa.getPageId().toString(), wa.getUrl());
        } else {
            super.openLeafNode(leafNode);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.debug("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("onResume");
        // Set on every resume, not only on creation.
        analyticsTracker.setScreenName("WikiBrowseActivity");
    }

    @Override
    public void onNodeClick(Node node, RecyclerView.ViewHolder holder, int position, NodeAdapter adapter) {
        // A pinned node clicked while the root category is current gets its own animation and bar
        // colour. The colour is looked up by the node's hashCode(). All other clicks use the base
        // handling.
        if (WikiDataProvider.getUiDataSource().isPinned(node) && getCurrentNodeOptional().isPresent() && getCurrentNodeOptional().get() instanceof NodeWikiRootCategory) {
            animateNodeOpen(node, holder, position, adapter);
            setBarColor(WikiDataProvider.getUiDataSource().getPinnedNodeColor(node.hashCode()));
        } else {
            super.onNodeClick(node, holder, position, adapter);
        }
    }

    @Override
    public int getNodeColor(Node n) {
        // The root gets the default bar colour, which is the provider's root colour.
        if (n instanceof NodeWikiRootCategory) {
            return getDefaultBarColor();
        }
        return super.getNodeColor(n);
    }

    @Override
    public Drawable getNodeDrawable(Node n) {
        // Only pinned nodes get the pin icon. Null means no drawable for any other node.
        if (WikiDataProvider.getUiDataSource().isPinned(n)) {
            return getResources().getDrawable(DrawableResources.ic_action_pin_pinned);
        } else {
            return null;
        }
    }

    @Override
    public boolean isPinnable() {
        // When a current node exists, the base class is never asked. An already pinned node
        // returns true. A non-root category returns true only with a non-empty page id. Any other
        // unpinned node returns false.
        if (getCurrentNodeOptional().isPresent()) {
            if (WikiDataProvider.getUiDataSource().isPinned(getCurrentNodeOptional().get())) {
                return true;
            } else if (!(getCurrentNodeOptional().get() instanceof NodeWikiRootCategory) && getCurrentNodeOptional().get() instanceof NodeWikiCategory) {
                NodeWikiCategory c = (NodeWikiCategory) getCurrentNodeOptional().get();
                // TextUtils.isEmpty treats null and an empty string alike, so both make the
                // category unpinnable.
                if (!TextUtils.isEmpty(c.getPageId())) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
        return super.isPinnable();
    }

    @Override
    public BranchNode createRootNode() {
        AppLog.debug(new Throwable(),"getRootNode");
        // Lazy: later calls return the first result without asking the provider again.
        if (rootNode == null) {
            rootNode = WikiDataProvider.getInstance().getRootCategory();
        }
        return rootNode;
    }

    @Override
    public String getRootTitle() {
        return getString(Strings.app_name);
    }

    @Override
    public int getDefaultBarColor() {
        return WikiDataProvider.getInstance().getRootColor();
    }

    @Override
    public boolean hasSearch() {
        return true;
    }

    @Override
    public boolean isSearchVisible() {
        // Search is visible only while the root category or a search node is current, and is false
        // when no node is current.
        return getCurrentNodeOptional().isPresent() && (getCurrentNodeOptional().get() instanceof NodeWikiRootCategory || getCurrentNodeOptional().get() instanceof SearchNode);
    }

    @Override
    public void setSearchView(SearchView searchView) {
        // Colours the query text white and the hint light gray. If the view id is not found,
        // nothing changes.
        SearchView.SearchAutoComplete complete = ((SearchView.SearchAutoComplete) searchView.findViewById(Ids.search_src_text));
        if (complete != null) {
            complete.setTextColor(Color.WHITE);
            complete.setHintTextColor(Color.LTGRAY);
        }
    }

    @Override
    public void pinCurrentNode(boolean pin) {

        if (pin) {
            //Only if we're pinning do we check for pro
            if (getCurrentNodeOptional().isPresent()) {
                // Pro users send a Pin event and the base class does the pinning. Others send a
                // Not Pro event and see the pin dialog, and nothing is pinned.
                if (WikiDataProvider.isPro()) {
                    try {
                        analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Pin").setAction("Pin").setLabel(getCurrentNodeOptional().get().getTitle().toString()).build());
                    } catch (Exception e) {
                        AppLog.error(e, "BranchNode Tracker fail");
                    }
                    //If we're pro, defer to super to handle the pinning
                    super.pinCurrentNode(pin);
                } else {
                    try {
                        analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Pin").setAction("Not Pro").setLabel(getCurrentNodeOptional().get().getTitle().toString()).build());
                    } catch (Exception e) {
                        AppLog.error(e, "BranchNode Tracker fail");
                    }

                    //This is for the pro version, if they aren't pro, show the "pro feature" pin screen
                    ProFeaturePinFragment ppff = new ProFeaturePinFragment();
                    ppff.show(getSupportFragmentManager(), "FTAG_PRO_PIN");
                }

                // Runs after either outcome, so the menu is rebuilt whether or not a pin happened.
                supportInvalidateOptionsMenu();
            }
        } else {
            // With no current node, both pinning and unpinning do nothing at all, not even the
            // base call.
            if (getCurrentNodeOptional().isPresent()) {
                try {
                    analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Pin").setAction("Unpin").setLabel(getCurrentNodeOptional().get().getTitle().toString()).build());
                } catch (Exception e) {
                    AppLog.error(e, "BranchNode Tracker fail");
                }
                //Always call the super when unpinning
                super.pinCurrentNode(pin);
            }
        }
    }

    @Override
    protected void showNode(Node n) {
        // Nodes that are neither branch nor leaf send no event. Every node still reaches
        // super.showNode.
        if (n instanceof BranchNode) {
            try {
                // A failing getTitle() or tracker call is only logged, so navigation continues.
                analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Node").setAction("Branch Node").setLabel(n.getTitle().toString()).build());
            } catch (Exception e) {
                AppLog.error(e, "BranchNode Tracker fail");
            }
        } else if (n instanceof LeafNode) {
            try {
                analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Node").setAction("Leaf Node").setLabel(n.getTitle().toString()).build());
            } catch (Exception e) {
                AppLog.error(e, "LeafNode Tracker fail");
            }
        }

        super.showNode(n);
    }

    @Override
    public boolean showsBackButton() {
        //Only show yer back button if they're pro
        return WikiDataProvider.isPro();
    }

    @Override
    public SearchNode getSearchNode() {
        if (searchCategory == null) {
            // The search category receives this activity, and one instance serves every later
            // call.
            searchCategory = new NodeWikiSearchCategory(this);
        }
        return searchCategory;
    }

    @Override
    public void onSearchClosed() {
        // Each close starts a new WikiSettingsActivity. This activity is not finished.
        Intent intent = new Intent(this, WikiSettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public PinnedNodeIndex getDataStore() {
        // This is the same index that isPinned and the pinned colours are read from, exposed to
        // the base browser.
        return WikiDataProvider.getUiDataSource();
    }

}
