/*
 * Stand-in for the Play-services Task: work that is already finished. The in-memory stand-ins
 * that hand out tasks cannot fail, so a task always holds its result. Listeners are posted to the
 * main looper, never run inside add...().
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;

    Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return null;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        post(() -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        post(() -> listener.onSuccess(result));
        return this;
    }

    // a finished task that did not fail: its failure listeners never run
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
