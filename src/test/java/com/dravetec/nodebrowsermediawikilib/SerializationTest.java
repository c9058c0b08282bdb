package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.dravetec.nodebrowsermediawikilib.data.NodeJsonSerializer;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiArticle;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiCategory;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiSearchCategory;
import com.dravetec.nodelib.util.ParcelJson;
import com.dravetec.nodelib.data.Node;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerializationTest {

    @Test
    public void nodesSurviveJsonAndParcelRoundTrips() {
        NodeJsonSerializer serializer = new NodeJsonSerializer(RuntimeEnvironment.getApplication());
        NodeWikiCategory category = new NodeWikiCategory("Optics", "107");
        NodeWikiArticle article = new NodeWikiArticle("Lens", "1004");
        for (Node node : new Node[]{category, article}) {
            Node read = serializer.readNode(serializer.writeNode(node));
            assertEquals(node, read);
            assertEquals(node.getTitle().toString(), read.getTitle().toString());

            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(node, 0);
            parcel.setDataPosition(0);
            Node unparcelled = parcel.readParcelable(node.getClass().getClassLoader());
            parcel.recycle();
            assertEquals(node, unparcelled);
        }
        Node root = WikiDataProvider.getInstance().getRootCategory();
        assertSame(root, serializer.readNode(serializer.writeNode(root)));
    }

    @Test
    public void unknownNodesReadAsNullAndTheSearchNodeKeepsItsQuery() throws Exception {
        NodeJsonSerializer serializer = new NodeJsonSerializer(RuntimeEnvironment.getApplication());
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
    }
}
