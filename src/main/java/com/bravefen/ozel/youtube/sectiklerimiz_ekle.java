/*
 * Lets the user browse a remote catalogue in three levels (sections, then categories, then videos)
 * and copy videos into the local database. Each level is loaded by a background task that posts to
 * a primary host, retries a mirror host when the reply does not parse as JSON, reads the
 * "icerikleri" array and hands the list to a method that builds an ArrayAdapter for the one
 * GridView. The static kategori_id carries the chosen id from click handlers to the next task.
 * Whether searchResults is null decides if a grid tap opens categories or saves a video.
 * Categories whose videos are all stored locally, and videos already stored, are filtered out
 * before display.
 */
package com.bravefen.ozel.youtube;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts a single GridView whose adapter is swapped between section, category and video views; a
 * ProgressBar covers it while a fetch runs.
 */
public class sectiklerimiz_ekle extends AppCompatActivity {

    /**
     * Stays null until a category's videos have been shown; the item click handler uses that null
     * to tell whether a tap opens categories or saves a video.
     */
    private List<VideoItem> searchResults;
    /**
     * Holds either sections or categories, whichever was fetched last, and backs the adapters of
     * both setListView_bolum and setListView_ketegori.
     */
    static List<bolum_kategori_item> searchResults_bolum_kategori;
    private GridView listView;
    private ArrayAdapter<bolum_kategori_item> adapter_bolum_kategori;
    private ArrayAdapter<VideoItem> adapter;
    private veritabani veritabani;
    private VideoItem videoItem;
    /**
     * Scratch state of getJSONFromUrl, reset at the start of every call; being static, it is
     * shared by all the tasks.
     */
    static InputStream is = null;
    static String json = "";
    /**
     * Id handed from click handlers to the next fetch; each task reads it when its background work
     * runs, so it has to be assigned before execute.
     */
    public static String kategori_id=null;
    private ProgressBar spinner;
    /**
     * Palette index written by the section cell renderer for each cell; the value set in onCreate
     * is overwritten before it is ever read.
     */
    int donus;
    private DatabaseReference myRef ;
    private FirebaseDatabase firebase ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sectiklerimiz_ekle);
        spinner=(ProgressBar)findViewById(R.id.progressBar1);
        listView = (GridView)findViewById(R.id.listview_video_sec);
        veritabani=new veritabani(this);
        donus=1;
        // Starts the section fetch; its onPostExecute installs the first adapter and hides the
        // spinner, so the grid stays empty until it finishes.
        new Bolum_getir().execute((Void) null);
        // The item click listener is attached once and serves every adapter that is later set on
        // the grid.
        liste_tiklanince();
        analistick();
        ImageButton ımageButton=(ImageButton)findViewById(R.id.imageButton);
        ımageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so it stays on the back stack behind
                // MainActivity.
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Builds the top-level adapter over the section list: two images and the section name per
     * cell, with both action buttons hidden, leaving the cell-wide item click as the only action.
     */
    public void setListView_bolum()
    {
        adapter_bolum_kategori = new ArrayAdapter<bolum_kategori_item>(getApplicationContext(),R.layout.sectiklerimiz_listesi_ana,searchResults_bolum_kategori){
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused when given; every field below is set again, including
                // the emptied description, so nothing from an earlier row shows through.
                if (convertView == null) {
                    convertView =  getLayoutInflater().inflate(R.layout.sectiklerimiz_listesi_ana, parent, false);
                }
                ImageView thumbnail = (ImageView)convertView.findViewById(R.id.imageView);
                ImageView thumbnail2 = (ImageView)convertView.findViewById(R.id.imageView2);
                LinearLayout linearLayout=(LinearLayout)convertView.findViewById(R.id.layout_kategori);
                LinearLayout linearLayout1=(LinearLayout)convertView.findViewById(R.id.image);
                TextView title = (TextView)convertView.findViewById(R.id.textView);
                TextView description = (TextView)convertView.findViewById(R.id.textView2);
                bolum_kategori_item searchResult = searchResults_bolum_kategori.get(position);
                Picasso.with(getApplicationContext()).load(searchResult.getResim1()).into(thumbnail);
                Picasso.with(getApplicationContext()).load(searchResult.getResim2()).into(thumbnail2);
                title.setText(searchResult.getBolum_adi());
                description.setText("");
                Button button1=(Button)convertView.findViewById(R.id.button_gor);
                button1.setVisibility(View.GONE);
                Button button2=(Button)convertView.findViewById(R.id.button_ekle);
                button2.setVisibility(View.GONE);
                // Each position up to ten gets its own colour pair, which it keeps when redrawn
                donus = position % 10 + 1;
                if (donus==1){linearLayout.setBackgroundColor(Color.parseColor("#01579B"));linearLayout1.setBackgroundColor(Color.parseColor("#80D8FF"));}
                if (donus==2){linearLayout.setBackgroundColor(Color.parseColor("#33691E"));linearLayout1.setBackgroundColor(Color.parseColor("#CCFF90"));}
                if (donus==3){linearLayout.setBackgroundColor(Color.parseColor("#827717"));linearLayout1.setBackgroundColor(Color.parseColor("#F0F4C3"));}
                if (donus==4){linearLayout.setBackgroundColor(Color.parseColor("#004D40"));linearLayout1.setBackgroundColor(Color.parseColor("#A7FFEB"));}
                if (donus==5){linearLayout.setBackgroundColor(Color.parseColor("#4A148C"));linearLayout1.setBackgroundColor(Color.parseColor("#EA80FC"));}
                if (donus==6){linearLayout.setBackgroundColor(Color.parseColor("#E65100"));linearLayout1.setBackgroundColor(Color.parseColor("#FFD180"));}
                if (donus==7){linearLayout.setBackgroundColor(Color.parseColor("#263238"));linearLayout1.setBackgroundColor(Color.parseColor("#ECEFF1"));}
                if (donus==8){linearLayout.setBackgroundColor(Color.parseColor("#3E2723"));linearLayout1.setBackgroundColor(Color.parseColor("#EFEBE9"));}
                if (donus==9){linearLayout.setBackgroundColor(Color.parseColor("#212121"));linearLayout1.setBackgroundColor(Color.parseColor("#FAFAFA"));}
                if (donus==10){linearLayout.setBackgroundColor(Color.parseColor("#BF360C"));linearLayout1.setBackgroundColor(Color.parseColor("#FF9E80"));}
                return convertView;
            }
        };
        listView.setAdapter(adapter_bolum_kategori);
    }
    /**
     * Builds the category adapter: each cell shows one image, the category name as title and its
     * section name underneath, plus two actions, viewing the category's videos or adding them all.
     */
    public void setListView_ketegori() {
            adapter_bolum_kategori = new ArrayAdapter<bolum_kategori_item>(getApplicationContext(), R.layout.sectiklerimiz_listesi, searchResults_bolum_kategori) {
                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        convertView = getLayoutInflater().inflate(R.layout.sectiklerimiz_listesi, parent, false);
                    }
                    final LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.image);
                    ImageView thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
                    TextView title = (TextView) convertView.findViewById(R.id.textView);
                    TextView description = (TextView) convertView.findViewById(R.id.textView2);
                    bolum_kategori_item searchResult = searchResults_bolum_kategori.get(position);
                    Picasso.with(getApplicationContext()).load(searchResult.getResim1()).into(thumbnail);
                    title.setText(searchResult.getkategori_adi());
                    description.setText(searchResult.getBolum_adi());
                    Button button1 = (Button) convertView.findViewById(R.id.button_gor);
                    // View action: hides the grid behind the spinner and loads the category's
                    // videos for picking one by one; Videolari_getir's onPostExecute shows the
                    // grid again.
                    button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            spinner.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            kategori_id = searchResults_bolum_kategori.get(position).getId();
                            new Videolari_getir().execute((Void) null);
                        }
                    });
                    Button button2 = (Button) convertView.findViewById(R.id.button_ekle);
                    // Add-all action: drops the category from the grid and starts
                    // Videolari_getir_ve_ekle, which saves each of its not-yet-stored videos; the
                    // toast appears before that save runs.
                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is read before the item is removed, since removal shifts the
                            // positions that searchResults_bolum_kategori is indexed by.
                            kategori_id = searchResults_bolum_kategori.get(position).getId();
                            Animation slide = AnimationUtils.loadAnimation(sectiklerimiz_ekle.this, android.R.anim.slide_out_right);
                            slide.setDuration(700);
                            linearLayout.startAnimation(slide);
                            listView.removeViewInLayout(linearLayout);
                            Toast.makeText(sectiklerimiz_ekle.this, getResources().getString(R.string.video_eklendi), Toast.LENGTH_SHORT).show();
                            // ArrayAdapter works on the list it was built with, so this also
                            // removes the entry from searchResults_bolum_kategori and the grid and
                            // list stay aligned.
                            adapter_bolum_kategori.remove(searchResults_bolum_kategori.get(position));
                            adapter_bolum_kategori.notifyDataSetChanged();
                            new Videolari_getir_ve_ekle().execute((Void) null);
                        }
                    });
                    // Tapping the image does exactly what the add button does.
                    thumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            kategori_id = searchResults_bolum_kategori.get(position).getId();
                            Animation slide = AnimationUtils.loadAnimation(sectiklerimiz_ekle.this, android.R.anim.slide_out_right);
                            slide.setDuration(700);
                            linearLayout.startAnimation(slide);
                            listView.removeViewInLayout(linearLayout);
                            Toast.makeText(sectiklerimiz_ekle.this, getResources().getString(R.string.video_eklendi), Toast.LENGTH_SHORT).show();
                            adapter_bolum_kategori.remove(searchResults_bolum_kategori.get(position));
                            adapter_bolum_kategori.notifyDataSetChanged();
                            new Videolari_getir_ve_ekle().execute((Void) null);
                        }
                    });
                    return convertView;
                }
            };
            listView.setAdapter(adapter_bolum_kategori);
        }
    /**
     * Builds the video adapter over searchResults using the horizontal cell layout, showing
     * thumbnail, title, channel and the third text view made visible in each cell.
     */
    public void setListView_video() {
        adapter = new ArrayAdapter<VideoItem>(getApplicationContext(), R.layout.sectiklerimiz_listesi_yatay, searchResults){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView =  getLayoutInflater().inflate(R.layout.sectiklerimiz_listesi_yatay, parent, false);
                }
                ImageView thumbnail = (ImageView)convertView.findViewById(R.id.imageView);
                TextView title = (TextView)convertView.findViewById(R.id.textView);
                TextView description = (TextView)convertView.findViewById(R.id.textView2);
                TextView ekle = (TextView) convertView.findViewById(R.id.textView3);
                VideoItem searchResult = searchResults.get(position);
                ekle.setVisibility(View.VISIBLE);
                Picasso.with(getApplicationContext()).load(searchResult.getThumbnailURL()).into(thumbnail);
                title.setText(searchResult.getTitle());
                description.setText(searchResult.getDescription());
                return convertView;
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Downloads a category's videos and writes each one not yet in the local database straight
     * into it, without listing them on screen.
     */
    private class Videolari_getir_ve_ekle extends AsyncTask<Void, Void, List<VideoItem>> {
        JSONObject jsonObject = null;
        List<VideoItem> liste = new ArrayList<VideoItem>();
        @Override
        protected List<VideoItem> doInBackground(Void... urls) {
            // Fall back to the mirror server when the primary response cannot be parsed
            try {
                String gelenJson = getJSONFromUrl("http://www.primary-host.example/getir.aspx?gelen=video&id=" + kategori_id);
                jsonObject = new JSONObject(gelenJson);
            }
            catch (Exception ex)  { String yedekJson = getJSONFromUrl("http://www.mirror-host.example/getir.aspx?gelen=video&id=" + kategori_id);
                    try {jsonObject = new JSONObject(yedekJson);} catch (Exception ex2){}
                    }
            try {
                // A missing key or bad row ends the loop in the catch below, keeping only the rows
                // read before it.
                JSONArray listArray = jsonObject.getJSONArray("icerikleri");
                for(int i=0;i<listArray.length();i++){
                    VideoItem itemlar=new VideoItem();
                    JSONObject row = listArray.getJSONObject(i);
                    itemlar.setId(row.get("video_id").toString());
                    itemlar.setTitle(yazi_duzelt(row.get("video_baslik").toString()));
                    itemlar.setDescription(yazi_duzelt(row.get("video_kanali").toString()));
                    itemlar.setThumbnailURL(row.get("video_resim").toString());
                    itemlar.setVideo_bolum_adi(yazi_duzelt(row.get("video_bolum_adi").toString()));
                    boolean varmii=false;
                    // A failed database lookup counts as not stored, so that video is still queued
                    // for saving.
                    try{ varmii=  veritabani.veri_tabani_varmı_ara_video(row.get("video_id").toString());}catch (Exception ex){}
                    if (varmii==false)
                    {liste.add(itemlar);}
                }
            }catch(Exception e){
            }
            return   liste;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(List<VideoItem> result) {
            spinner.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // doInBackground always returns its own non-null liste, so this check always passes;
            // an empty list saves nothing.
            if (result!=null){
                for (int i=0;i<result.size();i++){
                    videoItem=new VideoItem();
                    veritabani=new veritabani(sectiklerimiz_ekle.this);
                    // The copy's description is the section name, not the channel used in the
                    // video lists.
                    videoItem.setId(result.get(i).getId());videoItem.setDescription(result.get(i).getVideo_bolum_adi());videoItem.setTitle(result.get(i).getTitle());videoItem.setThumbnailURL(result.get(i).getThumbnailURL());
                    // The first video of the batch is stored with kategori "1" and the rest with
                    // "2", all tagged with the current kategori_id; three videos are saved as 1,
                    // 2, 2.
                    if (i==0){videoItem.setkategori("1");videoItem.setVideo_kategori(kategori_id);}else{videoItem.setkategori("2");videoItem.setVideo_kategori(kategori_id);}
                    veritabani.Veri_ekle(videoItem);
                }
            }
        }
        /**
         * Turns six numeric character references into Turkish letters, then cuts text over 33
         * characters: a 40-character title becomes its first 33 characters plus "...", 36 in all,
         * while exactly 33 stays whole.
         */
        public String yazi_duzelt(String gelen){
            String yazi=gelen.replace("&#199;","Ç").replace("&#231;","ç").replace("&#214;","Ö").replace("&#252;","ü").replace("&#220;","Ü").replace("&#246;","ö");
            if (yazi.length()>33){yazi=yazi.substring(0,33)+"...";}
            return yazi;
        }
    }

    /**
     * Downloads a category's videos for display, dropping those already stored; the grid then
     * switches to the video adapter and taps start saving single videos.
     */
    private class Videolari_getir extends AsyncTask<Void, Void, List<VideoItem>> {
        JSONObject jsonObject = null;
        List<VideoItem> liste = new ArrayList<VideoItem>();
        @Override
        protected List<VideoItem> doInBackground(Void... urls) {
            try {
                String gelenJson = getJSONFromUrl("http://www.primary-host.example/getir.aspx?gelen=video&id=" + kategori_id);
                jsonObject = new JSONObject(gelenJson);
            }
            catch (Exception ex)  { String yedekJson = getJSONFromUrl("http://www.mirror-host.example/getir.aspx?gelen=video&id=" + kategori_id);
                try {jsonObject = new JSONObject(yedekJson);} catch (Exception ex2){}
            }
            try {
                JSONArray listArray = jsonObject.getJSONArray("icerikleri");
                for(int i=0;i<listArray.length();i++){
                    VideoItem itemlar=new VideoItem();
                    JSONObject row = listArray.getJSONObject(i);
                    itemlar.setId(row.get("video_id").toString());
                    itemlar.setTitle(yazi_duzelt(row.get("video_baslik").toString()));
                    itemlar.setDescription(yazi_duzelt(row.get("video_kanali").toString()));
                    itemlar.setThumbnailURL(row.get("video_resim").toString());
                    // Unlike the add-all task, a failing database lookup here ends the whole loop
                    // through the outer catch.
                    boolean varmii=veritabani.veri_tabani_varmı_ara_video(row.get("video_id").toString());
                    if (varmii==false)
                    {liste.add(itemlar);}
                }
            }catch(Exception e){
            }
            return   liste;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(List<VideoItem> result) {
            // Making searchResults non-null switches the grid click handler from navigation to
            // saving.
            searchResults=result;
            setListView_video();
            spinner.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        public String yazi_duzelt(String gelen){
            String yazi=gelen.replace("&#199;","Ç").replace("&#231;","ç").replace("&#214;","Ö").replace("&#252;","ü").replace("&#220;","Ü").replace("&#246;","ö");
            if (yazi.length()>33){yazi=yazi.substring(0,33)+"...";}
            return yazi;
        }
    }

    /**
     * Fetches the categories of the section whose id is in kategori_id, keeping only those with
     * videos still missing locally.
     */
    private class Kategori_getir extends AsyncTask<Void, Void, List<bolum_kategori_item>> {
        JSONObject jsonObject = null;
        List<bolum_kategori_item> liste = new ArrayList<bolum_kategori_item>();
        @Override
        protected List<bolum_kategori_item> doInBackground(Void... urls) {
            try {
                String gelenJson = getJSONFromUrl("http://www.primary-host.example/getir.aspx?gelen=kategori&id=" + kategori_id);
                jsonObject = new JSONObject(gelenJson);
            }
            catch (Exception ex)  { String yedekJson = getJSONFromUrl("http://www.mirror-host.example/getir.aspx?gelen=kategori&id=" + kategori_id);
                try {jsonObject = new JSONObject(yedekJson);} catch (Exception ex2){}
            }
            try {
                JSONArray listArray = jsonObject.getJSONArray("icerikleri");
                for(int i=0;i<listArray.length();i++){
                    bolum_kategori_item itemlar=new bolum_kategori_item();
                    JSONObject row = listArray.getJSONObject(i);
                    itemlar.setKategori_adi(yazi_duzelt(row.get("kategori_adi").toString()));
                    itemlar.setBolum_adi(yazi_duzelt(row.get("bolum_adi").toString()));
                    itemlar.setId(row.get("id").toString());
                    itemlar.setDil(row.get("dil").toString());
                    itemlar.setResim1(row.get("resim1").toString());
                    // Only list categories whose videos are not all stored locally yet
                    int kactanevar=veritabani.veri_tabani_kac_tane_var_kategoriye_gore(row.get("id").toString());
                    // Example: the server reports 12 videos; with 12 stored locally the category
                    // is hidden, with 5 it is listed. A non-numeric count throws and ends the loop
                    // through the outer catch.
                    if (kactanevar!=Integer.valueOf(row.get("kac_video_var").toString()))
                    {liste.add(itemlar);}
                }
            }catch(Exception e){
            }
            return   liste;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(List<bolum_kategori_item> result) {
            searchResults_bolum_kategori=result;
            setListView_ketegori();
            spinner.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter_bolum_kategori.notifyDataSetChanged();
        }
        /**
         * Same replacement as the video tasks but with no truncation, so category and section
         * names appear in full.
         */
        public String yazi_duzelt(String gelen){
            String yazi=gelen.replace("&#199;","Ç").replace("&#231;","ç").replace("&#214;","Ö").replace("&#252;","ü").replace("&#220;","Ü").replace("&#246;","ö");
            return yazi;
        }
    }

    /**
     * One listener for every adapter the grid shows; which mode a tap takes is chosen by whether
     * searchResults is null.
     */
    public void liste_tiklanince(){
         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // With no video list yet, the tapped cell is read as a section: its id becomes
                // kategori_id and the spinner covers the grid until Kategori_getir's onPostExecute
                // shows it again.
                if (searchResults==null){  kategori_id=searchResults_bolum_kategori.get(position).getId();
                    spinner.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);}
                if (searchResults!=null){
                    try{
                videoItem=new VideoItem();
                veritabani=new veritabani(sectiklerimiz_ekle.this);
                // Single picks are stored with kategori "0", unlike the "1" and "2" set by the
                // add-all path.
                videoItem.setId(searchResults.get(position).getId());videoItem.setDescription(searchResults.get(position).getDescription());videoItem.setTitle(searchResults.get(position).getTitle());videoItem.setThumbnailURL(searchResults.get(position).getThumbnailURL());videoItem.setkategori("0");
                veritabani.Veri_ekle(videoItem);
                        Animation slide = AnimationUtils.loadAnimation(sectiklerimiz_ekle.this, android.R.anim.slide_out_right);
                        slide.setDuration(700);
                        view.startAnimation(slide);listView.removeViewInLayout(view);
                Toast.makeText(sectiklerimiz_ekle.this, getResources().getString(R.string.video_eklendi), Toast.LENGTH_SHORT).show();
                // Removing through the adapter also shrinks searchResults, which backs it, so
                // later positions still match the grid.
                adapter.remove(searchResults.get(position));
                // Any exception while saving or updating the grid is reported with the
                // hafizada_yer_yok message.
                adapter.notifyDataSetChanged();}catch (Exception ex){Toast.makeText(sectiklerimiz_ekle.this, getResources().getString(R.string.hafizada_yer_yok), Toast.LENGTH_SHORT).show();}}
                else{
                    // Reached in the same tap as the null branch above, after kategori_id has been
                    // set.
                    new Kategori_getir().execute((Void) null);
                }
            }
        });
    }

    /**
     * Sends an empty POST to url and returns the reply body as one string, or "" on any failure.
     */
    public static String getJSONFromUrl(String url) {
        // a failed request returns "", never the previous call's text
        is = null;
        json = "";
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            is = httpEntity.getContent();
        } catch (UnsupportedEncodingException e) {
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
        try {
            // If the request failed, is is null and building the reader throws, landing in the
            // empty catch with json still "".
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Strip the HTML wrapper around the JSON payload
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, and each &quot; becomes a double quote so
                // the remaining text parses as JSON.
                sb.append(line.replace("<span id=\"gelen\">", "").replace("</span>", "").replace("&quot;","\""));
            }
            is.close();
            json = sb.toString();
        } catch (Exception e) {
        }
        return json;
    }
    /**
     * Loads the top-level sections for a fixed id; every row is kept, with no check against the
     * local database.
     */
    private class Bolum_getir extends AsyncTask<Void, Void, List<bolum_kategori_item>> {
        JSONObject jsonObject = null;
        List<bolum_kategori_item> liste = new ArrayList<bolum_kategori_item>();

        @Override
        protected List<bolum_kategori_item> doInBackground(Void... urls) {
            try {
                String gelenJson = getJSONFromUrl("http://www.primary-host.example/getir.aspx?gelen=bolum&id=52");
                jsonObject = new JSONObject(gelenJson);
            }
            catch (Exception ex)  { String yedekJson = getJSONFromUrl("http://www.mirror-host.example/getir.aspx?gelen=bolum&id=52");
                try {jsonObject = new JSONObject(yedekJson);} catch (Exception ex2){}
            }
            try {
                JSONArray listArray = jsonObject.getJSONArray("icerikleri");
                for(int i=0;i<listArray.length();i++){
                    bolum_kategori_item itemlar=new bolum_kategori_item();
                    JSONObject row = listArray.getJSONObject(i);
                    itemlar.setBolum_adi(yazi_duzelt(row.get("bolum_adi").toString()));
                    itemlar.setId(row.get("id").toString());
                    itemlar.setDil(row.get("dil").toString());
                    itemlar.setResim1(row.get("resim1").toString());
                    itemlar.setResim2(row.get("resim2").toString());
                    liste.add(itemlar);
                }
            }catch(Exception e){
            }
            return   liste;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(List<bolum_kategori_item> result) {
            // Unlike the other list tasks it does not set the grid visible, since onCreate never
            // hides it.
            searchResults_bolum_kategori=result;
            setListView_bolum();
            spinner.setVisibility(View.GONE);
        }
        /**
         * Replacement only, as in the category task; section names are not truncated.
         */
        public String yazi_duzelt(String gelen){
            String yazi=gelen.replace("&#199;","Ç").replace("&#231;","ç").replace("&#214;","Ö").replace("&#252;","ü").replace("&#220;","Ü").replace("&#246;","ö");
            return yazi;
        }
    }

    /**
     * Reports one screen view under a fixed name; getApplication() must be the analytics class or
     * the cast throws ClassCastException.
     */
    public void analistick(){
        analytics application = (analytics) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Sayfa adı: SİZİN İÇİN SEÇTİKLERİMİZ");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
