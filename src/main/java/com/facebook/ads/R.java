package com.facebook.ads;

public final class R {

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131623970;
        public static final int common_google_play_services_enable_text = 2131623971;
        public static final int common_google_play_services_enable_title = 2131623972;
        public static final int common_google_play_services_install_button = 2131623973;
        public static final int common_google_play_services_install_text = 2131623974;
        public static final int common_google_play_services_install_title = 2131623975;
        public static final int common_google_play_services_notification_ticker = 2131623977;
        public static final int common_google_play_services_unknown_issue = 2131623978;
        public static final int common_google_play_services_unsupported_text = 2131623979;
        public static final int common_google_play_services_update_button = 2131623980;
        public static final int common_google_play_services_update_text = 2131623981;
        public static final int common_google_play_services_update_title = 2131623982;
        public static final int common_google_play_services_updating_text = 2131623983;
        public static final int common_google_play_services_wear_update_text = 2131623984;
        public static final int common_open_on_phone = 2131623985;
        public static final int common_signin_button_text = 2131623986;
        public static final int common_signin_button_text_long = 2131623987;
        public static final int fcm_fallback_notification_channel_label = 2131623989;
        public static final int s1 = 2131623998;
        public static final int s2 = 2131623999;
        public static final int s3 = 2131624000;
        public static final int s4 = 2131624001;
        public static final int s5 = 2131624002;
        public static final int s6 = 2131624003;
        public static final int status_bar_notification_info_overflow = 2131624006;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689713;
        public static final int TextAppearance_Compat_Notification_Info = 2131689714;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689715;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689716;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689717;
        public static final int TextAppearance_Compat_Notification_Media = 2131689718;
        public static final int TextAppearance_Compat_Notification_Time = 2131689719;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689720;
        public static final int TextAppearance_Compat_Notification_Title = 2131689721;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689722;
        public static final int Theme_IAPTheme = 2131689760;
        public static final int Widget_Compat_NotificationActionContainer = 2131689841;
        public static final int Widget_Compat_NotificationActionText = 2131689842;
    }

    public static final class layout {
        public static final int notification_action = 2131361843;
        public static final int notification_action_tombstone = 2131361844;
        public static final int notification_media_action = 2131361845;
        public static final int notification_media_cancel_action = 2131361846;
        public static final int notification_template_big_media = 2131361847;
        public static final int notification_template_big_media_custom = 2131361848;
        public static final int notification_template_big_media_narrow = 2131361849;
        public static final int notification_template_big_media_narrow_custom = 2131361850;
        public static final int notification_template_custom_big = 2131361851;
        public static final int notification_template_icon_group = 2131361852;
        public static final int notification_template_lines_media = 2131361853;
        public static final int notification_template_media = 2131361854;
        public static final int notification_template_media_custom = 2131361855;
        public static final int notification_template_part_chronometer = 2131361856;
        public static final int notification_template_part_time = 2131361857;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int google_play_services_version = 2131296263;
        public static final int status_bar_notification_info_maxnum = 2131296266;
    }

    public static final class id {
        public static final int action0 = 2131230727;
        public static final int action_container = 2131230735;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230738;
        public static final int action_text = 2131230746;
        public static final int actions = 2131230747;
        public static final int adjust_height = 2131230760;
        public static final int adjust_width = 2131230761;
        public static final int async = 2131230765;
        public static final int auto = 2131230766;
        public static final int blocking = 2131230770;
        public static final int cancel_action = 2131230780;
        public static final int center = 2131230781;
        public static final int chronometer = 2131230786;
        public static final int dark = 2131230797;
        public static final int end_padder = 2131230811;
        public static final int forever = 2131230822;
        public static final int icon = 2131230828;
        public static final int icon_group = 2131230829;
        public static final int icon_only = 2131230830;
        public static final int info = 2131230839;
        public static final int italic = 2131230841;
        public static final int item_touch_helper_previous_elevation = 2131230842;
        public static final int light = 2131230845;
        public static final int line1 = 2131230846;
        public static final int line3 = 2131230847;
        public static final int media_actions = 2131230854;
        public static final int none = 2131230861;
        public static final int normal = 2131230862;
        public static final int notification_background = 2131230863;
        public static final int notification_main_column = 2131230864;
        public static final int notification_main_column_container = 2131230865;
        public static final int radio = 2131230883;
        public static final int right_icon = 2131230886;
        public static final int right_side = 2131230887;
        public static final int standard = 2131230925;
        public static final int status_bar_latest_event_content = 2131230927;
        public static final int text = 2131230932;
        public static final int text2 = 2131230933;
        public static final int time = 2131230939;
        public static final int title = 2131230940;
        public static final int toolbar = 2131230944;
        public static final int wide = 2131230958;
        public static final int wrap_content = 2131230961;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165278;
        public static final int common_google_signin_btn_icon_dark = 2131165279;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165280;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165281;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165282;
        public static final int common_google_signin_btn_icon_disabled = 2131165283;
        public static final int common_google_signin_btn_icon_light = 2131165284;
        public static final int common_google_signin_btn_icon_light_focused = 2131165285;
        public static final int common_google_signin_btn_icon_light_normal = 2131165286;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165287;
        public static final int common_google_signin_btn_text_dark = 2131165288;
        public static final int common_google_signin_btn_text_dark_focused = 2131165289;
        public static final int common_google_signin_btn_text_dark_normal = 2131165290;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165291;
        public static final int common_google_signin_btn_text_disabled = 2131165292;
        public static final int common_google_signin_btn_text_light = 2131165293;
        public static final int common_google_signin_btn_text_light_focused = 2131165294;
        public static final int common_google_signin_btn_text_light_normal = 2131165295;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165296;
        public static final int googleg_disabled_color_18 = 2131165304;
        public static final int googleg_standard_color_18 = 2131165305;
        public static final int notification_action_background = 2131165313;
        public static final int notification_bg = 2131165314;
        public static final int notification_bg_low = 2131165315;
        public static final int notification_bg_low_normal = 2131165316;
        public static final int notification_bg_low_pressed = 2131165317;
        public static final int notification_bg_normal = 2131165318;
        public static final int notification_bg_normal_pressed = 2131165319;
        public static final int notification_icon_background = 2131165320;
        public static final int notification_template_icon_bg = 2131165321;
        public static final int notification_template_icon_low_bg = 2131165322;
        public static final int notification_tile_bg = 2131165323;
        public static final int notify_panel_notification_icon_bg = 2131165324;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099725;
        public static final int compat_button_inset_vertical_material = 2131099726;
        public static final int compat_button_padding_horizontal_material = 2131099727;
        public static final int compat_button_padding_vertical_material = 2131099728;
        public static final int compat_control_corner_material = 2131099729;
        public static final int fastscroll_default_thickness = 2131099770;
        public static final int fastscroll_margin = 2131099771;
        public static final int fastscroll_minimum_range = 2131099772;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099780;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099781;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099782;
        public static final int notification_action_icon_size = 2131099783;
        public static final int notification_action_text_size = 2131099784;
        public static final int notification_big_circle_margin = 2131099785;
        public static final int notification_content_margin_start = 2131099786;
        public static final int notification_large_icon_height = 2131099787;
        public static final int notification_large_icon_width = 2131099788;
        public static final int notification_main_column_padding_top = 2131099789;
        public static final int notification_media_narrow_margin = 2131099790;
        public static final int notification_right_icon_size = 2131099791;
        public static final int notification_right_side_padding_top = 2131099792;
        public static final int notification_small_icon_background_padding = 2131099793;
        public static final int notification_small_icon_size_as_large = 2131099794;
        public static final int notification_subtext_size = 2131099795;
        public static final int notification_top_pad = 2131099796;
        public static final int notification_top_pad_large_text = 2131099797;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034163;
        public static final int common_google_signin_btn_text_dark_default = 2131034164;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034165;
        public static final int common_google_signin_btn_text_dark_focused = 2131034166;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034167;
        public static final int common_google_signin_btn_text_light = 2131034168;
        public static final int common_google_signin_btn_text_light_default = 2131034169;
        public static final int common_google_signin_btn_text_light_disabled = 2131034170;
        public static final int common_google_signin_btn_text_light_focused = 2131034171;
        public static final int common_google_signin_btn_text_light_pressed = 2131034172;
        public static final int common_google_signin_btn_tint = 2131034173;
        public static final int notification_action_color_filter = 2131034207;
        public static final int notification_icon_bg_color = 2131034208;
        public static final int notification_material_background_media_default_color = 2131034209;
        public static final int primary_text_default_material_dark = 2131034214;
        public static final int ripple_material_light = 2131034219;
        public static final int secondary_text_default_material_dark = 2131034220;
        public static final int secondary_text_default_material_light = 2131034221;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class attr {
        public static final int adSize = 2130903074;
        public static final int adSizes = 2130903075;
        public static final int adUnitId = 2130903076;
        public static final int buttonSize = 2130903117;
        public static final int circleCrop = 2130903125;
        public static final int colorScheme = 2130903142;
        public static final int fastScrollEnabled = 2130903193;
        public static final int fastScrollHorizontalThumbDrawable = 2130903194;
        public static final int fastScrollHorizontalTrackDrawable = 2130903195;
        public static final int fastScrollVerticalThumbDrawable = 2130903196;
        public static final int fastScrollVerticalTrackDrawable = 2130903197;
        public static final int font = 2130903198;
        public static final int fontProviderAuthority = 2130903200;
        public static final int fontProviderCerts = 2130903201;
        public static final int fontProviderFetchStrategy = 2130903202;
        public static final int fontProviderFetchTimeout = 2130903203;
        public static final int fontProviderPackage = 2130903204;
        public static final int fontProviderQuery = 2130903205;
        public static final int fontStyle = 2130903206;
        public static final int fontWeight = 2130903207;
        public static final int imageAspectRatio = 2130903223;
        public static final int imageAspectRatioAdjust = 2130903224;
        public static final int layoutManager = 2130903237;
        public static final int reverseLayout = 2130903346;
        public static final int scopeUris = 2130903348;
        public static final int spanCount = 2130903362;
        public static final int stackFromEnd = 2130903368;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, R.attr.font, R.attr.fontStyle, R.attr.fontWeight};
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int[] RecyclerView = {16842948, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
    }
}
