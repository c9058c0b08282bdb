/*
 * Built like m$1: constructor bytes go to bk, and b() comes from i.a.
 */
package com.google.android.gms.common;

final class m$2 extends bk {
  m$2(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected byte[] b() {
    return i.a("");
  }
}
