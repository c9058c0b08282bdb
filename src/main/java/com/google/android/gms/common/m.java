/*
 * Holds a static two-element array made of one m$1 and one m$2 instance.
 */
package com.google.android.gms.common;

final class m {
  /**
   * Filled once at class initialization; the reference is final, but its slots can still be
   * reassigned.
   */
  static final i[] a = new i[] {
    new m$1(i.a("")),
    new m$2(i.a(""))
  };
}
