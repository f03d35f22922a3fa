/*
 * Stand-in for two servers the app cannot reach here, answering from the files in stubs/server/data:
 *  - the app's backend page getir.aspx (www.primary-host.example, www.mirror-host.example,
 *    www.backup-host.example): plain HTTP on 127.0.0.1:80;
 *  - the YouTube Data API v3 search (https://www.googleapis.com/youtube/v3/search): HTTPS on 127.0.0.1:443.
 * The names resolve to 127.0.0.1 through stubs/hosts (-Djdk.net.hosts.file=stubs/hosts). A request
 * to a name listed in the system property stub.kapali (comma-separated) has its connection closed
 * unanswered, as a network error would.
 * Its key for www.googleapis.com is the PKCS12 file in the system property stub.keystore (password
 * stubpass), made by the build with keytool.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.*;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static boolean calisiyor;

    private StubServer() {
    }

    /** Starts both listeners once per JVM; returns when they accept connections. */
    public static synchronized void baslat() {
        if (calisiyor) {
            return;
        }
        try {
            kur();
        } catch (BindException e) {
            // another Robolectric sandbox of this JVM started it already
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        calisiyor = true;
    }

    private static void kur() throws Exception {
        char[] sifre = "stubpass".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server.p12"))) {
            ks.load(in, sifre);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, sifre);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/getir.aspx", ex -> cevapla(ex, true));
        https.createContext("/youtube/v3/search", ex -> cevapla(ex, false));
        http.start();
        https.start();
    }

    private static void cevapla(HttpExchange ex, boolean arka) throws IOException {
        try (ex) {
            if (Arrays.asList(System.getProperty("stub.kapali", "").split(",")).contains(ex.getRequestHeaders().getFirst("Host"))) {
                return;
            }
            byte[] govde = (arka ? getir(sorgu(ex)) : ara(sorgu(ex))).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", arka ? "text/html; charset=utf-8" : "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, govde.length);
            ex.getResponseBody().write(govde);
        }
    }

    // ---- getir.aspx: <span id="gelen">{"icerikleri":[...]}</span>, " and chars 160..255 HTML-encoded

    private static String getir(Map<String, String> p) throws IOException {
        String id = p.getOrDefault("id", "");
        List<Map<String, String>> bolumler = oku("bolumler.tsv");
        List<Map<String, String>> kategoriler = oku("kategoriler.tsv");
        List<Map<String, String>> videolar = oku("videolar.tsv");
        List<Object> satirlar = new ArrayList<>();
        String gelen = p.getOrDefault("gelen", "");
        if (gelen.equals("bolum")) {
            for (Map<String, String> b : bul(bolumler, "uygulama", id)) {
                satirlar.add(sec(b, "id", "bolum_adi", "dil", "resim1", "resim2"));
            }
        } else if (gelen.equals("kategori")) {
            for (Map<String, String> k : bul(kategoriler, "bolum", id)) {
                Map<String, Object> s = sec(k, "id", "kategori_adi");
                Map<String, String> b = bul(bolumler, "id", id).get(0);
                s.put("bolum_adi", b.get("bolum_adi"));
                s.put("dil", b.get("dil"));
                s.put("resim1", k.get("resim1"));
                s.put("kac_video_var", String.valueOf(bul(videolar, "kategori", k.get("id")).size()));
                satirlar.add(s);
            }
        } else if (gelen.equals("video")) {
            for (Map<String, String> v : bul(videolar, "kategori", id)) {
                Map<String, String> k = bul(kategoriler, "id", id).get(0);
                Map<String, String> b = bul(bolumler, "id", k.get("bolum")).get(0);
                Map<String, Object> s = sec(v, "video_id", "video_baslik", "video_kanali");
                s.put("video_resim", "https://i.ytimg.com/vi/" + v.get("video_id") + "/hqdefault.jpg");
                s.put("video_bolum_adi", b.get("bolum_adi"));
                s.put("video_bolum", b.get("id"));
                s.put("video_kategori_adi", k.get("kategori_adi"));
                s.put("video_kategori", id);
                satirlar.add(s);
            }
        }
        StringBuilder sb = new StringBuilder("<span id=\"gelen\">");
        for (char c : json(Map.of("icerikleri", satirlar)).toCharArray()) {
            if (c == '"') {
                sb.append("&quot;");
            } else if (c >= 160 && c <= 255) {
                sb.append("&#").append((int) c).append(';');
            } else {
                sb.append(c);
            }
        }
        return sb.append("</span>").toString();
    }

    // ---- YouTube Data API v3 search over katalog.tsv; the page token encodes the offset

    private static String ara(Map<String, String> p) throws IOException {
        // maxResults is taken as given, with no check against the real API's range of 0 to 50; the
        // real API answers an out-of-range value with an error.
        int m = Integer.parseInt(p.getOrDefault("maxResults", "5"));
        int bas = 0;
        if (p.containsKey("pageToken")) {
            // Only tokens made by sayfa parse here; any other token makes this line throw out of
            // the handler, where the real API answers with an error.
            bas = Integer.parseInt(new String(Base64.getUrlDecoder().decode(p.get("pageToken")), UTF_8).substring(3));
        }
        // With no type given, only videos and channels are searched; the real API's default also
        // takes in playlists.
        List<String> turler = List.of(p.getOrDefault("type", "video,channel").split(","));
        String[] kelimeler = katla(p.getOrDefault("q", "")).trim().split("\\s+");
        List<Map<String, String>> bulunan = new ArrayList<>();
        for (Map<String, String> r : oku("katalog.tsv")) {
            String metin = katla(r.get("baslik") + "\n" + r.get("aciklama"));
            // A row matches only when every folded word of q occurs literally in its title or
            // description, whereas the real search ranks results by relevance and needs no literal
            // match.
            if (turler.contains(r.get("tur")) && Arrays.stream(kelimeler).allMatch(metin::contains)) {
                bulunan.add(r);
            }
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, String> r : bulunan.subList(Math.min(bas, bulunan.size()), Math.min(bas + m, bulunan.size()))) {
            boolean video = r.get("tur").equals("video");
            Map<String, Object> id = new LinkedHashMap<>();
            id.put("kind", "youtube#" + r.get("tur"));
            id.put(video ? "videoId" : "channelId", r.get("id"));
            Map<String, Object> resim = new LinkedHashMap<>();
            for (String boy : new String[] {"default:default", "medium:mqdefault", "high:hqdefault"}) {
                String[] b = boy.split(":");
                resim.put(b[0], Map.of("url", "https://i.ytimg.com/vi/" + r.get("id") + "/" + b[1] + ".jpg"));
            }
            // The snippet holds only title, description and thumbnails; real results also carry
            // publishedAt, channelId, channelTitle and liveBroadcastContent, and each item an
            // etag.
            Map<String, Object> snippet = new LinkedHashMap<>();
            snippet.put("title", r.get("baslik"));
            snippet.put("description", r.get("aciklama"));
            snippet.put("thumbnails", resim);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("kind", "youtube#searchResult");
            item.put("id", id);
            item.put("snippet", snippet);
            items.add(item);
        }
        Map<String, Object> cevap = new LinkedHashMap<>();
        // The response has no etag, regionCode or pageInfo, which the real API sends.
        cevap.put("kind", "youtube#searchListResponse");
        if (m > 0 && bas + m < bulunan.size()) {
            cevap.put("nextPageToken", sayfa(bas + m));
        }
        cevap.put("items", items);
        return json(cevap);
    }

    private static String sayfa(int ofs) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("ofs" + ofs).getBytes(UTF_8));
    }

    /** Case folding independent of the default locale: I, İ, ı and i all become i. */
    private static String katla(String s) {
        return s.toLowerCase(Locale.ROOT).replace("i\u0307", "i").replace('ı', 'i');
    }

    // ---- helpers

    /** The parameters of the query string. */
    private static Map<String, String> sorgu(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String parca : (q == null ? "" : q).split("&")) {
            String[] kv = parca.split("=", 2);
            if (!parca.isEmpty()) {
                p.putIfAbsent(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return p;
    }

    /** A tab-separated file with a header line, as rows keyed by the header's names. */
    private static List<Map<String, String>> oku(String ad) throws IOException {
        List<String> satirlar = Files.readAllLines(Path.of("stubs/server/data", ad), UTF_8);
        String[] adlar = satirlar.get(0).split("\t");
        List<Map<String, String>> liste = new ArrayList<>();
        for (String satir : satirlar.subList(1, satirlar.size())) {
            String[] d = satir.split("\t", -1);
            Map<String, String> m = new HashMap<>();
            for (int i = 0; i < adlar.length; i++) {
                m.put(adlar[i], i < d.length ? d[i] : "");
            }
            if (!satir.isBlank()) {
                liste.add(m);
            }
        }
        return liste;
    }

    private static List<Map<String, String>> bul(List<Map<String, String>> liste, String alan, String deger) {
        return liste.stream().filter(m -> m.get(alan).equals(deger)).toList();
    }

    private static Map<String, Object> sec(Map<String, String> m, String... alanlar) {
        Map<String, Object> s = new LinkedHashMap<>();
        for (String a : alanlar) {
            s.put(a, m.get(a));
        }
        return s;
    }

    private static String json(Object o) {
        StringJoiner j;
        if (o instanceof Map<?, ?> m) {
            j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(json(k) + ":" + json(v)));
        } else if (o instanceof List<?> l) {
            j = new StringJoiner(",", "[", "]");
            l.forEach(v -> j.add(json(v)));
        } else if (o instanceof Number) {
            return o.toString();
        } else {
            StringBuilder sb = new StringBuilder("\"");
            for (char c : o.toString().toCharArray()) {
                sb.append(c == '"' || c == '\\' ? "\\" + c : c < 32 ? String.format("\\u%04x", (int) c) : c);
            }
            return sb.append('"').toString();
        }
        return j.toString();
    }
}
