/*
 * Builds a fixed two-element static array from anonymous subclasses, each overriding one method.
 */
package com.google.android.gms.common;

final class q {
  static final i[] a = new i[] {
    new bk(i.a("")) {
        // Calls i.a on every invocation instead of reusing the constructor argument.
        @Override
        protected byte[] b() {
            return i.a("");
        }
    },
    new bk(i.a("")) {
        @Override
        protected byte[] b() {
            return i.a("");
        }
    }
  };
}
