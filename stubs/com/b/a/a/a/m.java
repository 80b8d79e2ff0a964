// Stand-in for the in-app billing v3 helper (IabHelper and its classes, obfuscated as
// com.b.a.a.a.*), which is not served. Only the members GooglePlayBilling and its listeners use.
// m = OnIabPurchaseFinishedListener.
package com.b.a.a.a;

public interface m {
    void a(p result, r purchase);
}
