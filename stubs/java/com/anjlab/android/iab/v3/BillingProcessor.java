/*
 * Stand-in for the in-app billing library: no store is reached, so every product is unpaid and a
 * purchase reports a billing error. Only code among the tests may mark a product as bought.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // filled only by the tests, from this package
    static final Set<String> bought = Collections.synchronizedSet(new HashSet<String>());

    private final IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, @Nullable Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public boolean isPurchased(String productId) {
        return bought.contains(productId);
    }

    public void purchase(Activity activity, String productId) {
        if (bought.contains(productId)) {
            handler.onProductPurchased(productId, new TransactionDetails());
        } else {
            handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
    }
}
