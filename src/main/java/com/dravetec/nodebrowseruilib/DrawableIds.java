/*
 * Names seven int values as public static final fields: ic_launcher and lifecat_launcher are
 * inline compile-time constants, and the other five get their single assignment in the static
 * block.
 */
package com.dravetec.nodebrowseruilib;

public final class DrawableIds {
  public static final int cat_fail;

  public static final int filecat_launcher;

  public static final int ic_launcher=2130903042;

  public static final int launcher_baconmasher;

  public static final int lifecat_launcher=2130903044;

  public static final int redchain_launcher;

  public static final int wikicat_launcher;

  static {
    cat_fail=2130903040;
    filecat_launcher=2130903041;
    launcher_baconmasher=2130903043;
    redchain_launcher=2130903045;
    wikicat_launcher=2130903046;
  }
}
