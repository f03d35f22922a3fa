/*
 * Lets the user pick a section and then a category from two spinners, fetches that category's
 * videos as JSON over HTTP, and writes them to Cloud Firestore on a button press. Each level runs
 * in its own AsyncTask. A selection stores its id and name in static fields and starts the next
 * task, and Video_getir finally fills sonuc_liste. Every fetch goes through getJSONFromUrl and
 * tries the primary host first, then the backup host when the reply does not parse.
 * otomatik_doldur reads the static fields left by this chain.
 */
package com.bravefen.ozel.youtube;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class gizli_class extends AppCompatActivity
{
    /**
     * Display strings of the form name-id that back the two spinners.
     */
    List<String> list;
    List<String> list_kategori;
    ArrayAdapter<String> list_adapter;
    ArrayAdapter<String> list_adapter_kategori;
    /**
     * Static selection state written by the spinner listeners and read by the next task's URL and
     * by otomatik_doldur; each stays null until its spinner reports a selection.
     */
    public static String bolum_id;
    public static String bolum_adi;
    public static String kategori_id;
    public static String kategori_adi;
    /**
     * Videos from the latest completed Video_getir run; each run replaces the whole list rather
     * than appending to it.
     */
    public static List<google_veri_tabani_item> sonuc_liste;
    private Button button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gizli_class);
        // With an empty list, a button press before any videos load writes nothing, because
        // otomatik_doldur then finds an empty map and returns.
        sonuc_liste=new ArrayList<google_veri_tabani_item>();
        // Starts the chain; the section spinner gets its adapter and listener only when this task
        // finishes.
        new gizli_class.Bolum_getir().execute();
        button=findViewById(R.id.button2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otomatik_doldur();
            }
        });
    }

    /**
     * Downloads the section list for the fixed id in the query and turns each row into an item
     * that carries only the section name and id.
     */
    private class Bolum_getir extends AsyncTask<Void, Void, List<google_veri_tabani_item>>
    {
        JSONObject jsonObject=null;
        List<google_veri_tabani_item> liste=new ArrayList<google_veri_tabani_item>();

        @Override
        protected List<google_veri_tabani_item> doInBackground(Void... voids) {
            try
            {
                // If this reply cannot be parsed, including the empty string a failed request
                // yields, the catch retries the same query on the backup host.
                String json=getJSONFromUrl("http://www.primary-host.example/getir.aspx?gelen=bolum&id=52");
                jsonObject=new JSONObject(json);
            }
            catch (Exception ex)
            {
                String json=getJSONFromUrl("http://www.backup-host.example/getir.aspx?gelen=bolum&id=52");

                try
                {
                    jsonObject=new JSONObject(json);
                }
                catch (Exception ex2)
                {

                }
            }

            // Reached with null only when both parses failed; the spinner then shows just the
            // placeholder.
            if (jsonObject==null)
            {
                return liste;
            }

            try
            {
                // A missing icerikleri array or a bad row throws JSONException, caught below, and
                // rows added before the failure are still returned.
                JSONArray listArray=jsonObject.getJSONArray("icerikleri");

                for (int i=0; i<listArray.length(); i++)
                {
                    google_veri_tabani_item itemlar=new google_veri_tabani_item();
                    JSONObject row=listArray.getJSONObject(i);
                    // Only the name goes through yazi_duzelt; the id is stored as sent.
                    itemlar.setVideo_bolum(yazi_duzelt(row.get("bolum_adi").toString()));
                    itemlar.setVideo_bolum_id(row.get("id").toString());
                    liste.add(itemlar);
                }
            }
            catch (JSONException e)
            {

            }
            return liste;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(List<google_veri_tabani_item> result) {

            list=new ArrayList<String>();

            // Position 0 is a placeholder whose id part is 0, so selecting it starts no category
            // fetch.
            list.add(0,"Bölüm Seç-0");

            // Real sections shift up by one. With two sections, result indexes 0 and 1 land at
            // positions 1 and 2, giving a list of size 3.
            for (int i=1; i<result.size()+1; i++)
            {
                list.add(i,result.get(i-1).getVideo_bolum()+"-"+result.get(i-1).getVideo_bolum_id());
            }

            list_adapter=new ArrayAdapter<String>(gizli_class.this, R.layout.support_simple_spinner_dropdown_item, list);
            final Spinner spinner=(Spinner)findViewById(R.id.spinner);
            spinner.setAdapter(list_adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each entry is a name and an id joined by a hyphen. If a name itself contains
                    // a hyphen, the split yields more parts and gelen[1] holds the text after that
                    // name's first hyphen.
                    String[] gelen=spinner.getSelectedItem().toString().split("-");
                    bolum_id=gelen[1];
                    bolum_adi=gelen[0];
                    // Spinner also reports its initial selection, the placeholder, and this check
                    // skips it.
                    if (!bolum_id.equals("0"))
                    {
                        new gizli_class.Kategori_getir().execute();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        /**
         * Replaces six numeric HTML entities with accented letters, so "G&#252;zel" becomes
         * "Güzel"; any other entity passes through unchanged.
         */
        public String yazi_duzelt(String gelen)
        {
            String yazi;
            yazi=gelen
                    .replace("&#199;","Ç")
                    .replace("&#231;","ç")
                    .replace("&#214;","Ö")
                    .replace("&#252;","ü")
                    .replace("&#220;","Ü")
                    .replace("&#246;","ö")
            ;
            return yazi;
        }
    }

    /**
     * Static buffers shared by every getJSONFromUrl call; Video_getir also writes json directly
     * when it loads the bundled data.
     */
    static InputStream is = null;
    static String json = "";

    /**
     * Sends a POST to the URL, reads the body as UTF-8 line by line, strips the span wrapper,
     * unescapes &quot;, and returns the joined text.
     */
    public static String getJSONFromUrl(String url)
    {
        // a failed request returns "", never the previous call's text
        is = null;
        json = "";

        // Making HTTP request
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

        try
        {

            // When the request failed, is is still null, so building the reader throws and the
            // catch leaves json as the empty string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"),8);

            StringBuilder sb = new StringBuilder();

            String line = null;

            while ((line = reader.readLine()) != null) {

                String satir=line;

                // For example, the line <span id="gelen">{&quot;a&quot;:1}</span> becomes {"a":1}.
                // Lines are appended with no separator, so line breaks in the reply are dropped.
                satir=satir.replace("<span id=\"gelen\">","");
                satir=satir.replace("</span>","");
                satir=satir.replace("&quot;","\"");

                sb.append(satir);

            }

            is.close();

            json = sb.toString();

        } catch (Exception e)
        {

        }

        return json;

    }

    /**
     * Loads the categories of the section in bolum_id, read when the task runs, with the same
     * primary-then-backup parse fallback.
     */
    private class Kategori_getir extends AsyncTask<Void, Void, List<google_veri_tabani_item>>
    {
        JSONObject jsonObject=null;
        List<google_veri_tabani_item> liste=new ArrayList<google_veri_tabani_item>();

        @Override
        protected List<google_veri_tabani_item> doInBackground(Void... voids) {
            try
            {
                String json=getJSONFromUrl("http://www.primary-host.example/getir.aspx?gelen=kategori&id="+bolum_id);
                jsonObject=new JSONObject(json);
            }
            catch (Exception ex)
            {
                String json=getJSONFromUrl("http://www.backup-host.example/getir.aspx?gelen=kategori&id="+bolum_id);

                try
                {
                    jsonObject=new JSONObject(json);
                }
                catch (Exception ex2)
                {

                }
            }

            if (jsonObject==null)
            {
                return liste;
            }

            try
            {
                JSONArray listArray=jsonObject.getJSONArray("icerikleri");

                for (int i=0; i<listArray.length(); i++)
                {
                    google_veri_tabani_item itemlar=new google_veri_tabani_item();
                    JSONObject row=listArray.getJSONObject(i);
                    itemlar.setVideo_kategori(yazi_duzelt(row.get("kategori_adi").toString()));
                    // Unlike the section task, this one also runs the id through yazi_duzelt,
                    // which leaves text without those entities unchanged.
                    itemlar.setVideo_kategori_id(yazi_duzelt(row.get("id").toString()));
                    liste.add(itemlar);
                }
            }
            catch (JSONException e)
            {

            }
            return liste;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(List<google_veri_tabani_item> result) {

            list_kategori=new ArrayList<String>();

            // There is no placeholder here, so the first category is selected as soon as the
            // adapter is set, and its listener starts a video fetch right away.
            for (int i=0; i<result.size(); i++)
            {
                list_kategori.add(i,result.get(i).getVideo_kategori()+"-"+result.get(i).getVideo_kategori_id());
            }

            list_adapter_kategori=new ArrayAdapter<String>(gizli_class.this, R.layout.support_simple_spinner_dropdown_item, list_kategori);
            final Spinner spinner=(Spinner)findViewById(R.id.spinner1);
            spinner.setAdapter(list_adapter_kategori);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Uses the same name-id split as the section spinner. Each reported selection
                    // starts a new Video_getir, which replaces sonuc_liste when it finishes.
                    String[] gelen=spinner.getSelectedItem().toString().split("-");

                    kategori_id=gelen[1];
                    kategori_adi=gelen[0];

                    new gizli_class.Video_getir().execute();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        public String yazi_duzelt(String gelen)
        {
            String yazi;
            yazi=gelen
                    .replace("&#199;","Ç")
                    .replace("&#231;","ç")
                    .replace("&#214;","Ö")
                    .replace("&#252;","ü")
                    .replace("&#220;","Ü")
                    .replace("&#246;","ö")
            ;
            return yazi;
        }
    }

    /**
     * Writes each loaded video as a new auto-ID document under videolar_tr/bolum_adi/kategori_adi,
     * then adds one more under videolar_tr/Ana videolar/Ana videolar. When sonuc_liste is
     * non-empty, bolum_adi and kategori_adi must already be set by the spinners. Both listeners
     * are empty, so the method returns before the writes finish and their outcome is not reported.
     */
    public static void otomatik_doldur()
    {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // One map is reused for every video; each put overwrites the previous video's value for
        // that key.
        Map<String, Object> videolar = new HashMap<>();

        for (int i=0; i<sonuc_liste.size(); i++)
        {
            videolar.put("video_id", sonuc_liste.get(i).getVideo_id());
            videolar.put("video_baslik", sonuc_liste.get(i).getVideo_baslik());
            videolar.put("video_resim", sonuc_liste.get(i).getVideo_resim());
            videolar.put("video_kanali", sonuc_liste.get(i).getVideo_kanali());
            videolar.put("video_bolum",sonuc_liste.get(i).getVideo_bolum());
            videolar.put("video_kategori",sonuc_liste.get(i).getVideo_kategori());
            videolar.put("video_kategori_id",sonuc_liste.get(i).getVideo_kategori_id());
            videolar.put("video_bolum_id",sonuc_liste.get(i).getVideo_bolum_id());

            db.collection("videolar_tr").document(bolum_adi).collection(kategori_adi).document()
                    .set(videolar)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid)
                        {
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e)
                        {
                        }
                    });
        }

        // The map is empty only when sonuc_liste was empty, and then the second write is skipped.
        // Otherwise the map holds the fields of the last video in the list.
        if (videolar.isEmpty())
        {
            return;
        }

        // Stores the last video's fields under the fixed Ana videolar path.
        db.collection("videolar_tr").document("Ana videolar").collection("Ana videolar").document()
                .set(videolar)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }

    /**
     * Loads the videos of the category in kategori_id, trying the primary host, then the backup
     * host, then the verileri string resource. It maps the title, id, image, section and category
     * fields of each row into an item.
     */
    private class Video_getir extends AsyncTask<Void, Void, List<google_veri_tabani_item>>
    {
        JSONObject jsonObject=null;
        JSONArray listArray;
        List<google_veri_tabani_item> liste=new ArrayList<google_veri_tabani_item>();
        veritabani veritabani=new veritabani(gizli_class.this);

        @Override
        protected List<google_veri_tabani_item> doInBackground(Void... voids) {
            try
            {
                String json=getJSONFromUrl("http://www.primary-host.example/getir.aspx?gelen=video&id="+kategori_id);
                jsonObject=new JSONObject(json);
            }
            catch (Exception ex)
            {
                String json=getJSONFromUrl("http://www.backup-host.example/getir.aspx?gelen=video&id="+kategori_id);

                try
                {
                    jsonObject=new JSONObject(json);
                }
                catch (Exception ex2)
                {

                }
            }

            try
            {
                // Fall back to the bundled data when neither server answered
                if (jsonObject==null)
                {
                    // Assigns the outer class's static json field, because the local json
                    // variables above exist only inside their try and catch blocks.
                    json= getResources().getString(R.string.verileri);
                    jsonObject=new JSONObject(json);
                    listArray=jsonObject.getJSONArray("icerikleri");
                }
                else
                {
                    listArray=jsonObject.getJSONArray("icerikleri");
                }

                // As in the other tasks, a JSONException stops the loop and keeps the rows parsed
                // so far.
                for (int i=0; i<listArray.length(); i++)
                {
                    google_veri_tabani_item itemlar=new google_veri_tabani_item();
                    JSONObject row=listArray.getJSONObject(i);
                    itemlar.setVideo_baslik(yazi_duzelt(row.get("video_baslik").toString()));
                    itemlar.setVideo_id(row.get("video_id").toString());
                    itemlar.setVideo_resim(row.get("video_resim").toString());
                    itemlar.setVideo_bolum(yazi_duzelt(row.get("video_bolum_adi").toString()));
                    // In these rows the key video_bolum carries the section id and video_bolum_adi
                    // carries its name; the category keys follow the same pattern.
                    itemlar.setVideo_bolum_id(row.get("video_bolum").toString());
                    itemlar.setVideo_kategori(yazi_duzelt(row.get("video_kategori_adi").toString()));
                    itemlar.setVideo_kategori_id(row.get("video_kategori").toString());
                    liste.add(itemlar);
                }
            }
            catch (JSONException e)
            {

            }
            return liste;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(List<google_veri_tabani_item> result) {

            // Runs on the UI thread after loading finishes, so the button's click handler sees the
            // complete list.
            sonuc_liste=result;
            button.setVisibility(View.VISIBLE);
        }

        public String yazi_duzelt(String gelen)
        {
            String yazi;
            yazi=gelen
                    .replace("&#199;","Ç")
                    .replace("&#231;","ç")
                    .replace("&#214;","Ö")
                    .replace("&#252;","ü")
                    .replace("&#220;","Ü")
                    .replace("&#246;","ö")
            ;
            return yazi;
        }
    }
}
