// Stand-in for the in-app billing v3 helper (IabHelper and its classes, obfuscated as
// com.b.a.a.a.*), which is not served. Only the members GooglePlayBilling and its listeners use.
// t = SkuDetails.
package com.b.a.a.a;

public class t {
    /** getPrice */
    public String c() {
        // Always null; the real details give the price text.
        return null;
    }
}
