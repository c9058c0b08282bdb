package com.dravetec.nodebrowsermediawikilib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetec.nodebrowsermediawikilib.activity.WikiBrowseActivity;
import com.dravetec.nodebrowsermediawikilib.data.CategoryBrowserDataProvider;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowseruilib.ViewIds;
import com.dravetec.nodebrowseruilib.view.CategoryView;
import com.dravetec.nodelib.data.Node;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import mediawiki.stub.MediaWikiStubServer;

import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user would under Robolectric: the MediaWiki stand-in on 127.0.0.1, the
 * app's own Application and provider pointed at it, and the main looper idled while results come.
 */
public final class AppDriver {
    /**
     * Static, so one server serves every test class run in this JVM.
     */
    private static MediaWikiStubServer server;
    /**
     * 0 until the first start; it is kept after stopServer, so a restart asks for the same port.
     */
    private static int port;

    private AppDriver() {
    }

    /** Starts the stand-in once per JVM and points the app's setting at it. */
    public static synchronized String startServer() {
        // Only the first call starts a server; later calls just return its URL.
        if (server == null) {
            try {
                server = new MediaWikiStubServer(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
            port = server.getPort();
            // Set before any test builds the activity; the test classes call this from
            // @BeforeClass.
            System.setProperty(CategoryBrowserDataProvider.API_URL_PROPERTY, server.getBaseUrl());
        }
        return server.getBaseUrl();
    }

    /** Stops the stand-in, so requests fail until startServer brings it back on the same port. */
    public static synchronized void stopServer() {
        // Throws NullPointerException if no server is running, so stop only once after each start.
        server.stop();
        // Cleared so the next startServer builds a new server on the saved port.
        server = null;
    }

    /** Installs the pro edition (this package + "pro") and lets the provider look again, as a user who bought it. */
    public static void installPro() {
        installProPackage();
        // The package must already be installed when the provider looks again.
        WikiDataProvider.getInstance().initialize(RuntimeEnvironment.getApplication());
    }

    /** Installs the pro edition only; nothing tells the provider. */
    public static void installProPackage() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        // For package "a.b" this installs "a.bpro".
        info.packageName = context.getPackageName() + "pro";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    public static void idle() {
        // Runs only tasks already due on the main looper; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        // Wall-clock deadline; the condition is checked once more before the timeout fires.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idle first so work posted to the main thread lands before the check.
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                // Advances the looper clock 50 ms so delayed posts such as debounces run; the real
                // sleep gives background threads time to deliver.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            // Assertions and runtime exceptions pass through unchanged; only checked exceptions
            // from the condition are wrapped.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list of the fragment now shown, or null while none is. */
    public static RecyclerView currentList(Activity activity) {
        // Other fragments' lists may still be in the container, so only the first one shown
        // counts.
        View container = activity.findViewById(ViewIds.fragment_container);
        List<View> found = new ArrayList<>();
        collect(container, RecyclerView.class, found);
        for (View v : found) {
            if (v.isShown()) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    /** The visible texts of the rows that are on screen, in order (a category card's big letter and text joined). */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // A null list gives an empty list, so waits keep polling while no fragment shows.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            String text = rowText(list.getChildAt(i));
            if (text != null) {
                texts.add(text);
            }
        }
        return texts;
    }

    private static String rowText(View row) {
        List<View> categories = new ArrayList<>();
        collect(row, CategoryView.class, categories);
        if (!categories.isEmpty()) {
            CategoryView c = (CategoryView) categories.get(0);
            // The letter and the text are joined with no separator.
            return c.getBigLetter().getText().toString() + c.getMainText().getText();
        }
        List<View> views = new ArrayList<>();
        collect(row, TextView.class, views);
        for (View v : views) {
            CharSequence t = ((TextView) v).getText();
            // The first visible non-empty text in tree order is the row's text, so a row's title
            // must come before its other texts.
            if (v.getVisibility() == View.VISIBLE && t != null && t.length() > 0) {
                return t.toString();
            }
        }
        return null;
    }

    /** The row view whose text is the given one, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Exact match; the first matching row wins. A null text throws.
            if (text.equals(rowText(list.getChildAt(i)))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static void waitForRows(Activity activity, String what, String... titles) {
        // Order is ignored and extra rows are allowed; only rows on screen count.
        waitUntil(what, () -> rowTexts(currentList(activity)).containsAll(java.util.Arrays.asList(titles)));
    }

    /** Idles until the actual value equals the expected one; a timeout asserts, so it shows what was there. */
    public static <T> void waitForEqual(String what, T expected, Supplier<T> actual) {
        try {
            waitUntil(what, () -> expected.equals(actual.get()));
        } catch (AssertionError e) {
            // After a timeout this reports expected against actual. If the last read matched after
            // all, the timeout is thrown anyway.
            org.junit.Assert.assertEquals(what, expected, actual.get());
            throw e;
        }
    }

    /** Idles until the list shows exactly these rows in order (a card's text comes after a short debounce). */
    public static void waitForExactRows(String what, Supplier<RecyclerView> list, List<String> rows) {
        // Exact and in order, counting only the rows attached on screen.
        waitForEqual(what, rows, () -> rowTexts(list.get()));
    }

    public static void clickRow(Activity activity, String title) {
        // Waits first, so the row exists before it is looked up.
        waitForRows(activity, "row " + title, title);
        View row = row(currentList(activity), title);
        row.performClick();
        // Runs the work the click posted.
        idle();
    }

    public static <T extends View> void collect(View root, Class<T> type, List<View> out) {
        if (root == null) {
            return;
        }
        // The root itself is included; the tree is walked depth first, parent before children.
        if (type.isInstance(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }

    public static void screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The window must be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file needs a parent directory; a bare file name gives a null parent here.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts that a bar shows: its text views that are shown, have text and a size to draw it. */
    public static List<String> shownTexts(View bar) {
        List<View> views = new ArrayList<>();
        collect(bar, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            TextView t = (TextView) v;
            // A text size of 0 counts as not drawn, which isShown alone would miss.
            if (t.isShown() && t.length() > 0 && t.getTextSize() > 0) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    /** The titles of a node stack, bottom first. */
    public static List<String> titles(List<Node> nodes) {
        List<String> titles = new ArrayList<>();
        for (Node n : nodes) {
            titles.add(n.getTitle().toString());
        }
        return titles;
    }

    public static CharSequence toolbarTitle(WikiBrowseActivity activity) {
        // The toolbar title view must be a TextView.
        return ((TextView) activity.findViewById(ViewIds.toolbar_title)).getText();
    }
}
