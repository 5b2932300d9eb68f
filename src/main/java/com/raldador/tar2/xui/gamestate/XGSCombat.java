/*
 * Runs the tournament screen, whose layout depends on the static combat_state: 0 builds the
 * pre-event sign-up page, 1 the in-progress page with three race buttons and a two-star comparison
 * panel, and 3 the post-event results and reward page. init builds a shared top bar and back
 * button, then the widgets for the current state, starts the entry slide-ins, and finally calls
 * fresh with the tournament library's cached user info. The object registers itself with
 * LibTournament, and its public fresh, changeTo_ContributeLayer, refresh_ContributeBox,
 * fresh_reward_layer and setPic methods take server JSON or downloaded files and update the
 * widgets. actionPerformed handles button presses, handleEvent routes touches and scroll drags,
 * and cycle runs the countdown and hands out queued item rewards. left_star_id, right_star_id,
 * drivers_list and star_rank_box are shared across these paths, and they only hold meaningful
 * values after init has run.
 */
package com.raldador.tar2.xui.gamestate;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.common.XTool;
import a5game.motion.XAnimationSprite;
import a5game.motion.XColorRect;
import a5game.motion.XDelayTime;
import a5game.motion.XLabel;
import a5game.motion.XLabelAtlas;
import a5game.motion.XMotion;
import a5game.motion.XMotionDelegate;
import a5game.motion.XMotionNode;
import a5game.motion.XMoveTo;
import a5game.motion.XNode;
import a5game.motion.XSprite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.NameConfig;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameStateView;
import com.raldador.race.view.GameView;
import com.raldador.race.view.HomeView;
import com.raldador.race.xui.gamestate.XGSGameStateBase;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.Role;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;
import com.raldador.tar2.xui.components.CommScendLayer;
import com.raldador.tar2.xui.components.DiamongBuyLayer;
import com.raldador.tar2.xui.components.GoldBuyLayer;
import com.raldador.tar2.xui.components.OlympicChooseLayer;
import com.raldador.tar2.xui.components.OlympicRuleAndSignUpLayer;
import com.raldador.tar2.xui.components.PowerBuyLayer;
import com.raldador.tar2.xui.components.ShoppingLayer;
import com.raldador.tar2.xui.components.StarRankBox;
import com.raldador.tar2.xui.components.VipNewLayer;
import com.raldador.tools.Debug;
import com.raldador.tools.ScreenManager;

import java.util.LinkedList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事界面
 * 
 */

public class XGSCombat extends XGSGameStateBase {

	// 0 参赛界面, 1 进行中界面, 3 赛后界面
	public static int combat_state = 1;
	// 默认显示玩家贡献榜id
	public static int contribute_star_id = -1;
	/**
	 * Static rotation counter for the VIP popup, so it survives across screen instances. State-1
	 * init copies it into vip_id_now and then advances it, wrapping 4 back to 1. Starting from 4,
	 * successive visits see 4, 1, 2, 3, 4 and so on, and vipShow opens a popup only on the visits
	 * that see 1 or 3.
	 */
	public static int vip_id = 4;
	public static boolean is_reward_poping = false;
	/**
	 * Chooses which contact field the input dialog edits: 1 phone, 2 QQ, 3 address, 4 contact
	 * person. actionPerformed sets it just before showInputDialog. It is read again when the
	 * dialog is built and when OK is pressed, so both steps act on the same field.
	 */
	static int input_kind = 0;
	/**
	 * This screen's snapshot of vip_id, taken in state-1 init before the counter advances. vipShow
	 * reads it.
	 */
	public int vip_id_now;
	public int CombatRoleId = 0;
	int going_rank_page = 2;
	/**
	 * Full-screen background sprite centred on the screen. Most state-specific panels are attached
	 * to it, so their coordinates are offsets from the screen centre.
	 */
	private XSprite bg = null;
	private XSprite aoyun_bg = null;
	private XSprite aoyun_bg_yellow = null;
	private XSprite aoyun_bg_guize = null;
	private XSprite aoyun_bg_jiangli = null;
	/**
	 * Every clickable control on this screen is registered here. cycle and handleEvent forward to
	 * this group, so a button that is only added as a child and not to this group gets no touches
	 * from this class.
	 */
	private XButtonGroup buttons = new XButtonGroup();
	/**
	 * Shared back button. init places it off-screen at x = -width, and open() moves it to (7,7)
	 * and then slides it down. It also runs the short delay that starts the title-bar slide-in.
	 */
	private XButton btn_close = null;
	/**
	 * Reward dialog that cycle creates after items are delivered. While it is non-null it gets
	 * cycle ticks and touch events, and its close listener sets it back to null.
	 */
	GetDialog congr_d;
	private float[] in_time = new float[5];
	// 未结束的动画数量
	private int i_motion = 0;
	private int select_level = -1;
	private XSprite wenzi = null;
	private XButton btn_buy = null;
	private XLabel label_tex = null;
	private XLabel label_olympic_score = null;
	private XSprite top_title = null;

	/**
	 * Title
	 */
	private XNode node_top_btn = null;
	/**
	 * Slide-in motion for the title bar, from above the screen to y 0. It is created in init and
	 * started by the delayed motion that init runs on btn_close.
	 */
	XMotion top_bg_in = null;
	private XSprite top_bg = null;
	// 体力
	private XButton btn_power_plus = null;
	private XSprite power_icon = null;
	private XSprite power_frame = null;
	private XLabelAtlas power_num = null;
	private XSprite wuqiongda = null;// 无穷大体力图标, 只加一次
	/**
	 * 金币
	 */
	private XButton btn_gold_plus = null;
	private XSprite gold_icon = null;
	private XSprite gold_frame = null;
	private XLabelAtlas gold_num = null;

	/**
	 * 钻石
	 */
	private XButton btn_diam_plus = null;
	private XSprite diam_icon = null;
	private XSprite diam_frame = null;
	// 识别界面钻石值
	private XLabelAtlas diam_num = null;

	// 选手列表
	StarRankBox star_rank_box = null;
	/**
	 * Role list handed to each StarRankBox. init fills it in states 1 and 3, and fresh adds to it
	 * in state 0 before building the box.
	 */
	LinkedList<Role> drivers_list = new LinkedList<Role>();

	// 新报名参赛选手
	XSprite ren = null;
	// 报名
	private XButton btn_signup = null;
	XSprite mingci = null;
	XSprite baoming = null;
	XSprite renshu = null;
	XSprite xiaobiao_02 = null;
	XSprite xiaobiao_03 = null;
	XSprite daojishi_bg = null;
	XSprite wuhuan_bg = null;
	// 奖励滚动
	XNode reward_node = null;

	// 活动规则详情页
	// 一等奖图片
	XSprite yidengjiang_pic = null;
	// 二等奖图片
	XSprite erdengjiang_pic = null;
	// 三等奖图片
	XSprite sandengjiang_pic = null;
	// 一等奖 ItemId
	XSprite yidengjiang_item_pic01 = null;
	XSprite yidengjiang_item_pic02 = null;
	XSprite yidengjiang_item_pic03 = null;
	// 二等将 ItemId
	XSprite erdengjiang_item_pic01 = null;
	XSprite erdengjiang_item_pic02 = null;
	// 三等将 ItemId
	XSprite sandengjiang_item_pic01 = null;

	// “赛级” 页面原有控件
	// 赛级“设计赛” 按钮
	XButton shejisai_btn = null;
	// 赛级“前球赛” 按钮
	XButton qianqiusai_btn = null;
	// 赛级“无敌赛” 按钮
	XButton wudisai_btn = null;
	// “名星” 按钮
	XButton mingxing_btn = null;
	// “奖励”按钮
	XButton jiangli_btn = null;
	// “报名人数”按钮
	XButton baomingrenshu_btn = null;

	// 道具购买按钮
	XButton daoju_btn = null;
	// 文本 活动规则
	XLabel guize_text = null;
	// 倒计时剩余时间
	XLabel remain_num = null;
	/**
	 * Countdown remaining, in milliseconds. fresh sets it from the server's limitTime, and cycle
	 * subtracts 1000 each elapsed second.
	 */
	long left_time = 0;

	// 玩家昵称
	XLabel reward_nickname = null;
	// 玩家“名次” 内容
	XLabelAtlas reward_rank_text = null;
	// 领奖按钮
	XButton reward_gain_btn = null;
	// 奖励 金 钱 数量
	XLabelAtlas reward_gold_num_text = null;
	// 奖励 银 钱 数量
	XLabelAtlas reward_sil_num_text = null;
	// 奖励 铜钱数量
	XLabelAtlas reward_cop_num_text = null;
	// 玩家奖励的分数
	XLabelAtlas reward_score_text = null;
	// 玩家奖励的图片
	XSprite reward_player_rolepic = null;
	// 玩家道具奖励1图片
	XSprite reward_jiangli_pic_1 = null;
	// 玩家道具奖励1数量
	XLabelAtlas reward_jiangli1_num_text = null;
	XSprite reward_jiangli_pic_2 = null;
	XLabelAtlas reward_jiangli2_num_text = null;
	XSprite reward_jiangli_pic_3 = null;
	XLabelAtlas reward_jiangli3_num_text = null;
	XSprite reward_jiangli_pic_4 = null;
	XLabelAtlas reward_jiangli4_num_text = null;

	/**
	 * 报名相关
	 */
	// 报名按钮文字
	XSprite sign_pic = null;
	// 报名钻石数（100/200）
	XLabelAtlas sign_pirce_num = null;
	
	/**
	 * 领航员名次
	 */
	XSprite mingxing_text = null;
	/**
	 *  当前info
	 */
	XSprite dangqian = null;
	
	// 领奖 背景
	XSprite aoyun_lingqu_bg = null;
	// 下载的奖励图片
	XSprite reward_download_jiangli_pic = null;
	// gold num of empty page
	XLabelAtlas shejisai_goldnum_text = null; 
	XLabelAtlas shejisai_silnum_text = null; 
	XLabelAtlas shejisai_copnum_text = null; 
	XLabelAtlas qianqiusai_goldnum_text = null; 
	XLabelAtlas qianqiusai_silnum_text = null; 
	XLabelAtlas qianqiusai_copnum_text = null; 
	XLabelAtlas wudisai_goldnum_text = null; 
	XLabelAtlas wudisai_silnum_text = null; 
	XLabelAtlas wudisai_copnum_text = null; 
	
	// 未报名界面--报名按钮的宣传背景的照片
	XSprite new_sign_bg_pic = null;
	// 宣传详情
	XSprite new_sign_xuanchuan_pic= null;
	// 左侧领航员照片
	XSprite new_sign_leftstar_pic= null;
	// 右侧领航员照片
	XSprite new_sign_rightstar_pic= null;
	// 左侧领航员Id
	int left_star_id = -1;
	// 右侧领航员Id
	int right_star_id = -1;
	// 左侧领航员领先图标
	XSprite lingxian_pic_left = null;
	// 右侧领航员领先图标
	XSprite lingxian_pic_right = null;
	
	// 左侧报名人数图标
	XSprite baomingrenshu_pic_left = null;
	// 右侧报名人数图标
	XSprite baomingrenshu_pic_right= null;
	// 左侧我的明星图标1
	XSprite wodemingxing_pic_left= null;
	// 右侧我的明星图标1
	XSprite wodemingxing_pic_right= null;
	
	// 左侧报名人数文本
	XLabelAtlas renshu_text_left= null;
	// 右侧报名人数文本
	XLabelAtlas renshu_text_right= null;
	// 左侧金牌数文本
	XLabelAtlas jinpaishu_text_left= null;
	// 右侧金牌数文本
	XLabelAtlas jinpaishu_text_right= null;
	// 左侧银牌数文本
	XLabelAtlas yinpaishu_text_left= null;
	// 右侧银牌数文本
	XLabelAtlas yinpaishu_text_right= null;
	// 左侧铜牌数文本
	XLabelAtlas tongpaishu_text_left= null;
	// 右侧铜牌数文本
	XLabelAtlas tongpaishu_text_right= null;
	
	// 贡献榜标题
	XLabel gongxianbang_text = null;
	
	// “填写信息”按钮
	XButton tianxiexinxi_btn = null;
	// 点击“填写信息”按钮后，弹出的信息条
	XButton xinxi_queding_btn = null;
	/**
	 * Four invisible 330x50 hit areas over the rows of the contact form. Each one sets input_kind
	 * and opens the text dialog for its row.
	 */
	XButton shoujihaoma_btn = null;
	XButton QQhaoma_btn = null;
	XButton lianxidizhi_btn = null;
	XButton lianxiren_btn = null;
	
	/**
	 * Labels showing the stored contact values. The dialog's OK handler overwrites the matching
	 * label and the UserData field together.
	 */
	XLabel shoujihao_text = null;
	XLabel QQhao_text = null;
	XLabel lianxidizhi_text = null;
	XLabel lianxiren_text = null;
	/**
	 * Invisible 90x100 hit areas over the two star portraits. A press requests that star's
	 * contribute ranking and retitles the ranking header.
	 */
	XButton left_role_btn = null;
	XButton right_role_btn = null;
	/**
	 * 跳转到选手详情箭头
	 */
	private XButton jiantou1 = null;
	private XButton jiantou2 = null;
	private XButton jiantou3 = null;
	private XButton jiantou4 = null;
	private XButton jiantou5 = null;
	/**
	 * Power-cost badges on the three race buttons. show() hides them when it switches to the medal
	 * and distance face.
	 */
	XSprite tili_bg1 = null;
	XSprite tili_bg2 = null;
	XSprite tili_bg3 = null;
	
	/**
	 * Best-score badges on the race buttons. The value under each is the score that fresh computes
	 * from the matching myScore entry.
	 */
	XSprite best1 = null;
	XSprite best2 = null;
	XSprite best3 = null;
	
	XLabelAtlas best_data1 = null;
	XLabelAtlas best_data2 = null;
	XLabelAtlas best_data3 = null;
	
	/**
	 * Combined score of each compared star. fresh computes it and rescales both labels together so
	 * that they stay the same size.
	 */
	XLabelAtlas fenshu_left = null;
	XLabelAtlas fenshu_right = null;
	
	/**
	 * Distance captions on the three race medal faces. Each one holds its distance number as a
	 * child.
	 */
	XSprite juli_1 = null;
	XSprite juli_2 = null;
	XSprite juli_3 = null;
	
	/**
	 * Unit sprites that follow each distance number. After fresh sets a distance string, it moves
	 * the unit to the end of that number's new width.
	 */
	XSprite km1 = null;
	XSprite km2 = null;
	XSprite km3 = null;
	XSprite km4 = null;
	XSprite km5 = null;	
	
	/**
	 * Distance numbers: 1 to 3 belong to the race buttons' medal faces, and 4 and 5 to the left
	 * and right stars in the comparison panel.
	 */
	XLabelAtlas distance1 = null;
	XLabelAtlas distance2 = null;
	XLabelAtlas distance3 = null;
	XLabelAtlas distance4 = null;
	XLabelAtlas distance5 = null;
	
	// 下面显示奖牌
	// 1金牌
	XSprite gold_pic1 = null;
	// 2金牌
	XSprite gold_pic2 = null;
	// 3金牌 
	XSprite gold_pic3 = null;
	// 1银牌
	XSprite sil_pic1 = null;
	// 2银牌
	XSprite sil_pic2 = null;
	// 3 银牌
	XSprite sil_pic3 = null;
	// 1铜牌
	XSprite cop_pic1 = null;
	// 2铜牌
	XSprite cop_pic2 = null;
	// 3铜牌
	XSprite cop_pic3 = null;
	// 左侧领航员金牌数
	XSprite gold_pic_left = null;
	// 左侧领航员银牌数
	XSprite sil_pic_left = null;
	// 左侧领航员铜牌数
	XSprite cop_pic_left = null;
	// 右侧领航员金牌数
	XSprite gold_pic_right = null;
	// 右侧领航员银牌数
	XSprite sil_pic_right = null;
	// 右侧领航员铜牌数
	XSprite cop_pic_right = null;
	// 赛级页面相关
	XNode node1 = null;
	XNode node2 = null;
	XNode node3 = null;
	// 赛级页面上三个阶段消耗的体力值	
	XLabelAtlas shejisai_xiaohao_data= null;
	XLabelAtlas qianqiusai_xiaohao_data = null;
	XLabelAtlas wudisai_xiaohao_data = null;
	
	// 赛后界面排名栏
	XSprite start_left = null;
	// 赛后界面排名栏
	XSprite start_right = null;
	// 赛后界面排名栏"库"
	XSprite ku_left = null;
	// 赛后界面排名栏"库"
	XSprite ku_right = null;
	// 赛后界面排名栏"摔"
	XSprite shuai_left = null;
	// 赛后界面排名栏"摔"
	XSprite shuai_right = null;
	
	// 得到的道具奖励的itemId
	Vector<String> award_itemId_list = new Vector<String>();
	// 得到的道具奖励的itemNum
	Vector<String> award_itemNum_list = new Vector<String>();
	// 奖励手动领取
	private boolean reward_opening = false;
	// 实物奖励 领取地址
	private boolean is_has_shiwu_reward = false;
	/**
	 *  规则内容可以滚动的状态参数
	 */
	private boolean b_move = false;
	/**
	 * Drag flags for state 0: b_move covers the reward list and b_move2 the rule text. A press
	 * inside a zone sets its flag, moves are applied only while the flag is set, and release
	 * clears it.
	 */
	private boolean b_move2 = false;
	/**
	 * These hold the Y coordinates of a vertical drag.
	 */
	private float now_point_y = 0;
	private float start_point_y = 0;
	private float end_point_y = 0;
	/**
	 * Milliseconds gathered since the last countdown tick. cycle adds dt*1000 each frame and
	 * resets it to 0 once it reaches 1000.
	 */
	float delta_time = 0;
	/**
	 * Which face the race panels show. false is the initial power-cost and best-score face, and
	 * true is the medal and distance face. show() switches between them.
	 */
	boolean rota = false;
	/**
	 * Contact-form overlay. It is built on the first press of tianxiexinxi_btn, and later presses
	 * and the confirm button only show or hide it.
	 */
	XNode tianxiexinxiNode = null;
	RelativeLayout rootView = null;
	/**
	 * Trimmed text from the last confirmed input dialog. Before the dialog opens, it also holds
	 * the stored value of the field being edited.
	 */
	String code = "";
	String QQ = "";
	String PhoneNum = "";
	String Address = "";
	String LianxiRen = "";
	/**
	 * Non-null while an input dialog is open. showInputDialog opens a new dialog only when it is
	 * null, and both dialog buttons set it back to null.
	 */
	public EditText editText;

	public XGSCombat(GameStateView game_state) {
		// Only hands the state view to the base class. No widgets exist until init runs.
		super(game_state);

	}
	// 图片转Bitmap
	public static Bitmap drawableToBitmap(Drawable drawable, int picwidth, int picheight) {       
        // Draws the drawable into a new bitmap of exactly picwidth x picheight, so the image is
        // stretched to that size. Drawables that are not opaque get ARGB_8888 so that transparency
        // is kept; opaque ones use the 16-bit RGB_565 format, which has no alpha. setPic uses this
        // for downloaded pictures.
        Bitmap bitmap = Bitmap       
                        .createBitmap(       
                        		picwidth,       
                        		picheight,       
                                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888       
                                                        : Bitmap.Config.RGB_565);       
        Canvas canvas = new Canvas(bitmap);       
        // The bounds must be set before draw. They fill the whole bitmap, which is what does the
        // stretching.
        drawable.setBounds(0, 0, picwidth, picheight);       
        drawable.draw(canvas);       
        return bitmap;       
	}
	
	// 根据毫秒得到时间
	private String getTime(long time) {
		// Formats milliseconds as H:MM:SS with unbounded hours. For example, 3725000 ms gives h =
		// 1, m = 62 - 60 = 2 and s = 3725 - 120 - 3600 = 5, so the result is "1:02:05". 90000000
		// ms gives "25:00:00", because no days are split off.
		Debug.logd("GOLD_TICKET_TIPS", "time = " + time);
		int h = (int) (time / (1000 * 3600)) ;
		int m = (int) (time / (1000 * 60) - (h * 60));
		int s = (int) (time / 1000 - m * 60 - h * 3600);
		// 小于1分钟 分钟清零
		if(s < 60 && m == 0 && h == 0)
			m = 0;
		// Zero or negative time always shows "0:00:00", so after the countdown crosses zero the
		// label never shows negative parts.
		if(time <=0)
			s = m = h = 0;
		return String.format("%d:%02d:%02d", h,m,s);
	}

	private XGSGameStateBase getXGS() {
		return null;
	}
	
	private void moveDown(XNode node) {
		// Drops a node in from above the screen. The pending-motion count goes up, the node jumps
		// to y = -height, and after 0.1 s an XMoveTo takes it back to its old y over 0.2 s. That
		// final move uses this screen as its delegate, so onMotionFinish lowers the count. The
		// delay itself has its own anonymous delegate and does not affect the count.
		i_motion++;
		// The target y has to be captured before setPosY moves the node off-screen. Otherwise the
		// slide would end at the off-screen position.
		final float pos_y = node.getPosY();
		node.setPosY(-node.getHeight());
		XDelayTime delay = new XDelayTime(0.1f);
		delay.setDelegate(new XMotionDelegate() {

			@Override
			public void onMotionFinish(XMotion motion, XMotionNode node) {
				XNode node1 = (XNode) node;
				XMotion move_to = new XMoveTo(0.2f, node1.getPosX(), pos_y);
				move_to.setDelegate(XGSCombat.this);
				node1.runMotion(move_to);
			}

		});
		node.runMotion(delay);

	}
	
	private void moveLeft(XNode node, float t){
		// Slides a node in from the right. It remembers the current x, jumps to screen.getRight(),
		// waits t seconds, and then moves back to that x over 0.2 s. The pending-motion count is
		// raised here and lowered by this screen's onMotionFinish.
		i_motion++;
		final float pos_x = node.getPosX();
		node.setPosX(screen.getRight());
		XDelayTime delay = new XDelayTime(t);
		delay.setDelegate(new XMotionDelegate() {

			@Override
			public void onMotionFinish(XMotion motion, XMotionNode node) {
				XNode node1 = (XNode) node;
				XMotion move_to = new XMoveTo(0.2f, pos_x, node1.getPosY());
				move_to.setDelegate(XGSCombat.this);
				node1.runMotion(move_to);
			}

		});
		node.runMotion(delay);
	}

	private void moveRight(final XNode node, float t){
		// Slides a node out to the right edge after t seconds. It keeps the node's current y and
		// does not remember where the node started.
		i_motion++;
		XDelayTime delay = new XDelayTime(t);
		delay.setDelegate(new XMotionDelegate() {

			@Override
			public void onMotionFinish(XMotion motion, XMotionNode node) {
				XNode node1 = (XNode) node;
				XMotion move_to = new XMoveTo(0.2f, screen.getRight(), node.getPosY());
				move_to.setDelegate(XGSCombat.this);
				node1.runMotion(move_to);
			}

		});
		node.runMotion(delay);
	}
	
	private void moveUp(XNode node) {
		// Slides a node straight up until it sits fully above the screen (y = -height), over 0.2
		// s, with this screen as the delegate of the move.
		i_motion++;
		XMotion move_to = new XMoveTo(0.2f, node.getPosX(), -node.getHeight());
		move_to.setDelegate(this);
		node.runMotion(move_to);
	}
	
	private void open() {
		// Entry step for the back button. setPos(7,7) must come before moveDown, because moveDown
		// records the current y as its landing point, so the button lands at (7,7) after dropping
		// in.
		bg.setAlpha(1.0f);
		btn_close.setPos(7, 7);
		i_motion++;
		moveDown(btn_close);
	}
	
	
	/**
	 * 切换到明星金牌榜
	 */
	public void Changeto_MingxRank() {
		// Switches the ranking header to the star gold-medal ranking. It hides and disables the
		// star button, which is only needed to get back from the contribute view, and asks the
		// server for the gold ranking. The ranking list itself is rebuilt when that response is
		// delivered to this screen.
		dangqian.setTexture(XTool
				.createImage(ResDefine.COMBATVIEW.AOYUN_MINGXING_JINPAI));
		// Throughout this screen, status 3 is used together with hiding a button and status 0 with
		// showing it again.
		mingxing_btn.setStatus((byte) 3);
		mingxing_btn.setVisible(false);
		LibTournament.getInstance().httpRequestOlympicStarGoldRank();
	}

	@Override
	public void actionPerformed(XActionEvent e) {
		// 返回
		if (e.getSource() == btn_close) {
			HomeView gs = new HomeView();
			gs.addNextMessage(16777233, -1, 0, null);
			RaceActivity.getInstance().changeGameState(gs);
		} else if (e.getSource() == mingxing_btn) {
			// The star button returns from the contribute ranking to the star gold ranking.
			Changeto_MingxRank();
		} else if (e.getSource() == jiantou1 || e.getSource() == jiantou2||
				e.getSource() == jiantou3 ||e.getSource() == jiantou4 ||e.getSource() == jiantou5) {
			// 显示全量的领航员
			show();
			star_rank_box.showS();
		}  else if(e.getSource() == left_role_btn) {
			// In states 1 and 3, fresh stores the server's 1-based star id here. The request
			// therefore sends it unchanged, while RoleManager takes a 0-based index. For example,
			// star id 2 is requested as 2 and its name comes from role 1.
			LibTournament.getInstance().httpRequestOlympicContributeRank(left_star_id);
			gongxianbang_text.setString(RoleManager.instance().getRole(
					left_star_id - 1).getName() + "玩家贡献榜");
		} else if(e.getSource() == right_role_btn) {
			LibTournament.getInstance().httpRequestOlympicContributeRank(right_star_id);
			gongxianbang_text.setString(RoleManager.instance().getRole(
					right_star_id - 1).getName() + "玩家贡献榜");
		} else if (e.getSource() == tianxiexinxi_btn) {
			// Lazy build. The first press creates the overlay with its dimmer, panel, confirm
			// button, four row hit areas and four value labels. Later presses only show it again
			// and re-enable the five buttons that the confirm branch disabled.
			if (tianxiexinxiNode == null) {
				float cx = ScreenManager.sharedScreenManager().getCenterX();
				float cy = ScreenManager.sharedScreenManager().getCenterY();
				// 公共部分
				tianxiexinxiNode = new XNode();
				tianxiexinxiNode.init();
				tianxiexinxiNode.setPos(0.0f, 0.0f);
				// Full-screen black layer at 60 % alpha that dims the screen behind the form. On
				// devices flagged LOW_DEVICES it is hidden, but the form still opens.
				XColorRect rect = new XColorRect(0, 0,
						(int) ScreenManager.sharedScreenManager().getWidth(),
						(int) ScreenManager.sharedScreenManager().getHeight(),
						0xff000000);
				tianxiexinxiNode.addChild(rect);
				rect.setAlpha(0.6f);
				if (Debug.LOW_DEVICES) {
					rect.setVisible(false);
				}
				XSprite lianxi = new XSprite(ResDefine.COMBATVIEW.AOYUN_LIANXIFANGSHI);
				lianxi.setPos(cx, cy);

				tianxiexinxiNode.addChild(lianxi);
				
				// Confirm button, 80 px left of centre and 120 px below it, with the confirm
				// caption centred on it.
				xinxi_queding_btn = XButton
						.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_LVSE);
				xinxi_queding_btn.setActionListener(this);
				xinxi_queding_btn.setPos(cx - 80.0f, 120.0f + cy);
				buttons.addButton(xinxi_queding_btn);
				tianxiexinxiNode.addChild(xinxi_queding_btn);
				XSprite sure = new XSprite(ResDefine.COMBATVIEW.AOYUN_QUEDING);
				sure.setPos(xinxi_queding_btn.getWidth()/2, xinxi_queding_btn.getHeight()/2);
				xinxi_queding_btn.addChild(sure);
				
				// The row hit areas are stacked 52 px apart, at cy-85, cy-33, cy+19 and cy+71.
				// Each value label sits about 30 px lower, inside its row.
				shoujihaoma_btn = XButton
						.createNoImgButton(0, 0, 330, 50);
				shoujihaoma_btn.setActionListener(this);
				shoujihaoma_btn.setPos(cx - 130.0f, cy - 85.0f);
				buttons.addButton(shoujihaoma_btn);
				tianxiexinxiNode.addChild(shoujihaoma_btn);
				
				// The labels start with the values already stored in UserData, so data confirmed
				// on an earlier visit is shown again.
				shoujihao_text = new XLabel(UserData.instance().getPhoneNum(), 18, 4);
				shoujihao_text.setPos(cx - 40.0f, cy - 55.0f);
				tianxiexinxiNode.addChild(shoujihao_text);
				
				QQhaoma_btn = XButton
						.createNoImgButton(0, 0, 330, 50);
				QQhaoma_btn.setActionListener(this);
				QQhaoma_btn.setPos(cx - 130.0f, cy - 33.0f);
				buttons.addButton(QQhaoma_btn);
				tianxiexinxiNode.addChild(QQhaoma_btn);
				
				QQhao_text = new XLabel(UserData.instance().getQQNum(), 18, 4);
				QQhao_text.setPos(cx - 40.0f, cy);
				tianxiexinxiNode.addChild(QQhao_text);
				
				lianxidizhi_btn = XButton
						.createNoImgButton(0, 0, 330, 50);
				lianxidizhi_btn.setActionListener(this);
				lianxidizhi_btn.setPos(cx - 130.0f, cy + 19.0f);
				buttons.addButton(lianxidizhi_btn);
				tianxiexinxiNode.addChild(lianxidizhi_btn);
				
				lianxidizhi_text = new XLabel(UserData.instance().getLianxidizhi(), 18, 4);
				// The address can be long, so its label wraps at 270 px.
				lianxidizhi_text.setMaxWidth(270);
				lianxidizhi_text.setPos(cx - 70.0f, cy + 50.0f);
				tianxiexinxiNode.addChild(lianxidizhi_text);
				
				lianxiren_btn = XButton
						.createNoImgButton(0, 0, 330, 50);
				lianxiren_btn.setActionListener(this);
				lianxiren_btn.setPos(cx - 130.0f, cy + 71.0f);
				buttons.addButton(lianxiren_btn);
				tianxiexinxiNode.addChild(lianxiren_btn);
				
				lianxiren_text = new XLabel(UserData.instance().getLianxiren(), 18, 4);
				lianxiren_text.setPos(cx - 70.0f, cy + 100.0f);
				tianxiexinxiNode.addChild(lianxiren_text);
				// The overlay is added last, so it draws above everything init built.
				addChild(tianxiexinxiNode);
			} else {
				tianxiexinxiNode.setVisible(true);
				xinxi_queding_btn.setStatus((byte) 0);
				shoujihaoma_btn.setStatus((byte) 0);
				QQhaoma_btn.setStatus((byte) 0);
				lianxidizhi_btn.setStatus((byte) 0);
				lianxiren_btn.setStatus((byte) 0);
			}
		} else if (e.getSource() == shoujihaoma_btn) {
			// Each row sets input_kind before opening the dialog, so both the prefill and the OK
			// handler act on that row's field.
			input_kind = 1;
			showInputDialog();
		} else if (e.getSource() == QQhaoma_btn) {
			input_kind = 2;
			showInputDialog();
		} else if (e.getSource() == lianxidizhi_btn) {
			input_kind = 3;
			showInputDialog();
		} else if (e.getSource() == lianxiren_btn) {
			input_kind = 4;
			showInputDialog();
		} else if (e.getSource() == xinxi_queding_btn) {
			// 把信息发送给服务器
			LibTournament.getInstance().httpRequestOlympicGetRerwards(
					UserData.instance().getPhoneNum(),
					UserData.instance().getQQNum(),
					UserData.instance().getLianxidizhi(),
					UserData.instance().getLianxiren());
			tianxiexinxiNode.setVisible(false);
			xinxi_queding_btn.setStatus((byte) 3);
			shoujihaoma_btn.setStatus((byte) 3);
			QQhaoma_btn.setStatus((byte) 3);
			lianxidizhi_btn.setStatus((byte) 3);
			lianxiren_btn.setStatus((byte) 3);
			
		}
		// 购买按钮不做处理
		else if (e.getSource() == btn_buy) {
			
		}
		
		// 跳转到道具购买
		else if (e.getSource() == daoju_btn) {
			// Opens the item shop with a listener that does nothing, so closing the shop does not
			// refresh the top bar.
			addComponent(new ShoppingLayer(new XActionListener() {
				@Override
				public void actionPerformed(XActionEvent e) {
				}
			}, parent, true));

		}

		// 报名购买钻石
		else if (e.getSource() == btn_signup) {
			// Sign-up price rule: a first sign-up needs 100 diamonds and a re-sign-up (isSignedUp
			// 1) needs 200, which matches the price label built in init. When the player has too
			// little, the diamond-buy prompt opens and numUpdate runs when it closes. Otherwise
			// the choose layer opens with the two star ids and a link back to this screen, and its
			// listener calls sign_up_fresh.
			if ((UserData.instance().getIsSignedUp() == 0 && 
					UserData.instance().getDiam() < 100) ||
					(UserData.instance().getIsSignedUp() == 1 && 
					UserData.instance().getDiam() < 200)) {
				addComponent(new CommScendLayer(
						CommScendLayer.STATE_DIAMBUY, 0, new XActionListener() {
							@Override
							public void actionPerformed(XActionEvent e2) {
								numUpdate();
							}
						}));
			} else {
				// In state 0, fresh stores 0-based star ids, so they are passed on unchanged here.
				OlympicChooseLayer oc_l = new OlympicChooseLayer(
				new XActionListener() {
					@Override
					public void actionPerformed(XActionEvent e) {
						sign_up_fresh();				
					}
				},left_star_id, right_star_id);
				oc_l.xgscombat = this;
				addComponent(oc_l);
			}
		}
		// 设级赛
		else if (e.getSource() == shejisai_btn) {
			if (UserData.instance().getIsSignedUp() == 1) {
				// getSignedStarId is used directly as the RoleManager index here, the same 0-based
				// value that fresh compares against star id - 1.
				if (RoleManager.instance().getRole(
						UserData.instance().getSignedStarId()).isUnlocked()) {
					// The power is deducted only when addPower returns true. The level id and
					// come-from flag are set only on that path, so a failed attempt leaves them
					// unchanged.
					if (UserData.instance().addPower(-9)) {
						// 此处是设计赛的Id
						UserData.instance().setCurrentLevel(1000);
						RoleManager.instance()
								.getRole(UserData.instance().getSignedStarId())
								.selectAsMain();
						UserData.instance().setComeFromFlag(4);
						RaceActivity.getInstance().changeGameState(
								new GameView());
					} else {
						addComponent(new CommScendLayer(
								CommScendLayer.STATE_POWERLESS, 0, null));
					}
				} // 领航员没有解锁
				else {
					addComponent(new CommScendLayer(
							CommScendLayer.STATE_OLYMPIC_ISUNLOCK, 0, null));
				}
			} else {
				// 领航员没有报名
				addComponent(new CommScendLayer(
						CommScendLayer.STATE_OLYMPIC_SIGNUP, 0, null));
			}
		}

		// 进入前球赛
		else if (e.getSource() == qianqiusai_btn) {
			if (UserData.instance().getIsSignedUp() == 1) {
				if (RoleManager.instance().getRole(
						UserData.instance().getSignedStarId()).isUnlocked()) {
					if (UserData.instance().addPower(-9)) {
						// 此处是前球赛的Id
						UserData.instance().setCurrentLevel(1001);
						RoleManager.instance()
								.getRole(UserData.instance().getSignedStarId())
								.selectAsMain();
						UserData.instance().setComeFromFlag(5);
						RaceActivity.getInstance().changeGameState(
								new GameView());
					} else { // 体力不足
						addComponent(new CommScendLayer(
								CommScendLayer.STATE_POWERLESS, 0, null));
					}
				} // 领航员没有解锁
				else {
					addComponent(new CommScendLayer(
							CommScendLayer.STATE_OLYMPIC_ISUNLOCK, 0, null));
				}

			} else {
				// 领航员没有报名
				addComponent(new CommScendLayer(
						CommScendLayer.STATE_OLYMPIC_SIGNUP, 0, null));
			}
		}

		// 进入无敌赛
		else if (e.getSource() == wudisai_btn) {
			if (UserData.instance().getIsSignedUp() == 1) {
				if (RoleManager.instance().getRole(
						UserData.instance().getSignedStarId()).isUnlocked()) {
					if (UserData.instance().addPower(-9)) {
						// 此处是无敌赛的Id
						UserData.instance().setCurrentLevel(1002);
						RoleManager.instance()
								.getRole(UserData.instance().getSignedStarId())
								.selectAsMain();
						UserData.instance().setComeFromFlag(7);
						RaceActivity.getInstance().changeGameState(
								new GameView());
					} else { // 体力不足
						addComponent(new CommScendLayer(
								CommScendLayer.STATE_POWERLESS, 0, null));
					}
				} // 领航员没有解锁
				else {
					addComponent(new CommScendLayer(
							CommScendLayer.STATE_OLYMPIC_ISUNLOCK, 0, null));
				}

			} else {
				// 领航员没有报名
				addComponent(new CommScendLayer(
						CommScendLayer.STATE_OLYMPIC_SIGNUP, 0, null));
			}
		}

		// 活动规则弹出页
		else if (e.getSource() == jiangli_btn) {
				// Opens the rules and sign-up layer. Its listener does nothing.
				addComponent(new OlympicRuleAndSignUpLayer(
						new XActionListener() {
							@Override
							public void actionPerformed(XActionEvent e) {
								}
				}));

		} 
		// 报名人数弹出页
		else if (e.getSource() == baomingrenshu_btn) {
			// Same diamond check as the sign-up button, because this layer also re-signs the
			// player. In state 1 the stored star ids are 1-based, so 1 is subtracted before the
			// choose layer gets them. Its listener refreshes only the top bar.
			if ((UserData.instance().getIsSignedUp() == 0 && 
					UserData.instance().getDiam() < 100) ||
					(UserData.instance().getIsSignedUp() == 1 && 
					UserData.instance().getDiam() < 200)) {
				addComponent(new CommScendLayer(
						CommScendLayer.STATE_DIAMBUY, 0, new XActionListener() {
							@Override
							public void actionPerformed(XActionEvent e) {
								numUpdate();
							}
						}));
			} else {
				OlympicChooseLayer oc_l = new OlympicChooseLayer(
						new XActionListener() {
							@Override
							public void actionPerformed(XActionEvent e) {
								numUpdate();
							}
						},left_star_id - 1, right_star_id - 1);
				oc_l.xgscombat = this;
				addComponent(oc_l);
			}
		}
		// 领奖面板按钮
		else if (e.getSource() == reward_gain_btn) {
			// 点击后领奖按钮消失，显示填写信息按钮
			UserData.instance().setOlympicIsRewardGained(1);
			reward_opening = true;
			reward_gain_btn.setStatus((byte) 3);
			reward_gain_btn.setVisible(false);
			aoyun_lingqu_bg.setVisible(false);
			tianxiexinxi_btn.setVisible(true);
		}
		// 钻石、金币、体力“+”按钮: 打开对应的购买界面, 关闭时刷新顶栏
		else if (e.getSource() == btn_diam_plus || e.getSource() == btn_gold_plus || e.getSource() == btn_power_plus) {
			// One listener serves all three buy layers, and the nested conditional picks the layer
			// from the source: diamond, then gold, and power otherwise.
			XActionListener l = new XActionListener() {
				@Override
				public void actionPerformed(XActionEvent e2) {
					numUpdate();
				}
			};
			addComponent(e.getSource() == btn_diam_plus ? new DiamongBuyLayer(l)
					: e.getSource() == btn_gold_plus ? new GoldBuyLayer(l) : new PowerBuyLayer(l));
		}
	}
	
	/**
	 * 切换到贡献榜
	 */
	public void changeTo_ContributeLayer(JSONObject jo) {
		// Switches to a star's contribute ranking. The header texture changes, the current ranking
		// box is detached, and the star button is shown and enabled so the gold ranking can be
		// reopened. A new mode-2 box is built from contributeRankDoList at (-255,5) on aoyun_bg
		// and linked back to this screen. If the key is missing, the screen is left without a
		// visible box.
		dangqian.setTexture(XTool
				.createImage(ResDefine.COMBATVIEW.AOYUN_DANGQIAN));
		// 贡献榜
		star_rank_box.removeFromParent();
		// 显示明星按钮
		mingxing_btn.setStatus((byte) 0);
		mingxing_btn.setVisible(true);
		// 解析贡献榜数据
		if (jo.has("contributeRankDoList")) {
			try {
				JSONArray jarr_stars = jo.getJSONArray("contributeRankDoList");
				star_rank_box = new StarRankBox(this, drivers_list, 2,
						jarr_stars);
				star_rank_box.olympic_state = combat_state;
				star_rank_box.setPos(-255, 5);
				aoyun_bg.addChild(star_rank_box);
				star_rank_box.xgscombat = this;
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		
	}

	@Override
	public void cycle(float dt) {
		// Runs once per frame: base class, then button animation, then the reward dialog, then the
		// countdown, and last the reward delivery.
		super.cycle(dt);
		if (buttons != null) {
			buttons.cycle();
		}
		if (congr_d != null) {
			congr_d.cycle(dt);
		}
		// 倒计时，每秒刷新一次
		if (remain_num != null) {
			// dt is in seconds, so it is converted to milliseconds. When the total reaches 1000 it
			// resets to 0 and any overshoot is dropped, so each tick waits at least one full
			// second. At 60 frames per second this is about every 61 frames.
			delta_time += dt * 1000;
			if (delta_time >= 1000) {
				delta_time = 0;
				left_time -= 1000;
				remain_num.setString(getTime(left_time));
			}
			// The screen is left only once the countdown has passed below zero. From 1000 ms, one
			// tick shows "0:00:00" and the next makes it -1000 and triggers the exit. left_time is
			// reset to an hour first, so later frames do not fire the exit again before the state
			// changes.
			if (left_time < 0) {
				left_time = 3600000;
				HomeView gs = new HomeView();
				gs.addNextMessage(16777234, -1, 0, null);
				RaceActivity.getInstance().changeGameState(gs);
			}
		}
		// 领奖后发放道具奖励
		if (award_itemId_list.size() > 0 && reward_opening) {
			AwardInfo info = new AwardInfo();
			int size = award_itemId_list.size();
			for (int i = 0; i < size; i++) {
				// fresh_reward_layer stores the values as decimal strings, so parseInt turns them
				// back into numbers here.
				info.addAwardInfo(Integer.parseInt(award_itemId_list.lastElement()),
						Integer.parseInt(award_itemNum_list.lastElement()), "");
				award_itemId_list.remove(award_itemId_list.size() - 1);
				award_itemNum_list.remove(award_itemNum_list.size() - 1);
			}
			info.saveAward();
			congr_d = new GetDialog(info, new XActionListener() {
				@Override
				public void actionPerformed(XActionEvent e) {
					numUpdate();
					congr_d = null;
				}
			});
			addChild(congr_d);
			return;
		}
	}

	public void show() {
		// Switches every race panel and both comparison sides between two faces. The first face
		// shows power cost, best score and combined score. The second shows medal counts and
		// distances. init builds the first face visible, which matches rota being false, so the
		// first arrow press shows medals. The else-if test is the inverse of the first test, so
		// exactly one branch runs.
		if(!rota) {
			tili_bg1.setVisible(false);
			shejisai_xiaohao_data.setVisible(false);
			best1.setVisible(false);
			node1.setVisible(true);
			
			tili_bg2.setVisible(false);
			qianqiusai_xiaohao_data.setVisible(false);
			best2.setVisible(false);
			node2.setVisible(true);
			
			tili_bg3.setVisible(false);
			wudisai_xiaohao_data.setVisible(false);
			best3.setVisible(false);
			node3.setVisible(true);
			
			fenshu_left.setVisible(false);
			gold_pic_left.setVisible(true);
			jinpaishu_text_left.setVisible(true);
			sil_pic_left.setVisible(true);
			yinpaishu_text_left.setVisible(true);
			cop_pic_left.setVisible(true);
			tongpaishu_text_left.setVisible(true);
			distance4.setVisible(true);
			km4.setVisible(true);
			
			gold_pic_right.setVisible(true);
			fenshu_right.setVisible(false);
			jinpaishu_text_right.setVisible(true);
			sil_pic_right.setVisible(true);
			yinpaishu_text_right.setVisible(true);
			cop_pic_right.setVisible(true);
			tongpaishu_text_right.setVisible(true);
			distance5.setVisible(true);
			km5.setVisible(true);
			rota = true;
		} else if(rota) {
			tili_bg1.setVisible(true);
			shejisai_xiaohao_data.setVisible(true);
			best1.setVisible(true);
			node1.setVisible(false);
			
			tili_bg2.setVisible(true);
			qianqiusai_xiaohao_data.setVisible(true);
			best2.setVisible(true);
			node2.setVisible(false);
			
			tili_bg3.setVisible(true);
			wudisai_xiaohao_data.setVisible(true);
			best3.setVisible(true);
			node3.setVisible(false);
			
			fenshu_left.setVisible(true);
			gold_pic_left.setVisible(false);
			jinpaishu_text_left.setVisible(false);
			sil_pic_left.setVisible(false);
			yinpaishu_text_left.setVisible(false);
			cop_pic_left.setVisible(false);
			tongpaishu_text_left.setVisible(false);
			distance4.setVisible(false);
			km4.setVisible(false);
			
			gold_pic_right.setVisible(false);
			fenshu_right.setVisible(true);
			jinpaishu_text_right.setVisible(false);
			sil_pic_right.setVisible(false);
			yinpaishu_text_right.setVisible(false);
			cop_pic_right.setVisible(false);
			tongpaishu_text_right.setVisible(false);
			distance5.setVisible(false);
			km5.setVisible(false);
			rota = false;
		}
	}
	public void sign_up(int num) {
		// 此处为获取名称的接口
		String name;
		// The player must have a username before signing up. A null or empty stored name is
		// replaced by a random one from NameConfig, which is stored and saved before the request
		// goes out.
		if(UserData.instance().getUserInfo().getUserName() != null && 
				!"".equals(UserData.instance().getUserInfo().getUserName())) {
        	name = UserData.instance().getUserInfo().getUserName();
        } else {
        	name = NameConfig.instance().getRandomName();
        	UserData.instance().setUserName(name);
        	UserData.instance().save();
        }
		// num is a 0-based star index, and the server takes 1-based ids. Index 0 signs up for star
		// 1.
		LibTournament.getInstance().httpRequestOlympicSignUp(num + 1, name);
	}

	public void sign_up_fresh() {
		// 更新界面
		if (UserData.instance().getIsSignedUp() == 1) {
			// After a sign-up, the driver image is chosen by building its texture path from the
			// signed star id.
			ren.setTexture("img/first_driver/seleect_ren" 
					+ UserData.instance().getSignedStarId() + ".png");
		}
		// Caption and price follow the same rule as the sign-up check: first sign-up at 100
		// diamonds, a change at 200. These widgets exist only in state-0 init.
		if (UserData.instance().getIsSignedUp() == 0) {
			sign_pic.setTexture(XTool
					.createImage(ResDefine.COMBATVIEW.AOYUN_BAOMING2));
		} else {
			sign_pic.setTexture(XTool
					.createImage(ResDefine.COMBATVIEW.AOYUN_CHONGXIN));
		}
		if (UserData.instance().getIsSignedUp() == 0) {
			sign_pirce_num.setString("100");
		} else {
			sign_pirce_num.setString("200");
		}
		numUpdate();
	}
	
	public void numUpdate() {
		// Refreshes the top bar from UserData. A power of -1 means unlimited. In that case the
		// unlimited icon is created once, positioned like the number, and the number is hidden.
		gold_num.setString("" + UserData.instance().getGold());
		diam_num.setString("" + UserData.instance().getDiam());
		if (UserData.instance().getPower() == -1) {
			// 无穷大
			if (wuqiongda == null) {
				wuqiongda = new XSprite(
						ResDefine.HOMEVIEW.COMM_WUQIONGDA);
				wuqiongda.setPos(power_icon.getPosX()
						+ power_icon.getWidth() + 7, power_icon
						.getPosY() + 2);
				power_frame.addChild(wuqiongda);
			}
			power_num.setVisible(false);
		} else {
			power_num.setString("" + UserData.instance().getPower());
		}
	}

	@Override
	public boolean handleEvent(XMotionEvent event) {
		
				
		// Order of priority: base class, then buttons, then the reward dialog, then the state-0
		// drag zones, and last the ranking box. Each step returns early when it consumes the
		// event. Every path returns true, so this screen consumes every touch it receives.
		if (super.handleEvent(event)) {
			return true;
		}
		
		if (buttons != null) {
			if (buttons.handleEvent(event)) {
				return true;
			}
		}
		

		if (congr_d != null) {
			if (congr_d.handleEvent(event)) {
				return true;
			}
		}

		// 奖励列表滚动
		if (combat_state == 0 && event.getAction() == 0
				&& XTool.isPointInRect(event.getX(), event.getY(), 500, 0, 300, 370)) {
			// A press inside the reward column (x 500 to 800, y 0 to 370) starts a drag of the
			// reward list. Action 0 starts a drag, 2 moves it, and 1 ends it. The drag follows Y
			// only. Because of the else-if order, the reward zone is tested before the rule-text zone.
			now_point_y = start_point_y = event.getY();
			b_move = true;
		} else if(combat_state == 0 && event.getAction() == 2
				&& b_move == true){
			// The offset is measured from the previous move, not from the press, so the list
			// follows the finger step by step.
			float f_offset = event.getY() - now_point_y;
			now_point_y = event.getY();
			// The list moves only when it is inside its range for the drag direction: upward while
			// y > -425 and downward while y < 0. A single large step can go past the limit. For
			// example, from y -420 a move of -10 puts it at -430, and after that only downward
			// moves are applied.
			if (combat_state == 0 && (reward_node.getPosY() > -425 && f_offset < 0 || reward_node
					.getPosY() < 0 && f_offset > 0)) {
				reward_node.setPosY(reward_node.getPosY() + f_offset);
			}	
		} else if(combat_state == 0 && event.getAction() == 1
				&& b_move == true){
			// Release clears the reward-list drag flag, so later moves are ignored until another
			// press in the zone.
			end_point_y = event.getY();
			float f_offset = end_point_y - start_point_y;
			b_move = false;
		// 规则文字滚动
		} else if(combat_state == 0 && event.getAction() == 0
				&& XTool.isPointInRect(event.getX(), event.getY(), 0, 370, 600, 370)){
			now_point_y = start_point_y = event.getY();
			b_move2 = true;
		} else if(combat_state == 0 && event.getAction() == 2
				&& b_move2 == true){
			float f_offset = event.getY() - now_point_y;
			now_point_y = event.getY();
			// Same clamping as the reward list, but the rule text is limited to moving up to y
			// -130.
			if (combat_state == 0 && (guize_text.getPosY() > -130 && f_offset < 0 || guize_text
					.getPosY() < 0 && f_offset > 0)) {
				guize_text.setPosY(guize_text.getPosY() + f_offset);
			}
		} else if(combat_state == 0 && event.getAction() == 1
				&& b_move2 == true){
			end_point_y = event.getY();
			float f_offset = end_point_y - start_point_y;
			b_move2 = false;
		} else if (star_rank_box != null && star_rank_box.handleEvent(event)) {
		}
		

		return true;

	}

	@Override
	public void init() {
		// Registers this screen with the tournament library first, then adds a full-screen black
		// rect so the background has an opaque base.
		super.init();
		
		LibTournament.getInstance().xgscombat = this;
		XColorRect rect = new XColorRect(0, 0,
				(int) ScreenManager.sharedScreenManager().getWidth(),
				(int) ScreenManager.sharedScreenManager().getHeight(), 0xff000000);
		addChild(rect);
		
		bg = new XSprite(ResDefine.COMBATVIEW.AOYUN_BG_BLUE);
		bg.setPos(screen.getCenterX(), screen.getCenterY());
		addChild(bg);
		// Title
		node_top_btn = new XNode();
		node_top_btn.init();
		node_top_btn.setContentSize(ScreenManager.DESIGN_WIDTH, 50);
		node_top_btn.setPos(screen.getCenterX(), -node_top_btn.getHeight());
		addChild(node_top_btn);
		// 大标移入
		top_bg_in = new XMoveTo(0.2f, node_top_btn.getPosX(), 0f);
		// Once the bar has arrived at y 0, setUpTouchRage is called on the three plus buttons, so
		// it works with their final on-screen positions instead of the off-screen starting ones.
		top_bg_in.setDelegate(new XMotionDelegate() {
			@Override
			public void onMotionFinish(XMotion motion, XMotionNode node) {
				btn_diam_plus.setUpTouchRage();
				btn_gold_plus.setUpTouchRage();
				btn_power_plus.setUpTouchRage();
			}
		});
		
		// 背景条
		top_bg = new XSprite(ResDefine.HOMEVIEW.JIDI_UPTITLE);
		top_bg.setPos(0f, top_bg.getHeight() / 2);
		node_top_btn.addChild(top_bg);
		// 大标
		top_title = new XSprite(ResDefine.COMBATVIEW.AOYUN_DABIAO);
		top_title.setPos(-160, top_bg.getHeight() / 2 - 6 + 1);
		node_top_btn.addChild(top_title);
		
		// 钻石
		diam_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
		// Puts the diamond frame at the right end of the bar: half the bar width minus half the
		// frame width from the bar's origin. Gold sits 20 px to its left and power one frame-width
		// further left.
		diam_frame.setPos(node_top_btn.getWidth() * 0.5f
				- diam_frame.getWidth() * 0.5f, 23);
		node_top_btn.addChild(diam_frame);
		diam_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_DIAMOND);
		diam_icon.setPos(-diam_frame.getWidth() * 0.5f, -5);
		diam_frame.addChild(diam_icon);
		// 钻石“+”按钮
		btn_diam_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
		btn_diam_plus.setPos(diam_icon.getPosX(), diam_icon.getPosY());
		btn_diam_plus.setActionListener(this);
		// The plus button's touch range covers the whole frame, so tapping anywhere on the counter
		// opens the matching buy layer.
		btn_diam_plus.setTouchRange(0, 0, diam_frame.getWidth(), diam_frame
				.getHeight());
		buttons.addButton(btn_diam_plus);
		diam_frame.addChild(btn_diam_plus);
		diam_num = new XLabelAtlas(48,
				ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "123456789",
				11);
		diam_num.setString("" + UserData.instance().getDiam());
		diam_num.setPos(diam_icon.getPosX() + diam_icon.getWidth() + 30,
				diam_icon.getPosY() + 2);
		diam_frame.addChild(diam_num);
		
		// 金币
		gold_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
		gold_frame.setPos(diam_frame.getPosX() - gold_frame.getWidth() - 20,
				diam_frame.getPosY());
		node_top_btn.addChild(gold_frame);
		gold_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLD);
		gold_icon.setPos(-gold_frame.getWidth() * 0.5f, -5);
		gold_frame.addChild(gold_icon);		
		// 金币“+”按钮	
		btn_gold_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
		btn_gold_plus.setPos(gold_icon.getPosX(), gold_icon.getPosY());
		btn_gold_plus.setActionListener(this);
		btn_gold_plus.setTouchRange(0, 0, gold_frame.getWidth(), gold_frame
				.getHeight());
		buttons.addButton(btn_gold_plus);
		gold_frame.addChild(btn_gold_plus);
		gold_num = new XLabelAtlas(48,
				ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "1234567",
				11);
		gold_num.setPos(gold_icon.getPosX() + gold_icon.getWidth() + 30,
				gold_icon.getPosY() + 2);
		gold_num.setString("" + UserData.instance().getGold());
		gold_frame.addChild(gold_num);

		// 体力
		power_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_POWERBG);
		power_frame.setPos(gold_frame.getPosX() - gold_frame.getWidth(),
				diam_frame.getPosY());
		node_top_btn.addChild(power_frame);
		power_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_POWER);
		power_icon.setPos(-power_frame.getWidth() * 0.5f + 5, -5);
		power_frame.addChild(power_icon);
		// 体力“+”按钮		
		btn_power_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);

		btn_power_plus.setPos(power_icon.getPosX() - 10, power_icon.getPosY());

		btn_power_plus.setActionListener(this);
		btn_power_plus.setTouchRange(0, 0, power_frame.getWidth(), power_frame
				.getHeight());
		buttons.addButton(btn_power_plus);
		power_frame.addChild(btn_power_plus);
		// 体力数值
		power_num = new XLabelAtlas(48,
				ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "1234567",
				11);
		power_num.setPos(power_icon.getPosX() + power_icon.getWidth() + 7,
				power_icon.getPosY() + 2);
		// For unlimited power (-1), the icon is shown instead of the number, and power_num is not
		// added to the frame at all. The number is added only when power is finite.
		if (UserData.instance().getPower() == -1) {
			// 无穷大
			wuqiongda = new XSprite(
					ResDefine.HOMEVIEW.COMM_WUQIONGDA);
			wuqiongda.setPos(power_icon.getPosX() + power_icon.getWidth() + 7,
					power_icon.getPosY() + 2);
			power_frame.addChild(wuqiongda);
		} else {
			power_num.setString("" + UserData.instance().getPower());
			power_frame.addChild(power_num);
		}

		// 共用返回按钮
		btn_close = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_BACK);
		btn_close.setActionListener(this);
		btn_close.setPos(-btn_close.getWidth(), 2);
		buttons.addButton(btn_close);
		addChild(btn_close);

		// State 0: the event has not started. This page has the rules, the reward column, the two
		// stars' promo portraits, the countdown to the start and the sign-up button.
		if (combat_state == 0) {
			/* 参赛界面 */
			// 五环背景
			wuhuan_bg = new XSprite(ResDefine.COMBATVIEW.AOYUN_BG);
			wuhuan_bg.setPos(bg.getWidth() / 2 - 130, 0);
			// 橙色背景
			aoyun_bg = new XSprite(ResDefine.COMBATVIEW.AOYUN_BG2);
			aoyun_bg.setPos(0, 7);
			bg.addChild(aoyun_bg);
			// 黄色背景
			aoyun_bg_yellow = new XSprite(ResDefine.COMBATVIEW.AOYUN_BG6);
			aoyun_bg_yellow.setPos(235, -30);
			aoyun_bg.addChild(aoyun_bg_yellow);
			// 规则背景
			aoyun_bg_guize = new XSprite(ResDefine.COMBATVIEW.AOYUN_GUIZE);
			aoyun_bg_guize.setPos(-110, 145);
			aoyun_bg.addChild(aoyun_bg_guize);
			// 奖励背景
			aoyun_bg_jiangli = new XSprite(ResDefine.COMBATVIEW.AOYUN_JIANGLI);
			aoyun_bg_jiangli.setPos(240, -142);
			aoyun_bg.addChild(aoyun_bg_jiangli);
			// 规则可以下拉
			XNode rule_slide_node = new XNode();
			rule_slide_node.init();
			rule_slide_node.setPos(-aoyun_bg_guize.getWidth() / 2 + 30,
					-aoyun_bg_guize.getHeight() / 4 + 35);
			// Clips the rule text to its panel, so scrolling it between y -130 and 0 in
			// handleEvent never draws outside the frame.
			rule_slide_node.setClipRect(new android.graphics.Rect(
					-95, -51, 536, 110));
			aoyun_bg_guize.addChild(rule_slide_node);
			guize_text = new XLabel("", 20, 4);
			guize_text.setPos(0, 0);
			guize_text.setMaxWidth(400);
			rule_slide_node.addChild(guize_text);
			// 奖励可以下拉
			XNode reward_clip_node = new XNode();
			reward_clip_node.init();
			reward_clip_node.setPos(240f, -120f);
			// Clip area for the reward column. reward_node scrolls inside it, with its y kept
			// roughly between -425 and 0.
			reward_clip_node.setClipRect(new android.graphics.Rect(
					-95, -10, 236, 197));
			aoyun_bg.addChild(reward_clip_node);
			// reward_clip_node is a local that only clips. reward_node is the inner node that
			// handleEvent scrolls.
			this.reward_node = new XNode();
			this.reward_node.init();
			this.reward_node.setPos(0f, 0f);
			reward_clip_node.addChild(this.reward_node);
			// 一等将
			yidengjiang_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_YIDENGJIANG);
			// First-prize picture at y 323 inside the scrolling node. setPic replaces its texture
			// with the downloaded activity picture, stretched to 221x688.
			yidengjiang_pic.setPos(0, 323);
			this.reward_node.addChild(yidengjiang_pic);
			// 二等奖
			erdengjiang_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_ERDENGJIANG);
			erdengjiang_pic.setPos(0, 100);
			// 三等奖
			sandengjiang_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_SANDENGJIANG);
			sandengjiang_pic.setPos(0, 190);
			// 一等奖 ItemId
			yidengjiang_item_pic01 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINBI);
			yidengjiang_item_pic01.setPos(-60, 50);
			yidengjiang_item_pic02 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINBI);
			yidengjiang_item_pic02.setPos(0, 50);
			yidengjiang_item_pic03 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINBI);
			yidengjiang_item_pic03.setPos(60, 50);
			// 二等将 ItemId
			erdengjiang_item_pic01 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINBI);
			erdengjiang_item_pic01.setPos(-40, 140);
			erdengjiang_item_pic02 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINBI);
			erdengjiang_item_pic02.setPos(40, 140);
			// 三等将 ItemId
			sandengjiang_item_pic01 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINBI);
			sandengjiang_item_pic01.setPos(0, 230);
			
			/**报名相关*/
			ren = new XSprite();// 无图片
			ren.setPos(bg.getWidth() - 110, bg.getHeight() / 2 + 100);
			addChild(ren);
			float cx = ScreenManager.sharedScreenManager().getCenterX();
			float cy = ScreenManager.sharedScreenManager().getCenterY();
			
			xiaobiao_03 = new XSprite(ResDefine.COMBATVIEW.AOYUN_XIAOBIAO03);
			xiaobiao_03.setPos(cx - 95, cy + 190);
			// 倒计时条
			daojishi_bg = new XSprite(ResDefine.COMBATVIEW.AOYUN_DAOJISHI);
			daojishi_bg.setPos(bg.getWidth() - 120 - 70, bg.getHeight() / 2
					+ 125);
			addChild(daojishi_bg);

			XLabel text_fortime = new XLabel("开赛倒计时", 18, 4);
			text_fortime.setPos(-85,5);
			daojishi_bg.addChild(text_fortime);

			// Countdown value, filled by fresh and then by cycle each second.
			remain_num = new XLabel("", 18, 4);
			remain_num.setPos(10,5);

			daojishi_bg.addChild(remain_num);

			// 报名
			btn_signup = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE);
			btn_signup.setActionListener(this);
			btn_signup.setPos(bg.getWidth() - 200 - 77, bg.getHeight() / 2
					+ 150 - 10);

			buttons.addButton(btn_signup);
			addChild(btn_signup);

			
			// 报名界面
			sign_pic = null;
			// Caption and price depend on whether the player is already signed up. sign_up_fresh
			// updates both after a sign-up.
			if (UserData.instance().getIsSignedUp() == 0) {
				sign_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_BAOMING2);
			} else { // 重新选择
				sign_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_CHONGXIN);
			}
			sign_pic.setPos(btn_signup.getWidth() / 2 + 25, btn_signup
					.getHeight() / 2);
			btn_signup.addChild(sign_pic);
			
			XSprite diam_sign = new XSprite(ResDefine.HOMEVIEW.JIDI_DIAMOND);
			diam_sign.setPos(btn_signup.getWidth() / 2 - 50, btn_signup
					.getHeight() / 2 - 10);
			btn_signup.addChild(diam_sign);
			
			sign_pirce_num = null;
			if (UserData.instance().getIsSignedUp() == 0) {
				sign_pirce_num = new XLabelAtlas(48,
						ResDefine.MoneyBuyView.SHUZI, "100",
						12);
			} else { // 重新选择
				sign_pirce_num = new XLabelAtlas(48,
						ResDefine.MoneyBuyView.SHUZI, "200",
						12);
			}
			sign_pirce_num.setPos(btn_signup.getWidth() / 2 - 50, btn_signup
					.getHeight() / 2 + 10);
			btn_signup.addChild(sign_pirce_num);
			
			
			// 明次
			mingci = new XSprite(ResDefine.COMBATVIEW.AOYUN_MINGCI);
			mingci.setPos(30, -150);
			// 报名
			baoming = new XSprite(ResDefine.COMBATVIEW.AOYUN_BAOMING);
			baoming.setPos(120, -150);
			// 人数
			renshu = new XSprite(ResDefine.COMBATVIEW.AOYUN_RENSHU);
			renshu.setPos(210, -150);
			xiaobiao_02 = new XSprite(ResDefine.COMBATVIEW.AOYUN_XIAOBIAO02);
			xiaobiao_02.setPos(120, -190);
			/**未报名情况下的单王争夺赛宣传界面*/
			new_sign_bg_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_BG);
			new_sign_bg_pic.setPos(bg.getWidth() / 2 - 543,-23);
			bg.addChild(new_sign_bg_pic);
			new_sign_leftstar_pic = new XSprite();// 图片待选
			new_sign_leftstar_pic.setPos(bg.getWidth() / 2 - 543 - 120,-23);
			bg.addChild(new_sign_leftstar_pic);
			new_sign_rightstar_pic = new XSprite();// 图片待选
			new_sign_rightstar_pic.setScaleX(-1);
			new_sign_rightstar_pic.setPos(bg.getWidth() / 2 - 543 + 120,-23);
			bg.addChild(new_sign_rightstar_pic);
			new_sign_xuanchuan_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_RENSHU);
			new_sign_xuanchuan_pic.setPos(bg.getWidth() / 2 - 543,57);
			bg.addChild(new_sign_xuanchuan_pic);
			
		} else if(combat_state == 1){ /* 参赛进行中界面 */
			// State 1: the event is running. Taking the snapshot before advancing the counter
			// means this visit's popup choice and the next visit's value differ by one step.
			vip_id_now = vip_id;
			vip_id ++;
			if(vip_id > 4) {
				vip_id = 1; 
			}
			// 当前排名信息 板
			aoyun_bg = new XSprite(ResDefine.COMBATVIEW.AOYUN_DANGQIAN_BG);
			aoyun_bg.setPos(-140, 70);
			bg.addChild(aoyun_bg);

			// “当前”信息在第一次进后变化的属性
			dangqian = new XSprite(ResDefine.COMBATVIEW.AOYUN_MINGXING_JINPAI);
			// z 1 keeps the header and star button above the comparison panel, which is added
			// later at the default z.
			dangqian.setPos(-180, -150);
			// z 1: 画在后加的明星PK板之上
			aoyun_bg.addChild(dangqian, 1);

			// The star button starts hidden and disabled, because the screen opens on the star
			// gold ranking. changeTo_ContributeLayer shows it.
			mingxing_btn = XButton
					.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE);
			mingxing_btn.setActionListener(this);
			mingxing_btn.setScale(0.6f);
			mingxing_btn.setTouchRange(0, 0, mingxing_btn.getWidth(), mingxing_btn
					.getHeight());
			mingxing_btn.setPos(-50, -169);
			mingxing_btn.setStatus((byte) 3);
			mingxing_btn.setVisible(false);
			buttons.addButton(mingxing_btn);
			aoyun_bg.addChild(mingxing_btn, 1);
			XSprite aoyun_mingxing = new XSprite(
					ResDefine.COMBATVIEW.AOYUN_MINGXING_BTN);
			aoyun_mingxing.setPos(53, 20);
			mingxing_btn.addChild(aoyun_mingxing);

			jiangli_btn = XButton
					.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_LVSE);
			jiangli_btn.setActionListener(this);
			// Negative scaleX mirrors the button image. An explicit 130x50 touch rect at (142,426)
			// replaces the default touch area.
			jiangli_btn.setScaleX(-0.8f);
			jiangli_btn.setScaleY(0.8f);
			jiangli_btn.setCustomTouchRage(142, 426, 130, 50);
			jiangli_btn.setPos(-100, 117);
			buttons.addButton(jiangli_btn);

			aoyun_bg.addChild(jiangli_btn);
			XSprite aoyun_jiangli = new XSprite(
					ResDefine.COMBATVIEW.AOYUN_JIANGLI_BTN);
			aoyun_jiangli.setPos(17, 27);
			jiangli_btn.addChild(aoyun_jiangli);

			baomingrenshu_btn = XButton
					.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE);
			baomingrenshu_btn.setActionListener(this);
			baomingrenshu_btn.setScale(0.8f);
			baomingrenshu_btn.setPos(135, 117);
			buttons.addButton(baomingrenshu_btn);

			aoyun_bg.addChild(baomingrenshu_btn);
			XSprite aoyun_baomingrenshu = new XSprite(
					ResDefine.COMBATVIEW.AOYUN_CHONGXIN);
			aoyun_baomingrenshu.setPos(73, 27);
			baomingrenshu_btn.addChild(aoyun_baomingrenshu);

			// 赛事按钮
			// 赛级
			shejisai_btn = XButton
					.createImgsButton(ResDefine.COMBATVIEW.AOYUN_SAIZHI_BG);
			shejisai_btn.setActionListener(this);
			shejisai_btn.setPos(170, -160);
			// Touch scale 0.82 narrows the race buttons' touch area, so presses near their edges
			// are not counted.
			shejisai_btn.setTouchRangeScale(0.82f);
			buttons.addButton(shejisai_btn);
			bg.addChild(shejisai_btn);
			// 箭头蓝
			jiantou1 = XButton
					.createImgsButton(ResDefine.COMBATVIEW.AOYUN_JIANTOU);
			jiantou1.setActionListener(this);
			// The arrows sit at the right end of their race buttons. The buttons are 135 px apart
			// (y -160, -25, 110), and each arrow's custom touch rect steps down by the same 135 px
			// (91, 226, 361).
			jiantou1.setPos(shejisai_btn.getWidth() + 175 - 32, shejisai_btn
					.getHeight() / 2 - 160 - 10);
			jiantou1.setCustomTouchRage(806, 91, 40, 110);
			buttons.addButton(jiantou1);
			bg.addChild(jiantou1);
			
			
			// Medal and distance face for the first race, hidden until show() switches faces. It
			// is placed at the button's position so it overlays the button.
			node1 = new XNode();
			node1.init();
			node1.setPos(175, -160);
			node1.setVisible(false);
			bg.addChild(node1);
			// gold_num
			gold_pic1 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINPAI);
			gold_pic1.setPos(27, 78);
			gold_pic1.setScale(0.7f);
			node1.addChild(gold_pic1);
			shejisai_goldnum_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10); 
			shejisai_goldnum_text.setAnchorPoint(0, 0.5f);
			shejisai_goldnum_text.setScale(0.8f);
			shejisai_goldnum_text.setPos(shejisai_goldnum_text.getWidth()/2 + 25, 0);
			gold_pic1.addChild(shejisai_goldnum_text);
			// sil_num
			sil_pic1 = new XSprite(ResDefine.COMBATVIEW.AOYUN_YINPAI);
			sil_pic1.setPos(100, 78);
			sil_pic1.setScale(0.7f);
			node1.addChild(sil_pic1);
			shejisai_silnum_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			shejisai_silnum_text.setAnchorPoint(0, 0.5f);
			shejisai_silnum_text.setScale(0.8f);
			shejisai_silnum_text.setPos(shejisai_silnum_text.getWidth()/2 + 25, 0);
			sil_pic1.addChild(shejisai_silnum_text);
			// cop_num
			cop_pic1 = new XSprite(ResDefine.COMBATVIEW.AOYUN_TONAPAI);
			cop_pic1.setPos(174, 78);
			cop_pic1.setScale(0.7f);
			node1.addChild(cop_pic1);
			shejisai_copnum_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10); 
			shejisai_copnum_text.setAnchorPoint(0, 0.5f);
			shejisai_copnum_text.setScale(0.8f);
			shejisai_copnum_text.setPos(shejisai_copnum_text.getWidth()/2 + 25, 0);
			cop_pic1.addChild(shejisai_copnum_text);
			// juli
			juli_1 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JULI);
			juli_1.setPos(61, 103);
			node1.addChild(juli_1);
			distance1 = new XLabelAtlas(48,
					ResDefine.SelectView.SUMMARY_TEXT,"0", 12);
			distance1.setAnchorPoint(0, 0.5f);
			distance1.setPos(juli_1.getWidth()/2, 0);
			distance1.setScale(0.8f);
			juli_1.addChild(distance1);
			// km
			km1 = new XSprite(ResDefine.COMBATVIEW.AOYUN_KM);
			km1.setAnchorPoint(0, 0.5f);
			km1.setPos(distance1.getWidth() + 55, 0);
			km1.setScale(1.1f);
			distance1.addChild(km1);
		
			/** 体力消耗 */
			tili_bg1 = new XSprite(ResDefine.COMBATVIEW.AOYUN_TILI_BG);
			// The badge text "9" matches the 9 power that each race button takes through
			// addPower(-9).
			tili_bg1.setPos(shejisai_btn.getWidth() / 2, shejisai_btn.getHeight()/2 + 5);
			shejisai_btn.addChild(tili_bg1);
			shejisai_xiaohao_data = new XLabelAtlas(48,
					ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "9", 11);
			shejisai_xiaohao_data.setPos(27, 0);
			tili_bg1.addChild(shejisai_xiaohao_data);
			// best
			best1 = new XSprite(ResDefine.COMBATVIEW.AOYUN_BEST);
			best1.setPos(65, 96);
			shejisai_btn.addChild(best1);
			best_data1 = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10); 
			best_data1.setAnchorPoint(0, 0.5f);
			best_data1.setScale(0.8f);
			best_data1.setPos(best1.getWidth()/2 + 8, 3);
			best1.addChild(best_data1);
			// 前球赛
			qianqiusai_btn = XButton
					.createImgsButton(ResDefine.COMBATVIEW.AOYUN_SAIZHI_BG);
			qianqiusai_btn.setActionListener(this);
			qianqiusai_btn.setPos(170, -25);
			qianqiusai_btn.setTouchRangeScale(0.82f);
			buttons.addButton(qianqiusai_btn);
			bg.addChild(qianqiusai_btn);
			jiantou2 = XButton
					.createImgsButton(ResDefine.COMBATVIEW.AOYUN_JIANTOU);
			jiantou2.setActionListener(this);
			jiantou2.setPos(qianqiusai_btn.getWidth() + 175 - 32, qianqiusai_btn
					.getHeight() / 2 - 160 - 10 + 135);
			jiantou2.setCustomTouchRage(806, 91+135, 40, 110);
			buttons.addButton(jiantou2);
			bg.addChild(jiantou2);
						
			node2 = new XNode();
			node2.init();
			node2.setPos(175, -25);
			node2.setVisible(false);
			bg.addChild(node2);
			// gold_num
			gold_pic2 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINPAI);
			gold_pic2.setPos(27, 78);
			gold_pic2.setScale(0.7f);
			node2.addChild(gold_pic2);
			qianqiusai_goldnum_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			qianqiusai_goldnum_text.setAnchorPoint(0, 0.5f);
			qianqiusai_goldnum_text.setScale(0.8f);
			qianqiusai_goldnum_text.setPos(qianqiusai_goldnum_text.getWidth()/2 + 25, 0);
			gold_pic2.addChild(qianqiusai_goldnum_text);
			// sil_num
			sil_pic2 = new XSprite(ResDefine.COMBATVIEW.AOYUN_YINPAI);
			sil_pic2.setPos(100, 78);
			sil_pic2.setScale(0.7f);
			node2.addChild(sil_pic2);
			qianqiusai_silnum_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			qianqiusai_silnum_text.setAnchorPoint(0, 0.5f);
			qianqiusai_silnum_text.setScale(0.8f);
			qianqiusai_silnum_text.setPos(qianqiusai_silnum_text.getWidth()/2 + 25, 0);
			sil_pic2.addChild(qianqiusai_silnum_text);
			// cop_num
			cop_pic2 = new XSprite(ResDefine.COMBATVIEW.AOYUN_TONAPAI);
			cop_pic2.setPos(174, 78);
			cop_pic2.setScale(0.7f);
			node2.addChild(cop_pic2);
			qianqiusai_copnum_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			qianqiusai_copnum_text.setAnchorPoint(0, 0.5f);
			qianqiusai_copnum_text.setScale(0.8f);
			qianqiusai_copnum_text.setPos(qianqiusai_copnum_text.getWidth()/2 + 25, 0);
			cop_pic2.addChild(qianqiusai_copnum_text);
			// juli
			juli_2 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JULI);
			juli_2.setPos(61, 103);
			node2.addChild(juli_2);
			distance2 = new XLabelAtlas(48,
					ResDefine.SelectView.SUMMARY_TEXT,"0", 12);
			distance2.setAnchorPoint(0, 0.5f);
			distance2.setPos(juli_2.getWidth()/2 + 5, 0);
			distance2.setScale(0.8f);
			juli_2.addChild(distance2);
			// km
			km2 = new XSprite(ResDefine.COMBATVIEW.AOYUN_KM);
			km2.setAnchorPoint(0, 0.5f);
			km2.setPos(distance2.getWidth() + 55, 0);
			km2.setScale(1.1f);
			distance2.addChild(km2);
			
			
			tili_bg2 = new XSprite(ResDefine.COMBATVIEW.AOYUN_TILI_BG);
			tili_bg2.setPos(qianqiusai_btn.getWidth() / 2, qianqiusai_btn
					.getHeight()/2 + 5);
			qianqiusai_btn.addChild(tili_bg2);
			qianqiusai_xiaohao_data = new XLabelAtlas(48,
					ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "9", 11);
			qianqiusai_xiaohao_data.setPos(27, 0);
			tili_bg2.addChild(qianqiusai_xiaohao_data);
			// best
			best2 = new XSprite(ResDefine.COMBATVIEW.AOYUN_BEST);
			best2.setPos(65, 96);
			qianqiusai_btn.addChild(best2);
			best_data2 = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			best_data2.setAnchorPoint(0, 0.5f);
			best_data2.setScale(0.8f);
			best_data2.setPos(best2.getWidth()/2 + 8, 3);
			best2.addChild(best_data2);
			
			// 无敌赛
			wudisai_btn = XButton
					.createImgsButton(ResDefine.COMBATVIEW.AOYUN_SAIZHI_BG);
			wudisai_btn.setActionListener(this);
			wudisai_btn.setPos(170, 110);
			wudisai_btn.setTouchRangeScale(0.82f);
			buttons.addButton(wudisai_btn);
			bg.addChild(wudisai_btn);
			jiantou3 = XButton
					.createImgsButton(ResDefine.COMBATVIEW.AOYUN_JIANTOU);
			jiantou3.setActionListener(this);
			jiantou3.setPos(wudisai_btn.getWidth() + 175 - 32, wudisai_btn
					.getHeight() / 2 - 160 - 10 + 270);
			jiantou3.setCustomTouchRage(806, 91 + 270, 40, 110);
			buttons.addButton(jiantou3);
			bg.addChild(jiantou3);
			
			// 得分下面的条
			node3 = new XNode();
			node3.init();
			node3.setPos(175, 110);
			node3.setVisible(false);
			bg.addChild(node3);
			// gold_num
			gold_pic3 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINPAI);
			gold_pic3.setPos(27, 78);
			gold_pic3.setScale(0.7f);
			node3.addChild(gold_pic3);
			wudisai_goldnum_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			wudisai_goldnum_text.setAnchorPoint(0, 0.5f);
			wudisai_goldnum_text.setScale(0.8f);
			wudisai_goldnum_text.setPos(wudisai_goldnum_text.getWidth()/2 + 25, 0);
			gold_pic3.addChild(wudisai_goldnum_text);
			// sil_num
			sil_pic3 = new XSprite(ResDefine.COMBATVIEW.AOYUN_YINPAI);
			sil_pic3.setPos(100, 78);
			sil_pic3.setScale(0.7f);
			node3.addChild(sil_pic3);
			
			wudisai_silnum_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			wudisai_silnum_text.setAnchorPoint(0, 0.5f);
			wudisai_silnum_text.setScale(0.8f);
			wudisai_silnum_text.setPos(wudisai_silnum_text.getWidth()/2 + 25, 0);
			sil_pic3.addChild(wudisai_silnum_text);
			// cop_num
			cop_pic3 = new XSprite(ResDefine.COMBATVIEW.AOYUN_TONAPAI);
			cop_pic3.setPos(174, 78);
			cop_pic3.setScale(0.7f);
			node3.addChild(cop_pic3);
			wudisai_copnum_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			wudisai_copnum_text.setAnchorPoint(0, 0.5f);
			wudisai_copnum_text.setScale(0.8f);
			wudisai_copnum_text.setPos(wudisai_copnum_text.getWidth()/2 + 25, 0);
			cop_pic3.addChild(wudisai_copnum_text);
			// juli
			juli_3 = new XSprite(ResDefine.COMBATVIEW.AOYUN_JULI);
			juli_3.setPos(61, 103);
			node3.addChild(juli_3);
			distance3 = new XLabelAtlas(48,
					ResDefine.SelectView.SUMMARY_TEXT,"0", 12);
			distance3.setAnchorPoint(0, 0.5f);
			distance3.setPos(juli_3.getWidth()/2 + 5, 0);
			distance3.setScale(0.8f);
			juli_3.addChild(distance3);
			// km
			km3 = new XSprite(ResDefine.COMBATVIEW.AOYUN_KM);
			km3.setAnchorPoint(0, 0.5f);
			km3.setPos(distance3.getWidth() + 55, 0);
			km3.setScale(1.1f);
			distance3.addChild(km3);
			
			
			tili_bg3 = new XSprite(ResDefine.COMBATVIEW.AOYUN_TILI_BG);
			tili_bg3.setPos(wudisai_btn.getWidth() / 2, wudisai_btn
					.getHeight()/2 + 5);
			wudisai_btn.addChild(tili_bg3);
			wudisai_xiaohao_data = new XLabelAtlas(48,
					ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "9", 11);
			wudisai_xiaohao_data.setPos(27, 0);
			tili_bg3.addChild(wudisai_xiaohao_data);
			// best
			best3 = new XSprite(ResDefine.COMBATVIEW.AOYUN_BEST);
			best3.setPos(65, 96);
			wudisai_btn.addChild(best3);
			best_data3 = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			best_data3.setAnchorPoint(0, 0.5f);
			best_data3.setScale(0.8f);
			best_data3.setPos(best3.getWidth()/2 + 8, 3);
			best3.addChild(best_data3);
			
			XSprite qianqiusai = new XSprite(ResDefine.COMBATVIEW.AOYUN_QIANQIU_BTN);
			qianqiusai.setPos(shejisai_btn.getWidth()/2, 35);
			shejisai_btn.addChild(qianqiusai);
			
			XSprite shejisai = new XSprite(ResDefine.COMBATVIEW.AOYUN_SHEJI_BTN);
			shejisai.setPos(qianqiusai_btn.getWidth()/2, 35);
			qianqiusai_btn.addChild(shejisai);
			
			XSprite wudisai = new XSprite(ResDefine.COMBATVIEW.AOYUN_WUDI_BTN);
			wudisai.setPos(wudisai_btn.getWidth()/2, 35);
			wudisai_btn.addChild(wudisai);
			

			daoju_btn = XButton
					.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_LVSE);
			daoju_btn.setActionListener(this);
			daoju_btn.setScaleX(-0.8f);
			daoju_btn.setScaleY(0.8f);
			daoju_btn.setCustomTouchRage(5, 426, 132, 50);
			daoju_btn.setPos(-370, 186);
			buttons.addButton(daoju_btn);
			
			bg.addChild(daoju_btn);
			XSprite daoju = new XSprite(
					ResDefine.COMBATVIEW.AOYUN_DAOJUGOUMAI);
			daoju.setPos(17, 27);
			daoju_btn.addChild(daoju); 

			daojishi_bg = new XSprite(ResDefine.COMBATVIEW.AOYUN_DAOJISHI);
			daojishi_bg.setPos(327, -178);
			bg.addChild(daojishi_bg);
			
			// 倒计时文字
			XLabel text_fortime = new XLabel("闭幕倒计时", 18, 4);
			text_fortime.setPos(-90,6);
			daojishi_bg.addChild(text_fortime);
			remain_num = new XLabel("", 18, 4);
			remain_num.setPos(5,5);
			
			daojishi_bg.addChild(remain_num);
			
			// 人物选择列表
			for (int i = 0; i < RoleManager.instance().getRoleCount(); i++) {
				Role role = RoleManager.instance().getRole(i);
				drivers_list.add(role);
			}
			
			XSprite sheji = new XSprite(ResDefine.COMBATVIEW.AOYUN_PK_BTN);
			sheji.setPos(0,-197);
			aoyun_bg.addChild(sheji);
			
			// Clip rect of the comparison panel. Portraits and icons that reach outside it are cut
			// off.
			sheji.setClipRect(new android.graphics.Rect(-285, -145, 285, 70));
			
			// Invisible hit area over the left portrait. It is placed on aoyun_bg, outside the
			// clipped panel.
			left_role_btn = XButton
					.createNoImgButton(0, 0, 90, 100);
			left_role_btn.setPos(-290,-230);
			left_role_btn.setActionListener(this);
			buttons.addButton(left_role_btn);
			aoyun_bg.addChild(left_role_btn);
			jiantou4 = XButton
					.createImgsButton(ResDefine.COMBATVIEW.AOYUN_JIANTOU);
			jiantou4.setActionListener(this);
			// Scale -1 mirrors the left arrow, so it points the opposite way to jiantou5.
			jiantou4.setScale(-1);
			jiantou4.setPos(-180, -32);
			jiantou4.setCustomTouchRage(118, 74, 40, 110);
			buttons.addButton(jiantou4);
			sheji.addChild(jiantou4);
			
			right_role_btn = XButton
					.createNoImgButton(0, 0, 90, 100);
			right_role_btn.setPos(200, -230);
			right_role_btn.setActionListener(this);
			buttons.addButton(right_role_btn);
			aoyun_bg.addChild(right_role_btn);
			jiantou5 = XButton
					.createImgsButton(ResDefine.COMBATVIEW.AOYUN_JIANTOU);
			jiantou5.setActionListener(this);
			jiantou5.setPos(168, -32);
			jiantou5.setCustomTouchRage(460, 74, 40, 110);
			buttons.addButton(jiantou5);
			sheji.addChild(jiantou5);
			
			// 左侧领航员照片
			new_sign_leftstar_pic = new XSprite();
			new_sign_leftstar_pic.setScale(0.52f);
			new_sign_leftstar_pic.setPos(-221,1);
			sheji.addChild(new_sign_leftstar_pic);
			// 右侧领航员照片
			new_sign_rightstar_pic = new XSprite();
			// The right portrait is mirrored horizontally and scaled slightly less vertically than
			// the left one (0.5 against 0.52).
			new_sign_rightstar_pic.setScaleX(-0.52f);
			new_sign_rightstar_pic.setScaleY(0.5f);
			new_sign_rightstar_pic.setPos(221,1);
			sheji.addChild(new_sign_rightstar_pic);
			// 左侧领航员领先图标
			lingxian_pic_left = new XSprite(ResDefine.COMBATVIEW.AOYUN_LINGXIAN);
			lingxian_pic_left.setVisible(false);
			lingxian_pic_left.setPos(-250,-50);
			sheji.addChild(lingxian_pic_left);
			// 右侧领航员领先图标
			lingxian_pic_right = new XSprite(ResDefine.COMBATVIEW.AOYUN_LINGXIAN);
			lingxian_pic_right.setVisible(false);
			lingxian_pic_right.setPos(250,-50);
			sheji.addChild(lingxian_pic_right);
			// 左侧报名人数图标
			baomingrenshu_pic_left = new XSprite(ResDefine.COMBATVIEW.AOYUN_FENSHU);
			baomingrenshu_pic_left.setPos(-150,-45);
			sheji.addChild(baomingrenshu_pic_left);
			// 右侧报名人数图标
			baomingrenshu_pic_right= new XSprite(ResDefine.COMBATVIEW.AOYUN_FENSHU);
			baomingrenshu_pic_right.setPos(150,-45);
			sheji.addChild(baomingrenshu_pic_right);
			// 左侧我的明星图标1
			wodemingxing_pic_left= new XSprite(ResDefine.COMBATVIEW.AOYUN_WODE2);
			wodemingxing_pic_left.setVisible(false);
			wodemingxing_pic_left.setPos(-240,62);
			sheji.addChild(wodemingxing_pic_left);
			// 右侧我的明星图标1
			wodemingxing_pic_right= new XSprite(ResDefine.COMBATVIEW.AOYUN_WODE3);
			wodemingxing_pic_right.setVisible(false);
			wodemingxing_pic_right.setPos(240,62);
			sheji.addChild(wodemingxing_pic_right);
			// 左侧比拼分数
			fenshu_left = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_SHUZI,"0", 10);
			fenshu_left.setPos(-100, 10);
			sheji.addChild(fenshu_left);
			// 右侧比拼分数
			fenshu_right = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_SHUZI,"0", 10);
			fenshu_right.setPos(100, 10);
			sheji.addChild(fenshu_right);
			// 左侧领航员金牌数
			gold_pic_left = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINPAI);
			gold_pic_left.setPos(-160, 0);
			gold_pic_left.setVisible(false);
			sheji.addChild(gold_pic_left);
			// 右侧领航员金牌数
			gold_pic_right = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINPAI);
			gold_pic_right.setPos(40, 0);
			gold_pic_right.setVisible(false);
			sheji.addChild(gold_pic_right);
			// 左侧领航员金牌数文本
			jinpaishu_text_left = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			jinpaishu_text_left.setScale(0.5f);
			jinpaishu_text_left.setVisible(false);
			jinpaishu_text_left.setPos(-160,0);
			sheji.addChild(jinpaishu_text_left);
			// 右侧领航员金牌数文本
			jinpaishu_text_right = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			jinpaishu_text_right.setScale(0.5f);
			jinpaishu_text_right.setVisible(false);
			jinpaishu_text_right.setPos(40,0);
			sheji.addChild(jinpaishu_text_right);
			// 左侧领航员银牌数
			sil_pic_left = new XSprite(ResDefine.COMBATVIEW.AOYUN_YINPAI);
			sil_pic_left.setPos(-100, 0);
			sil_pic_left.setVisible(false);
			sheji.addChild(sil_pic_left);
			// 右侧领航员银牌数
			sil_pic_right = new XSprite(ResDefine.COMBATVIEW.AOYUN_YINPAI);
			sil_pic_right.setPos(100, 0);
			sil_pic_right.setVisible(false);
			sheji.addChild(sil_pic_right);
			// 左侧领航员银牌数文本
			yinpaishu_text_left = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			yinpaishu_text_left.setScale(0.5f);
			yinpaishu_text_left.setVisible(false);
			yinpaishu_text_left.setPos(-100,0);
			sheji.addChild(yinpaishu_text_left);
			// 右侧领航员银牌数文本
			yinpaishu_text_right = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			yinpaishu_text_right.setScale(0.5f);
			yinpaishu_text_right.setVisible(false);
			yinpaishu_text_right.setPos(100,0);
			sheji.addChild(yinpaishu_text_right);
			// 左侧领航员铜牌数
			cop_pic_left = new XSprite(ResDefine.COMBATVIEW.AOYUN_TONAPAI);
			cop_pic_left.setPos(-40, 0);
			cop_pic_left.setVisible(false);
			sheji.addChild(cop_pic_left);
			// 右侧领航员铜牌数
			cop_pic_right = new XSprite(ResDefine.COMBATVIEW.AOYUN_TONAPAI);
			cop_pic_right.setPos(160, 0);
			cop_pic_right.setVisible(false);
			sheji.addChild(cop_pic_right);
			// 左侧领航员铜牌数文本
			tongpaishu_text_left = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			tongpaishu_text_left.setScale(0.5f);
			tongpaishu_text_left.setVisible(false);
			tongpaishu_text_left.setPos(-40,0);
			sheji.addChild(tongpaishu_text_left);
			// 右侧领航员铜牌数文本
			tongpaishu_text_right = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			tongpaishu_text_right.setScale(0.5f);
			tongpaishu_text_right.setVisible(false);
			tongpaishu_text_right.setPos(160,0);
			sheji.addChild(tongpaishu_text_right);
			// 左侧领航员行驶的距离
			distance4 = new XLabelAtlas(48,
					ResDefine.SelectView.SUMMARY_TEXT,"0", 12);
			distance4.setPos(-110,45);
			distance4.setVisible(false);
			distance4.setScale(0.9f);
			sheji.addChild(distance4);
			// km
			km4 = new XSprite(ResDefine.COMBATVIEW.AOYUN_KM);
			km4.setAnchorPoint(0, 0.5f);
			km4.setPos(distance4.getWidth() + 15, 0);
			km4.setVisible(false);
			km4.setScale(1.1f);
			distance4.addChild(km4);
			// 右侧领航员行驶的距离
			distance5 = new XLabelAtlas(48,
					ResDefine.SelectView.SUMMARY_TEXT,"0", 12);
			distance5.setPos(90,45);
			distance5.setVisible(false);
			distance5.setScale(0.9f);
			sheji.addChild(distance5);
			km5 = new XSprite(ResDefine.COMBATVIEW.AOYUN_KM);
			km5.setAnchorPoint(0, 0.5f);
			km5.setPos(distance5.getWidth() + 15, 0);
			km5.setVisible(false);
			km5.setScale(1.1f);
			distance5.addChild(km5);

			// 贡献榜
			gongxianbang_text = new XLabel("大川玩家贡献榜", 18, 4);
			gongxianbang_text.setColor(-1);
			gongxianbang_text.setPos(-265,-95);
			aoyun_bg.addChild(gongxianbang_text);	
			// 请求明星金牌榜
			LibTournament.getInstance().httpRequestOlympicStarGoldRank();			
			// VIP弹窗
			vipShow();
		} else if(combat_state == 3) {
			/* 赛后界面 */
			aoyun_bg = new XSprite(ResDefine.COMBATVIEW.AOYUN_DANGQIAN_BG);
			// State 3: the event has ended. This page has the same two-star comparison with winner
			// and loser marks, plus the player's own rank, medals, score and reward claim.
			aoyun_bg.setPos(-120, 65);
			bg.addChild(aoyun_bg);
			// 选手选择列表
			for (int i = 0; i < RoleManager.instance().getRoleCount(); i++) {
				Role role = RoleManager.instance().getRole(i);
				drivers_list.add(role);
			}
			XSprite sheji = new XSprite(ResDefine.COMBATVIEW.AOYUN_PK_BTN);
			sheji.setPos(0,-187);
			aoyun_bg.addChild(sheji);
			
			
			// 摔 图标
			shuai_left = new XSprite(ResDefine.SUMMARY.SHUAI);
			shuai_left.setPos(-150,-50);
			shuai_left.setScale(0.9f);
			sheji.addChild(shuai_left);
			shuai_right = new XSprite(ResDefine.SUMMARY.SHUAI);
			shuai_right.setPos(140,-50);
			shuai_right.setScale(0.9f);
			sheji.addChild(shuai_right);
			
			// 左下角领航员照片
			new_sign_leftstar_pic = new XSprite();
			new_sign_leftstar_pic.setScale(0.5f);
			new_sign_leftstar_pic.setPos(-225,5);
			sheji.addChild(new_sign_leftstar_pic);
			// 右下角领航员照片
			new_sign_rightstar_pic = new XSprite();
			new_sign_rightstar_pic.setScaleX(-0.5f);
			new_sign_rightstar_pic.setScaleY(0.5f);
			new_sign_rightstar_pic.setPos(225,5);
			sheji.addChild(new_sign_rightstar_pic);
			
			left_role_btn = XButton
			.createNoImgButton(0, 0, 90, 100);
			left_role_btn.setPos(-290,-230);
			left_role_btn.setActionListener(this);
			buttons.addButton(left_role_btn);
			aoyun_bg.addChild(left_role_btn);
			// 赛后右侧
			right_role_btn = XButton
			.createNoImgButton(0, 0, 90, 100);
			right_role_btn.setPos(200, -230);
			right_role_btn.setActionListener(this);
			buttons.addButton(right_role_btn);
			aoyun_bg.addChild(right_role_btn);
			
			// ku
			ku_left = new XSprite(ResDefine.SUMMARY.KU);
			ku_left.setPos(-270,-45);
			ku_left.setScaleX(-0.7f);
			ku_left.setScaleY(0.7f);
			sheji.addChild(ku_left);
			ku_right = new XSprite(ResDefine.SUMMARY.KU);
			ku_right.setPos(270,-45);
			ku_right.setScale(0.7f);
			sheji.addChild(ku_right);
			
			// 左侧报名人数图标
			baomingrenshu_pic_left = new XSprite(ResDefine.COMBATVIEW.AOYUN_FENSHU);
			baomingrenshu_pic_left.setPos(-150,-45);
			sheji.addChild(baomingrenshu_pic_left);
			// 右侧报名人数图标
			baomingrenshu_pic_right= new XSprite(ResDefine.COMBATVIEW.AOYUN_FENSHU);
			baomingrenshu_pic_right.setPos(150,-45);
			sheji.addChild(baomingrenshu_pic_right);
			// 左侧我的明星图标1
			wodemingxing_pic_left= new XSprite(ResDefine.COMBATVIEW.AOYUN_WODE2);
			wodemingxing_pic_left.setVisible(false);
			wodemingxing_pic_left.setPos(-235,62);
			sheji.addChild(wodemingxing_pic_left);
			// 右侧我的明星图标1
			wodemingxing_pic_right= new XSprite(ResDefine.COMBATVIEW.AOYUN_WODE3);
			wodemingxing_pic_right.setVisible(false);
			wodemingxing_pic_right.setPos(235,62);
			sheji.addChild(wodemingxing_pic_right);
			// 左侧比拼分数
			fenshu_left = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_SHUZI,"0", 10);
			fenshu_left.setPos(-100, -5);
			sheji.addChild(fenshu_left);
			// 右侧比拼分数
			fenshu_right = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_SHUZI,"0", 10);
			fenshu_right.setPos(100, -5);
			sheji.addChild(fenshu_right);
			// 左侧领航员金牌数
			gold_pic_left = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINPAI);
			gold_pic_left.setPos(-160, 35);
			sheji.addChild(gold_pic_left);
			// 右侧领航员金牌数
			gold_pic_right = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINPAI);
			gold_pic_right.setPos(40, 35);
			sheji.addChild(gold_pic_right);
			// 左侧领航员金牌数文本
			jinpaishu_text_left = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"45678", 10);
			jinpaishu_text_left.setScale(0.5f);
			jinpaishu_text_left.setPos(-160,35);
			sheji.addChild(jinpaishu_text_left);
			// 右侧领航员金牌数文本
			jinpaishu_text_right = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"45678", 10);
			jinpaishu_text_right.setScale(0.5f);
			jinpaishu_text_right.setPos(40,35);
			sheji.addChild(jinpaishu_text_right);
			// 左侧领航员银牌数
			sil_pic_left = new XSprite(ResDefine.COMBATVIEW.AOYUN_YINPAI);
			sil_pic_left.setPos(-100, 35);
			sheji.addChild(sil_pic_left);
			// 右侧领航员银牌数
			sil_pic_right = new XSprite(ResDefine.COMBATVIEW.AOYUN_YINPAI);
			sil_pic_right.setPos(100, 35);
			sheji.addChild(sil_pic_right);
			// 左侧领航员银牌数文本
			yinpaishu_text_left = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"45678", 10);
			yinpaishu_text_left.setScale(0.5f);
			yinpaishu_text_left.setPos(-100,35);
			sheji.addChild(yinpaishu_text_left);
			// 右侧领航员银牌数文本
			yinpaishu_text_right = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"45678", 10);
			yinpaishu_text_right.setScale(0.5f);
			yinpaishu_text_right.setPos(100,35);
			sheji.addChild(yinpaishu_text_right);
			// 左侧领航员铜牌数
			cop_pic_left = new XSprite(ResDefine.COMBATVIEW.AOYUN_TONAPAI);
			cop_pic_left.setPos(-40, 35);
			sheji.addChild(cop_pic_left);
			// 右侧领航员铜牌数
			cop_pic_right = new XSprite(ResDefine.COMBATVIEW.AOYUN_TONAPAI);
			cop_pic_right.setPos(160, 35);
			sheji.addChild(cop_pic_right);
			// 左侧领航员铜牌数文本
			tongpaishu_text_left = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"45678", 10);
			tongpaishu_text_left.setScale(0.5f);
			tongpaishu_text_left.setPos(-40,35);
			sheji.addChild(tongpaishu_text_left);
			// 右侧领航员铜牌数文本
			tongpaishu_text_right = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"45678", 10);
			tongpaishu_text_right.setScale(0.5f);
			tongpaishu_text_right.setPos(160,35);
			sheji.addChild(tongpaishu_text_right);
			// 左侧赛后“起”标志
			start_left = new XSprite(ResDefine.COMBATVIEW.WIN_2);
			start_left.setPos(-140,0);
			sheji.addChild(start_left);
			// 右侧赛后“起”标志
			start_right = new XSprite(ResDefine.COMBATVIEW.WIN_2);
			start_right.setPos(140,0);
			sheji.addChild(start_right);
			// 左侧赛后领先标志
			lingxian_pic_left = new XSprite(ResDefine.COMBATVIEW.WIN_1);
			lingxian_pic_left.setPos(-263,-52);
			sheji.addChild(lingxian_pic_left);
			// 右侧赛后领先标志
			lingxian_pic_right = new XSprite(ResDefine.COMBATVIEW.WIN_1);
			lingxian_pic_right.setScaleX(-1);
			lingxian_pic_right.setPos(268,-57);
			sheji.addChild(lingxian_pic_right);
			
			// 贡献榜	
			gongxianbang_text = new XLabel("大川玩家贡献榜", 18, 4);
			gongxianbang_text.setColor(-1);
			gongxianbang_text.setPos(-265,-95);
			aoyun_bg.addChild(gongxianbang_text);
			
			// 领航员名次
			XSprite wodemingxing = new XSprite(ResDefine.COMBATVIEW.AOYUN_WODE_BG);
			wodemingxing.setPos(300, 0);
			bg.addChild(wodemingxing);
			// 官方计时
			XSprite daojishi = new XSprite(ResDefine.COMBATVIEW.AOYUN_DAOJISHI);
			daojishi.setPos(0, -180);
			wodemingxing.addChild(daojishi);
			
			// 倒计时文字
			XLabel text_fortime = new XLabel("领奖结束倒计时", 14, 4);
			text_fortime.setColor(-1);
			text_fortime.setPos(-90,5);
			daojishi.addChild(text_fortime);
			remain_num = new XLabel("", 16, 4);
			remain_num.setPos(20,5);
			daojishi.addChild(remain_num);
			
			
			// “我的明次”
			XSprite wodemingci = new XSprite(ResDefine.COMBATVIEW.AOYUN_WODEMINGCI_TEXT);
			wodemingci.setPos(0, -145);
			wodemingxing.addChild(wodemingci);
			// 领奖界面
			
			// 角色
			reward_player_rolepic = new XSprite();
			reward_player_rolepic.setScale(0.7f);
			reward_player_rolepic.setPos(-80,-100);
			wodemingxing.addChild(reward_player_rolepic);
			// 玩家昵称
			reward_nickname = new XLabel("", 20);
			reward_nickname.setColor(0xFF000000);
			reward_nickname.setPos(-30, -120);
			wodemingxing.addChild(reward_nickname);
			// 赛事玩家排名	
			reward_rank_text = new XLabelAtlas(48,
					ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI,"0", 10);
			reward_rank_text.setPos(0, -75);
			wodemingxing.addChild(reward_rank_text);
			
			XSprite aoyun_mingcith = new XSprite(ResDefine.COMBATVIEW.COMM_AOYUN_MINGCITH);
			aoyun_mingcith.setPos(95, -72);
			wodemingxing.addChild(aoyun_mingcith);
			
			// 赛事玩家分数
			reward_score_text = new XLabelAtlas(48,
					ResDefine.MoneyBuyView.SHUZI,"0", 12);
			reward_score_text.setPos(0, -38);
			wodemingxing.addChild(reward_score_text);
			// 赛事玩家评分字样
			XLabel fen = new XLabel("分", 22);
			fen.setColor(0xFF000000);
			fen.setPos(55, -49);
			wodemingxing.addChild(fen);
			// 金牌图片
			XSprite reward_gold_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_JINPAI);
			reward_gold_pic.setPos(-55, 0);
			wodemingxing.addChild(reward_gold_pic);
			// 金牌数量
			reward_gold_num_text = new XLabelAtlas(48,
					ResDefine.MoneyBuyView.SHUZI,"0", 12);
			reward_gold_num_text.setPos(0, 0);
			reward_gold_pic.addChild(reward_gold_num_text);
			// 银牌图片
			XSprite reward_sil_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_YINPAI);
			reward_sil_pic.setPos(0, 0);
			wodemingxing.addChild(reward_sil_pic);
			// 银牌数量
			reward_sil_num_text = new XLabelAtlas(48,
					ResDefine.MoneyBuyView.SHUZI,"0", 12);
			reward_sil_num_text.setPos(0, 0);
			reward_sil_pic.addChild(reward_sil_num_text);
			// 铜牌图片
			XSprite reward_cop_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_TONAPAI);
			reward_cop_pic.setPos(55, 0);
			wodemingxing.addChild(reward_cop_pic);
			// 铜牌数量
			reward_cop_num_text = new XLabelAtlas(48,
					ResDefine.MoneyBuyView.SHUZI,"0", 12);
			reward_cop_num_text.setPos(0, 0);
			reward_cop_pic.addChild(reward_cop_num_text);
			// “奖励”字体
			XSprite jiangli_ziti = new XSprite(ResDefine.COMBATVIEW.AOYUN_JIANGLI_TEXT);
			jiangli_ziti.setPos(0, 45);
			wodemingxing.addChild(jiangli_ziti);
			
			// 道具奖励1的图片
			reward_jiangli_pic_1 = new XSprite();
			reward_jiangli_pic_1.setPos(-90, 100);
			reward_jiangli1_num_text = new XLabelAtlas(48,
					ResDefine.HOMEVIEW.COMM_SHANGCHENG,"0", 11);
			reward_jiangli1_num_text.setScale(0.7f);
			reward_jiangli1_num_text.setPos(-90, 133);
			// 道具奖励2的图片
			reward_jiangli_pic_2 = new XSprite();
			reward_jiangli_pic_2.setPos(-30, 100);
			reward_jiangli2_num_text = new XLabelAtlas(48,
					ResDefine.HOMEVIEW.COMM_SHANGCHENG,"0", 11);
			reward_jiangli2_num_text.setScale(0.7f);
			reward_jiangli2_num_text.setPos(-30, 133);
			// 道具奖励3的图片
			reward_jiangli_pic_3 = new XSprite();
			reward_jiangli_pic_3.setPos(30, 100);
			reward_jiangli3_num_text = new XLabelAtlas(48,
					ResDefine.HOMEVIEW.COMM_SHANGCHENG,"0", 11);
			reward_jiangli3_num_text.setScale(0.7f);
			reward_jiangli3_num_text.setPos(30, 133);
			// 道具奖励4的图片
			reward_jiangli_pic_4 = new XSprite();
			reward_jiangli_pic_4.setPos(90, 100);
			reward_jiangli4_num_text = new XLabelAtlas(48,
					ResDefine.HOMEVIEW.COMM_SHANGCHENG,"0", 11);
			reward_jiangli4_num_text.setScale(0.7f);
			reward_jiangli4_num_text.setPos(90, 133);
			// Reward picture slot. setPic replaces it with the downloaded reward picture,
			// stretched to 252x83.
			reward_download_jiangli_pic = new XSprite(ResDefine.COMBATVIEW.AOYUN_MEIJIANG_TEXT);
			reward_download_jiangli_pic.setPos(0, 120);
			wodemingxing.addChild(reward_download_jiangli_pic);
			// Backing panel for the claim area. It is hidden until fresh_reward_layer finds the
			// reward not yet claimed.
			aoyun_lingqu_bg = new XSprite(ResDefine.COMBATVIEW.AOYUN_LINGQU_BG);
			aoyun_lingqu_bg.setPos(0, 180);
			aoyun_lingqu_bg.setVisible(false);
			wodemingxing.addChild(aoyun_lingqu_bg);
			// 领奖按钮
			reward_gain_btn = XButton
					.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE);
			reward_gain_btn.setActionListener(this);
			reward_gain_btn.setPos(0 - reward_gain_btn.getWidth() / 2, 180
					- reward_gain_btn.getHeight() / 2 + 30);
			// The claim button starts hidden and disabled. fresh_reward_layer enables it only for
			// an unclaimed reward.
			reward_gain_btn.setStatus((byte) 3);
			reward_gain_btn.setVisible(false);
			buttons.addButton(reward_gain_btn);
			wodemingxing.addChild(reward_gain_btn);
			// 领奖按钮上的字样
			XSprite lingqut_text = new XSprite(ResDefine.DailyLanding.TEXT);
			lingqut_text.setPos(reward_gain_btn.getWidth()/2, reward_gain_btn.getHeight()/2);
			reward_gain_btn.addChild(lingqut_text);
			
			tianxiexinxi_btn = XButton
					.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE);
			tianxiexinxi_btn.setActionListener(this);
			tianxiexinxi_btn.setVisible(false);
			// Same position as the claim button, because pressing claim swaps one for the other.
			tianxiexinxi_btn.setPos(0 - tianxiexinxi_btn.getWidth() / 2, 180
					- tianxiexinxi_btn.getHeight() / 2 + 30);
			buttons.addButton(tianxiexinxi_btn);
			wodemingxing.addChild(tianxiexinxi_btn);
			XSprite tianxiexinxi_text = new XSprite(ResDefine.COMBATVIEW.AOYUN_XINXI_TEXT);
			tianxiexinxi_text.setPos(tianxiexinxi_btn.getWidth()/2, tianxiexinxi_btn.getHeight()/2);
			tianxiexinxi_btn.addChild(tianxiexinxi_text);
			
			// 选手列表 (上面已加过一遍, 先清空)
			drivers_list.clear();
			for (int i = 0; i < RoleManager.instance().getRoleCount(); i++) {
				Role role = RoleManager.instance().getRole(i);
				drivers_list.add(role);
			}			
			// 请求明星金牌榜
			LibTournament.getInstance().httpRequestOlympicStarGoldRank();
		}
		// Entry order: the back button drops in, and a 0.1 s delay running on the back button then
		// starts the title-bar slide.
		open();
		XDelayTime delayShowTitle = new XDelayTime(0.1f);
		delayShowTitle.setDelegate(new XMotionDelegate() {

			@Override
			public void onMotionFinish(XMotion motion, XMotionNode node) {
				node_top_btn.runMotion(top_bg_in);
			}
		});
		btn_close.runMotion(delayShowTitle);
		// 刷新界面
		fresh(LibTournament.getInstance().lib_userInfo);
	}

	/**
	 * 根据服务器数据刷新界面
	 */
	public void fresh(JSONObject jo) {
		// 赛前界面
		if(combat_state == 0) {
			// State 0 parse. The non-optional get calls throw JSONException when a key is missing,
			// which skips the rest of the block, including the rule text and the countdown. The
			// exception is caught and printed.
			try {	
				String activityPicture = "";
				// A missing activityPicture leaves the name empty, and DownLoadPic is still called
				// with it. The downloaded picture comes back through setPic with type 1.
				if(jo.has("activityPicture")) {
					activityPicture = jo.getString("activityPicture");
				}
				LibTournament.getInstance().DownLoadPic(activityPicture, 1);
				int activityId = jo.getInt("activityId");
				int totalScore = jo.getInt("totalScore");
				int starId = jo.getInt("starId");
				int activityType = jo.getInt("activityType");
				String rule = jo.getString("rule");
				long limitTime = jo.getLong("limitTime");
				// 参赛明星
				JSONArray starList = null;
				if(jo.has("starList")) {
					starList = jo.getJSONArray("starList");
					// The first starList entry becomes the left star and the second the right.
					// Later entries are ignored. In this state the ids are stored 0-based (server
					// id - 1), and they also index the portrait table.
					for (int i = 0; i < starList.length(); i++) {
						JSONObject jo_star = starList.getJSONObject(i);
						int signNum = jo_star.getInt("signNum");
						int starid =  jo_star.getInt("starId");
						if(i == 0){
							left_star_id = starid - 1;
							new_sign_leftstar_pic.setTexture(ResDefine.ChooseView.AOYUNSAI_REN[starid - 1]);
						} else if(i == 1) {
							right_star_id = starid - 1;
							new_sign_rightstar_pic.setTexture(ResDefine.ChooseView.AOYUNSAI_REN[starid - 1]);
						}
					}
				}
				JSONArray rewardsList;
				if(jo.has("rewardsList")) {
					rewardsList = jo.getJSONArray("rewardsList");
					for (int i = 0; i < rewardsList.length(); i++) {
						JSONObject rewardsJo = rewardsList.getJSONObject(i);
						int itemNum = rewardsJo.getInt("itemNum");
						int type = rewardsJo.getInt("type");
						int itemId = rewardsJo.getInt("itemId");	
					}
				}
				// The rule text goes into the scrolling label, and limitTime starts the countdown
				// shown in H:MM:SS.
				guize_text.setString(rule);
				left_time = limitTime;
				remain_num.setString(getTime(left_time));
		        if(UserData.instance().getIsSignedUp() == 1) {
		        	int select_ren = UserData.instance().getSignedStarId();
		        	ren.setTexture("img/first_driver/seleect_ren" + select_ren + ".png");
		        }
		        // 添加控件到drivers列表
		        for (int i = 0; i < RoleManager.instance().getRoleCount(); i++) {
					Role role = RoleManager.instance().getRole(i);
					drivers_list.add(role);
				}
		        // Mode-0 ranking box built from starList. If the key was missing, starList is null
		        // when passed in.
		        star_rank_box = new StarRankBox(this, drivers_list, 0, starList);
				star_rank_box.setPos(-205, 0);
				
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else if(combat_state == 1){
			// 赛事进行中界面
			int signNum;
			int goldNum = 0;
			int silverNum = 0;
			int copperNum = 0;
			int score = 0;

			try {
				if(jo.has("starList")) {
					JSONArray starList = jo.getJSONArray("starList");
					for (int i = 0; i < starList.length(); i++) {
						JSONObject jo_star = starList.getJSONObject(i);
						signNum = jo_star.getInt("signNum");
						int starid =  jo_star.getInt("starId");
						// Entry 0 becomes the left star and every later entry overwrites the right
						// one, so with more than two entries the last one wins.
						if(i == 0){
							left_star_id = starid;
						} else {
							right_star_id = starid;
						}
					}
				}
				// The gold ranking's first entry is the leader and gets the leader marker. Each
				// entry updates only the side whose stored id matches its starId, and an entry
				// matching neither side is ignored.
				if(jo.has("starGoldRankDoList")) {
					JSONArray starGoldRankDaList = jo.getJSONArray("starGoldRankDoList");
					for (int i = 0; i < starGoldRankDaList.length(); i++){
						JSONObject jo_star = starGoldRankDaList.getJSONObject(i);
						int starId = jo_star.getInt("starId");
						goldNum = jo_star.getInt("goldNum");
						silverNum = jo_star.getInt("silverNum");
						copperNum = jo_star.getInt("copperNum");
						int totalDistance = jo_star.getInt("totalDistance");
						// 左侧设置信息
						if(starId == left_star_id) {
							if(i == 0){
								lingxian_pic_left.setVisible(true);
								lingxian_pic_right.setVisible(false);
							}
							// Signed star ids are 0-based and stored ids 1-based, hence the - 1 in
							// the comparison.
							if(UserData.instance().getSignedStarId() == left_star_id - 1){ // 当前选择的为左侧这个Car
								wodemingxing_pic_left.setVisible(true);
								wodemingxing_pic_right.setVisible(false);
							}
							jinpaishu_text_left.setString("" + goldNum);
							yinpaishu_text_left.setString("" + silverNum);
							tongpaishu_text_left.setString("" + copperNum);
							// Combined score: 6000 per gold, 4000 per silver, 2000 per copper,
							// plus distance. For example, 3, 2, 1 medals and 1500 distance give
							// 18000 + 8000 + 2000 + 1500 = 29500.
							score = goldNum*6000 + silverNum*4000 + copperNum*2000 + totalDistance;
							fenshu_left.setString(""+score);
							distance4.setString("" + totalDistance);
							// The unit sprite moves to follow the new width of the distance
							// number.
							km4.setPos(distance4.getWidth() - 10, 0);
							new_sign_leftstar_pic.setTexture(XTool
									.createImage(ResDefine.ChooseView.AOYUNSAI_REN[starId-1]));
							
							// 右侧设置信息
						} else if(starId == right_star_id){
							if(i == 0){
								lingxian_pic_left.setVisible(false);
								lingxian_pic_right.setVisible(true);
							}
							if(UserData.instance().getSignedStarId() == right_star_id - 1){ // 当前选择的为右侧这个Car
								wodemingxing_pic_left.setVisible(false);
								wodemingxing_pic_right.setVisible(true);
							}
							jinpaishu_text_right.setString("" + goldNum);
							yinpaishu_text_right.setString("" + silverNum);
							tongpaishu_text_right.setString("" + copperNum);		
							new_sign_rightstar_pic.setTexture(XTool
									.createImage(ResDefine.ChooseView.AOYUNSAI_REN[starId-1]));
							distance5.setString("" + totalDistance);
							km5.setPos(distance5.getWidth() - 10, 0);
							score = goldNum*6000 + silverNum*4000 + copperNum*2000 + totalDistance;
							fenshu_right.setString(""+score);
						}
					}
					// Both scores get one shared scale, chosen from width bands, so they stay the
					// same size. For example, a width of 240 in either label gives 0.7. A width of
					// exactly 235, 215, 195 or 175, or of 255 or more, matches no band and falls
					// to 1.0.
					if((fenshu_left.getWidth() > 235 && fenshu_left.getWidth() < 255) ||
							(fenshu_right.getWidth() > 235 && fenshu_right.getWidth() < 255)) { 
						fenshu_left.setScale(0.7f);
						fenshu_right.setScale(0.7f);
					} else if((fenshu_left.getWidth() > 215 && fenshu_left.getWidth() < 235) 
							|| (fenshu_right.getWidth() > 215 && fenshu_right.getWidth() < 235)) {
						fenshu_left.setScale(0.75f);
						fenshu_right.setScale(0.75f);
					} else if((fenshu_left.getWidth() > 195 && fenshu_left.getWidth() < 215) 
							|| (fenshu_right.getWidth() > 195 && fenshu_right.getWidth() < 215)) {
						fenshu_left.setScale(0.8f);
						fenshu_right.setScale(0.8f);
					} else if((fenshu_left.getWidth() > 175 && fenshu_left.getWidth() < 195) 
							|| (fenshu_right.getWidth() > 175 && fenshu_right.getWidth() < 195)) {
						fenshu_left.setScale(0.9f);
						fenshu_right.setScale(0.9f);
					} else {
						fenshu_left.setScale(1.0f);
						fenshu_right.setScale(1.0f);
					}
					// Whose contribute ranking to show: the player's signed star if there is one
					// (0-based), otherwise the first-ranked star with 1 subtracted. The request
					// then adds 1 back. Signed star 2 requests id 3 and takes the title from role
					// 2.
					if (UserData.instance().getSignedStarId() != -1) {
						contribute_star_id = UserData.instance().getSignedStarId();
					} else {
						contribute_star_id = starGoldRankDaList.getJSONObject(0)
								.getInt("starId") - 1;
					}
					// 默认选手贡献榜
					LibTournament.getInstance().httpRequestOlympicContributeRank(
							contribute_star_id + 1);	
					gongxianbang_text.setString(RoleManager.instance().getRole(
							contribute_star_id).getName() + "玩家贡献榜");
				}
				int myGoldNum;
				int mySilverNum;
				int myCopperNum;
				int gameType;
				int myDistance;
				// 我的各赛事成绩
				if(jo.has("myScore")) {
					JSONArray myScore = jo.getJSONArray("myScore");
					int golds = 0;
					int silvers = 0;
					int coppers = 0;
					for (int i = 0; i < myScore.length(); i++){
						JSONObject eachMyScore = myScore.getJSONObject(i);
						myGoldNum = eachMyScore.getInt("goldNum");
						mySilverNum = eachMyScore.getInt("silverNum");
						myCopperNum = eachMyScore.getInt("copperNum");
						gameType = eachMyScore.getInt("gameType");
						myDistance = eachMyScore.getInt("distance");
						if(gameType == 1) {
							shejisai_goldnum_text.setString("" + myGoldNum);
							shejisai_silnum_text.setString(""+ mySilverNum);
							shejisai_copnum_text.setString(""+ myCopperNum);
							golds = golds + myGoldNum;
							silvers = silvers + mySilverNum;
							coppers = coppers + myCopperNum;
							distance1.setString("" + myDistance);
							km1.setPos(distance1.getWidth() + 20, 0);
							score = myGoldNum*6000 + mySilverNum*4000 + myCopperNum*2000 + myDistance;
							best_data1.setString(""+score);
						} else if(gameType == 2) {
							qianqiusai_goldnum_text.setString("" + myGoldNum);
							qianqiusai_silnum_text.setString(""+ mySilverNum);
							qianqiusai_copnum_text.setString(""+ myCopperNum);
							golds = golds + myGoldNum;
							silvers = silvers + mySilverNum;
							coppers = coppers + myCopperNum;
							distance2.setString("" + myDistance);
							km2.setPos(distance2.getWidth() + 20, 0);
							score = myGoldNum*6000 + mySilverNum*4000 + myCopperNum*2000 + myDistance;
							best_data2.setString(""+score);
						} else if(gameType == 3) {
							wudisai_goldnum_text.setString("" + myGoldNum);
							wudisai_silnum_text.setString(""+ mySilverNum);
							wudisai_copnum_text.setString(""+ myCopperNum);
							golds = golds + myGoldNum;
							silvers = silvers + mySilverNum;
							coppers = coppers + myCopperNum;
							distance3.setString("" + myDistance);
							km3.setPos(distance3.getWidth() + 20, 0);
							score = myGoldNum*6000 + mySilverNum*4000 + myCopperNum*2000 + myDistance;
							best_data3.setString(""+score);
						}
					}
					UserData.instance().setGold_Medal(golds);
					UserData.instance().setSil_Medal(silvers);
					UserData.instance().setCopper_Medal(coppers);
				}
				// 剩余时间
				if(jo.has("limitTime")) {
					left_time = jo.getLong("limitTime");
					remain_num.setString(getTime(left_time));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if(combat_state == 3) { // 赛后界面
			// State 3 parse. Star ids are stored 1-based as in state 1, and the first entry of the
			// gold ranking also swaps the winner and loser marks between the two sides.
			int signNum;
			int goldNum = 0;
			int silverNum = 0;
			int copperNum = 0;
			int score = 0;
			try {
				if(jo.has("starList")) {
					JSONArray starList = jo.getJSONArray("starList");
					for (int i = 0; i < starList.length(); i++) {
						JSONObject jo_star = starList.getJSONObject(i);
						signNum = jo_star.getInt("signNum");
						int starid =  jo_star.getInt("starId");
						if(i == 0){
							left_star_id = starid;
						} else {
							right_star_id = starid;
						}
					}
				}
				if(jo.has("starGoldRankDoList")) {
					JSONArray starGoldRankDaList = jo.getJSONArray("starGoldRankDoList");
					for (int i = 0; i < starGoldRankDaList.length(); i++){
						JSONObject jo_star = starGoldRankDaList.getJSONObject(i);
						int starId = jo_star.getInt("starId");
						goldNum = jo_star.getInt("goldNum");
						silverNum = jo_star.getInt("silverNum");
						copperNum = jo_star.getInt("copperNum");
						int totalDistance = jo_star.getInt("totalDistance");
						// 设置左侧界面
						if(starId == left_star_id) {
							if(i == 0){
								lingxian_pic_left.setVisible(true);
								lingxian_pic_right.setVisible(false);
								start_left.setVisible(true);
								start_right.setVisible(false);
								ku_left.setVisible(false);
								ku_right.setVisible(true);
								shuai_left.setVisible(false);
								shuai_right.setVisible(true);
							}
							if(UserData.instance().getSignedStarId() == left_star_id - 1){ // 当前选择的为左侧这个Car
								wodemingxing_pic_left.setVisible(true);
								wodemingxing_pic_right.setVisible(false);
							}
							jinpaishu_text_left.setString("" + goldNum);
							yinpaishu_text_left.setString("" + silverNum);
							tongpaishu_text_left.setString("" + copperNum);
							score = goldNum*6000 + silverNum*4000 + copperNum*2000 + totalDistance;
							fenshu_left.setString(""+score);
							new_sign_leftstar_pic.setTexture(XTool
									.createImage(ResDefine.ChooseView.AOYUNSAI_REN[starId-1]));
						} else if(starId == right_star_id){
							if(i == 0){
								lingxian_pic_left.setVisible(false);
								lingxian_pic_right.setVisible(true);
								start_left.setVisible(false);
								start_right.setVisible(true);
								ku_left.setVisible(true);
								ku_right.setVisible(false);
								shuai_left.setVisible(true);
								shuai_right.setVisible(false);
							}
							if(UserData.instance().getSignedStarId() == right_star_id - 1){ // 当前选择的为右侧这个Car
								wodemingxing_pic_left.setVisible(false);
								wodemingxing_pic_right.setVisible(true);
							}
							jinpaishu_text_right.setString("" + goldNum);
							yinpaishu_text_right.setString("" + silverNum);
							tongpaishu_text_right.setString("" + copperNum);
							
							score = goldNum*6000 + silverNum*4000 + copperNum*2000 + totalDistance;
							fenshu_right.setString(""+score);
							new_sign_rightstar_pic.setTexture(XTool
									.createImage(ResDefine.ChooseView.AOYUNSAI_REN[starId-1]));
						}
					}
					if(UserData.instance().getSignedStarId() != -1){
						contribute_star_id = UserData.instance().getSignedStarId();
					} else {
						contribute_star_id = starGoldRankDaList.getJSONObject(0).getInt("starId") - 1;
					}			
						// 默认选手贡献榜
						LibTournament.getInstance().httpRequestOlympicContributeRank(contribute_star_id + 1);						
						gongxianbang_text.setString(RoleManager.instance().getRole(
								contribute_star_id).getName() + "玩家贡献榜");
				}
				// Here limitTime is required. If it is missing the exception is caught, and the
				// countdown keeps its previous value.
				left_time = jo.getLong("limitTime");
				remain_num.setString(getTime(left_time));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The reward panel is filled from the same object, and only when it carries a
			// rewardsList.
			if(jo.has("rewardsList")) {
				fresh_reward_layer(jo);
			}
		}	
	}
	/**
	 * 刷新领奖面板
	 */
	public void fresh_reward_layer(JSONObject jo) {
		int rankNum;
		int starId;
		String nickname;
		String totalScore;
		int totalGoldNum;
		int totalSilverNum;
		int totalCopperNum;
		try {
			// Every key read here is required, and the copper total is read under the exact key
			// "totalcCopperNum". A missing key throws, and the exception is swallowed without a
			// message. In that case none of the widgets below are updated, but any item rewards
			// queued before the failure stay queued.
			rankNum = jo.getInt("rankNum");
			nickname = jo.getString("nickName");
			totalScore = jo.getString("totalScore");
			starId = jo.getInt("starId");
			totalGoldNum = jo.getInt("totalGoldNum");
			totalSilverNum = jo.getInt("totalSilverNum");
			totalCopperNum = jo.getInt("totalcCopperNum");
			if(jo.has("rewardsList")) {
				JSONArray reward_item_list = jo.getJSONArray("rewardsList");
				for (int i = 0; i < reward_item_list.length(); i++){
					JSONObject eachrewards = reward_item_list.getJSONObject(i);
					int itemNum = eachrewards.getInt("itemNum");
					int itemId = eachrewards.getInt("itemId");
					int type = eachrewards.getInt("type");
					// Type 0 rewards are queued as decimal strings for cycle to deliver once the
					// player claims. Type 1 only sets the physical-reward flag.
					if(type == 0) {
						award_itemId_list.add(""+itemId);
						award_itemNum_list.add(""+itemNum);
					}
					if(type == 1) {
						is_has_shiwu_reward = true;
					}
				}				
			}
			// 奖励图片
			if(jo.has("rewardPicture")) {
				// The reward picture is downloaded only for a non-empty name. It comes back
				// through setPic with type 3.
				if(!"".equals(jo.getString("rewardPicture"))) {
					LibTournament.getInstance().DownLoadPic(jo.getString("rewardPicture"), 3);
				}
			}
		reward_nickname.setString(nickname);
		reward_rank_text.setString(rankNum + "");
		// If the reward is unclaimed, the claim button and panel are shown. If it was claimed
		// before, the fill-info button is shown directly, so the contact form stays reachable on
		// later visits.
		if(UserData.instance().getOlympicIsRewardGained() == 0) {
			reward_gain_btn.setStatus((byte) 0);
			reward_gain_btn.setVisible(true);
			aoyun_lingqu_bg.setVisible(true); // 奖励背景板，领奖才显示
		} else {
			tianxiexinxi_btn.setVisible(true);
		}
		// The star image is picked by a path built from starId - 1.
		reward_player_rolepic.setTexture("img/new_teach/ren_mini" + (starId-1) + ".png");
		reward_gold_num_text.setString(""+totalGoldNum);
		reward_sil_num_text.setString(""+totalSilverNum);
		reward_cop_num_text.setString(""+totalCopperNum);
		reward_score_text.setString(totalScore);
		} catch (JSONException e) {
			
		}
	}
	/**
	 * 刷新贡献榜
	 */
	public void refresh_ContributeBox(JSONObject jo) {
		// Rebuilds the contribute ranking. The old box is detached and cleared first, so if the
		// key is missing no stale box keeps receiving events. The new mode-2 box sits at (-240,40)
		// and is tagged with the current combat_state.
		if(star_rank_box != null) {
			star_rank_box.removeFromParent();
			star_rank_box = null;
		}
		if(jo.has("contributeRankDoList")) {
			try {
				JSONArray contributeRanks = jo
						.getJSONArray("contributeRankDoList");
				star_rank_box = new StarRankBox(this, drivers_list, 2,contributeRanks);
				star_rank_box.olympic_state = combat_state;
				star_rank_box.setPos(-240, 40);
				aoyun_bg.addChild(star_rank_box);
				star_rank_box.xgscombat = this;
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		
	}
	
	
	public void setPic(String path, int picType) {
		// Receives a downloaded file path. Type 1 fills the first-prize picture, but only in state
		// 0. Type 3 fills the reward picture, but only in state 3. Any other combination is
		// ignored. The file is loaded with Drawable.createFromPath and redrawn at a fixed size.
		if(picType == 1 && combat_state == 0) {
			yidengjiang_pic.setTexture(drawableToBitmap(Drawable.createFromPath(path), 221, 688));

			
		} 
		if(picType == 3 && combat_state == 3) {
			reward_download_jiangli_pic.setTexture(drawableToBitmap(Drawable.createFromPath(path), 252, 83));
		}
	}

	private void showInputDialog() {
		// Opens at most one dialog at a time: nothing happens while editText is set. The dialog is
		// built inside runOnUiThread, because Android views and dialogs must be created on the UI
		// thread.
		if(editText == null) {
			final Runnable showDialog = new Runnable() {
				public void run() {
					// Prefill: code takes the stored value of the field selected by input_kind.
					editText = new EditText(XTool.getActivity());
					if (input_kind == 1) {
						code = UserData.instance().getPhoneNum();
					} else if (input_kind == 2) {
						code = UserData.instance().getQQNum();
					} else if (input_kind == 3) {
						code = UserData.instance().getLianxidizhi();
					} else if (input_kind == 4) {
						code = UserData.instance().getLianxiren();
					}
					if (code.length() > 0) { // 如果改过就显示原来的
						editText.setText(code);
					}

					// setCancelable(false) means only the two buttons can close the dialog, and
					// both of them set editText back to null, so the next press can open a new
					// one.
					new AlertDialog.Builder(XTool
							.getActivity())
							.setTitle("输入ID：")
							.setView(editText)
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The trimmed text goes into code, but the label and
											// UserData get the text as typed.
											code = editText.getText()
													.toString().trim();
											String get_string = editText
													.getText().toString();

											if (input_kind == 1) {
												shoujihao_text
														.setString(get_string);
												UserData.instance().setPhoneNum(
														get_string);
											} else
											if (input_kind == 2) {
												QQhao_text
														.setString(get_string);
												UserData.instance().setQQNum(
														get_string);
											} else
											if (input_kind == 3) {
												lianxidizhi_text
														.setString(get_string);
												UserData.instance().setLianxidizhi(
														get_string);
											} else
											if (input_kind == 4) {
												lianxiren_text
														.setString(get_string);
												UserData.instance().setLianxiren(
														get_string);
											}
											editText = null;
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											editText = null;
										}
									}).setCancelable(false).show();
					// Input is limited to 20 characters. Setting the cut text fires this watcher
					// again, but at 20 characters the check fails, so it does not loop.
					editText.setHint("请输入ID");
					editText.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							if (editText.getText().length() > 20) {
								editText.setText(editText.getText().subSequence(
										0, 20));
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s,
								int start, int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {

						}

					});
				}
			};
			XTool.getActivity().runOnUiThread(showDialog);
		}
	}

	@Override
	public void onAnimationFinish(XAnimationSprite sprite) {
	}

	@Override
	public void onBackPressed() {
		// Back maps to the back button only when no component layers are open. Otherwise nothing
		// happens here.
		if (components.isEmpty()) {
			actionPerformed(new XActionEvent(btn_close));
		}
	}
	/**
	 * 按轮换显示VIP弹窗
	 */
	public void vipShow() {
		// Depends on the rotation snapshot: 3 opens the VIP layer in state 1, 1 opens it in state
		// 2, and 2 or 4 shows nothing. The layer's listener does nothing.
		if(vip_id_now == 3) {
			VipNewLayer.vip_state = 1;
			addComponent(new VipNewLayer(
					new XActionListener() {
						@Override
						public void actionPerformed(XActionEvent e) {
						}
					}));	
		}
		if(vip_id_now == 1) {
			VipNewLayer.vip_state = 2;
			addComponent(new VipNewLayer(
					new XActionListener() {
						@Override
						public void actionPerformed(XActionEvent e) {
						}
					}));
		}
	}
	@Override
	public void onMotionFinish(XMotion motion, XMotionNode node) {
		// Delegate for the final move of each slide helper. It lowers the pending-motion count
		// that those helpers raise.
		i_motion--;
	}
	
}
