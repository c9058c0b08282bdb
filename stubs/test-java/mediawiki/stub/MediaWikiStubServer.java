// Stand-in for the MediaWiki API (/w/api.php): an HTTP server on 127.0.0.1 that answers list=categorymembers
// and generator=search from a small JSON data file (stubs/mediawiki-data.json), for tests and the start.
package mediawiki.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MediaWikiStubServer {

    private static final class Member {
        final int pageId;
        final int ns;
        final String title;

        Member(int pageId, int ns, String title) {
            this.pageId = pageId;
            this.ns = ns;
            this.title = title;
        }

        String name() {
            return ns == 14 ? title.substring("Category:".length()) : title;
        }
    }

    private static final class Category {
        Member self;
        boolean fail;
        final List<Member> members = new ArrayList<>();
    }

    private static final Comparator<Member> BY_TITLE = Comparator.comparing(m -> m.name().toUpperCase(Locale.ROOT));

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Category> byName = new HashMap<>();
    private final Map<Integer, Category> byId = new HashMap<>();
    private final List<Member> categories = new ArrayList<>();
    private final List<Member> articles = new ArrayList<>();
    private final HttpServer server;

    public MediaWikiStubServer(int port) throws IOException {
        this(port, new File("stubs/mediawiki-data.json"));
    }

    public MediaWikiStubServer(int port, File dataFile) throws IOException {
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    private void load(File dataFile) throws IOException {
        JsonObject data;
        try (Reader r = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        Set<Integer> ids = new HashSet<>();
        Map<String, Member> pages = new HashMap<>();
        JsonObject cats = data.getAsJsonObject("categories");
        for (Map.Entry<String, JsonElement> e : cats.entrySet()) {
            Category c = new Category();
            c.self = new Member(e.getValue().getAsJsonObject().get("pageid").getAsInt(), 14, "Category:" + e.getKey());
            c.fail = e.getValue().getAsJsonObject().has("fail") && e.getValue().getAsJsonObject().get("fail").getAsBoolean();
            if (!ids.add(c.self.pageId)) throw new IllegalStateException("duplicate pageid " + c.self.pageId);
            byName.put(e.getKey(), c);
            byId.put(c.self.pageId, c);
            categories.add(c.self);
        }
        for (Map.Entry<String, JsonElement> e : cats.entrySet()) {
            Category c = byName.get(e.getKey());
            for (JsonElement sub : e.getValue().getAsJsonObject().getAsJsonArray("subcats")) {
                Category s = byName.get(sub.getAsString());
                if (s == null) throw new IllegalStateException("unknown subcategory " + sub + " in " + e.getKey());
                c.members.add(s.self);
            }
            for (JsonElement page : e.getValue().getAsJsonObject().getAsJsonArray("pages")) {
                Member m = pages.get(page.getAsString());
                if (m == null) {
                    m = new Member(1001 + pages.size(), 0, page.getAsString());
                    if (!ids.add(m.pageId)) throw new IllegalStateException("duplicate pageid " + m.pageId);
                    pages.put(m.title, m);
                    articles.add(m);
                }
                c.members.add(m);
            }
            c.members.sort(BY_TITLE);
        }
        categories.sort(BY_TITLE);
        articles.sort(BY_TITLE);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // MediaWiki's api.php also accepts POST; here any method other than GET, or any other
            // path, gets a 404.
            if (!"GET".equals(ex.getRequestMethod()) || !"/w/api.php".equals(ex.getRequestURI().getPath())) {
                send(ex, 404, error("notfound", "Only GET /w/api.php is served here."));
                return;
            }
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            // Only action=query is served, and only two of its modules; MediaWiki answers many
            // more actions, lists and generators.
            if (!"query".equals(q.get("action"))) {
                send(ex, 200, error("badvalue", "Unrecognized value for parameter \"action\"."));
            } else if ("categorymembers".equals(q.get("list"))) {
                categoryMembers(ex, q);
            } else if ("search".equals(q.get("generator"))) {
                search(ex, q);
            } else {
                send(ex, 200, error("badvalue", "Only list=categorymembers and generator=search are served here."));
            }
        } catch (RuntimeException e) {
            send(ex, 500, error("internal_api_error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void categoryMembers(HttpExchange ex, Map<String, String> q) throws IOException {
        Category c;
        if (q.containsKey("cmpageid")) {
            c = byId.get(parseInt(q.get("cmpageid"), -1));
        } else if (q.containsKey("cmtitle")) {
            String name = categoryName(q.get("cmtitle"));
            if (name == null) {
                send(ex, 200, error("invalidcategory", "The category name you entered is not valid."));
                return;
            }
            c = byName.get(name);
        } else {
            send(ex, 200, error("missingparam", "One of the parameters \"cmtitle\" and \"cmpageid\" is required."));
            return;
        }
        // A category marked fail in the data answers HTTP 500 every time; MediaWiki has no such
        // switch.
        if (c != null && c.fail) {
            send(ex, 500, error("internal_api_error", "Requests for " + c.self.title + " fail on purpose."));
            return;
        }
        // "file" is accepted but matches nothing, since the data holds only articles and
        // subcategories, while MediaWiki also lists files in namespace 6.
        Set<String> types = new HashSet<>(Arrays.asList(q.getOrDefault("cmtype", "page|subcat|file").split("\\|")));
        List<Member> list = new ArrayList<>();
        if (c != null) {
            for (Member m : c.members) {
                if (types.contains(m.ns == 14 ? "subcat" : "page")) list.add(m);
            }
        }
        int offset = 0;
        String cont = q.get("cmcontinue");
        if (cont != null) {
            offset = parseInt(cont.substring(cont.lastIndexOf('|') + 1), -1);
            if (offset < 0 || offset > list.size()) {
                send(ex, 200, error("badcontinue", "Invalid continue param. You should pass the original value returned by the previous query."));
                return;
            }
        }
        int end = Math.min(list.size(), offset + limit(q.get("cmlimit"), 500));
        JsonArray out = new JsonArray();
        for (Member m : list.subList(offset, end)) {
            out.add(member(m));
        }
        JsonObject body = new JsonObject();
        body.addProperty("batchcomplete", "");
        if (end < list.size()) {
            JsonObject next = new JsonObject();
            // The continue value here is the member type and the index of the next entry, not
            // MediaWiki's type|sortkey|pageid form, so it only makes sense against this data.
            next.addProperty("cmcontinue", (list.get(end).ns == 14 ? "subcat|" : "page|") + end);
            next.addProperty("continue", "-||");
            body.add("continue", next);
        }
        JsonObject query = new JsonObject();
        query.add("categorymembers", out);
        body.add("query", query);
        send(ex, 200, body);
    }

    private void search(HttpExchange ex, Map<String, String> q) throws IOException {
        String term = q.getOrDefault("gsrsearch", "").trim().toLowerCase(Locale.ROOT);
        if (term.isEmpty()) {
            send(ex, 200, error("missingparam", "The \"gsrsearch\" parameter must be set."));
            return;
        }
        Set<String> namespaces = new HashSet<>(Arrays.asList(q.getOrDefault("gsrnamespace", "0").split("\\|")));
        List<Member> found = new ArrayList<>();
        // Only namespaces 0 and 14 are searched; any other number in gsrnamespace finds nothing
        // here, unlike MediaWiki.
        for (Member m : namespaces.contains("14") ? categories : new ArrayList<Member>()) {
            if (matches(m, term)) found.add(m);
        }
        for (Member m : namespaces.contains("0") ? articles : new ArrayList<Member>()) {
            if (matches(m, term)) found.add(m);
        }
        // Results are ordered by title, not by MediaWiki's relevance ranking.
        found.sort(BY_TITLE);
        int offset = Math.max(0, parseInt(q.get("gsroffset"), 0));
        int end = Math.min(found.size(), offset + limit(q.get("gsrlimit"), 50));
        JsonObject body = new JsonObject();
        body.addProperty("batchcomplete", "");
        if (end < found.size()) {
            JsonObject next = new JsonObject();
            next.addProperty("gsroffset", end);
            next.addProperty("continue", "gsroffset||");
            body.add("continue", next);
        }
        if (offset < end) {
            JsonObject pages = new JsonObject();
            for (int i = offset; i < end; i++) {
                JsonObject page = member(found.get(i));
                page.addProperty("index", i + 1);
                pages.add(String.valueOf(found.get(i).pageId), page);
            }
            JsonObject query = new JsonObject();
            query.add("pages", pages);
            body.add("query", query);
        }
        send(ex, 200, body);
    }

    /** Every word of the term must occur in the title, ignoring case. */
    private static boolean matches(Member m, String term) {
        String name = m.name().toLowerCase(Locale.ROOT);
        // Words are matched as substrings of the title alone, while MediaWiki's default search
        // also looks in page text.
        for (String word : term.split("\\s+")) {
            if (!name.contains(word)) return false;
        }
        return true;
    }

    /** The category name of a title such as "Category:Old_maps" (underscores are spaces, first letter upper), or null. */
    private static String categoryName(String title) {
        String t = title.replace('_', ' ').trim().replaceAll("\\s+", " ");
        int colon = t.indexOf(':');
        if (colon < 0 || !t.substring(0, colon).trim().equalsIgnoreCase("Category")) return null;
        String name = t.substring(colon + 1).trim();
        return name.isEmpty() ? null : name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
    }

    private static JsonObject member(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("pageid", m.pageId);
        o.addProperty("ns", m.ns);
        o.addProperty("title", m.title);
        return o;
    }

    private static int limit(String value, int max) {
        return "max".equals(value) ? max : Math.max(1, Math.min(max, parseInt(value, 10)));
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject error(String code, String info) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("info", info);
        JsonObject body = new JsonObject();
        body.add("error", e);
        return body;
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (body.has("error")) ex.getResponseHeaders().set("MediaWiki-API-Error", body.getAsJsonObject("error").get("code").getAsString());
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Starts the stand-in: args [port (0 = free port)] [data file]; prints the base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        MediaWikiStubServer s = args.length > 1 ? new MediaWikiStubServer(port, new File(args[1])) : new MediaWikiStubServer(port);
        s.start();
        System.out.println(s.getBaseUrl());
    }
}
