package com.dravetec.nodebrowseruilib;

/**
 * Ids of the animator resources used for fragment transitions. Pinned in res/values/public.xml
 * (type 0x7f05).
 */
public final class AnimResources {
  /**
   * Must equal the ids pinned in public.xml for these animators.
   */
  public static final int abc_slide_in_top=2131034112;

  public static final int abc_slide_out_bottom=2131034113;
}
