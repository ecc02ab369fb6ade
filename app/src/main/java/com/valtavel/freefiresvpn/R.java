package com.valtavel.freefiresvpn;

public final class R {

  public static final class anim {

    public static int bottom_animation = 0x7f01000c;

    public static int top_animation = 0x7f010021;
  }

  public static final class attr {

    public static int typefaceAsset = 0x7f030478;
  }

  public static final class color {

    public static int Titele_AA_Light = 0x7f050000;

    public static int adRandomColor1 = 0x7f05001c;

    public static int adRandomColor3 = 0x7f05001d;

    public static int background_Light = 0x7f050020;

    public static int bg = 0x7f050025;

    public static int black = 0x7f050026;

    public static int black_overlay = 0x7f050027;

    public static int cardgradient1 = 0x7f050034;

    public static int cardgradient2 = 0x7f050035;

    public static int colorAccent = 0x7f05003a;

    public static int colorBlack = 0x7f05003b;

    public static int colorConnected = 0x7f05003c;

    public static int colorDivider = 0x7f05003d;

    public static int colorPrimary = 0x7f05003e;

    public static int colorPrimaryDark = 0x7f05003f;

    public static int colorTransparentBlack = 0x7f050040;

    public static int colorWhite = 0x7f050041;

    public static int color_btn = 0x7f050042;

    public static int color_button = 0x7f050043;

    public static int color_connect_button = 0x7f050044;

    public static int color_connect_clicked = 0x7f050045;

    public static int color_disconnect_button = 0x7f050046;

    public static int color_disconnect_clicked = 0x7f050047;

    public static int color_gray = 0x7f050048;

    public static int color_hint = 0x7f050049;

    public static int color_unselected = 0x7f05004a;

    public static int color_white = 0x7f05004b;

    public static int color_yellows = 0x7f05004c;

    public static int colorblack = 0x7f05004d;

    public static int colorgreen = 0x7f05004e;

    public static int dark1 = 0x7f05005a;

    public static int dark2 = 0x7f05005b;

    public static int dark3 = 0x7f05005c;

    public static int darkgray = 0x7f05005d;

    public static int dot_dark_screen5 = 0x7f050088;

    public static int gradient1 = 0x7f05008d;

    public static int gradient2 = 0x7f05008e;

    public static int gradientpremium1 = 0x7f05008f;

    public static int gradientpremium2 = 0x7f050090;

    public static int gray = 0x7f050091;

    public static int gray_mid = 0x7f050092;

    public static int grays = 0x7f050093;

    public static int green_text = 0x7f050094;

    public static int gry = 0x7f050095;

    public static int ic_launcher_background = 0x7f050098;

    public static int lite = 0x7f050099;

    public static int main = 0x7f0501db;

    public static int middleLayerLayout = 0x7f050244;

    public static int native_btn = 0x7f05027b;

    public static int native_btn2 = 0x7f05027c;

    public static int new_text = 0x7f05027d;

    public static int primary = 0x7f050281;

    public static int primary_darkest = 0x7f050284;

    public static int redColor = 0x7f05028b;

    public static int red_text = 0x7f05028c;

    public static int text = 0x7f050299;

    public static int text_color = 0x7f05029a;

    public static int text_green_ligth = 0x7f05029b;

    public static int text_light_on_card = 0x7f05029c;

    public static int text_on_card = 0x7f05029d;

    public static int toolbarTitle = 0x7f05029e;

    public static int warning_text = 0x7f0502a1;

    public static int white = 0x7f0502a2;

    public static int white_color = 0x7f0502a3;

    public static int yellow = 0x7f0502a4;
  }

  public static final class dimen {

    public static int _16dp = 0x7f060000;

    public static int _20dp = 0x7f060001;

    public static int _24dp = 0x7f060002;

    public static int _28dp = 0x7f060003;

    public static int _36dp = 0x7f060004;

    public static int _5dp = 0x7f060005;

    public static int _8dp = 0x7f060006;

    public static int activity_horizontal_margin = 0x7f060058;

    public static int activity_vertical_margin = 0x7f060059;

    public static int default_padding = 0x7f060069;

    public static int default_text_size = 0x7f06006a;

    public static int desc_padding = 0x7f06006b;

    public static int dots_height = 0x7f06009e;

    public static int dots_margin_bottom = 0x7f06009f;

    public static int dp10 = 0x7f0600a0;

    public static int img_width_height = 0x7f0600ab;

    public static int increased_padding = 0x7f0600ac;

    public static int margin_16dp = 0x7f060164;

    public static int nav_header_height = 0x7f06024d;

    public static int pv_pin_view_cursor_width = 0x7f06025d;

    public static int pv_pin_view_item_line_width = 0x7f06025e;

    public static int pv_pin_view_item_size = 0x7f06025f;

    public static int pv_pin_view_item_spacing = 0x7f060260;

    public static int slide_desc = 0x7f060261;

    public static int slide_title = 0x7f060262;

    public static int stdpadding = 0x7f060263;
  }

  public static final class drawable {

    public static int ad = 0x7f07005d;

    public static int ae = 0x7f070061;

    public static int am = 0x7f070062;

    public static int ar = 0x7f070063;

    public static int at = 0x7f070064;

    public static int au = 0x7f070065;

    public static int az = 0x7f070068;

    public static int ba = 0x7f070069;

    public static int background_db = 0x7f07006a;

    public static int bd = 0x7f07006c;

    public static int be = 0x7f07006d;

    public static int bg = 0x7f07006e;

    public static int bg_info_card = 0x7f07006f;

    public static int bn = 0x7f070070;

    public static int bottomsheet_card = 0x7f070071;

    public static int br = 0x7f070072;

    public static int bs = 0x7f070073;

    public static int bt = 0x7f070074;

    public static int btn_bkg = 0x7f070075;

    public static int by = 0x7f07007e;

    public static int ca = 0x7f07007f;

    public static int card_bg = 0x7f070080;

    public static int card_bg_plain = 0x7f070081;

    public static int card_bg_plain_disabled = 0x7f070082;

    public static int card_bg_premiumselect = 0x7f070083;

    public static int card_bg_subscribtion = 0x7f070084;

    public static int ch = 0x7f070085;

    public static int circle_black = 0x7f070086;

    public static int cl = 0x7f070087;

    public static int cn = 0x7f070088;

    public static int co = 0x7f070089;

    public static int color_cursor = 0x7f07008a;

    public static int connected_btn = 0x7f07009e;

    public static int cr = 0x7f07009f;

    public static int cross = 0x7f0700a0;

    public static int cross_icon = 0x7f0700a1;

    public static int cy = 0x7f0700a2;

    public static int cz = 0x7f0700a3;

    public static int de = 0x7f0700a4;

    public static int dialog_corner = 0x7f0700aa;

    public static int disconnectedbtn = 0x7f0700ab;

    public static int divider = 0x7f0700ac;

    public static int dk = 0x7f0700ad;

    public static int drawbackpoints = 0x7f0700ae;

    public static int dz = 0x7f0700af;

    public static int ec = 0x7f0700b0;

    public static int edittextshape = 0x7f0700b1;

    public static int ee = 0x7f0700b2;

    public static int eg = 0x7f0700b3;

    public static int es = 0x7f0700b4;

    public static int expand_dropdown = 0x7f0700b5;

    public static int f_0 = 0x7f0700b6;

    public static int fi = 0x7f0700b7;

    public static int file = 0x7f0700b8;

    public static int folder = 0x7f0700b9;

    public static int fr = 0x7f0700ba;

    public static int gb = 0x7f0700bb;

    public static int ge = 0x7f0700bc;

    public static int getstarted = 0x7f0700bd;

    public static int gr = 0x7f0700c0;

    public static int gr_btn = 0x7f0700c1;

    public static int gt = 0x7f0700c2;

    public static int hk = 0x7f0700c3;

    public static int hr = 0x7f0700c4;

    public static int hu = 0x7f0700c5;

    public static int ic_alerts_and_states_warning = 0x7f0700c6;

    public static int ic_arrow_back = 0x7f0700c7;

    public static int ic_arrow_right = 0x7f0700c8;

    public static int ic_baseline_arrow_back = 0x7f0700c9;

    public static int ic_browser = 0x7f0700ca;

    public static int ic_calendar_icon = 0x7f0700cb;

    public static int ic_cancel_circle = 0x7f0700cc;

    public static int ic_circle = 0x7f0700cd;

    public static int ic_close = 0x7f0700cf;

    public static int ic_credit_card = 0x7f0700d0;

    public static int ic_date = 0x7f0700d1;

    public static int ic_earth = 0x7f0700d2;

    public static int ic_group_147 = 0x7f0700d3;

    public static int ic_mail_black = 0x7f0700d8;

    public static int ic_menu = 0x7f0700d9;

    public static int ic_menu_archive = 0x7f0700da;

    public static int ic_menu_share = 0x7f0700db;

    public static int ic_menu_trash_holo_light = 0x7f0700dc;

    public static int ic_new_donwload = 0x7f0700e1;

    public static int ic_new_upload = 0x7f0700e2;

    public static int ic_premium_icon = 0x7f0700e3;

    public static int ic_rate1_icon = 0x7f0700e4;

    public static int ic_rate2_icon = 0x7f0700e5;

    public static int ic_rate3_icon = 0x7f0700e6;

    public static int ic_rate4_icon = 0x7f0700e7;

    public static int ic_rate5_icon = 0x7f0700e8;

    public static int ic_rate_icon = 0x7f0700e9;

    public static int ic_rate_playstore = 0x7f0700ea;

    public static int ic_refresh = 0x7f0700eb;

    public static int ic_report_button = 0x7f0700ec;

    public static int ic_security_shield = 0x7f0700ed;

    public static int ic_share = 0x7f0700ee;

    public static int ic_sysbar_quicksettings = 0x7f0700ef;

    public static int ic_terms_doc = 0x7f0700f0;

    public static int ic_vip_white = 0x7f0700f1;

    public static int id = 0x7f0700f3;

    public static int ie = 0x7f0700f4;

    public static int il = 0x7f0700f5;

    public static int im = 0x7f0700f6;

    public static int in = 0x7f0700f7;

    public static int input_bg = 0x7f0700f8;

    public static int input_bg_dark = 0x7f0700f9;

    public static int is = 0x7f0700fa;

    public static int it = 0x7f0700fb;

    public static int jp = 0x7f0700fc;

    public static int kg = 0x7f0700fd;

    public static int kh = 0x7f0700fe;

    public static int kr = 0x7f0700ff;

    public static int kz = 0x7f070100;

    public static int li = 0x7f070101;

    public static int linear_border_boxes = 0x7f070102;

    public static int logo_new = 0x7f070103;

    public static int lt = 0x7f070104;

    public static int lu = 0x7f070105;

    public static int lv = 0x7f070106;

    public static int main_bg = 0x7f07010f;

    public static int mc = 0x7f07011a;

    public static int md = 0x7f07011b;

    public static int me = 0x7f07011c;

    public static int mt = 0x7f07011d;

    public static int mx = 0x7f070134;

    public static int my = 0x7f070135;

    public static int native_ad_tag = 0x7f070136;

    public static int nl = 0x7f070138;

    public static int no = 0x7f070139;

    public static int no_ads_btn_light = 0x7f07013a;

    public static int no_internet = 0x7f07013b;

    public static int np = 0x7f070148;

    public static int nz = 0x7f070149;

    public static int overlay = 0x7f07014c;

    public static int pa = 0x7f07014d;

    public static int pe = 0x7f07014e;

    public static int ph = 0x7f07014f;

    public static int pin_back = 0x7f070150;

    public static int pin_edittext_background = 0x7f070151;

    public static int pk = 0x7f070152;

    public static int pl = 0x7f070153;

    public static int privacy_policy_icon = 0x7f070154;

    public static int pt = 0x7f070155;

    public static int ro = 0x7f070156;

    public static int rounded_bg = 0x7f070157;

    public static int rounded_bg_bt = 0x7f070158;

    public static int rounded_bg_min = 0x7f070159;

    public static int rounded_bg_stroke = 0x7f07015a;

    public static int rs = 0x7f07015b;

    public static int ru = 0x7f07015c;

    public static int se = 0x7f07015d;

    public static int selection_icon = 0x7f07015e;

    public static int sg = 0x7f07015f;

    public static int shape_circular_skip_btn = 0x7f070160;

    public static int shape_diconnected_back = 0x7f070161;

    public static int shape_disconnected_ = 0x7f070162;

    public static int si = 0x7f070163;

    public static int sk = 0x7f070164;

    public static int spinner_down_arrow = 0x7f070165;

    public static int star_icon_border = 0x7f070166;

    public static int star_icon_fill = 0x7f070167;

    public static int stroke = 0x7f070168;

    public static int sz = 0x7f070169;

    public static int th = 0x7f07016b;

    public static int top_rounded_corner_view = 0x7f07016e;

    public static int tr = 0x7f07016f;

    public static int tw = 0x7f070170;

    public static int ua = 0x7f070171;

    public static int uk = 0x7f070172;

    public static int us = 0x7f070173;

    public static int uy = 0x7f070174;

    public static int ve = 0x7f070175;

    public static int vn = 0x7f070176;

    public static int za = 0x7f070177;
  }

  public static final class font {

    public static int avalon = 0x7f080000;

    public static int inter_bold = 0x7f080001;

    public static int poppins = 0x7f080002;

    public static int poppins_medium = 0x7f080003;

    public static int poppins_semibold = 0x7f080004;

    public static int quicksand_medium = 0x7f080005;
  }

  public static final class id {

    public static int CTAButton = 0x7f090003;

    public static int activity_main = 0x7f090048;

    public static int activity_name = 0x7f090049;

    public static int ad_advertiser = 0x7f09004a;

    public static int ad_app_icon = 0x7f09004b;

    public static int ad_body = 0x7f09004c;

    public static int ad_call_to_action = 0x7f09004d;

    public static int ad_headline = 0x7f09004e;

    public static int ad_media = 0x7f09004f;

    public static int ad_price = 0x7f090050;

    public static int ad_stars = 0x7f090051;

    public static int ad_store = 0x7f090052;

    public static int animationView = 0x7f09005d;

    public static int appName = 0x7f090060;

    public static int appNameBox = 0x7f090061;

    public static int appNameTitle = 0x7f090062;

    public static int back_btn = 0x7f09006b;

    public static int bottom_pro = 0x7f090073;

    public static int btn_holder = 0x7f09007d;

    public static int cancel_btn = 0x7f090082;

    public static int card_menu = 0x7f090084;

    public static int carrier_id_ed = 0x7f090085;

    public static int close_app_btn = 0x7f090097;

    public static int close_btn = 0x7f090098;

    public static int conn_status = 0x7f09009d;

    public static int connected_app_btn = 0x7f09009e;

    public static int connection_state = 0x7f09009f;

    public static int country_flag = 0x7f0900a9;

    public static int cta_btn = 0x7f0900aa;

    public static int disconnected_btn = 0x7f0900c3;

    public static int downloading_speed = 0x7f0900c5;

    public static int exit_btn = 0x7f0900db;

    public static int exit_cancel_btn = 0x7f0900dc;

    public static int exit_rate_app_btn = 0x7f0900dd;

    public static int finish_activity = 0x7f0900e5;

    public static int flag = 0x7f0900ec;

    public static int getstarted_btn = 0x7f0900f3;

    public static int go_pro_text = 0x7f0900f6;

    public static int heading = 0x7f090100;

    public static int host_url_ed = 0x7f090106;

    public static int image = 0x7f09010d;

    public static int imageView20 = 0x7f09010e;

    public static int imageView21 = 0x7f09010f;

    public static int imageView8 = 0x7f090110;

    public static int img_connect = 0x7f090111;

    public static int login_btn = 0x7f090126;

    public static int mainImg = 0x7f090128;

    public static int main_layout = 0x7f090129;

    public static int nativeadView = 0x7f090164;

    public static int nav_contact_us = 0x7f090165;

    public static int nav_prem = 0x7f090166;

    public static int nav_rate = 0x7f090167;

    public static int nav_share = 0x7f090168;

    public static int nav_view = 0x7f090169;

    public static int noAdsBtn = 0x7f090174;

    public static int one_month_layout = 0x7f090183;

    public static int one_month_sub_cost = 0x7f090184;

    public static int one_year_sub_cost = 0x7f090185;

    public static int optimal_server_btn = 0x7f090186;

    public static int pageNumbers = 0x7f09018b;

    public static int plan1w_promotext = 0x7f090197;

    public static int plan30d_promotext = 0x7f090198;

    public static int premium = 0x7f09019b;

    public static int premium_logo = 0x7f09019c;

    public static int premium_server_btn = 0x7f09019d;

    public static int premium_server_text = 0x7f09019e;

    public static int privacy_policy_btn = 0x7f0901a0;

    public static int pro = 0x7f0901a1;

    public static int pro_btn_server = 0x7f0901a2;

    public static int pro_feature1_text = 0x7f0901a3;

    public static int rateIcon = 0x7f0901a7;

    public static int rate_app_btn = 0x7f0901a8;

    public static int rateus_btn = 0x7f0901a9;

    public static int region_limit = 0x7f0901ac;

    public static int region_subtitle = 0x7f0901ad;

    public static int region_title = 0x7f0901ae;

    public static int regions_progress = 0x7f0901af;

    public static int regions_recycler_view = 0x7f0901b0;

    public static int relfalg = 0x7f0901b1;

    public static int remind_later_btn = 0x7f0901b2;

    public static int restore_btn = 0x7f0901b4;

    public static int scrollView = 0x7f0901c5;

    public static int selected_server = 0x7f0901d3;

    public static int server_details = 0x7f0901d5;

    public static int share_us_tv = 0x7f0901d6;

    public static int six_months_layout = 0x7f0901de;

    public static int six_months_sub_cost = 0x7f0901df;

    public static int speed = 0x7f0901eb;

    public static int splash_icon = 0x7f0901ec;

    public static int star1 = 0x7f0901f7;

    public static int star2 = 0x7f0901f8;

    public static int star3 = 0x7f0901f9;

    public static int star4 = 0x7f0901fa;

    public static int star5 = 0x7f0901fb;

    public static int status = 0x7f090202;

    public static int subcription_tv = 0x7f090206;

    public static int subheading = 0x7f090207;

    public static int subheading2 = 0x7f090208;

    public static int subscribe_btn = 0x7f09020b;

    public static int subscribe_now_btn = 0x7f09020c;

    public static int subscription_ll = 0x7f09020d;

    public static int subtext = 0x7f09020e;

    public static int subtitle = 0x7f09020f;

    public static int terms_btn = 0x7f09021f;

    public static int textsuper = 0x7f090230;

    public static int title = 0x7f090232;

    public static int tool_bar_faq = 0x7f090236;

    public static int toolbar = 0x7f090237;

    public static int tv = 0x7f090243;

    public static int twelve_months_layout = 0x7f090244;

    public static int uploading_speed = 0x7f090249;

    public static int viewpager = 0x7f090251;

    public static int welcome = 0x7f090254;
  }

  public static final class layout {

    public static int activity_error = 0x7f0c001c;

    public static int activity_get_premium = 0x7f0c001d;

    public static int activity_getstarted = 0x7f0c001e;

    public static int activity_new_ui = 0x7f0c001f;

    public static int activity_nointernet = 0x7f0c0020;

    public static int activity_server = 0x7f0c0021;

    public static int activity_splash = 0x7f0c0022;

    public static int activity_terms_conditions = 0x7f0c0023;

    public static int app_toolbar = 0x7f0c0025;

    public static int dialog_login = 0x7f0c0038;

    public static int disconnect_app_bottomsheet = 0x7f0c0039;

    public static int exit_app_bottomsheet = 0x7f0c003a;

    public static int native_ad_layout = 0x7f0c006b;

    public static int nav_header = 0x7f0c006c;

    public static int premium_push_bottomsheet = 0x7f0c007d;

    public static int rate_app_bottomsheet = 0x7f0c007e;

    public static int region_list_item = 0x7f0c007f;

    public static int server_list_free = 0x7f0c0083;
  }

  public static final class menu {

    public static int activity_main_drawer = 0x7f0e0000;
  }

  public static final class mipmap {

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class raw {

    public static int connecting = 0x7f110003;
  }

  public static final class string {

    public static int Email = 0x7f120000;

    public static int Open_setting = 0x7f120001;

    public static int _0_b = 0x7f120002;

    public static int _0_mb_of_0_mb_available = 0x7f120003;

    public static int _12_month = 0x7f120004;

    public static int _1_month = 0x7f120005;

    public static int _6_month = 0x7f120006;

    public static int account = 0x7f120022;

    public static int account_type = 0x7f120023;

    public static int activated_devices = 0x7f120024;

    public static int ad_attribution = 0x7f120025;

    public static int all_feature = 0x7f120026;

    public static int app_error = 0x7f120028;

    public static int app_name = 0x7f120029;

    public static int basic_info = 0x7f12002b;

    public static int be_safe = 0x7f12002c;

    public static int best_performance_server = 0x7f12002d;

    public static int bypass_censorship_and_get_unlimited_access_to_all_of_your_favourite_websites_and_apps_without_any_fear_of_being_monitored_by_someone = 0x7f120030;

    public static int carrier_id_title = 0x7f120031;

    public static int change_password = 0x7f120032;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120037;

    public static int com_google_firebase_crashlytics_version_control_info = 0x7f120038;

    public static int confirm = 0x7f12004b;

    public static int connect = 0x7f12004c;

    public static int connected = 0x7f12004d;

    public static int connecting = 0x7f12004e;

    public static int current_ip = 0x7f120050;

    public static int current_server = 0x7f120051;

    public static int default_region = 0x7f120059;

    public static int default_server_ip_text = 0x7f12005a;

    public static int default_web_client_id = 0x7f12005b;

    public static int dev_email = 0x7f12005c;

    public static int devices_exceed = 0x7f12005d;

    public static int disconnect = 0x7f12005e;

    public static int disconnected = 0x7f12005f;

    public static int download = 0x7f120060;

    public static int email_subject = 0x7f120061;

    public static int facebook_app_id = 0x7f120066;

    public static int facebook_client_token = 0x7f120067;

    public static int faq = 0x7f12006b;

    public static int firebase_database_url = 0x7f12006c;

    public static int gcm_defaultSenderId = 0x7f12006d;

    public static int go_pro_to_unlock_all_features = 0x7f12006e;

    public static int google_api_key = 0x7f12006f;

    public static int google_app_id = 0x7f120070;

    public static int google_crash_reporting_api_key = 0x7f120071;

    public static int google_storage_bucket = 0x7f120072;

    public static int host_url_title = 0x7f120074;

    public static int improve_us_body = 0x7f120076;

    public static int increasespeed = 0x7f120077;

    public static int install = 0x7f120078;

    public static int it_seems_you_are_not_connected_with_internet = 0x7f120079;

    public static int legal_information = 0x7f12007b;

    public static int location = 0x7f12007c;

    public static int log_in = 0x7f12007d;

    public static int log_out = 0x7f12007e;

    public static int logged_in = 0x7f12007f;

    public static int logged_out = 0x7f120080;

    public static int more_apps = 0x7f1200a1;

    public static int navigation_drawer_close = 0x7f1200d2;

    public static int navigation_drawer_open = 0x7f1200d3;

    public static int network_error = 0x7f1200d4;

    public static int network_error_message = 0x7f1200d5;

    public static int new_york_ny = 0x7f1200d6;

    public static int next = 0x7f1200d7;

    public static int no_data = 0x7f1200d8;

    public static int no_internet = 0x7f1200d9;

    public static int no_network = 0x7f1200da;

    public static int noads = 0x7f1200db;

    public static int nomailappfound = 0x7f1200dc;

    public static int notify = 0x7f1200e0;

    public static int ok = 0x7f1200e9;

    public static int online_devices = 0x7f1200ea;

    public static int online_freedom = 0x7f1200eb;

    public static int optimal_server = 0x7f1200ec;

    public static int other_info = 0x7f1200ed;

    public static int paused = 0x7f1200f3;

    public static int personal_information = 0x7f1200f4;

    public static int please_wait = 0x7f1200f5;

    public static int premium = 0x7f1200f6;

    public static int privacy_and_security = 0x7f1200f7;

    public static int privacy_policy = 0x7f1200f8;

    public static int privacy_policy_link = 0x7f1200f9;

    public static int project_id = 0x7f1200fa;

    public static int protect = 0x7f1200fb;

    public static int rate_us = 0x7f1200fc;

    public static int scanning = 0x7f120104;

    public static int select_country = 0x7f120106;

    public static int select_country_server = 0x7f120107;

    public static int sendmail = 0x7f120108;

    public static int sessions_exceed = 0x7f120109;

    public static int share_app_link = 0x7f12010a;

    public static int signin_error = 0x7f12010b;

    public static int skip = 0x7f12010c;

    public static int start = 0x7f12010d;

    public static int start_your_3_day_free = 0x7f12010e;

    public static int subscription_period_monthly = 0x7f120110;

    public static int subscription_period_prompt = 0x7f120111;

    public static int subscription_period_sixmonth = 0x7f120112;

    public static int subscription_period_yearly = 0x7f120113;

    public static int subscription_prompt_cancel = 0x7f120114;

    public static int subscription_prompt_continue = 0x7f120115;

    public static int subscription_resignup_prompt = 0x7f120116;

    public static int subscription_update_prompt = 0x7f120117;

    public static int terms_of_service = 0x7f120118;

    public static int terms_to_use = 0x7f120119;

    public static int title_appname = 0x7f12011a;

    public static int traffic_limit = 0x7f12011b;

    public static int traffic_stats = 0x7f12011c;

    public static int traffic_unlimited = 0x7f12011d;

    public static int unexpected = 0x7f12011e;

    public static int unknown = 0x7f120121;

    public static int update_ip = 0x7f120122;

    public static int upload = 0x7f120123;

    public static int using_free_wi_fi_and_open_connections_puts_your_information_at_risk_we_ll_keep_your_sensitive_information_away_from_hackers_and_isps = 0x7f120124;

    public static int version = 0x7f120125;

    public static int vpn_node = 0x7f120126;

    public static int vpn_process_name = 0x7f120127;

    public static int vpn_provider_authorities = 0x7f120128;

    public static int vpn_server_location = 0x7f120129;

    public static int you_can_browse_the_internet_in_the_most_secure_possible_way_with_full_data_encryption_we_let_you_anonymously_browse_the_internet_and_protect_your_private_information = 0x7f12012b;

    public static int zero = 0x7f12012c;
  }

  public static final class style {

    public static int AppBottomSheetDialogTheme = 0x7f130007;

    public static int AppModalStyle = 0x7f130008;

    public static int AppTheme = 0x7f130009;

    public static int AppTheme_AdAttribution = 0x7f13000a;

    public static int AppTheme_AppBarOverlay = 0x7f13000b;

    public static int AppTheme_NoActionBar = 0x7f13000c;

    public static int MainActivityTheme = 0x7f130117;

    public static int ProgressBarTheme = 0x7f130139;

    public static int ProgressBarsplashmain = 0x7f13013a;

    public static int SheetDialog = 0x7f130178;

    public static int Splashs = 0x7f130179;

    public static int TextInputLayoutAppearance = 0x7f1301f4;

    public static int TextLabel_GREY = 0x7f1301f5;

    public static int accountSetupButton = 0x7f130421;

    public static int bold = 0x7f130422;

    public static int disconnectdialog = 0x7f130423;
  }

  public static final class styleable {

    public static int FontText_typefaceAsset = 0;

    public static int[] FontText = {
      0x7f030478
    };
  }
}
