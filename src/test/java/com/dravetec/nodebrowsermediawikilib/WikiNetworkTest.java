/*
 * Tests the MediaWiki layer three ways: Gson parsing of query answers into nodes and continue
 * values, category browsing that moves from subcategories to pages twenty at a time, and the
 * category title formed from typed text. The parse test needs no network; the other two block on
 * each Observable so its one emission or its error can be asserted. Robolectric supplies the
 * Android Pair and log classes, and ShadowLog lets the title test read back the NETWORK lines.
 */
package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiArticle;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiCategory;
import com.dravetec.nodebrowsermediawikilib.data.nodes.PagingInfoWikipedia;
import com.dravetec.nodebrowsermediawikilib.network.WikipediaServiceFactory;
import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;
import com.dravetec.nodelib.data.Node;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Observable;

/** The MediaWiki side the browse jobs rest on: response parsing, category paging, title forming. */
@RunWith(RobolectricTestRunner.class)
public class WikiNetworkTest {

    /**
     * Runs once before all tests; the fixed contents the loads expect for Physics, Mathematics,
     * Geology and Broken depend on what this starts.
     */
    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @Test
    public void queryResponsesParseIntoNodesAndContinueParams() {
        Gson gson = WikipediaServiceFactory.createGson();
        // Besides fields the parser must skip, the body holds two members without a usable title:
        // one has none, the other an empty string.
        WikiQueryResult members = gson.fromJson("{\"batchcomplete\":\"\","
                + "\"continue\":{\"cmcontinue\":\"page|20\",\"continue\":\"-||\",\"gsroffset\":20},"
                + "\"query\":{\"normalized\":[{\"from\":\"a\",\"to\":\"A\"}],\"categorymembers\":["
                + "{\"pageid\":111,\"ns\":14,\"title\":\"Category:Mechanics\"},"
                + "{\"pageid\":1004,\"ns\":0,\"title\":\"Lens\",\"extract\":\"A lens\",\"sortkey\":{\"k\":[1]}},"
                + "{\"pageid\":5,\"ns\":0},{\"pageid\":6,\"ns\":0,\"title\":\"\"}]},"
                + "\"warnings\":{\"main\":{\"*\":\"x\"}}}", WikiQueryResult.class);
        // gsroffset is the JSON number 20, yet it comes back as the string "20".
        Map<String, String> cont = members.getContinueParams();
        assertEquals(3, cont.size());
        assertEquals("page|20", cont.get("cmcontinue"));
        assertEquals("-||", cont.get("continue"));
        assertEquals("20", cont.get("gsroffset"));
        // The two untitled members are dropped; ns 14 becomes a NodeWikiCategory with the
        // Category: prefix removed, ns 0 a NodeWikiArticle, and page ids are read as strings.
        List<Node> nodes = members.getNodes();
        assertEquals(2, nodes.size());
        NodeWikiCategory category = (NodeWikiCategory) nodes.get(0);
        assertEquals("Mechanics", category.getTitle().toString());
        assertEquals("111", category.getPageId().toString());
        NodeWikiArticle article = (NodeWikiArticle) nodes.get(1);
        assertEquals("Lens", article.getTitle().toString());
        assertEquals("1004", article.getPageId().toString());

        // generator=search answers pages keyed by page id, and without "continue" when done
        WikiQueryResult search = gson.fromJson("{\"batchcomplete\":\"\",\"query\":{\"pages\":{"
                + "\"122\":{\"pageid\":122,\"ns\":14,\"title\":\"Category:Noble gases\",\"index\":1}}}}", WikiQueryResult.class);
        // No continue object gives an empty map, not null.
        assertTrue(search.getContinueParams().isEmpty());
        assertEquals(1, search.getNodes().size());
        // Passes only if NodeWikiCategory equals compares by value, here title "Noble gases" and
        // id "122" against a freshly built node.
        assertEquals(new NodeWikiCategory("Noble gases", "122"), search.getNodes().get(0));

        // an API error body carries neither nodes nor continue values; JSON null stays null
        WikiQueryResult error = gson.fromJson("{\"error\":{\"code\":\"badcontinue\",\"info\":\"x\"}}", WikiQueryResult.class);
        assertTrue(error.getNodes().isEmpty() && error.getContinueParams().isEmpty());
        // Gson maps the JSON literal null to a null result, so callers must null-check what they
        // parse.
        assertNull(gson.fromJson("null", WikiQueryResult.class));
    }

    @Test
    public void categoryLoadsSubcategoriesThenPagesPageByPage() {
        // Physics: 4 subcategories, then 26 pages in pages of 20
        NodeWikiCategory physics = new NodeWikiCategory("Physics", "101");
        PagingInfoWikipedia first = physics.createPagingInfo();
        assertEquals(1, first.getType());
        assertFalse(first.hasPreviousPage());
        // Type 2 is the pages phase, and it still reports more pages because the 26 Physics
        // articles are yet to load.
        Pair<PagingInfoWikipedia, List<Node>> subcats = load(physics, first);
        assertEquals(Arrays.asList("Mechanics", "Optics", "Quantum mechanics", "Thermodynamics"), titles(subcats.second, NodeWikiCategory.class));
        assertEquals(2, subcats.first.getType());
        assertTrue(subcats.first.hasMorePages());

        // Each load is fed the previous paging info: the first returns 20 articles and cmcontinue
        // page|20 as the cursor, and the second returns the remaining 6 with no more pages.
        Pair<PagingInfoWikipedia, List<Node>> pages1 = load(physics, subcats.first);
        assertEquals(20, titles(pages1.second, NodeWikiArticle.class).size());
        assertEquals("page|20", pages1.first.getContinueArgs().get("cmcontinue"));
        assertTrue(pages1.first.hasMorePages());
        Pair<PagingInfoWikipedia, List<Node>> pages2 = load(physics, pages1.first);
        assertEquals(6, titles(pages2.second, NodeWikiArticle.class).size());
        assertFalse(pages2.first.hasMorePages());

        // Mathematics: 21 subcategories come as one emission (the continued subcat page zipped in)
        NodeWikiCategory maths = new NodeWikiCategory("Mathematics", "104");
        // load uses single(), which fails on more than one emission, so all 21 subcategories, one
        // past a batch of 20, must come as one list.
        Pair<PagingInfoWikipedia, List<Node>> mathSubcats = load(maths, maths.createPagingInfo());
        List<String> mathTitles = titles(mathSubcats.second, NodeWikiCategory.class);
        assertEquals(21, mathTitles.size());
        assertEquals("Abstract algebra", mathTitles.get(0));
        assertEquals("Trigonometry", mathTitles.get(20));
        assertEquals(2, mathSubcats.first.getType());

        // Geology is empty: no subcategories, no pages, no more pages
        NodeWikiCategory geology = new NodeWikiCategory("Geology", "106");
        // The subcategory load, then the pages load fed by its paging info; the second one is
        // checked.
        Pair<PagingInfoWikipedia, List<Node>> empty = load(geology, load(geology, geology.createPagingInfo()).first);
        assertTrue(empty.second.isEmpty());
        assertFalse(empty.first.hasMorePages());

        // Broken answers HTTP 500: the error reaches the subscriber
        NodeWikiCategory broken = new NodeWikiCategory("Broken", "175");
        // single() rethrows the Observable's error, wrapping a checked exception in
        // RuntimeException, so this one assertion covers either kind.
        assertThrows(RuntimeException.class, () -> load(broken, broken.createPagingInfo()));
    }

    @Test
    public void queryCategoryFormsTheCategoryTitle() throws Exception {
        WikiDataProvider provider = WikiDataProvider.getInstance();
        ShadowLog.clear();
        // Trimming, collapsing the run of spaces and changing case must yield Quantum_mechanics: a
        // capital first letter, a lower-case rest and an underscore for the space.
        WikiQueryResult quantum = provider.queryCategory("  quantum   MECHANICS ", "page", null, null).toBlocking().single();
        assertEquals(Arrays.asList("Quantum entanglement", "Schrödinger equation", "Uncertainty principle", "Wave function"),
                titles(quantum.getNodes(), NodeWikiArticle.class));
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NETWORK")) {
            // Decoded first, since the logged URL may percent-encode the colon or other
            // characters.
            String line = URLDecoder.decode(item.msg, StandardCharsets.UTF_8);
            // The title must end at &, whitespace or the line end, so a longer title starting with
            // the same text cannot match.
            sent |= Pattern.compile("cmtitle=Category:Quantum_mechanics(&|\\s|$)").matcher(line).find();
        }
        assertTrue("request with cmtitle=Category:Quantum_mechanics", sent);

        // a blank name forms "Category:", which names no category: one empty result
        WikiQueryResult blank = provider.queryCategory("   ", "page", null, null).toBlocking().single();
        assertTrue(blank.getNodes().isEmpty());
        // an empty page id makes no request at all
        assertTrue(provider.queryById("", "subcat", null, null).toList().toBlocking().single().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static Pair<PagingInfoWikipedia, List<Node>> load(NodeWikiCategory category, PagingInfoWikipedia paging) {
        // loadChildren emits untyped items, hence the cast; single() fails the test on zero or
        // several emissions.
        Object pair = category.loadChildren(Observable.just(paging)).toBlocking().single();
        return (Pair<PagingInfoWikipedia, List<Node>>) pair;
    }

    /**
     * Fails on any node that is not of the given type and returns the titles in order as a
     * read-only list.
     */
    private static List<String> titles(List<? extends Node> nodes, Class<?> type) {
        List<String> titles = new ArrayList<>();
        for (Node n : nodes) {
            assertTrue(n + " is a " + type.getSimpleName(), type.isInstance(n));
            titles.add(n.getTitle().toString());
        }
        return Collections.unmodifiableList(titles);
    }
}
