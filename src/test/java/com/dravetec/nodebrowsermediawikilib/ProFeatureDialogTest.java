/*
 * Drives the wiki browser under Robolectric to check what the search and pin toolbar items do with
 * and without the pro edition. Each test launches the browse activity against the server that
 * AppDriver starts once for the class, then taps toolbar buttons found by matching a menu item's
 * title against the text or content description of ActionMenuView children. Without pro, a tap
 * must leave a ProFeatureFragment dialog under a fixed tag, whose texts, button label and playing
 * video are checked before its Go Pro button closes it. With pro, the same taps expand search or
 * pin the node directly. The replay test routes RxJava's computation scheduler to a TestScheduler
 * and resets the hooks afterwards.
 */
package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ActionMenuView;
import android.widget.TextView;
import android.widget.Toolbar;
import android.widget.VideoView;

import com.dravetec.nodebrowsermediawikilib.activity.WikiBrowseActivity;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.fragment.ProFeaturePinFragment;
import com.dravetec.nodebrowsermediawikilib.fragment.ProFeatureSearchFragment;
import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.browse2.ProFeatureFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Without pro, the search and pin items show the pro feature dialog; Go Pro re-checks pro. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h800dp")
public class ProFeatureDialogTest {
    /**
     * Runs once before all tests of the class, so every launch talks to the same server.
     */
    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @Test
    public void searchAndPinWithoutProShowTheDialogAndGoProRechecksPro() {
        // launch returns only after the root rows show, so the toolbar menu already belongs to the
        // root node.
        WikiBrowseActivity activity = launch();
        tapMenuItem(activity, ViewIds.search);
        ProFeatureFragment search = shownDialog(activity, "FTAG_PRO_SEARCH");
        assertTrue(search instanceof ProFeatureSearchFragment);
        assertDialog(search, "Search is a Pro feature", "Search every category of the wiki by name.",
                WikiDataProvider.getInstance().getSearchProUri());
        // No pro package exists yet, so Go Pro only closes the dialog and the pro flag stays
        // false.
        goPro(activity, search, "FTAG_PRO_SEARCH");
        assertFalse("no pro package: still unpaid", WikiDataProvider.isPro());

        // The pin button is needed for the pin dialog, and only a pinnable node such as Galaxies
        // gets one.
        openGalaxies(activity);
        tapMenuItem(activity, ViewIds.pin);
        ProFeatureFragment pin = shownDialog(activity, "FTAG_PRO_PIN");
        assertTrue(pin instanceof ProFeaturePinFragment);
        assertDialog(pin, "Pinning is a Pro feature",
                "Pin the categories you like to keep them one tap away in the side bar.",
                WikiDataProvider.getInstance().getPinProUri());
        // Installing the package alone leaves isPro false; the next assertion shows the flag
        // changes only after Go Pro makes the app look again.
        AppDriver.installProPackage();
        assertFalse("nothing looks before Go Pro", WikiDataProvider.isPro());
        goPro(activity, pin, "FTAG_PRO_PIN");
        assertTrue(WikiDataProvider.isPro());
    }

    @Test
    public void withProSearchOpensAndPinPinsWithoutTheDialog() {
        // Pro is installed before launch, so the activity starts already knowing it.
        AppDriver.installPro();
        WikiBrowseActivity activity = launch();
        tapMenuItem(activity, ViewIds.search);
        assertNull(activity.getFragmentManager().findFragmentByTag("FTAG_PRO_SEARCH"));
        Toolbar toolbar = (Toolbar) activity.findViewById(ViewIds.tool_bar);
        // With pro the tap expands the search view in the toolbar instead of showing a dialog;
        // collapsing it puts the menu back before moving to Galaxies.
        assertTrue(toolbar.getMenu().findItem(ViewIds.search).isActionViewExpanded());
        toolbar.collapseActionView();

        openGalaxies(activity);
        tapMenuItem(activity, ViewIds.pin);
        assertNull(activity.getFragmentManager().findFragmentByTag("FTAG_PRO_PIN"));
        // The pin goes straight into the UI data source for the node now on top of the stack.
        assertTrue(WikiDataProvider.getUiDataSource().isPinned(activity.getCurrentNodeOptional().get()));
    }

    /** The video starts again five seconds after it ends while the dialog shows, and not once it is closed. */
    @Test
    public void theVideoReplaysAfterItEndsOnlyWhileTheDialogShows() {
        WikiBrowseActivity activity = launch();
        tapMenuItem(activity, ViewIds.search);
        ProFeatureFragment dialog = shownDialog(activity, "FTAG_PRO_SEARCH");
        VideoView video = (VideoView) dialog.getView().findViewById(ViewIds.feature_video);
        // Once the hook is set, every request for the computation scheduler returns this
        // TestScheduler, so the replay delay only passes when the test calls advanceTimeBy; the
        // finally block restores the default hooks even when an assertion fails.
        TestScheduler time = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> time);
        try {
            // Pausing first makes isPlaying false, and firing the completion listener by hand
            // stands for the video reaching its end.
            video.pause();
            shadowOf(video).getOnCompletionListener().onCompletion(null);
            // After 4 seconds the video must still be stopped; one more second makes 4 + 1 = 5,
            // when it must be playing again.
            time.advanceTimeBy(4, TimeUnit.SECONDS);
            AppDriver.idle();
            assertFalse(video.isPlaying());
            time.advanceTimeBy(1, TimeUnit.SECONDS);
            AppDriver.idle();
            assertTrue(video.isPlaying());

            // A second end is signalled, but Go Pro closes the dialog before any time passes, so
            // the full 5 seconds must bring no replay.
            video.pause();
            shadowOf(video).getOnCompletionListener().onCompletion(null);
            goPro(activity, dialog, "FTAG_PRO_SEARCH");
            time.advanceTimeBy(5, TimeUnit.SECONDS);
            AppDriver.idle();
            assertFalse(video.isPlaying());
        } finally {
            RxJavaHooks.reset();
        }
    }

    private static WikiBrowseActivity launch() {
        // setup takes the activity through create, start and resume so its views and menu exist.
        WikiBrowseActivity activity = Robolectric.buildActivity(WikiBrowseActivity.class).setup().get();
        AppDriver.waitForRows(activity, "root categories", "Astronomy");
        return activity;
    }

    /** A root category has no page id and cannot be pinned; its subcategory Galaxies can. */
    private static void openGalaxies(Activity activity) {
        AppDriver.clickRow(activity, "Astronomy");
        AppDriver.clickRow(activity, "Galaxies");
        AppDriver.waitForRows(activity, "Galaxies' pages", "Milky Way");
    }

    /** Clicks the toolbar button of a menu item (an icon's label is its content description) once it shows. */
    private static void tapMenuItem(Activity activity, int id) {
        // A one-element array lets the polling lambda hand back the button it found, since a
        // lambda may only read effectively final locals.
        View[] button = new View[1];
        // The button is looked up again on every poll until it is non-null.
        AppDriver.waitUntil("toolbar button " + id, () -> (button[0] = toolbarButton(activity, id)) != null);
        button[0].performClick();
        AppDriver.idle();
    }

    /**
     * Takes the menu item's title, collects every view under the toolbar and returns the first
     * shown child of an ActionMenuView whose text or content description equals that title, or
     * null. A view without text compares as "", and a missing content description becomes the
     * string "null" through String.valueOf.
     */
    private static View toolbarButton(Activity activity, int id) {
        Toolbar toolbar = (Toolbar) activity.findViewById(ViewIds.tool_bar);
        String title = toolbar.getMenu().findItem(id).getTitle().toString();
        List<View> views = new ArrayList<>();
        AppDriver.collect(toolbar, View.class, views);
        for (View v : views) {
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            if (v.getParent() instanceof ActionMenuView && v.isShown()
                    && (title.contentEquals(text == null ? "" : text) || title.contentEquals(String.valueOf(v.getContentDescription())))) {
                return v;
            }
        }
        return null;
    }

    private static ProFeatureFragment shownDialog(Activity activity, String tag) {
        // The cast assumes the tagged fragment is a ProFeatureFragment; the assertion fails, with
        // the tag as message, when no fragment has the tag or its dialog is not showing.
        ProFeatureFragment f = (ProFeatureFragment) activity.getFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, f != null && f.getDialog().isShowing());
        return f;
    }

    /**
     * All views are looked up inside the fragment's own view; the video URI is compared as a
     * string with what the VideoView shadow recorded, and the video must already be playing when
     * the dialog shows.
     */
    private static void assertDialog(ProFeatureFragment f, String title, String text, Uri video) {
        View view = f.getView();
        assertEquals(title, ((TextView) view.findViewById(ViewIds.title_tv)).getText().toString());
        assertEquals(text, ((TextView) view.findViewById(ViewIds.feature_explanation_tv)).getText().toString());
        assertEquals("Get Pro", ((TextView) view.findViewById(ViewIds.go_pro_btn)).getText().toString());
        VideoView videoView = (VideoView) view.findViewById(ViewIds.feature_video);
        assertEquals(video.toString(), shadowOf(videoView).getVideoURIString());
        assertTrue(videoView.isPlaying());
    }

    private static void goPro(Activity activity, ProFeatureFragment f, String tag) {
        // Clicking the dialog's own button must remove the fragment under its tag once the main
        // looper has run.
        f.getView().findViewById(ViewIds.go_pro_btn).performClick();
        AppDriver.idle();
        assertNull(tag + " closed", activity.getFragmentManager().findFragmentByTag(tag));
    }
}
