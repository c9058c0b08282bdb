/*
 * Names eight int values as static final fields. All but column_count are inline constants that
 * javac copies into the classes that read them; column_count is set in the static block and read
 * at run time.
 */
package com.dravetec.nodebrowseruilib;

public final class IntegerValues {
  public static final int abc_config_activityDefaultDur=2131492867;

  public static final int abc_config_activityShortDur=2131492868;

  public static final int abc_max_action_buttons=2131492864;

  public static final int cancel_button_image_alpha=2131492869;

  public static final int column_count;

  public static final int design_snackbar_text_max_lines=2131492865;

  public static final int google_play_services_version=2131492870;

  public static final int status_bar_notification_info_maxnum=2131492871;

  static {
    column_count=2131492866;
  }
}
