package com.bravefen.ozel.youtube;

import android.app.Activity;
import android.content.Context;

// The channel search: YoutubeConnector's paging with type=channel
public class kanal_arama extends YoutubeConnector {

    public kanal_arama(Context context, Activity activity, String ilk_sayfa) {
        super(context, activity, ilk_sayfa);
        tur = "channel";
    }
}
