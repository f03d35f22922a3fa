/*
 * Stand-in for Play-services' task factory: how the other stand-ins make a finished Task.
 */
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }
}
