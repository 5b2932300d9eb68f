/*
 * Holds asset paths as public static final String literals, with one nested class per screen. Each
 * class's paths sit in a single folder under img/, such as COMBATVIEW in img/combat and GAMEVIEW
 * in img/3d. The nested classes are in case-sensitive ASCII order by name. Nothing here loads a
 * file; callers pass these strings on, as the in-race sprites do with an image name plus a
 * GAMEVIEW key. The values are compile-time constants, so Java inlines them into the classes that
 * use them, and a changed path only reaches callers that are recompiled.
 */
package com.raldador.tar2.data;

/**
 * 资源路径定义: one nested class per screen, each field the asset path of an image, button or
 * animation under assets. Image and button paths are PNGs; the .am names are animation files read
 * only by the animation sprite; GAMEVIEW holds the jPCT texture keys of the four in-race atlases.
 */
public class ResDefine {
	/** 奥运赛事界面 (XGSCombat) 与结算的奥运部分 */
	public static class COMBATVIEW {
		/**
		 * In COMBATVIEW each name is its file stem in capitals, so AOYUN_BAOMING is
		 * aoyun_baoming.png. In most classes the constants are sorted by name; GAMEVIEW and
		 * ChooseView are the exceptions. A new entry should keep both the stem rule and the order,
		 * so that a path can be found from its name.
		 */
		public static final String AOYUN_BAOMING = "img/combat/aoyun_baoming.png";// 报名(栏目)
		/**
		 * The 2 belongs to the file stem, not to a series index; there is no AOYUN_BAOMING1 to
		 * pair with it.
		 */
		public static final String AOYUN_BAOMING2 = "img/combat/aoyun_baoming2.png";// 报名按钮文字
		public static final String AOYUN_BEST = "img/combat/aoyun_best.png";// 最佳成绩
		/**
		 * The background suffixes BG2, BG6 and BG_BLUE are separate stems with gaps between them,
		 * so these names cannot be built by counting up from BG.
		 */
		public static final String AOYUN_BG = "img/combat/aoyun_bg.png";// 五环背景(宣传板)
		public static final String AOYUN_BG2 = "img/combat/aoyun_bg2.png";// 橙色背景
		public static final String AOYUN_BG6 = "img/combat/aoyun_bg6.png";// 黄色背景
		public static final String AOYUN_BG_BLUE = "img/combat/aoyun_bg_blue.png";// 蓝色全屏背景
		public static final String AOYUN_CHONGXIN = "img/combat/aoyun_chongxin.png";// 重新选择
		public static final String AOYUN_DABIAO = "img/combat/aoyun_dabiao.png";// 大标题
		public static final String AOYUN_DANGQIAN = "img/combat/aoyun_dangqian.png";// 当前排名
		public static final String AOYUN_DANGQIAN_BG = "img/combat/aoyun_dangqian_bg.png";// 当前排名板
		public static final String AOYUN_DAOJISHI = "img/combat/aoyun_daojishi.png";// 倒计时条
		public static final String AOYUN_DAOJUGOUMAI = "img/combat/aoyun_daojugoumai.png";// 道具购买
		/**
		 * Sorting by name puts the places in the order DIER, DISAN, DIYI rather than first to
		 * third. Code that needs a place by rank has to pick its constant by name, not by
		 * position.
		 */
		public static final String AOYUN_DIER = "img/combat/aoyun_dier.png";// 第二
		public static final String AOYUN_DISAN = "img/combat/aoyun_disan.png";// 第三
		public static final String AOYUN_DIYI = "img/combat/aoyun_diyi.png";// 第一
		/**
		 * The three prize images are scattered in the same way: ERDENGJIANG here, SANDENGJIANG
		 * further down and YIDENGJIANG near the end.
		 */
		public static final String AOYUN_ERDENGJIANG = "img/combat/aoyun_erdengjiang.png";// 二等奖
		public static final String AOYUN_FENSHU = "img/combat/aoyun_fenshu.png";// 分数图标
		public static final String AOYUN_GUIZE = "img/combat/aoyun_guize.png";// 规则背景
		public static final String AOYUN_JIANGLI = "img/combat/aoyun_jiangli.png";// 奖励背景
		public static final String AOYUN_JIANGLI_BTN = "img/combat/aoyun_jiangli_btn.png";// 奖励按钮文字
		public static final String AOYUN_JIANGLI_TEXT = "img/combat/aoyun_jiangli_text.png";// “奖励”字体
		public static final String AOYUN_JIANTOU = "img/combat/aoyun_jiantou.png";// 箭头
		public static final String AOYUN_JINBI = "img/combat/aoyun_jinbi.png";// 金币(奖品)
		/**
		 * JINPAI, TONAPAI and YINPAI are the medal images. TONAPAI is spelled exactly as its file
		 * stem, so changing its string here also means renaming the file.
		 */
		public static final String AOYUN_JINPAI = "img/combat/aoyun_jinpai.png";// 金牌
		/**
		 * AOYUN_JULI and AOYUN_KM are two separate images. SUMMARY keeps its own SUMMARY_AY_JULI
		 * and SUMMARY_AY_GONGLI under img/summary instead of reusing these.
		 */
		public static final String AOYUN_JULI = "img/combat/aoyun_juli.png";// 距离
		public static final String AOYUN_KM = "img/combat/aoyun_km.png";// km
		public static final String AOYUN_LIANXIFANGSHI = "img/combat/aoyun_lianxifangshi.png";// 联系方式面板
		public static final String AOYUN_LINGQU_BG = "img/combat/aoyun_lingqu_bg.png";// 领奖背景板
		public static final String AOYUN_LINGXIAN = "img/combat/aoyun_lingxian.png";// 领先图标
		public static final String AOYUN_MEIJIANG_TEXT = "img/combat/aoyun_meijiang_text.png";// 暂无奖励
		public static final String AOYUN_MINGCI = "img/combat/aoyun_mingci.png";// 名次(栏目)
		public static final String AOYUN_MINGXING_BTN = "img/combat/aoyun_mingxing_btn.png";// 明星榜按钮文字
		public static final String AOYUN_MINGXING_JINPAI = "img/combat/aoyun_mingxing_jinpai.png";// 明星金牌榜
		public static final String AOYUN_PK_BTN = "img/combat/aoyun_pk_btn.png";// 明星PK板
		public static final String AOYUN_QIANQIU_BTN = "img/combat/aoyun_qianqiu_btn.png";// 前球赛
		public static final String AOYUN_QUEDING = "img/combat/aoyun_queding.png";// 确定
		public static final String AOYUN_RENSHU = "img/combat/aoyun_renshu.png";// 报名人数
		public static final String AOYUN_SAIZHI_BG = "img/combat/aoyun_saizhi_bg.png";// 赛事按钮底
		public static final String AOYUN_SANDENGJIANG = "img/combat/aoyun_sandengjiang.png";// 三等奖
		public static final String AOYUN_SHEJI_BTN = "img/combat/aoyun_sheji_btn.png";// 设级赛
		public static final String AOYUN_TILI_BG = "img/combat/aoyun_tili_bg.png";// 体力消耗底
		public static final String AOYUN_TONAPAI = "img/combat/aoyun_tonapai.png";// 铜牌
		/**
		 * There is no AOYUN_WODE1. The 2 and 3 are part of the stems, so this pair cannot be
		 * indexed from 1.
		 */
		public static final String AOYUN_WODE2 = "img/combat/aoyun_wode2.png";// 我的明星(左)
		public static final String AOYUN_WODE3 = "img/combat/aoyun_wode3.png";// 我的明星(右)
		public static final String AOYUN_WODEMINGCI_TEXT = "img/combat/aoyun_wodemingci_text.png";// 我的名次
		public static final String AOYUN_WODE_BG = "img/combat/aoyun_wode_bg.png";// 我的明星板(浅色)
		public static final String AOYUN_WUDI_BTN = "img/combat/aoyun_wudi_btn.png";// 无敌赛
		/**
		 * XIAOBIAO02 and XIAOBIAO03 share a comment but are two distinct files. The zero-padded
		 * digits are part of the stems, and there is no 01 entry.
		 */
		public static final String AOYUN_XIAOBIAO02 = "img/combat/aoyun_xiaobiao02.png";// 小标
		public static final String AOYUN_XIAOBIAO03 = "img/combat/aoyun_xiaobiao03.png";// 小标
		public static final String AOYUN_XINXI_TEXT = "img/combat/aoyun_xinxi_text.png";// 填写信息
		public static final String AOYUN_YIDENGJIANG = "img/combat/aoyun_yidengjiang.png";// 一等奖
		public static final String AOYUN_YINPAI = "img/combat/aoyun_yinpai.png";// 银牌
		/**
		 * The three COMM_ entries break the AOYUN_ prefix but stay in this class because their
		 * files are under img/combat. They sort after the AOYUN_ names by the same rule.
		 */
		public static final String COMM_AOYUN_MINGCI = "img/combat/comm_aoyun_mingci.png";// 名次数字
		public static final String COMM_AOYUN_MINGCITH = "img/combat/comm_aoyun_mingcith.png";// “名”
		public static final String COMM_AOYUN_SHUZI = "img/combat/comm_aoyun_shuzi.png";// 比分数字
		/**
		 * WIN_1 and WIN_2 come last only because W sorts last. Their digits belong to the stems.
		 */
		public static final String WIN_1 = "img/combat/win_1.png";// 领先标志
		public static final String WIN_2 = "img/combat/win_2.png";// “起”标志
	}

	/** 明星选择 */
	public static class ChooseView {
		/**
		 * NAME_BG is ChooseView's only single path; the photos are an array picked by index. For
		 * example, starId 3 gives index 2, which is aoyunsai_ren2.png.
		 */
		public static final String NAME_BG = "img/choose/name_bg.png";// 名字底板
		/** 明星照片, 下标 = starId - 1 */
		public static final String[] AOYUNSAI_REN = {
				"img/choose/aoyunsai_ren0.png",
				"img/choose/aoyunsai_ren1.png",
				"img/choose/aoyunsai_ren2.png",
				"img/choose/aoyunsai_ren3.png",
				"img/choose/aoyunsai_ren4.png",
				"img/choose/aoyunsai_ren5.png",
				"img/choose/aoyunsai_ren6.png",
				"img/choose/aoyunsai_ren7.png",
		};
	}

	/** 车手信息 */
	public static class DRIVERINFORNEWVIEW {
		/**
		 * The folder is img/driver_infor, spelled differently from the class name. The path, not
		 * the class name, decides which file is meant.
		 */
		public static final String INFOR_HONGDIAN = "img/driver_infor/infor_hongdian.png";// 红点
	}

	/** 车手界面背景, 结算也用 */
	public static class DRIVERNEWVIEW {
		/**
		 * The stems run guide_0, guide_2 and guide_3, with no guide_1 here. Because the result
		 * screen uses them too, changing a path here changes both screens.
		 */
		public static final String GUIDE_0_BG = "img/driver_new/guide_0_bg.png";// 全屏背景
		public static final String GUIDE_2_BG = "img/driver_new/guide_2_bg.png";// 上方斜条
		public static final String GUIDE_3_BG = "img/driver_new/guide_3_bg.png";// 下方条
	}

	/** 每日登录 / 领取 */
	public static class DailyLanding {
		public static final String BTN = "img/daily/btn.png";// 领取按钮(文字另加)
		public static final String HUODE_XING = "img/daily/huode_xing.png";// 获得星星动画图
		public static final String JINBI = "img/daily/jinbi.png";// 金币
		/**
		 * This sheet and MoneyBuyView.SHUZI follow the same ';' rule but are different files in
		 * different folders, so an edit to one sheet does not carry to the other.
		 */
		public static final String SHUZI = "img/daily/shuzi.png";// 数字 ';' = x
		public static final String TEXT = "img/daily/text.png";// “领取”
		public static final String TEXT1 = "img/daily/text1.png";// “确定”
		/**
		 * XINGXING_AM is this class's only .am entry. By its comment its image is HUODE_XING, not
		 * a file with the stem xingxing.
		 */
		public static final String XINGXING_AM = "img/daily/xingxing.am";// 星星动画
		public static final String ZUANSHI = "img/daily/zuanshi.png";// 钻石
	}

	/** 比赛中3D界面的四张图集 (jPCT 纹理名) */
	public static class GAMEVIEW {
		/**
		 * These four are texture keys passed to sprites alongside an image name. LittleMapPanel
		 * passes TAR3_GAME_MAP_PNG with game_xiaoditu.png and the dot images, and GameStartREADYGO
		 * passes TAR3_GAME_UI2_PNG with game_ready.png and game_go.png.
		 */
		public static final String TAR3_GAME_UI_PNG = "img/3d/tar3_game_ui.png";// 3D界面图集
		/**
		 * All four share one comment; only the stems ui, map, ui2 and ui3 tell the atlases apart.
		 * Unlike the other classes, this one is not sorted by name.
		 */
		public static final String TAR3_GAME_MAP_PNG = "img/3d/tar3_game_map.png";// 3D界面图集
		public static final String TAR3_GAME_UI2_PNG = "img/3d/tar3_game_ui2.png";// 3D界面图集
		public static final String TAR3_GAME_UI3_PNG = "img/3d/tar3_game_ui3.png";// 3D界面图集
	}

	/** 教学 */
	public static class GameTeachRes {
		/**
		 * The .am file and its image share the stem teach_tingting. Only the _AM and _PNG suffixes
		 * of the names separate the two constants.
		 */
		public static final String TEACH_TINGTING_AM = "img/teach/teach_tingting.am";// 教学婷婷动画
		public static final String TEACH_TINGTING_PNG = "img/teach/teach_tingting.png";// 教学婷婷图
	}

	/** 获得物品弹框 */
	public static class GetView {
		public static final String BG = "img/get/bg.png";// 获得背景(旋转光)
		/**
		 * DailyLanding also has a TEXT constant with a different file, so refer to this one as
		 * GetView.TEXT.
		 */
		public static final String TEXT = "img/get/text.png";// 恭喜获得
		public static final String ZHESUAN = "img/get/zhesuan.png";// 已折算
	}

	/** 特权礼包 */
	public static class GiftView {
		/**
		 * AM is the one .am constant whose name carries none of its stem. The file is baizuan.am,
		 * which shares its stem with BAIZUAN below.
		 */
		public static final String AM = "img/gift/baizuan.am";// 百钻动画
		public static final String AOYUN = "img/gift/aoyun.png";// 奥运动画图
		/**
		 * AOYUN_AM shares the stem aoyun with AOYUN above, as RENCHE_AM does with RENCHE.
		 */
		public static final String AOYUN_AM = "img/gift/aoyun.am";// 奥运动画
		public static final String AOYUN_TEXT = "img/gift/aoyun_text.png";// 奥运字体
		public static final String BAIZUAN = "img/gift/baizuan.png";// 百钻动画图
		public static final String BAIZUAN_TEXT = "img/gift/baizuan_text.png";// 百钻字体
		public static final String CAR = "img/gift/car.png";// 超值福利车
		public static final String CAR2 = "img/gift/car2.png";// 底盘
		/**
		 * By stem and comment, CAR_AM's image is CAR_AM_CAR, not CAR; CAR is a separate picture.
		 */
		public static final String CAR_AM = "img/gift/car.am";// 车动画
		public static final String CAR_AM_CAR = "img/gift/car_am_car.png";// 车动画图
		public static final String CHAOZHI = "img/gift/chaozhi.png";// 超值动画图
		public static final String DISCOUNT = "img/gift/discount.png";// 打折
		public static final String GIFT_BG = "img/gift/gift_bg.png";// 礼包背景
		public static final String GUANG = "img/gift/guang.png";// 光
		public static final String RENCHE = "img/gift/renche.png";// 刃车动画图
		public static final String RENCHE_AM = "img/gift/renche.am";// 刃车动画
		public static final String RENCHE_TEXT = "img/gift/renche_text.png";// 刃车字体
		public static final String SHANDIAN_TEXT = "img/gift/shandian_text.png";// 闪电车字体
		public static final String SOLD_OUT = "img/gift/sold_out.png";// 售完
	}

	/** 基地 (主界面) 公用 */
	public static class HOMEVIEW {
		/**
		 * The two COMM_ entries come before the JIDI_ ones only by sort order; they live under
		 * img/home like the rest.
		 */
		public static final String COMM_SHANGCHENG = "img/home/comm_shangcheng.png";// 商城数字
		public static final String COMM_WUQIONGDA = "img/home/comm_wuqiongda.png";// 无穷大
		public static final String JIDI_AOYUN0_BG = "img/home/jidi_aoyun0_bg.png";// 奥运锁
		/**
		 * Each mode has a locked and an unlocked picture under different stems. JIDI_GOLD_LOCK_BG
		 * goes with JIDI_GOLD_MODE, and this one with JIDI_OLYMPIC_MODE, whose stem shares no word
		 * with it.
		 */
		public static final String JIDI_AOYUN_LOCK_BG = "img/home/jidi_aoyun_lock_bg.png";// 奥运模式(未解锁)
		/**
		 * JIDI_BACK and JIDI_BACK2 share one comment but are distinct files.
		 */
		public static final String JIDI_BACK = "img/home/jidi_back.png";// 返回
		public static final String JIDI_BACK2 = "img/home/jidi_back2.png";// 返回
		public static final String JIDI_BUTTON_HUANGSE = "img/home/jidi_button_huangse.png";// 黄色按钮(文字另加)
		public static final String JIDI_BUTTON_LVSE = "img/home/jidi_button_lvse.png";// 绿色按钮(文字另加)
		public static final String JIDI_DIAMOND = "img/home/jidi_diamond.png";// 钻石图标
		public static final String JIDI_GOLD = "img/home/jidi_gold.png";// 金币图标
		public static final String JIDI_GOLDBG = "img/home/jidi_goldbg.png";// 金币/钻石框
		public static final String JIDI_GOLD_LOCK_BG = "img/home/jidi_gold_lock_bg.png";// 金券模式(未解锁)
		public static final String JIDI_GOLD_MODE = "img/home/jidi_gold_mode.png";// 金券模式
		public static final String JIDI_GOLD_SUO = "img/home/jidi_gold_suo.png";// 金券锁
		/**
		 * By its comment, JIDI_GOLD_SUO_AM pairs with JIDI_GOLD_SUO_IMG. JIDI_GOLD_SUO is a
		 * separate still image, and both suffixes belong to the stems.
		 */
		public static final String JIDI_GOLD_SUO_AM = "img/home/jidi_gold_suo.am";// 解锁动画
		public static final String JIDI_GOLD_SUO_IMG = "img/home/jidi_gold_suo_img.png";// 解锁动画图
		public static final String JIDI_GOLD_TEXT = "img/home/jidi_gold_text.png";// 金券解锁标题
		/** 车型等级, 下标 = getCarGrade() */
		public static final String[] JIDI_GRADE = {
				"img/home/jidi_grade0.png",
				"img/home/jidi_grade1.png",
				"img/home/jidi_grade2.png",
				"img/home/jidi_grade3.png",
				"img/home/jidi_grade4.png",
				"img/home/jidi_grade5.png",
		};
		/**
		 * This follows the JIDI_GRADE array, whose six entries cover the indexes 0 to 5 from
		 * getCarGrade(); a grade of 6 or more has no entry there.
		 */
		public static final String JIDI_NUM_WHITE = "img/home/jidi_num_white.png";// 白色数字
		public static final String JIDI_OLYMPIC_MODE = "img/home/jidi_olympic_mode.png";// 奥运模式
		public static final String JIDI_PLUS = "img/home/jidi_plus.png";// 加号
		public static final String JIDI_POWER = "img/home/jidi_power.png";// 体力图标
		public static final String JIDI_POWERBG = "img/home/jidi_powerbg.png";// 体力框
		public static final String JIDI_TITLE = "img/home/jidi_title.png";// 选关标题
		public static final String JIDI_UPGRADE = "img/home/jidi_upgrade.png";// 车型升级
		public static final String JIDI_UPTITLE = "img/home/jidi_uptitle.png";// 顶部背景条
		public static final String JIDI_WORLD_MODE = "img/home/jidi_world_mode.png";// 闯关模式
		public static final String JIDI_XUANGUAN00 = "img/home/jidi_xuanguan00.png";// 说明底图
	}

	/** 消息框 */
	public static class MineMessageView {
		public static final String CLOSE = "img/message/close.png";// 关闭
	}

	/** 商城 / 充值 */
	public static class MoneyBuyView {
		/**
		 * BG1 to BG3 are three different backgrounds, not sizes of one; their digits belong to the
		 * stems.
		 */
		public static final String BG1 = "img/moneybuy/bg1.png";// 内容区背景
		public static final String BG2 = "img/moneybuy/bg2.png";// 商品格背景
		public static final String BG3 = "img/moneybuy/bg3.png";// 商城弹框
		/**
		 * Selected variants do not share one suffix: BUTTON_BG2, HUOBI2, LIBAO1 and VIP1 each mark
		 * a selected state. A selected name therefore cannot be made by appending a fixed digit;
		 * LIBAO plus 2, for example, names no file here.
		 */
		public static final String BUTTON_BG = "img/moneybuy/button_bg.png";// 侧边标签
		public static final String BUTTON_BG2 = "img/moneybuy/button_bg2.png";// 侧边标签(选中)
		public static final String BUTTON_BUY = "img/moneybuy/button_buy.png";// 购买按钮(价格另加)
		public static final String CAIPIAO = "img/moneybuy/caipiao.png";// 趣味彩票
		public static final String DIAMOND = "img/moneybuy/diamond.png";// 小钻石
		public static final String FULI = "img/moneybuy/fuli.png";// 超值福利
		public static final String GOLD = "img/moneybuy/gold.png";// 小金币
		public static final String HEADER = "img/moneybuy/header.png";// 选中标签高光
		public static final String HEADER_CENTER = "img/moneybuy/header_center.png";// 顶部标签(中,选中)
		public static final String HEADER_LEFT = "img/moneybuy/header_left.png";// 顶部标签(左)
		public static final String HEADER_RIGHT = "img/moneybuy/header_right.png";// 顶部标签(右)
		public static final String HUOBI = "img/moneybuy/huobi.png";// 货币
		public static final String HUOBI2 = "img/moneybuy/huobi2.png";// 货币(选中)
		/**
		 * The stacks run jinbi_1 to jinbi_4 without a gap, so "img/moneybuy/jinbi_" + n + ".png"
		 * for n = 1 to 4 gives exactly these four paths.
		 */
		public static final String JINBI_1 = "img/moneybuy/jinbi_1.png";// 金币堆1
		public static final String JINBI_2 = "img/moneybuy/jinbi_2.png";// 金币堆2
		public static final String JINBI_3 = "img/moneybuy/jinbi_3.png";// 金币堆3
		public static final String JINBI_4 = "img/moneybuy/jinbi_4.png";// 金币堆4
		public static final String JINBI_TEXT_02 = "img/moneybuy/jinbi_text_02.png";// “金币”
		public static final String LIBAO = "img/moneybuy/libao.png";// 优惠礼包
		public static final String LIBAO1 = "img/moneybuy/libao1.png";// 优惠礼包(选中)
		public static final String SHANGCHANG = "img/moneybuy/shangchang.png";// 商城
		/**
		 * SHUZI and SHUZI1 are two different digit sheets. Only SHUZI's comment gives the ';'
		 * rule; by its comment the price sheet is SHUZI1.
		 */
		public static final String SHUZI = "img/moneybuy/shuzi.png";// 数字 ';' = x
		public static final String SHUZI1 = "img/moneybuy/shuzi1.png";// 价格数字
		public static final String TILI_TEXT_01 = "img/moneybuy/tili_text_01.png";// “体力”
		public static final String VIP = "img/moneybuy/vip.png";// VIP特权
		public static final String VIP1 = "img/moneybuy/vip1.png";// VIP特权(选中)
		public static final String XINXI = "img/moneybuy/xinxi.png";// 信息栏背景
		public static final String YUAN1 = "img/moneybuy/yuan1.png";// ¥
		public static final String YUAN2 = "img/moneybuy/yuan2.png";// 元
		public static final String ZUANSHI_TEXT_01 = "img/moneybuy/zuanshi_text_01.png";// “钻石”
	}

	/** 商店标记 */
	public static class STORE {
		/** 优惠礼包红点的按钮标记 */
		public static final int CHEAP_SHOP_BTN = 0;
	}

	/** 结算界面 */
	public static class SUMMARY {
		/**
		 * AM_JING and AM_YING are this class's .am files. By their comments their images are
		 * SUMMARY_FIRST0 and SUMMARY_SECOND0, whose stems share nothing with jing and ying.
		 */
		public static final String AM_JING = "img/summary/jing.am";// 金星动画
		public static final String AM_YING = "img/summary/ying.am";// 银星动画
		public static final String JIANGLI_TEXT = "img/summary/jiangli_text.png";// “奖励”
		/**
		 * KU, QIANGHUA and SHUAI have no SUMMARY_ prefix although their files sit in img/summary,
		 * because their stems have no prefix either.
		 */
		public static final String KU = "img/summary/ku.png";// 哭
		public static final String QIANGHUA = "img/summary/qianghua.png";// 强化
		public static final String SHUAI = "img/summary/shuai.png";// 摔倒的人
		public static final String SUMMARY_3XINGJIANGLI = "img/summary/summary_3xingjiangli.png";// 三星奖励
		public static final String SUMMARY_AY_FENSHU = "img/summary/summary_ay_fenshu.png";// 分数底板
		public static final String SUMMARY_AY_GONGLI = "img/summary/summary_ay_gongli.png";// 公里
		public static final String SUMMARY_AY_JIANGPAI = "img/summary/summary_ay_jiangpai.png";// 奖牌
		public static final String SUMMARY_AY_JULI = "img/summary/summary_ay_juli.png";// 距离
		public static final String SUMMARY_AY_TIME = "img/summary/summary_ay_time.png";// 时间
		public static final String SUMMARY_BG1 = "img/summary/summary_bg1.png";// 结算大背景
		public static final String SUMMARY_BG2 = "img/summary/summary_bg2.png";// 透明底
		/**
		 * FAIL0 and FAIL1, like FIRST0 and FIRST1, are distinct files whose trailing digit is part
		 * of the stem.
		 */
		public static final String SUMMARY_FAIL0 = "img/summary/summary_fail0.png";// 失败面板
		public static final String SUMMARY_FAIL1 = "img/summary/summary_fail1.png";// 名次不够
		public static final String SUMMARY_FIRST0 = "img/summary/summary_first0.png";// 金星动画图
		public static final String SUMMARY_FIRST1 = "img/summary/summary_first1.png";// 星位
		/**
		 * SUMMARY_HF, SUMMARY_LANCHE, SUMMARY_LUBA and SUMMARY_ZIDIAN are numbered 2 to 5 in their
		 * comments but spread out by the sort. The comment's number, not the line position, gives
		 * their sequence.
		 */
		public static final String SUMMARY_HF = "img/summary/summary_hf.png";// 赛车2
		public static final String SUMMARY_HUOBI = "img/summary/summary_huobi.png";// 金币
		public static final String SUMMARY_JIACHENG = "img/summary/summary_jiacheng.png";// 车手加成
		public static final String SUMMARY_LANCHE = "img/summary/summary_lanche.png";// 赛车3
		public static final String SUMMARY_LUBA = "img/summary/summary_luba.png";// 赛车4
		public static final String SUMMARY_RECHALLENGE_TEXT = "img/summary/summary_rechallenge_text.png";// 重新挑战
		public static final String SUMMARY_RESUME_TEXT = "img/summary/summary_resume_text.png";// 继续
		public static final String SUMMARY_SECOND0 = "img/summary/summary_second0.png";// 银星动画图
		public static final String SUMMARY_SHIBAI2 = "img/summary/summary_shibai2.png";// 失败
		public static final String SUMMARY_SUC = "img/summary/summary_suc.png";// 成绩面板
		public static final String SUMMARY_TIMETEXT = "img/summary/summary_timetext.png";// 用时
		public static final String SUMMARY_TONGGUAN = "img/summary/summary_tongguan.png";// 通关奖励
		public static final String SUMMARY_TUIJIANCHE = "img/summary/summary_tuijianche.png";// 推荐车卡
		public static final String SUMMARY_ZIDIAN = "img/summary/summary_zidian.png";// 赛车5
	}

	/** 选关 */
	public static class SelectView {
		/**
		 * The name says SUMMARY, but the file is under img/select. The path picks the file, and
		 * this sheet is separate from those under img/summary.
		 */
		public static final String SUMMARY_TEXT = "img/select/summary_text.png";// 结算数字 ';' = x
	}

	/** 改装 */
	public static class UPGRADEVIEW {
		public static final String CARPORT_GOUMAI_BTN = "img/upgrade/carport_goumai_btn.png";// “购买”
	}

	/** VIP */
	public static class VipNewView {
		/**
		 * The 7-day and 30-day sets each have an .am file and an image that share a stem:
		 * texiao_30 for AM_30 and TEXIAO_30, and texiao_7 for AM_7 and TEXIAO_7.
		 */
		public static final String AM_30 = "img/vip/texiao_30.am";// 30天特效动画
		public static final String AM_7 = "img/vip/texiao_7.am";// 7天特效动画
		public static final String STAR = "img/vip/star.png";// 星
		public static final String TEXIAO_30 = "img/vip/texiao_30.png";// 30天特效图
		public static final String TEXIAO_7 = "img/vip/texiao_7.png";// 7天特效图
		/**
		 * VIP_30 and VIP_7 have the stems vip_30 and vip_7, distinct from the texiao_ effect files
		 * that carry the same digits.
		 */
		public static final String VIP_30 = "img/vip/vip_30.png";// 30天VIP卡
		public static final String VIP_7 = "img/vip/vip_7.png";// 7天VIP卡
	}
}
