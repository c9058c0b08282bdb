/*
 * Displays one URL, passed as an argument, in a WebView with JavaScript on and a progress bar that
 * disappears once a page finishes loading. The WebView's own state is saved and restored across
 * recreation. When the fragment's view goes, the WebView is detached and destroyed.
 */
package com.dravetec.nodebrowseruilib.browse2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dravetec.nodebrowseruilib.LayoutRes;
import com.dravetec.nodebrowseruilib.ViewIds;

public class WebViewFragment extends Fragment {
    private static final String ARG_URL = "ARG_URL";

    WebView webView;
    ProgressBar progressBar;
    ViewGroup rootContainer;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment frag = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        frag.setArguments(args);
        return frag;
    }

    public WebViewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_webview, container, false);

        rootContainer = (ViewGroup) rootView.findViewById(ViewIds.root_container);
        webView = (WebView) rootView.findViewById(ViewIds.web_view);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.loading_progress_bar);
        final String url = getArguments().getString(ARG_URL);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden after any page finishes and never shown again, so later navigations show
                // no progress bar.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

        // On recreation the saved WebView state is restored instead of reloading the argument URL;
        // a null or empty URL loads nothing and leaves the progress bar showing.
        if (savedInstanceState != null) {
            webView.clearHistory();
            webView.restoreState(savedInstanceState);
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching from its parent before destroy keeps the destroyed WebView out of the view
        // hierarchy.
        rootContainer.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }
}
