/*
 * searchh takes the page token from the shared static map and calls ara. ara builds the search
 * URL, reads the whole response, stores its nextPageToken under tur when paging, and turns each
 * item into a VideoItem. veri_bul runs one unpaged search that neither reads nor changes the
 * stored token. The map is static and keyed only by tur, so all video searches share one cursor
 * and all channel searches another; a "hayır" call continues the last search of its type, whatever
 * keywords it gets.
 */
package com.bravefen.ozel.youtube;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Searches YouTube (Data API v3) for videos; kanal_arama does the same for channels.
// "evet" starts a new search, "hayır" asks for the page after the last one that came.
public class YoutubeConnector {
    // next page token of each search type, kept between instances
    private static final Map<String, String> sonraki_sayfa = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Protected so kanal_arama can set it to "channel"; it is both the URL's type parameter and
     * the token map key.
     */
    protected String tur = "video";
    private Context context;
    /**
     * Only "hayır" asks for a next page; any other value, null included, starts a fresh search.
     */
    private String ilk_sayfa;

    public YoutubeConnector(Context context, Activity activity, String ilk_sayfa) {
        this.context = context;
        this.ilk_sayfa = ilk_sayfa;
    }

    public List<VideoItem> searchh(String keywords) {
        String sayfa = null;
        if ("hayır".equals(ilk_sayfa)) {
            sayfa = sonraki_sayfa.get(tur);
            // No stored token means no search yet or the last page already came, so an empty list
            // is returned without a request; for example "evet" gives 10, then "hayır" gives 2,
            // then the next "hayır" gives 0.
            if (sayfa == null) {
                return new ArrayList<VideoItem>();
            }
        } else {
            // Dropping the old token first means a new search that fails leaves no stale token for
            // a later "hayır".
            sonraki_sayfa.remove(tur);
        }
        return ara(keywords, sayfa, true);
    }

    public List<VideoItem> veri_bul(String keywords) {
        return ara(keywords, null, false);
    }

    private List<VideoItem> ara(String keywords, String sayfa, boolean sayfali) {
        List<VideoItem> items = new ArrayList<VideoItem>();
        try {
            // maxResults=10 caps each page at ten items; the keywords and the token are
            // URL-encoded.
            String adres = "https://www.googleapis.com/youtube/v3/search?part=snippet&maxResults=10&type=" + tur
                    + "&q=" + URLEncoder.encode(keywords, "UTF-8")
                    + "&key=" + context.getString(R.string.youtube_api_key)
                    + (sayfa == null ? "" : "&pageToken=" + URLEncoder.encode(sayfa, "UTF-8"));
            HttpURLConnection baglanti = (HttpURLConnection) new URL(adres).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(baglanti.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            JSONObject cevap = new JSONObject(sb.toString());
            if (sayfali) {
                // optString with a null fallback stores null after the last page, which the next
                // "hayır" call turns into an empty list.
                sonraki_sayfa.put(tur, cevap.optString("nextPageToken", null));
            }
            JSONArray liste = cevap.getJSONArray("items");
            for (int i = 0; i < liste.length(); i++) {
                JSONObject id = liste.getJSONObject(i).getJSONObject("id");
                JSONObject snippet = liste.getJSONObject(i).getJSONObject("snippet");
                VideoItem item = new VideoItem();
                // Video hits carry id.videoId and channel hits carry id.channelId.
                item.setId(id.has("videoId") ? id.getString("videoId") : id.getString("channelId"));
                item.setTitle(snippet.getString("title"));
                item.setDescription(snippet.getString("description"));
                item.setThumbnailURL(snippet.getJSONObject("thumbnails").getJSONObject("high").getString("url"));
                items.add(item);
            }
        } catch (Exception e) {
            // Any failure (network, HTTP status, JSON shape) gives an empty list, which looks the
            // same as a search with no results.
            return new ArrayList<VideoItem>();
        }
        return items;
    }
}
