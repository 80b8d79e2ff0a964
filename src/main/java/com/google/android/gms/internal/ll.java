/*
 * Reads an int preference from SharedPreferences, keyed by a() with b() as the default, and
 * returns it boxed as an Integer.
 */
package com.google.android.gms.internal;

import android.content.SharedPreferences;

final class ll
  extends lj
{
  ll(int paramInt, String paramString, Integer paramInteger)
  {
    super(paramInt, paramString, paramInteger);
  }
  
  public Integer b(SharedPreferences paramSharedPreferences)
  {
    return Integer.valueOf(paramSharedPreferences.getInt(a(), ((Integer)b()).intValue()));
  }
  
  @Override
  public Object a(SharedPreferences paramSharedPreferences)
  {
    // The untyped a override delegates here, so both entry points return the same Integer.
    return b(paramSharedPreferences);
  }
}
