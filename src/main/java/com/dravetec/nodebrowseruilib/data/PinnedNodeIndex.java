/*
 * Every public method is synchronized and starts with loaded(), so the map is read from disk once
 * and all later calls share it. Each pin or unpin that changes the map rewrites the whole file and
 * then emits the new key set on pinSubject. A read failure or write failure is logged and never
 * thrown, so callers carry on with whatever the map holds.
 */
package com.dravetec.nodebrowseruilib.data;

import android.content.Context;
import android.util.AtomicFile;

import com.dravetec.nodebrowseruilib.serialize.NodeSerializer;
import com.dravetec.nodebrowseruilib.util.ColorUtils;
import com.dravetec.nodelib.data.Node;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import util.log.AppLog;

/**
 * The pinned nodes, keyed by node hashCode, each with the stack it was pinned from and its colour
 * at pin time. Kept in a JSON file in the app's private files, written through a NodeSerializer.
 * The file is read on first use, not at construction, since reading a node may need the app's
 * data provider.
 */
public class PinnedNodeIndex {
    private static final String FILE_NAME = "pinned_nodes.json";

    private final Context context;
    private final NodeSerializer serializer;
    /**
     * A BehaviorSubject replays its latest key set to each new subscriber. It first emits when the
     * file is loaded, not when it is created.
     */
    private final BehaviorSubject<Set<Integer>> pinSubject = BehaviorSubject.create();
    /**
     * Null until the first load. LinkedHashMap keeps pin order for getPinHashes and the file, and
     * pinning an existing hash again replaces that pin in its old position.
     */
    private Map<Integer, Pin> pins;

    private static class Pin {
        final Node node;
        final List<Node> stack;
        final int color;

        Pin(Node node, List<Node> stack, int color) {
            this.node = node;
            this.stack = stack;
            this.color = color;
        }
    }

    public PinnedNodeIndex(Context context, NodeSerializer serializer) {
        // Keeps the application context, so the index does not hold on to the caller's activity.
        this.context = context.getApplicationContext();
        this.serializer = serializer;
    }

    public synchronized void pin(Node node, List<Node> stack) {
        // The copy means later changes to the caller's list do not alter the saved stack.
        List<Node> stackCopy = stack == null ? new ArrayList<Node>() : new ArrayList<>(stack);
        // Keyed by hashCode, so a node with the same hash as a pinned one replaces it; the colour
        // comes from the title now and is stored.
        loaded().put(node.hashCode(), new Pin(node, stackCopy, ColorUtils.colorFor(context, node.getTitle())));
        changed();
    }

    public synchronized void unpin(Node node) {
        // Saves and emits only when a pin was actually removed; unpinning something that is not
        // pinned does nothing.
        if (loaded().remove(node.hashCode()) != null) {
            changed();
        }
    }

    public synchronized boolean isPinned(Node node) {
        // A null node returns false at once, without loading the file.
        return node != null && loaded().containsKey(node.hashCode());
    }

    public synchronized Set<Integer> getPinHashes() {
        // Returns a copy, so callers cannot change the map's keys through it.
        return new LinkedHashSet<>(loaded().keySet());
    }

    public synchronized Node getNode(int hash) {
        Pin pin = loaded().get(hash);
        return pin == null ? null : pin.node;
    }

    /**
     * A copy of the stack the node was pinned from, or null when it is not pinned.
     */
    public synchronized List<Node> getStack(int hash) {
        Pin pin = loaded().get(hash);
        return pin == null ? null : new ArrayList<>(pin.stack);
    }

    public synchronized int getPinnedNodeColor(int hash) {
        Pin pin = loaded().get(hash);
        // An unknown hash gives 0.
        return pin == null ? 0 : pin.color;
    }

    /**
     * The pin hashes now, then again after every change.
     */
    public synchronized Observable<Set<Integer>> observePinnedNodes() {
        // Forces the load, so that a subscriber receives the current set right away.
        loaded();
        return pinSubject.asObservable();
    }

    private void changed() {
        // The set is emitted even if the save failed, because save only logs its errors.
        save();
        pinSubject.onNext(Collections.unmodifiableSet(getPinHashes()));
    }

    private Map<Integer, Pin> loaded() {
        if (pins == null) {
            pins = new LinkedHashMap<>();
            load();
            // The first emission, made whether or not the file existed or loaded in full.
            pinSubject.onNext(Collections.unmodifiableSet(new LinkedHashSet<>(pins.keySet())));
        }
        return pins;
    }

    private AtomicFile file() {
        return new AtomicFile(new File(context.getFilesDir(), FILE_NAME));
    }

    private void load() {
        try {
            // On first run the file does not exist; readFully then throws FileNotFoundException,
            // and the map stays empty.
            JSONArray entries = new JSONArray(new String(file().readFully(), StandardCharsets.UTF_8));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                Node node = serializer.readNode(entry.optJSONObject("node"));
                // Entries that the serializer cannot read are skipped, and unreadable stack nodes
                // are dropped one by one.
                if (node == null) {
                    continue;
                }
                List<Node> stack = new ArrayList<>();
                JSONArray stackJson = entry.optJSONArray("stack");
                for (int j = 0; stackJson != null && j < stackJson.length(); j++) {
                    Node stackNode = serializer.readNode(stackJson.optJSONObject(j));
                    if (stackNode != null) {
                        stack.add(stackNode);
                    }
                }
                // getInt throws if "color" is missing, which stops the load there; entries read
                // before it stay in the map.
                pins.put(node.hashCode(), new Pin(node, stack, entry.getInt("color")));
            }
        } catch (FileNotFoundException e) {
            // nothing pinned yet
        } catch (Exception e) {
            // A parse error or serializer error leaves the map with whatever had been read so far.
            AppLog.error(e, "PinnedNodeIndex load");
        }
    }

    private void save() {
        try {
            JSONArray entries = new JSONArray();
            // Reached only through changed(), after loaded(), so pins is not null.
            for (Pin pin : pins.values()) {
                JSONArray stack = new JSONArray();
                for (Node n : pin.stack) {
                    JSONObject json = serializer.writeNode(n);
                    if (json != null) {
                        stack.put(json);
                    }
                }
                JSONObject entry = new JSONObject();
                entry.put("node", serializer.writeNode(pin.node));
                entry.put("stack", stack);
                entry.put("color", pin.color);
                entries.put(entry);
            }
            AtomicFile file = file();
            // AtomicFile writes to a new file: finishWrite replaces the old file with it, and
            // failWrite discards it, leaving the last good file.
            FileOutputStream out = file.startWrite();
            try {
                out.write(entries.toString().getBytes(StandardCharsets.UTF_8));
                file.finishWrite(out);
            } catch (Exception e) {
                file.failWrite(out);
                // Rethrown so the outer catch logs it.
                throw e;
            }
        } catch (Exception e) {
            AppLog.error(e, "PinnedNodeIndex save");
        }
    }
}
