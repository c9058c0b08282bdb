package com.dravetec.nodebrowseruilib.browse2;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.m;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.bi;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.log.AppLog;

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

import rx.j;

public class NodeBrowseFragment<N extends BranchNode> extends m implements BrowseCallbacks, NodeBindListener {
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

    List<ViewGroup> stateContainers;

    NodeAdapter adapter;

    rx.g.a_2<PagingInfo> pagingSubject;

    PagingInfo lastPagingInfo;

    PagingInfo pagingInfo;

    Bundle savedState;

    private j subscription;

    private NodeBindListener nodeBindListener;
    private LifecycleListener lifecycleListener;
    private NodeColorProvider itemClickHandler;
    private FabController fabController;
    private AdapterListener adapterListener;
    private ItemActionListener itemActionListener;
    private LayoutProvider layoutProvider;


    public static <N extends BranchNode, P extends PagingInfo> NodeBrowseFragment<N> newInstance(N nn) {
        NodeBrowseFragment nodeBrowseFragment = new NodeBrowseFragment<N>();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BRANCH_NODE, nn);
        nodeBrowseFragment.g(args);
        return nodeBrowseFragment;
    }

    public NodeBrowseFragment() {
        // Required empty public constructor
    }

    public final N getBranchNode2() {
        N branchNode = null;
        try {
            AppLog.debug("getBranchNode()");
            branchNode = i().getParcelable(ARG_BRANCH_NODE);
            AppLog.debug("getBranchNode():" + branchNode);
        } catch (Exception e) {
            AppLog.error(e, "Exception in getBranchNode");
        }
        return branchNode;
    }

    private void resetState() {
        cancelDataSubscription();
        pagingInfo = null;
        lastPagingInfo = null;
    }

    final void loadData() {
        cancelDataSubscription();
        N branchNode = getBranchNode2();
        AppLog.debug("branchNode:" + branchNode);
        if (pagingInfo == null) {
            pagingInfo = branchNode.getFirstPagingInfo();
            adapter.clearNodes();
            adapter.setShowLoadMore(false);
        }
        pagingSubject = rx.g.a_2.b(pagingInfo);
        AppLog.debug("subscribing to data");
        subscription = branchNode.loadChildren(pagingSubject.c().d())
                .a(rx.a.b.a_2.a())
                .c(250, TimeUnit.MILLISECONDS)
                .a(new rx.c.b_2<Pair<PagingInfo, List<? extends Node>>>() {
                    @Override
                    public void call(final Pair<PagingInfo, List<? extends Node>> infoListPair) {
                        AppLog.debug("subscribing to data - data got");
                        pagingInfo = infoListPair.first;
                        if (infoListPair.second != null && infoListPair.second.size() > 0) {
                            AppLog.debug("subscribing to data - data got - adding some nodes:" + infoListPair.second.size());
                            if (pagingInfo.hasPreviousPage()) {
                                adapter.setNodes(new ArrayList<Node>(infoListPair.second));

                                if (savedState != null) {
                                    adapter.restoreState(savedState);
                                }

                            } else {
                                adapter.addNodes(new ArrayList<Node>(infoListPair.second));
                            }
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
                        if (lastPagingInfo == null || !lastPagingInfo.hasMorePages()) {
                            pagingSubject.d_();
                            pagingSubject = null;
                        } else if ((contentContainer.getVisibility() != View.VISIBLE || swipeRefreshLayout.a()) && lastPagingInfo != null && lastPagingInfo.hasMorePages()) {
                            onLoadMoreViewShowing(true);
                        }
                    }
                }, new rx.c.b_2<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        AppLog.error(throwable, "Exception");
                        errorDetailsText.setText(throwable.getLocalizedMessage());
                        showContainer(errorContainer);

                        savedState = null;
                        adapter.setShowLoadMore(false);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, new rx.c.a_2() {
                    @Override
                    public void a() {
                        AppLog.debug("onComplete");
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
    public View a(LayoutInflater inflater, ViewGroup container,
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
                fabController.onFabClicked(fab, getBranchNode2());
            }
        });
        fabController.updateFab(fab, getBranchNode2());

        errorDetailsText = (TextView) rootView.findViewById(ViewIds.error_details_tv);
        errorRetryButton = (TextView) rootView.findViewById(ViewIds.error_retry_btn);
        errorRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                loadData();
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(k().getInteger(IntegerValues.column_count), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        savedState = savedInstanceState;

        swipeRefreshLayout.setOnRefreshListener(new bi() {
            @Override
            public void a() {
                refresh();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColorScheme(j(), 5));

        if (adapter.getItemCount() > 0) {
            showContainer(contentContainer);
        } else {
            showContainer(loadingContainer);
        }

        return rootView;
    }

    public void refresh() {
        resetState();
        pagingInfo = getBranchNode2().getFirstPagingInfo();
        loadData();
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        nodeBindListener = FragmentInjector.findListener(NodeBindListener.class, this, true);
        lifecycleListener = FragmentInjector.findListener(LifecycleListener.class, this, true);
        itemClickHandler = FragmentInjector.findListener(NodeColorProvider.class, this, true);
        fabController = FragmentInjector.findListener(FabController.class, this, true);
        adapterListener = FragmentInjector.findListener(AdapterListener.class, this,true);
        itemActionListener = FragmentInjector.findListener(ItemActionListener.class, this,true);
        layoutProvider = FragmentInjector.findListener(LayoutProvider.class, this,false);
        adapter = new NodeAdapter(activity, NodeBrowseFragment.this, this, itemClickHandler,adapterListener);
        adapter.setSelectionListener(layoutProvider);
    }

    public void showContainer(ViewGroup containerToShow) {
        for (ViewGroup vg : stateContainers) {
            if (vg == containerToShow) {
                vg.setVisibility(View.VISIBLE);
            } else {
                vg.setVisibility(View.GONE);
            }
            if(vg == contentContainer || vg == emptyContainer){
                fabController.updateFab(fab, getBranchNode2());
            }
        }
    }

    @Override
    public void onBindNode(Node n, RecyclerView.ViewHolder holder, int position, NodeAdapter nodeAdapter) {
        nodeBindListener.onBindNode(n,holder,position,nodeAdapter);
    }

    @Override
    public void onLoadMoreViewShowing(boolean isShowing) {
        AppLog.debug("onLoadMoreViewShowing:" + isShowing);
        if (isShowing && pagingSubject != null && lastPagingInfo != null) {
            AppLog.debug("onLoadMoreViewShowing:.hasMoreData():" + lastPagingInfo.hasMorePages());
            if (lastPagingInfo.hasMorePages()) {
                pagingSubject.a_(lastPagingInfo);
            } else {
                pagingSubject.d_();
                pagingSubject = null;
            }
        }
    }

    public boolean clearSelection() {
        if (adapter.isSelectionMode()) {
            adapter.setSelectionMode(false);
            return true;
        }

        return false;
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
        if (adapter != null) {
            adapter.saveState(outState);
        }
    }

    @Override
    public void s() {
        super.s();
        AppLog.debug("onResume()");
        lifecycleListener.onBrowseResumed(this, getBranchNode2());
        refresh();
    }

    @Override
    public void t() {
        super.t();
        cancelDataSubscription();
    }

    private void cancelDataSubscription() {
        if (subscription != null && !subscription.c()) {
            subscription.b();
        }
    }
}
