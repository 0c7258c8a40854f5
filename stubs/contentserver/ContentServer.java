// STAND-IN: this is not the app's content server. The real one can't be had here, so this small
// loopback server answers the same requests (stations, podcasts + RSS, on-air, channel content,
// sponsors, help, regions, onboarding, search, rating, profile) with answers computed from the
// JSON files in stubs/contentserver/data, plus generated placeholder PNG images and WAV tones, a
// live HLS playlist of them, and plain about and profile pages.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Loopback HTTP server for the app's feeds. JSON keys are the app's Gson field names. Data URLs
 * written as "/img/..", "/audio/.." in fields named *Url are answered with this server's address
 * (taken from the request's Host header, so an emulator reaching it as 10.0.2.2 gets working URLs).
 */
public final class ContentServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String DEFAULT_REGION = "auckland";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final DateTimeFormatter RFC822 =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
    private static final DateTimeFormatter AM_PM = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH);

    private final JsonArray regions, stations, shows, help, onboarding;
    private final JsonObject schedule, channels, media, adverts, images;
    private final List<String> ratings = Collections.synchronizedList(new ArrayList<>());
    /**
     * The users' accounts, shared with the Firebase Auth stand-in (its e-mail and password
     * accounts): a JSON array of {email, name, password}, a user without a password being a
     * migrated one who has yet to set it. Made afresh from data/users.json at each start.
     */
    private final Path accounts = Path.of(System.getProperty("contentserver.accounts", "target/accounts.json"));
    private final ExecutorService pool;
    private final HttpServer http;

    private ContentServer(Path dir, int port) throws IOException {
        regions = read(dir, "regions.json").getAsJsonArray();
        stations = read(dir, "stations.json").getAsJsonArray();
        shows = read(dir, "shows.json").getAsJsonArray();
        help = read(dir, "help.json").getAsJsonArray();
        onboarding = read(dir, "onboarding.json").getAsJsonArray();
        Files.createDirectories(accounts.toAbsolutePath().getParent());
        Files.copy(dir.resolve("users.json"), accounts, StandardCopyOption.REPLACE_EXISTING);
        schedule = read(dir, "schedule.json").getAsJsonObject();
        channels = read(dir, "channels.json").getAsJsonObject();
        media = read(dir, "media.json").getAsJsonObject();
        adverts = read(dir, "adverts.json").getAsJsonObject();
        images = read(dir, "images.json").getAsJsonObject();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "contentserver");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), data from -Dcontentserver.data. */
    public static ContentServer start(int port) {
        Path dir = Path.of(System.getProperty("contentserver.data", "stubs/contentserver/data"));
        try {
            return new ContentServer(dir, port);
        } catch (IOException e) {
            throw new UncheckedIOException("content server: cannot start (data " + dir.toAbsolutePath() + ")", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Ratings received so far, each "stationId|title|artist|rating". */
    public List<String> ratings() {
        synchronized (ratings) {
            return new ArrayList<>(ratings);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        ContentServer server = start(Integer.getInteger("contentserver.port", 8765));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Content stand-in listening on " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String[] parts = path.split("/", 3);
            String first = parts.length > 1 ? parts[1] : "";
            String rest = parts.length > 2 ? parts[2] : "";
            boolean post = path.equals("/profile/set-password");
            if (!ex.getRequestMethod().equals(post ? "POST" : "GET")) {
                send(ex, 405, "application/json; charset=utf-8", error(post ? "use POST" : "use GET"));
                return;
            }
            switch (first) {
                case "stations" -> json(ex, 200, stationsFeed(q));
                case "podcasts" -> json(ex, 200, podcastsFeed());
                case "rss" -> send(ex, 200, "application/rss+xml; charset=utf-8", rss(base(ex), rest).getBytes(StandardCharsets.UTF_8));
                case "onair" -> json(ex, 200, onAirFeed(q, now()));
                case "channel" -> json(ex, 200, channel(rest));
                case "sponsors" -> json(ex, 200, sponsors());
                case "help" -> json(ex, 200, wrap("content", help));
                case "regions" -> json(ex, 200, wrap("regions", map(regions, r -> true, r -> pick(r, "id", "name"))));
                case "onboarding" -> json(ex, 200, wrap("onboarding", onboarding));
                case "search" -> json(ex, 200, search(q.getOrDefault("q", "")));
                case "rate" -> json(ex, 200, rate(q));
                case "profile" -> {
                    if (post) setPassword(ex);
                    else if (rest.equals("migration-state")) json(ex, 200, migrationState(q.get("email")));
                    else if (rest.equals("manage")) html(ex, 200, profilePage(q.getOrDefault("token", "")));
                    else throw new NoSuchElementException("no such profile call: " + rest);
                }
                case "img" -> send(ex, 200, "image/png", Media.png(imageColour(fileName(rest, ".png"))));
                case "audio" -> audio(ex, fileName(rest, ".wav"));
                case "video" -> send(ex, 200, "application/vnd.apple.mpegurl", livePlaylist(base(ex), fileName(rest, ".m3u8"),
                        System.currentTimeMillis() / 1000).getBytes(StandardCharsets.UTF_8));
                case "about" -> html(ex, 200, "<h1>About</h1><p>Stations, shows and episodes come from the content server at "
                        + esc(base(ex)) + ".</p>");
                case "rovalogout.html" -> html(ex, 200, "<h1>Signed out</h1>");
                default -> throw new NoSuchElementException("no such path: " + path);
            }
        } catch (NoSuchElementException e) {
            send(ex, 404, "application/json; charset=utf-8", error(e.getMessage()));
        } catch (IllegalArgumentException e) {
            send(ex, 400, "application/json; charset=utf-8", error(e.getMessage()));
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=utf-8", error(e.toString()));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- feeds

    private JsonObject stationsFeed(Map<String, String> q) {
        JsonObject region = region(q);
        String id = region.get("id").getAsString();
        JsonObject out = wrap("stations", map(stations, s -> inRegion(s, id), s -> station(s, id)));
        out.add("region", pick(region, "id", "name"));
        return out;
    }

    private JsonObject podcastsFeed() {
        return wrap("podcasts", map(shows, s -> true, this::show));
    }

    private String rss(String base, String showId) {
        JsonObject show = find(shows, "showId", showId);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        // No text between <rss> and <channel>: the app's DOM loop skips every second child.
        x.append("<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel>")
                .append(el("title", str(show, "title"))).append(el("description", str(show, "description")))
                .append(el("link", base + "/podcasts"))
                .append("<itunes:image href=\"").append(esc(absolute(base, str(show, "thumbnailImageUrl")))).append("\"/>\n");
        for (JsonObject e : episodesNewestFirst(show)) {
            x.append("<item>").append(el("title", str(e, "title"))).append(el("description", str(e, "description")))
                    .append("<guid isPermaLink=\"false\">").append(esc(str(e, "guid"))).append("</guid>")
                    .append(el("itunes:duration", hms(e.get("durationSecs").getAsInt())))
                    .append(el("pubDate", RFC822.format(published(e).atZoneSameInstant(ZoneOffset.UTC))))
                    .append("<enclosure url=\"").append(esc(base + "/audio/" + str(e, "audio") + ".wav"))
                    .append("\" type=\"audio/wav\" length=\"").append(Media.wavBytes(e.get("durationSecs").getAsInt())).append("\"/>")
                    .append("</item>\n");
        }
        return x.append("</channel></rss>\n").toString();
    }

    /** A station's stream never ends; an episode lasts its durationSecs; other audio Media.SECONDS. */
    private void audio(HttpExchange ex, String name) throws IOException {
        String path = "/audio/" + name + ".wav";
        int seconds = Media.SECONDS;
        for (JsonElement s : stations)
            for (String key : new String[] {"highQualityStreamUrl", "lowQualityStreamUrl", "highQualityFallbackStreamUrl"})
                if (path.equals(str(s.getAsJsonObject(), key))) seconds = -1;
        for (JsonElement show : shows)
            for (JsonElement e : show.getAsJsonObject().getAsJsonArray("episodes"))
                if (name.equals(str(e.getAsJsonObject(), "audio"))) seconds = e.getAsJsonObject().get("durationSecs").getAsInt();
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, seconds < 0 ? 0 : Media.wavBytes(seconds));
        try (OutputStream out = ex.getResponseBody()) {
            Media.writeWav(out, name, seconds);
        } catch (IOException e) {
            // the client stopped listening
        }
    }

    private JsonObject onAirFeed(Map<String, String> q, ZonedDateTime now) {
        String id = region(q).get("id").getAsString();
        return wrap("stations", map(stations, s -> inRegion(s, id), s -> {
            String stationId = str(s, "id");
            JsonObject day = schedule.has(stationId) ? schedule.getAsJsonObject(stationId) : new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", stationId);
            o.add("onAir", onAir(day.getAsJsonArray("onAir"), now));
            o.add("nowPlaying", nowPlaying(day.getAsJsonArray("songs"), now));
            return o;
        }));
    }

    /** Now, at the time of day -Dcontentserver.time=HH:mm gives, if set. */
    private static ZonedDateTime now() {
        String time = System.getProperty("contentserver.time");
        return time == null ? ZonedDateTime.now() : ZonedDateTime.now().with(LocalTime.parse(time));
    }

    /** Schedule blocks that have started today, newest first: the one holding now is "current". */
    private static JsonArray onAir(JsonArray blocks, ZonedDateTime now) {
        List<JsonObject> started = new ArrayList<>();
        int nowMin = now.getHour() * 60 + now.getMinute();
        ZonedDateTime midnight = now.toLocalDate().atStartOfDay(now.getZone());
        for (JsonElement el : blocks == null ? new JsonArray() : blocks) {
            JsonObject b = el.getAsJsonObject();
            int start = minutes(str(b, "start")), end = minutes(str(b, "end"));
            if (start > nowMin) continue;
            JsonObject o = new JsonObject();
            o.addProperty("displayTime", AM_PM.format(LocalTime.of(start / 60 % 24, start % 60)) + " - "
                    + AM_PM.format(LocalTime.of(end / 60 % 24, end % 60)));
            o.addProperty("imageUrl", str(b, "imageUrl"));
            o.addProperty("thumbnailUrl", str(b, "imageUrl"));
            o.addProperty("title", str(b, "title"));
            o.addProperty("duration", hms((end - start) * 60));
            o.addProperty("status", nowMin < end ? "current" : "history");
            o.addProperty("showId", str(b, "showId"));
            o.addProperty("startTime", ISO.format(midnight.plusMinutes(start)));
            o.addProperty("endTime", ISO.format(midnight.plusMinutes(end)));
            started.add(o);
        }
        started.sort(Comparator.comparing((JsonObject o) -> OffsetDateTime.parse(str(o, "startTime"), ISO)).reversed());
        JsonArray out = new JsonArray();
        started.forEach(out::add);
        return out;
    }

    /** The song list plays on a loop from midnight; the song playing now is "current", earlier ones follow. */
    private static JsonArray nowPlaying(JsonArray songs, ZonedDateTime now) {
        JsonArray out = new JsonArray();
        if (songs == null || songs.isEmpty()) return out;
        int n = songs.size(), total = 0;
        int[] secs = new int[n];
        for (int i = 0; i < n; i++) total += secs[i] = LocalTime.parse(str(songs.get(i).getAsJsonObject(), "duration")).toSecondOfDay();
        int t = now.toLocalTime().toSecondOfDay() % total, idx = 0;
        while (t >= secs[idx]) t -= secs[idx++];
        for (int k = 0; k < Math.min(n, 6); k++) {
            JsonObject s = songs.get(Math.floorMod(idx - k, n)).getAsJsonObject();
            JsonObject o = pick(s, "artist", "title", "duration");
            o.addProperty("imageUrl", "/img/song-" + slug(str(s, "artist") + "-" + str(s, "title")) + ".png");
            o.addProperty("status", k == 0 ? "current" : "history");
            out.add(o);
        }
        return out;
    }

    private JsonObject channel(String stationId) {
        JsonObject station = find(stations, "id", stationId);
        String brand = str(station, "brand");
        JsonObject extra = channels.getAsJsonObject("stations").has(stationId)
                ? channels.getAsJsonObject("stations").getAsJsonObject(stationId) : new JsonObject();
        JsonObject c = new JsonObject();
        c.addProperty("id", stationId);
        c.add("titles", channels.get("titles"));
        c.add("showSponsors", list(extra, "showSponsors"));
        // The brand's shows: each show's newest episode is "latest", the rest "more".
        List<JsonObject> latest = new ArrayList<>(), more = new ArrayList<>();
        for (JsonElement s : shows) {
            if (!str(s.getAsJsonObject(), "brand").equals(brand)) continue;
            List<JsonObject> eps = episodesNewestFirst(s.getAsJsonObject());
            for (int i = 0; i < eps.size(); i++) (i == 0 ? latest : more).add(channelEpisode(s.getAsJsonObject(), eps.get(i)));
        }
        c.add("latestEpisodes", newestFirst(latest));
        c.add("moreEpisodes", newestFirst(more));
        c.add("competitions", map(media.getAsJsonArray("competitions"), m -> stationId.equals(str(m, "stationId")), m -> pick(m, "title", "imageUrl", "linkUrl")));
        JsonArray recommended = new JsonArray();
        for (JsonElement id : list(extra, "recommended")) {
            JsonObject s = find(stations, "id", id.getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("imageUrl", str(s, "squareLogoUrl"));
            r.addProperty("title", str(s, "name"));
            r.addProperty("stationId", str(s, "id"));
            r.addProperty("type", "station");
            recommended.add(r);
        }
        c.add("recommended", recommended);
        c.add("related", map(stations, s -> brand.equals(str(s, "brand")) && !stationId.equals(str(s, "id")), s -> {
            JsonObject r = new JsonObject();
            r.addProperty("imageUrl", str(s, "squareLogoUrl"));
            r.addProperty("name", str(s, "name"));
            r.addProperty("stationId", str(s, "id"));
            r.addProperty("type", "station");
            return r;
        }));
        c.add("videos", map(media.getAsJsonArray("videos"), m -> stationId.equals(str(m, "stationId")), m -> pick(m, "title", "videoUrl", "imageUrl")));
        c.add("audio", list(extra, "audio"));
        c.add("articles", map(media.getAsJsonArray("articles"), m -> stationId.equals(str(m, "stationId")), m -> pick(m, "title", "imageUrl", "linkUrl")));
        return wrap("content", c);
    }

    private JsonObject sponsors() {
        JsonArray units = new JsonArray();
        for (JsonElement u : adverts.getAsJsonArray("adUnits")) {
            JsonObject unit = u.getAsJsonObject().deepCopy();
            for (JsonElement a : unit.getAsJsonArray("adverts")) {
                a.getAsJsonObject().addProperty("adUnitId", str(unit, "id"));
                if (!a.getAsJsonObject().has("type")) a.getAsJsonObject().addProperty("type", str(unit, "type"));
            }
            units.add(unit);
        }
        return wrap("adUnits", units);
    }

    private JsonObject search(String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        Predicate<String> hit = s -> !needle.isEmpty() && s.toLowerCase(Locale.ROOT).contains(needle);
        JsonObject out = new JsonObject();
        out.add("stations", map(stations, s -> hit.test(str(s, "name")),
                s -> station(s, s.getAsJsonArray("regions").get(0).getAsString())));
        out.add("podcasts", map(shows, s -> hit.test(str(s, "title")), this::show));
        out.add("videos", map(media.getAsJsonArray("videos"), m -> hit.test(str(m, "title")), m -> pick(m, "title", "videoUrl", "imageUrl")));
        out.add("articles", map(media.getAsJsonArray("articles"), m -> hit.test(str(m, "title")), m -> pick(m, "title", "imageUrl", "linkUrl")));
        out.add("competitions", map(media.getAsJsonArray("competitions"), m -> hit.test(str(m, "title")), m -> pick(m, "title", "imageUrl", "linkUrl")));
        return out;
    }

    private JsonObject rate(Map<String, String> q) {
        String station = str(find(stations, "id", q.getOrDefault("station", "")), "id");
        String title = q.getOrDefault("title", ""), rating = q.getOrDefault("rating", "");
        if (title.isEmpty()) throw new IllegalArgumentException("title is required");
        if (!rating.equals("thumbsup") && !rating.equals("thumbdown")) throw new IllegalArgumentException("rating must be thumbsup or thumbdown");
        ratings.add(station + "|" + title + "|" + q.getOrDefault("artist", "") + "|" + rating);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    /** The state of an address: one that no account has, empty or malformed ones included, is unknown. */
    private JsonObject migrationState(String email) throws IOException {
        JsonObject user = user(accounts(), email == null ? "" : email);
        String state = user == null ? "unknown" : user.has("password") ? "completed" : "missing_password";
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", 200);
        o.addProperty("migrationStatus", state);
        o.addProperty("message", user == null ? "No account for this e-mail" : "Account found");
        return o;
    }

    private void setPassword(HttpExchange ex) throws IOException {
        String email, password;
        try {
            JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            email = str(body, "email");
            password = str(body, "password");
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("body must be JSON {email,password}");
        }
        int code;
        synchronized (this) {
            JsonArray all = accounts();
            JsonObject user = user(all, email);
            // The app's sign-in takes a password of 6 characters or more: a shorter one is refused
            code = email.isBlank() || password.length() < 6 ? 400 : user == null ? 404 : 200;
            if (code == 200) {
                user.addProperty("password", password);
                Path written = Files.writeString(accounts.resolveSibling(accounts.getFileName() + ".new"), GSON.toJson(all));
                Files.move(written, accounts, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", code == 200 ? "Password set" : code == 404 ? "No account for this e-mail" : "email and a password of 6 characters or more are required");
        o.addProperty("success", code == 200);
        json(ex, code, o);
    }

    /** The signed-in user's page: the id token's payload (a JWT's second part) gives the e-mail. */
    private String profilePage(String token) throws IOException {
        String email;
        try {
            String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
            email = str(JsonParser.parseString(payload).getAsJsonObject(), "email");
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("token must be an id token");
        }
        JsonObject user = user(accounts(), email);
        return "<h1>" + esc(user == null || !user.has("name") ? "Your profile" : str(user, "name")) + "</h1><p>" + esc(email)
                + "</p><p><a href=\"/rovalogout.html\">Sign out</a></p>";
    }

    /** A live HLS playlist of the last three 2 s segments up to now (tones: no video is encoded here). */
    private static String livePlaylist(String base, String name, long nowSecs) {
        long last = nowSecs / Media.SECONDS;
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + Media.SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + (last - 2) + "\n");
        for (long i = last - 2; i <= last; i++) {
            m.append("#EXTINF:").append(Media.SECONDS).append(".0,\n").append(base).append("/audio/").append(name).append('-').append(i).append(".wav\n");
        }
        return m.toString();
    }

    private int imageColour(String name) {
        return Media.colour(name, images.has(name) ? images.get(name).getAsString() : null);
    }

    // ---------------------------------------------------------------- data helpers

    private JsonObject region(Map<String, String> q) {
        for (JsonElement r : regions) {
            if (str(r.getAsJsonObject(), "id").equals(q.get("region"))) return r.getAsJsonObject();
        }
        try {
            double lat = Double.parseDouble(q.get("lat")), lon = Double.parseDouble(q.get("lon"));
            JsonObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonElement el : regions) {
                JsonObject r = el.getAsJsonObject();
                double dLat = r.get("lat").getAsDouble() - lat;
                double dLon = (r.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
                if (dLat * dLat + dLon * dLon < bestD) {
                    bestD = dLat * dLat + dLon * dLon;
                    best = r;
                }
            }
            if (best != null) return best;
        } catch (NullPointerException | NumberFormatException noCoordinates) {
            // fall through to the default region
        }
        try {
            return find(regions, "id", DEFAULT_REGION);
        } catch (NoSuchElementException e) {
            return regions.get(0).getAsJsonObject();
        }
    }

    private static boolean inRegion(JsonObject station, String regionId) {
        return station.getAsJsonArray("regions").contains(new JsonPrimitive(regionId));
    }

    private static JsonObject station(JsonObject s, String regionId) {
        JsonObject o = s.deepCopy();
        o.remove("regions");
        o.addProperty("region", regionId);
        return o;
    }

    private JsonObject show(JsonObject s) {
        JsonObject o = pick(s, "showId", "brand", "brandName", "title", "description", "thumbnailImageUrl");
        o.addProperty("rssFeedUrl", "/rss/" + str(s, "showId"));
        return o;
    }

    private static JsonObject channelEpisode(JsonObject show, JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("showId", str(show, "showId"));
        o.addProperty("imageUrl", str(show, "thumbnailImageUrl"));
        o.addProperty("title", str(e, "title"));
        o.addProperty("description", str(e, "description"));
        o.addProperty("audioUrl", "/audio/" + str(e, "audio") + ".wav");
        o.addProperty("publishDate", ISO.format(published(e)));
        o.addProperty("duration", hms(e.get("durationSecs").getAsInt()));
        return o;
    }

    private static List<JsonObject> episodesNewestFirst(JsonObject show) {
        List<JsonObject> eps = new ArrayList<>();
        show.getAsJsonArray("episodes").forEach(e -> eps.add(e.getAsJsonObject()));
        eps.sort(Comparator.comparing(ContentServer::published).reversed());
        return eps;
    }

    private static JsonArray newestFirst(List<JsonObject> channelEpisodes) {
        channelEpisodes.sort(Comparator.comparing((JsonObject o) -> OffsetDateTime.parse(str(o, "publishDate"), ISO)).reversed());
        JsonArray a = new JsonArray();
        channelEpisodes.forEach(a::add);
        return a;
    }

    private static OffsetDateTime published(JsonObject episode) {
        return OffsetDateTime.parse(str(episode, "published"));
    }

    private JsonArray accounts() throws IOException {
        return JsonParser.parseString(Files.readString(accounts)).getAsJsonArray();
    }

    private static JsonObject user(JsonArray users, String email) {
        for (JsonElement u : users) {
            if (str(u.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return u.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        throw new NoSuchElementException("no " + key + " '" + value + "'");
    }

    private static JsonArray map(JsonArray in, Predicate<JsonObject> keep, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (keep.test(e.getAsJsonObject())) out.add(f.apply(e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) out.add(k, o.get(k).deepCopy());
        }
        return out;
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value.deepCopy());
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static String hms(int secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    private static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    private static JsonElement read(Path dir, String file) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(file)));
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            m.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String fileName(String rest, String suffix) {
        if (!rest.matches("[A-Za-z0-9._-]+") || !rest.endsWith(suffix) || rest.length() == suffix.length()) {
            throw new NoSuchElementException("no such file: " + rest);
        }
        return rest.substring(0, rest.length() - suffix.length());
    }

    /** The address the client used (Host header), else the bound one. */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null && host.matches("[A-Za-z0-9.\\-\\[\\]:]+") ? "http://" + host : baseUrl();
    }

    private static String absolute(String base, String url) {
        return url.startsWith("/") ? base + url : url;
    }

    /** Rewrites "/..." values of *Url fields to absolute URLs on this server. */
    private static JsonElement absolute(String base, JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(base, m.getValue(), m.getKey()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(base, a.get(i), key));
        } else if (key != null && key.endsWith("Url") && e.isJsonPrimitive() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        String text = GSON.toJson(absolute(base(ex), body.deepCopy(), null));
        send(ex, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain page, titled by its heading. */
    private static void html(HttpExchange ex, int code, String body) throws IOException {
        String title = body.substring(body.indexOf("<h1>") + 4, body.indexOf("</h1>"));
        send(ex, code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String el(String name, String text) {
        return "<" + name + ">" + esc(text) + "</" + name + ">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
