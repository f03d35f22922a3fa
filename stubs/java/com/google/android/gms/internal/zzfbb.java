/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the number map of
 * zzfaz.zzb, the target change type.
 */
package com.google.android.gms.internal;

final class zzfbb implements zzfgb<zzfaz.zzb> {
}
