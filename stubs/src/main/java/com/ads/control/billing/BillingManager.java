// Stand-in for the ads library's com.ads.control.billing.BillingManager (missing from the first
// commit; Play Billing is not served): the purchase state. Billing always answers unpaid; only a
// test's own call to setPurchased makes the user a purchaser.
package com.ads.control.billing;

public class BillingManager {
    private static BillingManager instance;

    public boolean isPurchased = false;

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /** For tests only: the stand-in billing never reports a purchase itself. */
    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }
}
