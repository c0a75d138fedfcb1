// Stand-in for the ads library's com.ads.control.funtion.BillingListener (missing from the first
// commit): billing readiness and purchase results, as the home screen receives them.
package com.ads.control.funtion;

public interface BillingListener {
    void onPurchaseSuccess(String productId, String purchaseInfo);

    void onPurchaseError(String message);

    void onBillingReady();
}
