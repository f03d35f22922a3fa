/*
 * Hosts a screen of buttons that open other activities, share a text, and open dialogs for
 * settings, a password and a sleep timer, plus an ad-free purchase. Every persistent setting goes
 * through kuki and kuki_degis into one SharedPreferences file named "SQL", with the string "hayır"
 * used as the value meaning unset. Ad display and video counts come from static fields of
 * MainActivity rather than from this class. The dialog methods each rebuild the shared diyalod
 * builder, and the password dialogs call themselves again after a failed entry. ucretli must run
 * in onCreate before any activity result arrives, because onActivityResult uses bp without a null
 * check.
 */
package com.bravefen.ozel.youtube;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class video_sec extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    /**
     * Settings and password-creation buttons, kept as fields; their click handlers are set in
     * onCreate.
     */
    ImageButton ımageButton_ayarlar,ımageButton_sifre;
    private InputMethodManager inputMethodManager;
    /**
     * Stored password and stored timer minutes, both read from prefs as strings that hold "hayır"
     * when unset.
     */
    String kayitli_sifre,zamanlayici_sure;
    /**
     * Builder reused by every dialog method; each method replaces it before building, so only the
     * latest dialog's setup is held.
     */
    AlertDialog.Builder diyalod;
    LayoutInflater inflater_ayar;
    /**
     * Password-creation section of the screen and the timer section; the second is only assigned
     * inside allertdialog_ilk_giris.
     */
    private LinearLayout linearLayout_sifre,linearLayout_zamanlayici;
    ArrayAdapter<String> list_adapter;
    List<String> list;
    View view_ayar;
    TextView textView;
    ImageButton ucretli_resim;
    LinearLayout ucretli;
    /**
     * Billing client created in ucretli and released in onDestroy; onActivityResult forwards
     * results to it first.
     */
    BillingProcessor bp;

    public AdView mAdView;
    private AdRequest adRequest;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_sec);
        // Show the interstitial only after enough clicks have been counted
        try {
            // The whole ad block is skipped when no videos exist, and any exception from the
            // static ad fields is swallowed so the screen still opens.
            if (MainActivity.kac_tane_video_var>0) {
                if (MainActivity.reklam)
                    if (MainActivity.mInterstitialAd.isLoaded()) {
                        // Both thresholds must be below the counter. Example: start 3, random 5,
                        // counter 6 shows the ad, and the counter then becomes 7.
                        if(MainActivity.reklam_gosterim_baslangic<MainActivity.tiklama)
                            if(MainActivity.reklam_tiklama_random<MainActivity.tiklama)
                            {
                                MainActivity.mInterstitialAd.show();
                            }
                        // The counter rises on every visit with a loaded ad, whether or not the ad
                        // was shown this time.
                        MainActivity.tiklama++;
                    }
            }
        }catch(Exception e){

        }


        textView = (TextView)findViewById(R.id.textView9);
        // The label reports the stored timer minutes, e.g. "30" gives "30 " followed by the
        // dakika_ayarlandi text, or the not-set text when the key is absent or "hayır".
        zamanlayici_sure = kuki("SQL","zamanlayici","hayır",this);
        if(!zamanlayici_sure.equalsIgnoreCase("hayır"))
        {
            textView.setText(zamanlayici_sure + " "+getResources().getString(R.string.dakika_ayarlandi));
        }else {
            textView.setText(getResources().getString(R.string.dakika_ayarlanmadi));
        }


        final ImageButton ımageButton_ekle = (ImageButton)findViewById(R.id.imageButton);
        ImageButton ımageButton_ekle_arayarak = (ImageButton)findViewById(R.id.arayarak);
        final ImageButton ımageButton_cikart = (ImageButton)findViewById(R.id.imageButton1);
        ImageButton ımageButton_zamanlayici = (ImageButton)findViewById(R.id.zamanlayici_resim);
        ImageButton ımageButton_paylas = (ImageButton)findViewById(R.id.paylas_resim);
        final LinearLayout linearLayout1 = (LinearLayout)findViewById(R.id.layoutingilizce);
        final LinearLayout linearLayout3 = (LinearLayout)findViewById(R.id.zamanlayici);
        final LinearLayout linearLayout4 = (LinearLayout) findViewById(R.id.paylas_layout);
        final LinearLayout linearLayout5 = (LinearLayout) findViewById(R.id.ayarlar);
        ucretli = (LinearLayout) findViewById(R.id.reklamsiz_layout);
        ucretli_resim = (ImageButton) findViewById(R.id.reklamsiz_resim);
        ımageButton_ayarlar = (ImageButton)findViewById(R.id.ayarlar_resim);
        ımageButton_sifre = (ImageButton)findViewById(R.id.sifre_buton);
        linearLayout_sifre = (LinearLayout) findViewById(R.id.sifre);


        // The first layout is hidden on start for any language resource other than "tr"; the add
        // button later reveals it only in that case.
        if(!getResources().getString(R.string.dil).equals("tr")) {
               linearLayout1.setVisibility(View.GONE);
           }



        ımageButton_zamanlayici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                zamanlayici_kontrol();


            }
        });

        // In the "tr" language it shows the first layout and hides the other sections and both
        // add/remove buttons; in any other language it opens the add activity directly.
        ımageButton_ekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getResources().getString(R.string.dil).equals("tr"))
                {
                    linearLayout1.setVisibility(View.VISIBLE);
                    ucretli.setVisibility(View.GONE);
                    ımageButton_ekle.setVisibility(View.GONE);
                    ımageButton_cikart.setVisibility(View.GONE);
                    linearLayout3.setVisibility(View.GONE);
                    linearLayout4.setVisibility(View.GONE);
                    linearLayout5.setVisibility(View.GONE);
                    linearLayout_sifre.setVisibility(View.GONE);

                }
                else{
                    Intent intent = new Intent(getApplicationContext(),video_sec_kalnalmi_videomu.class);
                    startActivity(intent);
                }
            }
        });

        ımageButton_ekle_arayarak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(),video_sec_kalnalmi_videomu.class);
                    startActivity(intent);
            }
        });

        // Removing needs at least one video, so a count of 0 only shows a toast.
        ımageButton_cikart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if(MainActivity.kac_tane_video_var==0)
                    {
                        Toast.makeText(video_sec.this,getResources().getString(R.string.video_eklemelisiniz),Toast.LENGTH_LONG).show();
                    }else {
                        Intent intent = new Intent(getApplicationContext(), video_cikar.class);
                        startActivity(intent);
                    }
            }
        });

        // A plain-text ACTION_SEND with the share string, leaving the target app to the system
        // chooser.
        ımageButton_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.paylasim_yazisi));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        ımageButton_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allertdialog_ayarlar();
            }
        });

        ımageButton_sifre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allertdialog_ilk_giris_sifre();
            }
        });

        // Once any password is stored, the password-creation section is hidden;
        // allertdialog_ilk_giris_sifre restarts the activity so this check runs again.
        if(!kuki("SQL","sifre","hayır",this).equals("hayır"))
        {
            linearLayout_sifre.setVisibility(View.GONE);
        }
        analistick();
        // Must run before onActivityResult can fire, since that method calls bp without a null
        // check.
        ucretli();

        // Without ads there is nothing to buy away, so the ad-free section is hidden.
        if(!MainActivity.reklam)
        {
            ucretli.setVisibility(View.GONE);

        }

        ImageButton image = (ImageButton)findViewById(R.id.sectiklerimiz);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(),sectiklerimiz_ekle.class);
                    startActivity(intent);
            }
        });

    }

    /**
     * Sends one screen-view hit through the application's default tracker; getApplication must be
     * the analytics class or the cast fails.
     */
    public void analistick()
    {
        analytics application = (analytics)getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Sayfa adı: SEÇ SAYFASI");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Creates the billing client with this activity as the handler and makes the ad-free button
     * start the "reklamsiz_kullanim" purchase; success arrives in onProductPurchased.
     */
    public void ucretli()
    {

        bp = new BillingProcessor (this,"YOUR_LICENSE_KEY",this);
        ucretli_resim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bp.purchase(video_sec.this,"reklamsiz_kullanim");
            }
        });
    }

    /**
     * Password-creation dialog opened from the password button and from the settings toggle. The
     * question answer is required; when one is already stored, the new answer must match it
     * ignoring case, so it works as a recovery check. Both password fields must also match
     * ignoring case. On success it saves both values and restarts this activity; on any failure it
     * shows a toast and opens a fresh copy of itself, losing the typed text.
     */
    public void allertdialog_ilk_giris_sifre()
    {
        diyalod = new AlertDialog.Builder(this);
        diyalod.setTitle(getResources().getString(R.string.sifre_olustur));
        diyalod.setIcon(R.drawable.ic_search_black_24dp);
        View view = getLayoutInflater().inflate(R.layout.ilk_giris,null);
        diyalod.setView(view);
        final EditText editText = (EditText)view.findViewById(R.id.editText_ilk_sifre);
        editText.setHint(getResources().getString(R.string.sifreyi_girin));
        final EditText editText1 = (EditText)view.findViewById(R.id.editText_ilk_sifre_onay);
        editText1.setHint(getResources().getString(R.string.sifreyi_tekrar_girin));
        final EditText editText2 = (EditText)view.findViewById(R.id.sifre_sorusu);
        editText2.setHint(getResources().getString(R.string.sifre_sorusu));
        // Forces the soft keyboard using the password section's window token so typing can begin
        // at once.
        klavye_ac(linearLayout_sifre);
        diyalod.setPositiveButton(getResources().getString(R.string.giris), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                String sifre_soru = kuki("SQL","sifre_soru","hayır",video_sec.this);
                if(!editText2.getText().toString().equalsIgnoreCase(""))
                {
                    if (sifre_soru.equalsIgnoreCase("hayır") || sifre_soru.equalsIgnoreCase(editText2.getText().toString())) {
                        if(editText.getText().toString().equalsIgnoreCase(editText1.getText().toString()))
                        {
                            kuki_degis("SQL","sifre",editText.getText().toString(),video_sec.this);
                            kuki_degis("SQL","sifre_soru",editText2.getText().toString(),video_sec.this);
                            // Restarting the activity reruns onCreate, which then hides the
                            // password section because a password now exists.
                            Intent intent = new Intent (getApplicationContext(),video_sec.class);
                            startActivity(intent);
                            klavye_kapa(editText);
                            finish();
                        }else {Toast.makeText(video_sec.this,getResources().getString(R.string.yazilan_sifre),Toast.LENGTH_SHORT).show();allertdialog_ilk_giris_sifre();}
                    }else {Toast.makeText(video_sec.this,getResources().getString(R.string.sifre_sorusu_hatalı),Toast.LENGTH_SHORT).show();allertdialog_ilk_giris_sifre();}
                }else {Toast.makeText(video_sec.this,getResources().getString(R.string.sifre_sorusu_bos),Toast.LENGTH_SHORT).show();allertdialog_ilk_giris_sifre();}
            }

        });

        diyalod.create().show();
    }


    /**
     * The timer needs a password: with none stored (key absent, "hayır" or empty) the user must
     * create one first, otherwise the timer dialog opens directly without asking for it.
     */
    public void zamanlayici_kontrol()
    {
        kayitli_sifre = kuki("SQL","sifre","hayır",this);
        if(kayitli_sifre.equalsIgnoreCase("hayır") || kayitli_sifre.equals(""))
        {
            allertdialog_ilk_giris();
        }else{
            allertdialog_zamanlayici();
        }
    }

    /**
     * Reads a string from the named private preferences file and returns the third argument when
     * the key is absent, so callers pass "hayır" or "1" as their unset value.
     */
    public String kuki(String dosya_adi,String veri_adi,String veri_icerigi,Activity act)
    {
        SharedPreferences kuki = act.getSharedPreferences(dosya_adi,MODE_PRIVATE);
        return kuki.getString(veri_adi,veri_icerigi);
    }

    /**
     * commit writes synchronously, so a kuki call made right after it, such as the timer read in
     * the Ayarla button, sees the new value.
     */
    public void kuki_degis(String dosya_adi,String veri_adi,String veri_icerigi,Activity act)
    {
        SharedPreferences kuki = act.getSharedPreferences(dosya_adi,MODE_PRIVATE);
        SharedPreferences.Editor editor = kuki.edit();
        editor.putString(veri_adi,veri_icerigi);
        editor.commit();
    }


    /**
     * Same checks and retry behavior as allertdialog_ilk_giris_sifre, but after a valid entry it
     * opens the timer dialog instead of restarting the activity.
     */
    public void allertdialog_ilk_giris()
    {
        diyalod = new AlertDialog.Builder(this);
        diyalod.setTitle(getResources().getString(R.string.sifre_olustur));
        diyalod.setIcon(R.drawable.giris);
        View view = getLayoutInflater().inflate(R.layout.ilk_giris_zamanlayici,null);
        diyalod.setView(view);
        final EditText editText = (EditText)view.findViewById(R.id.editText_ilk_sifre);
        editText.setHint(getResources().getString(R.string.sifreyi_girin));
        final EditText editText1 = (EditText)view.findViewById(R.id.editText_ilk_sifre_onay);
        editText1.setHint(getResources().getString(R.string.sifreyi_tekrar_girin));
        final EditText editText2 = (EditText)view.findViewById(R.id.sifre_sorusu);
        editText2.setHint(getResources().getString(R.string.sifre_sorusu));
        // Assigned here just before use so the keyboard call has a view on this window to take a
        // token from.
        linearLayout_zamanlayici = (LinearLayout) findViewById(R.id.zamanlayici);
        klavye_ac(linearLayout_zamanlayici);
        diyalod.setPositiveButton(getResources().getString(R.string.giris), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {


                String sifre_soru = kuki("SQL","sifre_soru","hayır",video_sec.this);

                if(!editText2.getText().toString().equalsIgnoreCase(""))
                {
                    if (sifre_soru.equalsIgnoreCase("hayır") || sifre_soru.equalsIgnoreCase(editText2.getText().toString()))
                    {
                        if (editText.getText().toString().equalsIgnoreCase(editText1.getText().toString())) {
                            klavye_kapa(editText);
                            // The keyboard is closed before saving, and the timer dialog opens
                            // only after both values are written.
                            kuki_degis("SQL","sifre",editText.getText().toString(),video_sec.this);
                            kuki_degis("SQL","sifre_soru",editText2.getText().toString(),video_sec.this);
                            allertdialog_zamanlayici();

                        } else {
                            Toast.makeText(video_sec.this, getResources().getString(R.string.yazilan_sifre), Toast.LENGTH_SHORT).show();
                            allertdialog_ilk_giris();
                        }
                    }else{
                        Toast.makeText(video_sec.this,getResources().getString(R.string.sifre_sorusu_hatalı),Toast.LENGTH_SHORT).show();
                        allertdialog_ilk_giris();
                    }
                }else{Toast.makeText(video_sec.this,getResources().getString(R.string.sifre_sorusu_bos),Toast.LENGTH_SHORT).show();allertdialog_ilk_giris();}
            }
        });

        diyalod.create().show();
    }

    /**
     * Timer dialog whose spinner writes the chosen minutes to prefs as soon as an entry is
     * selected; the Ayarla button only reads the stored value back into the label. Dismissing the
     * dialog therefore keeps whatever was last selected.
     */
    public void allertdialog_zamanlayici()
    {
        diyalod = new AlertDialog.Builder(this);
        diyalod.setTitle(getResources().getString(R.string.hosgeldiniz));
        diyalod.setIcon(R.drawable.saat);
        View zamanlayici_view = getLayoutInflater().inflate(R.layout.zamanlayici,null);
        diyalod.setView(zamanlayici_view);
        // Entry order matters: the switch below maps positions 0 to 7 to minutes, so inserting an
        // entry here shifts every mapping.
        list = new ArrayList<String>();
        list.add(0,getResources().getString(R.string.dakika_seciniz));
        list.add(1,getResources().getString(R.string.sure_iptal));
        list.add(2,"15 "+getResources().getString(R.string.dakika));
        list.add(3,"30 "+getResources().getString(R.string.dakika));
        list.add(4,"45 "+getResources().getString(R.string.dakika));
        list.add(5,"1 "+getResources().getString(R.string.saat));
        list.add(6,"2 "+getResources().getString(R.string.saat));
        list.add(7,"3 "+getResources().getString(R.string.saat));
        list_adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item,list);
        final Spinner spinner = (Spinner) zamanlayici_view.findViewById(R.id.spinner);
        spinner.setAdapter(list_adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Minutes for the chosen entry; 0 (no choice) and -1 (cancel) clear the timer
                int secilen_dakka = 0;
                // ArrayAdapter returns the position as the item id, so this switches on the
                // position. Example: position 5, the "1 saat" entry, gives 60 and stores "60".
                switch ((int)spinner.getSelectedItemId()){
                    case 0: secilen_dakka = 0;
                        break;
                    case 1: secilen_dakka = -1;
                        break;
                    case 2: secilen_dakka = 15;
                        break;
                    case 3: secilen_dakka = 30;
                        break;
                    case 4: secilen_dakka = 45;
                        break;
                    case 5: secilen_dakka = 60;
                        break;
                    case 6: secilen_dakka = 120;
                        break;
                    case 7: secilen_dakka = 180;
                        break;
                }

                // Both the placeholder and the cancel entry reset the stored timer to "hayır", so
                // the label then shows the not-set text.
                if(secilen_dakka!=0 && secilen_dakka != -1)
                {
                    kuki_degis("SQL","zamanlayici",String.valueOf(secilen_dakka),video_sec.this);
                }else {kuki_degis("SQL","zamanlayici","hayır",video_sec.this);}

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        diyalod.setPositiveButton(getResources().getString(R.string.ayarla), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {


                zamanlayici_sure = kuki("SQL","zamanlayici","hayır",video_sec.this);
                if(!zamanlayici_sure.equalsIgnoreCase("hayır"))
                {
                    textView.setText(zamanlayici_sure + " "+getResources().getString(R.string.dakika_ayarlandi));
                }else {
                    textView.setText(getResources().getString(R.string.dakika_ayarlanmadi));
                }


            }
        });

        diyalod.create().show();
    }

    /**
     * Settings dialog; view_ayar must be inflated before ayar_metodlari runs, because that method
     * finds its toggles inside it. The close button has no action, since each toggle saves its own
     * value when clicked.
     */
    public void allertdialog_ayarlar()
    {
        diyalod = new AlertDialog.Builder(this);
        diyalod.setTitle(getResources().getString(R.string.ayarlar_baslik));
        diyalod.setIcon(R.drawable.ayar_logo);
        inflater_ayar = getLayoutInflater();
        view_ayar = inflater_ayar.inflate(R.layout.ayarlar,null);
        // Reads the toggles' stored states and attaches their click handlers before the view is
        // shown.
        ayar_metodlari();
        diyalod.setView(view_ayar);
        diyalod.setPositiveButton(getResources().getString(R.string.ayarlar_kapat), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        diyalod.create().show();
    }

    /**
     * toggleSoftInputFromWindow flips the keyboard state, so a call while it is already visible
     * hides it.
     */
    public void klavye_ac(LinearLayout linearLayout)
    {
        inputMethodManager =
                (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInputFromWindow(
                linearLayout.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Hides the keyboard for the window that holds the given field.
     */
    public void klavye_kapa(EditText editText)
    {
        inputMethodManager =
                (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                editText.getApplicationWindowToken(), 0);
    }




    /**
     * Each toggle is set from prefs and saves its new state on click. Shuffle and autoplay default
     * to "1" and are only unchecked when "0" is stored, so absent keys keep the layout's checked
     * state. The password toggle reflects whether a password exists, and the player toggle whether
     * "player" holds anything but "hayır".
     */
    public void ayar_metodlari()
    {
        String karisik = kuki("SQL","ayar_karisik","1",this);
        final ToggleButton toggleButton   = (ToggleButton) view_ayar.findViewById(R.id.toggleButton);
        if(karisik.equals("0"))
        {
            toggleButton.setChecked(false);
        }

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already holds the new state when the click handler runs, so it is
                // written as "1" or "0" directly.
                boolean on = ((ToggleButton) view).isChecked();
                if(!on){
                    kuki_degis("SQL","ayar_karisik","0",video_sec.this);
                }else{
                    kuki_degis("SQL","ayar_karisik","1",video_sec.this);
                }
            }
        });

        String otomatik = kuki("SQL","ayar_video_otomatik","1",this);
        final ToggleButton toggleButton1 = (ToggleButton) view_ayar.findViewById(R.id.toggleButton1);
        if(otomatik.equals("0"))
        {
            toggleButton1.setChecked(false);
        }

        toggleButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean on = ((ToggleButton) view).isChecked();
                if(!on){
                    kuki_degis("SQL","ayar_video_otomatik","0",video_sec.this);
                }else{
                    kuki_degis("SQL","ayar_video_otomatik","1",video_sec.this);
                }

            }
        });

        String sifre = kuki("SQL","sifre","hayır",this);
        final ToggleButton toggleButton2 = (ToggleButton) view_ayar.findViewById(R.id.toggleButton2);
        if(sifre.equals("hayır"))
        {
            toggleButton2.setChecked(false);
        }else{toggleButton2.setChecked(true);}

        toggleButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean  on = ((ToggleButton) view).isChecked();

                // Turning the toggle on opens password creation; turning it off asks for the
                // current password before removing it.
                if(on){

                    allertdialog_ilk_giris_sifre();


                }else{sifre_sor(toggleButton2);}

            }
        });

        String player = kuki("SQL","player","hayır",this);
        final ToggleButton toggleButton4 = (ToggleButton) view_ayar.findViewById(R.id.toggleButton4);

        if(player.equals("hayır"))
        {
            toggleButton4.setChecked(false);
        }else{toggleButton4.setChecked(true);}

        toggleButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean  on = ((ToggleButton) view).isChecked();

                if(on){

                    kuki_degis("SQL","player","1",video_sec.this);

                }else{kuki_degis("SQL","player","hayır",video_sec.this);}

            }
        });
    }

    // Turning the password off asks for it first; the toggle stays on unless the password is right
    public void sifre_sor(final ToggleButton toggleButton2)
    {
        // The toggle is forced back on at once and only cleared after a correct password, so a
        // dismissed dialog leaves it on.
        toggleButton2.setChecked(true);
        diyalod = new AlertDialog.Builder(this);
        diyalod.setTitle(getResources().getString(R.string.sifreyi_girin));
        final EditText editText = new EditText(this);
        // Numeric password input, so only digits can be typed here.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        diyalod.setView(editText);
        diyalod.setPositiveButton(getResources().getString(R.string.giris), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Exact, case-sensitive comparison with the stored password; a match resets it to
                // "hayır", which counts as no password everywhere else.
                if(editText.getText().toString().equals(kuki("SQL","sifre","hayır",video_sec.this)))
                {
                    kuki_degis("SQL","sifre","hayır",video_sec.this);
                    toggleButton2.setChecked(false);
                }else {Toast.makeText(video_sec.this,getResources().getString(R.string.sifre_hatali),Toast.LENGTH_SHORT).show();}
            }
        });

        diyalod.create().show();
    }

    @Override
    public void onBillingInitialized() {

    }

    /**
     * After a purchase this screen closes and MainActivity is started again.
     */
    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        finish();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing client handles its own purchase results; any other result goes to the
        // default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // bp is set in onCreate, but the null check lets destruction proceed even if ucretli never
        // ran.
        if (bp != null)
            bp.release();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity and finishes this screen, and the key event is still passed on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
