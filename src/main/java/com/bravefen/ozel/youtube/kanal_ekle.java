/*
 * Runs a text search typed into a SearchView on a background thread, shows the results in a
 * ListView, and saves a tapped result through veritabani. The first page arrives in searchResults
 * and becomes the adapter's backing list on the main thread through handler. Right after that, a
 * second search with the same keywords runs on another thread and leaves its list in
 * searchResults1. When scrolling reaches the last row, that list is appended and the next prefetch
 * starts. onCreate must call ne_arayacagini_sec before the listener setup methods, because it
 * assigns listView.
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
import android.view.inputmethod.InputMethodManager;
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

public class kanal_ekle extends AppCompatActivity {
    private String keywords;
    private Handler handler;
    private VideoItem videoItem;
    SearchView arama;
    private ListView listView;
    private veritabani veritabani;
    private List<VideoItem> searchResults;
    private List<VideoItem> searchResults1;

    private ArrayAdapter<VideoItem> adapter;
    /**
     * Starts at 15 and is overwritten with the adapter's row count after the first page and after
     * each appended page.
     */
    private int count = 15;
    ProgressBar progressBar;
    private InputMethodManager inputMethodManager;
    TextView textView;
    public NativeExpressAdView adView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanal_ekle);

        // Must run first, because it assigns listView, handler, videoItem and veritabani, which
        // the next three calls and the search callbacks dereference.
        ne_arayacagini_sec();
        setOnScrollListener();
        list_setonitemclicklistener();
        aramabutonu();
        analistick();
        // Assigning this after aramabutonu still works, because progressBar is only touched once a
        // query is submitted.
        progressBar= (ProgressBar) findViewById(R.id.progressBar1);

        ImageButton imageButton = (ImageButton) findViewById(R.id.imageButton);
        // Starts MainActivity as a new activity and leaves this one on the back stack.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }
        }); textView = (TextView) findViewById(R.id.textView_toplam);
        }


    public void setOnScrollListener(){
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
        int lastInScreen=0;
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // i is one past the index of the last visible row. With first 10, visible 5 and total
            // 15, i is 15 and the end branch runs.
            int i = firstVisibleItem + visibleItemCount;

            Log.i("NENE-i", firstVisibleItem+"");
            Log.i("NENE-i1", visibleItemCount+"");
            Log.i("NENE-i2", totalItemCount+"");
            // onScroll can fire before any adapter is set, or with an empty list. Skipping a total
            // of zero keeps the end branch from running then.
            if(totalItemCount != 0) {

                // at the end of the list, append the prefetched next page and fetch the one after
                if(totalItemCount == i )
                {
                    // Null until the prefetched page arrives, and again once it is added. Reaching
                    // the end before the next one arrives does nothing, and a later scroll event retries.
                    if(searchResults1 !=null) {
                        adapter.addAll(searchResults1);
                        adapter.notifyDataSetChanged();
                        count = adapter.getCount();
                        searchResults1 = null;
                        ikinci_sayfayi_yukle(keywords);

                    }

                }

            }
        }
    });

    }





    public void ne_arayacagini_sec(){
        listView = (ListView) findViewById(R.id.listview_video_sec);
        handler = new Handler();
        videoItem = new VideoItem();
        veritabani = new veritabani(this);
    }


    /**
     * The search runs off the main thread. Putting the results in searchResults, building the
     * adapter and starting the prefetch are posted back through handler, so the old adapter never
     * sees the new list and they touch views on the UI thread.
     */
    private void searchOnYoutube(final String keywords){
        new Thread(){
            public void run(){

                kanal_arama yc = new kanal_arama(kanal_ekle.this,kanal_ekle.this,"evet");
                final List<VideoItem> newResults = yc.searchh(keywords);
                handler.post(new Runnable(){
                    public void run(){
                    searchResults = newResults;
                    searchResults1 = null;
                    updateVideosFound();
                    count = adapter.getCount();
                        ikinci_sayfayi_yukle(keywords);
                    }
                });
            }
        }.start();
    }
    private void updateVideosFound(){
        // ArrayAdapter keeps the passed list as its backing store, so addAll and remove change
        // searchResults itself. That is why getView can index searchResults by position.
        adapter = new ArrayAdapter<VideoItem>(getApplicationContext(), R.layout.kanal_listesi_yatay, searchResults){
            @Override
            public View getView(int position, View convertView, ViewGroup parent){
                // Recycled rows are reused, and a row is only inflated when none is offered.
                if(convertView == null){
                    convertView = getLayoutInflater().inflate(R.layout.kanal_listesi_yatay, parent, false);
                }
                ImageView thumbnail = (ImageView)convertView.findViewById(R.id.imageView);
                TextView title = (TextView)convertView.findViewById(R.id.textView);
                TextView description = (TextView)convertView.findViewById(R.id.textView2);
                TextView ekle = (TextView)convertView.findViewById(R.id.textView3);
                // Set on every bind, so recycled rows also show this view.
                ekle.setVisibility(View.VISIBLE);

                VideoItem searchResult = searchResults.get(position);

                // A URL without "sddefault.jpg" is loaded unchanged, because replace then has
                // nothing to swap.
                Picasso.with(getApplicationContext()).load(searchResult.getThumbnailURL().replace("sddefault.jpg","hqdefault.jpg")).into(thumbnail);

                title.setText(searchResult.getTitle());
                description.setText(searchResult.getDescription());
                return convertView;
            }
        };
        // Each new search installs a fresh adapter, which drops the rows of the previous search.
        // The list is shown again and the spinner from onQueryTextSubmit is hidden.
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);


    }
    /**
     * The try only covers starting the thread. An exception thrown inside run() is not caught
     * here.
     */
    private void ikinci_sayfayi_yukle(final String query){
        final ArrayAdapter<VideoItem> hedef = adapter;
        try {

            new Thread(){
                public void run(){
        kanal_arama yc = new kanal_arama(kanal_ekle.this,kanal_ekle.this,"hayır");
        final List<VideoItem> sonraki = yc.searchh(query);
        // kept only for the list it was loaded for
        handler.post(new Runnable(){
            public void run(){
                if(hedef == adapter) {
                    searchResults1 = sonraki;
                }
            }
        });

                }
            }.start();

        } catch (Exception e) {
        }
    }

    private void list_setonitemclicklistener(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The one videoItem instance is refilled on every tap, with a fixed
                    // description "Kanal" and category "10".
                    videoItem.setId(searchResults.get(position).getId());
                    videoItem.setDescription("Kanal");
                    videoItem.setTitle(searchResults.get(position).getTitle());
                    videoItem.setThumbnailURL(searchResults.get(position).getThumbnailURL());
                    videoItem.setkategori("10");

                    // If this or any later step throws, the catch shows the hafizada_yer_yok
                    // message instead of the added message.
                    veritabani.Veri_ekle(videoItem);
                    Animation anim = AnimationUtils.loadAnimation(kanal_ekle.this, android.R.anim.slide_out_right);
                    anim.setDuration(700);
                    view.startAnimation(anim);

                    listView.removeViewInLayout(view);

                    Toast.makeText(kanal_ekle.this, getResources().getString(R.string.video_eklendi), Toast.LENGTH_SHORT).show();
                    // Removing the item also removes it from searchResults, so later rows shift
                    // down by one. After tapping position 2 of 5, the old row 3 sits at position
                    // 2.
                    adapter.remove(searchResults.get(position));
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    Toast.makeText(kanal_ekle.this, getResources().getString(R.string.hafizada_yer_yok), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    public void aramabutonu(){
        arama = (SearchView)findViewById(R.id.aramam);
        arama.setQueryHint(getResources().getString(R.string.aranacak_kelime));
        // Opens the search field at start, so no tap on the icon is needed.
        arama.onActionViewExpanded();
        arama.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // keywords is kept for the prefetches that onScroll starts later. Returning false
                // leaves the SearchView's default submit handling in place.
                keywords=query;
                searchOnYoutube(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


}
    public void analistick() {
        // The cast requires the app's Application class to be analytics. One screen view is sent
        // each time the activity is created.
        analytics application = (analytics) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Sayfa adı: Kanal Ekle");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The event still goes to super afterwards, so its default Back handling runs as well.
            finish();

        }


        return super.onKeyDown(keyCode, event);
    }

}
