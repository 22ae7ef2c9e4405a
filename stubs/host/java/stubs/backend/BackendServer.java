// Stand-in backend: the HTTPS server behind the app's https://<host>/mine-craft-sv/ URLs (see stubs/README.md).
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static HttpsServer server;
    private static State state;
    private static final Map<String, byte[]> files = new HashMap<>();

    /**
     * Starts the server once (127.0.0.1:443, TLS from -Dstubs.keystore) with freshly seeded state; later calls return it.
     * Each Robolectric sandbox loads its own copy of this class: the port is bound once per JVM (kept in the system
     * properties) and the copy that called start() last answers, from its own state.
     */
    public static synchronized HttpsServer start() {
        Properties sys = System.getProperties();
        if (sys.get("stubs.backend.handler") == BackendServer.class) return server;
        try {
            if (state == null) reset();
            HttpsServer s = (HttpsServer) sys.get("stubs.backend.server");
            if (s == null) {
                char[] pw = System.getProperty("stubs.keystore.password").toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore"))) { ks.load(in, pw); }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pw);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
                s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; }));
                s.start();
                sys.put("stubs.backend.server", s);
            } else {
                s.removeContext("/mine-craft-sv/");
            }
            s.createContext("/mine-craft-sv/", BackendServer::handle);
            sys.put("stubs.backend.handler", BackendServer.class);
            return server = s;
        } catch (Exception e) {
            throw new IllegalStateException("stub backend did not start", e);
        }
    }

    /** Reloads the seed file (-Dstubs.data, default stubs/data) into a new state and rebuilds the item files. */
    public static synchronized void reset() {
        File seed = new File(System.getProperty("stubs.data", "stubs/data"), "seed.json");
        try (Reader r = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            state = GSON.fromJson(r, State.class);
            state.seeded();
            files.clear();
            for (State.Item i : state.items) files.put(i.item_id, pack(i, state.corrupted_items.contains(i.item_id)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized State state() {
        return state;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/mine-craft-sv/".length()), type = "application/json; charset=utf-8";
        byte[] body = null;
        synchronized (BackendServer.class) {
            if (path.startsWith("index.php/")) {
                Object answer = state.answer(path.substring("index.php/".length()), params(ex));
                if (answer != null) body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("files/") && path.endsWith(".mcpack")) {
                body = files.get(path.substring(6, path.length() - 7));
                type = "application/zip";
            } else if (path.startsWith("images/") && path.endsWith(".png")) {
                body = png(path.substring(7), 64);
                type = "image/png";
            }
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    /** The form-encoded body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    /** A checkered square whose colours come from the name, so each image differs. */
    static byte[] png(String name, int size) throws IOException {
        int c = name.hashCode() & 0xffffff, dark = (c >> 1) & 0x7f7f7f;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++)
            for (int y = 0; y < size; y++) img.setRGB(x, y, ((x / 8 + y / 8) % 2 == 0) ? c : dark);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * The item's download: a zip holding one resource pack folder with pack_manifest.json (old format, type
     * "resources"), manifest.json (format 1: header and modules) and pack_icon.png. A corrupted item's pack
     * carries no type in either file.
     */
    static byte[] pack(State.Item i, boolean corrupted) throws IOException {
        String dir = i.item_name.replaceAll("[^A-Za-z0-9]+", "_") + "/";
        String uuid = UUID.nameUUIDFromBytes(("pack" + i.item_id).getBytes()).toString();
        String module = UUID.nameUUIDFromBytes(("module" + i.item_id).getBytes()).toString();
        Map<String, Object> header = new LinkedHashMap<>(Map.of("name", i.item_name, "description", i.description, "uuid", uuid,
                "version", new int[]{1, 0, 0}));
        Map<String, Object> manifest = new LinkedHashMap<>(Map.of("format_version", 1, "header", header));
        Map<String, Object> oldHeader = new LinkedHashMap<>(Map.of("pack_id", uuid, "name", i.item_name,
                "packs_version", i.version, "description", i.description));
        Map<String, Object> packManifest = new LinkedHashMap<>(Map.of("format_version", 1, "header", oldHeader));
        if (!corrupted) {
            manifest.put("modules", List.of(Map.of("type", "resources", "uuid", module, "version", new int[]{1, 0, 0})));
            oldHeader.put("pack_type", "resources");
            oldHeader.put("modules", List.of(Map.of("type", "resources", "uuid", module, "description", i.description)));
            packManifest.put("modules", manifest.get("modules"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String d : new String[]{dir, dir + "textures/", dir + "textures/blocks/"}) zip.putNextEntry(new ZipEntry(d));
            Map<String, byte[]> entries = new LinkedHashMap<>();
            entries.put(dir + "pack_manifest.json", GSON.toJson(packManifest).getBytes(StandardCharsets.UTF_8));
            entries.put(dir + "manifest.json", GSON.toJson(manifest).getBytes(StandardCharsets.UTF_8));
            entries.put(dir + "pack_icon.png", png("icon-" + i.item_id, 64));
            entries.put(dir + "textures/blocks/stone.png", png("stone-" + i.item_id, 16));
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
            }
        }
        return bytes.toByteArray();
    }
}
