package com.sy37.sdk.quanonor_qingshan;

public final class R
{
  public static final class attr
  {
    public static final int childSize = 2130771968;
    public static final int fromDegrees = 2130771969;
    public static final int leftHolderWidth = 2130771971;
    public static final int toDegrees = 2130771970;
  }

  public static final class color
  {
    public static final int transparent = 2131034131;
    public static final int wk_init_bg_color = 2131034132;
    public static final int wk_init_text_color = 2131034133;
    public static final int wk_tab_text_color = 2131034139;
  }

  public static final class dimen
  {
    public static final int wk_menuChildSize = 2131099659;
    public static final int wk_menuFromDegrees = 2131099660;
    public static final int wk_menuSize = 2131099661;
    public static final int wk_menuToDegrees = 2131099662;
    public static final int wk_suspend_content_height = 2131099663;
    public static final int wk_suspend_content_wight = 2131099664;
  }

  public static final class drawable
  {
    public static final int binghesdk_image_float_left = 2130837504;
    public static final int binghesdk_image_float_logo = 2130837505;
    public static final int binghesdk_image_float_right = 2130837506;
    public static final int ic_launcher = 2130837507;
    public static final int silas_ic_loading = 2130837508;
    public static final int silas_rect_black_corners = 2130837509;
    public static final int silas_rotate_loading = 2130837510;
    public static final int wk_dialog_close = 2130837729;
    public static final int wk_float_bottom = 2130837730;
    public static final int wk_float_btn = 2130837731;
    public static final int wk_float_left = 2130837732;
    public static final int wk_float_right = 2130837733;
    public static final int wk_float_top = 2130837734;
    public static final int wk_ic_point1 = 2130837735;
    public static final int wk_ic_point2 = 2130837736;
    public static final int wk_ic_point3 = 2130837737;
    public static final int wk_ic_point4 = 2130837738;
    public static final int wk_icon_pro = 2130837739;
    public static final int wk_init_traverse_logo = 2130837740;
    public static final int wk_init_vertical_logo = 2130837741;
    public static final int wk_load_failure = 2130837742;
    public static final int wk_point_round = 2130837743;
    public static final int wk_rotate_progress = 2130837744;
    public static final int wk_sdk_back = 2130837745;
    public static final int wk_sdk_back_bg_pressed = 2130837754;
    public static final int wk_sdk_back_bg_selector = 2130837746;
    public static final int wk_sdk_close_normal = 2130837747;
    public static final int wk_sdk_close_pressed = 2130837748;
    public static final int wk_shape_cicle = 2130837749;
    public static final int wk_shape_floating_side = 2130837750;
    public static final int wk_web_dialog_bg = 2130837751;
    public static final int wk_web_title_bg = 2130837752;
    public static final int wk_web_view_bg = 2130837753;
  }

  public static final class id
  {
    public static final int arc_menu_2 = 2131296492;
    public static final int back = 2131296450;
    public static final int btn_close = 2131296478;
    public static final int btn_extra_data_submit = 2131296258;
    public static final int btn_login = 2131296256;
    public static final int btn_logout = 2131296260;
    public static final int btn_open_content = 2131296493;
    public static final int btn_pay = 2131296257;
    public static final int btn_report_chat_record = 2131296259;
    public static final int btn_show_user_center = 2131296261;
    public static final int btn_version = 2131296262;
    public static final int content = 2131296285;
    public static final int control_hint = 2131296491;
    public static final int control_layout = 2131296490;
    public static final int dialog_bg = 2131296476;
    public static final int dialog_web = 2131296477;
    public static final int error_layout = 2131296485;
    public static final int go_back_game = 2131296484;
    public static final int imageView3 = 2131296486;
    public static final int item_layout = 2131296489;
    public static final int iv_init = 2131296480;
    public static final int iv_point = 2131296482;
    public static final int layout_title = 2131296483;
    public static final int progressBar = 2131296495;
    public static final int progress_bg = 2131296494;
    public static final int title = 2131296273;
    public static final int tv_init_text = 2131296479;
    public static final int tv_loading = 2131296263;
    public static final int tv_other_title = 2131296487;
    public static final int tv_pro_msg = 2131296496;
    public static final int tv_pub_time = 2131296488;
    public static final int tv_version = 2131296481;
    public static final int webView = 2131296436;
  }

  public static final class layout
  {
    public static final int activity_main = 2130903040;
    public static final int silas_dialog_loading = 2130903041;
    public static final int wk_activity_dialog_web = 2130903082;
    public static final int wk_activity_init = 2130903083;
    public static final int wk_activity_web = 2130903084;
    public static final int wk_arc_menu = 2130903085;
    public static final int wk_float_popup_view = 2130903086;
    public static final int wk_floatwindow = 2130903087;
    public static final int wk_pro_dialog_view = 2130903088;
  }

  public static final class string
  {
    public static final int app_name = 2131165186;
    public static final int sdk_default_content_description = 2131165329;
    public static final int title_activity_dialog_web = 2131165332;
    public static final int wk_back = 2131165335;
    public static final int wk_go_back_game = 2131165336;
    public static final int wk_inited = 2131165337;
    public static final int wk_no_inited = 2131165338;
  }

  public static final class style
  {
    public static final int AppAlertDialog = 2131230720;
    public static final int BaseAlertDialog = 2131230721;
    public static final int dialog_activity = 2131230734;
    public static final int translucent = 2131230744;
    public static final int web_activity = 2131230745;
  }

  public static final class styleable
  {
    public static final int[] ArcLayout;
    public static final int ArcLayout_childSize = 0;
    public static final int ArcLayout_fromDegrees = 1;
    public static final int ArcLayout_toDegrees = 2;
    public static final int[] ArcMenu;
    public static final int ArcMenu_childSize = 0;
    public static final int ArcMenu_fromDegrees = 1;
    public static final int ArcMenu_toDegrees = 2;
    public static final int[] RayLayout;
    public static final int RayLayout_leftHolderWidth = 0;

    static
    {
      int[] arcLayoutAttrs = new int[3];
      arcLayoutAttrs[0] = 2130771968;
      arcLayoutAttrs[1] = 2130771969;
      arcLayoutAttrs[2] = 2130771970;
      ArcLayout = arcLayoutAttrs;
      int[] arcMenuAttrs = new int[3];
      arcMenuAttrs[0] = 2130771968;
      arcMenuAttrs[1] = 2130771969;
      arcMenuAttrs[2] = 2130771970;
      ArcMenu = arcMenuAttrs;
      int[] rayLayoutAttrs = new int[1];
      rayLayoutAttrs[0] = 2130771971;
      RayLayout = rayLayoutAttrs;
    }
  }
}
