package com.galnovik.lib;

public final class R {

	public static final class attr {
		public static final int adSize = 2130903074;
		public static final int adSizes = 2130903075;
		public static final int adUnitId = 2130903076;
		public static final int buttonSize = 2130903114;
		public static final int circleCrop = 2130903127;
		public static final int colorScheme = 2130903144;
		public static final int font = 2130903214;
		public static final int fontProviderAuthority = 2130903216;
		public static final int fontProviderCerts = 2130903217;
		public static final int fontProviderFetchStrategy = 2130903218;
		public static final int fontProviderFetchTimeout = 2130903219;
		public static final int fontProviderPackage = 2130903220;
		public static final int fontProviderQuery = 2130903221;
		public static final int fontStyle = 2130903222;
		public static final int fontWeight = 2130903223;
		public static final int imageAspectRatio = 2130903239;
		public static final int imageAspectRatioAdjust = 2130903240;
		public static final int scopeUris = 2130903359;
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2130968576;
	}

	public static final class color {
		public static final int common_google_signin_btn_text_dark = 2131034188;
		public static final int common_google_signin_btn_text_dark_default =
				2131034189;
		public static final int common_google_signin_btn_text_dark_disabled =
				2131034190;
		public static final int common_google_signin_btn_text_dark_focused =
				2131034191;
		public static final int common_google_signin_btn_text_dark_pressed =
				2131034192;
		public static final int common_google_signin_btn_text_light = 2131034193;
		public static final int common_google_signin_btn_text_light_default =
				2131034194;
		public static final int common_google_signin_btn_text_light_disabled =
				2131034195;
		public static final int common_google_signin_btn_text_light_focused =
				2131034196;
		public static final int common_google_signin_btn_text_light_pressed =
				2131034197;
		public static final int common_google_signin_btn_tint = 2131034198;
		public static final int notification_action_color_filter = 2131034232;
		public static final int notification_icon_bg_color = 2131034233;
		public static final int ripple_material_light = 2131034244;
		public static final int secondary_text_default_material_light = 2131034246;
	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material =
				2131099752;
		public static final int compat_button_inset_vertical_material =
				2131099753;
		public static final int compat_button_padding_horizontal_material =
				2131099754;
		public static final int compat_button_padding_vertical_material =
				2131099755;
		public static final int compat_control_corner_material = 2131099756;
		public static final int notification_action_icon_size = 2131099813;
		public static final int notification_action_text_size = 2131099814;
		public static final int notification_big_circle_margin = 2131099815;
		public static final int notification_content_margin_start = 2131099816;
		public static final int notification_large_icon_height = 2131099817;
		public static final int notification_large_icon_width = 2131099818;
		public static final int notification_main_column_padding_top = 2131099819;
		public static final int notification_media_narrow_margin = 2131099820;
		public static final int notification_right_icon_size = 2131099821;
		public static final int notification_right_side_padding_top = 2131099822;
		public static final int notification_small_icon_background_padding =
				2131099823;
		public static final int notification_small_icon_size_as_large =
				2131099824;
		public static final int notification_subtext_size = 2131099825;
		public static final int notification_top_pad = 2131099826;
		public static final int notification_top_pad_large_text = 2131099827;
	}

	public static final class drawable {
		public static final int common_full_open_on_phone = 2131165314;
		public static final int common_google_signin_btn_icon_dark = 2131165315;
		public static final int common_google_signin_btn_icon_dark_focused =
				2131165316;
		public static final int common_google_signin_btn_icon_dark_normal =
				2131165317;
		public static final int common_google_signin_btn_icon_dark_normal_background
				= 2131165318;
		public static final int common_google_signin_btn_icon_disabled =
				2131165319;
		public static final int common_google_signin_btn_icon_light = 2131165320;
		public static final int common_google_signin_btn_icon_light_focused =
				2131165321;
		public static final int common_google_signin_btn_icon_light_normal =
				2131165322;
		public static final int common_google_signin_btn_icon_light_normal_background
				= 2131165323;
		public static final int common_google_signin_btn_text_dark = 2131165324;
		public static final int common_google_signin_btn_text_dark_focused =
				2131165325;
		public static final int common_google_signin_btn_text_dark_normal =
				2131165326;
		public static final int common_google_signin_btn_text_dark_normal_background
				= 2131165327;
		public static final int common_google_signin_btn_text_disabled =
				2131165328;
		public static final int common_google_signin_btn_text_light = 2131165329;
		public static final int common_google_signin_btn_text_light_focused =
				2131165330;
		public static final int common_google_signin_btn_text_light_normal =
				2131165331;
		public static final int common_google_signin_btn_text_light_normal_background
				= 2131165332;
		public static final int googleg_disabled_color_18 = 2131165346;
		public static final int googleg_standard_color_18 = 2131165347;
		public static final int notification_action_background = 2131165437;
		public static final int notification_bg = 2131165438;
		public static final int notification_bg_low = 2131165439;
		public static final int notification_bg_low_normal = 2131165440;
		public static final int notification_bg_low_pressed = 2131165441;
		public static final int notification_bg_normal = 2131165442;
		public static final int notification_bg_normal_pressed = 2131165443;
		public static final int notification_icon_background = 2131165444;
		public static final int notification_template_icon_bg = 2131165445;
		public static final int notification_template_icon_low_bg = 2131165446;
		public static final int notification_tile_bg = 2131165447;
		public static final int notify_panel_notification_icon_bg = 2131165448;
	}

	public static final class id {
		public static final int action_container = 2131230734;
		public static final int action_divider = 2131230736;
		public static final int action_image = 2131230737;
		public static final int action_text = 2131230743;
		public static final int actions = 2131230744;
		public static final int adjust_height = 2131230748;
		public static final int adjust_width = 2131230749;
		public static final int async = 2131230753;
		public static final int auto = 2131230754;
		public static final int blocking = 2131230762;
		public static final int button = 2131230770;
		public static final int center = 2131230774;
		public static final int chronometer = 2131230779;
		public static final int dark = 2131230800;
		public static final int forever = 2131230831;
		public static final int icon = 2131230836;
		public static final int icon_group = 2131230837;
		public static final int icon_only = 2131230838;
		public static final int info = 2131230851;
		public static final int italic = 2131230853;
		public static final int light = 2131230859;
		public static final int line1 = 2131230860;
		public static final int line3 = 2131230861;
		public static final int none = 2131230893;
		public static final int normal = 2131230894;
		public static final int notification_background = 2131230895;
		public static final int notification_main_column = 2131230896;
		public static final int notification_main_column_container = 2131230897;
		public static final int radio = 2131230911;
		public static final int right_icon = 2131230915;
		public static final int right_side = 2131230916;
		public static final int standard = 2131230956;
		public static final int tag_transition_group = 2131230969;
		public static final int text = 2131230970;
		public static final int text2 = 2131230971;
		public static final int time = 2131230992;
		public static final int title = 2131230994;
		public static final int toolbar = 2131230997;
		public static final int wide = 2131231017;
		public static final int wrap_content = 2131231020;
	}

	public static final class integer {
		public static final int google_play_services_version = 2131296263;
		public static final int status_bar_notification_info_maxnum = 2131296266;
	}

	public static final class layout {
		public static final int notification_action = 2131361864;
		public static final int notification_action_tombstone = 2131361865;
		public static final int notification_template_custom_big = 2131361872;
		public static final int notification_template_icon_group = 2131361873;
		public static final int notification_template_part_chronometer =
				2131361877;
		public static final int notification_template_part_time = 2131361878;
	}

	public static final class string {
		public static final int common_google_play_services_enable_button =
				2131558475;
		public static final int common_google_play_services_enable_text =
				2131558476;
		public static final int common_google_play_services_enable_title =
				2131558477;
		public static final int common_google_play_services_install_button =
				2131558478;
		public static final int common_google_play_services_install_text =
				2131558479;
		public static final int common_google_play_services_install_title =
				2131558480;
		public static final int common_google_play_services_notification_channel_name
				= 2131558481;
		public static final int common_google_play_services_notification_ticker
				= 2131558482;
		public static final int common_google_play_services_unknown_issue =
				2131558483;
		public static final int common_google_play_services_unsupported_text =
				2131558484;
		public static final int common_google_play_services_update_button =
				2131558485;
		public static final int common_google_play_services_update_text =
				2131558486;
		public static final int common_google_play_services_update_title =
				2131558487;
		public static final int common_google_play_services_updating_text =
				2131558488;
		public static final int common_google_play_services_wear_update_text =
				2131558489;
		public static final int common_open_on_phone = 2131558490;
		public static final int common_signin_button_text = 2131558491;
		public static final int common_signin_button_text_long = 2131558492;
		public static final int s1 = 2131558554;
		public static final int s2 = 2131558555;
		public static final int s3 = 2131558556;
		public static final int s4 = 2131558557;
		public static final int s5 = 2131558558;
		public static final int s6 = 2131558559;
		public static final int s7 = 2131558560;
		public static final int status_bar_notification_info_overflow =
				2131558563;
	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification = 2131624214;
		public static final int TextAppearance_Compat_Notification_Info =
				2131624215;
		public static final int TextAppearance_Compat_Notification_Line2 =
				2131624217;
		public static final int TextAppearance_Compat_Notification_Time =
				2131624220;
		public static final int TextAppearance_Compat_Notification_Title =
				2131624222;
		public static final int Theme_IAPTheme = 2131624261;
		public static final int Widget_Compat_NotificationActionContainer =
				2131624341;
		public static final int Widget_Compat_NotificationActionText = 2131624342;
	}

	public static final class styleable {
		public static final int[] AdsAttrs = { 2130903074, 2130903075, 2130903076 };
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] FontFamily = { 2130903216, 2130903217, 2130903218,
				2130903219, 2130903220, 2130903221 };
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_font = 3;
		public static final int FontFamilyFont_fontStyle = 4;
		public static final int FontFamilyFont_fontWeight = 5;
		public static final int[] FontFamilyFont = {
				android.R.attr.font,
				android.R.attr.fontWeight,
				android.R.attr.fontStyle,
				2130903214,
				2130903222,
				2130903223
		};
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] LoadingImageView = { 2130903127, 2130903239,
				2130903240 };
		public static final int LoadingImageView_circleCrop = 0;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 2;
		public static final int[] SignInButton = { 2130903114, 2130903144, 2130903359 };
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
	}

	public static final class xml {
		public static final int app_track = 2131755008;
	}
}
