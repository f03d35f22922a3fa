package com.anjlab.android.iab.v3;

// Test-only: marks a product as bought in the billing stand-in, or clears it again
public class Odeme {
    public static void satinAlindi(String productId, boolean alindi) {
        if (alindi) {
            BillingProcessor.bought.add(productId);
        } else {
            BillingProcessor.bought.remove(productId);
        }
    }
}
