package com.raldador.tar3.a4399;

public final class R {

	public final static class attr {
		//相当于一个命名空间，里面都是整形，在值定义的时候进行数据较验
	}
	
	public final static class id {
		//引用控件
		public final static int glib_sns_login_input_name = 0x7f080000;
		public final static int glib_sns_login_input_password = 0x7f080001;
		public final static int glib_sns_login_btn_sure = 0x7f080002;
		public final static int glib_sns_login_btn_register = 0x7f080003;
		public final static int glib_sns_login_btn_cancle = 0x7f080004;
		public final static int glib_sns_reg_input_name = 0x7f080005;
		public final static int glib_sns_reg_input_nick = 0x7f080006;
		public final static int glib_sns_reg_input_pwd = 0x7f080007;
		public final static int glib_sns_reg_input_confirmpwd = 0x7f080008;
		public final static int glib_sns_reg_opt_sex = 0x7f080009;
		public final static int glib_sns_reg_opt_sex_male = 0x7f08000a;
		public final static int glib_sns_reg_opt_sex_female = 0x7f08000b;
		public final static int glib_sns_reg_opt_sex_unknow = 0x7f08000c;
		public final static int glib_sns_reg_btn_reg = 0x7f08000d;
		public final static int glib_sns_reg_btn_back = 0x7f08000e;
		public final static int glib_sns_top_title = 0x7f08000f;
		public final static int glib_sns_top_list = 0x7f080010;
		public final static int glib_sns_top_btn_prepage = 0x7f080011;
		public final static int glib_sns_top_btn_nextpage = 0x7f080012;
		public final static int glib_sns_top_ItemId = 0x7f080013;
		public final static int glib_sns_top_ItemName = 0x7f080014;
		public final static int glib_sns_top_ItemScore = 0x7f080015;
		public final static int notification_img = 0x7f080016;
		public final static int notification_content = 0x7f080017;
		
	}
	
	public final static class layout {
		//项目中的所有布局文件
		public final static int glib_sns_login = 0x7f030000;
		public final static int glib_sns_register = 0x7f030001;
		public final static int glib_sns_top = 0x7f030002;
		public final static int glib_sns_top_item = 0x7f030003;
		public final static int notification_message_pic = 0x7f030004;
	}
	
	public final static class color {
		//项目中的所有颜色定义
		public final static int gc_light_green = 0x7f050001;
		public final static int gc_green = 0x7f050000;
		public final static int gc_white = 0x7f050002;
		public final static int gc_gray = 0x7f050003;
		public final static int gc_black = 0x7f050004;
	}
	
	public final static class string {
		//项目字符串定义
		public final static int g_class_name = 0x7f060000;
		public final static int a5_game_a4399pay_switch = 0x7f060002;
		public final static int glib_4399_appkey = 0x7f060001;
		public final static int glib_alipay_info_pid = 0x7f060003;
		public final static int glib_alipay_info_rsa_private = 0x7f060004;
		public final static int glib_alipay_info_rsa_public = 0x7f060005;
		public final static int glib_alipay_info_seller = 0x7f060006;
		public final static int glib_app_info_version = 0x7f060007;
		public final static int glib_app_info_version_name = 0x7f060008;
		public final static int glib_app_info_lib_version = 0x7f060009;
		public final static int glib_app_info_disclainmer = 0x7f06000a;
		public final static int glib_app_info_network_flow_desc = 0x7f06000b;
		public final static int glib_app_info_prompt = 0x7f06000c;
		public final static int glib_app_info_sms_prompt = 0x7f06000d;
		public final static int glib_community_cm_key = 0x7f06000e;
		public final static int glib_community_cm_secret = 0x7f06000f;
		public final static int glib_community_cm_app_id = 0x7f060010;
		public final static int glib_community_ct_game_id = 0x7f060011;
		public final static int glib_community_ct_client_id = 0x7f060012;
		public final static int glib_community_ct_client_secret = 0x7f060013;
		public final static int glib_config_info_switch = 0x7f060014;
		public final static int glib_game_info_sound_effect = 0x7f060015;
		public final static int glib_game_info_main_activity = 0x7f060016;
		public final static int glib_game_info_package_name = 0x7f060017;
		public final static int glib_game_info_proxy_company_name = 0x7f06001c;
		public final static int glib_game_info_name = 0x7f060019;
		public final static int glib_game_info_type = 0x7f06001a;
		public final static int glib_game_info_company_name = 0x7f06001b;
		public final static int glib_game_info_service_call_number = 0x7f06001d;
		public final static int glib_game_info_service_mail = 0x7f06001e;
		public final static int glib_game_info_pay_needs_confirm = 0x7f06001f;
		public final static int glib_game_info_screen_orientation = 0x7f060020;
		public final static int glib_kugou_merchantid = 0x7f060021;
		public final static int glib_kugou_appid = 0x7f060022;
		public final static int glib_kugou_appkey = 0x7f060023;
		public final static int glib_kugou_gameid = 0x7f060024;
		public final static int glib_kugou_serverid = 0x7f060025;
		public final static int glib_kugou_code = 0x7f060026;
		public final static int glib_oppo_appKey = 0x7f060027;
		public final static int glib_oppo_appSecret = 0x7f060028;
		public final static int glib_opposcreen_flag = 0x7f060029;
		public final static int glib_sim_is_showview = 0x7f06002a;
		public final static int glib_not_sim_is_showview = 0x7f06002b;
		public final static int glib_choose_cmcuctmmw = 0x7f06002c;
		public final static int glib_game_wechatpay_switch = 0x7f060030;
		public final static int glib_game_weixinpay_switch = 0x7f06002f;
		public final static int glib_sms_baidu_mdo_mchannelnum = 0x7f060034;
		public final static int glib_sms_baidu_mmw_app_id = 0x7f060035;
		public final static int glib_sms_baidu_mmw_app_key = 0x7f060036;
		public final static int glib_ct_community_bundID = 0x7f060039;
		public final static int glib_sns_login_lb_name = 0x7f060044;
		public final static int glib_sns_login_lb_password = 0x7f060045;
		public final static int glib_sns_login_lb_sure = 0x7f060046;
		public final static int glib_sns_login_lb_register = 0x7f060047;
		public final static int glib_sns_login_lb_cancle = 0x7f060048;
		public final static int glib_sns_login_lb_title = 0x7f060049;
		public final static int glib_sns_register_title = 0x7f06004a;
		public final static int glib_sns_register_lb_account = 0x7f06004b;
		public final static int glib_sns_register_lb_pwd = 0x7f06004c;
		public final static int glib_sns_register_lb_nick = 0x7f06004d;
		public final static int glib_sns_register_lb_confirmpwd = 0x7f06004e;
		public final static int glib_sns_register_lb_male = 0x7f06004f;
		public final static int glib_sns_register_lb_female = 0x7f060050;
		public final static int glib_sns_register_lb_unknow = 0x7f060052;
		public final static int glib_sns_register_hint = 0x7f060051;
		public final static int qq_offer_id = 0x7f060040;
		public final static int qq_channel_id = 0x7f060041;
		public final static int qq_game_id = 0x7f060042;
		public final static int is_official_version = 0x7f06003b;
		public final static int glib_sms_free_mode = 0x7f060031;
		public final static int glib_game_baidu_pay_types = 0x7f060032;
		public final static int glib_game_alipay_switch = 0x7f06002e;
		public final static int glib_game_thirdpay_switch = 0x7f06002d;
		public final static int glib_sms_mdo_mdest = 0x7f060033;
		public final static int glib_sms_ct_default_channel_id = 0x7f060037;
		public final static int glib_sms_ct_channel_id = 0x7f060038;
		public final static int glib_game_uc_pay_types = 0x7f060043;
		public final static int glib_sms_cte_channel = 0x7f06003a;
		public final static int glib_game_info_for = 0x7f060018;
		public final static int glib_sms_mm_app_id = 0x7f06003c;
		public final static int glib_sms_mm_app_key = 0x7f06003d;
		public final static int glib_sms_mmw_app_id = 0x7f06003e;
		public final static int glib_sms_mmw_app_key = 0x7f06003f;
		public final static int glib_user_record_info_game_id = 0x7f06005b;
		public final static int glib_user_record_info_report_url = 0x7f06005c;
		public final static int glib_sns_url = 0x7f06005d;
		public final static int glib_cmutw_url = 0x7f06005e;
		public final static int libopevent_tournament_url = 0x7f060061;
		public final static int libopevent_giftcode_url = 0x7f060060;
		public final static int libopevent_fortunewheel_url = 0x7f06005f;
		public final static int tar2_config_gameurl = 0x7f060063;
		public final static int raldador_pay_type = 0x7f060062;
		public final static int gift_level_url = 0x7f060064;
		public final static int glib_weibo_config = 0x7f060053;
		public final static int appkey_1 = 0x7f060054;
		public final static int appsecret_1 = 0x7f060055;
		public final static int redirect_url_1 = 0x7f060056;
		public final static int appkey_2 = 0x7f060057;
		public final static int appsecret_2 = 0x7f060058;
		public final static int redirect_url_2 = 0x7f060059;
		public final static int appkey_4 = 0x7f06005a;
		public final static int olympic_added_speed_count = 0x7f060065;
		public final static int olympic_npc_added_speed_1 = 0x7f060066;
		public final static int olympic_npc_added_speed_2 = 0x7f060067;
		public final static int olympic_npc_added_speed_3 = 0x7f060068;
		public final static int olympic_npc_added_speed_4 = 0x7f060069;
		public final static int olympic_addspeed_round_1 = 0x7f06006a;
		public final static int olympic_addspeed_round_2 = 0x7f06006b;
		public final static int olympic_addspeed_round_3 = 0x7f06006c;
		public final static int olympic_addspeed_round_4 = 0x7f06006d;
		public final static int olympic_AI_basespeed = 0x7f06006e;
		public final static int olympic_added_speed_persecond = 0x7f06006f;
		public final static int olympic_reborn_npc_cutdownspeed = 0x7f060070;
	}

	public final static class drawable {
		//最小分辨率的图片文件放在默认或drawable文件夹，其他的根据分辨率放在：
		//	
		//低分辨率 —— drawable-ldpi 	120dpi	240*320
		//中分辨率 —— drawable-mdpi	160dpi	320*480	——最赞！
		//高分辨率 —— drawable-hdpi	240dpi	480*800
		public final static int gc_icon=0x7f02001e;
		public final static int gc_start_cmcc=0x7f02003f;
		public final static int gc_start_game=0x7f020040;
		public final static int gc_start_login=0x7f020041;
		public final static int gc_start_logo=0x7f020042;
		public final static int gc_step_focused=0x7f020045;
		public final static int gc_step_unfocus=0x7f020046;
		public final static int gc_title_arrow=0x7f020047;
		public final static int gc_title_exit=0x7f020048;
		public final static int gc_title_logo=0x7f020049;
		public final static int gc_window=0x7f02004d;
		public final static int gc_exit_share=0x7f02001b;
		public final static int gc_alipay_icon=0x7f020000;
		public final static int gc_bank_icon=0x7f020009;
		public final static int gc_anim_title=0x7f020002;
		public final static int gc_payment_icon=0x7f02002f;
		public final static int gc_phonenumber_icon=0x7f020030;
		public final static int glib_icon=0x7f02004e;
		public final static int gc_pay_unchecked=0x7f02002e;
		public final static int gc_pay_checked=0x7f02002d;
		public final static int gc_mo9_icon=0x7f020025;
		public final static int gc_and_icon=0x7f020001;
		public final static int gc_contract_press=0x7f020017;
		public final static int gc_piccode=0x7f020031;
		public final static int gc_piccode_refresh=0x7f020032;
		public final static int gc_member_green=0x7f020023;
		public final static int gc_member_yellow=0x7f020024;
		public final static int gc_user_center=0x7f02004c;
		public final static int gc_arrow_big=0x7f020006;
		public final static int gc_arrow_little=0x7f020007;
		public final static int gc_arrow_text=0x7f020008;
		public final static int gc_center_recharge=0x7f020010;
		public final static int gc_center_look=0x7f02000e;
		public final static int gc_center_save=0x7f020012;
		public final static int gc_center_safely=0x7f020011;
		public final static int gc_center_transaction_details=0x7f020013;
		public final static int gc_center_edit=0x7f02000b;
		public final static int gc_center_help=0x7f02000d;
		public final static int gc_center_online_service=0x7f02000f;
		public final static int gc_center_about=0x7f02000a;
		public final static int gc_center_gameshare=0x7f02000c;
		public final static int gc_share_qq=0x7f020038;
		public final static int gc_share_weixinfriend=0x7f02003c;
		public final static int gc_share_weixin_timeline=0x7f02003b;
		public final static int gc_share_sina=0x7f020039;
		public final static int gc_share_sms=0x7f02003a;
		public final static int gc_common_problem_search=0x7f020014;
		public final static int gc_recharge_sale=0x7f020033;
		public final static int gc_gamehall=0x7f02001d;
		public final static int gc_online_service_logo=0x7f020028;
		public final static int gc_game_service_tel=0x7f02001c;
		public final static int gc_edit_del=0x7f02001a;
		public final static int gc_sound_off=0x7f02003d;
		public final static int gc_sound_on=0x7f02003e;
		public final static int gc_compact_logo=0x7f020016;
		public final static int gc_compact_close=0x7f020015;
		public final static int gc_more_game=0x7f020026;
		public final static int gc_padview_pad_ic=0x7f02002b;
		public final static int gc_padview_one_icon=0x7f02002a;
		public final static int gc_padview_two_icon=0x7f02002c;
		public final static int gc_padview_cmss_migu_logo=0x7f020029;
		public final static int gc_logo_cmcc=0x7f020022;
		public final static int gc_animation_game=0x7f020005;
		public final static int gc_animation_cmcc=0x7f020004;
		public final static int gc_animation_and=0x7f020003;
		public final static int opening_sound = 0x7f02004f;
		public final static int gc_default_icon = 0x7f020018;
		public final static int gc_toast_tip_vertical = 0x7f02004b;
		public final static int gc_toast_tip_horizontal = 0x7f02004a;
		public final static int gc_recommend_flow_one = 0x7f020034;
		public final static int gc_recommend_flow_third = 0x7f020035;
		public final static int gc_recommend_flow_two = 0x7f020036;
		public final static int gc_recommend_hall = 0x7f020037;
		public final static int gc_icon_extend = 0x7f02001f;
		public final static int gc_icon_rightextend = 0x7f020020;
		public final static int gc_icon_shrink = 0x7f020021;
		public final static int gc_notification_icon = 0x7f020027;
		public final static int gc_drag_hide = 0x7f020019;
		public final static int gc_startview_bg_land = 0x7f020043;
		public final static int gc_startview_bg_port = 0x7f020044;

	}

	public final static class raw {
		//不需要编译的原始数据，比如声音文件(wav,ogg等格式都可以直接播放)
		public final static int opening_sound = 0x7f040000;
	}
	


	
	public final static class array {
		//数据源
		public final static int glib_sms_fee_moneys = 0x7f070002;
		public final static int glib_sms_fee_tips = 0x7f070003;
		public final static int glib_sms_fee_success_tips = 0x7f070004;
		public final static int glib_sms_fee_repeats = 0x7f070005;
		public final static int glib_sms_fee_activates = 0x7f070006;
		public final static int glib_sms_baidu_codes = 0x7f070007;
		public final static int glib_sms_mdo_id_indexs = 0x7f070008;
		public final static int glib_sms_baidu_mmw_codes = 0x7f070009;
		public final static int glib_sms_cm_fee_indexs = 0x7f07000a;
		public final static int glib_sms_ct_codes = 0x7f07000b;
		public final static int glib_sms_cte_codes = 0x7f07000c;
		public final static int glib_sms_cu_codes = 0x7f07000d;
		public final static int glib_sms_mm_codes = 0x7f07000e;
		public final static int glib_sms_mmw_codes = 0x7f07000f;
		public final static int glib_sms_qq_cm_codes = 0x7f070010;
		public final static int glib_sms_qq_cu_codes = 0x7f070011;
		public final static int glib_sms_qq_ct_codes = 0x7f070012;
		public final static int glib_sms_qq_mmw_codes = 0x7f070013;
		public final static int glib_app_info_pay_types = 0x7f070000;
		public final static int glib_sms_fee_names = 0x7f070001;
	}
	
}
