// Stand-in for the in-app billing v3 helper (IabHelper and its classes, obfuscated as
// com.b.a.a.a.*), which is not served. Only the members GooglePlayBilling and its listeners use.
// d = IabHelper: set-up succeeds, the inventory owns nothing, a purchase ends not owned. Results
// arrive later on the main thread, as the real helper delivers them.
package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class d {
    /** Skus a test has marked owned; nothing else ever adds to it. */
    static final Set<String> owned = new HashSet<String>();

    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Ignores both arguments; the real helper keeps the key to check purchase signatures.
     */
    public d(Context context, String base64PublicKey) {
    }

    /** For tests only: later inventory queries and purchases of this sku (lower case, as billing
     * passes it) answer owned. */
    public static void markOwned(String sku) {
        owned.add(sku);
    }

    /** startSetup */
    public void a(final n listener) {
        handler.post(new Runnable() {
            public void run() {
                listener.a(new p(0, "Setup successful."));
            }
        });
    }

    /** queryInventoryAsync */
    public void a(boolean querySkuDetails, final List skus, final o listener) {
        handler.post(new Runnable() {
            public void run() {
                q inventory = new q();
                for (String sku : owned)
                    inventory.purchases.put(sku, new r(sku));
                listener.a(new p(0, "Inventory refresh successful."), inventory);
            }
        });
    }

    /** launchPurchaseFlow: ends as cancelled by the user unless the sku is marked owned. */
    public void a(Activity act, final String sku, int requestCode, final m listener, String payload) {
        // Starts no purchase screen; the real flow launches one and reports through
        // handleActivityResult.
        handler.post(new Runnable() {
            public void run() {
                if (owned.contains(sku))
                    listener.a(new p(0, "Success"), new r(sku));
                else
                    listener.a(new p(-1005, "User canceled."), null);
            }
        });
    }

    /** handleActivityResult: no purchase flow is ever pending here. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        // Always false; the real helper handles results that match its pending purchase request.
        return false;
    }

    /** dispose */
    public void a() {
    }
}
