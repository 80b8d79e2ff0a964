// Stand-in for the Play Services internal class com.google.android.gms.internal.lj (not served),
// the base of ll.java: a setting with a key and a default value, read from SharedPreferences.
package com.google.android.gms.internal;

import android.content.SharedPreferences;

abstract class lj
{
  private final String key;
  private final Object defaultValue;

  lj(int source, String key, Object defaultValue)
  {
    this.key = key;
    this.defaultValue = defaultValue;
  }

  /** The key. */
  public String a()
  {
    return key;
  }

  /** The default value. */
  public Object b()
  {
    return defaultValue;
  }

  public abstract Object a(SharedPreferences prefs);
}
