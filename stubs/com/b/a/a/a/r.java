// Stand-in for the in-app billing v3 helper (IabHelper and its classes, obfuscated as
// com.b.a.a.a.*), which is not served. Only the members GooglePlayBilling and its listeners use.
// r = Purchase: always in state 0, purchased.
package com.b.a.a.a;

public class r {
    final String sku;

    r(String sku) {
        this.sku = sku;
    }

    /** getSku */
    public String d() {
        return sku;
    }

    /** getPurchaseState */
    public int f() {
        return 0;
    }
}
