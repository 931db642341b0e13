package com.zenmevo.abase;

public final class R {
    public static final class anim {
        public static final int progressbar_rotate=2130771982;
        public static final int umeng_socialize_fade_in=2130771985;
        public static final int umeng_socialize_fade_out=2130771986;
        public static final int umeng_socialize_shareboard_animation_in=2130771987;
        public static final int umeng_socialize_shareboard_animation_out=2130771988;
        public static final int umeng_socialize_slide_in_from_bottom=2130771989;
        public static final int umeng_socialize_slide_out_from_bottom=2130771990;
    }
    public static final class attr {
        /**
         * 应用标题
         */
        public static final int appTitle=2130903081;
        /**
         * 是否自动加载更多
         */
        public static final int autoLoadMore=2130903085;
        /**
         * 是否自动刷新
         */
        public static final int autoRefresh=2130903086;
        /**
         * 内容背景
         */
        public static final int background=2130903092;
        /**
         * 边框
         */
        public static final int border=2130903106;
        /**
         * 边框颜色
         */
        public static final int border_color=2130903108;
        /**
         * 边框宽度
         */
        public static final int border_width=2130903109;
        public static final int circularImageViewStyle=2130903132;
        /**
         * 显示内容
         */
        public static final int content=2130903151;
        /**
         * 展示信息
         */
        public static final int contentText=2130903165;
        /**
         * 内容字体颜色
         */
        public static final int contentTextColor=2130903166;
        /**
         * 内容字体大小
         */
        public static final int contentTextSize=2130903167;
        /**
         * 半径
         */
        public static final int corner_radius=2130903169;
        /**
         * Whether the RecyclerView has fast scrollbars when it can be scrolled
         */
        public static final int fastScrollEnabled=2130903203;
        /**
         * Drawable to use as the horizontal scroll bar thumb.
         */
        public static final int fastScrollHorizontalThumbDrawable=2130903204;
        /**
         * Drawable to use as the horizontal scroll bar track.
         */
        public static final int fastScrollHorizontalTrackDrawable=2130903205;
        /**
         * Drawable to use as the vertical scroll bar thumb.
         */
        public static final int fastScrollVerticalThumbDrawable=2130903206;
        /**
         * Drawable to use as the vertical scroll bar track.
         */
        public static final int fastScrollVerticalTrackDrawable=2130903207;
        /**
         * 字体
         */
        public static final int font=2130903208;
        public static final int fontProviderAuthority=2130903210;
        /**
         * 字体证书
         */
        public static final int fontProviderCerts=2130903211;
        /**
         * 字体提供策略
         */
        public static final int fontProviderFetchStrategy=2130903212;
        /**
         * 字体获取超时
         */
        public static final int fontProviderFetchTimeout=2130903213;
        /**
         * 字体提供者包名
         */
        public static final int fontProviderPackage=2130903214;
        /**
         * 字体查询
         */
        public static final int fontProviderQuery=2130903215;
        /**
         * The italicized style to select from the font within the family.
         */
        public static final int fontStyle=2130903216;
        /**
         * The weight to select from the font within the family.
         */
        public static final int fontWeight=2130903217;
        /**
         * 提示内容
         */
        public static final int hint=2130903224;
        /**
         * 图标图片
         */
        public static final int iconImageView=2130903231;
        /**
         * 是否高度适应父控件
         */
        public static final int isHeightMatchParent=2130903241;
        /**
         * 是否是宽度适应父控件
         */
        public static final int isWidthMatchParent=2130903243;
        public static final int layoutManager=2130903251;
        /**
         * 级别
         */
        public static final int level=2130903262;
        /**
         * 最大值
         */
        public static final int max=2130903276;
        /**
         * 有几个未读消息
         */
        public static final int msgCountText=2130903290;
        public static final int position=2130903312;
        public static final int progressBarStyleLarge=2130903317;
        /**
         * When set to true, layouts from end to start.
         */
        public static final int reverseLayout=2130903355;
        /**
         * 颜色
         */
        public static final int roundColor=2130903357;
        /**
         * 进度的颜色
         */
        public static final int roundProgressColor=2130903358;
        /**
         * 设置圆环的宽度 
         */
        public static final int roundWidth=2130903359;
        public static final int selector=2130903368;
        /**
         * 选中的颜色
         */
        public static final int selector_color=2130903369;
        /**
         * 轮廓颜色
         */
        public static final int selector_stroke_color=2130903370;
        /**
         * 轮廓宽度
         */
        public static final int selector_stroke_width=2130903371;
        /**
         * 是否有阴影
         */
        public static final int shadow=2130903372;
        public static final int signVisibility=2130903377;
        /**
         * The number of columns in the grid
         */
        public static final int spanCount=2130903379;
        public static final int src=2130903384;
        public static final int stackFromEnd=2130903386;
        /**
         * 样式
         */
        public static final int style=2130903392;
        public static final int text=2130903420;
        public static final int textColor=2130903430;
        /**
         * 在圆形进度条内的文本是否显示
         */
        public static final int textIsDisplayable=2130903434;
        public static final int textSize=2130903435;
        public static final int titleText=2130903454;
        /**
         * title字体颜色
         */
        public static final int titleTextColor=2130903456;
        public static final int titleTextSize=2130903457;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=2130968576;
    }
    public static final class color {
        public static final int app_black_l0=2131034138;
        public static final int app_black_l1=2131034139;
        public static final int app_black_l2=2131034140;
        public static final int app_black_l3=2131034141;
        public static final int app_black_l4=2131034142;
        public static final int app_black_l5=2131034143;
        public static final int app_black_l6=2131034144;
        public static final int app_black_l7=2131034145;
        public static final int app_red=2131034146;
        public static final int app_status_color=2131034147;
        public static final int app_white=2131034148;
        public static final int bg_gray=2131034156;
        public static final int bg_gray_attention=2131034157;
        public static final int bg_gray_light=2131034158;
        public static final int bg_red=2131034160;
        public static final int black_one=2131034162;
        public static final int blue=2131034163;
        public static final int depth_blue=2131034188;
        /**
         * 对话框的分割线
         */
        public static final int dialog_sep=2131034200;
        public static final int gray=2131034208;
        public static final int gray_bg_my_service=2131034209;
        /**
         * 分割线颜色
         */
        public static final int gray_line=2131034210;
        public static final int gray_line_my_service=2131034211;
        public static final int gray_one=2131034212;
        public static final int gray_text=2131034213;
        public static final int gray_text2=2131034214;
        public static final int green=2131034215;
        /**
         * 微黑
         */
        public static final int light_black=2131034224;
        public static final int listview_line_color=2131034227;
        /**
         * Material design
         */
        public static final int myColorPrimaryDark=2131034241;
        public static final int notification_action_color_filter=2131034242;
        public static final int notification_icon_bg_color=2131034243;
        public static final int notification_material_background_media_default_color=2131034244;
        public static final int primary_text_default_material_dark=2131034251;
        public static final int red_text=2131034255;
        public static final int ripple_material_light=2131034257;
        public static final int sc_transparent_background=2131034258;
        public static final int secondary_text_default_material_dark=2131034259;
        public static final int secondary_text_default_material_light=2131034260;
        public static final int selete_item_press=2131034263;
        public static final int special_msg=2131034267;
        public static final int text_black=2131034275;
        public static final int text_color_dark=2131034276;
        public static final int text_color_light=2131034277;
        public static final int text_gray_light=2131034278;
        public static final int text_hint=2131034279;
        public static final int text_red=2131034280;
        public static final int text_white=2131034281;
        public static final int theme=2131034282;
        public static final int tran=2131034289;
        public static final int transparent=2131034290;
        public static final int transparent_black=2131034291;
        public static final int umeng_socialize_color_group=2131034292;
        public static final int umeng_socialize_comments_bg=2131034293;
        public static final int umeng_socialize_divider=2131034294;
        public static final int umeng_socialize_edit_bg=2131034295;
        public static final int umeng_socialize_grid_divider_line=2131034296;
        public static final int umeng_socialize_list_item_bgcolor=2131034297;
        public static final int umeng_socialize_list_item_textcolor=2131034298;
        public static final int umeng_socialize_text_friends_list=2131034299;
        public static final int umeng_socialize_text_share_content=2131034300;
        public static final int umeng_socialize_text_time=2131034301;
        public static final int umeng_socialize_text_title=2131034302;
        public static final int umeng_socialize_text_ucenter=2131034303;
        public static final int umeng_socialize_ucenter_bg=2131034304;
        /**
         * 定义白色
         */
        public static final int white=2131034305;
        public static final int white_1=2131034306;
        public static final int yipeng_black=2131034308;
        public static final int yipeng_gray=2131034309;
        public static final int yipeng_red=2131034310;
    }
    public static final class dimen {
        /**
         * Activity的边界
         */
        public static final int activity_horizontal_margin=2131099722;
        public static final int alphabet_size=2131099724;
        /**
         * app统一文字大小定义
         */
        public static final int app_text_size_l0=2131099725;
        public static final int app_text_size_l1=2131099726;
        public static final int app_text_size_l2=2131099727;
        public static final int app_text_size_l3=2131099728;
        public static final int app_text_size_l4=2131099729;
        public static final int app_text_size_l5=2131099730;
        /**
         * app应用标题大小
         */
        public static final int app_title_size=2131099731;
        public static final int button_radius_10=2131099733;
        public static final int button_radius_5=2131099734;
        public static final int button_text=2131099735;
        public static final int circle_head_image_width=2131099741;
        public static final int compat_button_inset_horizontal_material=2131099742;
        public static final int compat_button_inset_vertical_material=2131099743;
        public static final int compat_button_padding_horizontal_material=2131099744;
        public static final int compat_button_padding_vertical_material=2131099745;
        public static final int compat_control_corner_material=2131099746;
        public static final int corner_radius=2131099747;
        public static final int distance_1=2131099788;
        public static final int distance_10=2131099789;
        public static final int distance_15=2131099790;
        public static final int distance_16=2131099791;
        public static final int distance_2=2131099792;
        public static final int distance_20=2131099793;
        public static final int distance_25=2131099794;
        public static final int distance_30=2131099795;
        public static final int distance_40=2131099796;
        public static final int distance_5=2131099797;
        public static final int distance_50=2131099798;
        public static final int distance_6=2131099799;
        public static final int fail_view_padding_top=2131099800;
        /**
         * The RecyclerView's fastscroller thickness
         */
        public static final int fastscroll_default_thickness=2131099801;
        /**
         * The RecyclerView's fastscroller margin
         */
        public static final int fastscroll_margin=2131099802;
        /**
         * The RecyclerView's fastscroller bar minimum height
         */
        public static final int fastscroll_minimum_range=2131099803;
        public static final int height_button=2131099804;
        public static final int height_chat_bottom=2131099805;
        public static final int height_image_pay_style=2131099806;
        public static final int height_image_session_item=2131099807;
        public static final int height_item=2131099808;
        public static final int height_item_history_console=2131099809;
        public static final int height_product_info=2131099810;
        public static final int item_content_height=2131099818;
        public static final int item_height=2131099819;
        public static final int item_height_with_image=2131099820;
        public static final int item_left_width=2131099821;
        public static final int item_touch_helper_max_drag_scroll_per_frame=2131099822;
        public static final int item_touch_helper_swipe_escape_max_velocity=2131099823;
        public static final int item_touch_helper_swipe_escape_velocity=2131099824;
        public static final int list_item_margin=2131099825;
        public static final int list_item_padding=2131099826;
        public static final int listview_divider_height=2131099827;
        public static final int main_footer_height=2131099828;
        /**
         * 主页面主菜单内容
         */
        public static final int main_menu_item_content_size=2131099829;
        /**
         * 主页面主菜单标题大小
         */
        public static final int main_menu_item_title_size=2131099830;
        public static final int margin_bottom=2131099831;
        public static final int margin_item=2131099832;
        public static final int margin_left=2131099833;
        public static final int margin_left_for_button=2131099834;
        public static final int margin_right=2131099835;
        public static final int margin_right_for_button=2131099836;
        public static final int margin_top=2131099837;
        public static final int menu_item_height=2131099838;
        public static final int menu_item_height_padding_bottom=2131099839;
        public static final int menu_item_height_padding_left=2131099840;
        public static final int menu_item_height_padding_right=2131099841;
        public static final int menu_item_height_padding_top=2131099842;
        public static final int menu_item_padding=2131099843;
        public static final int message_count_text_size=2131099844;
        public static final int msg_text_size=2131099845;
        /**
         * 普通1级别字体大小
         */
        public static final int normal1_text_size=2131099846;
        /**
         * 普通2级别字体大小
         */
        public static final int normal2_text_size=2131099847;
        public static final int notification_action_icon_size=2131099848;
        public static final int notification_action_text_size=2131099849;
        public static final int notification_big_circle_margin=2131099850;
        public static final int notification_content_margin_start=2131099851;
        public static final int notification_large_icon_height=2131099852;
        public static final int notification_large_icon_width=2131099853;
        public static final int notification_main_column_padding_top=2131099854;
        public static final int notification_media_narrow_margin=2131099855;
        public static final int notification_right_icon_size=2131099856;
        public static final int notification_right_side_padding_top=2131099857;
        public static final int notification_small_icon_background_padding=2131099858;
        public static final int notification_small_icon_size_as_large=2131099859;
        public static final int notification_subtext_size=2131099860;
        public static final int notification_top_pad=2131099861;
        public static final int notification_top_pad_large_text=2131099862;
        public static final int padding_for_part=2131099863;
        public static final int pd_line_width_l0=2131099864;
        public static final int pd_line_width_l0_4=2131099865;
        public static final int person_info_height=2131099866;
        public static final int person_info_margin=2131099867;
        public static final int person_info_text_size=2131099868;
        public static final int person_info_widget_height=2131099869;
        public static final int product_height=2131099873;
        public static final int product_width=2131099874;
        public static final int regist_left_right_padding=2131099875;
        public static final int small_text_size=2131099876;
        public static final int tab_bottom_height=2131099877;
        public static final int text_10=2131099878;
        public static final int text_12=2131099879;
        public static final int text_13=2131099880;
        public static final int text_14=2131099881;
        public static final int text_16=2131099882;
        public static final int text_17=2131099883;
        public static final int text_18=2131099884;
        public static final int text_20=2131099885;
        public static final int text_22=2131099886;
        public static final int text_28=2131099887;
        public static final int thumbnail_image_padding=2131099890;
        public static final int umeng_socialize_pad_window_height=2131099899;
        public static final int umeng_socialize_pad_window_width=2131099900;
        public static final int view_1=2131099901;
        public static final int view_12=2131099902;
        public static final int view_136=2131099903;
        public static final int view_20=2131099904;
        public static final int view_25=2131099905;
        public static final int view_27=2131099906;
        public static final int view_3=2131099907;
        public static final int view_45=2131099908;
        public static final int view_49=2131099909;
        public static final int view_49_5=2131099910;
        public static final int view_80=2131099911;
        public static final int width_image_chat=2131099912;
        public static final int width_image_pay_style=2131099913;
        public static final int width_image_session_item=2131099914;
    }
    public static final class drawable {
        public static final int back_arrow=2131165277;
        public static final int bg_4radius=2131165280;
        public static final int bg_gray4_gray4=2131165282;
        public static final int bg_gray6_gray6=2131165283;
        public static final int bg_gray_rect=2131165285;
        public static final int bg_gray_trans=2131165286;
        public static final int bg_red_red=2131165289;
        public static final int bg_search=2131165290;
        /**
         * 内容背景主体背景颜色
         */
        public static final int bg_theme_gray=2131165296;
        public static final int bg_theme_theme=2131165297;
        public static final int bg_theme_white=2131165298;
        public static final int bg_white_trans=2131165300;
        public static final int bg_white_white=2131165301;
        public static final int bg_white_white_radius=2131165302;
        public static final int bt_red=2131165303;
        public static final int bt_redpress=2131165304;
        public static final int btn_selector_red_bg=2131165305;
        public static final int button_bg_left_bottom_corner=2131165306;
        public static final int button_bg_right_bottom_corner=2131165307;
        /**
         * 相机图标
         */
        public static final int camera_with_frame=2131165308;
        public static final int chat_expression_selector=2131165309;
        public static final int copy_url=2131165313;
        public static final int default_max=2131165314;
        public static final int default_min=2131165315;
        public static final int delete=2131165316;
        public static final int delete_theme=2131165317;
        public static final int dialog_bg=2131165325;
        public static final int dot_current=2131165326;
        /**
         * 聊天面板添加面板小圆点
         */
        public static final int dot_face_current=2131165327;
        public static final int dot_face_uncurrent=2131165328;
        public static final int dot_uncurrent=2131165329;
        public static final int edit_delete=2131165330;
        /**
         * 扩展界面小表情图标
         */
        public static final int face=2131165333;
        /**
         * 扩展界面小键盘图标
         */
        public static final int keyboard=2131165362;
        public static final int icon_del=2131165351;
        public static final int icon_expand=2131165352;
        /**
         * 聊天面板消息发送失败图标
         */
        public static final int icon_send_fail=2131165357;
        public static final int loading_bg=2131165375;
        public static final int logo=2131165376;
        public static final int menu_bg_for_right_top=2131165381;
        public static final int menu_item_bg=2131165382;
        public static final int more_item_icon=2131165387;
        /**
         * 扩展界面加号图标
         */
        public static final int more_plus=2131165388;
        public static final int navagation_icon_back=2131165391;
        public static final int no_data=2131165393;
        public static final int no_network=2131165394;
        public static final int notice=2131165395;
        public static final int notification_action_background=2131165396;
        public static final int notification_bg=2131165397;
        public static final int notification_bg_low=2131165398;
        public static final int notification_bg_low_normal=2131165399;
        public static final int notification_bg_low_pressed=2131165400;
        public static final int notification_bg_normal=2131165401;
        public static final int notification_bg_normal_pressed=2131165402;
        public static final int notification_icon_background=2131165403;
        public static final int notification_template_icon_bg=2131165404;
        public static final int notification_template_icon_low_bg=2131165405;
        public static final int notification_tile_bg=2131165406;
        public static final int notify_panel_notification_icon_bg=2131165407;
        public static final int photo_selected=2131165408;
        public static final int photo_unselected=2131165409;
        public static final int popuwindow_bg=2131165411;
        public static final int progress=2131165412;
        public static final int pulldown_window=2131165415;
        public static final int qq=2131165416;
        public static final int qq_zone=2131165417;
        public static final int refresh=2131165418;
        public static final int right_arrow=2131165419;
        public static final int search_background=2131165420;
        public static final int search_icon=2131165421;
        public static final int selector_button_white_gray=2131165422;
        public static final int selector_gray_button=2131165423;
        public static final int selector_photo_select=2131165424;
        public static final int seletor_white=2131165425;
        public static final int smiley_0=2131165427;
        public static final int smiley_1=2131165428;
        public static final int smiley_10=2131165429;
        public static final int smiley_100=2131165430;
        public static final int smiley_101=2131165431;
        public static final int smiley_102=2131165432;
        public static final int smiley_103=2131165433;
        public static final int smiley_104=2131165434;
        public static final int smiley_11=2131165435;
        public static final int smiley_12=2131165436;
        public static final int smiley_13=2131165437;
        public static final int smiley_14=2131165438;
        public static final int smiley_15=2131165439;
        public static final int smiley_16=2131165440;
        public static final int smiley_17=2131165441;
        public static final int smiley_18=2131165442;
        public static final int smiley_19=2131165443;
        public static final int smiley_2=2131165444;
        public static final int smiley_20=2131165445;
        public static final int smiley_21=2131165446;
        public static final int smiley_22=2131165447;
        public static final int smiley_23=2131165448;
        public static final int smiley_24=2131165449;
        public static final int smiley_25=2131165450;
        public static final int smiley_26=2131165451;
        public static final int smiley_27=2131165452;
        public static final int smiley_28=2131165453;
        public static final int smiley_29=2131165454;
        public static final int smiley_3=2131165455;
        public static final int smiley_30=2131165456;
        public static final int smiley_31=2131165457;
        public static final int smiley_32=2131165458;
        public static final int smiley_33=2131165459;
        public static final int smiley_34=2131165460;
        public static final int smiley_35=2131165461;
        public static final int smiley_36=2131165462;
        public static final int smiley_37=2131165463;
        public static final int smiley_38=2131165464;
        public static final int smiley_39=2131165465;
        public static final int smiley_4=2131165466;
        public static final int smiley_40=2131165467;
        public static final int smiley_41=2131165468;
        public static final int smiley_42=2131165469;
        public static final int smiley_43=2131165470;
        public static final int smiley_44=2131165471;
        public static final int smiley_45=2131165472;
        public static final int smiley_46=2131165473;
        public static final int smiley_47=2131165474;
        public static final int smiley_48=2131165475;
        public static final int smiley_49=2131165476;
        public static final int smiley_5=2131165477;
        public static final int smiley_50=2131165478;
        public static final int smiley_51=2131165479;
        public static final int smiley_52=2131165480;
        public static final int smiley_53=2131165481;
        public static final int smiley_54=2131165482;
        public static final int smiley_55=2131165483;
        public static final int smiley_56=2131165484;
        public static final int smiley_57=2131165485;
        public static final int smiley_58=2131165486;
        public static final int smiley_59=2131165487;
        public static final int smiley_6=2131165488;
        public static final int smiley_60=2131165489;
        public static final int smiley_61=2131165490;
        public static final int smiley_62=2131165491;
        public static final int smiley_63=2131165492;
        public static final int smiley_64=2131165493;
        public static final int smiley_65=2131165494;
        public static final int smiley_66=2131165495;
        public static final int smiley_67=2131165496;
        public static final int smiley_68=2131165497;
        public static final int smiley_69=2131165498;
        public static final int smiley_7=2131165499;
        public static final int smiley_70=2131165500;
        public static final int smiley_71=2131165501;
        public static final int smiley_72=2131165502;
        public static final int smiley_73=2131165503;
        public static final int smiley_74=2131165504;
        public static final int smiley_75=2131165505;
        public static final int smiley_76=2131165506;
        public static final int smiley_77=2131165507;
        public static final int smiley_78=2131165508;
        public static final int smiley_79=2131165509;
        public static final int smiley_8=2131165510;
        public static final int smiley_80=2131165511;
        public static final int smiley_81=2131165512;
        public static final int smiley_82=2131165513;
        public static final int smiley_83=2131165514;
        public static final int smiley_84=2131165515;
        public static final int smiley_85=2131165516;
        public static final int smiley_86=2131165517;
        public static final int smiley_87=2131165518;
        public static final int smiley_88=2131165519;
        public static final int smiley_89=2131165520;
        public static final int smiley_9=2131165521;
        public static final int smiley_90=2131165522;
        public static final int smiley_91=2131165523;
        public static final int smiley_92=2131165524;
        public static final int smiley_93=2131165525;
        public static final int smiley_94=2131165526;
        public static final int smiley_95=2131165527;
        public static final int smiley_96=2131165528;
        public static final int smiley_97=2131165529;
        public static final int smiley_98=2131165530;
        public static final int smiley_99=2131165531;
        public static final int tip_remark=2131165532;
        public static final int title_back_selector=2131165533;
        /**
         * 聊天面板录音按钮图标
         */
        public static final int voice=2131165536;
        public static final int wx=2131165537;
        public static final int wx_circle=2131165538;
        public static final int xrefresh_ok=2131165539;
        public static final int xrefreshview_arrow=2131165540;
    }
    public static final class id {
        public static final int FILL=2131230741;
        public static final int STROKE=2131230751;
        public static final int absListView=2131230756;
        public static final int action0=2131230757;
        public static final int action_container=2131230765;
        public static final int action_divider=2131230767;
        public static final int action_image=2131230768;
        public static final int action_text=2131230774;
        public static final int actions=2131230775;
        public static final int activity_photo_album_gridView=2131230821;
        public static final int activity_photo_album_sure_iButtonView=2131230822;
        public static final int activity_photo_album_textView=2131230823;
        public static final int activity_show_image_showImageViewPager=2131230826;
        public static final int album_btb=2131230837;
        public static final int async=2131230841;
        public static final int base_activity_contentFrameLayout=2131230843;
        public static final int base_activity_noticeLinearLayout=2131230844;
        public static final int base_activity_noticeTextView=2131230845;
        public static final int base_activity_titleBar=2131230846;
        public static final int blocking=2131230849;
        public static final int buttonTextView=2131230854;
        public static final int button_view_linearLayout=2131230855;
        public static final int button_view_textView=2131230856;
        public static final int cancel_action=2131230857;
        public static final int centerAddLayout=2131230862;
        public static final int centerImageView=2131230863;
        public static final int centerRelativeLayout=2131230864;
        public static final int centerSmallTextView=2131230865;
        public static final int centerTextView=2131230866;
        public static final int chat_expression_item_iv=2131230869;
        /**
         * 聊天初始化引导界面
         */
        public static final int chat_guide_linearLayout=2131230870;
        /**
         * 用户头像
         */
        public static final int chat_head_imageView=2131230871;
        public static final int chat_loading_progressBar=2131230872;
        public static final int chat_more_item_imageButton=2131230873;
        public static final int chat_more_item_textView=2131230874;
        public static final int chat_more_viewPager=2131230875;
        /**
         * 咨询人名称
         */
        public static final int chat_name_textView=2131230876;
        public static final int chat_photo_imageView=2131230877;
        /**
         * 消息发送失败
         */
        public static final int chat_send_fail_imageView=2131230878;
        public static final int checkBox=2131230879;
        public static final int chronometer=2131230881;
        public static final int contentEditText=2131230886;
        public static final int contentFrameLayout=2131230887;
        public static final int datePicker=2131230893;
        public static final int dateTextView=2131230894;
        public static final int deleteImageButton=2131230897;
        public static final int descriptionTextView=2131230898;
        public static final int dotLinearLayout=2131230915;
        public static final int end_padder=2131230921;
        /**
         * 切换表情
         */
        public static final int faceImageButton=2131230927;
        /**
         * 表情ViewPager
         */
        public static final int faceViewPager=2131230928;
        public static final int failView=2131230929;
        public static final int forever=2131230935;
        public static final int functionImageButton=2131230959;
        /**
         * 功能按钮
         */
        public static final int functionLinearLayout=2131230960;
        public static final int icon=2131230972;
        public static final int icon_group=2131230973;
        public static final int imageView=2131230978;
        public static final int indicatorImageView=2131230980;
        public static final int indicatorLinearLayout=2131230981;
        public static final int indicatorRelativeLayout=2131230982;
        public static final int info=2131230983;
        public static final int italic=2131230984;
        public static final int item_container=2131230985;
        public static final int item_container_linearLayout=2131230986;
        public static final int item_touch_helper_previous_elevation=2131230990;
        /**
         * 最后一次更新时间
         */
        public static final int lastTimeTextView=2131230998;
        /**
         * 标题内容
         */
        public static final int layout_main_menu_item_contentTextView=2131231000;
        /**
         * 提示图片
         */
        public static final int layout_main_menu_item_imageView=2131231001;
        /**
         * 未读信息
         */
        public static final int layout_main_menu_item_messageCountTextView=2131231002;
        public static final int layout_main_menu_item_signImageView=2131231003;
        /**
         * 大标题
         */
        public static final int layout_main_menu_item_titleTextView=2131231004;
        /**
         * 返回键
         */
        public static final int leftImageButton=2131231007;
        /**
         * 左侧内容
         */
        public static final int leftRelativeLayout=2131231008;
        public static final int leftTextView=2131231009;
        public static final int left_images=2131231010;
        public static final int line1=2131231011;
        public static final int line3=2131231012;
        public static final int linearLayout=2131231013;
        public static final int loading_tv=2131231022;
        public static final int main_bottom_item_imageView=2131231026;
        /**
         * 未读消息
         */
        public static final int main_bottom_item_msgTextView=2131231027;
        public static final int main_bottom_item_signImageView=2131231028;
        /**
         * 功能名称
         */
        public static final int main_bottom_item_textView=2131231029;
        public static final int main_container=2131231030;
        public static final int media_actions=2131231032;
        /**
         * 底部菜单取消按钮
         */
        public static final int menu_for_bottom_cancelButtonTextView=2131231033;
        /**
         * 菜单条目图片
         */
        public static final int menu_item_imageView=2131231034;
        /**
         * 菜单条目容器
         */
        public static final int menu_item_relativeLayout=2131231035;
        /**
         * 菜单条目文字
         */
        public static final int menu_item_textView=2131231036;
        /**
         * 提示内容
         */
        public static final int msgTextView=2131231040;
        public static final int negativeButton=2131231043;
        public static final int normal=2131231046;
        public static final int notification_background=2131231047;
        public static final int notification_main_column=2131231048;
        public static final int notification_main_column_container=2131231049;
        public static final int positiveButton=2131231060;
        public static final int positiveTextView=2131231061;
        public static final int progressBar=2131231062;
        public static final int recordButton=2131231072;
        public static final int relativeLayout=2131231081;
        public static final int rightImageButton00=2131231083;
        public static final int rightImageButton01=2131231084;
        public static final int rightLinearLayout=2131231085;
        public static final int rightLinearLayout00=2131231086;
        public static final int rightLinearLayout01=2131231087;
        public static final int rightRelativeLayout=2131231088;
        public static final int rightTextView00=2131231089;
        public static final int rightTextView01=2131231090;
        public static final int right_icon=2131231091;
        public static final int right_side=2131231092;
        public static final int right_text=2131231093;
        public static final int searchImageView=2131231106;
        public static final int searchRelativeLayout=2131231107;
        public static final int search_edit_text_deleteImageView=2131231113;
        public static final int search_edit_text_editText=2131231114;
        public static final int search_edit_text_searchImageView=2131231115;
        /**
         * 发送聊天内容
         */
        public static final int sendButton=2131231122;
        public static final int smartViewPager=2131231128;
        public static final int status_bar_latest_event_content=2131231138;
        public static final int tab_bottom=2131231142;
        public static final int text=2131231147;
        public static final int text2=2131231148;
        public static final int textView=2131231151;
        public static final int time=2131231156;
        public static final int timePicker=2131231157;
        public static final int title=2131231158;
        public static final int titleBarRelativeLayout=2131231159;
        public static final int titleLinearLayout=2131231161;
        public static final int titleTextView=2131231162;
        public static final int title_bar_center_text_linearLayout=2131231163;
        /**
         * 返回主页面
         */
        public static final int toMainButtonTextView=2131231165;
        /**
         * 返回主页面容器
         */
        public static final int toMainRelativeLayout=2131231166;
        public static final int viewPager=2131231184;
        /**
         * 引导指示器容器
         */
        public static final int viewPagerIndicatorLinearLayout=2131231185;
        public static final int viewPagerIndicatorRelativeLayout=2131231186;
        /**
         * 图片欣赏
         */
        public static final int viewpager_item_image_photoView=2131231188;
        public static final int viewpager_item_image_progressBar=2131231189;
        /**
         * 开始录音
         */
        public static final int voiceImageButton=2131231191;
        public static final int webView=2131231192;
        /**
         * 欢迎界面引导图片
         */
        public static final int welcomeImageView=2131231193;
        public static final int xrefreshview_footer_click_textview=2131231196;
        public static final int xrefreshview_footer_content=2131231197;
        public static final int xrefreshview_footer_hint_textview=2131231198;
        public static final int xrefreshview_footer_progressbar=2131231199;
        public static final int xrefreshview_header_arrow=2131231200;
        public static final int xrefreshview_header_hint_textview=2131231201;
        public static final int xrefreshview_header_ok=2131231202;
        public static final int xrefreshview_header_progressbar=2131231203;
        public static final int xrefreshview_header_text=2131231204;
        public static final int xrefreshview_header_time=2131231205;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha=2131296260;
        public static final int content_lenght_default=2131296262;
        /**
         * 身份证号码位数
         */
        public static final int idcard_lenth=2131296265;
        public static final int status_bar_notification_info_maxnum=2131296267;
    }
    public static final class layout {
        public static final int activity_main=2131361834;
        public static final int activity_photo_album=2131361837;
        public static final int activity_show_image2=2131361841;
        public static final int activity_webview=2131361844;
        public static final int activity_welcome=2131361845;
        public static final int base_activity=2131361846;
        public static final int button_view=2131361847;
        public static final int chat_expression_item=2131361848;
        public static final int chat_message_item_image_left=2131361849;
        public static final int chat_message_item_image_right=2131361850;
        public static final int chat_message_left_layout=2131361851;
        public static final int chat_message_right_layout=2131361852;
        public static final int chat_more_item_layout=2131361853;
        public static final int common_base_dialog_layout=2131361854;
        public static final int date_picker=2131361855;
        public static final int edit_dialog=2131361872;
        public static final int fail_view=2131361873;
        public static final int item_photo_with_delete=2131361896;
        public static final int layout_main_menu_item=2131361898;
        /**
         * 底部加载更多自定义布局
         */
        public static final int listview_footerview_loading_more=2131361900;
        public static final int loading_layout=2131361902;
        public static final int main_bottom_item=2131361903;
        public static final int menu_for_bottom=2131361904;
        public static final int menu_for_center=2131361905;
        /**
         * 网格形菜单
         */
        public static final int menu_for_grid=2131361906;
        public static final int menu_for_right_top=2131361907;
        public static final int menu_item_for_bottom=2131361908;
        public static final int menu_item_for_center=2131361909;
        public static final int menu_item_for_grid=2131361910;
        public static final int menu_item_for_right_top=2131361911;
        public static final int msg_dialog=2131361912;
        public static final int notification_action=2131361913;
        public static final int notification_action_tombstone=2131361914;
        public static final int notification_media_action=2131361915;
        public static final int notification_media_cancel_action=2131361916;
        public static final int notification_template_big_media=2131361917;
        public static final int notification_template_big_media_custom=2131361918;
        public static final int notification_template_big_media_narrow=2131361919;
        public static final int notification_template_big_media_narrow_custom=2131361920;
        public static final int notification_template_custom_big=2131361921;
        public static final int notification_template_icon_group=2131361922;
        public static final int notification_template_lines_media=2131361923;
        public static final int notification_template_media=2131361924;
        public static final int notification_template_media_custom=2131361925;
        public static final int notification_template_part_chronometer=2131361926;
        public static final int notification_template_part_time=2131361927;
        public static final int photo_select_item=2131361928;
        public static final int search_edit_text=2131361943;
        public static final int search_text_view=2131361944;
        public static final int session_bottom=2131361948;
        public static final int session_face_view=2131361949;
        public static final int session_more_view=2131361950;
        public static final int slipe_view_pager=2131361951;
        public static final int slipe_view_pager_item=2131361952;
        public static final int time_picker=2131361954;
        public static final int title_bar=2131361955;
        public static final int viewpager_item_image=2131361957;
        public static final int welcome_item=2131361958;
        public static final int xrefreshview_footer=2131361959;
        public static final int xrefreshview_header=2131361960;
    }
    public static final class string {
        /**
         * 关于我们
         */
        public static final int about_us=2131492897;
        public static final int add_imageView_desc=2131492905;
        public static final int add_member=2131492906;
        public static final int add_membership_card=2131492907;
        public static final int adding=2131492908;
        public static final int addper_click_choose=2131492909;
        public static final int addper_click_input=2131492910;
        public static final int affirm=2131492911;
        public static final int agree_coupons=2131492913;
        public static final int album=2131492914;
        /**
         * 应用名称
         */
        public static final int app_full_name=2131492923;
        public static final int app_name=2131492924;
        public static final int appointment_date=2131492926;
        public static final int bind_description=2131492931;
        public static final int binded_member=2131492932;
        public static final int binding=2131492933;
        public static final int birthday=2131492935;
        public static final int camera=2131492938;
        public static final int cancel=2131492942;
        public static final int change_password=2131492949;
        public static final int change_phone=2131492950;
        public static final int city=2131492953;
        public static final int city_warning_no_province=2131492954;
        public static final int clear_app_cache_or_not=2131492955;
        public static final int clear_cache_success=2131492956;
        public static final int clearingCache=2131492957;
        public static final int click_to_refresh=2131492958;
        public static final int commit=2131492959;
        public static final int confirm=2131492962;
        public static final int confirm_password=2131492966;
        public static final int continue_pay=2131492970;
        public static final int copy=2131492971;
        public static final int copy_url=2131492972;
        public static final int coupon_no_exist=2131492974;
        public static final int coupons=2131492975;
        public static final int customize_service=2131492977;
        public static final int date_hint_for_accompanying=2131492978;
        public static final int delete=2131492979;
        public static final int delete_membership_card_hint=2131492980;
        /**
         * 删除成功
         */
        public static final int delete_success=2131492981;
        public static final int deleting=2131492982;
        public static final int department=2131492984;
        public static final int department_hint_for_accompanying=2131492985;
        public static final int dial=2131492994;
        public static final int done=2131493000;
        public static final int editPhone2Contact=2131493001;
        public static final int email=2131493004;
        public static final int empty_str=2131493006;
        public static final int error_occur=2131493011;
        public static final int evaluate_default_level=2131493012;
        public static final int evaluate_doctor=2131493013;
        public static final int evaluate_done=2131493014;
        public static final int evaluate_hint=2131493015;
        public static final int evaluate_in_time=2131493016;
        public static final int evaluate_now=2131493017;
        public static final int evaluate_service_attitude=2131493018;
        public static final int evaluate_success=2131493019;
        public static final int evaluate_un=2131493020;
        public static final int evaluate_warning_no_content=2131493021;
        public static final int exitLogin=2131493028;
        public static final int experience_now=2131493029;
        public static final int feedback=2131493031;
        public static final int feedback_hint=2131493032;
        public static final int feedback_hint_address=2131493033;
        public static final int feedback_null=2131493034;
        public static final int feedback_success=2131493035;
        public static final int female=2131493036;
        /**
         * 文件保存失败
         */
        public static final int file_save_fail=2131493037;
        public static final int find_pwd=2131493038;
        public static final int forget_password=2131493039;
        public static final int free_consult=2131493040;
        public static final int free_consult_hint=2131493041;
        public static final int free_consult_image_hint=2131493042;
        public static final int free_consult_no_data=2131493043;
        public static final int gender=2131493046;
        public static final int get_verify_code=2131493049;
        public static final int geting=2131493050;
        public static final int has_binded_success=2131493052;
        public static final int head_portrait=2131493053;
        public static final int health_group=2131493055;
        public static final int health_group_noData_hint_one=2131493056;
        public static final int health_group_noData_hint_two=2131493057;
        public static final int home=2131493074;
        public static final int home_hint=2131493075;
        public static final int hospital=2131493076;
        public static final int hospital_warning_no_city=2131493077;
        public static final int hint=2131493060;
        public static final int hint_appointment_date=2131493061;
        public static final int hint_city=2131493062;
        public static final int hint_copy_url_success=2131493063;
        public static final int hint_department=2131493064;
        public static final int hint_health_group_disable=2131493065;
        public static final int hint_hospital=2131493066;
        public static final int hint_ill_remark=2131493067;
        /**
         * 暂无记录
         */
        public static final int hint_no_data=2131493069;
        /**
         * 选择省份
         */
        public static final int hint_province=2131493070;
        public static final int hint_yibao_card=2131493071;
        public static final int history_console=2131493072;
        public static final int i_known=2131493078;
        public static final int id_card=2131493079;
        public static final int id_card_hint=2131493080;
        public static final int idcard=2131493081;
        public static final int ill_description=2131493083;
        public static final int ill_description_for_order=2131493084;
        public static final int image=2131493085;
        public static final int input_new_pwd=2131493095;
        public static final int insertPhone2Contact=2131493097;
        /**
         * 加载中
         */
        public static final int loading=2131493105;
        /**
         * 数据正在加载中
         */
        public static final int loading_default_msg=2131493106;
        public static final int loading_more=2131493108;
        public static final int loading_more_no_data=2131493109;
        public static final int leave_word=2131493099;
        public static final int leave_word_hint_for_accompanying=2131493100;
        /**
         * 登录账户
         */
        public static final int login=2131493110;
        public static final int login_info_save_success=2131493111;
        public static final int login_phone_number=2131493112;
        public static final int login_phonenum_name=2131493113;
        public static final int login_regist=2131493114;
        public static final int male=2131493119;
        public static final int member_apply_success=2131493121;
        public static final int member_card=2131493122;
        public static final int member_empty_hint=2131493123;
        public static final int member_info=2131493124;
        public static final int member_management=2131493125;
        public static final int member_message_hint=2131493126;
        public static final int member_right=2131493127;
        public static final int membership_card=2131493128;
        public static final int message_history=2131493129;
        public static final int modify_success=2131493131;
        public static final int more_service=2131493134;
        public static final int more_service_no_data=2131493135;
        public static final int my_service=2131493142;
        /**
         * 姓名
         */
        public static final int name=2131493144;
        public static final int name_hint=2131493145;
        public static final int new_and_confirm_wrong=2131493148;
        public static final int new_pwd_wrong=2131493150;
        /**
         * 正在检查新版本...
         */
        public static final int new_version_checking=2131493151;
        public static final int no=2131493153;
        public static final int no_binded_success=2131493156;
        /**
         * 网络连接不可用
         */
        public static final int no_internet=2131493167;
        /**
         * 没有网络
         */
        public static final int no_network=2131493171;
        public static final int no_network_hint=2131493172;
        public static final int no_member=2131493169;
        public static final int old_pwd_wrong=2131493182;
        public static final int order_commit=2131493189;
        public static final int order_commit_success_no_need_pay=2131493190;
        public static final int order_commit_success_to_pay_or_not=2131493191;
        public static final int order_detail=2131493192;
        public static final int order_money_title=2131493193;
        public static final int order_pay_to_my_service=2131493194;
        /**
         * 通过
         */
        public static final int pass=2131493200;
        public static final int password=2131493201;
        public static final int patient_select_hint=2131493209;
        /**
         * 立刻支付
         */
        public static final int pay_now=2131493210;
        public static final int pay_result=2131493211;
        public static final int pay_style=2131493212;
        public static final int pay_style_fail=2131493213;
        public static final int pay_style_fail_hint=2131493214;
        public static final int pay_style_success=2131493215;
        public static final int pay_style_success_hint=2131493216;
        public static final int pay_style_weixin=2131493217;
        public static final int pay_style_weixin_hint=2131493218;
        public static final int pay_style_yinlian=2131493219;
        public static final int pay_style_yinlian_hint=2131493220;
        public static final int pay_style_youhuiquan=2131493221;
        public static final int pay_style_youhuiquan_hint=2131493222;
        public static final int pay_style_zhifubao=2131493223;
        public static final int pay_style_zhifubao_hint=2131493224;
        public static final int personal_center=2131493229;
        public static final int personal_more=2131493230;
        public static final int personal_recommend_friend=2131493231;
        public static final int phone=2131493232;
        public static final int phone_hint=2131493233;
        public static final int photo_select_count_max=2131493235;
        public static final int please_choose_gender=2131493238;
        public static final int please_choose_relation=2131493239;
        public static final int please_input_confirm_pwd=2131493240;
        public static final int please_input_idcard=2131493241;
        public static final int please_input_idcard_correct=2131493242;
        public static final int please_input_name=2131493243;
        public static final int please_input_newpwd=2131493244;
        public static final int please_input_oldpwd=2131493245;
        public static final int please_input_phone_number=2131493246;
        public static final int please_input_right_idcard=2131493247;
        public static final int please_input_verification_code=2131493248;
        public static final int please_input_your_new_phone=2131493249;
        public static final int please_input_your_pwd=2131493250;
        /**
         * 省份
         */
        public static final int province=2131493255;
        /**
         * 下拉刷新
         */
        public static final int pull_to_refresh_pull_label=2131493256;
        /**
         * 正在刷新
         */
        public static final int pull_to_refresh_refreshing_label=2131493257;
        /**
         * 释放刷新
         */
        public static final int pull_to_refresh_release_label=2131493258;
        /**
         * 轻拍刷新
         */
        public static final int pull_to_refresh_tap_label=2131493259;
        public static final int qq=2131493260;
        public static final int qq_zone=2131493261;
        public static final int read_and_agreed=2131493263;
        public static final int rebind_phone=2131493265;
        public static final int refresh_hint=2131493268;
        public static final int register=2131493270;
        public static final int register_success=2131493271;
        public static final int save=2131493277;
        public static final int saving=2131493278;
        /**
         * 搜索
         */
        public static final int search=2131493282;
        public static final int send_message_again=2131493288;
        public static final int service_date=2131493290;
        public static final int service_date_hint_for_accompanying=2131493291;
        public static final int service_detail=2131493292;
        public static final int service_time=2131493293;
        public static final int service_time_hint_for_accompanying=2131493294;
        public static final int set=2131493295;
        public static final int share=2131493297;
        public static final int shortMsg=2131493298;
        public static final int show_photo=2131493299;
        /**
         * 跳过
         */
        public static final int skip=2131493300;
        public static final int slash=2131493301;
        public static final int status_bar_notification_info_overflow=2131493305;
        public static final int submit=2131493306;
        public static final int submit_evaluate=2131493307;
        public static final int sure=2131493309;
        public static final int system_msg=2131493311;
        public static final int test=2131493319;
        public static final int text_referral_info=2131493320;
        public static final int the_newest_version=2131493321;
        public static final int time_hint_for_accompanying=2131493323;
        public static final int title_activity_main=2131493325;
        /**
         * 评价
         */
        public static final int title_evaluate=2131493327;
        /**
         * 申请会员
         */
        public static final int title_member_apply=2131493328;
        public static final int title_order_commit=2131493329;
        public static final int title_order_pay=2131493330;
        public static final int umeng_example_home_btn_plus=2131493333;
        public static final int umeng_socialize_back=2131493334;
        public static final int umeng_socialize_cancel_btn_str=2131493335;
        public static final int umeng_socialize_comment=2131493336;
        public static final int umeng_socialize_comment_detail=2131493337;
        public static final int umeng_socialize_content_hint=2131493338;
        public static final int umeng_socialize_friends=2131493339;
        public static final int umeng_socialize_img_des=2131493340;
        public static final int umeng_socialize_login=2131493341;
        public static final int umeng_socialize_login_qq=2131493342;
        public static final int umeng_socialize_mail=2131493343;
        public static final int umeng_socialize_msg_hor=2131493344;
        public static final int umeng_socialize_msg_min=2131493345;
        public static final int umeng_socialize_msg_sec=2131493346;
        public static final int umeng_socialize_near_At=2131493347;
        public static final int umeng_socialize_network_break_alert=2131493348;
        public static final int umeng_socialize_send=2131493349;
        public static final int umeng_socialize_send_btn_str=2131493350;
        public static final int umeng_socialize_share=2131493351;
        public static final int umeng_socialize_share_content=2131493352;
        public static final int umeng_socialize_sina=2131493353;
        public static final int umeng_socialize_sms=2131493354;
        public static final int umeng_socialize_text_add_custom_platform=2131493355;
        public static final int umeng_socialize_text_alipay_key=2131493356;
        public static final int umeng_socialize_text_authorize=2131493357;
        public static final int umeng_socialize_text_choose_account=2131493358;
        public static final int umeng_socialize_text_comment_hint=2131493359;
        public static final int umeng_socialize_text_douban_key=2131493360;
        public static final int umeng_socialize_text_evernote_key=2131493361;
        public static final int umeng_socialize_text_facebook_key=2131493362;
        public static final int umeng_socialize_text_flickr_key=2131493363;
        public static final int umeng_socialize_text_foursquare_key=2131493364;
        public static final int umeng_socialize_text_friend_list=2131493365;
        public static final int umeng_socialize_text_googleplus_key=2131493366;
        public static final int umeng_socialize_text_instagram_key=2131493367;
        public static final int umeng_socialize_text_kakao_key=2131493368;
        public static final int umeng_socialize_text_laiwangdynamic_key=2131493369;
        public static final int umeng_socialize_text_line_key=2131493370;
        public static final int umeng_socialize_text_linkedin_key=2131493371;
        public static final int umeng_socialize_text_loading_message=2131493372;
        public static final int umeng_socialize_text_login_fail=2131493373;
        public static final int umeng_socialize_text_pinterest_key=2131493374;
        public static final int umeng_socialize_text_pocket_key=2131493375;
        public static final int umeng_socialize_text_qq_key=2131493376;
        public static final int umeng_socialize_text_qq_zone_key=2131493377;
        public static final int umeng_socialize_text_renren_key=2131493378;
        public static final int umeng_socialize_text_sina_key=2131493379;
        public static final int umeng_socialize_text_tencent_key=2131493380;
        public static final int umeng_socialize_text_tencent_no_connection=2131493381;
        public static final int umeng_socialize_text_tencent_no_install=2131493382;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=2131493383;
        public static final int umeng_socialize_text_tencent_version_no_match=2131493384;
        public static final int umeng_socialize_text_tumblr_key=2131493385;
        public static final int umeng_socialize_text_twitter_key=2131493386;
        public static final int umeng_socialize_text_ucenter=2131493387;
        public static final int umeng_socialize_text_unauthorize=2131493388;
        public static final int umeng_socialize_text_visitor=2131493389;
        public static final int umeng_socialize_text_waitting=2131493390;
        public static final int umeng_socialize_text_waitting_message=2131493391;
        public static final int umeng_socialize_text_waitting_qq=2131493392;
        public static final int umeng_socialize_text_waitting_qzone=2131493393;
        public static final int umeng_socialize_text_waitting_redirect=2131493394;
        public static final int umeng_socialize_text_waitting_share=2131493395;
        public static final int umeng_socialize_text_waitting_weixin=2131493396;
        public static final int umeng_socialize_text_waitting_weixin_circle=2131493397;
        public static final int umeng_socialize_text_waitting_yixin=2131493398;
        public static final int umeng_socialize_text_waitting_yixin_circle=2131493399;
        public static final int umeng_socialize_text_weixin_circle_key=2131493400;
        public static final int umeng_socialize_text_weixin_fav_key=2131493401;
        public static final int umeng_socialize_text_weixin_key=2131493402;
        public static final int umeng_socialize_text_wenxin_fav=2131493403;
        public static final int umeng_socialize_text_whatsapp_key=2131493404;
        public static final int umeng_socialize_text_ydnote_key=2131493405;
        public static final int umeng_socialize_text_yixin_key=2131493406;
        public static final int umeng_socialize_text_yixincircle_key=2131493407;
        public static final int umeng_socialize_tip_blacklist=2131493408;
        public static final int umeng_socialize_tip_loginfailed=2131493409;
        public static final int umeng_socialize_ucenter_login_title_guide=2131493410;
        public static final int umeng_socialize_ucenter_login_title_platform=2131493411;
        public static final int update=2131493413;
        public static final int update_member=2131493414;
        public static final int update_success=2131493415;
        public static final int updating=2131493416;
        public static final int user_agreement=2131493419;
        public static final int user_info_title=2131493421;
        public static final int verif_cannot_be_null=2131493422;
        public static final int verif_code_error_hint=2131493423;
        public static final int waring_patient_empty=2131493426;
        public static final int warning_complete_self_info_firstly=2131493427;
        /**
         * 创建文件失败
         */
        public static final int warning_create_file_fail=2131493428;
        public static final int warning_dial_permission=2131493429;
        /**
         * 是否放弃评价，退出
         */
        public static final int warning_evaluate_exit_without_save=2131493430;
        public static final int warning_evaluate_yes=2131493431;
        /**
         * 是否放弃保存，退出
         */
        public static final int warning_exit_without_save_data=2131493432;
        public static final int warning_file_permission=2131493433;
        /**
         * 问题描述不能为空
         */
        public static final int warning_free_consult_empty=2131493434;
        /**
         * 是否放弃保存，返回
         */
        public static final int warning_free_consult_exit_without_save=2131493435;
        public static final int warning_ill_remark_length=2131493436;
        public static final int warning_leave_word_empty=2131493437;
        public static final int warning_leave_word_length=2131493438;
        /**
         * 加载图片失败
         */
        public static final int warning_load_photo_fail=2131493439;
        public static final int warning_login_firstly=2131493440;
        public static final int warning_member_name_length=2131493441;
        /**
         * 是否放弃编辑，返回
         */
        public static final int warning_order_create_exit_without_save=2131493442;
        /**
         * 密码不能为空
         */
        public static final int warning_password_empty=2131493443;
        public static final int warning_password_length=2131493444;
        public static final int warning_pay_no_wx=2131493445;
        public static final int warning_pay_no_zhifubao=2131493446;
        /**
         * 手机号不能为空
         */
        public static final int warning_phone_empty=2131493447;
        /**
         * 手机号格式错误
         */
        public static final int warning_phone_error=2131493448;
        public static final int warning_record_permission=2131493449;
        public static final int warning_record_too_short=2131493450;
        public static final int warning_send_image_error=2131493451;
        public static final int warning_user_agreement_unagree=2131493452;
        public static final int warning_verify_code_error=2131493453;
        /**
         * 微信
         */
        public static final int wx=2131493457;
        public static final int wx_circle=2131493458;
        public static final int xrefreshview_footer_hint_click=2131493459;
        public static final int xrefreshview_footer_hint_complete=2131493460;
        public static final int xrefreshview_footer_hint_fail=2131493461;
        public static final int xrefreshview_footer_hint_normal=2131493462;
        public static final int xrefreshview_footer_hint_ready=2131493463;
        public static final int xrefreshview_header_hint_loaded=2131493464;
        public static final int xrefreshview_header_hint_loading=2131493465;
        public static final int xrefreshview_header_hint_normal=2131493466;
        public static final int xrefreshview_header_hint_ready=2131493467;
        public static final int xrefreshview_header_hint_refreshing=2131493468;
        public static final int xrefreshview_header_last_time=2131493469;
        public static final int xrefreshview_never_refresh=2131493470;
        public static final int xrefreshview_refresh_days_ago=2131493471;
        public static final int xrefreshview_refresh_hours_ago=2131493472;
        public static final int xrefreshview_refresh_justnow=2131493473;
        public static final int xrefreshview_refresh_minutes_ago=2131493474;
        public static final int yes=2131493475;
        public static final int yibao_card=2131493477;
    }
    public static final class style {
        public static final int ACPLDialog=2131558400;
        public static final int TextAppearance_Compat_Notification=2131558666;
        public static final int TextAppearance_Compat_Notification_Info=2131558667;
        public static final int TextAppearance_Compat_Notification_Info_Media=2131558668;
        public static final int TextAppearance_Compat_Notification_Line2=2131558669;
        public static final int TextAppearance_Compat_Notification_Line2_Media=2131558670;
        public static final int TextAppearance_Compat_Notification_Media=2131558671;
        /**
         * 时间
         */
        public static final int TextAppearance_Compat_Notification_Time=2131558672;
        public static final int TextAppearance_Compat_Notification_Time_Media=2131558673;
        public static final int TextAppearance_Compat_Notification_Title=2131558674;
        public static final int TextAppearance_Compat_Notification_Title_Media=2131558675;
        public static final int Theme_UMDefault=2131558713;
        public static final int Theme_UMDialog=2131558714;
        public static final int Widget_Compat_NotificationActionContainer=2131558794;
        public static final int Widget_Compat_NotificationActionText=2131558795;
        public static final int dialog=2131558811;
        public static final int horizontal_line=2131558812;
        public static final int umeng_socialize_action_bar_item_im=2131558813;
        public static final int umeng_socialize_action_bar_item_tv=2131558814;
        public static final int umeng_socialize_action_bar_itemlayout=2131558815;
        public static final int umeng_socialize_dialog_anim_fade=2131558816;
        public static final int umeng_socialize_dialog_animations=2131558817;
        public static final int umeng_socialize_divider=2131558818;
        public static final int umeng_socialize_edit_padding=2131558819;
        public static final int umeng_socialize_list_item=2131558820;
        public static final int umeng_socialize_popup_dialog=2131558821;
        public static final int umeng_socialize_popup_dialog_anim=2131558822;
        public static final int umeng_socialize_shareboard_animation=2131558823;
        public static final int vertical_line_gray=2131558824;
    }
    public static final class styleable {
        public static final int[] CustomCircularImageViewTheme={
            2130903132
        };
        public static final int CustomCircularImageViewTheme_circularImageViewStyle=0;
        public static final int[] FontFamily={
            2130903210, 2130903211, 2130903212, 2130903213,
            2130903214, 2130903215
        };
        public static final int FontFamily_fontProviderAuthority=0;
        public static final int FontFamily_fontProviderCerts=1;
        public static final int FontFamily_fontProviderFetchStrategy=2;
        public static final int FontFamily_fontProviderFetchTimeout=3;
        public static final int FontFamily_fontProviderPackage=4;
        public static final int FontFamily_fontProviderQuery=5;
        /**
         * FontFamilyFont prefixed with font
         */
        public static final int[] FontFamilyFont={
            2130903208, 2130903216, 2130903217
        };
        public static final int FontFamilyFont_font=0;
        public static final int FontFamilyFont_fontStyle=1;
        public static final int FontFamilyFont_fontWeight=2;
        public static final int[] GkImageView={
            2130903106, 2130903108, 2130903109, 2130903169,
            2130903312, 2130903317, 2130903368, 2130903369,
            2130903370, 2130903371, 2130903372
        };
        /**
         * GkImageView
         */
        public static final int GkImageView_border=0;
        /**
         * border_color
         */
        public static final int GkImageView_border_color=1;
        /**
         * border_width
         */
        public static final int GkImageView_border_width=2;
        /**
         * corner_radius
         */
        public static final int GkImageView_corner_radius=3;
        /**
         * position
         */
        public static final int GkImageView_position=4;
        public static final int GkImageView_progressBarStyleLarge=5;
        /**
         * selector
         */
        public static final int GkImageView_selector=6;
        /**
         * selector_color
         */
        public static final int GkImageView_selector_color=7;
        /**
         * selector_stroke_color
         */
        public static final int GkImageView_selector_stroke_color=8;
        /**
         * selector_stroke_width
         */
        public static final int GkImageView_selector_stroke_width=9;
        /**
         * shadow
         */
        public static final int GkImageView_shadow=10;
        /**
         * RecyclerView    定义RecyclerView的属性
         */
        public static final int[] RecyclerView={
            0x010100c4, 0x010100f1, 2130903203, 2130903204,
            2130903205, 2130903206, 2130903207, 2130903251,
            2130903355, 2130903379, 2130903386
        };
        public static final int RecyclerView_android_descendantFocusability=1;
        public static final int RecyclerView_android_orientation=0;
        public static final int RecyclerView_fastScrollEnabled=2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable=3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable=4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable=5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable=6;
        public static final int RecyclerView_layoutManager=7;
        public static final int RecyclerView_reverseLayout=8;
        public static final int RecyclerView_spanCount=9;
        public static final int RecyclerView_stackFromEnd=10;
        /**
         * XRefreshView
         */
        public static final int[] XRefreshView={
            2130903085, 2130903086, 2130903241, 2130903243
        };
        public static final int XRefreshView_autoLoadMore=0;
        public static final int XRefreshView_autoRefresh=1;
        public static final int XRefreshView_isHeightMatchParent=2;
        public static final int XRefreshView_isWidthMatchParent=3;
        /**
         * 创建自定义属性集，并给属性集中定义属性
         */
        public static final int[] app={
            2130903081, 2130903092, 2130903151, 2130903165,
            2130903166, 2130903167, 2130903224, 2130903231,
            2130903262, 2130903276, 2130903290, 2130903357,
            2130903358, 2130903359, 2130903377, 2130903384,
            2130903392, 2130903420, 2130903430, 2130903434,
            2130903435, 2130903454, 2130903456, 2130903457
        };
        /**
         * 标题
         */
        public static final int app_appTitle=0;
        /**
         * 背景
         */
        public static final int app_background=1;
        /**
         * 内容
         */
        public static final int app_content=2;
        /**
         * 显示信息
         */
        public static final int app_contentText=3;
        /**
         * 内容的颜色
         */
        public static final int app_contentTextColor=4;
        /**
         * 内容大小
         */
        public static final int app_contentTextSize=5;
        /**
         * hint提示内容
         */
        public static final int app_hint=6;
        /**
         * iconImageView
         */
        public static final int app_iconImageView=7;
        /**
         * level
         */
        public static final int app_level=8;
        /**
         * max
         */
        public static final int app_max=9;
        /**
         * msgCountText,展示有几个未读消息
         */
        public static final int app_msgCountText=10;
        /**
         * 颜色
         */
        public static final int app_roundColor=11;
        /**
         * 进度的颜色
         */
        public static final int app_roundProgressColor=12;
        /**
         * 设置圆环的宽度
         */
        public static final int app_roundWidth=13;
        /**
         * signVisibility
         */
        public static final int app_signVisibility=14;
        /**
         * src
         */
        public static final int app_src=15;
        /**
         * style
         */
        public static final int app_style=16;
        /**
         * text
         */
        public static final int app_text=17;
        /**
         * textColor
         */
        public static final int app_textColor=18;
        /**
         * 在圆形进度条内的文本是否显示
         */
        public static final int app_textIsDisplayable=19;
        /**
         * textSize
         */
        public static final int app_textSize=20;
        /**
         * titleText
         */
        public static final int app_titleText=21;
        /**
         * title字体颜色
         */
        public static final int app_titleTextColor=22;
        /**
         * title文本大小
         */
        public static final int app_titleTextSize=23;
    }
}
