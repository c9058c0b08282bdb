/*
 * Checks that wiki nodes keep their identity through NodeJsonSerializer and through Android
 * parcels, and how unknown, search and unwritable objects are handled. Category and article nodes,
 * including a category without a page id, must read back equal and with the same title both ways.
 * The root category must come back from JSON as the very same instance, and after parcelling it
 * must still list the same children. The search node reads back as null from JSON but keeps title
 * and query in a parcel, and ParcelJson returns null for a string that is not JSON or an entry
 * whose write failed, leaving the next value readable.
 */
package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import com.dravetec.nodebrowsermediawikilib.data.NodeJsonSerializer;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiArticle;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiCategory;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiRootCategory;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiSearchCategory;
import com.dravetec.nodelib.util.ParcelJson;
import com.dravetec.nodelib.data.Node;
import com.dravetec.nodelib.serialization.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class SerializationTest {

    @Test
    public void nodesSurviveJsonAndParcelRoundTrips() {
        NodeJsonSerializer serializer = new NodeJsonSerializer(RuntimeEnvironment.getApplication());
        NodeWikiCategory category = new NodeWikiCategory("Optics", "107");
        NodeWikiArticle article = new NodeWikiArticle("Lens", "1004");
        // a category known by title only (a root child) keeps its missing page id
        for (Node node : new Node[]{category, article, new NodeWikiCategory("Astronomy")}) {
            // Equality alone may not cover the title, so the title text is compared as well.
            Node read = serializer.readNode(serializer.writeNode(node));
            assertEquals(node, read);
            assertEquals(node.getTitle().toString(), read.getTitle().toString());

            // Write, rewind to position 0, then read with the node class's loader; without the
            // rewind the read would start past the written data.
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(node, 0);
            parcel.setDataPosition(0);
            Node unparcelled = parcel.readParcelable(node.getClass().getClassLoader());
            parcel.recycle();
            assertEquals(node, unparcelled);
        }
        NodeWikiRootCategory root = WikiDataProvider.getInstance().getRootCategory();
        // assertSame requires readNode to hand back the provider's single root object, not a new
        // one equal to it.
        assertSame(root, serializer.readNode(serializer.writeNode(root)));

        // a parcelled root (saved state) still lists its categories
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(root, 0);
        parcel.setDataPosition(0);
        NodeWikiRootCategory unparcelled = parcel.readParcelable(root.getClass().getClassLoader());
        parcel.recycle();
        // The unparcelled root may be a different object, so it is compared by the titles of the
        // children it loads.
        assertEquals(children(root), children(unparcelled));
    }

    private static List<String> children(NodeWikiRootCategory root) {
        // loadChildren takes an observable of paging info; single() blocks and fails unless
        // exactly one page is emitted, and the pair's second holds that page's nodes.
        Pair<?, List<? extends Node>> page = (Pair<?, List<? extends Node>>) root.loadChildren(Observable.just(root.getPagingInfo())).toBlocking().single();
        return AppDriver.titles(new ArrayList<Node>(page.second));
    }

    @Test
    public void unknownNodesReadAsNullAndTheSearchNodeKeepsItsQuery() throws Exception {
        NodeJsonSerializer serializer = new NodeJsonSerializer(RuntimeEnvironment.getApplication());
        // A node_type the serializer does not know and a missing node_type both read as null
        // instead of throwing.
        assertNull(serializer.readNode(new JSONObject().put("node_type", "PAGE").put("JSON_KEY_TITLE", "Lens")));
        assertNull(serializer.readNode(new JSONObject().put("JSON_KEY_TITLE", "Lens")));

        NodeWikiSearchCategory<?> search = new NodeWikiSearchCategory<>(RuntimeEnvironment.getApplication());
        search.setQuery("noble gas");
        // the serializer knows no search node (pins and stacks drop it) ...
        assertNull(serializer.readNode(serializer.writeNode(search)));
        // ... while a parcel (saved state) keeps its title and query
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(search, 0);
        parcel.setDataPosition(0);
        NodeWikiSearchCategory<?> read = parcel.readParcelable(search.getClass().getClassLoader());
        assertEquals(search.getTitle().toString(), read.getTitle().toString());
        assertEquals("noble gas", read.getQuery());

        // a parcel string that is not JSON reads as null instead of throwing
        parcel.setDataPosition(0);
        parcel.writeString("not json");
        parcel.setDataPosition(0);
        assertNull(ParcelJson.readJsonFromParcel(parcel, new NodeWikiCategory("")));

        parcel.recycle();

        // an object whose JSON cannot be written still takes its place, so what follows reads right
        parcel = Parcel.obtain();
        // writeJsonToParcel reports false when toJson throws, but must still write an entry in its
        // place.
        assertFalse(ParcelJson.writeJsonToParcel(parcel, new JsonSerializable() {
            public JSONObject toJson(JSONObject json) throws JSONException {
                throw new JSONException("not writable");
            }

            public void fromJson(JSONObject json) {
            }
        }, 0));
        parcel.writeString("next");
        parcel.setDataPosition(0);
        // Reading that entry gives null and moves the position past it, so the following
        // readString returns "next".
        assertNull(ParcelJson.readJsonFromParcel(parcel, new NodeWikiCategory("")));
        assertEquals("next", parcel.readString());
        parcel.recycle();
    }
}
