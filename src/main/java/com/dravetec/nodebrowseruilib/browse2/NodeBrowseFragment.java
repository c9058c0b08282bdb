/*
 * Pages through the children of one branch node, passed in as a parcelable argument, and shows
 * them in a staggered grid whose adapter is built in onAttach and kept across view recreation.
 * Each load runs through loadData, where a BehaviorSubject of PagingInfo feeds the node's
 * loadChildren. Every distinct PagingInfo pushed into it, first on subscribe and then from
 * onLoadMoreViewShowing, is handed to loadChildren. Results arrive on the main thread and decide
 * which of four state containers is visible: content, empty, loading or error. onResume starts a
 * fresh load through refresh and onPause cancels it; pull-to-refresh restarts from the node's
 * initial paging info, while the error retry button continues from the current one.
 */
package com.dravetec.nodebrowseruilib.browse2;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.log.AppLog;

import com.dravetec.nodebrowseruilib.IntegerValues;
import com.dravetec.nodebrowseruilib.LayoutRes;
import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.callbacks.AdapterListener;
import com.dravetec.nodebrowseruilib.callbacks.BrowseCallbacks;
import com.dravetec.nodebrowseruilib.callbacks.FabController;
import com.dravetec.nodebrowseruilib.callbacks.ItemActionListener;
import com.dravetec.nodebrowseruilib.callbacks.LayoutProvider;
import com.dravetec.nodebrowseruilib.callbacks.LifecycleListener;
import com.dravetec.nodebrowseruilib.callbacks.NodeBindListener;
import com.dravetec.nodebrowseruilib.callbacks.NodeColorProvider;
import com.dravetec.nodebrowseruilib.util.ColorUtils;
import com.dravetec.nodebrowseruilib.util.FragmentInjector;
import com.dravetec.nodebrowseruilib.nodes.NodeAdapter;
import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.Node;
import com.dravetec.nodelib.data.PagingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class NodeBrowseFragment<N extends BranchNode> extends Fragment implements BrowseCallbacks, NodeBindListener {
    private static final String ARG_BRANCH_NODE = "ARG_BRANCH_NODE";

    RecyclerView recyclerView;
    ViewGroup contentContainer;
    ViewGroup emptyContainer;
    ViewGroup loadingContainer;
    ViewGroup errorContainer;
    TextView errorDetailsText;
    TextView errorRetryButton;
    SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionButton fab;

    /**
     * Holds the four state containers; showContainer makes the one passed visible and hides every
     * other entry.
     */
    List<ViewGroup> stateContainers;

    NodeAdapter adapter;

    /**
     * Carries paging requests to the running load; set to null once paging has ended, which turns
     * onLoadMoreViewShowing into a no-op.
     */
    rx.subjects.BehaviorSubject<PagingInfo> pagingSubject;

    /**
     * Paging info that came with the latest batch; onLoadMoreViewShowing pushes it back into the
     * subject to request the next page.
     */
    PagingInfo lastPagingInfo;

    /**
     * Paging info the next loadData starts from; null means take the node's own and empty the grid
     * first.
     */
    PagingInfo pagingInfo;

    /**
     * Bundle given to onCreateView, applied to the adapter when the first replacing batch arrives,
     * then cleared by every subscriber callback so it is used at most once.
     */
    Bundle savedState;

    private Subscription subscription;

    private NodeBindListener nodeBindListener;
    private LifecycleListener lifecycleListener;
    private NodeColorProvider nodeColorProvider;
    private FabController fabController;
    private AdapterListener adapterListener;
    private ItemActionListener itemActionListener;
    private LayoutProvider layoutProvider;


    public static <N extends BranchNode, P extends PagingInfo> NodeBrowseFragment<N> newInstance(N node) {
        NodeBrowseFragment nodeBrowseFragment = new NodeBrowseFragment<N>();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BRANCH_NODE, node);
        nodeBrowseFragment.setArguments(args);
        return nodeBrowseFragment;
    }

    public NodeBrowseFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the node stored by newInstance; any exception, such as missing arguments, is logged
     * and null is returned.
     */
    public final N getBranchNode() {
        N branchNode = null;
        try {
            AppLog.debug("getBranchNode()");
            branchNode = getArguments().getParcelable(ARG_BRANCH_NODE);
            AppLog.debug("getBranchNode():" + branchNode);
        } catch (Exception e) {
            AppLog.error(e, "Exception in getBranchNode");
        }
        return branchNode;
    }

    /**
     * Stops any running load and forgets both paging infos, so nothing from the previous load can
     * continue into the next one.
     */
    private void resetState() {
        cancelDataSubscription();
        pagingInfo = null;
        lastPagingInfo = null;
    }

    final void loadData() {
        // Cancelling first means only one subscription delivers into the adapter at a time.
        cancelDataSubscription();
        N branchNode = getBranchNode();
        AppLog.debug("branchNode:" + branchNode);
        // With no paging info to continue from, starts from the node's own and empties the grid; a
        // retry after an error keeps the current paging info and the rows already shown.
        if (pagingInfo == null) {
            pagingInfo = branchNode.getPagingInfo();
            adapter.clearNodes();
            adapter.setShowLoadMore(false);
        }
        // A BehaviorSubject replays its current value, so subscribing hands loadChildren the
        // starting paging info at once.
        pagingSubject = rx.subjects.BehaviorSubject.create(pagingInfo);
        AppLog.debug("subscribing to data");
        // distinctUntilChanged drops a request equal to the previous one, so repeated load-more
        // signals before new data arrives don't ask for the same page twice; results are observed
        // on the main thread because the handlers touch views, and subscribing waits 250 ms.
        subscription = branchNode.loadChildren(pagingSubject.asObservable().distinctUntilChanged())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .delaySubscription(250, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Pair<PagingInfo, List<? extends Node>>>() {
                    @Override
                    public void call(final Pair<PagingInfo, List<? extends Node>> infoListPair) {
                        AppLog.debug("subscribing to data - data got");
                        // The paging info returned with the batch becomes current, so a later
                        // retry continues from it.
                        pagingInfo = infoListPair.first;
                        // An empty or null batch whose paging info reports no previous page leaves
                        // the view as it is.
                        if (infoListPair.second != null && infoListPair.second.size() > 0) {
                            AppLog.debug("subscribing to data - data got - adding some nodes:" + infoListPair.second.size());
                            // When the returned info reports a previous page, the batch replaces
                            // all rows and any saved adapter state is reapplied; otherwise it is
                            // appended.
                            if (pagingInfo.hasPreviousPage()) {
                                adapter.setNodes(new ArrayList<Node>(infoListPair.second));

                                if (savedState != null) {
                                    adapter.restoreState(savedState);
                                }

                            } else {
                                adapter.addNodes(new ArrayList<Node>(infoListPair.second));
                            }
                            // The load-more row is switched on after any non-empty batch;
                            // completion and error switch it off.
                            adapter.setShowLoadMore(true);
                            showContainer(contentContainer);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            if (pagingInfo.hasPreviousPage()) {
                                //If we are loading the first page, we wanna show an empty if it's empty.. otherwise just sit here
                                adapter.setNodes(new ArrayList<Node>());
                                showContainer(emptyContainer);
                            }
                        }

                        savedState = null;

                        AppLog.debug("subscribing to data - data got - updating paging info:" + pagingInfo);
                        lastPagingInfo = pagingInfo;
                        // Once no more pages remain, completing the subject ends the request
                        // stream, and dropping it stops onLoadMoreViewShowing from pushing further
                        // requests.
                        if (lastPagingInfo == null || !lastPagingInfo.hasMorePages()) {
                            // A search node emits again for each new query after its paging ended.
                            if (pagingSubject != null) {
                                pagingSubject.onCompleted();
                            }
                            pagingSubject = null;
                        } else if ((contentContainer.getVisibility() != View.VISIBLE || swipeRefreshLayout.isRefreshing()) && lastPagingInfo != null && lastPagingInfo.hasMorePages()) {
                            onLoadMoreViewShowing(true);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        AppLog.error(throwable, "Exception");
                        // Shows the throwable's localized message in the error container, whose
                        // retry button calls loadData again.
                        errorDetailsText.setText(throwable.getLocalizedMessage());
                        showContainer(errorContainer);

                        savedState = null;
                        adapter.setShowLoadMore(false);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, new rx.functions.Action0() {
                    @Override
                    public void call() {
                        AppLog.debug("onComplete");
                        // On completion the empty container is shown only if the adapter holds no
                        // rows.
                        if (adapter.getItemCount() <= 0) {
                            showContainer(emptyContainer);
                        }
                        savedState = null;
                        adapter.setShowLoadMore(false);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_category_browse, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        contentContainer = (ViewGroup) rootView.findViewById(ViewIds.content_container);
        emptyContainer = (ViewGroup) rootView.findViewById(ViewIds.empty_conatiner);
        loadingContainer = (ViewGroup) rootView.findViewById(ViewIds.loading_container);
        errorContainer = (ViewGroup) rootView.findViewById(ViewIds.error_container);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipe_refresh_layout);
        fab = (FloatingActionButton) rootView.findViewById(ViewIds.fab);

        stateContainers = new ArrayList<ViewGroup>();
        stateContainers.add(contentContainer);
        stateContainers.add(emptyContainer);
        stateContainers.add(loadingContainer);
        stateContainers.add(errorContainer);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabController.onFabClicked(fab, getBranchNode());
            }
        });
        // The FAB starts hidden; showContainer asks the controller again on each state change.
        fabController.hideFab(fab, getBranchNode());

        errorDetailsText = (TextView) rootView.findViewById(ViewIds.error_details_tv);
        errorRetryButton = (TextView) rootView.findViewById(ViewIds.error_retry_btn);
        errorRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Retry keeps the current paging info instead of restarting from the node's.
                loadData();
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getResources().getInteger(IntegerValues.column_count), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter was created in onAttach, which runs before onCreateView.
        recyclerView.setAdapter(adapter);
        savedState = savedInstanceState;

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColorScheme(getActivity(), 5));

        // The adapter lives on the fragment, so rows loaded before the view was recreated show at
        // once instead of the loading container.
        if (adapter.getItemCount() > 0) {
            showContainer(contentContainer);
        } else {
            showContainer(loadingContainer);
        }

        return rootView;
    }

    /**
     * Setting pagingInfo before loadData means loadData skips its own reset branch and loads from
     * the node's initial paging info.
     */
    public void refresh() {
        resetState();
        // The old rows go, so the reloaded first page replaces them instead of joining them.
        adapter.clearNodes();
        pagingInfo = getBranchNode().getPagingInfo();
        loadData();
    }

    /**
     * Resolves every collaborator through FragmentInjector and builds the adapter here, so
     * onCreateView, onResume and the click handlers depend on attach having run. The fragment is
     * passed to the adapter as its NodeBindListener, so node clicks come back through onNodeClick,
     * and the layout provider becomes the adapter's selection listener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        nodeBindListener = FragmentInjector.findListener(NodeBindListener.class, this, true);
        lifecycleListener = FragmentInjector.findListener(LifecycleListener.class, this, true);
        nodeColorProvider = FragmentInjector.findListener(NodeColorProvider.class, this, true);
        fabController = FragmentInjector.findListener(FabController.class, this, true);
        adapterListener = FragmentInjector.findListener(AdapterListener.class, this,true);
        itemActionListener = FragmentInjector.findListener(ItemActionListener.class, this,true);
        layoutProvider = FragmentInjector.findListener(LayoutProvider.class, this,false);
        adapter = new NodeAdapter(activity, NodeBrowseFragment.this, this, nodeColorProvider,adapterListener);
        adapter.setSelectionListener(layoutProvider);
    }

    /**
     * If the argument isn't one of the four containers, all of them end up GONE. hideFab is called
     * on every call, once each for the content and empty entries, whichever container is shown.
     */
    public void showContainer(ViewGroup containerToShow) {
        for (ViewGroup vg : stateContainers) {
            if (vg == containerToShow) {
                vg.setVisibility(View.VISIBLE);
            } else {
                vg.setVisibility(View.GONE);
            }
            if(vg == contentContainer || vg == emptyContainer){
                fabController.hideFab(fab, getBranchNode());
            }
        }
    }

    @Override
    public void onNodeClick(Node n, RecyclerView.ViewHolder holder, int position, NodeAdapter nodeAdapter) {
        // Forwards to the listener resolved in onAttach.
        nodeBindListener.onNodeClick(n,holder,position,nodeAdapter);
    }

    @Override
    public void onLoadMoreViewShowing(boolean isShowing) {
        AppLog.debug("onLoadMoreViewShowing:" + isShowing);
        if (isShowing && pagingSubject != null && lastPagingInfo != null) {
            AppLog.debug("onLoadMoreViewShowing:.hasMoreData():" + lastPagingInfo.hasMorePages());
            if (lastPagingInfo.hasMorePages()) {
                pagingSubject.onNext(lastPagingInfo);
            } else {
                pagingSubject.onCompleted();
                pagingSubject = null;
            }
        }
    }

    /**
     * Returns true only when it left selection mode.
     */
    public boolean clearSelection() {
        if (adapter.isSelectionMode()) {
            adapter.setSelectionMode(false);
            return true;
        }

        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter exists only after onAttach.
        if (adapter != null) {
            adapter.saveState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("onResume()");
        // Each resume reports the fragment to the lifecycle listener and reloads from scratch,
        // since onPause cancelled any load in progress.
        lifecycleListener.onNodeFragmentAttached(this, getBranchNode());
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelDataSubscription();
    }

    private void cancelDataSubscription() {
        // Does nothing when there is no subscription yet or it has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
