package com.google.android.gms.common;

final class cd
{
  /**
   * Set once during class initialization to exactly two entries; final fixes the reference, not
   * the array elements.
   */
  static final i[] a;

  static
  {
    i[] entries = new i[2];
    entries[0] = new bk(i.a(""))
    {
      // Each entry overrides b with its own result.
      @Override
      protected byte[] b()
      {
        return i.a("");
      }
    };
    entries[1] = new bk(i.a(""))
    {
      @Override
      protected byte[] b()
      {
        return i.a("");
      }
    };
    a = entries;
  }
}
