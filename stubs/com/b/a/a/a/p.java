// Stand-in for the in-app billing v3 helper (IabHelper and its classes, obfuscated as
// com.b.a.a.a.*), which is not served. Only the members GooglePlayBilling and its listeners use.
// p = IabResult: response code 0 is success.
package com.b.a.a.a;

public class p {
    final int response;
    final String message;

    p(int response, String message) {
        this.response = response;
        // Kept as given; the real result appends a description of the response.
        this.message = message;
    }

    public int a() {
        return response;
    }

    public String b() {
        return message;
    }

    public boolean c() {
        return response == 0;
    }

    public boolean d() {
        return !c();
    }
}
