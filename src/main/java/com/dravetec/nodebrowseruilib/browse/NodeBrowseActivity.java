/*
 * Runs hierarchical node browsing in one activity. A stack of nodes, with the root first, decides
 * what the toolbar, side bars and fragment container show. Every change goes through setNodeStack,
 * which keeps the stack non-empty and publishes both the stack and its top node to two
 * BehaviorSubjects. Subscriptions made in onResume and dropped in onPause handle these on the main
 * thread: they switch the sidebar and drawer modes and call showNode, which recolors the bars and
 * opens a browse fragment for a branch or a VIEW intent for a leaf. Row clicks push nodes and play
 * an overlay animation from the clicked row, while back presses, fragment attachment, sidebar
 * clicks and search pop or replace entries. Subclasses supply the root node and title, and may
 * override hooks for pinning, search, colors and leaf handling.
 */
package com.dravetec.nodebrowseruilib.browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetec.nodebrowseruilib.AnimResources;
import com.dravetec.nodebrowseruilib.ColorResources;
import com.dravetec.nodebrowseruilib.LayoutRes;
import com.dravetec.nodebrowseruilib.MenuIds;
import com.dravetec.nodebrowseruilib.StringResources;
import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.browse2.NodeBrowseFragment;
import com.dravetec.nodebrowseruilib.browse2.WebViewFragment;
import com.dravetec.nodebrowseruilib.data.PinnedNodeIndex;
import com.dravetec.nodebrowseruilib.data.SearchNode;
import com.dravetec.nodebrowseruilib.callbacks.AdapterListener;
import com.dravetec.nodebrowseruilib.callbacks.FabController;
import com.dravetec.nodebrowseruilib.callbacks.ItemActionListener;
import com.dravetec.nodebrowseruilib.callbacks.LifecycleListener;
import com.dravetec.nodebrowseruilib.callbacks.NodeBindListener;
import com.dravetec.nodebrowseruilib.callbacks.NodeColorProvider;
import com.dravetec.nodebrowseruilib.callbacks.PinnedDataSource;
import com.dravetec.nodebrowseruilib.nodes.NodeAdapter;
import com.dravetec.nodebrowseruilib.nodes.OnNodeClickListener;
import com.dravetec.nodebrowseruilib.nodes.SidebarAdapter;
import com.dravetec.nodebrowseruilib.nodes.viewholder.ArticleViewHolder;
import com.dravetec.nodebrowseruilib.nodes.viewholder.CategoryCardViewHolder;
import com.dravetec.nodebrowseruilib.util.ColorUtils;
import com.dravetec.nodebrowseruilib.util.MenuItemExpandCollapseListener;
import com.dravetec.nodebrowseruilib.util.ViewBounds;
import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.LeafNode;
import com.dravetec.nodelib.data.Node;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import util.log.AppLog;

/**
 * Abstract, so a subclass must provide createRootNode and getRootTitle. The activity passes itself
 * as the listener, color provider and pinned data source to every SidebarAdapter it builds.
 */
public abstract class NodeBrowseActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener, OnNodeClickListener,
        FabController, NodeColorProvider, AdapterListener, LifecycleListener, ItemActionListener, NodeBindListener, PinnedDataSource {

    DrawerLayout drawerLayout;
    ViewGroup rootContainer;
    ViewGroup fragmentContainer;
    ViewGroup drawerContainer;
    ViewGroup sideBarCardView;
    RecyclerView inlineSideBarRecyclerView;
    RecyclerView drawerSideBarRecyclerView;
    /**
     * toolBar becomes the support action bar in onCreate; actionToolBar is a second bar that stays
     * hidden (GONE) until fragment actions make it visible, and hideActionToolBar hides it again.
     */
    Toolbar toolBar;
    Toolbar actionToolBar;
    View actionToolBarClose;
    TextView actionToolbarTitle;
    TextView toolbarTitle;
    TextView toolbarSubtitle;
    /**
     * Assigned in onCreate; onConfigurationChanged, onPostCreate and onOptionsItemSelected all
     * forward to it, so none of them may run before onCreate has built it.
     */
    ActionBarDrawerToggle drawerToggle;
    TextView drawerTitle;
    ImageView drawerSettingsIcon;
    View drawerEmptyView;

    /**
     * Created on the first setBarColor call and recolored in place afterwards, so the action bar,
     * stacked bar and action toolbar keep the same drawable objects.
     */
    Drawable actionBarBackground;
    Drawable actionToolBarBackground;
    Drawable actionBarStackedBackground;

    /**
     * Last color applied by setBarColor and the start color of the next fade. -1 marks it as not
     * yet set, which animateBarColor replaces with its target color.
     */
    private int barColor = -1;
    /**
     * The bar color fade in progress. animateBarColor cancels it before starting a new fade and
     * skips instant color changes while it runs.
     */
    private ValueAnimator colorAnimator;

    /**
     * True only between onResume and onPause. animateBarColor fades the bar color only while this
     * is true; otherwise it applies the color at once.
     */
    private boolean resumed = false;
    /**
     * Written to and read back from the saved instance state.
     */
    private int lastStackHeight = -1;

    /**
     * The running branch-open transition. It is cleared when the transition ends and cancelled
     * when another node open starts.
     */
    private AnimatorSet transitionSet;

    /**
     * Holders for the two overlay cards that animateNodeOpen binds to the clicked row's data, so
     * the overlay looks like that row while it grows.
     */
    CategoryCardViewHolder categoryHolder;
    ArticleViewHolder articleHolder;
    CardView categoryAnimationRow;
    CardView articleAnimationRow;

    /**
     * inlineAdapter fills the side bar card (small mode) and drawerAdapter fills the drawer list.
     * Both subscribe to pinned nodes when a data store exists.
     */
    SidebarAdapter inlineAdapter;
    SidebarAdapter drawerAdapter;

    //region bus functionality

    private rx.subjects.BehaviorSubject<List<Node>> stackSubject;
    /**
     * stackSubject and nodeSubject hold the latest published stack and its top node. Being
     * BehaviorSubjects, they replay that latest value to anyone who subscribes later, which lets
     * onResume pick up a stack published in onCreate or while the activity was paused.
     */
    private rx.subjects.BehaviorSubject<Node> nodeSubject;
    /**
     * Collects the pinned-node subscriptions made in createAdapter for the activity's whole
     * lifetime. It is disposed only in onDestroy.
     */
    private final CompositeSubscription dataSubscription = new CompositeSubscription();
    /**
     * Active only while resumed; unsubscribeStacks ends both.
     */
    private Subscription listSubscription;
    private Subscription nodeSubscription;
    /**
     * The node showNode last ran for. It is compared with each replayed top node so the same node
     * is not shown twice.
     */
    private Node shownNode;


    /**
     * The stack must not be empty here, because the top node is read as the last entry;
     * setNodeStack makes sure it isn't before calling this.
     */
    private void publishStack() {
        stackSubject.onNext(nodeStack);
        nodeSubject.onNext(nodeStack.get(nodeStack.size() - 1));
    }

    /**
     * Unsubscribes any earlier pair first, so calling this twice never leaves duplicate
     * subscribers. distinctUntilChanged compares with equals, so a republished stack whose entries
     * are equal to the previous one is not handled again. observeOn posts each update to the main
     * thread, which means handlers run after the publishing call returns.
     */
    private void subscribeToStacks() {
        unsubscribeStacks();
        listSubscription = stackSubject.asObservable().distinctUntilChanged().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new SideBarStackAction(this)).subscribe(new rx.functions.Action1<List<Node>>() {
            @Override
            public void call(List<Node> nodes) {
                // A root-only stack hides both side bars and swaps the drawer icon for the up
                // arrow. When showsBackButton is false, it also locks the drawer closed and
                // removes the up arrow.
                if (nodes.size() == 1) {
                    sideBarCardView.setVisibility(View.INVISIBLE);
                    inlineSideBarRecyclerView.setVisibility(View.INVISIBLE);

                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    if (!showsBackButton()) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    }
                } else {
                    // Deeper stacks show the sidebar and unlock the drawer with its hamburger
                    // indicator.
                    sideBarCardView.setVisibility(View.VISIBLE);
                    inlineSideBarRecyclerView.setVisibility(View.VISIBLE);

                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    drawerToggle.setDrawerIndicatorEnabled(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
        }, errorHandler());
        nodeSubscription = nodeSubject.asObservable().distinctUntilChanged().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Node>() {
            @Override
            public void call(Node node) {
                // A resubscription on resume replays the node on top; it is shown again only when
                // it changed meanwhile, so a leaf's viewer does not reopen on return.
                if (!node.equals(shownNode)) {
                    shownNode = node;
                    showNode(node);
                }
            }
        }, errorHandler());
    }

    /**
     * Any error in a stack or node stream is logged and ends the activity, because the UI can't
     * follow the stack without those streams.
     */
    private rx.functions.Action1<Throwable> errorHandler() {
        return new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                AppLog.error(throwable, "errorHandler");
                finish();
            }
        };
    }

    /**
     * Called from onPause and before every new subscription. The null checks cover the first
     * subscription, when neither exists yet.
     */
    private void unsubscribeStacks() {
        if (listSubscription != null && !listSubscription.isUnsubscribed()) {
            listSubscription.unsubscribe();
        }
        if (nodeSubscription != null && !nodeSubscription.isUnsubscribed()) {
            nodeSubscription.unsubscribe();
        }
    }


    //endregion

    void tintStatusBar(int color) {
        // Status bar coloring exists only from Lollipop on. The color's HSV value is cut to 80%: a
        // value of 1.0 becomes 0.8 while hue and saturation stay, so the status bar is a darker
        // shade of the bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] *= 0.8f;
            int newColor = Color.HSVToColor(hsv);
            Window window = getWindow();
            if (window != null) {
                getWindow().setStatusBarColor(newColor);
            }
        }
    }

    /**
     * Shows the branch's fragment, reusing a back-stack entry when one exists.
     * popBackStackImmediate with flags 0 pops everything above the entry tagged for this node and
     * keeps that entry itself. Only when that pops nothing does it look the fragment up or create
     * one. The isAdded check stops an already added fragment from being added again when this runs
     * twice for one node.
     */
    private void showBrowseFragment(BranchNode node) {
        String tag = fragmentTag(node);
        FragmentManager manager = getSupportFragmentManager();
        if (!manager.popBackStackImmediate(tag, 0)) {
            AppLog.debug("showBrowseFragment - no pop - tag:" + tag);
            NodeBrowseFragment f = (NodeBrowseFragment) manager.findFragmentByTag(tag);
            if (f == null) {
                f = createBranchFragment(node);
            }
            if (f != null && !f.isAdded()) {
                AppLog.debug("showBrowseFragment - no pop - adding - tag:" + tag);
                FragmentTransaction transaction = manager.beginTransaction();
                // The arguments are enter, exit, pop enter and pop exit animations; only popping
                // this fragment off is animated.
                transaction.setCustomAnimations(0, 0, 0, AnimResources.abc_slide_out_bottom);
                transaction.replace(ViewIds.fragment_container, f, tag);
                // The back-stack entry carries the same tag as the fragment, which is what lets
                // popBackStackImmediate(tag, 0) find it later.
                transaction.addToBackStack(tag);
                transaction.commit();
            }
        }
    }

    /**
     * The default hides the button and disables it for every node; subclasses override this to
     * show it.
     */
    @Override
    public void hideFab(FloatingActionButton fab, Node node) {
        fab.setEnabled(false);
        fab.setVisibility(View.GONE);
    }

    @Override
    public void onFabClicked(FloatingActionButton fab, Node node) {
    }

    /**
     * When a node's fragment attaches, for example after the back stack pops to it, every entry
     * above that node is dropped so the stack matches the fragment on screen. The node itself is
     * kept.
     */
    @Override
    public void onNodeFragmentAttached(Fragment f, Node node) {
        AppLog.debug("onNodeFragmentAttached:" + node.getTitle());
        popNodeFromStack(node, false);
    }

    /**
     * The same node always gives the same tag, and showBrowseFragment and isFragmentBackPressed
     * both depend on that. Example: title "News" with hashCode 42 gives "News42".
     */
    private String fragmentTag(Node node) {
        return node.getTitle().toString() + node.hashCode();
    }

    /**
     * Shows a web fragment under the given tag. Unlike showBrowseFragment, it never pops the back
     * stack. The fragment slides in from the top and slides out downwards when popped.
     */
    protected void showCategoryFragment(String tag, String url) {
        FragmentManager manager = getSupportFragmentManager();
        WebViewFragment f = (WebViewFragment) manager.findFragmentByTag(tag);
        if (f == null) {
            f = WebViewFragment.newInstance(url);
        }
        if (f != null && !f.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(AnimResources.abc_slide_in_top, 0, 0, AnimResources.abc_slide_out_bottom);
            transaction.addToBackStack(tag);
            transaction.replace(ViewIds.fragment_container, f, tag);
            transaction.commit();
        }
    }

    /**
     * Subclasses can override this to supply their own browse fragment; a null result adds
     * nothing.
     */
    protected NodeBrowseFragment createBranchFragment(BranchNode node) {
        return NodeBrowseFragment.newInstance(node);
    }


    //region abstract and overridable methods

    public abstract BranchNode createRootNode();

    public abstract String getRootTitle();

    /**
     * The default hands the leaf's URI to any app that accepts ACTION_VIEW. startActivity throws
     * ActivityNotFoundException when no app can handle it.
     */
    protected void openLeafNode(LeafNode node) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(node.getUri());
        startActivity(intent);
    }

    /**
     * The bar color used before any node color is applied, and the fallback when no saved color
     * exists.
     */
    public int getDefaultBarColor() {
        return getResources().getColor(ColorResources.actionbar_default);
    }

    @Override
    public int getNodeColor(Node node) {
        // The bar and card color for a node, taken from its title through ColorUtils. Subclasses
        // can override it.
        return ColorUtils.colorFor(this, node.getTitle());
    }

    @Override
    public Drawable getNodeDrawable(Node node) {
        return null;
    }

    //endregion

    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * Hook that receives the SearchView built in onCreateOptionsMenu when hasSearch is true.
     */
    public void setSearchView(SearchView view) {
    }

    /**
     * Subclasses return true to get the search menu item.
     */
    public boolean hasSearch() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The current fragment gets the first chance to use back to clear its selection. Only if
        // it doesn't does back change the stack: it removes the top node, or finishes the activity
        // when only the root remains.
        if (!isFragmentBackPressed()) {
            if (nodeStack.size() > 1) {
                // nodeSubject replays its latest value, so take(1) delivers the current top node
                // right away. Popping it with autoSave true removes it: for stack [A, B, C] with
                // node C, the result is [A, B].
                nodeSubject.asObservable().take(1).subscribe(new rx.functions.Action1<Node>() {
                    @Override
                    public void call(Node node) {
                        popNodeFromStack(node, true);
                    }
                });
            } else {
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle has to be told about configuration changes so its indicator stays in
        // sync.
        drawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up right after setContentView. Everything below, and the stack
        // handlers, use these fields.
        setContentView(LayoutRes.activity_browse);

        drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        rootContainer = (ViewGroup) findViewById(ViewIds.root_container);
        fragmentContainer = (ViewGroup) findViewById(ViewIds.fragment_container);
        drawerContainer = (ViewGroup) findViewById(ViewIds.drawer_container);
        sideBarCardView = (ViewGroup) findViewById(ViewIds.side_bar_card_view);
        inlineSideBarRecyclerView = (RecyclerView) findViewById(ViewIds.inline_side_bar_recycler_view);
        drawerSideBarRecyclerView = (RecyclerView) findViewById(ViewIds.drawer_side_bar_recycler_view);
        toolBar = (Toolbar) findViewById(ViewIds.tool_bar);
        actionToolBar = (Toolbar) findViewById(ViewIds.action_tool_bar);
        actionToolBarClose = findViewById(ViewIds.action_tool_bar_close);
        actionToolbarTitle = (TextView) findViewById(ViewIds.action_toolbar_title);
        toolbarTitle = (TextView) findViewById(ViewIds.toolbar_title);
        toolbarSubtitle = (TextView) findViewById(ViewIds.toolbar_subtitle);
        categoryAnimationRow = (CardView) findViewById(ViewIds.category_animation_row);
        articleAnimationRow = (CardView) findViewById(ViewIds.article_animation_row);
        drawerTitle = (TextView) findViewById(ViewIds.drawer_title);
        drawerSettingsIcon = (ImageView) findViewById(ViewIds.drawer_title_settings_iv);
        drawerEmptyView = findViewById(ViewIds.drawer_empty_view);

        categoryHolder = new CategoryCardViewHolder(categoryAnimationRow);
        articleHolder = new ArticleViewHolder(articleAnimationRow);

        // The main toolbar becomes the support action bar, which is why getSupportActionBar
        // controls it throughout this class.
        setSupportActionBar(toolBar);
        actionToolBar.setOnMenuItemClickListener(this);
        Typeface t = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        drawerTitle.setTypeface(t);
        drawerTitle.setText(ColorUtils.formatTitle(this, getRootTitle()));
        inlineSideBarRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inlineAdapter = createAdapter(true);
        inlineSideBarRecyclerView.setAdapter(inlineAdapter);

        drawerSideBarRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        drawerAdapter = createAdapter(false);
        drawerSideBarRecyclerView.setAdapter(drawerAdapter);

        // The subjects must exist before the first setNodeStack or pushNode, because publishStack
        // calls onNext on them.
        stackSubject = rx.subjects.BehaviorSubject.create();
        nodeSubject = rx.subjects.BehaviorSubject.create();

        // Default color, replaced just below by the saved color if the activity is being
        // recreated.
        barColor = getDefaultBarColor();

        actionToolBarClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetActionToolBar();
            }
        });

        // Hides the action bar while the drawer is fully open and shows it again once the drawer
        // is fully closed.
        drawerToggle = new SideBarDrawerToggle(
                this,
                this,                  /* host Activity */
                drawerLayout,         /* DrawerLayout object */
                StringResources.drawer_open,  /* "open drawer" description */
                StringResources.drawer_closed  /* "close drawer" description */
        ) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getSupportActionBar().show();
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getSupportActionBar().hide();
            }
        };

        drawerLayout.setDrawerListener(drawerToggle);

        drawerSettingsIcon.setOnClickListener(new SearchCloseClickListener(this));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // On recreation the saved bar color and stack replace the defaults. If no stack was saved,
        // nodeStack becomes null and the root path below runs.
        if (savedInstanceState != null) {
            barColor = savedInstanceState.getInt(STATE_LAST_BAR_COLOR);
            lastStackHeight = savedInstanceState.getInt(STATE_LAST_STACK_HEIGHT);
            nodeStack = savedInstanceState.getParcelableArrayList(STATE_NODE_STACK);
        }

        // Passing false applies the color at once without animating.
        animateBarColor(barColor, false);

        // A restored stack is republished as it is; otherwise a fresh stack starts with the root
        // node. Subscribers only receive it in onResume, through the subject's replay.
        if (nodeStack != null && nodeStack.size() > 0) {
            setNodeStack(nodeStack);
        } else {
            BranchNode rootNode = createRootNode();
            pushNode(rootNode);
        }

    }

    /**
     * The pin menu is always inflated. Search items are added only when hasSearch is true, and
     * onPrepareOptionsMenu later decides which items are visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.pin_menu, menu);
        if (hasSearch()) {
            inflater.inflate(MenuIds.search_menu, menu);
            MenuItem searchItem = menu.findItem(ViewIds.search);
            if (searchItem != null) {
                SearchView searchView = new SearchView(this);
                if (searchView != null) {
                    searchItem.setActionView(searchView);
                    setSearchView(searchView);
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // A query submitted while a search node is on top goes to that node,
                            // whose running load lists its results; the same stack is republished
                            // instead of stacking a duplicate search node.
                            if (nodeStack != null && nodeStack.size() > 0) {
                                SearchNode searchNode = nodeStack.get(nodeStack.size() - 1) instanceof SearchNode ? (SearchNode) nodeStack.get(nodeStack.size() - 1) : null;
                                if (searchNode != null) {
                                    searchNode.setQuery(query);
                                    setNodeStack(getNodeStack());
                                    return true;
                                }
                            }
                            // No search node is on top here. Popping with autoSave true removes
                            // every entry from the top down to and including the last occurrence
                            // of the search node; then that node is pushed with the new query. If
                            // the stack doesn't contain the search node, every entry is removed
                            // and setNodeStack starts again from the root before the push.
                            popNodeFromStack(getSearchNode(), true);
                            SearchNode node = getSearchNode();
                            node.setQuery(query);
                            pushNode(node);
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            return true;
                        }
                    });
                    MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemExpandCollapseListener(this) {
                        @Override
                        public boolean onExpanded(MenuItem item) {
                            return true;
                        }

                        // Closing search calls the onSearchClosed hook and then drops every entry
                        // above the search node. autoSave false keeps the search node itself.
                        @Override
                        public boolean onCollapsed(MenuItem item) {
                            onSearchClosed();
                            popNodeFromStack(getSearchNode(), false);
                            return true;
                        }
                    });
                }
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Ends the pinned-node subscriptions of both sidebar adapters.
        if (dataSubscription != null && !dataSubscription.isUnsubscribed()) {
            dataSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Handles clicks on the action toolbar's items. Returning false leaves every click unconsumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLog.debug("onOptionsItemSelected");
        // The drawer toggle handles the home button first. Pin and unpin save or remove the
        // current node and then refresh the menu; the search item is consumed so the superclass
        // doesn't handle it.
        if (!drawerToggle.onOptionsItemSelected(item)) {
            if (item.getItemId() == ViewIds.pin) {
                pinCurrentNode(true);
            } else if (item.getItemId() == ViewIds.unpin) {
                pinCurrentNode(false);
            } else if (item.getItemId() == ViewIds.search) {
                //consumed without further action
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes bar color changes apply at once while paused. Unsubscribing
        // means stack changes made while paused reach the UI only through the replay on the next
        // resume.
        resumed = false;
        unsubscribeStacks();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The drawer toggle's indicator is synced once the activity's restored state is in place.
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem pinItem = menu.findItem(ViewIds.pin);
        MenuItem unpinItem = menu.findItem(ViewIds.unpin);
        // Pin and unpin are shown one at a time, based on whether the top node is already pinned.
        // Both are hidden when no data store exists or isPinnable returns false.
        com.google.common.base.Optional<Node> nodeOpt = getCurrentNodeOptional();
        if (nodeOpt.isPresent()) {
            PinnedNodeIndex ds = getDataStore();
            if (ds != null && isPinnable()) {
                if (ds.isPinned(nodeOpt.get())) {
                    pinItem.setEnabled(false);
                    pinItem.setVisible(false);
                    unpinItem.setEnabled(true);
                    unpinItem.setVisible(true);
                } else {
                    pinItem.setEnabled(true);
                    pinItem.setVisible(true);
                    unpinItem.setEnabled(false);
                    unpinItem.setVisible(false);
                }
            } else {
                pinItem.setEnabled(false);
                pinItem.setVisible(false);
                unpinItem.setEnabled(false);
                unpinItem.setVisible(false);
            }

            MenuItem searchItem = menu.findItem(ViewIds.search);
            if (searchItem != null) {
                if (hasSearch() && isSearchVisible()) {
                    searchItem.setVisible(true);
                    searchItem.setEnabled(true);
                    // A collapsed search item is expanded when the top node is a SearchNode. Any
                    // other call that finds it expanded collapses it, and collapsing runs the
                    // onCollapsed listener set in onCreateOptionsMenu.
                    if (!MenuItemCompat.isActionViewExpanded(searchItem) && nodeOpt.isPresent() && nodeOpt.get() instanceof SearchNode) {
                        MenuItemCompat.expandActionView(searchItem);
                    } else if (MenuItemCompat.isActionViewExpanded(searchItem)) {
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                } else {
                    searchItem.setVisible(false);
                    searchItem.setEnabled(false);
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before subscribing, so a color change delivered by the replay can fade.
        resumed = true;
        subscribeToStacks();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_LAST_BAR_COLOR, barColor);
        outState.putInt(STATE_LAST_STACK_HEIGHT, lastStackHeight);
        // The stack is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        outState.putParcelableArrayList(STATE_NODE_STACK, new ArrayList<>(nodeStack));
    }


    /**
     * Plays the click transition with a separate overlay card, so the RecyclerView row itself is
     * never moved. A transition that is still running is cancelled first. Only a leaf clicked in
     * an ArticleViewHolder, or a branch clicked in a CategoryCardViewHolder, animates; any other
     * pairing does nothing.
     */
    public void animateNodeOpen(final Node node, RecyclerView.ViewHolder holder, int position, NodeAdapter adapter) {
        if (transitionSet != null && transitionSet.isRunning()) {
            transitionSet.cancel();
        }
        if (node instanceof LeafNode && holder instanceof ArticleViewHolder) {
            // Binding the same adapter position to the overlay's holder gives it the clicked row's
            // content.
            adapter.bindViewHolder(articleHolder, position);
            //what rect is the viewholder occupying now?
            Rect rowRect = ViewBounds.viewRect(holder.itemView);

            Rect containerRect = ViewBounds.viewRect(fragmentContainer);
            // Both rects are made relative to rootContainer, so they can serve as margins for the
            // overlay inside it.
            final Rect relativeRowRect = ViewBounds.relativeRect(rowRect, rootContainer);
            final Rect relativeContainerRect = ViewBounds.relativeRect(containerRect, rootContainer);
            FrameLayout.LayoutParams params;
            if (articleAnimationRow.getLayoutParams() != null) {
                params = (FrameLayout.LayoutParams) articleAnimationRow.getLayoutParams();
            } else {
                params = null;
            }
            // The overlay starts exactly over the row. The pivot is its top-left corner, so
            // scaling grows it to the right and downwards from the interpolated margins.
            if (params != null) {
                params.width = relativeRowRect.width();
                params.height = relativeRowRect.height();
                params.topMargin = relativeRowRect.top;
                params.leftMargin = relativeRowRect.left;
                articleAnimationRow.setLayoutParams(params);
                articleAnimationRow.setPivotY(0);
                articleAnimationRow.setPivotX(0);
                articleAnimationRow.setVisibility(View.VISIBLE);
                // The scales map the row's size onto the fragment container's. Example: a 200 px
                // high row and a 1600 px high container give yScale 8. At f = 0.5 the overlay's
                // scaleY is 4.5, and its top margin is halfway between the row's and the
                // container's top.
                final float yScale = containerRect.height() / (float) relativeRowRect.height();
                final float xScale = containerRect.width() / (float) relativeRowRect.width();
                // A hardware layer makes the per-frame scaling cheaper; it is removed when the
                // animation ends.
                articleAnimationRow.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                ValueAnimator anim1 = ValueAnimator.ofFloat(0, 1);
                anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        float scaleY = 1 + (f * (yScale - 1));
                        float scaleX = 1 + (f * (xScale - 1));
                        int tm = (int) (relativeContainerRect.top * f + relativeRowRect.top * (1 - f));
                        int lm = (int) (relativeContainerRect.left * f + relativeRowRect.left * (1 - f));

                        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) articleAnimationRow.getLayoutParams();
                        p.topMargin = tm;
                        p.leftMargin = lm;
                        articleAnimationRow.setLayoutParams(p);
                        articleAnimationRow.setScaleY(scaleY);
                        articleAnimationRow.setScaleX(scaleX);
                    }
                });
                anim1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // transitionSet is cleared here but the leaf animator is never stored in
                        // it, so a new open can't cancel this 300 ms grow.
                        transitionSet = null;
                        articleAnimationRow.setLayerType(View.LAYER_TYPE_NONE, null);
                        articleAnimationRow.setVisibility(View.INVISIBLE);
                    }
                });
                anim1.setDuration(300);
                anim1.start();
            }
        } else if (node instanceof BranchNode && holder instanceof CategoryCardViewHolder) {
            final BranchNode branchNode = (BranchNode) node;
            //what rect is the viewholder occupying now?
            adapter.bindViewHolder(categoryHolder, position);
            Rect rowRect = ViewBounds.viewRect(holder.itemView);

            Rect relativeRowRect = ViewBounds.relativeRect(rowRect, rootContainer);
            FrameLayout.LayoutParams params;
            if (categoryAnimationRow.getLayoutParams() != null) {
                params = (FrameLayout.LayoutParams) categoryAnimationRow.getLayoutParams();
            } else {
                params = null;
            }
            if (params != null) {

                params.width = relativeRowRect.width();
                params.height = relativeRowRect.height();
                params.topMargin = relativeRowRect.top;
                params.leftMargin = relativeRowRect.left;
                categoryAnimationRow.setLayoutParams(params);
                categoryAnimationRow.setPivotY(0);
                categoryAnimationRow.setPivotX(0);
                categoryAnimationRow.setVisibility(View.VISIBLE);
                int insetHeight = toolBar.getHeight() + (actionToolBar.getVisibility() == View.VISIBLE ? actionToolBar.getHeight() : 0);
                final float yScale = insetHeight / (float) relativeRowRect.height();
                // The card and the toolbar scale horizontally by the ratio of the toolbar width to
                // the row width.
                final float xScale = toolBar.getWidth() / (float) relativeRowRect.width();
                categoryAnimationRow.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                //Animate the card
                ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.WHITE, getNodeColor(branchNode));
                colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        categoryAnimationRow.setCardBackgroundColor((int) animation.getAnimatedValue());
                    }
                });
                ValueAnimator.AnimatorUpdateListener cardAnimationUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        float scaleX = 1 + (f * (xScale - 1));
                        categoryAnimationRow.setScaleX(scaleX);
                    }
                };
                ValueAnimator cardTranslateAnimator = ValueAnimator.ofFloat(0, 1);
                cardTranslateAnimator.addUpdateListener(cardAnimationUpdateListener);
                final AnimatorSet cardAnimator = new AnimatorSet();
                cardAnimator.playTogether(colorAnimator, cardTranslateAnimator);

                // The bar fades from the current bar color to the branch color. setBarColor
                // updates barColor on each frame, so the final frame leaves barColor equal to the
                // branch color.
                ValueAnimator barColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), barColor, getNodeColor(branchNode));

                barColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int c = (int) animation.getAnimatedValue();
                        setBarColor(c);
                    }
                });
                ValueAnimator barScaleAnimator = ValueAnimator.ofFloat(0, 1);
                barScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        float scaleX = 1 + (f * (xScale - 1));
                        toolBar.setScaleX(scaleX);
                    }
                });
                final AnimatorSet barAnimator = new AnimatorSet();
                barAnimator.playTogether(barColorAnimator, barScaleAnimator);
                barAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                // The 100 ms delay lets the card start changing before the bar follows.
                barAnimator.setStartDelay(100);
                barAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The menu is rebuilt once the bar has taken the branch color.
                        invalidateOptionsMenu();
                    }
                });

                AnimatorSet transitionAnimator = new AnimatorSet();
                transitionAnimator.playTogether(cardAnimator, barAnimator);
                // setDuration on a set applies 200 ms to each child animator; the bar part also
                // keeps its 100 ms start delay.
                transitionAnimator.setDuration(200);

                ValueAnimator fragAnimator = ValueAnimator.ofFloat(0, 1);
                fragAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (float) animation.getAnimatedValue();
                        if (fragmentContainer != null) {
                            fragmentContainer.setAlpha(f);
                        }
                    }
                });
                // The branch fragment is opened only after the 50 ms fade of the container ends.
                // showNode may also open this branch when the pushed stack is delivered;
                // showBrowseFragment checks the back stack and isAdded before adding anything.
                fragAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        openBranchNode(branchNode);
                    }
                });
                final AnimatorSet fragmentTransitionAnimator = new AnimatorSet();
                fragmentTransitionAnimator.playTogether(fragAnimator);
                fragmentTransitionAnimator.setDuration(50);

                final AnimatorSet finalSet = new AnimatorSet();
                // Card and bar run first, then the container fade; the end listener below runs
                // once the whole sequence is done.
                finalSet.playSequentially(transitionAnimator, fragmentTransitionAnimator);
                finalSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Restores the toolbar's scale, translation, alpha and visibility.
                        toolBar.setTranslationY(0);
                        toolBar.setScaleY(1);
                        toolBar.setScaleX(1);
                        toolBar.setAlpha(1);
                        toolBar.setVisibility(View.VISIBLE);
                        if (toolBar.getAnimation() != null) {
                            toolBar.getAnimation().reset();
                        }
                        categoryAnimationRow.setVisibility(View.INVISIBLE);
                        categoryAnimationRow.setLayerType(View.LAYER_TYPE_NONE, null);
                        fragmentContainer.setAlpha(1);
                        transitionSet = null;
                    }
                });

                finalSet.start();
                // Stored so the next animateNodeOpen can cancel it. The end listener clears it
                // again.
                transitionSet = finalSet;
            }
        }
    }

    /**
     * Hook for opening a branch; the default shows its browse fragment.
     */
    protected void openBranchNode(BranchNode node) {
        showBrowseFragment(node);
    }

    /**
     * Pins the top node together with the whole current stack so the stack can be restored on
     * click. It then calls supportInvalidateOptionsMenu() on this activity.
     */
    public void pinCurrentNode(boolean pin) {
        PinnedNodeIndex ds = getDataStore();
        if (ds != null) {
            if (pin) {
                // get() on an absent Guava Optional throws IllegalStateException. Stacks go
                // through setNodeStack, which keeps them non-empty.
                ds.pin(getCurrentNodeOptional().get(), getNodeStack());
            } else {
                ds.unpin(getCurrentNodeOptional().get());
            }
        }
        supportInvalidateOptionsMenu();
    }

    /**
     * Runs from the node subscription each time a different node reaches the top. The title, menu,
     * sidebar and bar color always follow the node. Only BranchNode and LeafNode then open
     * something; other node types just update these.
     */
    protected void showNode(Node node) {
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        setTitle(node.getTitle().toString());
        supportInvalidateOptionsMenu();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The root alone hides the sidebar card; any deeper stack shows it.
        sideBarCardView.setVisibility(getNodeStack().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        animateBarColor(getNodeColor(node), true);

        if (node instanceof BranchNode) {
            openBranchNode((BranchNode) node);
        } else if (node instanceof LeafNode) {
            openLeafNode((LeafNode) node);
        }
    }

    /**
     * The first call creates three ColorDrawables and copies bounds from earlier drawables whose
     * width is positive. Later calls recolor the existing drawables instead of allocating new ones
     * on every animation frame.
     */
    protected void setBarColor(int color) {
        if (actionBarBackground == null || actionBarStackedBackground == null) {
            Drawable bg = new ColorDrawable(color);
            Drawable stackedBg = new ColorDrawable(color);
            Drawable tbBg = new ColorDrawable(color);
            if (actionBarBackground != null && actionBarBackground.getBounds() != null && actionBarBackground.getBounds().width() > 0) {
                bg.setBounds(actionBarBackground.getBounds());
            }
            if (actionBarStackedBackground != null && actionBarStackedBackground.getBounds() != null && actionBarStackedBackground.getBounds().width() > 0) {
                stackedBg.setBounds(actionBarStackedBackground.getBounds());
            }
            if (actionToolBarBackground != null && actionToolBarBackground.getBounds() != null && actionToolBarBackground.getBounds().width() > 0) {
                tbBg.setBounds(actionToolBarBackground.getBounds());
            }
            actionBarBackground = bg;
            actionBarStackedBackground = stackedBg;
            actionToolBarBackground = tbBg;
        } else {
            if (actionBarBackground != null) {
                ((ColorDrawable) actionBarBackground).setColor(color);
            }
            if (actionBarStackedBackground != null) {
                ((ColorDrawable) actionBarStackedBackground).setColor(color);
            }
            if (actionToolBarBackground != null) {
                ((ColorDrawable) actionToolBarBackground).setColor(color);
            }
        }

        // Re-setting the backgrounds makes the bars pick up the drawables. show() brings the
        // action bar back if it was hidden.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(actionBarBackground);
            actionBar.setStackedBackgroundDrawable(actionBarStackedBackground);
            actionBar.show();
        }

        if (actionToolBar != null) {
            actionToolBar.setBackgroundDrawable(actionToolBarBackground);
        }


        // From Lollipop on, the recents entry takes the same color, labelled with the activity
        // title or, when that is null, the app name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String label = getTitle() != null ? getTitle().toString() : getString(StringResources.app_name);
            setTaskDescription(new ActivityManager.TaskDescription(label, null, color));
        }

        // Stored last, so the next fade starts from the color actually on screen.
        barColor = color;
    }

    /**
     * The drawer settings icon always takes the target color at once. The bar fades over 500 ms
     * only when forward is true, the activity is resumed and the color differs. When forward is
     * false or the activity isn't resumed, the color is applied at once, unless a fade is still
     * running, in which case that fade ends at its own color. A forward call with an unchanged
     * color does nothing more.
     */
    public void animateBarColor(final int endColor, boolean forward) {
        if (barColor == -1) {
            barColor = endColor;
        }

        if (drawerSettingsIcon != null) {
            drawerSettingsIcon.setColorFilter(endColor, PorterDuff.Mode.SRC_ATOP);
        }

        if (forward && resumed && endColor != barColor) {
            // Cancelling the earlier fade stops two animators from writing the bar color in turns.
            if (colorAnimator != null) {
                colorAnimator.cancel();
            }
            ValueAnimator aniFade = ValueAnimator.ofObject(new ArgbEvaluator(), barColor, endColor).setDuration(500);
            aniFade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int curColor = (Integer) animator.getAnimatedValue();
                    setBarColor(curColor);
                    tintStatusBar(curColor);
                }
            });
            aniFade.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end color is applied explicitly, so the fade finishes on the exact
                    // target.
                    super.onAnimationEnd(animation);
                    setBarColor(endColor);
                    tintStatusBar(endColor);
                }
            });
            colorAnimator = aniFade;
            aniFade.start();
        } else if ((!forward || !resumed) && (colorAnimator == null || !colorAnimator.isRunning())) {
            setBarColor(endColor);
            tintStatusBar(endColor);
        }
    }

    /**
     * The single entry point for stack changes. A null or empty list becomes a stack holding a new
     * root node, so the stack is never empty after this. The list is stored as given, not copied.
     */
    public void setNodeStack(List<Node> nodes) {
        nodeStack = nodes;
        if (nodeStack == null) {
            nodeStack = new ArrayList<>();
        }
        if (nodeStack.size() == 0) {
            nodeStack.add(createRootNode());
        }
        publishStack();
    }

    /**
     * Walks down from the top, removing entries until it reaches the last one equal to node.
     * autoSave true removes that entry too; false keeps it. Example: [A, B, C] with B and false
     * gives [A, B]. A node already on top with false changes nothing, returns false and publishes
     * nothing. A node not in the stack removes every entry, and setNodeStack then restarts from
     * the root.
     */
    public boolean popNodeFromStack(Node node, boolean autoSave) {
        boolean didPop = false;
        List<Node> tmpList;
        if (nodeStack == null) {
            tmpList = new ArrayList<Node>();
        } else {
            tmpList = new ArrayList<Node>(nodeStack);//copy the list so we don't go modifying someone else's
        }
        if (tmpList.size() > 0) {
            for (int i = tmpList.size() - 1; i >= 0; i--) {
                if (tmpList.get(i).equals(node)) {
                    if (autoSave) {
                        tmpList.remove(i);
                        didPop = true;
                    }
                    break;
                }
                tmpList.remove(i);
                didPop = true;
            }
        }
        if (didPop) {
            setNodeStack(tmpList);
        }
        return didPop;
    }


    /**
     * Appends to a copy and publishes the copy. A node already in the stack is added again as a
     * second entry.
     */
    public void pushNode(Node node) {
        List<Node> tmpList;
        if (nodeStack == null) {
            tmpList = new ArrayList<Node>();
        } else {
            tmpList = new ArrayList<Node>(nodeStack);//copy the list so we don't go modifying someone else's
        }
        tmpList.add(node);
        setNodeStack(tmpList);
    }


    //region get methods
    @Override
    public PinnedNodeIndex getDataStore() {
        return null;
    }

    /**
     * The node used for search results. Subclasses offering search return it here.
     */
    public SearchNode getSearchNode() {
        return null;
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the activity's stack
     * directly.
     */
    public List<Node> getNodeStack() {
        return nodeStack;
    }

    /**
     * Starts empty; onCreate replaces it with the saved stack or pushes the root.
     */
    private List<Node> nodeStack = new ArrayList<>();

    /**
     * The top node if one exists. fromNullable turns a null top entry into absent.
     */
    public com.google.common.base.Optional<Node> getCurrentNodeOptional() {
        List<Node> nodes = getNodeStack();

        if (nodes != null && nodes.size() > 0) {
            return com.google.common.base.Optional.fromNullable(nodes.get(nodes.size() - 1));
        }
        return com.google.common.base.Optional.absent();
    }
    //endregion

    //region display flag getters

    public boolean isSearchVisible() {
        return false;
    }

    /**
     * Lets the current node's browse fragment consume the back action by clearing its selection.
     * The fragment is found by the same tag that showBrowseFragment used. Returns false when no
     * such fragment exists or nothing was cleared.
     */
    public boolean isFragmentBackPressed() {
        if (getCurrentNodeOptional().isPresent()) {
            String tag = fragmentTag(getCurrentNodeOptional().get());
            NodeBrowseFragment f = (NodeBrowseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null) {
                return f.clearSelection();
            }
        }
        return false;
    }

    /**
     * Subclasses return true so pin and unpin can appear when a data store exists.
     */
    public boolean isPinnable() {
        return false;
    }

    /**
     * When false, a root-only stack locks the drawer closed and hides the up arrow.
     */
    public boolean showsBackButton() {
        return true;
    }

    public void onSearchClosed() {
    }

    public void onPinStateChanged(boolean pinned) {
    }
    //endregion

    //region helpers for things that control visibility/state of the actionToolbar in response to fragment actions

    public void hideActionToolBar() {
        // Hides the action toolbar and reports the change through onPinStateChanged with false.
        actionToolBar.setVisibility(View.GONE);
        onPinStateChanged(false);
    }

    /**
     * Clears the current fragment's selection and hides the action toolbar, whether or not
     * anything was selected.
     */
    public void resetActionToolBar() {
        isFragmentBackPressed();
        hideActionToolBar();
    }
    //endregion

    public SidebarAdapter createAdapter(boolean smallMode) {
        // smallMode is true for the inline sidebar and false for the drawer list.
        SidebarAdapter adapter = new SidebarAdapter(this, this, this, this, smallMode);
        if (getDataStore() != null) {
            // onCreate calls this twice; both adapters' subscriptions are held and disposed in
            // onDestroy.
            dataSubscription.add(getDataStore().observePinnedNodes().subscribe(adapter.getSelectionListener()));
        }

        return adapter;
    }

    //region onClick stuff

    @Override
    public void onNodeClick(Node node) {
        // A click while the fragment has a selection first clears it and hides the action toolbar.
        if (isFragmentBackPressed()) {
            hideActionToolBar();
        }

        List<Node> currentStack = getNodeStack();
        PinnedNodeIndex dm = getDataStore();
        boolean dealtWith = false;
        if (dm != null) {
            // A pinned node that isn't in the current stack restores the stack saved when it was
            // pinned, looked up by the node's hashCode.
            if (currentStack != null && !currentStack.contains(node) && dm.isPinned(node)) {
                List<Node> pinnedNodes = dm.getStack(node.hashCode());
                setNodeStack(pinnedNodes);
                dealtWith = true;
            }
        }

        // Otherwise every entry above the clicked node is removed. autoSave false keeps the node
        // itself, so clicking the current top changes nothing.
        if (!dealtWith) {
            popNodeFromStack(node, false);
        }

        // Closes the drawer after every sidebar click, including clicks made from the inline list.
        drawerLayout.closeDrawer(drawerContainer);
    }

    @Override
    public void onNodeClick(Node node, RecyclerView.ViewHolder holder, int position, NodeAdapter adapter) {
        // On search results, the clicked node takes the search node's place instead of stacking on
        // top of it. This edits the live stack and then republishes it.
        if (getCurrentNodeOptional().isPresent() && getCurrentNodeOptional().get() instanceof SearchNode) {
            List<Node> stack = getNodeStack();

            //Replace the search node on top of the stack with the clicked node.
            stack.remove(getSearchNode());
            stack.add(node);
            // The animation starts before publishing; stack updates reach the subscribers through
            // a main-thread post, so showNode runs after the transition has started.
            animateNodeOpen(node, holder, position, adapter);
            setNodeStack(stack);

        } else {
            animateNodeOpen(node, holder, position, adapter);
            // Outside search, the clicked node is pushed on top.
            pushNode(node);
        }

    }
    //endregion

    //region Constants

    private static final String STATE_LAST_STACK_HEIGHT = "STATE_LAST_STACK_HEIGHT";
    /**
     * Bundle keys used by onSaveInstanceState, read back in onCreate.
     */
    private static final String STATE_NODE_STACK = "STATE_NODE_STACK";
    private static final String STATE_LAST_BAR_COLOR = "STATE_LAST_BAR_COLOR";

    //endregion
}
