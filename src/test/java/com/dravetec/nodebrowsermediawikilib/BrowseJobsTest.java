/*
 * Drives the wiki browse activity under Robolectric against the server that AppDriver starts once
 * for the class, acting as a user would by clicking rows, pressing back, scrolling, pulling to
 * refresh and using the drawer. Each test calls launch(), which stores the ActivityController in a
 * field and waits for the root list, so lifecycle steps (pause, resume, destroy, recreate) act on
 * the same activity the test inspects. The assertions cover the lists, toolbar, empty and error
 * views, the web view, the node stack and the two side bars.
 */
package com.dravetec.nodebrowsermediawikilib;

import static com.dravetec.nodebrowsermediawikilib.AppDriver.clickRow;
import static com.dravetec.nodebrowsermediawikilib.AppDriver.currentList;
import static com.dravetec.nodebrowsermediawikilib.AppDriver.waitForExactRows;
import static com.dravetec.nodebrowsermediawikilib.AppDriver.waitForRows;
import static com.dravetec.nodebrowsermediawikilib.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.dravetec.nodebrowsermediawikilib.activity.WikiBrowseActivity;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiArticle;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiCategory;
import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.browse2.WebViewFragment;
import com.dravetec.nodelib.data.LeafNode;
import com.dravetec.nodelib.data.Node;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Launch, open a category, open an article, back and side bars, state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h800dp")
public class BrowseJobsTest {
    /**
     * The exact root list, in order, that launch waits for; several tests wait for it again after
     * pressing back.
     */
    private static final String[] ROOTS = {"Astronomy", "Biology", "Chemistry", "Geology", "Mathematics", "Physics"};

    /**
     * Runs once per class, so every test shares one server; only the empty-and-failing test stops
     * it, and it starts it again in a finally block.
     */
    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    /**
     * Set by each launch; the lifecycle tests need it to pause, resume, destroy or recreate the
     * activity they launched.
     */
    private ActivityController<WikiBrowseActivity> controller;

    private WikiBrowseActivity launch() {
        // setup() runs create, start and resume, and waiting for the exact root rows means every
        // test begins on a fully loaded root screen.
        controller = Robolectric.buildActivity(WikiBrowseActivity.class).setup();
        WikiBrowseActivity activity = controller.get();
        waitForExactRows("root categories", () -> currentList(activity), Arrays.asList(ROOTS));
        return activity;
    }

    private static void open(WikiBrowseActivity activity, String title, String... expected) {
        clickRow(activity, title);
        // The toolbar title is compared with contentEquals, so any CharSequence with the same text
        // counts; rows are checked only when the caller names some.
        waitUntil(title + " open", () -> title.contentEquals(AppDriver.toolbarTitle(activity)));
        if (expected.length > 0) {
            waitForRows(activity, title + "'s rows", expected);
        }
    }

    private static List<String> stackTitles(WikiBrowseActivity activity) {
        // Titles of the activity's stack with the root first, as the assertions below list them.
        return AppDriver.titles(activity.getNodeStack());
    }

    private static View shown(WikiBrowseActivity activity, int id) {
        // The lookup runs under fragment_container only, so ids such as swipe_refresh_layout
        // resolve to the views of the fragment on screen.
        return activity.findViewById(ViewIds.fragment_container).findViewById(id);
    }

    @Test
    public void launchListsRootCategoriesUnderTheAppName() {
        WikiBrowseActivity activity = launch();
        // Exactly one text must show in the toolbar: the app's root title and nothing else.
        assertEquals("one title in the toolbar", Arrays.asList("Wiki Categories"),
                AppDriver.shownTexts(activity.findViewById(ViewIds.tool_bar)));
    }

    @Test
    public void categoryListsSubcategoriesThenPagesAndPagesOnWhenScrolled() {
        WikiBrowseActivity activity = launch();
        open(activity, "Astronomy");
        // Subcategories come first and pages after them; Broken through Stars are categories and
        // Big Bang, Cosmology and Telescope are pages.
        waitForExactRows("Astronomy's rows", () -> currentList(activity), Arrays.asList("Broken",
                "Celestial mechanics", "Galaxies", "Planets", "Stars", "Big Bang", "Cosmology", "Telescope"));
        // The toolbar is checked with a wait because the card animation changes it briefly.
        AppDriver.waitForEqual("the toolbar back after the card animation", Arrays.asList("Astronomy"),
                () -> AppDriver.shownTexts(activity.findViewById(ViewIds.tool_bar)));

        // Physics has 26 pages: 20 come first; the rest only when the load-more row comes on screen.
        activity.onBackPressed();
        waitForRows(activity, "root again", ROOTS);
        open(activity, "Physics", "Mechanics", "Acceleration");
        RecyclerView list = currentList(activity);
        // 4 subcategory rows, then the first 20 pages, then 1 load-more row; after the second page
        // the count is 4 + 26, with the load-more row gone.
        assertEquals(4 + 20 + 1, list.getAdapter().getItemCount());
        // A scroll far past the end brings the load-more row on screen, which is what requests the
        // next page.
        list.scrollBy(0, 100000);
        waitUntil("second page of Physics", () -> list.getAdapter().getItemCount() == 4 + 26);

        // a refresh at the top loads the list anew from its first page
        list.scrollBy(0, -100000);
        // The list is scrolled back to the top first so the pull reaches the refresh layout
        // instead of scrolling the list.
        pullDown(shown(activity, ViewIds.swipe_refresh_layout));
        waitUntil("first page only after refresh", () -> list.getAdapter().getItemCount() == 4 + 20 + 1);
    }

    @Test
    public void emptyAndFailingCategoriesShowTheirViewsAndRetryAndRefreshLoadAgain() {
        WikiBrowseActivity activity = launch();
        open(activity, "Geology");
        // Geology has no rows, so the empty view shows instead of a list.
        waitUntil("empty view", () -> shown(activity, ViewIds.empty_conatiner).getVisibility() == View.VISIBLE);

        activity.onBackPressed();
        waitForRows(activity, "root again", ROOTS);
        // With the server stopped, loading Chemistry fails; the finally block restarts it even if
        // the wait throws, so later tests still have a server.
        AppDriver.stopServer();
        try {
            open(activity, "Chemistry");
            waitUntil("error view", () -> shown(activity, ViewIds.error_container).getVisibility() == View.VISIBLE);
        } finally {
            AppDriver.startServer();
        }
        // The retry button runs after the server is back, so the same category now loads and the
        // error view goes away.
        shown(activity, ViewIds.error_retry_btn).performClick();
        waitForRows(activity, "Chemistry after retry", "Biochemistry", "Organic chemistry");
        assertEquals(View.GONE, shown(activity, ViewIds.error_container).getVisibility());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) shown(activity, ViewIds.swipe_refresh_layout);
        pullDown(swipe);
        // isRefreshing is checked right after the gesture, before the reload has finished.
        assertTrue(swipe.isRefreshing());
        waitUntil("refresh done", () -> !swipe.isRefreshing());
        waitForRows(activity, "Chemistry after refresh", "Biochemistry", "Organic chemistry");
    }

    private static void pullDown(View view) {
        // Builds a synthetic drag: down at y=10, twelve moves from y=60 to y=610 in steps of 50,
        // then up at y=610, which is a 600 px pull down the middle of the view with event times
        // going up from t.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 610, 0));
    }

    @Test
    public void tappingAnArticleOpensItsPageInTheWebView() {
        WikiBrowseActivity activity = launch();
        open(activity, "Astronomy", "Telescope");
        NodeWikiArticle telescope = null;
        // The click pushes the article onto the stack; the loop keeps the last NodeWikiArticle it
        // finds there.
        clickRow(activity, "Telescope");
        for (Node n : activity.getNodeStack()) {
            if (n instanceof NodeWikiArticle) {
                telescope = (NodeWikiArticle) n;
            }
        }
        // An effectively final copy for the lambda, because telescope is reassigned in the loop.
        NodeWikiArticle article = telescope;
        // The web view fragment is tagged with the article's page id as text.
        waitUntil("web view", () -> activity.getSupportFragmentManager().findFragmentByTag(article.getPageId().toString()) instanceof WebViewFragment);
        WebView web = (WebView) shown(activity, ViewIds.web_view);
        // The shadow WebView records the last loaded URL, which must be the article's URL ending
        // in curid=pageId.
        assertEquals(article.getUrl(), shadowOf(web).getLastLoadedUrl());
        assertTrue(article.getUrl().endsWith("curid=" + article.getPageId()));
    }

    @Test
    public void aLeafOpensItsViewerOnceAndNotAgainOnResume() {
        WikiBrowseActivity activity = launch();
        // An anonymous LeafNode with a geo: URI; pushing it must start a viewer activity whose
        // data is that URI.
        activity.pushNode(new LeafNode("Map") {
            public Uri getUri() {
                return Uri.parse("geo:0,0");
            }

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel dest, int flags) {
            }

            public int compareTo(Object o) {
                return 0;
            }
        });
        AppDriver.idle();
        assertEquals(Uri.parse("geo:0,0"), shadowOf(activity).getNextStartedActivity().getData());
        // getNextStartedActivity consumes the intent, so null after pause and resume means no
        // second viewer was started.
        controller.pause().resume();
        AppDriver.idle();
        assertNull("back from the viewer, it does not open again", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDestroyedActivityNoLongerFollowsThePins() {
        WikiBrowseActivity activity = launch();
        RecyclerView inline = (RecyclerView) activity.findViewById(ViewIds.inline_side_bar_recycler_view);
        RecyclerView drawer = (RecyclerView) activity.findViewById(ViewIds.drawer_side_bar_recycler_view);
        // Row counts are taken before destroy so they can be compared after a pin that happens
        // while the activity is gone.
        int inlineRows = inline.getAdapter().getItemCount();
        int drawerRows = drawer.getAdapter().getItemCount();
        controller.pause().stop().destroy();
        // Pinning after destroy must leave both side bars unchanged, so the destroyed activity's
        // lists no longer take pin updates.
        activity.getDataStore().pin(new NodeWikiCategory("Planets", "110"), activity.getNodeStack());
        AppDriver.idle();
        assertEquals(inlineRows, inline.getAdapter().getItemCount());
        assertEquals(drawerRows, drawer.getAdapter().getItemCount());
    }

    @Test
    public void backPopsOneLevelAndSideBarsJumpBack() {
        WikiBrowseActivity activity = launch();
        open(activity, "Astronomy", "Stars");
        open(activity, "Stars", "Sirius");
        // Sirius is a row inside Stars, so the stack ends at Stars.
        assertEquals(Arrays.asList("Wiki Categories", "Astronomy", "Stars"), stackTitles(activity));
        RecyclerView inline = (RecyclerView) activity.findViewById(ViewIds.inline_side_bar_recycler_view);
        RecyclerView drawer = (RecyclerView) activity.findViewById(ViewIds.drawer_side_bar_recycler_view);
        // Both side bars list the stack newest first without Stars, the level on screen.
        waitForExactRows("inline side bar", () -> inline, Arrays.asList("Astronomy", "Wiki Categories"));
        waitForExactRows("drawer side bar", () -> drawer, Arrays.asList("Astronomy", "Wiki Categories"));

        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(ViewIds.drawer_layout);
        View drawerContainer = activity.findViewById(ViewIds.drawer_container);
        drawerLayout.openDrawer(drawerContainer);
        // On a screen one row high, both side bars scrolled to their last row are back at the first
        // once the drawer closes, and the action bar shows again.
        for (RecyclerView list : new RecyclerView[]{inline, drawer}) {
            // Each list is made as tall as its child 1, so it is one row high and can scroll; the
            // layout pass must finish before scrolling.
            list.getLayoutParams().height = list.getChildAt(1).getHeight();
            list.requestLayout();
            AppDriver.idle();
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            // Waits until the list is at its last row: it can no longer scroll down but can scroll
            // up.
            waitUntil("side bar scrolled down", () -> !list.canScrollVertically(1) && list.canScrollVertically(-1));
        }
        drawerLayout.closeDrawer(drawerContainer);
        // Closing the drawer must bring both lists back to their top and show the action bar
        // again.
        waitUntil("side bars back at the top", () -> !inline.canScrollVertically(-1) && !drawer.canScrollVertically(-1));
        assertTrue(activity.getActionBar().isShowing());
        drawerLayout.openDrawer(drawerContainer);
        // A tap on Astronomy in the drawer closes the drawer and pops the stack back to Astronomy.
        AppDriver.row(drawer, "Astronomy").performClick();
        AppDriver.idle();
        assertFalse(drawerLayout.isDrawerOpen(drawerContainer));
        waitForRows(activity, "Astronomy again", "Stars", "Telescope");
        assertEquals(Arrays.asList("Wiki Categories", "Astronomy"), stackTitles(activity));

        activity.onBackPressed();
        waitForRows(activity, "root again", ROOTS);
        assertEquals(Arrays.asList("Wiki Categories"), stackTitles(activity));
        // Back at the root with one entry left does not finish; the next back does.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatingTheActivityKeepsTheStack() {
        WikiBrowseActivity activity = launch();
        open(activity, "Astronomy", "Stars");
        open(activity, "Stars", "Sirius");
        // recreate destroys this activity and builds a new one; the stack and toolbar title must
        // come back from the saved state.
        controller.recreate();
        WikiBrowseActivity again = controller.get();
        waitForRows(again, "Stars after recreate", "Sirius", "Sun");
        assertEquals(Arrays.asList("Wiki Categories", "Astronomy", "Stars"), stackTitles(again));
        assertEquals("Stars", AppDriver.toolbarTitle(again).toString());
    }
}
