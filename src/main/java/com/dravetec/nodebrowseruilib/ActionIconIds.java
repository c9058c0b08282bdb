package com.dravetec.nodebrowseruilib;

/**
 * Drawable ids of the settings row icons. Pinned in res/values/public.xml (type 0x7f02).
 */
public final class ActionIconIds {
  /**
   * Each value must equal its entry in public.xml, or the row shows another drawable.
   */
  public static final int ic_action_grade=2130837504;

  public static final int ic_action_legal=2130837505;

  public static final int ic_action_unlock=2130837506;

  public static final int ic_communication_email=2130837507;
}
