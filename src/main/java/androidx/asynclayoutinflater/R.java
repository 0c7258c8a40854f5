package androidx.asynclayoutinflater;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int alpha = 2130968635;

    public static int font = 2130969243;

    public static int fontProviderAuthority = 2130969245;

    public static int fontProviderCerts = 2130969246;

    public static int fontProviderFetchStrategy = 2130969248;

    public static int fontProviderFetchTimeout = 2130969249;

    public static int fontProviderPackage = 2130969250;

    public static int fontProviderQuery = 2130969251;

    public static int fontStyle = 2130969253;

    public static int fontVariationSettings = 2130969254;

    public static int fontWeight = 2130969255;

    public static int ttcIndex = 2130970248;
  }

  public static final class color {
    private color() {}

    public static int notification_action_color_filter = 2131100609;

    public static int notification_icon_bg_color = 2131100610;

    public static int ripple_material_light = 2131100622;

    public static int secondary_text_default_material_light = 2131100624;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 2131165345;

    public static int compat_button_inset_vertical_material = 2131165346;

    public static int compat_button_padding_horizontal_material = 2131165347;

    public static int compat_button_padding_vertical_material = 2131165348;

    public static int compat_control_corner_material = 2131165349;

    public static int compat_notification_large_icon_max_height = 2131165350;

    public static int compat_notification_large_icon_max_width = 2131165351;

    public static int notification_action_icon_size = 2131166375;

    public static int notification_action_text_size = 2131166376;

    public static int notification_big_circle_margin = 2131166377;

    public static int notification_content_margin_start = 2131166378;

    public static int notification_large_icon_height = 2131166379;

    public static int notification_large_icon_width = 2131166380;

    public static int notification_main_column_padding_top = 2131166381;

    public static int notification_media_narrow_margin = 2131166382;

    public static int notification_right_icon_size = 2131166383;

    public static int notification_right_side_padding_top = 2131166384;

    public static int notification_small_icon_background_padding = 2131166385;

    public static int notification_small_icon_size_as_large = 2131166386;

    public static int notification_subtext_size = 2131166387;

    public static int notification_top_pad = 2131166388;

    public static int notification_top_pad_large_text = 2131166389;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background = 2131231828;

    public static int notification_bg = 2131231829;

    public static int notification_bg_low = 2131231830;

    public static int notification_bg_low_normal = 2131231831;

    public static int notification_bg_low_pressed = 2131231832;

    public static int notification_bg_normal = 2131231833;

    public static int notification_bg_normal_pressed = 2131231834;

    public static int notification_icon_background = 2131231835;

    public static int notification_template_icon_bg = 2131231837;

    public static int notification_template_icon_low_bg = 2131231838;

    public static int notification_tile_bg = 2131231839;

    public static int notify_panel_notification_icon_bg = 2131231840;
  }

  public static final class id {
    private id() {}

    public static int action_container = 2131427403;

    public static int action_divider = 2131427405;

    public static int action_image = 2131427409;

    public static int action_text = 2131427415;

    public static int actions = 2131427416;

    public static int async = 2131427442;

    public static int blocking = 2131427468;

    public static int chronometer = 2131427580;

    public static int forever = 2131427927;

    public static int icon = 2131427982;

    public static int icon_group = 2131427984;

    public static int info = 2131427994;

    public static int italic = 2131428004;

    public static int line1 = 2131428056;

    public static int line3 = 2131428057;

    public static int normal = 2131428236;

    public static int notification_background = 2131428238;

    public static int notification_main_column = 2131428239;

    public static int notification_main_column_container = 2131428240;

    public static int right_icon = 2131428337;

    public static int right_side = 2131428338;

    public static int tag_transition_group = 2131428466;

    public static int tag_unhandled_key_event_manager = 2131428467;

    public static int tag_unhandled_key_listeners = 2131428468;

    public static int text = 2131428471;

    public static int text2 = 2131428472;

    public static int time = 2131428492;

    public static int title = 2131428493;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum = 2131492981;
  }

  public static final class layout {
    private layout() {}

    public static int notification_action = 2131624193;

    public static int notification_action_tombstone = 2131624194;

    public static int notification_template_custom_big = 2131624201;

    public static int notification_template_icon_group = 2131624202;

    public static int notification_template_part_chronometer = 2131624206;

    public static int notification_template_part_time = 2131624207;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 2131952199;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 2132018009;

    public static int TextAppearance_Compat_Notification_Info = 2132018010;

    public static int TextAppearance_Compat_Notification_Line2 = 2132018012;

    public static int TextAppearance_Compat_Notification_Time = 2132018015;

    public static int TextAppearance_Compat_Notification_Title = 2132018017;

    public static int Widget_Compat_NotificationActionContainer = 2132018467;

    public static int Widget_Compat_NotificationActionText = 2132018468;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ColorStateListItem = new int[]{16843173,16843551,16844359,2130968635,2130969432};

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily = new int[]{2130969245,2130969246,2130969247,2130969248,2130969249,2130969250,2130969251,2130969252};

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] FontFamilyFont = new int[]{16844082,16844083,16844095,16844143,16844144,2130969243,2130969253,2130969254,2130969255,2130970248};

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int[] GradientColor = new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_type = 2;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int[] GradientColorItem = new int[]{16843173,16844052};

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;
  }
}
