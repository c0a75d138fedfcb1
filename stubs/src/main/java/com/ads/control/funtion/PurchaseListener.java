// Stand-in for the ads library's com.ads.control.funtion.PurchaseListener (missing from the first
// commit): the purchase results BillingManager reports to the settings and home screens.
package com.ads.control.funtion;

public interface PurchaseListener {
    void onPurchaseSuccess(String productId, String transactionDetails);

    void onPurchaseError(String message);

    void onPurchaseCancelled();
}
