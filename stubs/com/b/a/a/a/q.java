// Stand-in for the in-app billing v3 helper (IabHelper and its classes, obfuscated as
// com.b.a.a.a.*), which is not served. Only the members GooglePlayBilling and its listeners use.
// q = Inventory: holds no sku details, so prices stay the placeholder.
package com.b.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class q {
    final Map<String, r> purchases = new HashMap<String, r>();

    /** getSkuDetails */
    public t a(String sku) {
        // Always null; the real inventory returns details of queried skus.
        return null;
    }

    /** getPurchase */
    public r b(String sku) {
        return purchases.get(sku);
    }
}
