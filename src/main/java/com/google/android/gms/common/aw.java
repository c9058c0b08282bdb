package com.google.android.gms.common;

final class aw {
  // Two byte-backed entries; each also returns its bytes from b().
  static final i[] a = new i[] {
      new bk(i.a(""
          + "")) {
        @Override
        protected byte[] b() {
          return i.a(""
              + "");
        }
      },
      new bk(i.a(""
          + "")) {
        @Override
        protected byte[] b() {
          return i.a(""
              + "");
        }
      },
      };

}
