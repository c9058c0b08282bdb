package com.dravetec.nodebrowsermediawikilib;

import com.dravetec.nodebrowsermediawikilib.activity.WikiBrowseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/**
 * The start (not a test: the README runs it by name): the MediaWiki stand-in on a free loopback
 * port, the launcher activity on the app's own Application, the root screen printed and saved as
 * target/start-root.png, then Astronomy opened and saved as target/start-category.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h800dp")
public class AppStart {
    /**
     * Runs before the activity is built, so the app reaches this server from its first load.
     */
    @BeforeClass
    public static void server() {
        System.out.println("MediaWiki stand-in at " + AppDriver.startServer());
    }

    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start, resume and visible.
        WikiBrowseActivity activity = Robolectric.buildActivity(WikiBrowseActivity.class).setup().get();
        // All six root categories in this exact order, within ten seconds.
        AppDriver.waitForExactRows("root categories", () -> AppDriver.currentList(activity),
                Arrays.asList("Astronomy", "Biology", "Chemistry", "Geology", "Mathematics", "Physics"));
        System.out.println("Toolbar: " + AppDriver.toolbarTitle(activity));
        System.out.println("Root screen: " + AppDriver.rowTexts(AppDriver.currentList(activity)));
        // The path is relative to the working directory the runner starts in.
        AppDriver.screenshot(activity, new File("target/start-root.png"));

        AppDriver.clickRow(activity, "Astronomy");
        // Subcategories come first, then the category's pages, each group in alphabetical order.
        AppDriver.waitForExactRows("Astronomy's subcategories and pages", () -> AppDriver.currentList(activity),
                Arrays.asList("Broken", "Celestial mechanics", "Galaxies", "Planets", "Stars", "Big Bang", "Cosmology", "Telescope"));
        System.out.println("Toolbar: " + AppDriver.toolbarTitle(activity));
        System.out.println("Astronomy: " + AppDriver.rowTexts(AppDriver.currentList(activity)));
        AppDriver.screenshot(activity, new File("target/start-category.png"));
    }
}
