/*
 * Subclass that hands its constructor bytes to bk and supplies b() from i.a.
 */
package com.google.android.gms.common;

final class m$1 extends bk {
  m$1(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected byte[] b() {
    return i.a("");
  }
}
