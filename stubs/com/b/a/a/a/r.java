// Stand-in for the in-app billing v3 helper (IabHelper and its classes, obfuscated as
// com.b.a.a.a.*), which is not served. Only the members GooglePlayBilling and its listeners use.
// r = Purchase: state 0 is purchased.
package com.b.a.a.a;

public class r {
    final String sku;
    final int state;

    r(String sku, int state) {
        this.sku = sku;
        this.state = state;
    }

    /** getSku */
    public String d() {
        return sku;
    }

    /** getPurchaseState */
    public int f() {
        return state;
    }
}
