/*
 * Maps names to int values through public static final fields only, with no methods or instance
 * state. Most fields carry their value inline and are compile-time constants that javac copies
 * into the classes that read them, so changing one here needs those classes recompiled. The rest
 * are blank finals filled once by the static block. They are read as real field accesses, and the
 * first such read initializes this class. Because blank ones are not constant expressions, they
 * cannot be switch case labels or annotation values, while inline ones can.
 */
package com.dravetec.nodebrowseruilib;

public final class ViewIds {
  /**
   * Values are not ordered by field position. action0=2131689674 is followed by
   * action_bar=2131689601, and action_bar_activity_content two fields later holds 2131689472.
   */
  public static final int action0=2131689674;

  public static final int action_bar=2131689601;

  public static final int action_bar_activity_content=2131689472;

  public static final int action_bar_container=2131689600;

  public static final int action_bar_root=2131689596;

  public static final int action_bar_spinner=2131689473;

  public static final int action_bar_subtitle=2131689570;

  public static final int action_bar_title=2131689569;

  public static final int action_context_bar=2131689602;

  public static final int action_divider=2131689678;

  public static final int action_menu_divider=2131689474;

  public static final int action_menu_presenter=2131689475;

  public static final int action_mode_bar=2131689598;

  public static final int action_mode_bar_stub=2131689597;

  public static final int action_mode_close_button=2131689571;

  /**
   * This is a blank final whose only assignment is in the static block, where 2131689621 to
   * 2131689623 go to it and the next two fields. Removing or repeating that assignment is a
   * compile error.
   */
  public static final int action_tool_bar;

  public static final int action_tool_bar_close;

  public static final int action_toolbar_title;

  public static final int activity_chooser_view_content=2131689572;

  public static final int adjust_height=2131689524;

  public static final int adjust_width=2131689525;

  public static final int alertTitle=2131689584;

  public static final int always=2131689529;

  public static final int android_pay=2131689568;

  public static final int android_pay_dark=2131689559;

  public static final int android_pay_light=2131689560;

  public static final int android_pay_light_with_border=2131689561;

  public static final int art=2131689665;

  public static final int article_animation_row;

  public static final int auto=2131689537;

  public static final int beginning=2131689522;

  public static final int bigletter;

  public static final int book_now=2131689552;

  public static final int bottom=2131689501;

  public static final int buttonPanel=2131689579;

  public static final int buttons=2131689671;

  public static final int buyButton=2131689549;

  public static final int buy_now=2131689553;

  public static final int buy_with=2131689554;

  public static final int buy_with_google=2131689555;

  public static final int cancel_action=2131689675;

  public static final int card_view;

  public static final int cast_notification_id=2131689476;

  public static final int category_animation_row;

  public static final int category_container=2131689688;

  public static final int category_view;

  public static final int center=2131689502;

  public static final int center_horizontal=2131689503;

  public static final int center_vertical=2131689504;

  public static final int checkbox=2131689593;

  public static final int chronometer=2131689681;

  public static final int classic=2131689562;

  public static final int clip_horizontal=2131689516;

  public static final int clip_vertical=2131689517;

  public static final int collapseActionView=2131689530;

  public static final int collapsing_toolbar;

  public static final int color_bar;

  public static final int contentPanel=2131689585;

  public static final int content_container;

  public static final int custom=2131689591;

  public static final int customPanel=2131689590;

  public static final int dark=2131689538;

  public static final int decor_content_parent=2131689599;

  public static final int decor_view;

  public static final int default_activity_button=2131689575;

  public static final int default_control_frame=2131689664;

  public static final int design_menu_item_action_area=2131689642;

  public static final int design_menu_item_action_area_stub=2131689641;

  public static final int design_menu_item_text=2131689640;

  public static final int design_navigation_view=2131689639;

  public static final int disableHome=2131689487;

  public static final int disconnect=2131689672;

  public static final int divbar;

  public static final int donate_with=2131689556;

  public static final int donate_with_google=2131689557;

  /**
   * The drawer_ blank fields get 2131689629 to 2131689633 in the static block, except
   * drawer_layout, which gets 2131689616. Names sharing a prefix need not share a range.
   */
  public static final int drawer_container;

  public static final int drawer_empty_view;

  public static final int drawer_layout;

  public static final int drawer_side_bar_recycler_view;

  public static final int drawer_title;

  public static final int drawer_title_settings_iv;

  public static final int edit_query=2131689603;

  public static final int edit_text=2131689643;

  public static final int empty_conatiner;

  public static final int end=2131689505;

  public static final int end_padder=2131689686;

  public static final int enterAlways=2131689494;

  public static final int enterAlwaysCollapsed=2131689495;

  public static final int error_container;

  public static final int error_details_tv;

  public static final int error_header=2131689650;

  public static final int error_retry_btn;

  public static final int exitUntilCollapsed=2131689496;

  public static final int expand_activities_button=2131689573;

  public static final int expanded_menu=2131689592;

  public static final int fab;

  public static final int feature_explanation_tv;

  public static final int feature_video;

  public static final int fill=2131689518;

  public static final int fill_horizontal=2131689519;

  public static final int fill_vertical=2131689506;

  public static final int fixed=2131689540;

  public static final int fragment_container;

  public static final int go_pro_btn;

  public static final int google_wallet_classic=2131689563;

  public static final int google_wallet_grayscale=2131689564;

  public static final int google_wallet_monochrome=2131689565;

  public static final int grayscale=2131689566;

  public static final int holo_dark=2131689543;

  public static final int holo_light=2131689544;

  public static final int home=2131689477;

  public static final int homeAsUp=2131689488;

  public static final int horizontal_bar;

  public static final int hybrid=2131689526;

  public static final int icon=2131689577;

  public static final int icon_only=2131689534;

  public static final int ifRoom=2131689531;

  /**
   * image is assigned 2131689574 in the static block, inside the range of inline values such as
   * default_activity_button=2131689575. Whether a field is inline or blank says nothing about its
   * number.
   */
  public static final int image;

  public static final int info=2131689685;

  public static final int inline_side_bar_recycler_view;

  public static final int item_touch_helper_previous_elevation=2131689478;

  public static final int left=2131689507;

  public static final int light=2131689539;

  public static final int line1=2131689679;

  public static final int line3=2131689683;

  public static final int listMode=2131689484;

  public static final int list_item=2131689576;

  public static final int load_more_view;

  public static final int loading_container;

  public static final int loading_progress_bar;

  public static final int logo_only=2131689558;

  public static final int mainText;

  public static final int match_parent=2131689551;

  public static final int media_actions=2131689677;

  public static final int media_route_control_frame=2131689663;

  public static final int media_route_list=2131689659;

  public static final int media_route_volume_layout=2131689669;

  public static final int media_route_volume_slider=2131689670;

  public static final int middle=2131689523;

  public static final int mini=2131689521;

  public static final int monochrome=2131689567;

  public static final int multiply=2131689511;

  public static final int navigation_header_container=2131689638;

  public static final int never=2131689532;

  public static final int none=2131689489;

  public static final int normal=2131689485;

  public static final int parallax=2131689499;

  public static final int parentPanel=2131689581;

  /**
   * pin here differs from StringResources.pin and from MenuIds.pin_menu. A lookup has to use the
   * class that matches the kind of identifier it expects.
   */
  public static final int pin;

  public static final int pin_icon;

  public static final int play_pause=2131689666;

  public static final int production=2131689545;

  public static final int progress_circular=2131689479;

  public static final int progress_horizontal=2131689480;

  public static final int radio=2131689595;

  public static final int recycler_view;

  public static final int right=2131689508;

  public static final int root_container;

  public static final int route_name=2131689661;

  public static final int row_image_vg;

  public static final int sandbox=2131689546;

  public static final int satellite=2131689527;

  public static final int screen=2131689512;

  public static final int scroll=2131689497;

  public static final int scrollIndicatorDown=2131689589;

  public static final int scrollIndicatorUp=2131689586;

  public static final int scrollView=2131689587;

  public static final int scrollable=2131689541;

  /**
   * search is given 2131689702, the largest value in this class. That is 15793945 below
   * Integer.MAX_VALUE (2147483647), so adding an offset larger than that to these ints wraps to a
   * negative number.
   */
  public static final int search;

  public static final int search_badge=2131689605;

  public static final int search_bar=2131689604;

  public static final int search_button=2131689606;

  public static final int search_close_btn=2131689611;

  public static final int search_edit_frame=2131689607;

  public static final int search_go_btn=2131689613;

  public static final int search_mag_icon=2131689608;

  public static final int search_plate=2131689609;

  public static final int search_src_text=2131689610;

  public static final int search_voice_btn=2131689614;

  public static final int select_dialog_listview=2131689615;

  public static final int selectionDetails=2131689550;

  /**
   * settings (2131689662) shares its name with StringResources.settings (2131230866). With both
   * classes statically imported, the bare name is ambiguous.
   */
  public static final int settings=2131689662;

  public static final int shortcut=2131689594;

  public static final int showCustom=2131689490;

  public static final int showHome=2131689491;

  public static final int showTitle=2131689492;

  public static final int side_bar_card_view;

  public static final int slide=2131689520;

  public static final int snackbar_action=2131689637;

  public static final int snackbar_text=2131689636;

  public static final int snap=2131689498;

  public static final int spacer;

  public static final int split_action_bar=2131689481;

  public static final int src_atop=2131689513;

  public static final int src_in=2131689514;

  public static final int src_over=2131689515;

  public static final int standard=2131689535;

  public static final int start=2131689509;

  public static final int status_bar_latest_event_content=2131689676;

  public static final int stop=2131689673;

  public static final int strict_sandbox=2131689547;

  public static final int submit_area=2131689612;

  public static final int subtitle=2131689668;

  public static final int swipe_refresh_layout;

  public static final int tabMode=2131689486;

  public static final int terrain=2131689528;

  public static final int test=2131689548;

  public static final int text=2131689684;

  public static final int text2=2131689682;

  public static final int textSpacerNoButtons=2131689588;

  /**
   * text_container=2131689698 is inline, yet it sits between pin_icon=2131689697 and
   * bigletter=2131689699 from the static block, the mirror case of pin below.
   */
  public static final int text_container=2131689698;

  public static final int text_wrapper=2131689667;

  public static final int time=2131689680;

  public static final int title=2131689578;

  public static final int title_bar=2131689660;

  public static final int title_template=2131689583;

  public static final int title_tv;

  public static final int tool_bar;

  public static final int toolbar_subtitle;

  public static final int toolbar_title;

  public static final int top=2131689510;

  public static final int topPanel=2131689582;

  /**
   * unpin=2131689701 here versus StringResources.unpin=2131230880 follows the same pattern as pin
   * and search: each class has its own numbers for a shared name.
   */
  public static final int unpin;

  public static final int up=2131689482;

  public static final int useLogo=2131689493;

  public static final int vertical_bar;

  public static final int view_offset_helper=2131689483;

  public static final int web_view;

  public static final int wide=2131689536;

  public static final int withText=2131689533;

  public static final int wrap_content=2131689542;

  static {
    // Each blank field is assigned exactly once, in declaration order. Assigning one a second
    // time, or leaving one out, will not compile.
    action_tool_bar=2131689621;
    action_tool_bar_close=2131689622;
    action_toolbar_title=2131689623;
    article_animation_row=2131689628;
    bigletter=2131689699;
    card_view=2131689687;
    category_animation_row=2131689627;
    category_view=2131689689;
    collapsing_toolbar=2131689635;
    color_bar=2131689694;
    content_container=2131689644;
    decor_view=2131689690;
    divbar=2131689691;
    drawer_container=2131689629;
    drawer_empty_view=2131689632;
    drawer_layout=2131689616;
    drawer_side_bar_recycler_view=2131689633;
    drawer_title=2131689630;
    drawer_title_settings_iv=2131689631;
    empty_conatiner=2131689648;
    error_container=2131689649;
    error_details_tv=2131689651;
    error_retry_btn=2131689652;
    fab=2131689653;
    feature_explanation_tv=2131689656;
    feature_video=2131689655;
    fragment_container=2131689626;
    go_pro_btn=2131689657;
    horizontal_bar=2131689696;
    image=2131689574;
    inline_side_bar_recycler_view=2131689625;
    load_more_view=2131689693;
    loading_container=2131689646;
    loading_progress_bar=2131689647;
    mainText=2131689700;
    // pin=2131689500 falls between the inline parallax=2131689499 and bottom=2131689501. A new
    // value chosen by scanning only this block could therefore clash with an inline field.
    pin=2131689500;
    pin_icon=2131689697;
    recycler_view=2131689634;
    root_container=2131689617;
    row_image_vg=2131689692;
    search=2131689702;
    side_bar_card_view=2131689624;
    spacer=2131689580;
    swipe_refresh_layout=2131689645;
    title_tv=2131689654;
    // tool_bar, toolbar_subtitle and toolbar_title take 2131689618, 2131689620 and 2131689619.
    // They are assigned here in name order, not in number order.
    tool_bar=2131689618;
    toolbar_subtitle=2131689620;
    toolbar_title=2131689619;
    unpin=2131689701;
    vertical_bar=2131689695;
    web_view=2131689658;
  }
}
