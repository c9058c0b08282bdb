/*
 * Holds a flat table of public static final int values, one per name, with no methods, so other
 * code reads each one as a Strings field. Most are constant expressions fixed where they are
 * declared. Six are blank finals that the static block assigns once, when the class is
 * initialised. Every value lies between 2131230720 and 2131230892, and no two fields share a
 * value. Fields are listed alphabetically by name, so their numeric order jumps around in several
 * places.
 */
package com.dravetec.nodebrowsermediawikilib;

public final class Strings {
    /**
     * Starts a run of 19 fields whose values rise by exactly 1, from 2131230720 (the lowest value
     * in the class) to 2131230738; the next value, 2131230739, belongs to
     * common_android_wear_notification_needs_update_text, so this run has no free number to grow
     * into.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131230721;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
    public static final int abc_action_bar_up_description = 2131230723;
    public static final int abc_action_menu_overflow_description = 2131230724;
    public static final int abc_action_mode_done = 2131230725;
    public static final int abc_activity_chooser_view_see_all = 2131230726;
    public static final int abc_activitychooserview_choose_application = 2131230727;
    public static final int abc_capital_off = 2131230728;
    public static final int abc_capital_on = 2131230729;
    public static final int abc_search_hint = 2131230730;
    public static final int abc_searchview_description_clear = 2131230731;
    public static final int abc_searchview_description_query = 2131230732;
    public static final int abc_searchview_description_search = 2131230733;
    public static final int abc_searchview_description_submit = 2131230734;
    public static final int abc_searchview_description_voice = 2131230735;
    public static final int abc_shareactionprovider_share_with = 2131230736;
    public static final int abc_shareactionprovider_share_with_application = 2131230737;
    public static final int abc_toolbar_collapse_description = 2131230738;
    /**
     * Jumps from 2131230738 to 2131230780 because the values in between belong to the common_,
     * mr_, status_bar and wallet fields further down; 2131230779 is taken by no field here.
     */
    public static final int accept = 2131230780;
    public static final int acknowledgements = 2131230781;
    /**
     * Blank final with no initializer, so Java requires the static block to assign it exactly
     * once; it is then not a constant variable, which means callers read 2131230783 from this
     * class at run time instead of having it copied in, and it cannot be used as a switch case
     * label.
     */
    public static final int app_name;
    /**
     * 2131230784 follows app_name's 2131230783, so the blank final still sits in the rising
     * sequence even though its value is set later in the file.
     */
    public static final int appbar_scrolling_view_behavior = 2131230784;
    public static final int apps = 2131230786;
    public static final int auth_google_play_services_client_facebook_display_name = 2131230788;
    public static final int auth_google_play_services_client_google_display_name = 2131230789;
    public static final int baconmasher = 2131230790;
    public static final int baconmasher_desc = 2131230791;
    /**
     * 2131230792 lies between baconmasher_desc and cancel, and no field in this class takes it.
     */
    public static final int cancel = 2131230793;
    public static final int cast_notification_connected_message = 2131230794;
    public static final int cast_notification_connecting_message = 2131230795;
    public static final int cast_notification_disconnect = 2131230796;
    public static final int character_counter_pattern = 2131230797;
    /**
     * Begins the common_ group, whose 32 values run without gaps from 2131230739 to 2131230770;
     * that fills the space right after abc_toolbar_collapse_description, although the group is
     * declared after character_counter_pattern at 2131230797.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131230739;
    public static final int common_android_wear_update_text = 2131230740;
    public static final int common_android_wear_update_title = 2131230741;
    public static final int common_google_play_services_api_unavailable_text = 2131230742;
    public static final int common_google_play_services_enable_button = 2131230743;
    public static final int common_google_play_services_enable_text = 2131230744;
    public static final int common_google_play_services_enable_title = 2131230745;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131230746;
    public static final int common_google_play_services_install_button = 2131230747;
    public static final int common_google_play_services_install_text_phone = 2131230748;
    public static final int common_google_play_services_install_text_tablet = 2131230749;
    public static final int common_google_play_services_install_title = 2131230750;
    public static final int common_google_play_services_invalid_account_text = 2131230751;
    public static final int common_google_play_services_invalid_account_title = 2131230752;
    public static final int common_google_play_services_needs_enabling_title = 2131230753;
    public static final int common_google_play_services_network_error_text = 2131230754;
    public static final int common_google_play_services_network_error_title = 2131230755;
    public static final int common_google_play_services_notification_needs_update_title = 2131230756;
    public static final int common_google_play_services_notification_ticker = 2131230757;
    public static final int common_google_play_services_sign_in_failed_text = 2131230758;
    public static final int common_google_play_services_sign_in_failed_title = 2131230759;
    public static final int common_google_play_services_unknown_issue = 2131230760;
    public static final int common_google_play_services_unsupported_text = 2131230761;
    public static final int common_google_play_services_unsupported_title = 2131230762;
    public static final int common_google_play_services_update_button = 2131230763;
    public static final int common_google_play_services_update_text = 2131230764;
    public static final int common_google_play_services_update_title = 2131230765;
    public static final int common_google_play_services_updating_text = 2131230766;
    public static final int common_google_play_services_updating_title = 2131230767;
    public static final int common_open_on_phone = 2131230768;
    public static final int common_signin_button_text = 2131230769;
    public static final int common_signin_button_text_long = 2131230770;
    /**
     * Resumes at 2131230798, one past character_counter_pattern, so alphabetical order and numeric
     * order agree again after the common_ group.
     */
    public static final int contact_email_addr_template = 2131230798;
    public static final int contact_the_developer = 2131230799;
    public static final int create_calendar_message = 2131230800;
    public static final int create_calendar_title = 2131230801;
    public static final int decline = 2131230803;
    public static final int drawer_closed = 2131230804;
    public static final int drawer_open = 2131230805;
    public static final int filecat = 2131230808;
    public static final int filecat_desc = 2131230809;
    public static final int go_pro = 2131230813;
    public static final int go_pro_action = 2131230814;
    public static final int go_pro_blerb = 2131230815;
    /**
     * Each of the following name groups takes three consecutive values, as with 2131230820,
     * 2131230821 and 2131230822 here; okhttp, retrofit, rxjava and timber follow the same pattern.
     */
    public static final int javatuples = 2131230820;
    public static final int javatuples_license = 2131230821;
    public static final int javatuples_url = 2131230822;
    public static final int legal_blurb = 2131230823;
    public static final int legal_heading = 2131230824;
    public static final int license_apache = 2131230825;
    public static final int lifecat = 2131230826;
    public static final int lifecat_desc = 2131230827;
    /**
     * The mr_ fields fall into two numeric ranges: 2131230771 to 2131230776, just after the
     * common_ block, and 2131230829 to 2131230832 for the pause, play, settings and stop entries.
     */
    public static final int mr_media_route_button_content_description = 2131230771;
    public static final int mr_media_route_chooser_searching = 2131230772;
    public static final int mr_media_route_chooser_title = 2131230773;
    public static final int mr_media_route_controller_disconnect = 2131230774;
    /**
     * Jumps to 2131230829, two above lifecat_desc at 2131230827 with 2131230828 unused, so these
     * four values sit in the alphabetical range rather than with the other mr_ values.
     */
    public static final int mr_media_route_controller_pause = 2131230829;
    public static final int mr_media_route_controller_play = 2131230830;
    public static final int mr_media_route_controller_settings_description = 2131230831;
    public static final int mr_media_route_controller_stop = 2131230832;
    /**
     * Returns to 2131230775 and 2131230776, continuing straight on from
     * mr_media_route_controller_disconnect at 2131230774.
     */
    public static final int mr_system_route_name = 2131230775;
    public static final int mr_user_route_category_name = 2131230776;
    public static final int okhttp = 2131230835;
    public static final int okhttp_license = 2131230836;
    public static final int okhttp_url = 2131230837;
    public static final int pin = 2131230841;
    public static final int pinned = 2131230842;
    public static final int please_support_the_developer = 2131230844;
    /**
     * These four blank finals receive 2131230845 to 2131230848 in the static block, and
     * pro_feature_title_template keeps its inline 2131230849, so the group still rises by 1 in the
     * order it is declared.
     */
    public static final int pro_feature_pinning_blurb;
    public static final int pro_feature_pinning_title;
    public static final int pro_feature_search_blurb;
    public static final int pro_feature_search_title;
    public static final int pro_feature_title_template = 2131230849;
    public static final int rate_us = 2131230850;
    public static final int rate_us_blerb_template = 2131230851;
    public static final int redchain = 2131230852;
    public static final int redchain_desc = 2131230853;
    public static final int retrofit = 2131230855;
    public static final int retrofit_license = 2131230856;
    public static final int retrofit_url = 2131230857;
    public static final int root = 2131230858;
    public static final int rxjava = 2131230859;
    public static final int rxjava_license = 2131230860;
    public static final int rxjava_url = 2131230861;
    /**
     * Blank final set to 2131230863 in the static block, which places it between rxjava_url at
     * 2131230861 and search_hint at 2131230864.
     */
    public static final int search;
    public static final int search_hint = 2131230864;
    public static final int settings = 2131230866;
    /**
     * This value, 2131230777, and wallet_buy_button_place_holder's 2131230778 belong to the low
     * range next to mr_user_route_category_name, not to the range their names would suggest.
     */
    public static final int status_bar_notification_info_overflow = 2131230777;
    public static final int store_picture_message = 2131230869;
    public static final int store_picture_title = 2131230870;
    public static final int there_doesnt_seem_to_be_anything_here = 2131230873;
    public static final int this_app = 2131230874;
    public static final int timber = 2131230876;
    public static final int timber_license = 2131230877;
    public static final int timber_url = 2131230878;
    public static final int try_again = 2131230879;
    public static final int unpin = 2131230880;
    public static final int version_template = 2131230881;
    public static final int wallet_buy_button_place_holder = 2131230778;
    public static final int we_seem_to_have_encountered_an_error = 2131230882;
    public static final int wikicat = 2131230883;
    public static final int wikicat_desc = 2131230884;
    /**
     * Highest value in the class, 2131230892, which is eight above wikicat_desc; no field here
     * uses the seven values in between.
     */
    public static final int wiki_api_url = 2131230892;

    static {
        // Runs once when the class is initialised, before any of these six fields can be read;
        // each field must be assigned exactly once, and dropping a line here leaves that blank
        // final unassigned, which is a compile error.
        app_name = 2131230783;
        pro_feature_pinning_blurb = 2131230845;
        pro_feature_pinning_title = 2131230846;
        pro_feature_search_blurb = 2131230847;
        pro_feature_search_title = 2131230848;
        search = 2131230863;
    }
}
