/*
 * A two-button chooser that opens video_ekle to add by video search or kanal_ekle to add by
 * channel search; it keeps no state and passes no extras.
 */
package com.bravefen.ozel.youtube;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

// Asks whether to add by searching videos or channels
public class video_sec_kalnalmi_videomu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_sec_kalnalmi_videomu);

        // SunucuEkranlariTest reaches each search screen by clicking these ids, videolar and
        // kanallar.
        Button videolar = (Button) findViewById(R.id.videolar);
        videolar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), video_ekle.class));
            }
        });

        Button kanallar = (Button) findViewById(R.id.kanallar);
        kanallar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), kanal_ekle.class));
            }
        });
    }
}
