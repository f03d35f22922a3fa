/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the type that messages and
 * their builders share.
 */
package com.google.android.gms.internal;

public interface zzfhg {
}
