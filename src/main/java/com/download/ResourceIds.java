/*
 * Fixed integer resource identifiers, grouped by kind into nested classes, along with Styleable
 * arrays and constants that give positions within those arrays. Several Styleable arrays are built
 * from Attr fields, and each Styleable index constant names one slot of one array, so an edit to
 * an array has to move its index constants along with it. DownloadUtils reads
 * Style.ota_apk_load_error as the message of the toast it shows when an APK is missing. Each int
 * field here has a literal initializer, so it is a compile-time constant that javac copies into
 * the classes that use it, and a new value only takes effect once those classes are recompiled.
 */
package com.download;

/**
 * The nested classes only group constants and hold no mutable fields; the only code that runs here
 * is the static initialization of the Styleable arrays.
 */
public final class ResourceIds {
    /**
     * The Styleable arrays read these fields by name, so changing a value here also changes the
     * matching array entry; Attr.lineLength, for example, is entry 8 of Styleable.Progress.
     */
    public static final class Attr {
        public static final int actionBarDivider = 2130903105;
        public static final int against = 2130903741;
        public static final int backgroundTint = 2130903744;
        public static final int backgroundTintMode = 2130903745;
        public static final int barLength = 2130903746;
        public static final int buttonTint = 2130903747;
        public static final int buttonTintMode = 2130903748;
        public static final int drawableTint = 2130903749;
        public static final int drawableTintMode = 2130903750;
        public static final int forWhat = 2130903751;
        public static final int lineColor = 2130903752;
        public static final int lineLength = 2130903753;
        public static final int nestedScrollViewStyle = 2130903906;
        public static final int spinBars = 2130904277;
        public static final int synced = 2130904371;
        public static final int tint = 2130904548;
        public static final int widgetStyle = 2130904865;
    }

    /**
     * Each field holds an identifier and not the flag value itself, so code that wants a true or
     * false cannot use it directly as a boolean.
     */
    public static final class Bool {
        public static final int abc_action_bar_embed_tabs = 2131034142;
        public static final int abc_allow_stacked_button_bar = 2131034143;
        public static final int abc_config_actionMenuItemAllCaps = 2131034202;
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034203;
        public static final int mtrl_btn_textappearance_all_caps = 2131035013;
        public static final int mtrl_chip_useCompatControls = 2131035014;
    }

    /**
     * No nested class is named Color, so references have to be written as ResourceIds.Color2.
     */
    public static final class Color2 {
        public static final int abc_tint_switch_thumb = 2131099748;
        public static final int background_floating_material_dark = 2131099749;
        public static final int background_floating_material_light = 2131099750;
        public static final int bright_foreground_disabled_material_dark = 2131099751;
        public static final int bright_foreground_disabled_material_light = 2131099752;
        public static final int bright_foreground_inverse_material_dark = 2131099753;
        public static final int bright_foreground_inverse_material_light = 2131099754;
        public static final int myorange = 2131100892;
        public static final int mtrl_error_color_default = 2131100893;
        public static final int ota_dropdown_normal_color = 2131100894;
        public static final int ota_dropdown_press_color = 2131100895;
        public static final int ota_dropdown_textcolor1_focused = 2131100896;
        public static final int ota_dropdown_textcolor1_selected = 2131100897;
        public static final int ota_dropdown_textcolor1_transpressed = 2131100898;
        public static final int ota_dropdown_textcolor2_black = 2131100899;
        public static final int ota_dropdown_textcolor2_white = 2131100900;
        public static final int ota_normal_background_color = 2131100901;
        public static final int ota_normal_black = 2131100902;
        public static final int ota_normal_border_color = 2131100903;
        public static final int ota_normal_btn_background = 2131100904;
        public static final int ota_normal_btn_background_dark = 2131100905;
        public static final int ota_white_card_transparent_color = 2131100906;
    }

    /**
     * Dimension identifiers; like the other groups, each field is an int id and not a size in
     * pixels.
     */
    public static final class Dimen {
        public static final int abc_floating_window_z = 2131165492;
        public static final int abc_tooltip_corner_radius = 2131165493;
        public static final int abc_tooltip_horizontal_padding = 2131165494;
        public static final int abc_tooltip_padding = 2131165495;
        public static final int abc_tooltip_vertical_padding = 2131165496;
        public static final int abc_text_size_title_material_toolbar = 2131165497;
        public static final int drawer_arrow_default_bar_len = 2131165859;
        public static final int drawer_arrow_default_barthickness = 2131165860;
        public static final int drawer_arrow_default_gap_betweeen_bars = 2131165861;
        public static final int drawer_arrow_default_height = 2131165862;
        public static final int drawer_arrow_default_thickness = 2131165863;
        public static final int drawer_arrow_default_width = 2131165864;
        public static final int drawer_arrow_line_length = 2131165865;
        public static final int jz_start_button_w_h = 2131165866;
        public static final int mtrl_btn_inset = 2131165867;
        public static final int mtrl_btn_padding_bottom = 2131165868;
        public static final int mtrl_btn_padding_top = 2131165869;
        public static final int mtrl_btn_text_btn_icon_padding_left = 2131165870;
    }

    /**
     * Values rise strictly from top to bottom, so no two ids in this group are equal and a check
     * against one id cannot match another.
     */
    public static final class Id {
        public static final int fill = 2131230739;
        public static final int item_touch_helper_previous_elevation = 2131230740;
        public static final int ota_circle_button = 2131230741;
        public static final int ota_control_linear = 2131230742;
        public static final int ota_control_text = 2131230743;
        public static final int ota_dropdown_text = 2131230744;
        public static final int ota_img = 2131230745;
        public static final int ota_ks_recycle_footer_arrow_layout = 2131230746;
        public static final int ota_ks_recycle_footer_clear_button = 2131230747;
        public static final int ota_ks_recycle_footer_error = 2131230748;
        public static final int ota_ks_recycle_footer_error_layout = 2131230749;
        public static final int ota_ks_recycle_footer_error_text = 2131230750;
        public static final int ota_ks_recycle_footer_imageview = 2131230751;
        public static final int ota_ks_recycle_footer_iv_arrow = 2131230752;
        public static final int ota_ks_recycle_footer_loaded = 2131230753;
        public static final int ota_ks_recycle_footer_loading_layout = 2131230754;
        public static final int ota_ks_recycle_footer_loadingbar = 2131230755;
        public static final int ota_ks_recycle_footer_loadingbar_text = 2131230756;
        public static final int ota_ks_recycle_footer_progressbar = 2131230757;
        public static final int ota_ks_recycle_footer_retry_button = 2131230758;
        public static final int ota_lineprogressbar_text = 2131230759;
        public static final int ota_loading_img = 2131230760;
        public static final int ota_long_text = 2131230761;
        public static final int ota_progressbar_text = 2131230762;
        public static final int ota_text = 2131230763;
        public static final int ota_toast_text = 2131230764;
        public static final int ota_upgrading_img = 2131230765;
        public static final int ota_upgrading_text1 = 2131230766;
        public static final int ota_upgrading_text2 = 2131230767;
        public static final int ota_upgrading_text3 = 2131230768;
        public static final int ota_upgrading_text4 = 2131230769;
        public static final int ota_upgrading_text5 = 2131230770;
        public static final int ota_vesion_text = 2131230771;
        public static final int progress_circular = 2131230785;
        public static final int progress_horizontal = 2131230788;
        public static final int progressbar_text = 2131230789;
        public static final int ring = 2131230796;
        public static final int select_dialog_listview = 2131230798;
        public static final int stroke = 2131230904;
        public static final int tag_transition_group = 2131230963;
        public static final int tag_unhandled_key_listeners = 2131231065;
        public static final int text = 2131231192;
        public static final int text2 = 2131231367;
        public static final int text_input_password_toggle = 2131231447;
        public static final int textinput_counter = 2131231450;
        public static final int textinput_error = 2131231479;
        public static final int textinput_helper_text = 2131231486;
        public static final int touch_outside = 2131231622;
        public static final int transition_current_scene = 2131231623;
        public static final int transition_scene_layoutid_cache = 2131231833;
        public static final int transition_transform = 2131231839;
        public static final int window_views = 2131231840;
        public static final int fingerprint_message = 2131231841;
        public static final int upgrade_file_name = 2131232050;
        public static final int upgrade_percent = 2131232052;
        public static final int list_option_tv = 2131232328;
        public static final int config_pause_tv = 2131232329;
        public static final int config_view_content_ll = 2131232330;
        public static final int config_view_content_sc = 2131232331;
        public static final int discovery_bg_auth = 2131232343;
        public static final int discovery_dialog_auth_content = 2131232344;
        public static final int discovery_dialog_btn_cancel = 2131232345;
        public static final int discovery_dialog_btn_ok = 2131232346;
        public static final int discovery_dialog_title = 2131232347;
        public static final int discovery_emptyviewlayout = 2131232348;
        public static final int discovery_gallery = 2131232350;
        public static final int discovery_listview = 2131232351;
        public static final int discovery_popu_title = 2131232353;
        public static final int discovery_toolbar = 2131232375;
        public static final int discovery_trans_content_lv = 2131232376;
        public static final int img_for_picker = 2131232402;
        public static final int select_res_tv = 2131232412;
        public static final int xowo_switch = 2131232782;
    }

    /**
     * Inside ResourceIds this nested class shadows java.lang.Integer, so code added in this file
     * that needs parseInt must write java.lang.Integer explicitly.
     */
    public static final class Integer {
        public static final int abc_config_activityDefaultDur = 2131296324;
    }

    /**
     * Layout identifiers; there is no nested class named Layout, so references have to be written
     * as ResourceIds.Layout2.
     */
    public static final class Layout2 {
        public static final int abc_expanded_menu_layout = 2131427504;
        public static final int ota_control_dropdown = 2131427890;
        public static final int ota_control_progressbarburst = 2131427891;
        public static final int ota_ks_recycle_footer_layout = 2131427898;
        public static final int ota_ks_recycle_footer_layout_acfun = 2131427899;
        public static final int ota_select_base = 2131427903;
        public static final int ota_select_dialog_singlechoice = 2131427904;
    }

    /**
     * Most names follow theme and widget style patterns, but ota_apk_load_error is also kept in
     * this group.
     */
    public static final class Style {
        public static final int ProgressDialog = 2131820654;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131820655;
        public static final int Theme_AppCompat_Light_Dialog_Alert_NoTitle = 2131820656;
        public static final int Theme_AppCompat_Light_Dialog_NoDialog = 2131820657;
        public static final int Theme_AppCompat_Light_Dialog_NoTitle_NoDialog = 2131820658;
        public static final int Theme_ota_Default = 2131820659;
        public static final int Theme_ota_Dialog = 2131820660;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131820802;
        public static final int Widget_AppCompat_Light_ActionBar = 2131820803;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131820804;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131820805;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131820806;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131820807;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131820808;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131820810;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131820811;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131820819;
        /**
         * DownloadUtils.installApk passes this id to Toast.makeText as the message when the APK
         * file does not exist, so renumbering it changes what that toast looks up.
         */
        public static final int ota_apk_load_error = 2131820947;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131821157;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131821158;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131821159;
        public static final int Widget_AppCompat_Spinner_Secondary = 2131821160;
        public static final int Widget_Design_TextInputEditText = 2131821385;
        public static final int discovery_splash_menuText = 2131821551;
    }

    /**
     * select_dialog_listview is also the name of a field in Id, but the values differ, 2131887016
     * here against 2131230798 there, so the qualifying class decides which one a caller gets.
     */
    public static final class StringRes {
        public static final int abc_action_bar_home_description = 2131886638;
        public static final int abc_action_bar_up_description = 2131886639;
        public static final int abc_action_menu_overflow_description = 2131886641;
        public static final int abc_toolbar_collapse_description = 2131886644;
        public static final int discovery_main_title = 2131886646;
        public static final int select_dialog_listview = 2131887016;
        public static final int switch_false_btn = 2131887017;
    }

    /**
     * Each array here lists attribute values, and each int constant named Array_entry gives the
     * position of that entry within its array; entries in every array run in ascending numeric
     * order, and inserting one out of order or removing one would shift every position after it.
     */
    public static final class Styleable {
        /**
         * Progress starts with five literals at positions 0 to 4, then against at 5, forWhat at 6,
         * lineColor at 7, so lineLength lands at 8 and widgetStyle at 9, the last of the ten
         * entries.
         */
        public static final int Progress_lineLength = 8;
        public static final int Progress_widgetStyle = 9;
        /**
         * The digits in each name repeat the literal stored at that position, so
         * ViewBackgroundHelper_android_16843265 = 6 because ViewBackgroundHelper[6] is 16843265;
         * these twelve constants count 0 to 11 in the order of the array.
         */
        public static final int ViewBackgroundHelper_android_16843165 = 0;
        public static final int ViewBackgroundHelper_android_16843166 = 1;
        public static final int ViewBackgroundHelper_android_16843169 = 2;
        public static final int ViewBackgroundHelper_android_16843170 = 3;
        public static final int ViewBackgroundHelper_android_16843171 = 4;
        public static final int ViewBackgroundHelper_android_16843172 = 5;
        public static final int ViewBackgroundHelper_android_16843265 = 6;
        public static final int ViewBackgroundHelper_android_16843275 = 7;
        public static final int ViewBackgroundHelper_android_16844048 = 8;
        public static final int ViewBackgroundHelper_android_16844049 = 9;
        public static final int ViewBackgroundHelper_android_16844050 = 10;
        public static final int ViewBackgroundHelper_android_16844051 = 11;
        /**
         * 16843173 opens this two-entry array, so its index is 0, and 16844052 follows at 1.
         */
        public static final int ViewStubCompat_android_16843173 = 0;
        public static final int ViewStubCompat_android_16844052 = 1;
        /**
         * ActionBarT holds only Attr.synced then Attr.tint, so these are 0 and 1.
         */
        public static final int ActionBarT_synced = 0;
        public static final int ActionBarT_tint = 1;
        /**
         * This is also 0, just like ViewStubCompat_android_16843173, because each array counts
         * positions from its own start and 16843173 opens both of them.
         */
        public static final int RecyclerView_android_16843173 = 0;
        public static final int RecyclerView_android_16843551 = 1;
        public static final int RecyclerView_android_16844359 = 2;
        /**
         * The three literals fill positions 0 to 2, so the two Attr references come after them at
         * 3 and 4.
         */
        public static final int RecyclerView_actionBarDivider = 3;
        public static final int RecyclerView_nestedScrollViewStyle = 4;
        /**
         * These seven run 0 to 6 in the same order as the ProgressView array, which lists the Attr
         * fields from backgroundTint through drawableTintMode.
         */
        public static final int ProgressView_backgroundTint = 0;
        public static final int ProgressView_backgroundTintMode = 1;
        public static final int ProgressView_barLength = 2;
        public static final int ProgressView_buttonTint = 3;
        public static final int ProgressView_buttonTintMode = 4;
        public static final int ProgressView_drawableTint = 5;
        public static final int ProgressView_drawableTintMode = 6;
        /**
         * Positions 0 to 4 hold the five literal values that open the Progress array, in the order
         * they are written there.
         */
        public static final int Progress_android_16844082 = 0;
        public static final int Progress_android_16844083 = 1;
        public static final int Progress_android_16844095 = 2;
        public static final int Progress_android_16844143 = 3;
        public static final int Progress_android_16844144 = 4;
        /**
         * against is the first Attr reference after the five literals, so it is at 5, followed by
         * forWhat at 6 and lineColor at 7.
         */
        public static final int Progress_against = 5;
        public static final int Progress_forWhat = 6;
        public static final int Progress_lineColor = 7;
        /**
         * final fixes only which array this field points to; the elements can still be written,
         * and every index constant above depends on them staying where they are.
         */
        public static final int[] ActionBarT = {ResourceIds.Attr.synced, ResourceIds.Attr.tint};
        /**
         * Mixes literal values with Attr references, and the ascending order still holds because
         * both Attr values are larger than the literals.
         */
        public static final int[] RecyclerView = {16843173, 16843551, 16844359,
                ResourceIds.Attr.actionBarDivider, ResourceIds.Attr.nestedScrollViewStyle};
        /**
         * Seven Attr references whose order matches the ProgressView_ constants 0 to 6 one for
         * one.
         */
        public static final int[] ProgressView = {ResourceIds.Attr.backgroundTint, ResourceIds.Attr.backgroundTintMode,
                ResourceIds.Attr.barLength, ResourceIds.Attr.buttonTint, ResourceIds.Attr.buttonTintMode,
                ResourceIds.Attr.drawableTint, ResourceIds.Attr.drawableTintMode};
        /**
         * Ten entries, positions 0 to 9, matching the Progress_ constants declared both above and
         * below.
         */
        public static final int[] Progress = {16844082, 16844083, 16844095, 16844143, 16844144,
                ResourceIds.Attr.against, ResourceIds.Attr.forWhat, ResourceIds.Attr.lineColor,
                ResourceIds.Attr.lineLength, ResourceIds.Attr.widgetStyle};
        /**
         * Twelve literals, each one matched by the ViewBackgroundHelper_ constant whose name ends
         * in the same digits.
         */
        public static final int[] ViewBackgroundHelper = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Two literals, matched by ViewStubCompat_android_16843173 at 0 and
         * ViewStubCompat_android_16844052 at 1.
         */
        public static final int[] ViewStubCompat = {16843173, 16844052};
    }

    /**
     * Holds a single xml resource id; like the other groups, it is a compile-time constant that
     * gets copied into the classes that use it.
     */
    public static final class Xml {
        public static final int ota_network_security_config = 2132017153;
    }
}
