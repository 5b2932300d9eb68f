package com.raldador.tar3.coolpad;

public final class R {

    public static final class array {
        public static final int glib_app_info_pay_types = 2131165184;
        public static final int glib_sms_baidu_codes = 2131165191;
        public static final int glib_sms_baidu_mmw_codes = 2131165193;
        public static final int glib_sms_cm_fee_indexs = 2131165194;
        public static final int glib_sms_ct_codes = 2131165195;
        public static final int glib_sms_cte_codes = 2131165196;
        public static final int glib_sms_cu_codes = 2131165197;
        public static final int glib_sms_fee_activates = 2131165190;
        public static final int glib_sms_fee_moneys = 2131165186;
        public static final int glib_sms_fee_names = 2131165185;
        public static final int glib_sms_fee_repeats = 2131165189;
        public static final int glib_sms_fee_success_tips = 2131165188;
        public static final int glib_sms_fee_tips = 2131165187;
        public static final int glib_sms_mdo_id_indexs = 2131165192;
        public static final int glib_sms_mm_codes = 2131165198;
        public static final int glib_sms_mmw_codes = 2131165199;
        public static final int glib_sms_qq_cm_codes = 2131165200;
        public static final int glib_sms_qq_ct_codes = 2131165202;
        public static final int glib_sms_qq_cu_codes = 2131165201;
        public static final int glib_sms_qq_mmw_codes = 2131165203;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int gc_black = 2131034116;
        public static final int gc_gray = 2131034115;
        public static final int gc_green = 2131034112;
        public static final int gc_light_green = 2131034113;
        public static final int gc_white = 2131034114;
    }

    public static final class drawable {
        public static final int gc_alipay_icon = 2130837504;
        public static final int gc_and_icon = 2130837505;
        public static final int gc_anim_title = 2130837506;
        public static final int gc_animation_and = 2130837507;
        public static final int gc_animation_cmcc = 2130837508;
        public static final int gc_animation_game = 2130837509;
        public static final int gc_arrow_big = 2130837510;
        public static final int gc_arrow_little = 2130837511;
        public static final int gc_arrow_text = 2130837512;
        public static final int gc_bank_icon = 2130837513;
        public static final int gc_center_about = 2130837514;
        public static final int gc_center_edit = 2130837515;
        public static final int gc_center_gameshare = 2130837516;
        public static final int gc_center_help = 2130837517;
        public static final int gc_center_look = 2130837518;
        public static final int gc_center_online_service = 2130837519;
        public static final int gc_center_recharge = 2130837520;
        public static final int gc_center_safely = 2130837521;
        public static final int gc_center_save = 2130837522;
        public static final int gc_center_transaction_details = 2130837523;
        public static final int gc_common_problem_search = 2130837524;
        public static final int gc_compact_close = 2130837525;
        public static final int gc_compact_logo = 2130837526;
        public static final int gc_contract_press = 2130837527;
        public static final int gc_default_icon = 2130837528;
        public static final int gc_drag_hide = 2130837529;
        public static final int gc_edit_del = 2130837530;
        public static final int gc_exit_share = 2130837531;
        public static final int gc_game_service_tel = 2130837532;
        public static final int gc_gamehall = 2130837533;
        public static final int gc_icon = 2130837534;
        public static final int gc_icon_extend = 2130837535;
        public static final int gc_icon_rightextend = 2130837536;
        public static final int gc_icon_shrink = 2130837537;
        public static final int gc_logo_cmcc = 2130837538;
        public static final int gc_member_green = 2130837539;
        public static final int gc_member_yellow = 2130837540;
        public static final int gc_mo9_icon = 2130837541;
        public static final int gc_more_game = 2130837542;
        public static final int gc_notification_icon = 2130837543;
        public static final int gc_online_service_logo = 2130837544;
        public static final int gc_padview_cmss_migu_logo = 2130837545;
        public static final int gc_padview_one_icon = 2130837546;
        public static final int gc_padview_pad_ic = 2130837547;
        public static final int gc_padview_two_icon = 2130837548;
        public static final int gc_pay_checked = 2130837549;
        public static final int gc_pay_unchecked = 2130837550;
        public static final int gc_payment_icon = 2130837551;
        public static final int gc_phonenumber_icon = 2130837552;
        public static final int gc_piccode = 2130837553;
        public static final int gc_piccode_refresh = 2130837554;
        public static final int gc_recharge_sale = 2130837555;
        public static final int gc_recommend_flow_one = 2130837556;
        public static final int gc_recommend_flow_third = 2130837557;
        public static final int gc_recommend_flow_two = 2130837558;
        public static final int gc_recommend_hall = 2130837559;
        public static final int gc_share_qq = 2130837560;
        public static final int gc_share_sina = 2130837561;
        public static final int gc_share_sms = 2130837562;
        public static final int gc_share_weixin_timeline = 2130837563;
        public static final int gc_share_weixinfriend = 2130837564;
        public static final int gc_sound_off = 2130837565;
        public static final int gc_sound_on = 2130837566;
        public static final int gc_start_cmcc = 2130837567;
        public static final int gc_start_game = 2130837568;
        public static final int gc_start_login = 2130837569;
        public static final int gc_start_logo = 2130837570;
        public static final int gc_startview_bg_land = 2130837571;
        public static final int gc_startview_bg_port = 2130837572;
        public static final int gc_step_focused = 2130837573;
        public static final int gc_step_unfocus = 2130837574;
        public static final int gc_title_arrow = 2130837575;
        public static final int gc_title_exit = 2130837576;
        public static final int gc_title_logo = 2130837577;
        public static final int gc_toast_tip_horizontal = 2130837578;
        public static final int gc_toast_tip_vertical = 2130837579;
        public static final int gc_user_center = 2130837580;
        public static final int gc_window = 2130837581;
        public static final int glib_icon = 2130837582;
        public static final int opening_sound = 2130837583;
    }

    public static final class id {
        public static final int glib_sns_login_btn_cancle = 2131230724;
        public static final int glib_sns_login_btn_register = 2131230723;
        public static final int glib_sns_login_btn_sure = 2131230722;
        public static final int glib_sns_login_input_name = 2131230720;
        public static final int glib_sns_login_input_password = 2131230721;
        public static final int glib_sns_reg_btn_back = 2131230734;
        public static final int glib_sns_reg_btn_reg = 2131230733;
        public static final int glib_sns_reg_input_confirmpwd = 2131230728;
        public static final int glib_sns_reg_input_name = 2131230725;
        public static final int glib_sns_reg_input_nick = 2131230726;
        public static final int glib_sns_reg_input_pwd = 2131230727;
        public static final int glib_sns_reg_opt_sex = 2131230729;
        public static final int glib_sns_reg_opt_sex_female = 2131230731;
        public static final int glib_sns_reg_opt_sex_male = 2131230730;
        public static final int glib_sns_reg_opt_sex_unknow = 2131230732;
        public static final int glib_sns_top_ItemId = 2131230739;
        public static final int glib_sns_top_ItemName = 2131230740;
        public static final int glib_sns_top_ItemScore = 2131230741;
        public static final int glib_sns_top_btn_nextpage = 2131230738;
        public static final int glib_sns_top_btn_prepage = 2131230737;
        public static final int glib_sns_top_list = 2131230736;
        public static final int glib_sns_top_title = 2131230735;
        public static final int notification_content = 2131230743;
        public static final int notification_img = 2131230742;
    }

    public static final class layout {
        public static final int glib_sns_login = 2130903040;
        public static final int glib_sns_register = 2130903041;
        public static final int glib_sns_top = 2130903042;
        public static final int glib_sns_top_item = 2130903043;
        public static final int notification_message_pic = 2130903044;
    }

    public static final class raw {
        public static final int opening_sound = 2130968576;
    }

    public static final class string {
        public static final int a5_game_a4399pay_switch = 2131099650;
        public static final int appkey_1 = 2131099732;
        public static final int appkey_2 = 2131099735;
        public static final int appkey_4 = 2131099738;
        public static final int appsecret_1 = 2131099733;
        public static final int appsecret_2 = 2131099736;
        public static final int g_class_name = 2131099648;
        public static final int raldador_pay_type = 2131099746;
        public static final int gift_level_url = 2131099748;
        public static final int glib_4399_appkey = 2131099649;
        public static final int glib_alipay_info_pid = 2131099651;
        public static final int glib_alipay_info_rsa_private = 2131099652;
        public static final int glib_alipay_info_rsa_public = 2131099653;
        public static final int glib_alipay_info_seller = 2131099654;
        public static final int glib_app_info_disclainmer = 2131099658;
        public static final int glib_app_info_lib_version = 2131099657;
        public static final int glib_app_info_network_flow_desc = 2131099659;
        public static final int glib_app_info_prompt = 2131099660;
        public static final int glib_app_info_sms_prompt = 2131099661;
        public static final int glib_app_info_version = 2131099655;
        public static final int glib_app_info_version_name = 2131099656;
        public static final int glib_choose_cmcuctmmw = 2131099692;
        public static final int glib_cmutw_url = 2131099742;
        public static final int glib_community_cm_app_id = 2131099664;
        public static final int glib_community_cm_key = 2131099662;
        public static final int glib_community_cm_secret = 2131099663;
        public static final int glib_community_ct_client_id = 2131099666;
        public static final int glib_community_ct_client_secret = 2131099667;
        public static final int glib_community_ct_game_id = 2131099665;
        public static final int glib_config_info_switch = 2131099668;
        public static final int glib_ct_community_bundID = 2131099705;
        public static final int glib_game_alipay_switch = 2131099694;
        public static final int glib_game_baidu_pay_types = 2131099698;
        public static final int glib_game_info_company_name = 2131099675;
        public static final int glib_game_info_for = 2131099672;
        public static final int glib_game_info_main_activity = 2131099670;
        public static final int glib_game_info_name = 2131099673;
        public static final int glib_game_info_package_name = 2131099671;
        public static final int glib_game_info_pay_needs_confirm = 2131099679;
        public static final int glib_game_info_proxy_company_name = 2131099676;
        public static final int glib_game_info_screen_orientation = 2131099680;
        public static final int glib_game_info_service_call_number = 2131099677;
        public static final int glib_game_info_service_mail = 2131099678;
        public static final int glib_game_info_sound_effect = 2131099669;
        public static final int glib_game_info_type = 2131099674;
        public static final int glib_game_thirdpay_switch = 2131099693;
        public static final int glib_game_uc_pay_types = 2131099715;
        public static final int glib_game_wechatpay_switch = 2131099696;
        public static final int glib_game_weixinpay_switch = 2131099695;
        public static final int glib_kugou_appid = 2131099682;
        public static final int glib_kugou_appkey = 2131099683;
        public static final int glib_kugou_code = 2131099686;
        public static final int glib_kugou_gameid = 2131099684;
        public static final int glib_kugou_merchantid = 2131099681;
        public static final int glib_kugou_serverid = 2131099685;
        public static final int glib_not_sim_is_showview = 2131099691;
        public static final int glib_oppo_appKey = 2131099687;
        public static final int glib_oppo_appSecret = 2131099688;
        public static final int glib_opposcreen_flag = 2131099689;
        public static final int glib_sim_is_showview = 2131099690;
        public static final int glib_sms_baidu_mdo_mchannelnum = 2131099700;
        public static final int glib_sms_baidu_mmw_app_id = 2131099701;
        public static final int glib_sms_baidu_mmw_app_key = 2131099702;
        public static final int glib_sms_ct_channel_id = 2131099704;
        public static final int glib_sms_ct_default_channel_id = 2131099703;
        public static final int glib_sms_cte_channel = 2131099706;
        public static final int glib_sms_free_mode = 2131099697;
        public static final int glib_sms_mdo_mdest = 2131099699;
        public static final int glib_sms_mm_app_id = 2131099708;
        public static final int glib_sms_mm_app_key = 2131099709;
        public static final int glib_sms_mmw_app_id = 2131099710;
        public static final int glib_sms_mmw_app_key = 2131099711;
        public static final int glib_sns_login_lb_cancle = 2131099720;
        public static final int glib_sns_login_lb_name = 2131099716;
        public static final int glib_sns_login_lb_password = 2131099717;
        public static final int glib_sns_login_lb_register = 2131099719;
        public static final int glib_sns_login_lb_sure = 2131099718;
        public static final int glib_sns_login_lb_title = 2131099721;
        public static final int glib_sns_register_hint = 2131099729;
        public static final int glib_sns_register_lb_account = 2131099723;
        public static final int glib_sns_register_lb_confirmpwd = 2131099726;
        public static final int glib_sns_register_lb_female = 2131099728;
        public static final int glib_sns_register_lb_male = 2131099727;
        public static final int glib_sns_register_lb_nick = 2131099725;
        public static final int glib_sns_register_lb_pwd = 2131099724;
        public static final int glib_sns_register_lb_unknow = 2131099730;
        public static final int glib_sns_register_title = 2131099722;
        public static final int glib_sns_url = 2131099741;
        public static final int glib_user_record_info_game_id = 2131099739;
        public static final int glib_user_record_info_report_url = 2131099740;
        public static final int glib_weibo_config = 2131099731;
        public static final int is_official_version = 2131099707;
        public static final int libopevent_fortunewheel_url = 2131099743;
        public static final int libopevent_giftcode_url = 2131099744;
        public static final int libopevent_tournament_url = 2131099745;
        public static final int olympic_AI_basespeed = 2131099758;
        public static final int olympic_added_speed_count = 2131099749;
        public static final int olympic_added_speed_persecond = 2131099759;
        public static final int olympic_addspeed_round_1 = 2131099754;
        public static final int olympic_addspeed_round_2 = 2131099755;
        public static final int olympic_addspeed_round_3 = 2131099756;
        public static final int olympic_addspeed_round_4 = 2131099757;
        public static final int olympic_npc_added_speed_1 = 2131099750;
        public static final int olympic_npc_added_speed_2 = 2131099751;
        public static final int olympic_npc_added_speed_3 = 2131099752;
        public static final int olympic_npc_added_speed_4 = 2131099753;
        public static final int olympic_reborn_npc_cutdownspeed = 2131099760;
        public static final int qq_channel_id = 2131099713;
        public static final int qq_game_id = 2131099714;
        public static final int qq_offer_id = 2131099712;
        public static final int redirect_url_1 = 2131099734;
        public static final int redirect_url_2 = 2131099737;
        public static final int tar2_config_gameurl = 2131099747;
    }
}
