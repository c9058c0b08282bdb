/*
 * Holds the layout ids that code passes to a layout inflater in place of a generated R class. Each
 * value must match its entry in public.xml, or inflating it loads the wrong layout or fails.
 */
package com.dravetec.nodebrowseruilib;

/**
 * Layout resource ids, passed to a layout inflater. Pinned in res/values/public.xml (type 0x7f04).
 */
public final class LayoutRes {
  /**
   * The values rise by one from here to the last field, so a new layout needs a matching new entry
   * in public.xml.
   */
  public static final int activity_browse=2130968576;

  public static final int activity_settings=2130968577;

  public static final int fragment_category_browse=2130968578;

  public static final int fragment_pro_feature=2130968579;

  public static final int fragment_webview=2130968580;

  public static final int row_category=2130968581;

  public static final int row_div=2130968582;

  public static final int row_leaf=2130968583;

  public static final int row_leaf_with_image=2130968584;

  public static final int row_load_more=2130968585;

  public static final int row_sidebar_article=2130968586;

  public static final int row_sidebar_category=2130968587;

  public static final int row_sidebar_header=2130968588;

  public static final int row_sidebar_line_div=2130968589;

  public static final int row_sidebar_pinned=2130968590;

  public static final int row_text_one_line=2130968591;

  public static final int row_text_two_line=2130968592;

  public static final int view_category=2130968593;

  public static final int view_load_more_data=2130968594;
}
