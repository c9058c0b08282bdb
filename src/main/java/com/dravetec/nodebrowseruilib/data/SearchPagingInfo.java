package com.dravetec.nodebrowseruilib.data;

import com.dravetec.nodelib.data.DefaultPagingInfo;

/**
 * Paging info of a search result: each result is the whole list for its query, so it has no
 * further pages and replaces what was shown before (hasPreviousPage, which makes the browse
 * fragment set the list rather than add to it and show the empty view for no results).
 */
public class SearchPagingInfo extends DefaultPagingInfo {

    @Override
    public boolean hasPreviousPage() {
        // True even for the first result, so every new query's list replaces the old one instead
        // of being appended.
        return true;
    }
}
