/* Stand-in for the YouTube Data API v3 server (https://www.googleapis.com/youtube/v3/...), which the app's
 * YoutubeApiService calls: a small HTTP server on loopback answering search, videos and playlistItems from
 * youtube-data.json (a class-path resource next to this class), in the shape of the real replies, and serving
 * plain generated thumbnails under /vi/<video id>/. Base URL for the app: http://127.0.0.1:<port>/youtube/
 * (system property kpoptube.youtube.baseUrl). Run: main(port), or start(port)/stop() from a test. */
package kr.co.dortanix.kpoptube.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class YouTubeDataApiStub {

    private final HttpServer server;
    private final JsonObject data;

    private YouTubeDataApiStub(HttpServer server) throws IOException {
        this.server = server;
        try (InputStreamReader in = new InputStreamReader(
                YouTubeDataApiStub.class.getResourceAsStream("youtube-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** Usage: YouTubeDataApiStub [port] (default 8089); runs until the process is stopped. */
    public static void main(String[] args) throws IOException {
        YouTubeDataApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("YouTube Data API stand-in: " + stub.baseUrl());
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public static YouTubeDataApiStub start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        YouTubeDataApiStub stub = new YouTubeDataApiStub(server);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/vi/")) {
                thumbnail(ex, path);
                return;
            }
            String method = path.startsWith("/youtube/v3/") ? path.substring("/youtube/v3/".length()) : "";
            if (!Arrays.asList("search", "videos", "playlistItems").contains(method)) {
                error(ex, 404, "notFound", "Not Found");
                return;
            }
            // Any key value, even an empty one, passes this check; the real service also rejects a
            // key it does not recognise.
            if (!q.containsKey("key")) {
                error(ex, 403, "forbidden", "The request is missing a valid API key.");
                return;
            }
            if (!q.containsKey("part")) {
                error(ex, 400, "required", "Required parameter: part");
                return;
            }
            List<JsonObject> found = new ArrayList<>();
            String kind;
            if (method.equals("search")) {
                kind = "youtube#searchListResponse";
                // The q search text and the other search filters are ignored, so every video of
                // the data file that matches channelId and type is found.
                for (JsonElement v : data.getAsJsonArray("videos")) {
                    JsonObject video = v.getAsJsonObject();
                    if ((!q.containsKey("channelId") || q.get("channelId").equals(str(video, "channelId")))
                            && (!q.containsKey("type") || q.get("type").contains("video"))) {
                        found.add(video);
                    }
                }
                // Only viewCount and date change the order; for any other order, including the
                // service's default of relevance, the data file's order is kept.
                if ("viewCount".equals(q.get("order"))) {
                    found.sort(Comparator.comparingLong(v -> -Long.parseLong(str(v, "viewCount"))));
                } else if ("date".equals(q.get("order"))) {
                    found.sort(Comparator.comparing((JsonObject v) -> str(v, "publishedAt")).reversed());
                }
            } else if (method.equals("videos")) {
                kind = "youtube#videoListResponse";
                if (!q.containsKey("id")) {
                    error(ex, 400, "missingRequiredParameter", "No filter selected. Expected one of: myRating, chart, id");
                    return;
                }
                for (String id : q.get("id").split(",")) {
                    JsonObject video = video(id);
                    if (video != null) found.add(video);
                }
            } else {
                kind = "youtube#playlistItemListResponse";
                if (!q.containsKey("playlistId")) {
                    error(ex, 400, "missingRequiredParameter", "No filter selected. Expected one of: playlistId, id");
                    return;
                }
                JsonArray ids = data.getAsJsonObject("playlists").getAsJsonArray(q.get("playlistId"));
                if (ids == null) {
                    error(ex, 404, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
                    return;
                }
                for (JsonElement id : ids) found.add(video(id.getAsString()));
            }
            // maxResults is not checked against the service's range of 0 to 50, and no
            // nextPageToken is sent, so results past max cannot be paged to.
            int max = q.containsKey("maxResults") ? Integer.parseInt(q.get("maxResults")) : 5;
            List<String> parts = Arrays.asList(q.get("part").split(","));
            JsonArray items = new JsonArray();
            for (int i = 0; i < found.size() && i < max; i++) {
                items.add(resource(method, found.get(i), i, q.get("playlistId"), parts, host));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("kind", kind);
            reply.addProperty("etag", Integer.toHexString(items.hashCode()));
            if (method.equals("search")) reply.addProperty("regionCode", q.getOrDefault("regionCode", "US"));
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("totalResults", found.size());
            pageInfo.addProperty("resultsPerPage", max);
            reply.add("pageInfo", pageInfo);
            reply.add("items", items);
            // Only the parenthesised fields syntax is parsed; a slash path such as items/id, which
            // the service accepts, is kept as one name and matches nothing.
            JsonElement body = q.containsKey("fields") ? select(reply, fields(q.get("fields"), new int[1])) : reply;
            send(ex, 200, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            error(ex, 400, "invalidParameter", "Invalid value: " + e.getMessage());
        }
    }

    /** One item of the reply, built from a video of the data file; only the asked parts are kept. */
    private JsonObject resource(String method, JsonObject video, int position, String playlistId, List<String> parts, String host) {
        String videoId = str(video, "id");
        JsonObject snippet = new JsonObject();
        snippet.addProperty("publishedAt", str(video, "publishedAt"));
        snippet.addProperty("channelId", str(video, "channelId"));
        snippet.addProperty("title", str(video, "title"));
        // The description is always empty here, whatever the video's real description is.
        snippet.addProperty("description", "");
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("default", thumbnail(host, videoId, "default", 120, 90));
        thumbnails.add("medium", thumbnail(host, videoId, "mqdefault", 320, 180));
        thumbnails.add("high", thumbnail(host, videoId, "hqdefault", 480, 360));
        snippet.add("thumbnails", thumbnails);
        snippet.addProperty("channelTitle", data.getAsJsonObject("channels").get(str(video, "channelId")).getAsString());
        JsonObject item = new JsonObject();
        JsonObject contentDetails = new JsonObject();
        JsonObject statistics = new JsonObject();
        if (method.equals("search")) {
            item.addProperty("kind", "youtube#searchResult");
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", videoId);
            item.add("id", id);
            snippet.addProperty("liveBroadcastContent", "none");
            snippet.addProperty("publishTime", str(video, "publishedAt"));
        } else if (method.equals("videos")) {
            item.addProperty("kind", "youtube#video");
            item.addProperty("id", videoId);
            // categoryId and definition are fixed values here, the same for every video, not read
            // from the data file.
            snippet.addProperty("categoryId", "10");
            contentDetails.addProperty("duration", str(video, "duration"));
            contentDetails.addProperty("definition", "hd");
            // Only viewCount is given under statistics; the service also gives counts such as
            // likeCount and commentCount.
            statistics.addProperty("viewCount", str(video, "viewCount"));
        } else {
            item.addProperty("kind", "youtube#playlistItem");
            item.addProperty("id", playlistId + "." + position);
            snippet.addProperty("playlistId", playlistId);
            snippet.addProperty("position", position);
            JsonObject resourceId = new JsonObject();
            resourceId.addProperty("kind", "youtube#video");
            resourceId.addProperty("videoId", videoId);
            snippet.add("resourceId", resourceId);
            contentDetails.addProperty("videoId", videoId);
            contentDetails.addProperty("videoPublishedAt", str(video, "publishedAt"));
        }
        item.addProperty("etag", Integer.toHexString(videoId.hashCode()));
        if (parts.contains("snippet")) item.add("snippet", snippet);
        if (parts.contains("contentDetails") && contentDetails.size() > 0) item.add("contentDetails", contentDetails);
        if (parts.contains("statistics") && statistics.size() > 0) item.add("statistics", statistics);
        return item;
    }

    private static JsonObject thumbnail(String host, String videoId, String name, int width, int height) {
        JsonObject t = new JsonObject();
        t.addProperty("url", host + "/vi/" + videoId + "/" + name + ".jpg");
        t.addProperty("width", width);
        t.addProperty("height", height);
        return t;
    }

    /** /vi/<id>/<default|mqdefault|hqdefault>.jpg: a plain picture, coloured by the video id, with a play mark. */
    private void thumbnail(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        if (p.length != 4 || video(p[2]) == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int width = p[3].equals("hqdefault.jpg") ? 480 : p[3].equals("mqdefault.jpg") ? 320 : 120;
        int height = width == 320 ? 180 : width * 3 / 4;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((p[2].hashCode() * 37 & 0xff) / 255f, 0.55f, 0.75f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.fillPolygon(new int[]{width * 9 / 20, width * 9 / 20, width * 12 / 20},
                new int[]{height * 7 / 20, height * 13 / 20, height / 2}, 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        send(ex, 200, "image/jpeg", out.toByteArray());
    }

    private JsonObject video(String id) {
        for (JsonElement v : data.getAsJsonArray("videos")) {
            if (str(v.getAsJsonObject(), "id").equals(id)) return v.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    /** Parses the fields parameter ("items(id,snippet(title)),pageInfo") into a tree of names. */
    private static Map<String, Map<String, ?>> fields(String s, int[] pos) {
        Map<String, Map<String, ?>> tree = new HashMap<>();
        while (pos[0] < s.length() && s.charAt(pos[0]) != ')') {
            int start = pos[0];
            while (pos[0] < s.length() && ",()".indexOf(s.charAt(pos[0])) < 0) pos[0]++;
            String name = s.substring(start, pos[0]);
            Map<String, ?> sub = new HashMap<>();
            if (pos[0] < s.length() && s.charAt(pos[0]) == '(') {
                pos[0]++;
                sub = fields(s, pos);
                pos[0]++;
            }
            tree.put(name, sub);
            if (pos[0] < s.length() && s.charAt(pos[0]) == ',') pos[0]++;
        }
        return tree;
    }

    /** Keeps only the named members (an empty tree keeps the whole value). */
    @SuppressWarnings("unchecked")
    private static JsonElement select(JsonElement e, Map<String, ?> tree) {
        if (tree.isEmpty()) return e;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(select(x, tree));
            return a;
        }
        JsonObject o = new JsonObject();
        if (!e.isJsonObject()) return o;
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            if (tree.containsKey(m.getKey())) o.add(m.getKey(), select(m.getValue(), (Map<String, ?>) tree.get(m.getKey())));
        }
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The error body the service sends: {"error": {"code", "message", "errors": [...]}}. */
    private static void error(HttpExchange ex, int code, String reason, String message) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", message);
        detail.addProperty("domain", code == 403 ? "global" : "youtube.parameter");
        detail.addProperty("reason", reason);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(ex, code, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
