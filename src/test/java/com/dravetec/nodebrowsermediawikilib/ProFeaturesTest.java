package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.dravetec.nodebrowsermediawikilib.activity.WikiBrowseActivity;
import com.dravetec.nodebrowsermediawikilib.data.NodeJsonSerializer;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiSearchCategory;
import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.data.PinnedNodeIndex;
import com.dravetec.nodelib.data.Node;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Search and pins, behind the pro check: each test installs the pro
 * edition, then launches the app and uses the toolbar's options menu and the side bars as a user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h800dp")
public class ProFeaturesTest {
    /**
     * The results for "mechanics", in the order the list shows them.
     */
    private static final List<String> MECHANICS = Arrays.asList(
            "Celestial mechanics", "Classical mechanics", "Fluid mechanics", "Mechanics", "Quantum mechanics");

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    /**
     * A query lists the matching categories only; resubmitting stacks nothing; another query
     * while results show lists its own results in the same search node; a tapped one replaces it;
     * back returns to the root without opening settings.
     */
    @Test
    public void searchListsCategoriesAndOpensOneInPlaceOfTheSearch() {
        WikiBrowseActivity activity = launchPro();
        search(activity, "mechanics");
        waitForList(activity, MECHANICS);
        // The search node sits directly on the root.
        assertEquals(Arrays.asList("Wiki Categories", "Search"), titles(activity));
        RecyclerView results = AppDriver.currentList(activity);

        search(activity, "mechanics");
        assertEquals(Arrays.asList("Wiki Categories", "Search"), titles(activity));
        // The same query keeps the very same list and stacks no second search node.
        assertSame("the same query leaves the results as they are", results, AppDriver.currentList(activity));

        search(activity, "nebula");
        waitForList(activity, Arrays.asList("Nebulae", "Planetary nebulae"));
        search(activity, "comet");
        waitForList(activity, Arrays.asList("Comets"));
        // New queries replace the results inside the one search node; the stack stays at two.
        assertEquals(Arrays.asList("Wiki Categories", "Search"), titles(activity));
        search(activity, "mechanics");
        waitForList(activity, MECHANICS);

        AppDriver.clickRow(activity, "Fluid mechanics");
        AppDriver.waitForRows(activity, "Fluid mechanics' pages", "Bernoulli's principle", "Turbulence", "Viscosity");
        // The tapped result takes the search node's place in the stack.
        assertEquals(Arrays.asList("Wiki Categories", "Fluid mechanics"), titles(activity));

        activity.onBackPressed();
        AppDriver.waitForRows(activity, "root categories", "Astronomy", "Physics");
        // Back from the result goes straight to the root and starts no activity.
        assertNull("moving between nodes opens no settings", shadowOf(activity).getNextStartedActivity());
    }

    /** Pin the open category, see it in the side bars and on its card, keep it in storage, restore it from the side bar, unpin it. */
    @Test
    public void pinShowsInSideBarsAndOnTheCardPersistsRestoresAndUnpins() {
        WikiBrowseActivity activity = launchPro();
        AppDriver.clickRow(activity, "Astronomy");
        AppDriver.clickRow(activity, "Planets");
        AppDriver.waitForRows(activity, "Planets' pages", "Earth", "Mars");
        select(activity, ViewIds.pin);
        // Once pinned, only unpin shows; search is hidden below the root.
        assertItems(activity, false, true, false);
        // Both the inline and the drawer side bar must list the pin.
        for (int id : new int[]{ViewIds.inline_side_bar_recycler_view, ViewIds.drawer_side_bar_recycler_view}) {
            // The top node itself is not listed; Astronomy and the root come before the pinned
            // header.
            waitForSideBar(activity, id, Arrays.asList("Astronomy", "Wiki Categories", "Pinned", "Planets"));
        }

        activity.onBackPressed();
        AppDriver.waitForRows(activity, "Astronomy's subcategories", "Planets", "Stars");
        Drawable pinIcon = decor(activity, "Planets");
        assertNotNull("Planets' card has the pin icon", pinIcon);
        // The card shows the pinned icon; an unpinned card has no decor.
        assertEquals(DrawableResources.ic_action_pin_pinned, shadowOf(pinIcon).getCreatedFromResId());
        assertNull(decor(activity, "Stars"));

        Context context = RuntimeEnvironment.getApplication();
        // A fresh index reads what the app stored.
        PinnedNodeIndex stored = new PinnedNodeIndex(context, new NodeJsonSerializer(context));
        assertEquals(1, stored.getPinHashes().size());
        int hash = stored.getPinHashes().iterator().next();
        assertEquals("Planets", stored.getNode(hash).getTitle().toString());
        // The stored stack runs from the root down to Planets itself.
        assertEquals(Arrays.asList("Wiki Categories", "Astronomy", "Planets"), AppDriver.titles(stored.getStack(hash)));

        activity.onBackPressed();
        AppDriver.clickRow(activity, "Physics");
        AppDriver.waitForRows(activity, "Physics' subcategories", "Mechanics");
        int pinColor = stored.getPinnedNodeColor(hash);
        // Physics shows its own colour, not the pin's.
        AppDriver.waitUntil("Physics' bar colour", () -> barColor(activity) == activity.getNodeColor(activity.getNodeStack().get(1)));
        assertNotEquals(pinColor, barColor(activity));
        waitForSideBar(activity, ViewIds.inline_side_bar_recycler_view, Arrays.asList("Wiki Categories", "Pinned", "Planets"));
        RecyclerView inline = (RecyclerView) activity.findViewById(ViewIds.inline_side_bar_recycler_view);
        AppDriver.row(inline, "Planets").performClick();
        // A tapped pin rebuilds its stored stack rather than stacking on top of Physics.
        AppDriver.waitForRows(activity, "Planets' pages again", "Earth", "Mars");
        assertEquals(Arrays.asList("Wiki Categories", "Astronomy", "Planets"), titles(activity));
        // The bar takes the pinned colour once more.
        AppDriver.waitUntil("the pinned colour", () -> barColor(activity) == pinColor);

        // The menu follows the restored node: unpin shows there and removes the pin.
        select(activity, ViewIds.unpin);
        // After the unpin only pin shows.
        assertItems(activity, true, false, false);
        // With no pins left the pinned header goes too.
        waitForSideBar(activity, ViewIds.inline_side_bar_recycler_view, Arrays.asList("Astronomy", "Wiki Categories"));
        assertTrue(new PinnedNodeIndex(context, new NodeJsonSerializer(context)).getPinHashes().isEmpty());
    }

    /**
     * The pin items and the search item follow the top node: the root and a root category (no page
     * id) cannot be pinned, a subcategory (page id) can; search shows
     * at the root and in the search node only, where a query without matches shows the empty view.
     */
    @Test
    public void menuItemsFollowTheTopNode() {
        WikiBrowseActivity activity = launchPro();
        // At the root only search shows; a root category shows nothing; a subcategory shows pin.
        assertItems(activity, false, false, true);
        AppDriver.clickRow(activity, "Astronomy");
        AppDriver.waitForRows(activity, "Astronomy's subcategories", "Planets");
        assertItems(activity, false, false, false);
        AppDriver.clickRow(activity, "Planets");
        AppDriver.waitForRows(activity, "Planets' pages", "Earth");
        assertItems(activity, true, false, false);

        activity.onBackPressed();
        activity.onBackPressed();
        AppDriver.waitForRows(activity, "root categories", "Physics");
        assertItems(activity, false, false, true);
        search(activity, "zzz");
        // A query with no matches shows the empty view, yet the search node stays and its item
        // stays open.
        AppDriver.waitUntil("the empty view", () -> activity.findViewById(ViewIds.empty_conatiner).isShown());
        assertTrue(activity.getCurrentNodeOptional().get() instanceof NodeWikiSearchCategory);
        assertItems(activity, false, false, true);
        assertTrue(menu(activity).findItem(ViewIds.search).isActionViewExpanded());
    }

    /** Pinning needs pro; unpinning does not, so pins made with pro can still be removed after it is gone. */
    @Test
    public void pinningNeedsProButUnpinningDoesNot() {
        WikiBrowseActivity activity = launchPro();
        AppDriver.clickRow(activity, "Astronomy");
        AppDriver.clickRow(activity, "Stars");
        AppDriver.waitForRows(activity, "Stars' pages", "Sun");
        select(activity, ViewIds.pin);
        Node stars = activity.getCurrentNodeOptional().get();
        assertTrue(activity.getDataStore().isPinned(stars));

        Context context = RuntimeEnvironment.getApplication();
        // Removing the pro package and initializing again turns pro off.
        shadowOf(context.getPackageManager()).removePackage(context.getPackageName() + "pro");
        WikiDataProvider.getInstance().initialize(context);
        // Unpinning still works without pro.
        select(activity, ViewIds.unpin);
        assertFalse(activity.getDataStore().isPinned(stars));
        // Pinning without pro leaves the node unpinned.
        select(activity, ViewIds.pin);
        assertFalse(activity.getDataStore().isPinned(stars));
    }

    private static WikiBrowseActivity launchPro() {
        AppDriver.installPro();
        WikiBrowseActivity activity = Robolectric.buildActivity(WikiBrowseActivity.class).setup().get();
        AppDriver.waitForRows(activity, "root categories", "Astronomy", "Physics");
        return activity;
    }

    private static Menu menu(WikiBrowseActivity activity) {
        AppDriver.idle();
        return ((Toolbar) activity.findViewById(ViewIds.tool_bar)).getMenu();
    }

    /** Taps the item as the toolbar does, once the menu shows it. */
    private static void select(WikiBrowseActivity activity, int id) {
        AppDriver.waitUntil("menu item " + id, () -> menu(activity).findItem(id).isVisible());
        // Runs the item's action as a tap on it would.
        menu(activity).performIdentifierAction(id, 0);
        AppDriver.idle();
    }

    /** Opens the search item if it is closed, types the query and submits it. */
    private static void search(WikiBrowseActivity activity, String query) {
        MenuItem item = menu(activity).findItem(ViewIds.search);
        if (!item.isActionViewExpanded()) {
            select(activity, ViewIds.search);
            item = menu(activity).findItem(ViewIds.search);
        }
        ((SearchView) item.getActionView()).setQuery(query, true);
        AppDriver.idle();
    }

    /** Waits until the toolbar's menu, as the app prepares it, shows the pin, unpin and search items so. */
    private static void assertItems(WikiBrowseActivity activity, Boolean... shown) {
        AppDriver.waitForEqual("menu items", Arrays.asList(shown), () -> items(activity));
    }

    private static List<Boolean> items(WikiBrowseActivity activity) {
        Menu menu = menu(activity);
        return Arrays.asList(menu.findItem(ViewIds.pin).isVisible(), menu.findItem(ViewIds.unpin).isVisible(),
                menu.findItem(ViewIds.search).isVisible());
    }

    private static void waitForList(WikiBrowseActivity activity, List<String> rows) {
        AppDriver.waitForExactRows("results", () -> AppDriver.currentList(activity), rows);
    }

    private static void waitForSideBar(WikiBrowseActivity activity, int id, List<String> rows) {
        AppDriver.waitForExactRows("side bar", () -> (RecyclerView) activity.findViewById(id), rows);
    }

    private static Drawable decor(WikiBrowseActivity activity, String title) {
        return ((ImageView) AppDriver.row(AppDriver.currentList(activity), title).findViewById(ViewIds.decor_view)).getDrawable();
    }

    private static int barColor(WikiBrowseActivity activity) {
        return ((ColorDrawable) activity.findViewById(ViewIds.tool_bar).getBackground()).getColor();
    }

    private static List<String> titles(WikiBrowseActivity activity) {
        return AppDriver.titles(activity.getNodeStack());
    }
}
