/*
 * Static slots for a Firebase database, a reference and a result string; each is null until
 * assigned.
 */
package com.bravefen.ozel.youtube;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class firebase_data {
    public static FirebaseDatabase firebase;
    public static DatabaseReference myRef;
    public static String sonuc;
}
