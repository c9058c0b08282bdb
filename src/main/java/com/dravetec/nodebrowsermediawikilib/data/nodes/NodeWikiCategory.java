/*
 * Represents a Wikipedia category whose children are fetched lazily through WikiDataProvider, by
 * page id when one is set and by title otherwise. loadChildren feeds each paging info into
 * CategoryQuery, which picks the member type and runs the query; QueryResultPage then turns the
 * result's continue parameters into the next paging info. Subcategories (type 1) come first, and
 * all their pages are chained and merged by PageMerger into one emission. Paging then switches to
 * articles (type 2), handed out one page per request. Like articles, categories are parcelled
 * through their JSON form.
 */
package com.dravetec.nodebrowsermediawikilib.data.nodes;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import android.util.Pair;

import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;
import com.dravetec.nodelib.util.ParcelJson;
import com.dravetec.nodelib.data.BranchNode;
import com.dravetec.nodelib.data.Node;
import com.dravetec.nodelib.data.PagingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;
import rx.functions.Func2;

/**
 * A Node to represent a wikipedia category
 */
public class NodeWikiCategory extends BranchNode {
    //Members, and getters/setters
    protected CharSequence pageId;

    public CharSequence getPageId() {
        return pageId;
    }

    // Constructor helpers
    public NodeWikiCategory(CharSequence title) {
        // Without an id, children are later queried by title.
        this(title, null);
    }

    public NodeWikiCategory(CharSequence title, String pageId) {
        super(title);
        this.pageId = pageId;
    }

    // Parcelable stuff
    protected NodeWikiCategory(Parcel in) {
        ParcelJson.readJsonFromParcel(in, this);
    }

    public static final Parcelable.Creator<NodeWikiCategory> CREATOR = new CategoryCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelJson.writeJsonToParcel(dest, this, flags);
    }

    // JSON stuff
    @Override
    public JSONObject toJson(JSONObject json) throws JSONException {
        super.toJson(json);
        json.putOpt("JSON_KEY_PAGEID", pageId);
        return json;
    }

    @Override
    public void fromJson(JSONObject json) {
        super.fromJson(json);
        // A missing id comes back as null, so loading falls back to the title and equals still
        // matches the category it was written from.
        pageId = json.optString("JSON_KEY_PAGEID", null);
    }

    @Override
    public rx.Observable loadChildren(rx.Observable pagingInfoObservable) {
        // Each paging info emitted upstream triggers one query, and flatMap merges their results
        // into the returned stream.
        return pagingInfoObservable.flatMap(new CategoryQuery(this));
    }

    /**
     * A lone "continue" key with an empty value marks the first request of a listing; being
     * non-empty, it also makes hasMorePages report true.
     */
    final HashMap<String, String> createContinueArgs() {
        HashMap<String, String> ret = new HashMap<String, String>();
        ret.put("continue", "");
        return ret;
    }

    /**
     * Starts on subcategories (type 1) with the initial continue marker.
     */
    public PagingInfoWikipedia createPagingInfo() {
        PagingInfoWikipedia paging = new PagingInfoWikipedia(1);
        paging.setContinueArgs(createContinueArgs());
        return paging;
    }

    @Override
    public PagingInfo getPagingInfo() {
        // Returns a fresh paging info on each call, so callers restart from the first subcategory
        // page.
        return createPagingInfo();
    }

    @Override
    public int compareTo(Object o) {
        // Mirrors NodeWikiArticle.compareTo with the sides swapped: categories sort before
        // articles, then by title, then by id, else 0.
        if (o == null) {
            return -1;
        } else if (o instanceof NodeWikiArticle) {
            return -1;
        } else if (o instanceof NodeWikiCategory) {
            NodeWikiCategory nodeWikiCategory = (NodeWikiCategory) o;
            if (!TextUtils.isEmpty(getTitle()) && !TextUtils.isEmpty(nodeWikiCategory.getTitle())) {
                return getTitle().toString().compareTo(nodeWikiCategory.getTitle().toString());
            } else if (!TextUtils.isEmpty(getPageId()) && !TextUtils.isEmpty(nodeWikiCategory.getPageId())) {
                return getPageId().toString().compareTo(nodeWikiCategory.getPageId().toString());
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof NodeWikiCategory) {
            // Same id rules as NodeWikiArticle.equals: ids when both are set, base equality when
            // both are null, false otherwise.
            if (pageId != null && ((NodeWikiCategory) o).getPageId() != null) {
                return pageId.equals(((NodeWikiCategory) o).getPageId());
            } else if (pageId == null && ((NodeWikiCategory) o).getPageId() == null) {
                return super.equals(o);
            }
        }
        return false;
    }

    /**
     * Turns one paging info into a query observable for the category it holds.
     */
    static class CategoryQuery implements
            Func1<PagingInfoWikipedia, rx.Observable<Pair<PagingInfoWikipedia, List<? extends Node>>>> {
        CategoryQuery(NodeWikiCategory owner) {
            this.owner = owner;
        }

        @Override
        public rx.Observable<Pair<PagingInfoWikipedia, List<? extends Node>>> call(PagingInfoWikipedia pagingInfo) {

            // A null paging info fails this check and yields an empty stream rather than a query.
            if (!(pagingInfo instanceof PagingInfoWikipedia)) {
                return rx.Observable.empty();
            }

            String cmType = null;
            // Type 1 lists subcategories and type 2 pages; any other type passes a null member
            // type to the provider.
            if (pagingInfo.getType() == 1) {
                cmType = "subcat";
            } else if (pagingInfo.getType() == 2) {
                cmType = "page";
            }

            rx.Observable queryResultObservable = null;

            // An empty id counts as missing, so the title query is used.
            if (!TextUtils.isEmpty(owner.pageId)) {
                queryResultObservable = WikiDataProvider.getInstance().queryById(owner.pageId.toString(), cmType, new HashMap<String, String>(), pagingInfo.getContinueArgs());
            } else {
                queryResultObservable = WikiDataProvider.getInstance().queryCategory(owner.getTitle().toString(), cmType, new HashMap<String, String>(), pagingInfo.getContinueArgs());
            }

            // The follow-up step gets the paging info that produced this request so it knows which
            // type it was on.
            return queryResultObservable.flatMap(new QueryResultPage(this, pagingInfo));
        }

        final NodeWikiCategory owner;
    }

    /**
     * Decides the paging info that follows a result page and, for subcategories, whether to fetch
     * the next page right away.
     */
    static class QueryResultPage implements
            Func1<WikiQueryResult, rx.Observable<Pair<PagingInfoWikipedia, List<? extends Node>>>> {
        QueryResultPage(CategoryQuery owner, PagingInfoWikipedia pagingInfo) {
            this.owner = owner;
            this.paging = pagingInfo;
        }

        @Override
        public rx.Observable<Pair<PagingInfoWikipedia, List<? extends Node>>> call(final WikiQueryResult wikiQueryResult) {
            Map<String, String> contMap = wikiQueryResult.getContinueParams();
            PagingInfoWikipedia newPagingInfo;
            // Continue parameters mean the server has more of the same type, so the new paging
            // info keeps the type and carries them.
            if (contMap.size() > 0) {

                newPagingInfo = new PagingInfoWikipedia(paging.getType());
                newPagingInfo.setContinueArgs(contMap);
                // The current page is zipped with a recursive load of the next one, so every
                // subcategory page is fetched before anything is emitted, and the merged pair ends
                // with the paging info of the last page.
                if (paging.getType() == 1) {
                    // Still fetching subcategories: append the next page to this one
                    return rx.Observable.zip(rx.Observable.just(new Pair<PagingInfoWikipedia, List<? extends Node>>(newPagingInfo, wikiQueryResult.getNodes())), owner.owner.loadChildren(rx.Observable.just(newPagingInfo)), new PageMerger(this));
                }
            } else if (paging.getType() == 1) {
                // Out of subcategories, continue with the pages
                newPagingInfo = new PagingInfoWikipedia(2);
                // A fresh continue marker starts the article listing at its first page and keeps
                // hasMorePages true.
                newPagingInfo.setContinueArgs(owner.owner.createContinueArgs());
            } else {
                // Reached when articles have no more continue parameters, or for an unknown type;
                // the empty map makes hasMorePages false and ends paging.
                newPagingInfo = new PagingInfoWikipedia(2);
            }

            // For articles with continuation this hands back one page with a paging info that asks
            // for the next.
            return rx.Observable.just(new Pair<PagingInfoWikipedia, List<? extends Node>>(newPagingInfo, wikiQueryResult.getNodes()));
        }

        final PagingInfoWikipedia paging;
        final CategoryQuery owner;
    }

    /**
     * Concatenates the nodes of two result pages, keeping the paging info of the second one.
     */
    static class PageMerger implements
            Func2<Pair<PagingInfoWikipedia, List<? extends Node>>, Pair<PagingInfoWikipedia, List<? extends Node>>, Pair<PagingInfoWikipedia, List<? extends Node>>> {
        PageMerger(QueryResultPage owner) {
            this.owner = owner;
        }

        /**
         * Either list may be null and is then skipped; e.g. 3 nodes and 2 nodes give 5, first list
         * first.
         */
        @Override
        public Pair<PagingInfoWikipedia, List<? extends Node>> call(Pair<PagingInfoWikipedia, List<? extends Node>> pair1, Pair<PagingInfoWikipedia, List<? extends Node>> pair2) {
            List<Node> nodes = new ArrayList<Node>();
            if (pair1.second != null) {
                nodes.addAll(pair1.second);
            }

            if (pair2.second != null) {
                nodes.addAll(pair2.second);
            }
            return new Pair<PagingInfoWikipedia, List<? extends Node>>(pair2.first, nodes);
        }

        final QueryResultPage owner;
    }

    /**
     * Parcel creator that builds categories through the protected Parcel constructor.
     */
    static final class CategoryCreator implements
            Parcelable.Creator<NodeWikiCategory> {
        @Override
        public NodeWikiCategory createFromParcel(Parcel in) {
            return readCategory(in);
        }

        @Override
        public NodeWikiCategory[] newArray(int size) {
            return createCategoryArray(size);
        }

        public NodeWikiCategory readCategory(Parcel in) {
            return new NodeWikiCategory(in);
        }

        public NodeWikiCategory[] createCategoryArray(int size) {
            return new NodeWikiCategory[size];
        }
    }
}
