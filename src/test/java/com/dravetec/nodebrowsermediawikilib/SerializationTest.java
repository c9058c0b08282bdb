package com.dravetec.nodebrowsermediawikilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.dravetec.nodebrowsermediawikilib.data.NodeJsonSerializer;
import com.dravetec.nodebrowsermediawikilib.data.WikiDataProvider;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiArticle;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiCategory;
import com.dravetec.nodelib.data.Node;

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
}
