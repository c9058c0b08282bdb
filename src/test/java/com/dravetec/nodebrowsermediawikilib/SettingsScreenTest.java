/*
 * Checks the settings screen reached from the browser and what each of its rows starts. Rows are
 * read back into the compact strings that ROWS lists, and clicking a row is summed up as one
 * string: the started intent's action, data and subject, else the first line of a showing dialog,
 * else the latest toast. The first test reaches settings by collapsing search and by the drawer's
 * settings icon, then compares rows and click outcomes; the second installs pro and expects the Go
 * Pro row and the separator after it to be gone; the third makes intent resolution strict so store
 * rows fall back to a toast, then to a web listing once an http browser is registered. rows and
 * clickAll see only the RecyclerView's attached children, so a row not laid out on the 2400dp-high
 * screen would be missing from both.
 */
package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.dravetec.nodebrowsermediawikilib.activity.WikiBrowseActivity;
import com.dravetec.nodebrowsermediawikilib.activity.WikiSettingsActivity;
import com.dravetec.nodebrowseruilib.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Closing search opens the settings screen; its rows, in order, and what each one starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2400dp")
public class SettingsScreenTest {
    /**
     * The pro edition's store id is this package name with "pro" appended directly, with no
     * separator.
     */
    private static final String PKG = "com.dravetec.nodebrowsermediawikilib";
    /**
     * The Go Pro row exactly as rows renders it; the pro test finds its position in ROWS by this
     * string.
     */
    private static final String GO_PRO = "Go Pro: Unlock pinning and search";

    /** Headers are "#title", rows "title: subtitle", visible separators "-", hidden ones "_". */
    private static final List<String> ROWS = Arrays.asList(
            "#This app", GO_PRO, "-",
            "Rate us: Enjoying Wiki Categories? Leave a rating.", "-",
            "Contact the developer: Send feedback about Wiki Categories by email", "_",
            "#Other apps", "Game app: A game from the same developer", "-",
            "File browser app: Browse your files by category", "-",
            "Companion app: Another app from the same developer", "_",
            "#Legal", "Legal: Terms of use of the wiki content", "_",
            "#Acknowledgements", "RxJava: Apache License 2.0", "-", "Timber: Apache License 2.0", "-",
            "javatuples: Apache License 2.0", "-", "Retrofit: Apache License 2.0", "-", "OkHttp: Apache License 2.0");

    /**
     * These rows end in a store listing, so they are the ones checked for the store fallbacks.
     */
    private static final String[] STORE_ROWS = {"Go Pro", "Rate us", "Game app", "File browser app", "Companion app"};

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @Test
    public void closingSearchOpensSettingsWhoseRowsStartTheirIntentsAndDialogs() {
        // No installPro here, so the browser and later the settings screen run without pro and
        // show the Go Pro row.
        WikiBrowseActivity browse = Robolectric.buildActivity(WikiBrowseActivity.class).setup().get();
        AppDriver.waitForRows(browse, "root categories", "Astronomy");
        Toolbar toolbar = (Toolbar) browse.findViewById(ViewIds.tool_bar);
        // Expanding search must start nothing; only the collapse two steps later starts settings.
        toolbar.getMenu().findItem(ViewIds.search).expandActionView();
        AppDriver.idle();
        assertNull(shadowOf(browse).getNextStartedActivity());
        toolbar.collapseActionView();
        AppDriver.idle();
        // This intent is kept and used below to build the settings activity.
        Intent intent = shadowOf(browse).getNextStartedActivity();
        assertEquals(WikiSettingsActivity.class.getName(), intent.getComponent().getClassName());

        // So does the settings icon of the drawer, opened from a category by the toolbar's home button.
        AppDriver.clickRow(browse, "Astronomy");
        AppDriver.waitForRows(browse, "Astronomy's subcategories", "Stars");
        // Robolectric delivers the home item as the toolbar's navigation button would, which opens
        // the drawer from inside a category.
        shadowOf(browse).clickMenuItem(android.R.id.home);
        AppDriver.idle();
        DrawerLayout drawer = (DrawerLayout) browse.findViewById(ViewIds.drawer_layout);
        assertTrue(drawer.isDrawerOpen(browse.findViewById(ViewIds.drawer_container)));
        browse.findViewById(ViewIds.drawer_title_settings_iv).performClick();
        // getNextStartedActivity hands out started intents one at a time, and the earlier one was
        // already taken, so this one comes from the settings icon.
        assertEquals(WikiSettingsActivity.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());

        WikiSettingsActivity settings = Robolectric.buildActivity(WikiSettingsActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Wiki Categories version 1.0"),
                AppDriver.shownTexts(settings.findViewById(ViewIds.collapsing_toolbar)));
        assertEquals(ROWS, rows(settings));
        // Without checkActivities(true) Robolectric records each started intent whether or not an
        // activity could handle it, so every store row shows its first-choice market URI.
        assertEquals(Arrays.asList(
                "Go Pro -> VIEW market://details?id=" + PKG + "pro",
                "Rate us -> VIEW market://details?id=" + PKG,
                "Contact the developer -> SENDTO mailto:feedback@example.com Feedback",
                "Game app -> VIEW market://details?id=com.example.baconmasher2",
                "File browser app -> VIEW market://details?id=com.example.filecat",
                "Companion app -> VIEW market://details?id=com.example.redchain",
                "Legal -> VIEW https://foundation.wikimedia.org/wiki/Policy:Terms_of_Use",
                "RxJava -> dialog RxJava: RxJava, Copyright Netflix, Inc.",
                "Timber -> dialog Timber: Timber, Copyright Jake Wharton.",
                "javatuples -> VIEW http://www.javatuples.org/license.html",
                "Retrofit -> dialog Retrofit: Retrofit, Copyright Square, Inc.",
                "OkHttp -> dialog OkHttp: OkHttp, Copyright Square, Inc."),
                clickAll(settings, "Go Pro", "Rate us", "Contact the developer", "Game app", "File browser app",
                        "Companion app", "Legal", "RxJava", "Timber", "javatuples", "Retrofit", "OkHttp"));
    }

    @Test
    public void withProTheGoProRowAndItsSeparatorAreLeftOut() {
        // Pro is installed before the settings screen is built, so it decides which rows to show
        // with pro known.
        AppDriver.installPro();
        WikiSettingsActivity settings = Robolectric.buildActivity(WikiSettingsActivity.class).setup().get();
        List<String> expected = new ArrayList<>(ROWS);
        // Clearing subList(i, i + 2) drops the Go Pro row and the "-" after it; with GO_PRO at
        // index 1, indexes 1 and 2 go, leaving "#This app" followed by the Rate us row.
        expected.subList(expected.indexOf(GO_PRO), expected.indexOf(GO_PRO) + 2).clear();
        assertEquals(expected, rows(settings));
    }

    /** Without a store app the store rows open the store's web page; without a browser either, a toast; so does the contact row without a mail app. */
    @Test
    public void storeRowsFallBackToTheWebListingThenToAToast() {
        WikiSettingsActivity settings = Robolectric.buildActivity(WikiSettingsActivity.class).setup().get();
        // With strict checking, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so no market or mailto intent can start and the rows must fall
        // back.
        shadowOf(settings.getApplication()).checkActivities(true);
        List<String> toasts = new ArrayList<>();
        for (String row : STORE_ROWS) {
            toasts.add(row + " -> toast Could not launch the Play Store");
        }
        assertEquals(toasts, clickAll(settings, STORE_ROWS));
        assertEquals(Arrays.asList("Contact the developer -> toast Could not launch an email app"),
                clickAll(settings, "Contact the developer"));

        PackageManager pm = settings.getPackageManager();
        // Registers a browser activity with a VIEW, DEFAULT and http filter, so the http store
        // page resolves while market URIs still do not.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(pm).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(pm).addIntentFilterForActivity(browser, web);
        // Each store row is expected to open this http listing, with its package id appended.
        String store = "VIEW http://play.google.com/store/apps/details?id=";
        assertEquals(Arrays.asList(
                "Go Pro -> " + store + PKG + "pro",
                "Rate us -> " + store + PKG,
                "Game app -> " + store + "com.example.baconmasher2",
                "File browser app -> " + store + "com.example.filecat",
                "Companion app -> " + store + "com.example.redchain"), clickAll(settings, STORE_ROWS));
    }

    private static List<String> rows(WikiSettingsActivity settings) {
        // Each attached row is classified by its views: one with a spacer is a separator, "-" when
        // visible and "_" otherwise; one without text2 is a header; the rest are title and
        // subtitle rows.
        RecyclerView list = (RecyclerView) settings.findViewById(ViewIds.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View spacer = row.findViewById(ViewIds.spacer);
            if (spacer != null) {
                rows.add(spacer.getVisibility() == View.VISIBLE ? "-" : "_");
            } else if (row.findViewById(android.R.id.text2) == null) {
                rows.add("#" + text(row, android.R.id.text1));
            } else {
                rows.add(text(row, android.R.id.text1) + ": " + text(row, android.R.id.text2));
            }
        }
        return rows;
    }

    /** Clicks each titled row and tells what it started: an activity, a dialog or a toast. */
    private static List<String> clickAll(WikiSettingsActivity settings, String... titles) {
        // Toasts and dialogs are reset before each click, so each outcome reflects only that
        // click; intents need no reset because getNextStartedActivity takes each one off as it
        // reads it.
        RecyclerView list = (RecyclerView) settings.findViewById(ViewIds.recycler_view);
        List<String> outcomes = new ArrayList<>();
        for (String title : titles) {
            ShadowToast.reset();
            ShadowAlertDialog.reset();
            View row = null;
            // Only rows with a subtitle are matched, so a header with the same title is skipped;
            // if several match, the last one wins, and a title with no matching row leaves row
            // null and fails the test at the click.
            for (int i = 0; i < list.getChildCount(); i++) {
                View r = list.getChildAt(i);
                if (r.findViewById(android.R.id.text2) != null && title.equals(text(r, android.R.id.text1))) {
                    row = r;
                }
            }
            row.performClick();
            AppDriver.idle();
            Intent started = shadowOf(settings).getNextStartedActivity();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            String outcome;
            // An started intent takes precedence over a dialog, and a dialog over a toast; with
            // none of them the outcome reads "toast null".
            if (started != null) {
                String subject = started.getStringExtra(Intent.EXTRA_SUBJECT);
                // "android.intent.action.VIEW" shortens to "VIEW"; the subject is appended only
                // when EXTRA_SUBJECT is set.
                outcome = started.getAction().replace("android.intent.action.", "") + " " + started.getData()
                        + (subject == null ? "" : " " + subject);
            } else if (dialog != null && dialog.isShowing()) {
                // Only the first line of the message is kept, and the dialog is dismissed so it
                // cannot count for the next click.
                outcome = "dialog " + shadowOf(dialog).getTitle() + ": "
                        + shadowOf(dialog).getMessage().toString().split("\n")[0];
                dialog.dismiss();
            } else {
                outcome = "toast " + ShadowToast.getTextOfLatestToast();
            }
            outcomes.add(title + " -> " + outcome);
        }
        return outcomes;
    }

    private static String text(View row, int id) {
        // The view with that id must be a TextView, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
