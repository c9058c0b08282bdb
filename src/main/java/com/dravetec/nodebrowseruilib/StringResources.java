/*
 * Maps names to int values through public static final fields only, with no methods or instance
 * state. A field given its value at its declaration is a compile-time constant. javac copies that
 * number into any class that reads it, so such a class keeps the old number until it is
 * recompiled. A field declared blank gets its single assignment in the static block. Reading it is
 * a real field access that first initializes this class, and such a field cannot serve as a switch
 * case label or an annotation element value.
 */
package com.dravetec.nodebrowseruilib;

public final class StringResources {
  /**
   * The abc_ fields run in steps of one from 2131230720 to 2131230738 in name order, and the
   * common_ fields pick up at 2131230739. Numbers therefore follow name order within a prefix
   * group, not the order of fields in this class.
   */
  public static final int abc_action_bar_home_description=2131230720;

  public static final int abc_action_bar_home_description_format=2131230721;

  public static final int abc_action_bar_home_subtitle_description_format=2131230722;

  public static final int abc_action_bar_up_description=2131230723;

  public static final int abc_action_menu_overflow_description=2131230724;

  public static final int abc_action_mode_done=2131230725;

  public static final int abc_activity_chooser_view_see_all=2131230726;

  public static final int abc_activitychooserview_choose_application=2131230727;

  public static final int abc_capital_off=2131230728;

  public static final int abc_capital_on=2131230729;

  public static final int abc_search_hint=2131230730;

  public static final int abc_searchview_description_clear=2131230731;

  public static final int abc_searchview_description_query=2131230732;

  public static final int abc_searchview_description_search=2131230733;

  public static final int abc_searchview_description_submit=2131230734;

  public static final int abc_searchview_description_voice=2131230735;

  public static final int abc_shareactionprovider_share_with=2131230736;

  public static final int abc_shareactionprovider_share_with_application=2131230737;

  public static final int abc_toolbar_collapse_description=2131230738;

  /**
   * accept jumps to 2131230780, above the 2131230778 held by wallet_buy_button_place_holder
   * further down. Neighbours in the source are no guide to a field's number or to which numbers
   * are taken.
   */
  public static final int accept=2131230780;

  /**
   * This is a blank final, so Java requires exactly one assignment, made in the static block
   * below. Deleting that line, or also adding an initializer here, fails to compile.
   */
  public static final int acknowledgements;

  public static final int app_name;

  public static final int appbar_scrolling_view_behavior=2131230784;

  public static final int apps;

  public static final int auth_google_play_services_client_facebook_display_name=2131230788;

  public static final int auth_google_play_services_client_google_display_name=2131230789;

  public static final int baconmasher;

  public static final int baconmasher_desc;

  public static final int cancel=2131230793;

  public static final int cast_notification_connected_message=2131230794;

  public static final int cast_notification_connecting_message=2131230795;

  public static final int cast_notification_disconnect=2131230796;

  public static final int character_counter_pattern=2131230797;

  public static final int common_android_wear_notification_needs_update_text=2131230739;

  public static final int common_android_wear_update_text=2131230740;

  public static final int common_android_wear_update_title=2131230741;

  public static final int common_google_play_services_api_unavailable_text=2131230742;

  public static final int common_google_play_services_enable_button=2131230743;

  public static final int common_google_play_services_enable_text=2131230744;

  public static final int common_google_play_services_enable_title=2131230745;

  public static final int common_google_play_services_error_notification_requested_by_msg=2131230746;

  public static final int common_google_play_services_install_button=2131230747;

  public static final int common_google_play_services_install_text_phone=2131230748;

  public static final int common_google_play_services_install_text_tablet=2131230749;

  public static final int common_google_play_services_install_title=2131230750;

  public static final int common_google_play_services_invalid_account_text=2131230751;

  public static final int common_google_play_services_invalid_account_title=2131230752;

  public static final int common_google_play_services_needs_enabling_title=2131230753;

  public static final int common_google_play_services_network_error_text=2131230754;

  public static final int common_google_play_services_network_error_title=2131230755;

  public static final int common_google_play_services_notification_needs_update_title=2131230756;

  public static final int common_google_play_services_notification_ticker=2131230757;

  public static final int common_google_play_services_sign_in_failed_text=2131230758;

  public static final int common_google_play_services_sign_in_failed_title=2131230759;

  public static final int common_google_play_services_unknown_issue=2131230760;

  public static final int common_google_play_services_unsupported_text=2131230761;

  public static final int common_google_play_services_unsupported_title=2131230762;

  public static final int common_google_play_services_update_button=2131230763;

  public static final int common_google_play_services_update_text=2131230764;

  public static final int common_google_play_services_update_title=2131230765;

  public static final int common_google_play_services_updating_text=2131230766;

  public static final int common_google_play_services_updating_title=2131230767;

  public static final int common_open_on_phone=2131230768;

  public static final int common_signin_button_text=2131230769;

  public static final int common_signin_button_text_long=2131230770;

  public static final int contact_email_addr_template;

  public static final int contact_the_developer;

  public static final int create_calendar_message=2131230800;

  public static final int create_calendar_title=2131230801;

  public static final int decline=2131230803;

  public static final int drawer_closed;

  public static final int drawer_open;

  public static final int filecat;

  public static final int filecat_desc;

  public static final int go_pro;

  public static final int go_pro_action=2131230814;

  public static final int go_pro_blerb;

  /**
   * javatuples, okhttp, retrofit, rxjava and timber each have a name field, a _license field and a
   * _url field, with three consecutive values set in the static block. For example, javatuples
   * holds 2131230820, javatuples_license 2131230821 and javatuples_url 2131230822.
   */
  public static final int javatuples;

  public static final int javatuples_license;

  public static final int javatuples_url;

  public static final int legal_blurb;

  public static final int legal_heading;

  public static final int license_apache=2131230825;

  public static final int lifecat=2131230826;

  public static final int lifecat_desc=2131230827;

  /**
   * The mr_ fields are split. Four take 2131230771 to 2131230774 next to the common_ run. The
   * controller pause, play, settings and stop fields take 2131230829 to 2131230832.
   * mr_system_route_name and mr_user_route_category_name go back to 2131230775 and 2131230776.
   */
  public static final int mr_media_route_button_content_description=2131230771;

  public static final int mr_media_route_chooser_searching=2131230772;

  public static final int mr_media_route_chooser_title=2131230773;

  public static final int mr_media_route_controller_disconnect=2131230774;

  public static final int mr_media_route_controller_pause=2131230829;

  public static final int mr_media_route_controller_play=2131230830;

  public static final int mr_media_route_controller_settings_description=2131230831;

  public static final int mr_media_route_controller_stop=2131230832;

  public static final int mr_system_route_name=2131230775;

  public static final int mr_user_route_category_name=2131230776;

  public static final int okhttp;

  public static final int okhttp_license;

  public static final int okhttp_url;

  /**
   * StringResources.pin is 2131230841 while ViewIds.pin is 2131689500. The same name in two
   * classes gives different numbers, so the class qualifier has to stay on every use.
   */
  public static final int pin=2131230841;

  public static final int pinned;

  public static final int please_support_the_developer=2131230844;

  public static final int pro_feature_title_template;

  public static final int rate_us;

  public static final int rate_us_blerb_template;

  public static final int redchain;

  public static final int redchain_desc;

  public static final int retrofit;

  public static final int retrofit_license;

  public static final int retrofit_url;

  public static final int root=2131230858;

  public static final int rxjava;

  public static final int rxjava_license;

  public static final int rxjava_url;

  /**
   * search here (2131230863) and ViewIds.search (2131689702) also differ. Importing both
   * statically makes the bare name search ambiguous at its use.
   */
  public static final int search=2131230863;

  public static final int search_hint=2131230864;

  public static final int settings=2131230866;

  public static final int status_bar_notification_info_overflow=2131230777;

  public static final int store_picture_message=2131230869;

  public static final int store_picture_title=2131230870;

  public static final int there_doesnt_seem_to_be_anything_here=2131230873;

  public static final int this_app;

  public static final int timber;

  public static final int timber_license;

  public static final int timber_url;

  /**
   * try_again=2131230879 follows timber_url's 2131230878 from the static block, so inline and
   * blank fields draw on one shared sequence of numbers.
   */
  public static final int try_again=2131230879;

  public static final int unpin=2131230880;

  public static final int version_template;

  public static final int wallet_buy_button_place_holder=2131230778;

  public static final int we_seem_to_have_encountered_an_error=2131230882;

  public static final int wikicat;

  public static final int wikicat_desc;

  static {
    // The block runs once, when the class is initialized. That happens on the first read of one of
    // these blank fields; reads of inline constants are compiled away and do not trigger it. Each
    // blank field above gets its value here, in the order the fields are declared.
    acknowledgements=2131230781;
    app_name=2131230783;
    apps=2131230786;
    baconmasher=2131230790;
    baconmasher_desc=2131230791;
    contact_email_addr_template=2131230798;
    contact_the_developer=2131230799;
    drawer_closed=2131230804;
    drawer_open=2131230805;
    filecat=2131230808;
    filecat_desc=2131230809;
    go_pro=2131230813;
    go_pro_blerb=2131230815;
    javatuples=2131230820;
    javatuples_license=2131230821;
    javatuples_url=2131230822;
    legal_blurb=2131230823;
    legal_heading=2131230824;
    okhttp=2131230835;
    okhttp_license=2131230836;
    okhttp_url=2131230837;
    pinned=2131230842;
    pro_feature_title_template=2131230849;
    rate_us=2131230850;
    rate_us_blerb_template=2131230851;
    redchain=2131230852;
    redchain_desc=2131230853;
    retrofit=2131230855;
    retrofit_license=2131230856;
    retrofit_url=2131230857;
    rxjava=2131230859;
    rxjava_license=2131230860;
    rxjava_url=2131230861;
    this_app=2131230874;
    timber=2131230876;
    timber_license=2131230877;
    timber_url=2131230878;
    version_template=2131230881;
    wikicat=2131230883;
    wikicat_desc=2131230884;
  }

  /**
   * These are declared after the static block yet given inline values, so they are compile-time
   * constants. Their numbers, 2131230885 to 2131230891, continue past wikicat_desc=2131230884
   * instead of following name order.
   */
  public static final int contact_subject_template=2131230885;

  public static final int legal_url=2131230886;

  public static final int okhttp_text=2131230887;

  public static final int retrofit_text=2131230888;

  public static final int rxjava_text=2131230889;

  public static final int stock_email_addr=2131230890;

  public static final int timber_text=2131230891;
}
