// Stand-in for the ads library's com.ads.control.billing.BillingManager (missing from the first
// commit; Play Billing is not served): the purchase state, the prices of the two plans, and the
// purchase flow. Billing always answers unpaid; only a test's own call to setPurchased makes the
// user a purchaser. The store connection is ready once the main looper has run once.
package com.ads.control.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ads.control.funtion.BillingListener;
import com.ads.control.funtion.PurchaseListener;
import com.ads.control.funtion.b;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;
import java.util.Map;

public class BillingManager {
    private static BillingManager instance;
    private static final Map<String, String> PRICES = new HashMap<>();

    static {
        PRICES.put("sub.vpn.monthly.191", "$4.99");
        PRICES.put("sub.vpn.yearly.191", "$29.99");
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public boolean isPurchased = false;
    public boolean isBillingReady = false;
    public boolean initBillingFinish = false;
    /** The flow to hand on once billing has started; BillingInitTimeout runs it after a wait. */
    public OnFailureListener callback;
    public PurchaseListener purchaseListener;
    public b a_6;
    private BillingListener billingListener;

    private BillingManager() {
        main.post(() -> {
            isBillingReady = true;
            if (billingListener != null) billingListener.onBillingReady();
        });
    }

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void setListener(BillingListener listener) {
        billingListener = listener;
    }

    /** The store's price of a plan, or "" for one it does not offer. */
    public String getPrice(String productId) {
        String price = PRICES.get(productId);
        return price == null ? "" : price;
    }

    /** Starts a purchase; the stand-in store always answers that nothing was bought. */
    public void subscribe(Activity activity, String productId) {
        main.post(() -> {
            if (purchaseListener != null) purchaseListener.onPurchaseCancelled();
            if (billingListener != null) billingListener.onPurchaseError("not purchased: " + productId);
            if (a_6 != null) a_6.c(productId);
        });
    }

    /** The library's hook on the splash image; the stand-in store offers no action there. */
    public void attachClickListener(View view) {
    }

    /** For tests only: the stand-in billing never reports a purchase itself. */
    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
        if (!purchased) return;
        if (purchaseListener != null) purchaseListener.onPurchaseSuccess("test", null);
        if (billingListener != null) billingListener.onPurchaseSuccess("test", null);
        if (a_6 != null) a_6.b("test", ""); // the result screen takes non-null details
    }
}
