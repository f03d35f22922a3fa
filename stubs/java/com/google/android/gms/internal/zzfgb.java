/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the type of an enum's map
 * from wire numbers to constants. Nothing looks a number up through it, so it declares no lookup.
 */
package com.google.android.gms.internal;

public interface zzfgb<T extends zzfga> {
}
