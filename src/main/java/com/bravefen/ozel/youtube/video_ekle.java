/*
 * Lets the user search YouTube and save chosen results into the local database. A submitted query
 * runs on a worker thread, and its results are posted back through the shared handler to build a
 * fresh adapter. Each search then quietly preloads another page into searchResults1, and the
 * scroll listener appends it once the list bottom is visible. The preload and scroll steps chain:
 * every append starts the next preload. Tapping a row copies that result into the shared
 * videoItem, stores it with category "0", and animates the row out of the list.
 */
package com.bravefen.ozel.youtube;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Screen for picking search results to add; all list state is touched only on the main thread,
 * through the handler.
 */
public class video_ekle extends AppCompatActivity {
    private ListView listView;
    private ArrayAdapter<VideoItem> adapter;
    private Handler handler;
    private List<VideoItem> searchResults;
    /**
     * Next page waiting to be shown; null means none is ready yet, which also keeps the scroll
     * listener from appending twice.
     */
    private List<VideoItem> searchResults1;
    /**
     * One instance reused for every insert, so its fields are overwritten on each tap.
     */
    private VideoItem videoItem;
    private veritabani veritabani;
    SearchView arama;
    TextView textView;
    ProgressBar progressBar;
    /**
     * Last submitted query, kept so scroll-triggered preloads search the same terms.
     */
    private String keywords;
    public NativeExpressAdView adView;
    private int count = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_ekle);

        // Counts visits in a static counter held by MainActivity.
        MainActivity.tiklama++;

        // Must run before the two listener setups below, since it assigns listView and they
        // dereference it.
        ne_arayacagini_sec();

        setOnScrollListener();

        list_setonitemclicklistener();

        // The submit listener reads progressBar, which is assigned a few lines later; this works
        // because no query can be submitted before onCreate returns.
        aramabutonu();
        analistick();

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);


        ImageButton buton = (ImageButton) findViewById(R.id.imageButton);
        buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

            }
        });

        textView = (TextView) findViewById(R.id.textView_toplam);

    }


    /**
     * Appends the preloaded page whenever the last row becomes visible.
     */
    public void setOnScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            int lastInScreen = 0;

            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                Log.i("NENE-i", "" + firstVisibleItem);
                Log.i("NENE-i1", "" + visibleItemCount);
                Log.i("NENE-i2", "" + totalItemCount);
                // At the end of the list, append the preloaded next page and start loading another
                if (totalItemCount != 0 && totalItemCount == firstVisibleItem + visibleItemCount) {
                    if (searchResults1 != null) {
                        adapter.addAll(searchResults1);
                        adapter.notifyDataSetChanged();
                        count = adapter.getCount();
                        // Cleared before the next preload so a further scroll event cannot append
                        // the same page again.
                        searchResults1 = null;
                        ikinci_sayfayi_yukle(keywords);

                    }
                }
            }
        });
    }


    /**
     * Initialises the list view, handler, reusable item and database helper that the other methods
     * depend on.
     */
    public void ne_arayacagini_sec() {
        listView = (ListView) findViewById(R.id.listview_video_sec);
        handler = new Handler();
        videoItem = new VideoItem();
        veritabani = new veritabani(this);

    }


    /**
     * Fetches first results off the main thread; the network call must not run on the UI thread.
     */
    private void searchOnYoutube(final String keywords) {
        new Thread() {
            public void run() {
                YoutubeConnector yc = new YoutubeConnector(video_ekle.this, video_ekle.this, "evet");
                final List<VideoItem> newResults = yc.searchh(keywords);

                handler.post(new Runnable() {
                    public void run() {
                        searchResults = newResults;
                        // Drops any page preloaded for the previous query so it is never appended
                        // to the new list.
                        searchResults1 = null;
                        updateVideosFound();
                        count = adapter.getCount();
                        ikinci_sayfayi_yukle(keywords);
                    }
                });
            }
        }.start();
    }

    /**
     * Replaces the adapter on every search, which is also what makes older preloads stale in
     * ikinci_sayfayi_yukle.
     */
    private void updateVideosFound() {

        adapter = new ArrayAdapter<VideoItem>(getApplicationContext(), R.layout.video_listesi_yatay, searchResults) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    // Inflates only when no recycled row is offered; otherwise the old row is
                    // refilled.
                    convertView = getLayoutInflater().inflate(R.layout.video_listesi_yatay, parent, false);
                }

                ImageView thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
                TextView title = (TextView) convertView.findViewById(R.id.textView);
                TextView description = (TextView) convertView.findViewById(R.id.textView2);
                TextView ekle = (TextView) convertView.findViewById(R.id.textView3);
                ekle.setVisibility(View.VISIBLE);
                // Reads by position from searchResults, the same list given to the adapter, so it
                // stays aligned with the adapter's items only while they share that list.
                VideoItem searchResult = searchResults.get(position);

                // Requests the higher-quality thumbnail by swapping the file name in the URL; URLs
                // without "sddefault.jpg" load unchanged.
                Picasso.with(getApplicationContext())
                        .load(searchResult.getThumbnailURL().replace("sddefault.jpg", "hqdefault.jpg"))
                        .into(thumbnail);

                title.setText(searchResult.getTitle());
                description.setText(searchResult.getDescription());

                return convertView;
            }
        };

        listView.setAdapter(adapter);

        listView.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.GONE);
    }


    /**
     * Loads the next page in the background and stores it for the scroll listener to append.
     */
    private void ikinci_sayfayi_yukle(final String query) {
        // Snapshot of the adapter at request time, compared when the result arrives.
        final ArrayAdapter<VideoItem> hedef = adapter;
        try {
            new Thread() {
                public void run() {

                    YoutubeConnector yc = new YoutubeConnector(video_ekle.this, video_ekle.this, "hayır");
                    final List<VideoItem> sonraki = yc.searchh(query);
                    // kept only for the list it was loaded for
                    handler.post(new Runnable() {
                        public void run() {
                            // Example: query A starts a preload, then query B is submitted; B's
                            // new adapter differs from hedef, so A's page is discarded.
                            if (hedef == adapter) {
                                searchResults1 = sonraki;
                            }
                        }
                    });

                }
            }.start();
        } catch (Exception e) {
        }


    }


    private void list_setonitemclicklistener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                                                try {

                                                    // Copies each field into the shared item before
                                                    // inserting it into the database.
                                                    videoItem.setId(searchResults.get(position).getId());
                                                    videoItem.setDescription(searchResults.get(position).getDescription());
                                                    videoItem.setTitle(searchResults.get(position).getTitle());
                                                    videoItem.setThumbnailURL(searchResults.get(position).getThumbnailURL());
                                                    videoItem.setkategori("0");


                                                    // Any exception from this insert or the steps after
                                                    // it shows the storage-full message below.
                                                    veritabani.Veri_ekle(videoItem);

                                                    // Slides the tapped row off to the right over 700 ms
                                                    // before the adapter removes it.
                                                    Animation anim = AnimationUtils.loadAnimation(video_ekle.this, android.R.anim.slide_out_right);
                                                    anim.setDuration(700);
                                                    view.startAnimation(anim);

                                                    listView.removeViewInLayout(view);

                                                    Toast.makeText(video_ekle.this, getResources().getString(R.string.video_eklendi), Toast.LENGTH_SHORT).show();
                                                    // Looks up the item by the same position again, so
                                                    // it must run before anything else shifts the list.
                                                    adapter.remove(searchResults.get(position));
                                                    adapter.notifyDataSetChanged();

                                                } catch (Exception e) {
                                                    Toast.makeText(video_ekle.this, getResources().getString(R.string.hafizada_yer_yok), Toast.LENGTH_SHORT).show();
                                                }


                                            }
                                        }
        );

    }

    public void aramabutonu() {


        arama = (SearchView) findViewById(R.id.aramam);
        arama.setQueryHint(getResources().getString(R.string.aranacak_kelime));
        // Expands the search field right away so the user can type without tapping it first.
        arama.onActionViewExpanded();

        arama.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                progressBar.setVisibility(View.VISIBLE);
                keywords = query;
                searchOnYoutube(query);
                // Returning false lets SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

        });


    }


    public void analistick() {

        // Assumes the application class is analytics; any other type throws a ClassCastException
        // here.
        analytics application = (analytics) getApplication();
        Tracker mTracker = application.getDefaultTracker();

        mTracker.setScreenName("Sayfa adı: Video Ekle");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes this screen, and the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
