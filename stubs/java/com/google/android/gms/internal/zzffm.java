/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the extension registry a
 * parse requires. These messages have no extensions, so it holds nothing.
 */
package com.google.android.gms.internal;

public final class zzffm {
}
