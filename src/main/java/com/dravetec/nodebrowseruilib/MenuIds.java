/*
 * Names two int values, both blank finals assigned once in the static block.
 */
package com.dravetec.nodebrowseruilib;

public final class MenuIds {
  public static final int pin_menu;

  public static final int search_menu;

  static {
    pin_menu=2131755008;
    search_menu=2131755009;
  }
}
