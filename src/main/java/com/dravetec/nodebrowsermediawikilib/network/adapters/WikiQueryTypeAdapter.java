/*
 * Streams a MediaWiki query JSON response into a WikiQueryResult without building a tree. read
 * walks the top-level object, copies the "continue" object into a string map and hands each page
 * or member object under "query" to readNode. readNode turns it into a category or article node.
 * Keys it does not know are skipped at every level, so the reader stays aligned.
 */
package com.dravetec.nodebrowsermediawikilib.network.adapters;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiArticle;
import com.dravetec.nodebrowsermediawikilib.data.nodes.NodeWikiCategory;
import com.dravetec.nodebrowsermediawikilib.network.models.WikiQueryResult;
import com.dravetec.nodelib.data.Node;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Json reader that parses MediaWiki query api responses into a WikiQueryResult.
 */
public class WikiQueryTypeAdapter extends TypeAdapter<WikiQueryResult> {

    /**
     * Writes nothing to out, so this adapter is used only for reading.
     */
    @Override
    public void write(JsonWriter out, WikiQueryResult value) {

    }

    /**
     * A JSON null yields a null result. Otherwise the result always has both fields set, possibly
     * empty.
     */
    @Override
    public WikiQueryResult read(JsonReader in) throws IOException {
        WikiQueryResult result = null;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {

            // These are filled as the matching keys appear, so "continue" and "query" may come in
            // either order.
            Map<String, String> continueParams = new HashMap<String, String>();
            List<Node> nodes = new ArrayList<>();

            in.beginObject();

            while (in.hasNext()) {
                String nodeName = in.nextName();
                Log.d("WikiQueryTypeAdapter", "nodeName:" + nodeName);
                // Assumes every value in the continue object is a string or number, because
                // nextString accepts both. A nested object or array here would throw.
                if(nodeName.equals("continue")){
                    Log.d("WikiQueryTypeAdapter", "continue");
                    in.beginObject();
                    while (in.hasNext()) {
                        String pKey = in.nextName();
                        String pValue = in.nextString();
                        continueParams.put(pKey,pValue);
                    }
                    in.endObject();
                }
                else if(nodeName.equals("query")){
                    //THIS IS THE NODE AREA
                    Log.d("WikiQueryTypeAdapter", "query");
                    in.beginObject();
                    while (in.hasNext()) {
                        String type = in.nextName();
                        // These two keys hold arrays of member objects. For example,
                        // {"categorymembers":[{"pageid":1,"title":"Category:Foo"}]} adds one
                        // category node named "Foo" with id "1".
                        if (type.equals("categorymembers") || type.equals("search")) {
                            Log.d("WikiQueryTypeAdapter", "nextName:" + type);
                            in.beginArray();
                            while(in.hasNext()){
                                Node n = readNode(in);
                                if(n!=null){
                                    nodes.add(n);
                                }
                            }
                            in.endArray();
                        }else if (type.equals("pages")) {
                            Log.d("WikiQueryTypeAdapter", "nextName:" + type);
                            in.beginObject();
                            while(in.hasNext()){
                                String pageNameKey = in.nextName();
                                Log.d("WikiQueryTypeAdapter", "pageNameKey:" + pageNameKey);
                                Node n = readNode(in);
                                if(n!=null){
                                    nodes.add(n);
                                }
                            }
                            in.endObject();
                        }else {
                            Log.d("WikiQueryTypeAdapter", "skipValue:" + type);
                            in.skipValue();
                        }
                    }
                    in.endObject();
                } else{
                    // Top-level keys other than "continue" and "query" are skipped whole to keep
                    // the reader positioned.
                    in.skipValue();
                }
            }
            in.endObject();

            result = new WikiQueryResult();
            result.setNodes(nodes);
            result.setContinueParams(continueParams);
        }
        return result;
    }

    /**
     * Read one page or category, returns null if it has no title
     */
    private Node readNode(JsonReader in) throws IOException {
        String pageId = null;
        String title = null;
        Node n = null;

        // pageid is read with nextString, which also accepts a JSON number and returns it as text.
        // The extract value is read only so that it gets logged.
        in.beginObject();
        while (in.hasNext()) {
            String key = in.nextName();
            if (key.equals("pageid")) {
                pageId = in.nextString();
                Log.d("WikiQueryTypeAdapter", "pageid:" + pageId);
            } else if (key.equals("title")) {
                title = in.nextString();
                Log.d("WikiQueryTypeAdapter", "title:" + title);
            } else if (key.equals("extract")) {
                String extract = in.nextString();
                Log.d("WikiQueryTypeAdapter", "extract:" + extract);
            } else {
                in.skipValue();
            }
        }
        in.endObject();

        // Objects with a missing or empty title produce no node, and the callers then drop them.
        if (!TextUtils.isEmpty(title)) {
            // The "Category:" prefix picks the node type. replace removes every occurrence of it,
            // so "Category:Foo" becomes "Foo".
            if(title.startsWith("Category:")){
                Log.d("WikiQueryTypeAdapter", "Category");
                n = new NodeWikiCategory(title.replace("Category:",""),pageId);
            }else {
                Log.d("WikiQueryTypeAdapter", "Page");
                n = new NodeWikiArticle(title,pageId);
            }
        }
        return n;
    }
}
