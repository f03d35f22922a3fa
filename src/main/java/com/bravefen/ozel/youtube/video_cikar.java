/*
 * Shows every saved video from the veritabani database in a list, and removes an entry from both
 * the database and the list when the user taps it. onCreate starts a background thread that opens
 * the database and reads the rows. That thread posts back to the main thread through handler,
 * where updateVideosFound builds the adapter and attaches it to the ListView. The click listener
 * shares searchResults and the static adapter_yatay with that code: it deletes either one row by
 * sql id or a whole kategori_yeni group, then updates the count label. A screen view is also sent
 * to the analytics tracker.
 */
package com.bravefen.ozel.youtube;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.util.List;

//Kayıtlı videoları listeleyip çıkarmaya yarayan activity

public class video_cikar extends AppCompatActivity {
    /**
     * Static and null until updateVideosFound runs after the background load.
     */
    public static ArrayAdapter<VideoItem> adapter_yatay;
    /**
     * Filled on the background thread and then wrapped by adapter_yatay; the adapter's remove
     * shrinks this same list, which keeps positions lined up with the click index.
     */
    private List<VideoItem> searchResults;
    private Handler handler;
    private ListView listView;
    private veritabani veritabani;
    private VideoItem videoItem;
    /**
     * The count shown in textView; it starts from MainActivity.kac_tane_video_var and, after each
     * removal, becomes the adapter's item count.
     */
    private int toplam_video=0;
    TextView textView;
    public  NativeExpressAdView adView ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_cikar);
        // Increments the shared counter kept on MainActivity each time this screen is created.
        MainActivity.tiklama=MainActivity.tiklama+1;

        handler = new Handler();
        // The load starts before listView is looked up in ne_arayacagini_sec; this works because
        // the posted updateVideosFound only runs on the main thread after onCreate has returned.
        kayitli_videolari_yukle();

        ne_arayacagini_sec(); //Liste id veriyoruz

        list_setonitemclicklistener_cikar(); //Listeye tıkladın ne olsun dememiz gerekiyor onun için list_setonitemclicklistener_cikar methodunu çağırıyoruz



        ImageButton ımageButton = (ImageButton) findViewById(R.id.imageButton);
        ımageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ana sayfaya dönüyoruz
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });
        textView= (TextView) findViewById(R.id.textView_toplam);
        // The first total comes from MainActivity, not from the rows loaded here.
        textView.setText(String.valueOf(MainActivity.kac_tane_video_var));

    }

    public void ne_arayacagini_sec(){

       listView = (ListView) findViewById(R.id.listview_video_cikar); //bildik tanımlama
        // Used only to carry the sql id of the tapped item into Veri_sil.
        videoItem=new VideoItem();
        toplam_video= MainActivity.kac_tane_video_var;



    }

    private void list_setonitemclicklistener_cikar(){ //Listeye tıklamak için gerekli clik linstener ihtiyaç duyuyoruz
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //tıklayınca videoyu veritabanından siliyoruz

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               adapter_yatay.notifyDataSetChanged();
                videoItem.setSql_id(searchResults.get(i).getSql_id());
                // Items with a kategori_yeni value delete their whole group by that value, and the
                // others delete only their own row by primary key. Items created by group
                // substitution in veri_tabani_sonuclari_tum_videolar carry kategori_yeni, so
                // tapping one removes its entire group from the database.
                if (searchResults.get(i).getVideo_kategori() !=null){
                    veritabani.Veri_sil(videoItem,searchResults.get(i).getVideo_kategori());
                }
                else {
                    veritabani.Veri_sil(videoItem);
                }


                Animation anim= AnimationUtils.loadAnimation(video_cikar.this,android.R.anim.slide_out_right);
                anim.setDuration(700);
                view.startAnimation(anim);
                listView.removeViewInLayout(view);
                Toast.makeText(video_cikar.this,getResources().getString(R.string.video_cikarildi),Toast.LENGTH_SHORT).show();
                // searchResults.get(i) is read before this remove; afterwards, position i holds
                // the next item, because the adapter removes from the same list.
                adapter_yatay.remove(searchResults.get(i));
                toplam_video=adapter_yatay.getCount();
                textView.setText(String.valueOf(toplam_video));



            }
        });
        // Sends the screen view once, when the listener is installed during onCreate.
        analistick();
    }

    private void kayitli_videolari_yukle(){ //Veritabanındaki videoları arka planda yüklüyoruz

        new Thread() { //yeni bir iş parçacağı açıyoruz
            public void run() {


                // The helper is created on this thread and kept in the field so the click listener
                // can reuse it.
                veritabani=new veritabani(video_cikar.this);
                searchResults = veritabani.veri_tabani_sonuclari_tum_videolar();
                // The adapter and ListView must only be touched on the main thread, so the result
                // is handed back through handler, which was created on the main thread in
                // onCreate.
                handler.post(new Runnable(){
                    public void run() {
                        updateVideosFound();
                    }
                });
            }
        }.start();
    }
    private void updateVideosFound() {


        adapter_yatay = new ArrayAdapter<VideoItem>(getApplicationContext(), R.layout.video_listesi_yatay, searchResults) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) { //kanal ise kanal satırı, değilse video satırı kullanıyoruz
            View rowView;
                try{
                    // A kategori of '10' selects the channel row layout; a null kategori throws
                    // here, and the catch falls back to the video layout.
                    if (searchResults.get(position).getkategori().equals("10")){
                        rowView = getLayoutInflater().inflate(R.layout.kanal_listesi_yatay, parent, false);
                    } else{
                        rowView = getLayoutInflater().inflate(R.layout.video_listesi_yatay, parent, false);
                    }
                }
                catch (Exception e){
                    rowView = getLayoutInflater().inflate(R.layout.video_listesi_yatay, parent, false);
                }






                LinearLayout linearLayout=(LinearLayout)rowView.findViewById(R.id.image);
                // Detaches adView from the row's image container before the row is filled in.
                linearLayout.removeView(adView);




                ImageView thumbnail = (ImageView) rowView.findViewById(R.id.imageView);// foto alma id si
                TextView title = (TextView) rowView.findViewById(R.id.textView);// başlık alma id si
                TextView description = (TextView) rowView.findViewById(R.id.textView2);// açıklama alma id si
                TextView cikart = (TextView) rowView.findViewById(R.id.textView4);// çıkart yazısı id si
                // The remove label is shown on every row, whichever layout was chosen.
                cikart.setVisibility(View.VISIBLE);



                VideoItem searchResult = searchResults.get(position);



                // Picasso loads the thumbnail URL in the background and sets it on the ImageView
                // when it arrives.
                Picasso.with(getApplicationContext()).load(searchResult.getThumbnailURL()).into(thumbnail);



                try {
                    // Same kategori test as above: channel rows put the kanal_adi string before
                    // the title and change the remove label, leaving the description empty. A null
                    // kategori again falls back to the plain video text.
                    if (searchResults.get(position).getkategori().equals("10")) {

                        title.setText(getResources().getString(R.string.kanal_adi) + searchResult.getTitle());
                        cikart.setText(getResources().getString(R.string.kanali_cikart));


                    } else {
                        title.setText(searchResult.getTitle());
                        description.setText(searchResult.getDescription());
                    }
                }
                catch (Exception e){
                    title.setText(searchResult.getTitle());
                    description.setText(searchResult.getDescription());
                }

                return rowView;
            }
        };

     listView.setAdapter(adapter_yatay); //adtepeti listeye veriyoruz
    }

    public void analistick(){
        analytics application = (analytics) getApplication();
        Tracker mTracker = application.getDefaultTracker();

        mTracker.setScreenName("Sayfa adı: Video Çıkart");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //geri tka geri gitme işlevi veriyor
        if(keyCode == KeyEvent.KEYCODE_BACK)   {

            // finish() closes this screen, and the key event is still passed on to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
