/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package com.bravefen.ozel.youtube;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.bravefen.ozel.youtube.permission.C2D_MESSAGE";
    }
}
