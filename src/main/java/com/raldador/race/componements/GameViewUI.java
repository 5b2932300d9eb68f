/*
 * Builds and drives the in-race heads-up display: the constructor loads the UI textures, creates
 * every panel, sprite, label and button, and chooses a bitmask of features from the level type
 * that decides what starts visible. Each component is registered in up to four lists: drawables
 * and buttonlist are drawn only while gameUIvisit is true, mustDrawables are drawn always and
 * first, and animators receive update(delta). Each frame the owner calls update for timers, hint
 * bounces and the 60-second countdown of level types 8, 9 and 10, and refreshRaceInfo to push
 * rank, lap, distance, speed and cooldowns into the labels; render then draws the result. Touches
 * go through mapTouchToButton, which ties each pointer to the button it first pressed. The
 * item-button sprites are static so the static methods can reach them, which means a GameViewUI
 * must be constructed before refreshPowerItems or showLeftBtn is called.
 */
package com.raldador.race.componements;

import a5game.common.XMotionEvent;

import android.util.SparseArray;

import com.raldador.jpct.action2d.Action2dSequence;
import com.raldador.race.data.BlitData;
import com.raldador.race.data.BlitDataCache;
import com.raldador.race.data.CarType;
import com.raldador.race.data.UI;
import com.raldador.race.data.UICV;
import com.raldador.race.data.UserData;
import com.raldador.race.service.Utils;
import com.raldador.race.view.GameStateView;
import com.raldador.race.xui.gamestate.SAnimButton;
import com.raldador.tar2.componemer.DriftPowerLine;
import com.raldador.tar2.componemer.GameStartREADYGO;
import com.raldador.tar2.componemer.LittleMapPanel;
import com.raldador.tar2.data.LevelInfo;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.Role;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tools.ScreenManager;
import com.raldador.tools.TextureCache3D;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;

import java.util.ArrayList;

/**
 * 游戏UI外框等管理类 此类主要实现控制UI的使用
 */
public class GameViewUI{
	/**
	 * Cooldown lengths in milliseconds (1 * 1000 is one second); sp00CD and sp01CD are the ones
	 * update00CD and update01CD compare against the elapsed time since start00CD and start01CD.
	 */
	public static final long missleCD = 1 * 1000;
	public static final long gasCD = 1 * 1000;

	public static final long sp00CD = 1 * 1000;
	public static final long sp01CD = 1 * 1000;

	/**
	 * Minimum gap in milliseconds, measured with System.currentTimeMillis, between two jitter
	 * applications in updateSpeedUI.
	 */
	public static final long SPEED_UPDATE_DELAY = 100;

	// 超级漂移时间
	public static final long		PERFECT_DRIFT_TIME				= 2;

	/***************** 每个关卡的时候的UI事件的定义 *******************/
	public static final int			FLAG_RANK_COUNT					= 1 << 0;			// 名次
	/**
	 * Each flag is a separate bit, so the constructor can OR several into state and hasFlag can
	 * test any one of them with a single mask.
	 */
	public static final int			FLAG_CYCLE_COUNT				= 1 << 1;			// 圈数
	public static final int			FLAG_GOLD_COUNT					= 1 << 2;			// 金币数
	public static final int			FLAG_COUNT_DOWN_LEFT			= 1 << 3;			// 左边比赛倒计时
	public static final int			FLAG_COUNT_DOWN_BOTTOM			= 1 << 4;			// 底部比赛倒计时
	public static final int			FLAG_COUNT_DOWN_CENTER			= 1 << 5;			// 中部比赛倒计时
	public static final int			FLAG_ITEM_BUTTON				= 1 << 6;			// 道具按钮
	public static final int			FLAG_MISSION_TIPS				= 1 << 7;			// 任务提示
	public static final int			FLAG_DRIFT_TIPS					= 1 << 8;			// 漂移提示（圈）
	public static final int			FLAG_DRIFT_UI					= 1 << 9;			// 漂移条
	public static final int			FLAG_BACKCAR_DISTANCE			= 1 << 10;			// 后车距离
	public static final int			FLAG_DESTROY_UI					= 1 << 11;		    // 终结召唤术主界面

    public static final long PERFECT_SHIELD_TIME = 2;

    /***************** 子控件对象 *******************/

	private JPCTGameView3D						game;
	/**
	 * Receives sendMessage calls for race end and rank changes; cleanUp sets it to null, after
	 * which updateOnRaceEndFail, updateOnRaceEndWin and PlayerRank would throw a
	 * NullPointerException.
	 */
	private GameStateView							parent;

	/**
	 * Rank seen on the previous refreshRaceInfo call, so that a smaller rank number on the next
	 * call can be counted as an overtake.
	 */
	private int									now_rank                = 0;
	/**
	 * Incremented once per refreshRaceInfo call that finds a better rank, and reset to 0 by update
	 * once overtake_time runs out.
	 */
	private int									overtake_count          = 0;
	/**
	 * Seconds left in the overtake window; refreshRaceInfo sets it to 4 on each overtake and
	 * update subtracts delta from it.
	 */
	private float								overtake_time           = 0;
	private float								overtake_show_time      = 0;

	private LevelInfo							level                   = null;

	// 奥运模式计时
	public float								olympic_count_time		= 0;
    public int									gold_axe_num			= 0;
    public int									sil_axe_num				= 0;
    public int									copper_axe_num			= 0;
	/**
	 * Digit glyphs for the distance labels, keyed by the character codes 48 to 57 ('0' to '9') so
	 * that a label can look up each character of its text directly.
	 */
	SparseArray<BlitData>						yellow_num				= null;

	/**
	 * Texture handle passed to every SAnimLabel; it is fetched before any label is built because
	 * the constructors take it as an argument.
	 */
	Texture    tar3TexUI               = null;

	/**
	 * Hint flags for the item buttons; update shows the bouncing tip sprites only while the
	 * matching flag is true and hides them as soon as it is false.
	 */
	public boolean hasleftTip1          = false;
	public boolean hasleftTip2          = false;
	/**
	 * Set by showRightBtn and cleared by hideRightBtn.
	 */
	public boolean hasrightTip          = false;

	/**
	 * Seconds fed to leftTipAction; it grows by delta in update and is reset to 0 after 0.4 s so
	 * that the bounce repeats.
	 */
	private float tipTime               = 0;
	private float righttipTime          = 0;
	/**
	 * Seconds since the right button was shown; rightTipAction shows the right hint only once this
	 * reaches 10.
	 */
	private float time15s               = 0;


   /**
    * When false, render draws only mustDrawables and skips both the buttons and the ordinary
    * drawables.
    */
   private boolean gameUIvisit          = true;

	/**
	 * When false, showHideDriftNotify does not start the show animation on a show request.
	 */
	boolean 									hasDriftCountPanel		= true;
	/**
	 * Maps each pointer id to the button that captured it on touch down, so that later moves and
	 * the release of that pointer reach the same button.
	 */
	SparseArray<SAnimButton>					multi_touch_map			= new SparseArray<SAnimButton>();

	/**
	 * Frame counters used for blinking: they increase once per update while the countdown is under
	 * 10 and 6 seconds respectively, and the modulo tests on them switch the red sprites on and
	 * off.
	 */
	private int									olytimelimit			= 0;
	private int									olytimelimit2			= 0;
	/**
	 * Latches after the last-seconds countdown is started, so that it is started once and not on
	 * every frame; update clears it whenever 6 or more seconds remain.
	 */
	public boolean								breakTime				= false;

	// 跳动动画的上下边界
	private int									top_line				= 0;
	/**
	 * Bounds and speed for spJump: a sprite moves by v * delta per call and turns around when its
	 * y reaches bottom_line or top_line.
	 */
	private int									bottom_line				= 0;
	private float								v						= 0;
	/**
	 * Sign of the spJump step, +1 or -1; it is a single field, so every sprite passed to spJump
	 * shares one direction.
	 */
	private float								symbol					= -1;

	/**
	 * Insertion order is draw order: render walks drawables from first to last, so later entries
	 * are drawn over earlier ones.
	 */
	private ArrayList<SAnimComponent>			drawables;
	private ArrayList<SAnimComponent>			animators;
	/**
	 * Drawn before everything else on every render, even while gameUIvisit is false.
	 */
	private ArrayList<SAnimComponent>			mustDrawables;
	/**
	 * Buttons are hit-tested in this order by mapTouchToButton, and the first one that returns a
	 * positive id takes the touch.
	 */
	private ArrayList<SAnimButton>				buttonlist;

	//设置顶部面板
	private SAnimPanel							speedPanel;
	private SAnimPanel                    		infoPanel;
	private SAnimPanel							progressPanel;
	private SAnimPanel							goldPanel;
	private SAnimPanel                    		olympicPanel;
	private SAnimPanel							distPanel;

	private SAnimSprite							distBg;
	private SAnimLabel                          distNum;
    private SAnimSprite                         disMi;
    private SAnimSprite                         disPic;

	private SAnimSprite                         spOlympicRedBg;
	private SAnimSprite                         spOlympicRedTop;
	private SAnimSprite                         spOlympicTimeBg;
	private SAnimSprite                         spOlympicS;
	public SAnimLabel                           spOlympicTime;
	public SAnimLabel                           OlympicCurSpeed;
	private SAnimSprite							spOlypickkm;
	public SAnimLabel                           spOlypicDis;
	public SAnimLabel                           spOlypicDis2;
	private SAnimSprite                         spOlypicDian;
	private SAnimSprite                         spGoldTime;
	private SAnimSprite                         spGolddaojishi;
	private SAnimSprite                         spGoldS;
	private SAnimLabel                          textTime;

	private SAnimSprite                         spGoldCoin;
	public SAnimLabel                           OlympicGold;
	public SAnimLabel                           OlympicTong;
	public SAnimLabel                           OlympicYin;
	private SAnimSprite                         spolympicjin;
	private SAnimSprite                         spolympictong;
	private SAnimSprite                         spolympicyin;
	public SAnimLabel							olympicSpeed;

	private SAnimSprite                         lap_bg;
	private SAnimLabel							textGold;
	private SAnimLabel							goldCurSpeed;
	/**
	 * Minimap child of speedPanel; refreshRaceInfo passes the player to refreshPoint on every
	 * call.
	 */
	private LittleMapPanel						little_map;


	// 比赛信息面板
	private SAnimSprite                         spInfoMission;
	private SAnimSprite                         spInfoMission1;
	private SAnimLabel							lblInfoMission;
	private SAnimLabel							lblInfoMission1;

	private SAnimLabel							lblCurSpeed;

	private SAnimSprite							spRaceNotify;
	private SAnimSprite							spRaceNotify1;

	private SAnimButton							spBtnPause;
	private SAnimButton							spBtnCamera;

	private SAnimSprite							centerbg;

	private SAnimPanel							destroyPanel;
	private SAnimSprite							destroyBg;
	private SAnimLabel							destroyNumNow;
	private SAnimLabel							destroyNumTotal;

	// 通用信息面板
	private SAnimSprite                         spRoundAnimSprite;
	private SAnimSprite                         lap;

	private SAnimLabel							spRoundTextAnimLabel;
	private SAnimLabel							spRoundTextAnimLabel1;

	private SAnimLabel							lblInfoTime;

	private SAnimPanel                    		actionPanelDown;
	private SAnimButton 						spBtnLeft;
	private SAnimButton 						spBtnRight;
	/**
	 * Static so that the static refreshPowerItems and showLeftBtn can reach them without an
	 * instance; each constructor call replaces them with its own sprites.
	 */
	private static SAnimSprite                  sp00bg;
	public static SAnimButton 					spBtn00;
	private static SAnimSprite					sp00bg1;
	private static SAnimSprite					sp00AnimSprite;
	private static SAnimLabel					lblItem00Count;
	private static SAnimLabel					lvItem00Count;
	private static SAnimSprite                  sp00lv;

	private static SAnimSprite					sp00Tip;
	private static SAnimSprite					sp00guang;

	private static SAnimSprite                  sp01guang;
    private SAnimSprite							sp01bg;
    public SAnimButton							spBtn01;
    private SAnimSprite                         sp01bg1;
    private SAnimSprite                         sp01AnimSprite;
	private static SAnimLabel					lblItem01Count;
	private static SAnimLabel					lvItem01Count;
	private static SAnimSprite                  sp01lv;
	private static SAnimSprite                  sp01Tip;

	/**
	 * Both countdowns start hidden; gold_countDown is started by startGoldCountDown or by update
	 * when the player is rank 7, and oly_countDown by update for any other rank.
	 */
	private GoldRaceCountDown 					gold_countDown;
	private GoldRaceCountDown 					oly_countDown;
	
	/**
	 * Start countdown; it sits in mustDrawables as well, so it is drawn even while the rest of the
	 * UI is hidden.
	 */
	private GameStartREADYGO					gamestart_readygo;

	/***************** 业务数据对象 *******************/
	private Action2dSequence					seq_1;

	private SAnimSprite 						spMainHead;
	private SAnimSprite 						spViceHead;
	// 漂移警报持续时间
	private float								driftNotifyDelayTick		= -1;
	private SAnimButton[] 						spBtnStarBg					= new SAnimButton[3];
	private SAnimSprite[] 						spStar						= new SAnimSprite[3];
	private SAnimSprite[] 						spStarLight					= new SAnimSprite[3];
	
	private SAnimSprite 						spPerfectDrift;
	
	private SAnimSprite 						spDriftTeachL;
	private SAnimSprite 						spDriftTeachR;

	private DriftPowerLine 						driftPowerLine;

	private HitTips                 			hittips                     = null;

	public  OlympicTips                      	olymipicTip                   = null;

    private float                               perfectDriftDelayTick       = -1;

	// 上一次拾取武器的时间戳
	public long									missleStartTime				= -1;
	/**
	 * Timestamps on the caller's clock for item cooldowns; a value of -1 or any value of 0 or less
	 * means no cooldown is running, and update00CD or update01CD returns at once.
	 */
	public long									gasStartTime				= -1;
	public long									sp00StartTime				= -1;
	public long									sp01StartTime				= -1;
	
	/**
	 * Static switch; while it is true, startItemTips shows no hit tips. Only update sets it, on
	 * the olympic level types.
	 */
	public static boolean	                    hasRedTop                   = false;

	/**
	 * Feature bitmask chosen by level type in the constructor; any level type the switch does not
	 * list leaves it at 0, so hasFlag is false for every flag.
	 */
	private int                                 state				        = 0;

	/**
	 * Right-button display; play receives the item id, or -1 from hideRightBtn.
	 */
	ShowRightBtn                    showright                   = null;

	/**
	 * Construction order matters: tar3TexUI must be loaded before the labels that take it, and
	 * olympicPanel's visibility must be set before the checks near the end that read
	 * olympicPanel.isVisible().
	 */
	public GameViewUI(LevelInfo level,
	      int now_rank_,
	      int countRound,
	      GameStateView parent,
	      JPCTGameView3D game) {

		this.level = level;
		this.parent = parent;
		this.game = game;

		// Level types 1, 8, 9 and 10 get the same full race set, 2 drops laps and the left
		// countdown, 3 shows countdowns and the drift bar, 4 adds the destroy UI, and 5 shows
		// gold. Example: type 3 gives 16 | 32 | 512 = 560.
		switch(level.level_type){
			case 1:
			    state                   =   FLAG_RANK_COUNT|FLAG_CYCLE_COUNT|FLAG_COUNT_DOWN_LEFT|FLAG_ITEM_BUTTON|FLAG_MISSION_TIPS|FLAG_DRIFT_TIPS|FLAG_BACKCAR_DISTANCE;
                break;
			case 2:
				state                   =   FLAG_RANK_COUNT|FLAG_COUNT_DOWN_BOTTOM|FLAG_COUNT_DOWN_CENTER|FLAG_ITEM_BUTTON|FLAG_DRIFT_TIPS;
				break;
			case 3:
                state                   =   FLAG_COUNT_DOWN_BOTTOM|FLAG_COUNT_DOWN_CENTER|FLAG_DRIFT_UI;
				break;
			case 4:
                state                   =   FLAG_COUNT_DOWN_BOTTOM|FLAG_COUNT_DOWN_CENTER|FLAG_ITEM_BUTTON|FLAG_DRIFT_TIPS|FLAG_DESTROY_UI;
				break;
			case 5:
                state                   =   FLAG_GOLD_COUNT|FLAG_COUNT_DOWN_BOTTOM|FLAG_COUNT_DOWN_CENTER|FLAG_DRIFT_TIPS;
				break;
            case 8:
                state                   =   FLAG_RANK_COUNT|FLAG_CYCLE_COUNT|FLAG_COUNT_DOWN_LEFT|FLAG_ITEM_BUTTON|FLAG_MISSION_TIPS|FLAG_DRIFT_TIPS|FLAG_BACKCAR_DISTANCE;
                break;
            case 9:
                state                   =   FLAG_RANK_COUNT|FLAG_CYCLE_COUNT|FLAG_COUNT_DOWN_LEFT|FLAG_ITEM_BUTTON|FLAG_MISSION_TIPS|FLAG_DRIFT_TIPS|FLAG_BACKCAR_DISTANCE;
                break;
            case 10:
                state                   =   FLAG_RANK_COUNT|FLAG_CYCLE_COUNT|FLAG_COUNT_DOWN_LEFT|FLAG_ITEM_BUTTON|FLAG_MISSION_TIPS|FLAG_DRIFT_TIPS|FLAG_BACKCAR_DISTANCE;
                break;
		}

		// Only the first texture is kept in a field; the results of the next three calls are not
		// stored, and cleanUp removes the same four names.
		tar3TexUI = TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI2_PNG);
		TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI3_PNG);

		drawables = new ArrayList<SAnimComponent>();
		animators = new ArrayList<SAnimComponent>();
		mustDrawables = new ArrayList<SAnimComponent>();
		buttonlist = new ArrayList<SAnimButton>();

        // Screen width, truncated to int; many positions below use cx >> 1, half the width, plus a
        // fixed offset.
        int					cx					= (int) ScreenManager.sharedScreenManager().getWidth();


		// Each panel goes into drawables, so render draws it, and into animators, so update
		// advances it; children added later move and draw with their panel.
		speedPanel = new SAnimPanel(0, 0);
		drawables.add(speedPanel);
		animators.add(speedPanel);

		// 比赛信息面板
		infoPanel = new SAnimPanel(0, 0);
		drawables.add(infoPanel);
		animators.add(infoPanel);

		progressPanel = new SAnimPanel(0, 0);
		drawables.add(progressPanel);
		animators.add(progressPanel);

		goldPanel = new SAnimPanel(0, 0);
		drawables.add(goldPanel);
		animators.add(goldPanel);

		olympicPanel = new SAnimPanel(0, 0);
		drawables.add(olympicPanel);
		animators.add(olympicPanel);
		olympicPanel.setVisible(false);

		// Overtake-distance panel; it starts hidden and only updateDistance shows it, moves it
		// along x and fills its number.
		distPanel = new SAnimPanel(580,400);
		drawables.add(distPanel);
		animators.add(distPanel);
		distPanel.setVisible(false);

		distBg = new SAnimSprite("game_chaoche.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		distBg.setPos(0,27);
		distBg.setVisible(true);
		distPanel.addChild(distBg);

        // Keys are 48 + i, the character code of digit i, so the text "37" looks up keys 51 and
        // 55; the value left in xadvance, 20 here, is the horizontal step per glyph.
        SparseArray<BlitData> yellowCodes = new SparseArray<BlitData>();
        for (int i = 0; i < 10; i++) {
            final BlitData data = BlitDataCache.get("game_sudu" + i + ".png");
            data.xadvance = data.sourceWidth;
            data.xadvance = 20;
            yellowCodes.append(48 + i, data);
        }
        distNum = new SAnimLabel("0", 22, 37, 201, tar3TexUI, yellowCodes, 100);
        distNum.setVisible(true);
        distPanel.addChild(distNum);

        disMi = new SAnimSprite("game_m.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
        disMi.setPos(72,40);
        distPanel.addChild(disMi);

        disPic = new SAnimSprite("game_ditu0.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
        disPic.setVisible(true);
        disPic.setPos(-5,22);
        disPic.setScale(0.75f);
        distPanel.addChild(disPic);

        SparseArray<BlitData> g_sudu = new SparseArray<BlitData>();
        for (int i = 0; i < 10; i++) {
            final BlitData data = BlitDataCache.get("game_sudu" + i + ".png");
            data.xadvance = data.sourceWidth;
            data.xadvance = 20;
            g_sudu.append(48 + i, data);
        }

        // Same scheme with the game_jilu digits and a 17-pixel advance; the table is kept as
        // yellow_num for the two distance labels.
        SparseArray<BlitData> jilu = new SparseArray<BlitData>();
        for (int i = 0; i < 10; i++) {
            final BlitData data = BlitDataCache.get("game_jilu" + i + ".png");
            data.xadvance = data.sourceWidth;
            data.xadvance = 17;
            jilu.append(48 + i, data);
        }
		yellow_num =jilu;

        spOlympicRedBg = new SAnimSprite("game_daojishitixing.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
        spOlympicRedBg.setPos(77,55);
        spOlympicRedBg.setVisible(false);
        olympicPanel.addChild(spOlympicRedBg);

        spOlympicRedTop = new SAnimSprite("game_zuihou.png",ResDefine.GAMEVIEW.TAR3_GAME_UI2_PNG);
        // Centres the banner horizontally: screen centre x minus half the sprite's source width.
        spOlympicRedTop.setPos((int)ScreenManager.sharedScreenManager().getCenterX()-spOlympicRedTop.getSrcWidth()/2,-3);
        spOlympicRedTop.setVisible(false);
        olympicPanel.addChild(spOlympicRedTop);

        spOlympicTimeBg = new SAnimSprite("game_bg.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
        spOlympicTimeBg.setPos(80,57);
        olympicPanel.addChild(spOlympicTimeBg);

        SAnimSprite spSettleTxt = new SAnimSprite("game_jiesuan.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
        spSettleTxt.setPos(95,67);
        olympicPanel.addChild(spSettleTxt);

        spOlympicS = new SAnimSprite("game_s.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
        spOlympicS.setPos(210,67);
        olympicPanel.addChild(spOlympicS);

        spOlympicTime = new SAnimLabel("0", 178, 66, 201, tar3TexUI, g_sudu, 90);
        olympicPanel.addChild(spOlympicTime);

		SAnimSprite bonus_bg = new SAnimSprite("game_bg2.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		bonus_bg.setPos(648,10);
		olympicPanel.addChild(bonus_bg);

		SAnimSprite km2 = new SAnimSprite("game_km.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		// Anchored to half the screen width so that it stays at the same distance from the centre
		// whatever the screen width.
		km2.setPos((cx>>1)+359,17);
		olympicPanel.addChild(km2);

		OlympicCurSpeed = new SAnimLabel("", (cx>>1)+320, 18, 201, tar3TexUI, g_sudu, 90);
		olympicPanel.addChild(OlympicCurSpeed);

		spOlypickkm = new SAnimSprite("game_m.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		spOlypickkm.setPos((cx>>1)+290,19);
		olympicPanel.addChild(spOlypickkm);

		spOlypicDis = new SAnimLabel("", (cx>>1)+233, 18, 201, tar3TexUI, yellow_num, 90);
		olympicPanel.addChild(spOlypicDis);

		spOlypicDis2 = new SAnimLabel("", (cx>>1)+260, 18, 201, tar3TexUI, yellow_num, 90);
		olympicPanel.addChild(spOlypicDis2);

		spOlypicDian = new SAnimSprite("game_jilu10.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		spOlypicDian.setPos(681,29);
		spOlypicDian.setVisible(false);
		olympicPanel.addChild(spOlypicDian);

		spGoldTime = new SAnimSprite("game_bg.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		spGoldTime.setPos(100,15);
		spGoldTime.setVisible(false);
		goldPanel.addChild(spGoldTime);

		spGoldTime = new SAnimSprite("game_bg.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		spGoldTime.setPos(100,15);
		spGoldTime.setVisible(false);
		goldPanel.addChild(spGoldTime);

		spGolddaojishi = new SAnimSprite("game_daojishi.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		spGolddaojishi.setPos(115,25);
		goldPanel.addChild(spGolddaojishi);

		spGoldS = new SAnimSprite("game_s.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		spGoldS.setPos(235,25);
		goldPanel.addChild(spGoldS);

		textTime = new SAnimLabel("", 185, 25, 201, tar3TexUI, g_sudu, 90);
		textTime.setVisible(false);
		goldPanel.addChild(textTime);

		spGoldCoin = new SAnimSprite("huobi_jinbi2.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		spGoldCoin.setPos(270,-15);
		spGoldCoin.setVisible(false);
		goldPanel.addChild(spGoldCoin);


		lap_bg = new SAnimSprite("game_bg2.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		lap_bg.setPos(650,10);
		speedPanel.addChild(lap_bg);
		goldPanel.addChild(lap_bg);


		// Large rank-style digits, 58 pixels apart, used for the gold count.
		SparseArray<BlitData> gold = new SparseArray<BlitData>(); 
		for (int i = 0; i < 10; i++) {
			final BlitData data = BlitDataCache.get("game_mingci"+ i +".png");
			data.xadvance = data.sourceWidth;
			data.xadvance = 58;
			gold.append(48 + i, data);
		}

		// Placed just right of the coin icon (coin x + coin width) and 35 below its top.
		textGold = new SAnimLabel("0", spGoldCoin.getPosX()+spGoldCoin.getSrcWidth(), spGoldCoin.getPosY()+35, 201, tar3TexUI, gold, 58);
		textGold.setVisible(false);
		goldPanel.addChild(textGold);

		SAnimSprite km = new SAnimSprite("game_km.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		km.setPos((cx>>1)+330,17);
		goldPanel.addChild(km);

		SparseArray<BlitData> goldSpeedCodes = new SparseArray<BlitData>();
		for (int i = 0; i < 10; i++) {
			final BlitData data = BlitDataCache.get("game_sudu" + i + ".png");
			data.xadvance = 20;
			goldSpeedCodes.append(48 + i, data);
		}

		goldCurSpeed = new SAnimLabel("", (cx>>1)+270, 18, 201, tar3TexUI, goldSpeedCodes, 90);
		goldPanel.addChild(goldCurSpeed);

		little_map = new LittleMapPanel(game);
		little_map.setPos(0, 0);
		speedPanel.addChild(little_map);

		hittips = new HitTips();
		drawables.add(hittips);
		animators.add(hittips);

		// Olympic tips exist only for level types 8, 9 and 10; update calls olymipicTip.start only
		// under the same level-type check, so the null field is never reached on other levels.
		if(level.level_type == 8
		   || level.level_type == 10
		   || level.level_type == 9){
			olymipicTip = new OlympicTips(this);
			drawables.add(olymipicTip);
			animators.add(olymipicTip);
			olymipicTip.setVisible(false);
		}

		SparseArray<BlitData> g_mingci = new SparseArray<BlitData>(); 
		for (int i = 0; i < 10; i++) {
			final BlitData data = BlitDataCache.get("game_mingci"+ i +".png");
			data.xadvance = data.sourceWidth;
			data.xadvance = 58;
			g_mingci.append(48 + i, data);
		}

		SparseArray<BlitData> juese = new SparseArray<BlitData>();
		for (int i = 0; i < 10; i++) {
			final BlitData data = BlitDataCache.get("game_jilu" + i + ".png");
			data.xadvance = data.sourceWidth;
			data.xadvance = 17;
			juese.append(48 + i, data);
		}

		spInfoMission = new SAnimSprite("game_th.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		spInfoMission.setPos(130, 20);
		infoPanel.addChild(spInfoMission);

		spInfoMission1 = new SAnimSprite("game_mingci.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		spInfoMission1.setPos(165, 25);
		infoPanel.addChild(spInfoMission1);

		// Both rank labels start with the rank passed in; refreshRaceInfo later writes
		// player.getRank() to this one and the death-adjusted rank to the second.
		lblInfoMission = new SAnimLabel(now_rank_+"", spInfoMission.getPosX()-50, spInfoMission.getPosY()-18, 201, tar3TexUI, g_mingci, 100);
		infoPanel.addChild(lblInfoMission);

		// Seeds the overtake check so that the first refreshRaceInfo only counts an improvement
		// over the starting rank.
		this.now_rank = now_rank_;

		lblInfoMission1 = new SAnimLabel(now_rank_+"", spInfoMission1.getPosX()+16, spInfoMission1.getPosY()+3, 201, tar3TexUI, g_mingci, 50);
		infoPanel.addChild(lblInfoMission1);

		SAnimSprite km1 = new SAnimSprite("game_km.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		km1.setPos((cx>>1)+360,17);
		speedPanel.addChild(km1);

		SparseArray<BlitData> speedCodes = new SparseArray<BlitData>();
		for (int i = 0; i < 10; i++) {
			final BlitData data = BlitDataCache.get("game_sudu" + i + ".png");
			data.xadvance = 20;
			speedCodes.append(48 + i, data);
		}

		lblCurSpeed = new SAnimLabel("", (cx>>1)+317, 18, 201, tar3TexUI, speedCodes, 90);
		speedPanel.addChild(lblCurSpeed);


		// Id 4 is what mapTouchToButton returns for this button; setTouchRange sets the area
		// tested for touches.
		spBtnPause = new SAnimButton("comm_01_btn.png", ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		spBtnPause.setPos(10, 6);
		spBtnPause.setTouchRange(10, 5, 80, 60);
		spBtnPause.setID(4);
		buttonlist.add(spBtnPause);

		SAnimSprite spPauseTxt = new SAnimSprite("game_zanting.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		spPauseTxt.setPos(30, 12);
		speedPanel.addChild(spPauseTxt);

		spRoundAnimSprite = new SAnimSprite("game_quanshu.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		spRoundAnimSprite.setPos(680, 16);
		speedPanel.addChild(spRoundAnimSprite);

		lap = new SAnimSprite("game_quan.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		lap.setPos(715, 13);
		speedPanel.addChild(lap);


		// Current lap starts at "1"; the second label shows the total lap count from the
		// constructor argument.
		spRoundTextAnimLabel = new SAnimLabel("1", spRoundAnimSprite.getPosX()-20,spRoundAnimSprite.getPosY()-3, 201, tar3TexUI, juese, 120);
		spRoundTextAnimLabel1 = new SAnimLabel(countRound+"", spRoundTextAnimLabel.getPosX()+36,spRoundTextAnimLabel.getPosY()+4, 201, tar3TexUI, juese, 100);
		speedPanel.addChild(spRoundTextAnimLabel);
		speedPanel.addChild(spRoundTextAnimLabel1);

		lblInfoTime = new SAnimLabel("00:00:00", spRoundAnimSprite.getPosX()-37, spRoundAnimSprite.getPosY()+70, 201, tar3TexUI, g_sudu, 50);
		lblInfoTime.setVisible(false);
		lblInfoTime.setDeltaY(-1);
		infoPanel.addChild(lblInfoTime);

		actionPanelDown = new SAnimPanel(0, 0);
		drawables.add(actionPanelDown);
		animators.add(actionPanelDown);

		// Direction buttons with ids 1 and 2, aligned to the bottom of the design height; the
		// right one is mirrored with setScaleX(-1).
		spBtnLeft = new SAnimButton("game_fangxiang1.png","game_fangxiang2.png", ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		spBtnLeft.setID(1);
		spBtnLeft.setPos(5, ScreenManager.DESIGN_HEIGHT - spBtnLeft.getHeight());
		buttonlist.add(spBtnLeft);

		spBtnRight = new SAnimButton("game_fangxiang1.png","game_fangxiang2.png", ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		spBtnRight.setID(2);
		// Right-aligned: screen width minus button width minus a 5-pixel margin.
		spBtnRight.setPos(cx - spBtnRight.getWidth() - 5, ScreenManager.DESIGN_HEIGHT - spBtnRight.getHeight()+3);
		spBtnRight.setScaleX(-1);
		buttonlist.add(spBtnRight);
		
		sp00guang = new SAnimSprite("game_tishi_bg.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		sp00guang.setPos(117, 304);
		sp00guang.setVisible(false);
		actionPanelDown.addChild(sp00guang);
		
		// Centres the item icon in a 150 x 142 box whose top-left is (100, 290): x = 100 + (150 -
		// width) / 2, so a 100-pixel-wide icon lands at x 125.
		sp00bg = new SAnimSprite("comm_daoju" + UserData.instance().getTakeItemID() + ".png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		sp00bg.setPos(100 + (150 - sp00bg.getSrcWidth()) / 2, 290 + (142 - sp00bg.getSrcHeight()) / 2);
		sp00bg.setVisible(false);
		actionPanelDown.addChild(sp00bg);

		// Id 6; it stays hidden and untouchable until showLeftBtn enables it.
		spBtn00 = new SAnimButton("game_daoju_bg.png","game_daoju_bg.png", ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		spBtn00.setPos(127, 312);
		spBtn00.setID(6);
		spBtn00.setTouchEnable(false);
		spBtn00.setVisible(false);
		buttonlist.add(spBtn00);

		sp00bg1 = new SAnimSprite("game_bg1.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		sp00bg1.setPos(113, 311);
		sp00bg1.setVisible(false);
		actionPanelDown.addChild(sp00bg1);

		// Grey, half-alpha copy of the icon laid over it; update00CD shows it and clips its height
		// in proportion to the cooldown time left.
		sp00AnimSprite = new SAnimSprite("comm_daoju" + UserData.instance().getTakeItemID() + ".png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);

		sp00AnimSprite.setPos(sp00bg.getPosX(),sp00bg.getPosY());
		sp00AnimSprite.setColor(128, 128, 128, 128);
		sp00AnimSprite.setVisible(false);
		actionPanelDown.addChild(sp00AnimSprite);

		SparseArray<BlitData> chars1 = new SparseArray<BlitData>();
		for (int i = 0; i < 10; i++) {
			final BlitData data = BlitDataCache.get("game_sudu" + i + ".png");
			data.xadvance = data.sourceWidth;
			data.xadvance = 14;
			chars1.append(48 + i, data);
		}
		lblItem00Count = new SAnimLabel("0", sp00bg1.getPosX()+25, sp00bg1.getPosY()+8, 202, tar3TexUI, chars1, 100);
		lblItem00Count.setVisible(false);
		actionPanelDown.addChild(lblItem00Count);

		lvItem00Count = new SAnimLabel("0", 186, 392, 201, tar3TexUI, juese, 100);
		lvItem00Count.setVisible(false);
		actionPanelDown.addChild(lvItem00Count);

		sp00lv = new SAnimSprite("game_lv.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		sp00lv.setPos(157, 392);
		sp00lv.setVisible(false);
		actionPanelDown.addChild(sp00lv);

		sp00Tip = new SAnimSprite("comm_tixing.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		sp00Tip.setPos(162, 292);
		sp00Tip.setVisible(false);
		actionPanelDown.addChild(sp00Tip);

		sp01guang = new SAnimSprite("game_tishi_bg.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		sp01guang.setPos(613, 306);
		sp01guang.setScaleX(-1);
		sp01guang.setVisible(false);
		actionPanelDown.addChild(sp01guang);

		// Added to actionPanelDown below, so it draws and updates with that panel.
		showright = new ShowRightBtn();

		// Not added to any panel; its position serves only as the anchor for spBtn01, sp01bg1 and
		// sp01AnimSprite.
		sp01bg = new SAnimSprite("comm_daoju1.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		sp01bg.setScaleX(-1);
		sp01bg.setPos(622, 315);
		sp01bg.setVisible(false);

		actionPanelDown.addChild(showright);

		// Id 7; it starts hidden and untouchable, and showRightBtn makes it visible.
		spBtn01 = new SAnimButton("game_daoju_bg.png","game_daoju_bg.png", ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		spBtn01.setPos(sp01bg.getPosX(),sp01bg.getPosY());
		spBtn01.setScaleX(-1);
		spBtn01.setID(7);
		spBtn01.setTouchEnable(false);
		spBtn01.setVisible(false);
		buttonlist.add(spBtn01);

		sp01bg1 = new SAnimSprite("game_bg1.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		sp01bg1.setPos(sp01bg.getPosX()+100,sp01bg.getPosY()+25);

		sp01AnimSprite = new SAnimSprite("comm_daoju1.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);

		sp01AnimSprite.setPos(sp01bg.getPosX(),sp01bg.getPosY());
		sp01AnimSprite.setColor(128, 128, 128, 128);
		sp01AnimSprite.setScaleX(-1);
		sp01AnimSprite.setVisible(false);
		actionPanelDown.addChild(sp01AnimSprite);

		SparseArray<BlitData> chars2 = new SparseArray<BlitData>();
		for (int i = 0; i < 10; i++) {
			final BlitData data = BlitDataCache.get("game_sudu" + i + ".png");
			data.xadvance = data.sourceWidth;
			data.xadvance = 14;
			chars2.append(48 + i, data);
		}
		lblItem01Count = new SAnimLabel("0", sp01bg1.getPosX()+25, sp01bg1.getPosY()+3, 202, tar3TexUI, chars2, 100);
		lvItem01Count = new SAnimLabel("0", 679, 395, 201, tar3TexUI, juese, 100);
		lvItem01Count.setVisible(false);
		actionPanelDown.addChild(lvItem01Count);

		sp01lv = new SAnimSprite("game_lv.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		sp01lv.setPos(650, 395);
		sp01lv.setVisible(false);
		actionPanelDown.addChild(sp01lv);

		sp01Tip = new SAnimSprite("comm_tixing.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		sp01Tip.setPos(640, 304);
		sp01Tip.setVisible(false);
		actionPanelDown.addChild(sp01Tip);

        // Same position for both countdowns; update starts at most one of them per pass below 6
        // seconds because breakTime latches.
        gold_countDown   = new GoldRaceCountDown();
		gold_countDown.setPos(357, 100);
		gold_countDown.setVisible(false);
		drawables.add(gold_countDown);
		animators.add(gold_countDown);

        oly_countDown   = new GoldRaceCountDown(0);
        oly_countDown.setPos(357, 100);
        oly_countDown.setVisible(false);
        drawables.add(oly_countDown);
        animators.add(oly_countDown);
		
		// Listed in drawables, mustDrawables and animators, so it keeps animating and drawing
		// while gameUIvisit is false.
		gamestart_readygo   = new GameStartREADYGO(427, 240);
		gamestart_readygo.setPos(427, 240);
		drawables.add(gamestart_readygo);
		mustDrawables.add(gamestart_readygo);
		animators.add(gamestart_readygo);


		if(level.level_type != 1
				&& level.level_type != 8
				&& level.level_type != 10
				&& level.level_type != 9
				&& level.level_type != 4
				&& level.level_type != 2){
			int level_type = level.level_type;
		}
		// The olympic level types show olympicPanel instead of the lap, speed and minimap widgets;
		// the visibility checks below depend on this being set first.
		if(level.level_type == 8
				|| level.level_type == 10
				|| level.level_type == 9){
			olympicPanel.setVisible(true);
		}

		// All four rank widgets follow FLAG_RANK_COUNT, so types 3, 4 and 5 show no rank.
		spInfoMission.setVisible(hasFlag(FLAG_RANK_COUNT));
		spInfoMission1.setVisible(hasFlag(FLAG_RANK_COUNT));
		lblInfoMission.setVisible(hasFlag(FLAG_RANK_COUNT));
		lblInfoMission1.setVisible(hasFlag(FLAG_RANK_COUNT));

		// Types 8, 9 and 10 carry FLAG_CYCLE_COUNT, but the visible olympic panel still hides the
		// lap widgets on those levels.
		lap.setVisible(hasFlag(FLAG_CYCLE_COUNT)
				&&!olympicPanel.isVisible());
		spRoundAnimSprite.setVisible(hasFlag(FLAG_CYCLE_COUNT)
				&&!olympicPanel.isVisible());
		spRoundTextAnimLabel.setVisible(hasFlag(FLAG_CYCLE_COUNT)
				&&!olympicPanel.isVisible());
		spRoundTextAnimLabel1.setVisible(hasFlag(FLAG_CYCLE_COUNT)
				&&!olympicPanel.isVisible());

		// 右侧武器面板
        hasFlag(FLAG_ITEM_BUTTON);

		// The top speed readout is hidden where goldPanel (bottom countdown) or olympicPanel shows
		// its own speed label.
		km1.setVisible(!hasFlag(FLAG_COUNT_DOWN_BOTTOM)
				&&!olympicPanel.isVisible());
		lblCurSpeed.setVisible(!hasFlag(FLAG_COUNT_DOWN_BOTTOM)
				&&!olympicPanel.isVisible());

		// Example: type 5 has FLAG_GOLD_COUNT, so the minimap is hidden there.
		little_map.setVisible(!hasFlag(FLAG_GOLD_COUNT)
				&&!olympicPanel.isVisible());

	
        // goldPanel carries the bottom countdown, so it is shown for types 2, 3, 4 and 5, while
        // the coin and gold count need FLAG_GOLD_COUNT, which only type 5 has.
        goldPanel.setVisible(hasFlag(FLAG_COUNT_DOWN_BOTTOM));
		spGoldTime.setVisible(hasFlag(FLAG_COUNT_DOWN_BOTTOM));
		textTime.setVisible(hasFlag(FLAG_COUNT_DOWN_BOTTOM));
		spGoldCoin.setVisible(hasFlag(FLAG_GOLD_COUNT));
		textGold.setVisible(hasFlag(FLAG_GOLD_COUNT));

	}

    // 刷新当前所有的道具
    public static void refreshPowerItems() {
        // Static, and it reads the static labels, so it throws a NullPointerException if no
        // GameViewUI has been constructed yet.
        UserData user = UserData.instance();

        lblItem00Count.setText(Integer.toString(user.getItemCount(UserData.instance().getTakeItemID())));
        // Shows the stored level plus one, so a stored level of 0 reads "1".
        lvItem00Count.setText(Integer.toString(user.getItemLevel(UserData.instance().getTakeItemID()) + 1));
    }

	private void resetRaceInfo(LevelInfo level, int rank) {
		
	}

	/**
	 * Each notify sprite and its head portrait are hidden together, guarded by the null check on
	 * the notify sprite.
	 */
	private void resetRaceNotify() {
		if (spRaceNotify != null) {
			spRaceNotify.setVisible(false);
            spMainHead.setVisible(false);
		}
		if (spRaceNotify1 != null) {
			spRaceNotify1.setVisible(false);
            spViceHead.setVisible(false);
		}
		// -1 marks that no drift-notify delay is pending; showHideDriftNotify sets it to 1 on
		// hide.
		driftNotifyDelayTick = -1;
	}

	private void resetTargetInfo(LevelInfo level) {
		
	}

	private void setDriftNotifyText(int d) {
		
	}

	private void setGoldCountText(int goldCount) {
		
	}

	private void showHideDriftAward(boolean showing, int type, boolean instant) {
		
	}

	private void showHideDriftNotifyWithAnim(boolean showing) {

	}

	/**
	 * Showing slides both sprites in from x = -sourceWidth, just off the left edge, to the blit's
	 * destX; hiding moves them back the other way, using 0.2f instead of 0.3f for the notify
	 * sprite.
	 */
	private void showHideRaceNotifyWithAnim(boolean showing) {
        BlitData blit3 = UI.getBlit(504);
        int fromX = -blit3.sourceWidth;
        int toX = blit3.destX;
        int y = blit3.destY;

        BlitData blit4 = UI.getBlit(512);
        int fromX1 = -blit4.sourceWidth;
        int toX1 = blit4.destX;
        int y1 = blit4.destY;

		// Made visible in both branches, since the hide path also needs them drawn while they
		// slide out.
		spRaceNotify.setVisible(true);
        spMainHead.setVisible(true);

		if (showing) {
            spRaceNotify.setPos(fromX,y);
            spRaceNotify.startAnimation(false).move(new SimpleVector(fromX,y,0),new SimpleVector(toX,y,0),0.3f, 1, 768);
            spMainHead.setPos(fromX1,y1);
            spMainHead.startAnimation(false).move(new SimpleVector(fromX1,y1,0),new SimpleVector(toX1,y1,0),0.3f, 1, 768);
		} else {
            spRaceNotify.setPos(toX,y);
            spRaceNotify.startAnimation(true).move(new SimpleVector(toX,y,0),new SimpleVector(fromX,y,0),0.2f, 0, 768);
            spMainHead.setPos(toX1,y1);
            spMainHead.startAnimation(false).move(new SimpleVector(toX1,y1,0),new SimpleVector(fromX1,y1,0),0.3f, 1, 768);
		}
	}

	/**
	 * Mirror of the method above: the sprites enter from x = ScreenManager.DESIGN_WIDTH, the right
	 * edge, and slide to their blit destX, and hiding reverses it.
	 */
	private void showHideRaceNotifyWithAnim1(boolean showing) {

        BlitData blit = UI.getBlit(505);
        int toX = blit.destX;
        int y = blit.destY;

        BlitData blit1 = UI.getBlit(513);
        int toX1 = blit1.destX;
        int y1 = blit1.destY;

        spRaceNotify1.setVisible(true);
        spViceHead.setVisible(true);

		if (showing) {
            spRaceNotify1.setPos(ScreenManager.DESIGN_WIDTH,y);
            spRaceNotify1.startAnimation(false).move(new SimpleVector(ScreenManager.DESIGN_WIDTH,y,0),new SimpleVector(toX,y,0),0.3f, 1, 768);
            spViceHead.setPos(ScreenManager.DESIGN_WIDTH,y1);
            spViceHead.startAnimation(false).move(new SimpleVector(ScreenManager.DESIGN_WIDTH,y1,0),new SimpleVector(toX1,y1,0),0.3f, 1, 768);
		} else {
            spRaceNotify1.setPos(toX,y);
            spRaceNotify1.startAnimation(true).move(new SimpleVector(toX,y,0),new SimpleVector(ScreenManager.DESIGN_WIDTH,y,0),0.2f, 0, 768);
            spViceHead.setPos(toX1,y1);
            spViceHead.startAnimation(false).move(new SimpleVector(toX1,y1,0),new SimpleVector(ScreenManager.DESIGN_WIDTH,y1,0),0.3f, 1, 768);
		}
	}

	// 显示左侧道具按钮
	public static void showLeftBtn(int an) {
		// Acts only when teach step 23 is marked by isGameTeach or the come-from flag is 1;
		// otherwise the call does nothing. The icon is swapped for item an and re-centred in the
		// same 150 x 142 box the constructor uses.
		if (UserData.instance().isGameTeach(23) || UserData.instance().getComeFromFlag() == 1) {
			sp00bg.setVisible(true);
			sp00bg.setBlitData(BlitDataCache.get("comm_daoju" + an + ".png"));
			sp00bg.setPos(100 + (150 - sp00bg.getSrcWidth()) / 2, 290 + (142 - sp00bg.getSrcHeight()) / 2);
			sp00AnimSprite.setBlitData(BlitDataCache.get("comm_daoju" + an + ".png"));
			sp00AnimSprite.setPos(sp00bg.getPosX(), sp00bg.getPosY());
			spBtn00.setTouchEnable(true);
			sp00bg1.setVisible(true);
			lblItem00Count.setVisible(true);
			lvItem00Count.setVisible(true);
			sp00lv.setVisible(true);
			spBtn00.setVisible(true);
		}
	}

	public void addEnableGas() {
		
	}

	public void addEnableMissile() {
		
	}
	
	public void centerCountDown(float time, JPCTGameView3D game) {


	}

	// 切换界面
	public void changeViewB(boolean showing) {

	}

	/**
	 * Flips each drawable on its own, so two calls restore the previous state; buttons and
	 * mustDrawables are not affected.
	 */
	public void changeVisiable() {
		for (SAnimComponent d : drawables) {
			d.setVisible(!d.visible);
		}
	}

	/**
	 * Releases the four textures the constructor fetched; components that were built from them are
	 * not removed from the lists.
	 */
	public void cleanUp() {
		TextureCache3D.removeTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		TextureCache3D.removeTexture(ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		TextureCache3D.removeTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI2_PNG);
		TextureCache3D.removeTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI3_PNG);

		parent = null;
	}
	
	public void clearButtonPressedEffect() {
		
	}
	
	public void closeShield() {
		
	}


	public void guideActionButtons(int btnId) {
		
	}
	
	/**
	 * A bitwise AND with one flag bit; since every flag is positive (bits 0 to 11), > 0 works as a
	 * membership test. Example: state 560 & FLAG_COUNT_DOWN_BOTTOM (16) = 16, so the result is
	 * true.
	 */
	public boolean hasFlag(int f) {
		return (state & f) > 0;
	}

	public void hideItemCount() {
		
	}

	public void hideItemLightning() {
		
	}
	
	public void hideItemMissile() {
		
	}

	/**
	 * Re-centres the hidden icon with a base y of 294, where showLeftBtn uses 290, and disables
	 * touch on spBtn00 as well as hiding it.
	 */
	public void hideLeftBtn(int an) {
		sp00bg.setVisible(false);
		sp00bg.setBlitData(BlitDataCache.get("comm_daoju" + an + ".png"));
		sp00bg.setPos(100 + (150 - sp00bg.getSrcWidth()) / 2, 294 + (142 - sp00bg.getSrcHeight()) / 2);

		sp00AnimSprite.setBlitData(BlitDataCache.get("comm_daoju" + an + ".png"));
		spBtn00.setTouchEnable(false);
		spBtn00.setVisible(false);
		sp00bg1.setVisible(false);
		lblItem00Count.setVisible(false);
		lvItem00Count.setVisible(false);
		sp00lv.setVisible(false);
	}

	/**
	 * play(-1, ...) passes the hide value to the right-button display; the button is also made
	 * untouchable so that mapTouchToButton cannot hit it.
	 */
	public void hideRightBtn() {
        showright.play(-1, this, parent);
        spBtn01.setTouchEnable(false);
        spBtn01.setVisible(false);
        lvItem01Count.setVisible(false);
        sp01lv.setVisible(false);

        // Clearing hasrightTip makes the next update hide the right tip sprites, and resetting
        // time15s restarts the 10-second delay the next time the button is shown.
        time15s = 0;
        hasrightTip = false;
	}

	public void itemShowHideNoCount(boolean show) {
		spBtnLeft.setVisible(show);
		spBtnRight.setVisible(show);
	}

	/**
	 * The parameter tipTime is the field's value passed in by update. In phase one (below 0.2 s)
	 * the tip rises from y 296 by 40 per second, so 0.1 gives 292; in phase two (between 0.2 and
	 * 0.4) it drops from 288, so 0.3 gives 292. Any other value, including exactly 0.2, restarts
	 * the cycle.
	 */
	public void leftTipAction(float tipTime, float delta){
		if(sp00bg.isVisible()&&hasleftTip1){
			sp00Tip.setVisible(true);
			if(tipTime < 0.2){
				sp00Tip.setPos(162, (int)(296 - 40 * tipTime));
				sp00guang.setVisible(true);
			}else if(0.2 < tipTime && tipTime < 0.4){
				sp00Tip.setPos(162, (int)(288 + 40 * (tipTime -0.2)));
				sp00guang.setVisible(false);
			}else{
				// Writes the field, not the parameter, so that the next update starts the bounce
				// again from 0.
				this.tipTime = 0;
				return;
			}
		}else{
			sp00Tip.setVisible(false);
			sp00guang.setVisible(false);
			// Once the icon is hidden the hint is cancelled for good, until something sets
			// hasleftTip1 again.
			hasleftTip1 = false;
		}
	}

	// 动作码: 0 按下, 1 抬起, 3 取消
	public int mapTouchToButton(XMotionEvent event) {
		// Action codes follow the comment above: 0 down, 1 up, 3 cancel. The result is the button
		// id, or 0 when a new touch hits no button.
		int id = 0;
		// A new pointer, or any touch-down, is hit-tested against every button; append replaces an
		// existing entry for the same pointer id.
		if (multi_touch_map.get(event.getID()) == null || event.getAction() == 0) {
			for (int k = 0; k < buttonlist.size(); k++) {
				id = buttonlist.get(k).touchEvent(event);
				if (id > 0) {
					multi_touch_map.append(event.getID(), buttonlist.get(k));

					return id;
				}
			}
			return id;
		} else {
			// A captured pointer keeps reporting its button's id even after it moves off the
			// button. Example: press the pause button and drag away, and each move still returns
			// 4.
			SAnimButton b = multi_touch_map.get(event.getID());
			b.touchEvent(event);
			id = b.getID();
			// Up or cancel releases the capture, so the next touch-down with that pointer id is
			// hit-tested again.
			if (event.getAction() == 1 || event.getAction() == 3) {
				multi_touch_map.remove(event.getID());
			}
			return id;
		}
	}


	/**
	 * Control type 2 hides the on-screen direction buttons; every other value shows them.
	 */
	public void onSettingControlModeChanged(int controlType) {
        if(controlType == 2){
            spBtnLeft.setVisible(false);
            spBtnRight.setVisible(false);
        }else {
            spBtnLeft.setVisible(true);
            spBtnRight.setVisible(true);
        }
	}

    public void prepareEntryEffect() {
		
	}
	
	// 刷新排名信息
	public void refreshRaceInfo(LevelInfo level,
	      long time,
	      CarModelGame player,
	      int rank,
	      int gold_count,
	      int playerScore,
	      int countRound,
	      float countTime,
	      int all_gold_airds,
	      JPCTGameView3D game,
	      float mount) {

		// Remaining time is clamped to 0 to 600 seconds, so a negative countTime shows zero.
		textTime.setText(UICV.formatLevelBest(Utils.clamp(0, 600, Math.max(0, countTime))));

        textGold.setText(gold_count + "");

		String jilu = UICV.formatLevelBest(Utils.clamp(0, 600, mount));

		// Distance readout on the olympic panel. Under 1000 it shows whole metres, moved 15 pixels
		// left for three-digit values.
		if((int)player.distance<1000){
			spOlypickkm.setBlitData(BlitDataCache.get("game_m.png"));
			spOlypicDis.setText(""+(int)player.distance+"");
			if((int)player.distance<100){
				spOlypicDis.setPos(675, 18);
			}else{
				spOlypicDis.setPos(660, 18);
			}
			spOlypickkm.setPos(712, 19);

		}else if((int)player.distance>999&&(int)player.distance<10000){
			// Example for 1000 to 9999: 2345 gives "2" from 2345 / 1000 and "3" from 2345 / 100 %
			// 10, shown with the dot sprite as 2.3 km.
			spOlypickkm.setBlitData(BlitDataCache.get("game_km2.png"));
			spOlypicDian.setVisible(true);

			spOlypicDis.setScale(1.1f);
			spOlypicDis.setText(""+(int)player.distance/1000+"");
			spOlypicDis2.setText(""+(int)player.distance/100%10+"");
			spOlypicDis.setPos(664, 15);
			spOlypickkm.setPos(707, 17);
		}else if((int)player.distance>=10000&&(int)player.distance<1000000){
			// From 10000 to 999999 only the whole kilometres are shown; the dot and the decimal
			// label are hidden.
			spOlypicDian.setVisible(false);
			spOlypicDis.setText(""+(int)player.distance/1000+"");
			spOlypicDis.setScale(1.0f);
			spOlypicDis2.setVisible(false);
			spOlypicDis.setPos(664, 17);
		}else if((int)player.distance>=1000000&&(int)player.distance<10000000){
			// Same split one unit up: 2500000 gives "2" and 2500000 / 100000 % 10 = 5.
			spOlypickkm.setBlitData(BlitDataCache.get("game_kkm.png"));
			spOlypicDian.setVisible(true);

			spOlypicDis.setText(""+(int)player.distance/1000000+"");
			spOlypicDis.setScale(1.1f);
			spOlypicDis2.setText(""+(int)player.distance/100000%10+"");
			spOlypicDis.setPos(664, 15);
			spOlypickkm.setPos(704, 17);
		}else if((int)player.distance>=10000000){
			// From 10000000 upward only the leading units are shown, without a decimal.
			spOlypicDian.setVisible(false);
			spOlypicDis.setText(""+(int)player.distance/1000000+"");
			spOlypicDis.setScale(1.0f);
			spOlypicDis2.setVisible(false);
			spOlypicDis.setPos(664, 17);
		}

		// time is in milliseconds; multiplying by 0.001 gives seconds, clamped to 0 to 600 before
		// formatting.
		lblInfoTime.setText(UICV.formatTime(Utils.clamp(0, 600, (float) time * 0.001f)));

		// The cooldowns use this same time value, so start00CD and start01CD must receive
		// timestamps on the same clock.
		update00CD(time);
		update01CD(time);

		// A dead player shows one rank lower in the second label.
		int dis_rank = rank;
		if(player.isDeath()){
            dis_rank += 1;
		}
		lblInfoMission.setText(""+player.getRank());
		lblInfoMission1.setText(""+dis_rank);

		// Caps the lap at the total. Example: with 3 laps and getRound() returning 3 after the
		// finish, 3 + 1 = 4 is capped to 3.
		int round = Math.min(player.getRound()+1, countRound);

		spRoundTextAnimLabel.setText(round+"");
		spRoundTextAnimLabel1.setText(countRound+"");

		// A smaller rank number is better; a jump from 5 to 3 still adds only one to
		// overtake_count.
		if(player.getRank() < now_rank){
			overtake_count++;
			overtake_time = 4;
			overtake_show_time = 2;
		}

		now_rank = player.getRank();

		setGoldCountText(gold_count);

		little_map.refreshPoint(player);

		Role role = RoleManager.instance().getRole(
					RoleManager.instance().getMainDriver());
		// The role's max_speed for its current level, divided by 3600.
		float max_speed =  role.role_growup.elementAt(role.getLevel()).max_speed/3600f;

		// updateSpeedUI multiplies by 3600 again, so the shown value is speed * 0.7 * 3600 +
		// max_speed; a stopped car shows max_speed.
		updateSpeedUI(player.speed*0.7f+max_speed, player.info.maxSpeed*1.2f*0.7f);

	}

	/**
	 * mustDrawables are drawn first, then buttons and then drawables on top of them, the latter
	 * two only while gameUIvisit is true.
	 */
	public void render(FrameBuffer fb) {
		for (SAnimComponent component : mustDrawables) {
			component.draw(fb);
		}
		if(gameUIvisit){
		for (SAnimButton b : buttonlist) {
			b.draw(fb);
		}
		for (SAnimComponent component : drawables) {
			component.draw(fb);
		}
	
		}
	}
    
	// 重置界面
	public void reset(LevelInfo level, int rank) {
		// refreshPowerItems reads the static item labels, so it relies on this instance's
		// constructor having set them.
		resetRaceInfo(level, rank);
        refreshPowerItems();

		showStartCountDown(-1);
		resetTargetInfo(level);

		resetRaceNotify();

	}
	
	/**
	 * The right hint starts only after _15time reaches 10 seconds, then bounces the same way as
	 * the left one: 304 - 40t in the first 0.2 s and 296 + 40(t - 0.2) up to 0.4 s.
	 */
	public void rightTipAction(float tipTime, float delta, float _15time){
		if(_15time >= 10){
			sp01Tip.setVisible(true);
			sp01guang.setVisible(true);
			if(tipTime < 0.2){
				sp01Tip.setPos(650, (int)(304 - 40 * tipTime));
				sp01guang.setVisible(true);
			}else if(0.2 < tipTime && tipTime < 0.4){
				sp01Tip.setPos(650, (int)(296 + 40 * (tipTime -0.2)));
				sp01guang.setVisible(false);
			}else{
				// Resets the field so that update restarts the right bounce cycle on the next
				// frame.
				this.righttipTime = 0;
			}
		}else{
			sp01Tip.setVisible(false);
			sp01guang.setVisible(false);
		}
	}

	public void setDriftCountPanelVisible(boolean visible) {
		hasDriftCountPanel = visible;
	}

	public void setGameUIVisible(boolean visible) {
	       gameUIvisit = visible;
	}

	public void setStar(int cnt) {
		
	}
	
	public void showButtonPressedEffect(int buttonId) {
		
	}


    /**
     * Has no effect on levels without FLAG_DRIFT_TIPS; type 3 lacks it and uses the drift bar
     * instead.
     */
    public void showHideDriftNotify(boolean show, float remainTime, int driftType, boolean extra) {
        if(hasFlag(FLAG_DRIFT_TIPS)){
            // Remaining time is rounded to whole seconds for the text.
            setDriftNotifyText(Math.round(remainTime));

            if (show) {
                if(hasDriftCountPanel) {
                  driftNotifyDelayTick = -1;
                    showHideDriftNotifyWithAnim(true);
                }
            } else {
                // A hide request sets a one-unit delay tick.
                driftNotifyDelayTick = 1f;
            }
            // 漂移结束的时候显示得分
            if(driftType >= 0){
                showHideDriftAward(true, driftType, extra);
            }else{
                showHideDriftAward(false, -1, false);
            }
        }
    }

	
	public void showHideTargetNotify(boolean show) {
		
	}

	public void showKnockoutTips(int resId, boolean own) {
		
	}
	public void showPerfectShield(boolean show) {
		
	}
	public void showPickItem(int type) {
		
	}
	
	public void showRaceNotify(int what, final float duration) {
		// Only notification code 119 is handled; any other value does nothing.
		if (what == 119) {
			if (spRaceNotify != null) {
				showHideRaceNotifyWithAnim(true);
            }
			if (spRaceNotify1 != null) {
				showHideRaceNotifyWithAnim1(true);
			}
		}

	}

	public void showRightBtn(int an, int levelTime) {
        // The 10-second hint timer restarts only when the button was hidden, so repeated calls
        // while it is shown keep counting toward the hint.
        if(!sp01lv.isVisible()){
            time15s = 0;
        }

        spBtn01.setVisible(true);
        lvItem01Count.setVisible(true);
        sp01lv.setVisible(true);
        showright.play(an, this, parent);
        // Shown one-based, so levelTime 0 reads "1".
        lvItem01Count.setText("" + (levelTime + 1));

		hasrightTip = true;
	}

	public void showShield() {

	}
	
	public void showStartCountDown(int an) {
		
	}
	
	/**
	 * The timestamp must be greater than 0, or update00CD treats the cooldown as not running.
	 */
	public void start00CD(long t) {
        
		sp00StartTime = t;
		
	}

    public void start01CD(long t) {

        sp01StartTime = t;

    }

	public void startAppraise(int rank) {
	}
	
	public void startEntryEffect() {
		
	}


    public void startGoldCountDown(float goldTime, JPCTGameView3D game) {
		// Starts the gold countdown for goldTime; the olympic path in update starts the same
		// component itself.
		if(gold_countDown != null){
			gold_countDown.setVisible(true);
			gold_countDown.autoPlay(goldTime, game);	
		}
	}

	public void startItemTips(CarType player_type, int cnt, CarType target_type, int cnt1, int type){
        // Builds a one-element list from the arguments on each call and passes it with the fields
        // of that element to hittips.play.
        ArrayList<ItemTipsData> list_item = new ArrayList<ItemTipsData>();
        ItemTipsData data = new ItemTipsData(player_type, cnt, target_type, cnt1, type);

        list_item.add(data);

        // Suppressed while hasRedTop is set by the olympic timer rules in update.
        if (!list_item.isEmpty() && !hasRedTop) {
            ItemTipsData its = data;
			hittips.play(its.useType, its.star1Id, its.byType, its.star2Id, its.itemId, list_item);
        }
	}
	
	public void startgameCountDown(int num, JPCTGameView3D game){
		// Forwards to the countdown held in mustDrawables, so it shows even while the rest of the
		// UI is hidden.
		gamestart_readygo.showStart(num, game);
	}
	
	public void update(float delta) {
		
		// 60-second timer for level types 8, 9 and 10; elapsed time grows only while the game is
		// not paused.
		if(level.level_type == 8
		|| level.level_type == 9
		|| level.level_type == 10){

			if(!game.isPaused()){
				olympic_count_time += delta;
			}

			// Remaining whole seconds. Example: 50.7 s elapsed gives 60 - 50 = 10.
			spOlympicTime.setText(""+(60 -(int)olympic_count_time));

			// Below 10 s the number shifts 4 pixels right; it goes back to x 178 otherwise.
			if((60 -(int)olympic_count_time)< 10){

				olytimelimit++;
				spOlympicTime.setPos(182, 66);
				if (game.player.getRank()==7){
					hasRedTop =true;
				}
				// At rank 7 the top banner blinks off on every 11th frame of olytimelimit and is
				// shown on the other frames.
				if(game.player.getRank()==7&&olytimelimit%11!=0){
					spOlympicRedTop.setVisible(true);
				}else{
					spOlympicRedTop.setVisible(false);
				}
			}else{
                spOlympicTime.setPos(178, 66);
			}
			// Below 6 s the time turns yellow and the red background is shown on 2 frames out of
			// every 7.
			if((60 -(int)olympic_count_time) < 6){

				olytimelimit2++;
				spOlympicTime.setColor(255, 255, 0, 1);
				// Remainders 0 and 1 of olytimelimit2 % 7 show the red background; remainders 2 to
				// 6 hide it.
				if(olytimelimit2%7 == 0||olytimelimit2%7 == 1){
					spOlympicRedBg.setVisible(true);
				}else{
					spOlympicRedBg.setVisible(false);
				}

				// Rank 7 gets gold_countDown and any other rank gets oly_countDown, each started
				// with the remaining seconds plus one; breakTime keeps it to a single start.
				if (game.player.getRank() == 7&&!breakTime)
				{
					hasRedTop = true;
					if(gold_countDown != null){		
						gold_countDown.setVisible(true);
						gold_countDown.autoPlay((60 -(int)olympic_count_time)+1, game);
						breakTime =true;
					}
				}
				// Checked after the rank-7 branch, but the latch set there makes this branch skip
				// on the same frame.
				if(game.player.getRank() != 7&&!breakTime){	
					if(oly_countDown != null){		
						oly_countDown.setVisible(true);
						oly_countDown.autoPlay((60 -(int)olympic_count_time)+1, game);
						breakTime =true;
					}
				}
			}else{
                // Back above 6 s the colour resets and the latch clears, so a later drop below 6 s
                // starts a countdown again.
                spOlympicTime.setColor(0, 255, 255, 1);
				breakTime = false;
			}
			// Runs on every update once the timer reaches zero, because olympic_count_time keeps
			// growing. Ranks 1 to 3 start the olympic tip, rank 7 keeps hasRedTop set, and any
			// other rank clears it.
			if((60 -(int)olympic_count_time) <= 0){
				if(game.player.getRank() <= 3){
					hasRedTop = true;
					olymipicTip.start(game.player.getRank());
				}else if(game.player.getRank() == 7){
					hasRedTop = true;
				}else{
					hasRedTop = false;
				}
				olytimelimit = 0;
				olytimelimit2 = 0;
				spOlympicRedBg.setVisible(false);
				spOlympicRedTop.setVisible(false);
			}
		}

		// Panels update after the olympic logic, so the text and visibility set above are in place
		// before they animate.
		for (SAnimComponent component : animators) {
			component.update(delta);
		}

		// overtake_count is cleared only when the 4-second window expires, so overtakes less than
		// 4 s apart accumulate.
		if(overtake_time > 0){
			overtake_time -= delta;
			if(overtake_time <= 0){
				overtake_count = 0;
			}
		}

		// tipTime is never below 0 here, because leftTipAction resets it to 0, so the bounce runs
		// for as long as hasleftTip1 is true.
		if(hasleftTip1&&tipTime>=0){
			tipTime+= delta;
			leftTipAction(tipTime, delta);
		}

		if(!hasleftTip1){
			sp00Tip.setVisible(false);
			sp00guang.setVisible(false);
		}

		// time15s advances only on frames while hasrightTip is true; rightTipAction uses it to
		// delay the right hint.
		if(hasrightTip&&righttipTime>=0){
			righttipTime+= delta;
			time15s += delta;
			rightTipAction(righttipTime, delta, time15s);
		}

		if(!hasrightTip){
			sp01Tip.setVisible(false);
			sp01guang.setVisible(false);
		}
	}

    // 左侧道具冷却计时
    public void update00CD(long time) {
        // -1 (no cooldown) returns at once and leaves the overlay as it is.
        if(sp00StartTime <= 0){
            return;
        }
        long deltaTime = time - sp00StartTime;
        if(deltaTime >= sp00CD){
            sp00StartTime = -1;
            sp00AnimSprite.setVisible(false);
        }else{
            sp00AnimSprite.setVisible(true);
            // Fraction of the cooldown left, clamped to 0 to 1. Example: started at 1000, now
            // 1250, gives (1000 - 250) / 1000 = 0.75 of the height still covered.
            float progress = Utils.clamp(0, 1, (float)(sp00CD - deltaTime) / sp00CD);

            sp00AnimSprite.setClipPercentageH(progress);
        }
    }

    // 右侧道具冷却计时
    public void update01CD(long time) {
        // Same scheme as update00CD, applied to the right item overlay with sp01CD.
        if(sp01StartTime <= 0){
            return;
        }

        long deltaTime = time - sp01StartTime;

        if(deltaTime >= sp01CD){
            sp01StartTime = -1;
            sp01AnimSprite.setVisible(false);
        }else{
            sp01AnimSprite.setVisible(true);
            // Example: 400 ms into a 1000 ms cooldown leaves 0.6 of the overlay height.
            float progress = Utils.clamp(0, 1, (float)(sp01CD - deltaTime) / sp01CD);

            sp01AnimSprite.setClipPercentageH(progress);
        }
    }

	public void updateDistance(int dis, float percent, int index){
		// Only on levels with FLAG_BACKCAR_DISTANCE (types 1, 8, 9 and 10); on any other level the
		// call does nothing.
		if(hasFlag(FLAG_BACKCAR_DISTANCE)){
			// Only distances 1 to 98 are shown; 0, negative values and 99 or more hide the panel.
			if(dis < 99 && dis > 0){
				distPanel.setVisible(true);
				// x = 650 - 450 * percent - 48, so percent 0.5 gives 377 and percent 0 gives 602;
				// y is fixed at 400.
				distPanel.setPos((int)(650-450*percent-48), 400);
				if(dis > 0 && dis < 10){
					distNum.setPos(50, 37);
				}else{
					distNum.setPos(41, 37);
				}

				distNum.setText(""+dis);
				disPic.setBlitData(BlitDataCache.get("game_ditu"+index+".png"));
			}else{
				distPanel.setVisible(false);
			}
		}
		
	}

	public void updateDrift(boolean hasDrift, float driftPower) {
        float percent = driftPower / 210;
	}

	public void updateDriftUI(float powerProgress, float driftProgress, boolean isDrift){
	}
	
	/**
	 * All three parent messages use code 9: a fail sends 1 and 0 as the next two arguments.
	 */
	public void updateOnRaceEndFail() {

		parent.sendMessage(9, 1, 0, null);
	}

	// 结束界面
	public void updateOnRaceEndWin() {
		// A win sends 0 followed by the level type.
		parent.sendMessage(9, 0, level.level_type, null);
	}

	public void validateEntryEffect() {
		
	}
	
	/**
	 * Moves sp by v * delta per call, turning around at bottom_line and top_line.
	 */
	private void spJump(SAnimSprite sp, float delta) {
		// Turns the sprite around at the bounds before moving it, so a sprite past bottom_line
		// moves back up on the same call; the new y is truncated to int.
		if (sp != null) {
			float sd = v * delta;
			// At or below bottom_line the step becomes negative; at or above top_line it becomes
			// positive.
			if (sp.getPosY() >= bottom_line) {
				symbol = -1;
			} else if (sp.getPosY() <= top_line) {
				symbol = 1;
			}
			int x = sp.getPosX();
			float y = sp.getPosY();
			sp.setPos(x, (int) (y + sd * symbol));
		}
	}

    // 刷新车速显示，带轻微抖动
	private long speedUIUpdateDelay                             = 0;
	/**
	 * The base value is rounded and floored at 0; at most once per SPEED_UPDATE_DELAY it gets a
	 * random change of up to ±1%, and other calls show the value without it.
	 */
	private void updateSpeedUI(float speed_base, float speed_max) {
		int speed_show = Math.max(0, Math.round(speed_base * 3600));

		long now = System.currentTimeMillis();
		// Example: speed_show 200 with a jitter of 0.005 adds 1.0, and the compound assignment
		// truncates the result back to the int 201.
		if(now - speedUIUpdateDelay >= SPEED_UPDATE_DELAY){
			float speedJitter = 0.01f;
			speed_show += speed_show * Utils.randomInRange(-speedJitter, speedJitter);
			if(speed_show <= 0){
				speed_show = 0;
			}
			speedUIUpdateDelay  = now;
		}
		// Zero-padded to three digits, so 45 shows as "045"; the same text goes to all three speed
		// labels, whichever panel is visible.
		lblCurSpeed.setText(String.format("%03d", speed_show));
		goldCurSpeed.setText(String.format("%03d", speed_show));
		OlympicCurSpeed.setText(String.format("%03d", speed_show));
	}
	
	public void PlayerRank(int newRank){
		parent.sendMessage(9, newRank, 0, null);
	}
	
	/**
	 * Holds the arguments of one startItemTips call; hittips.play reads them in the order useType,
	 * star1Id, byType, star2Id, itemId.
	 */
	public class ItemTipsData {
		CarType useType;
		int star1Id; 
		CarType byType;
		int star2Id; 
		int itemId;

		public ItemTipsData(CarType type, int star1, CarType type2, int star2, int item){
	         this.useType = type;
	         this.star1Id = star1;
	         this.byType = type2;
	         this.star2Id = star2;
	         this.itemId = item;
		}
	}

}
