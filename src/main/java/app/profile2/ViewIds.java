/*
 * Holds view ids as int constants that callers pass to the activity's findCachedView; nothing here
 * computes or checks them. Each is a static final int set to a literal, so javac copies the value
 * into every class that uses it, and a changed value only reaches callers once they are
 * recompiled.
 */
package app.profile2;

/**
 * Resource ids of the app's views.
 * */
final public class ViewIds {
    public final static int btnUp= 2131296317;
    public final static int btnDown= 2131296303;
    public final static int btnLeft= 2131296307;
    public final static int btnRight= 2131296314;

    public final static int flGameContainer= 2131296362;

    public final static int wvFragment= 2131296507;
    /**
     * GdprAcceptRunnable casts the view under this id to ConstraintLayout and removes the wvGDPR
     * view from it. ViewGroup.removeView ignores a view that is not its direct child, so the
     * consent WebView must sit directly in this container to be detached.
     */
    public final static int fragmentContainer= 2131296364;

    public final static int tvTimer= 2131296489;
    public final static int pbCircular= 2131296418;
    public final static int pbMain= 2131296419;

    public final static int tvLife= 2131296479;
    public final static int vLife= 2131296498;

    public final static int ivPause= 2131296387;
    public final static int tvPause= 2131296483;

    public final static int btnShop= 2131296316;
    public final static int btnSettings= 2131296315;
    public final static int btnPlay= 2131296311;

    public final static int btnBuy= 2131296298;
    public final static int btnBack= 2131296297;

    public final static int btnPrivacy= 2131296312;
    public final static int tvPrivacy= 2131296487;

    /**
     * The show and hide runnables cast the view under this id to WebView, so it must be a WebView
     * or both throw ClassCastException. The accept runnable only removes it from
     * fragmentContainer.
     */
    public final static int wvGDPR= 2131296508;
    public final static int sbSound= 2131296430;
    public final static int sbMusic= 2131296429;

    public final static int btnReplay= 2131296313;
    public final static int btnContinue= 2131296302;
    public final static int btnNewGame= 2131296308;
    public final static int btnExit= 2131296305;

    public final static int btnBuyHeart= 2131296300;
    public final static int tvPriceHeart= 2131296485;

    public final static int tvCoin= 2131296478;

    public final static int vBanana= 2131296496;
    public final static int tvBanana= 2131296477;
    public final static int tvNameBanana= 2131296481;
    public final static int tvPriceBanana= 2131296484;
    public final static int vWrapBanana= 2131296501;
    public final static int btnBuyBanana= 2131296299;

    public final static int vStrawberry= 2131296499;
    public final static int tvStrawberry= 2131296488;
    public final static int tvNameStrawberry= 2131296482;
    public final static int tvPriceStraw= 2131296486;
    public final static int vWrapStraw= 2131296502;
    public final static int btnBuyStraw= 2131296301;

    public final static int btnEasy= 2131296304;
    public final static int btnNormal= 2131296309;
    public final static int btnOk= 2131296310;
    public final static int btnHard= 2131296306;

    public final static int ivLogo= 2131296386;

public final static int title = 2131296472;

public final static int text = 2131296467;

public final static int ALT= 2131296256;

public final static int CTRL = 2131296257;

public final static int FUNCTION = 2131296258;

public final static int META = 2131296259;

public final static int SHIFT = 2131296260;

public final static int SYM = 2131296261;

public final static int action0 = 2131296262;

public final static int action_bar = 2131296263;

public final static int action_bar_activity_content = 2131296264;

public final static int action_bar_container = 2131296265;

public final static int action_bar_root = 2131296266;

public final static int action_bar_spinner = 2131296267;

public final static int action_bar_subtitle = 2131296268;

public final static int action_bar_title = 2131296269;

public final static int action_container = 2131296270;

public final static int action_context_bar = 2131296271;

public final static int action_divider = 2131296272;

public final static int action_image = 2131296273;

public final static int action_menu_divider = 2131296274;

public final static int action_menu_presenter = 2131296275;

public final static int action_mode_bar = 2131296276;

public final static int action_mode_bar_stub = 2131296277;

public final static int action_mode_close_button = 2131296278;

public final static int action_text = 2131296279;

public final static int actions = 2131296280;

public final static int activity_chooser_view_content = 2131296281;

public final static int add = 2131296282;

public final static int adjust_height = 2131296283;

public final static int adjust_width = 2131296284;

public final static int alertTitle = 2131296285;

public final static int all = 2131296286;

public final static int always = 2131296287;

public final static int answer = 2131296288;

public final static int async = 2131296289;

public final static int auto = 2131296290;

public final static int automatic = 2131296291;

public final static int barrier = 2131296292;

public final static int beginning = 2131296293;

public final static int blocking = 2131296294;

public final static int bottom = 2131296295;

public final static int box_count = 2131296296;

public final static int button = 2131296318;

public final static int buttonPanel = 2131296319;

public final static int cancel_action = 2131296320;

public final static int cancel_button = 2131296321;

public final static int center = 2131296322;

public final static int center_horizontal = 2131296323;

public final static int center_vertical = 2131296324;

public final static int chains = 2131296325;

public final static int checkbox = 2131296326;

public final static int chronometer = 2131296327;

public final static int clip_horizontal = 2131296328;

public final static int clip_vertical = 2131296329;

public final static int collapseActionView = 2131296330;

public final static int com_facebook_body_frame = 2131296331;

public final static int com_facebook_button_xout = 2131296332;

public final static int com_facebook_device_auth_instructions = 2131296333;

public final static int com_facebook_fragment_container = 2131296334;

public final static int com_facebook_login_fragment_progress_bar = 2131296335;

public final static int com_facebook_smart_instructions_0 = 2131296336;

public final static int com_facebook_smart_instructions_or = 2131296337;

public final static int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296338;

public final static int com_facebook_tooltip_bubble_view_text_body = 2131296339;

public final static int com_facebook_tooltip_bubble_view_top_pointer = 2131296340;

public final static int complexity = 2131296341;

public final static int confirmation_code = 2131296342;

public final static int contentPanel = 2131296344;

public final static int content = 2131296343;

public final static int custom = 2131296345;

public final static int customPanel = 2131296346;

public final static int dark = 2131296347;

public final static int decor_content_parent = 2131296348;

public final static int default_activity_button = 2131296349;

public final static int dimensions = 2131296350;

public final static int direct = 2131296351;

public final static int disableHome = 2131296352;

public final static int display_always = 2131296353;

public final static int edit_query = 2131296354;

public final static int end = 2131296355;

public final static int end_padder = 2131296356;

public final static int expand_activities_button = 2131296357;

public final static int expanded_menu = 2131296358;

public final static int fill = 2131296359;

public final static int fill_horizontal = 2131296360;

public final static int fill_vertical = 2131296361;

public final static int forever = 2131296363;

public final static int gone = 2131296365;

public final static int group_divider = 2131296366;

public final static int groups = 2131296367;

public final static int guideline = 2131296368;

public final static int guidlineVertical = 2131296369;

public final static int home = 2131296370;

public final static int homeAsUp = 2131296371;

public final static int icon = 2131296372;

public final static int icon_group = 2131296373;

public final static int icon_only = 2131296374;

public final static int ifRoom = 2131296375;

public final static int image = 2131296376;

public final static int info = 2131296377;

public final static int inline = 2131296378;

public final static int invisible = 2131296379;

public final static int italic = 2131296380;

public final static int ivBanana = 2131296381;

public final static int ivCoin = 2131296382;

public final static int ivHeart = 2131296383;

public final static int ivIconMusic = 2131296384;

public final static int ivIconSound = 2131296385;

public final static int ivStrawberry = 2131296388;

public final static int large = 2131296389;

public final static int left = 2131296390;

public final static int light = 2131296391;

public final static int line1 = 2131296392;

public final static int line3 = 2131296393;

public final static int listMode = 2131296394;

public final static int list_item = 2131296395;

public final static int media_actions = 2131296396;

public final static int message = 2131296397;

public final static int messenger_send_button = 2131296398;

public final static int middle = 2131296399;

public final static int multiply = 2131296400;

public final static int never = 2131296401;

public final static int never_display = 2131296402;

public final static int none = 2131296403;

public final static int normal = 2131296404;

public final static int notification_background = 2131296405;

public final static int notification_main_column = 2131296406;

public final static int notification_main_column_container = 2131296407;

public final static int open_graph = 2131296408;

public final static int os_bgimage_notif_bgimage = 2131296409;

public final static int os_bgimage_notif_bgimage_align_layout = 2131296410;

public final static int os_bgimage_notif_bgimage_right_aligned = 2131296411;

public final static int os_bgimage_notif_body = 2131296412;

public final static int os_bgimage_notif_title = 2131296413;

public final static int packed = 2131296414;

public final static int page = 2131296415;

public final static int parentPanel = 2131296417;

public final static int parent = 2131296416;

public final static int percent = 2131296420;

public final static int progress_bar = 2131296421;

public final static int progress_circular = 2131296422;

public final static int progress_horizontal = 2131296423;

public final static int radio = 2131296424;

public final static int refresh = 2131296425;

public final static int right = 2131296426;

public final static int right_icon = 2131296427;

public final static int right_side = 2131296428;

public final static int screen = 2131296431;

public final static int scrollIndicatorDown = 2131296432;

public final static int scrollIndicatorUp = 2131296433;

public final static int scrollView = 2131296434;

public final static int search_badge = 2131296435;

public final static int search_bar = 2131296436;

public final static int search_button = 2131296437;

public final static int search_close_btn = 2131296438;

public final static int search_edit_frame = 2131296439;

public final static int search_go_btn = 2131296440;

public final static int search_mag_icon = 2131296441;

public final static int search_plate = 2131296442;

public final static int search_src_text = 2131296443;

public final static int search_voice_btn = 2131296444;

public final static int select_dialog_listview = 2131296445;

public final static int shortcut = 2131296446;

public final static int showCustom = 2131296447;

public final static int showHome = 2131296448;

public final static int showTitle = 2131296449;

public final static int small = 2131296450;

public final static int spacer = 2131296451;

public final static int split_action_bar = 2131296452;

public final static int spread = 2131296453;

public final static int spread_inside = 2131296454;

public final static int src_atop = 2131296455;

public final static int src_in = 2131296456;

public final static int src_over = 2131296457;

public final static int standard = 2131296458;

public final static int start = 2131296459;

public final static int status_bar_latest_event_content = 2131296460;

public final static int submenuarrow = 2131296461;

public final static int submit_area = 2131296462;

public final static int tabMode = 2131296463;

public final static int tag_transition_group = 2131296464;

public final static int tag_unhandled_key_event_manager = 2131296465;

public final static int tag_unhandled_key_listeners = 2131296466;

public final static int text2 = 2131296468;

public final static int textSpacerNoButtons = 2131296469;

public final static int textSpacerNoTitle = 2131296470;

public final static int time = 2131296471;

public final static int titleDividerNoCustom = 2131296473;

public final static int title_template = 2131296474;

public final static int topPanel = 2131296476;

public final static int top = 2131296475;

public final static int tvName = 2131296480;

public final static int tvWarningMessage = 2131296490;

public final static int uniform = 2131296491;

public final static int unknown = 2131296492;

public final static int up = 2131296493;

public final static int useLogo = 2131296494;

public final static int vBack = 2131296495;

public final static int vDivider = 2131296497;

public final static int vVerticalDivider = 2131296500;

public final static int wide = 2131296503;

public final static int withText = 2131296504;

public final static int wrap = 2131296505;

public final static int wrap_content = 2131296506;

}
