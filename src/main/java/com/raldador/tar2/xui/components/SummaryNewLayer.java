/*
 * Builds and runs the screen shown after a race. init computes a score, advances a static
 * car-showcase index, sets up a scrolling background and a win or lose sound, then calls
 * initScoreCell to lay out the result panel by game mode and to collect rewards into
 * sum_awardinfo. Timed motion callbacks then slide the panel left and call initCarCell and
 * initMenuCell. When the menu slide settles, initAward shows the collected rewards, then initGift
 * may open a purchase layer, and showTeach may add a one-time guide. i_motion counts pending intro
 * motions, and actionPerformed ignores presses while it is above zero; cycle scrolls the
 * background strips and ticks the animations each frame.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.common.XTool;
import a5game.lucidanimation.AnimationElement;
import a5game.motion.XAnimationSprite;
import a5game.motion.XDelayTime;
import a5game.motion.XFadeTo;
import a5game.motion.XFiniteTimeMotion;
import a5game.motion.XLabel;
import a5game.motion.XLabelAtlas;
import a5game.motion.XMotion;
import a5game.motion.XMotionDelegate;
import a5game.motion.XMotionNode;
import a5game.motion.XMoveBy;
import a5game.motion.XMoveTo;
import a5game.motion.XNode;
import a5game.motion.XRepeatForever;
import a5game.motion.XScaleTo;
import a5game.motion.XSequence;
import a5game.motion.XSprite;
import a5game.motion.XTeachLayer;

import android.graphics.Rect;

import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.ConfigUtils;
import com.raldador.race.data.GameConfig;
import com.raldador.race.data.GameTaskResult;
import com.raldador.race.data.UICV;
import com.raldador.race.data.UserData;
import com.raldador.race.service.SoundManager;
import com.raldador.race.view.ComponentBase;
import com.raldador.race.view.GameView;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.data.ItemType;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.Role;
import com.raldador.tar2.role.RoleData;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;
import com.raldador.tools.ScreenManager;

/**
 * Registers itself as the listener of every button it creates, so all presses arrive in
 * actionPerformed and are told apart by event source.
 */
public class SummaryNewLayer extends ComponentBase implements XActionListener{

	//***********************变量
	/** 屏幕中央点X */
	private	float centerX = ScreenManager.sharedScreenManager().getCenterX();
	/** 屏幕中央点Y */
	private	float centerY = ScreenManager.sharedScreenManager().getCenterY();
	/**
	 * Two copies of one strip scroll upward inside the upper clip node and take turns wrapping, so
	 * the band looks unbroken; the two lower strips do the same downward.
	 */
	private XSprite bgstarup1 = null;
	private XSprite bgstarup2 = null;
	private XSprite bgstardown1 = null;
	private XSprite bgstardown2 = null;
	/**
	 * Parent of the result panel. Its Y is reused to place the car node, and it slides to
	 * centerX-145 once the panel's intro motions end.
	 */
	private XNode score_node = null;
	private XNode menu_node = null;
	/**
	 * Score label, created only in modes 8, 9 and 10.
	 */
	XLabelAtlas data = null;

	/**
	 * Medal count labels, assigned only in modes 8, 9 and 10; the distance label is assigned only
	 * in those modes too.
	 */
	XLabelAtlas cop_num;
	XLabelAtlas gold_num;
	XLabelAtlas juli_num;
	XLabelAtlas sil_num;
	XSprite time_text;

	/**
	 * Created only for ranks 1 to 3 in modes 1 and 5; cycle skips whichever are still null.
	 */
	private XAnimationSprite sumstar_am1 = null;
	private XAnimationSprite sumstar_am2 = null;
	private XAnimationSprite sumstar_am3 = null;
	
	/**
	 * Receives touches only while teachLayer is null; see handleEvent.
	 */
	private XButtonGroup buttons = null;
	//<-系统按钮
	private XButton buyCar_btn = null;
	/**
	 * Created in initMenuCell, which runs only from motion callbacks, so these stay null for a
	 * short time after construction.
	 */
	private XButton btn_goon = null;
    private XButton btn_re = null;
    private XButton btn_carupgrade = null;
    private XButton btn_starupgrade = null;
    //系统按钮->
    
    private GameTaskResult result = null;
    /**
     * Collects the level gift, clear gold and bonus gold in initScoreCell; initAward saves the
     * list and shows it.
     */
    private AwardInfo sum_awardinfo = new AwardInfo();
    
	/**
	 * Once set by showTeach, handleEvent forwards touches here and the button group stops getting
	 * them.
	 */
	private XTeachLayer teachLayer = null;
	private XSprite kuang = null;
    
    /**
     * Shared by all instances. Each init takes the current value and advances it, wrapping from 5
     * to 2, so successive screens recommend cars 5, 2, 3, 4, 5, 2 and so on.
     */
    public static int showCar_id=5;
    /**
     * The car this screen recommends and the one the buy button acts on; initCarCell overrides it
     * to 5 when rank is above 1 or the mode is 5.
     */
    public int showCar_id_now;
    
    /**
     * Medal-weighted score from init. For example, 1 gold, 2 silver, 0 bronze and distance 350
     * give 6000 + 8000 + 0 + 350 = 14350.
     */
    int score =0;
    
	/*******教学专用动画*********/
	private XAnimationSprite role_am1 = null;
	/**
	 * Countdown in seconds until the guide figure replays; it stays 0 until showTeach seeds it, so
	 * cycle does nothing with it before then.
	 */
	private float role_time1 = 0;
	/*******教学专用动画*********/
	private int i_motion=0;
    
	/*构造方法*/
    public SummaryNewLayer(GameTaskResult result)
    {
    	// Must be stored before init, because init and initScoreCell dereference result straight
    	// away.
    	this.result = result;
    	init();
    }

	/**
	 * Handles every button press; each matched branch returns, so only one action runs per event.
	 */
	public void actionPerformed(XActionEvent event) {
		// Blocks input while star animations or the menu slide are still pending, so a press
		// cannot change state mid-intro.
		if(i_motion>0)
		{return;}
		//继续
		if(event.getSource() == btn_goon)
		{
			// The message queued on the new home view depends on the mode: one id for 5, one for
			// 8, 9 and 10, and one for all other modes.
			HomeView view= new HomeView();
			if(result.gameMode==5)
			{
				view.addNextMessage(16777233, -1, 0, null);
			}
			else if(result.gameMode==10||result.gameMode==8||result.gameMode==9)
			{
				view.addNextMessage(16777234, -1, 0, null);
			}
			else
			{
				view.addNextMessage(16777224, -1, 0, null);
			}
			RaceActivity.getInstance().changeGameState(view);
			return;
		}
		//重新关卡
		if(event.getSource() == btn_re)
		{
			// Retries only mode 1 below level 100 and modes 5, 8, 9 and 10; any other case falls
			// through to the return and does nothing.
			if(result.gameMode==1&&UserData.instance().getCurrentLevel()<100)
			{//关卡模式
				// addPower receives the level's power cost as a negative amount and returns false
				// when it cannot be paid, which opens the powerless dialog instead of restarting.
				if(UserData.instance().addPower(-1*GameConfig.instance().getLevelInfo(result.level).power))	// 体力耗用
				{
					UserData.instance().save();
					// Saving happens right after the deduction; the current level and come-from
					// flag are set afterwards, then the selected car is re-applied before the new
					// GameView is built.
					UserData.instance().setCurrentLevel(result.level);	// 更新玩家信息、记录当前关卡
					
					UserData.instance().setComeFromFlag(0);
					UserData.instance().selectCar(UserData.instance().getSelectCar());

					RaceActivity.getInstance().changeGameState(new GameView());
				}
				else
				{
					CommScendLayer layer = new CommScendLayer(CommScendLayer.STATE_POWERLESS, 0, null);
					getXGS().addComponent(layer);
				}
			}
			else if(result.gameMode==5)
			{//勇者之路
				// Mode 5 does not restart directly; it opens GoldTicketLayer and leaves the rest
				// to it.
				GoldTicketLayer layer=new GoldTicketLayer(null);
				getXGS().addComponent(layer);
			}
			else if(result.gameMode==10||result.gameMode==8||result.gameMode==9)
			{//奥运模式
				// These modes cost a fixed 9 power regardless of level.
				if(UserData.instance().addPower(-1*9))	// 体力耗用
				{
					UserData.instance().save();
					// The signed star role is made the main driver before the race is restarted.
					RoleManager.instance().getRole(UserData.instance().getSignedStarId()).selectAsMain();
					if(result.gameMode==8)
					{
						// Mode to level and flag mapping: 8 gives 1000 and 4, 9 gives 1001 and 5,
						// 10 gives 1002 and 7.
						UserData.instance().setCurrentLevel(1000);
						UserData.instance().setComeFromFlag(4);
					}
					else if(result.gameMode==9)
					{
						UserData.instance().setCurrentLevel(1001);
						UserData.instance().setComeFromFlag(5);
					}
					else if(result.gameMode==10)
					{
						UserData.instance().setCurrentLevel(1002);	
						UserData.instance().setComeFromFlag(7);
					}
					
					UserData.instance().selectCar(UserData.instance().getSelectCar());

					RaceActivity.getInstance().changeGameState(new GameView());
				}
				else
				{
					CommScendLayer layer = new CommScendLayer(CommScendLayer.STATE_POWERLESS, 0, null);
					getXGS().addComponent(layer);
				}
			}
			return;
		}
		//星级强化
		if(event.getSource() == btn_starupgrade)
		{
			// Unlike the continue branch, the message is added after changeGameState has received
			// the view.
			HomeView view= new HomeView();
			RaceActivity.getInstance().changeGameState(view);
			view.addNextMessage(16777222, -1, 0, null);
			return;
		}
		//车型升级
		if(event.getSource() == btn_carupgrade)
		{
			// Sets summary_goto_upgrade on the shared LibTournament instance before moving to the
			// home view.
			LibTournament.getInstance().summary_goto_upgrade=true;
			HomeView view= new HomeView();
			view.addNextMessage(16777217, -1, 0, null);
			RaceActivity.getInstance().changeGameState(view);
			return;
		}
		
		//购买汽车
		if(event.getSource() == buyCar_btn)
		{
			//非5号车用钻石购买，5号车走特权购买
			if(showCar_id_now!=5)
			{
				// Cars other than 5 cost diamonds from their car info. On success the award id is
				// car id plus 200, so car 3 grants item 203; the car is selected, the award saved
				// and the button hidden so it cannot be bought again.
				if(UserData.instance().addDiam(-GameConfig.instance().getCarInfo(showCar_id_now).cost))
				{
					AwardInfo info = new AwardInfo();
					info.addAwardInfo(showCar_id_now+200, 1, "");
					UserData.instance().selectCar(showCar_id_now);
					info.saveAward();
					buyCar_btn.setVisible(false);
					GetDialog dialog = new GetDialog(info,null);
					getXGS().addComponent(dialog);
					
				}
				else
				{
					// Not enough diamonds opens the diamond purchase dialog and changes nothing
					// else.
					CommScendLayer layer = new CommScendLayer(CommScendLayer.STATE_DIAMBUY,0,null);
					getXGS().addComponent(layer);
				}
			}
			else
			{
				// Car 5 goes through PrivilegeBuyLayer with its static buy_state set to 4. The
				// callback only hides the button and selects the car if the car ended up unlocked.
				PrivilegeBuyLayer.buy_state = 4;
				PrivilegeBuyLayer layer = new PrivilegeBuyLayer(new XActionListener(){
					public void actionPerformed(XActionEvent event){
						if(UserData.instance().isCarUnlocked(showCar_id_now))
						{
							// buyCar_btn is only created for locked cars, so it is checked for
							// null before hiding.
							if(buyCar_btn!=null) {buyCar_btn.setVisible(false);}
							UserData.instance().selectCar(showCar_id_now);
						}
					}
				});
				getXGS().addComponent(layer);
				return;
			}
			return;
		}
		
	}
	
	/**
	 * Moves each strip a fixed 2 units per call, independent of delta. With centerY 240 and height
	 * 100, an upward strip is reset to 340 once its Y drops below 140.
	 */
	@Override
	public void cycle(float delta)
	{
		//背景移动
		bgstarup1.setPosY(bgstarup1.getPosY()-2);
		bgstarup2.setPosY(bgstarup2.getPosY()-2);
		if(bgstarup1.getPosY()<(centerY-bgstarup1.getHeight()))
		{bgstarup1.setPosY(centerY+bgstarup1.getHeight());}
		if(bgstarup2.getPosY()<(centerY-bgstarup2.getHeight()))
		{bgstarup2.setPosY(centerY+bgstarup2.getHeight());}
		
		// Lower strips move down and wrap the other way: with the same numbers, a strip passing
		// 340 jumps back to 140.
		bgstardown1.setPosY(bgstardown1.getPosY()+2);
		bgstardown2.setPosY(bgstardown2.getPosY()+2);
		if(bgstardown1.getPosY()>(centerY+bgstardown1.getHeight()))
		{bgstardown1.setPosY(centerY-bgstardown1.getHeight());}
		if(bgstardown2.getPosY()>(centerY+bgstardown2.getHeight()))
		{bgstardown2.setPosY(centerY-bgstardown2.getHeight());}
		
		//动画
		if(sumstar_am1!=null)
		{sumstar_am1.cycle(delta);}
		if(sumstar_am2!=null)
		{sumstar_am2.cycle(delta);}
		if(sumstar_am3!=null)
		{sumstar_am3.cycle(delta);}
		
		if(role_am1!=null)
		{
			role_am1.cycle(delta);
		}
		// role_time1 becomes positive only after showTeach, which also creates role_am1 before any
		// replay here.
		if(role_time1>0){
			role_time1-=delta;
			if(role_time1<=0){
				role_am1.getAnimationElement().startAnimation(0, false);
				role_time1 = XTool.getNextFloat(2, 6);				
			}
		}
		
	}
	
	/**
	 * Child components get the event first; only if none consumes it does the teach layer, or
	 * failing that the button group, see it. Returning true in every case keeps touches from
	 * reaching anything beneath this layer.
	 */
	@Override
	public boolean handleEvent(XMotionEvent event) {
		if(!super.handleEvent(event))
		{
			if(teachLayer!=null)
			{
				teachLayer.handleEvent(event);
			}
			else
			{
				if(buttons!=null)
				{
					if(buttons.handleEvent(event))
					{
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Computes the score, rotates the showcase car, builds the background, plays the sound and
	 * hands off to initScoreCell, which starts the timed chain.
	 */
	@Override
	public void init() {
		super.init();
		
		score = (result.olympic_gold_num*6000)
				+(result.olympic_sil_num*4000)
				+(result.olympic_cop_num*2000)
				+result.distance;
		
		// Takes the shared index first, then advances it for the next screen.
		showCar_id_now = showCar_id;
		showCar_id++;
		if(showCar_id>5)
		{
			showCar_id = 2;
		}
		/***********系统按钮************/
		buttons = new XButtonGroup();
		/***********系统按钮************/
		
		/************背景*************/
		XSprite sprite = new XSprite(ResDefine.DRIVERNEWVIEW.GUIDE_0_BG);
		sprite.setPos(centerX, centerY);
		addChild(sprite);
		
		XNode bgup = new XNode();
		bgup.init();
		bgup.setPos(centerX, centerY);
		// Clip rectangles are in the node's local space, centred on screen: the upper band spans
		// from the top down to 40 below centre, and the lower band spans from 40 to 240 below it.
		bgup.setClipRect(new Rect((int)(-centerX), (int)(-centerY),
				(int)centerX,40));
		addChild(bgup);
		
		bgstarup1 = new XSprite(ResDefine.DRIVERNEWVIEW.GUIDE_2_BG);
		// Both upper strips are tilted 15 degrees; the second starts one strip height below the
		// first so the pair covers the band.
		bgstarup1.setRotation(15);
		bgstarup1.setPos(0,0);
		bgup.addChild(bgstarup1);
		
		bgstarup2 = new XSprite(ResDefine.DRIVERNEWVIEW.GUIDE_2_BG);
		bgstarup2.setRotation(15);
		bgstarup2.setPos(0,bgstarup2.getHeight());
		bgup.addChild(bgstarup2);
		
		
		XNode bgdown = new XNode();
		bgdown.init();
		bgdown.setPos(centerX, centerY);
		bgdown.setClipRect(new Rect((int)(-centerX), 40,
				(int)centerX,240));
		addChild(bgdown);
		
		bgstardown1 = new XSprite(ResDefine.DRIVERNEWVIEW.GUIDE_3_BG);
		// Lower strips start half a height above and below the node origin.
		bgstardown1.setPos(0,bgstardown1.getHeight()/2);
		bgdown.addChild(bgstardown1);
		
		bgstardown2 = new XSprite(ResDefine.DRIVERNEWVIEW.GUIDE_3_BG);
		bgstardown2.setPos(0,-bgstardown2.getHeight()/2);
		bgdown.addChild(bgstardown2);
		
		XSprite bg = new XSprite(ResDefine.SUMMARY.SUMMARY_BG1);
		// Positions are centre points, so this puts the panel's top-left corner at (40, 20).
		bg.setPos(bg.getWidth()/2+40, bg.getHeight()/2+20);
		addChild(bg);
		
		// Ranks 1 to 3 play the win sound; any other rank plays the game-over sound.
		if (result.rank <= 3)  //前三名时
		{
			SoundManager.instance().playSound("tar2_sound/gamewin.ogg");
		}
		else
		{
			SoundManager.instance().playSound("tar2_sound/gameover.ogg");
		}
		
		/************背景*************/
		/************星级列表*************/
		initScoreCell();
		/************星级列表*************/
		UserData.instance().getLevelTotalStar();
	}
	
	/**
	 * Saves and shows sum_awardinfo when it is not empty, then calls initGift once the dialog
	 * reports back; an empty list goes straight to initGift.
	 */
	public void initAward()
	{
        if(sum_awardinfo.getAwardList().size()>0)
        {
        	sum_awardinfo.saveAward();
			GetDialog dialog = new GetDialog(sum_awardinfo,new XActionListener()
			{
				public void actionPerformed(XActionEvent event) 
				{
					initGift();
				}
			});
			getXGS().addComponent(dialog);
		
        }
        else
        {
    		initGift();
        }
	}
	
	/**
	 * Called from the score panel's finish callbacks. It places the recommended car beside the
	 * panel at the panel's current Y.
	 */
	public void initCarCell()
	{
		//车型
		XNode car_node = new XNode();
		car_node.init();
		car_node.setPos(centerX+220, score_node.getPosY());
		addChild(car_node);
		// Starts at scale 0.2, then steps to 1.1, 0.9 and 1.0 over 0.4 seconds for a pop-in.
		car_node.setScale(0.2f);
		
		// A loss or mode 5 always recommends car 5, ignoring the value rotated in init.
		if(result.rank>1||result.gameMode==5)
		{showCar_id_now = 5;}
		
		// Ids 2 to 5 each pick an image; any other id leaves the path empty.
		String car_img="";
		if(showCar_id_now==2)
		{car_img=ResDefine.SUMMARY.SUMMARY_HF;}
		if(showCar_id_now==3)
		{car_img=ResDefine.SUMMARY.SUMMARY_LANCHE;}
		else
		if(showCar_id_now==4)
		{car_img=ResDefine.SUMMARY.SUMMARY_LUBA;}
		else
		if(showCar_id_now==5)
		{car_img=ResDefine.SUMMARY.SUMMARY_ZIDIAN;}
		
		XSprite car_bg = new XSprite(ResDefine.SUMMARY.SUMMARY_TUIJIANCHE);
		car_node.addChild(car_bg);
		XSprite car = new XSprite(car_img);
		car_bg.addChild(car);
		
		XFiniteTimeMotion[] an_time = {new XScaleTo(0.2f, 1.1f),new XScaleTo(0.1f, 0.9f),new XScaleTo(0.1f, 1.0f)};
		XSequence seq = new XSequence(an_time);
		car_node.runMotion(seq);
		
		XSprite Name = new XSprite(GameConfig.instance().getCarInfo(showCar_id_now).carName);
		Name.setAnchorPoint(0, 0.5f);
		Name.setPos(-90,-165);
		car_bg.addChild(Name);
		// The grade badge is indexed by the car's grade into JIDI_GRADE and attached to the name
		// so it scales with it.
		XSprite upgrade_jidi= new XSprite(ResDefine.HOMEVIEW.JIDI_GRADE[GameConfig.instance().getCarInfo(showCar_id_now).getCarGrade()]);
		upgrade_jidi.setPos(-17,0);
		Name.addChild(upgrade_jidi);

		Name.setScale(0.8f);

		
		// Price and buy button appear only for locked cars; car 5 gets the button but no diamond
		// price, because it is bought through the privilege layer.
		if(!UserData.instance().isCarUnlocked(showCar_id_now))
		{
			if(showCar_id_now!=5)
			{
				XSprite diam_bg= new XSprite(ResDefine.HOMEVIEW.JIDI_DIAMOND);
				diam_bg.setPos(-90,-117);
				car_bg.addChild(diam_bg);
				XLabelAtlas diam = new XLabelAtlas(48, ResDefine.SelectView.SUMMARY_TEXT, ""+GameConfig.instance().getCarInfo(showCar_id_now).cost, 12);
				diam.setPos(diam.getWidth()/2+18,0);
				diam_bg.addChild(diam);
			}
			buyCar_btn = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE);
			// Shifts the button left by half its width under the car; setUpTouchRage is applied
			// after it is added to the group.
			buyCar_btn.setPos(-buyCar_btn.getWidth()/2,110);
			car_bg.addChild(buyCar_btn);
			buttons.addButton(buyCar_btn);
			buyCar_btn.setActionListener(this);
			buyCar_btn.setUpTouchRage();
			
			XSprite buy_flag = new XSprite(ResDefine.UPGRADEVIEW.CARPORT_GOUMAI_BTN);
			buy_flag.setPos(buyCar_btn.getWidth()/2-1, buyCar_btn.getHeight()/2-1);
			buyCar_btn.addChild(buy_flag);
		}
	}

	/**
	 * Sets both gift flags, then decides whether a privilege purchase layer appears before the
	 * guide. With current level 0, isBlackAndWhite set and getButtonShanDian() equal to -1,
	 * neither the layer nor showTeach runs.
	 */
	public void initGift()
	{
		UserData.summaryToSelectGift=true;
		UserData.homeToSelectGift=true;
		
        if(UserData.instance().getCurrentLevel()==0&&ConfigUtils.isBlackAndWhite)
        {
        	if(UserData.instance().getButtonShanDian()!=-1)
    		{//选择闪电，关闭礼包
        		// When getButtonShanDian() is not -1, summaryToSelectGift is cleared and the
        		// purchase layer opens; its callback hides the buy button if car showCar_id_now is
        		// now unlocked, then runs showTeach.
        		UserData.summaryToSelectGift=false;
    			PrivilegeBuyLayer.buy_state = 4;
    			PrivilegeBuyLayer layer = new PrivilegeBuyLayer(new XActionListener(){
    				public void actionPerformed(XActionEvent event){
    					if(UserData.instance().isCarUnlocked(showCar_id_now))
    					{
    						if(buyCar_btn!=null) {buyCar_btn.setVisible(false);}
    					}
    					showTeach();
    				}
    			});
    			getXGS().addComponent(layer);
    		}
        }
        else if(result.rank>1)//没有一等奖
        {
        	if(ConfigUtils.isBlackAndWhite||result.level>1)
        	{
				if(UserData.instance().getButtonShanDian()!=-1)
				{//选择闪电，关闭礼包
	        		UserData.summaryToSelectGift=false;
					PrivilegeBuyLayer.buy_state = 4;
					PrivilegeBuyLayer layer = new PrivilegeBuyLayer(new XActionListener(){
						public void actionPerformed(XActionEvent event){
							if(UserData.instance().isCarUnlocked(showCar_id_now))
							{
								if(buyCar_btn!=null) {buyCar_btn.setVisible(false);}
							}
							showTeach();
						}
					});
					getXGS().addComponent(layer);
				}
				else
				{
					showTeach();
				}
        	}
        	else
			{
				showTeach();
			}
        }
		else
		{
			showTeach();
		}
	}
	
	/**
	 * Builds the bottom row, left to right: star upgrade, car upgrade, retry and continue, 8 units
	 * apart on the same Y. It then slides the row in and starts initAward when the slide ends.
	 */
	public void initMenuCell()
	{
		menu_node = new XNode();
		menu_node.init();
		menu_node.setPos(0,0);
		addChild(menu_node);
		
				//强化
				btn_starupgrade = XButton.createImgsButton(ResDefine.SUMMARY.QIANGHUA);
				// 2 * centerY is the screen height, so the row sits on the bottom edge.
				btn_starupgrade.setPos(27,centerY*2-btn_starupgrade.getHeight());
				menu_node.addChild(btn_starupgrade);
				btn_starupgrade.setActionListener(this);
				buttons.addButton(btn_starupgrade);
				btn_starupgrade.setVisible(false);
				
				boolean isUpGrage=false;
				Role role = RoleManager.instance().getRole(RoleManager.instance().getMainDriver());
				// Upgrade is offered when the card count reaches need_stone and the next item
				// level is still under the maximum, or when the stored flag is already 1. Setting
				// the flag to 1 keeps the button visible on later summaries.
				int need_stone = DriverInforNewLayer.getCardUpgradeNum(role);
				int num = RoleData.instance().getCardNum(role.getRoleId());
				int rolelvUpId = RoleData.instance().getRoleItemLv(role.getRoleId())+1;
				int MAX_level = UserData.instance().getItemMAXLV(role);
				if(result.gameMode==10 || result.gameMode ==8)
				{
				}
				else {
					
				}
				if(num>=need_stone
						&&rolelvUpId<MAX_level)
				{isUpGrage=true;}
				if(UserData.instance().getQiangHuan()==1)
				{isUpGrage=true;}
				if(isUpGrage)
				{
					UserData.instance().setQiangHua(1);
					btn_starupgrade.setVisible(true);
					int coin_num = role.get_lvup_money_num(role.getLevel());
					// A kind of 1 means the cost is paid in diamonds, anything else means gold.
					// For example, a cost of 500 gold with 600 gold on hand shows the pulsing red
					// dot.
					boolean coin_type = role.get_lvup_money_kind(role.getLevel())==1;
					if((!coin_type&&UserData.instance().getGold()>=coin_num)||(coin_type&&UserData.instance().getDiam()>=coin_num))
					{//金币或钻石足够时显示红点
						XSprite redInfor =  new XSprite(ResDefine.DRIVERINFORNEWVIEW.INFOR_HONGDIAN);
						redInfor.setPos(155,16);
						btn_starupgrade.addChild(redInfor);
						XFiniteTimeMotion[] redInfor_time = {new XScaleTo(0.2f, 1.1f),new XScaleTo(0.2f, 0.9f)};
						XSequence redInfor_seq = new XSequence(redInfor_time);
						redInfor.runMotion(new XRepeatForever(redInfor_seq));
					}
				}
		
				//车型升级
				btn_carupgrade = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_UPGRADE);
				btn_carupgrade.setPos(btn_starupgrade.getPosX()+btn_starupgrade.getWidth()+8, btn_starupgrade.getPosY());
				btn_carupgrade.setActionListener(this);
				buttons.addButton(btn_carupgrade);
				menu_node.addChild(btn_carupgrade);
				
				//无法升级时不显示车型升级
				if(UserData.instance().getLevelScore(1)<=0)
				{btn_carupgrade.setVisible(false);}
				
				int goldNum = UserData.instance().getGold();
				int diamNum = UserData.instance().getDiam();
				if(result.gameMode==8||result.gameMode==9){
				}else if(result.gameMode==10){
				}
				
				// An upgrade cost id of -1 means the part is compared against gold, otherwise
				// against diamonds. Both comparisons are strict, so a balance exactly equal to
				// part_number stores false.
				int carCost = GameConfig.instance().getCarInfo(result.car_id).getUpgradeCostID(UserData.instance().getSelectPart(result.car_id));
				int part_number = GameConfig.instance().getCarInfo(result.car_id).getUpgradeCost(UserData.instance().getSelectPart(result.car_id));
				if(carCost==-1)
				{UserData.instance().setPartID(goldNum>part_number);}
				else
				{UserData.instance().setPartID(diamNum>part_number);}
				// && binds tighter than ||: the dot shows when the part is affordable and guide 10
				// is done, or when guide 10 is not done and rank is above 1. It is attached only
				// if the selected car is not at max level.
				if((UserData.instance().getPartID()
						&&UserData.instance().isGameTeach(10))||!UserData.instance().isGameTeach(10)&&result.rank>1  )//汽车升级加等级教学引导
				{
					XSprite redInfor =  new XSprite(ResDefine.DRIVERINFORNEWVIEW.INFOR_HONGDIAN);
					redInfor.setPos(155,20);
					if(!GameConfig.instance().getCarInfo(UserData.instance().getSelectCar()).isMaxLevel())// 判断是否是最高级
					{
						btn_carupgrade.addChild(redInfor);
					}
					XFiniteTimeMotion[] redInfor_time = {new XScaleTo(0.2f, 1.1f),new XScaleTo(0.2f, 0.9f)};
					XSequence redInfor_seq = new XSequence(redInfor_time);
					redInfor.runMotion(new XRepeatForever(redInfor_seq));
					
				}

				//重新关卡
				btn_re = XButton.createImgsButton(ResDefine.SUMMARY.SUMMARY_RECHALLENGE_TEXT);
				btn_re.setPos(btn_carupgrade.getPosX()+btn_carupgrade.getWidth()+8, btn_starupgrade.getPosY());
				btn_re.setActionListener(this);
				buttons.addButton(btn_re);
				menu_node.addChild(btn_re);

				//继续
				btn_goon = XButton.createImgsButton(ResDefine.SUMMARY.SUMMARY_RESUME_TEXT);
				btn_goon.setPos(btn_re.getPosX()+btn_re.getWidth()+8, btn_starupgrade.getPosY());
				btn_goon.setActionListener(this);
				buttons.addButton(btn_goon);
				menu_node.addChild(btn_goon);
				
				// The row starts 100 below its rest spot, waits 0.5 seconds, rises to -10 over 0.2
				// seconds and settles at 0 over 0.1 seconds.
				menu_node.setPos(0,100);
				// Counted so no button works until the row settles; the settle callback releases
				// the count and starts the award, gift and guide chain.
				i_motion++;
				XMoveTo move_settle = new XMoveTo(0.1f,0,0);
				XFiniteTimeMotion[] menu_time = {new XDelayTime(0.5f),new XMoveTo(0.2f,0,-10),move_settle};
				XSequence menu_seq = new XSequence(menu_time);
				menu_node.runMotion(menu_seq);
				move_settle.setDelegate(new XMotionDelegate() {
				@Override
				public void onMotionFinish(XMotion motion, XMotionNode node) {
					i_motion--;
					initAward();
				}
				});
	}
	
	/**
	 * Applies the main driver's experience, builds the result panel for the mode, records rewards
	 * and statistics, and schedules the slide that builds the car and menu cells.
	 */
	public void initScoreCell()
	{
		score_node = new XNode();
		score_node.init();
		score_node.setPos(centerX,centerY-17);
		addChild(score_node);
		
		//经验加成
		Role role = RoleManager.instance().getRole(RoleManager.instance().getMainDriver());//获取主角
		// Experience is added only when superstar_exp is 0 or more.
		if(result!=null&&result.superstar_exp>=0) {
			role.addExp(result.superstar_exp);
		}
		
		
		XSprite sprite = new XSprite(ResDefine.SUMMARY.SUMMARY_SUC);													// 成功文字展示			
		sprite.setPos(0,0); 
		score_node.addChild(sprite);	
		
		XSprite bg2 = new XSprite(ResDefine.SUMMARY.SUMMARY_BG2);												// 透明背景与展示文字
		bg2.setPos(-160,-75); 
		sprite.addChild(bg2);	
		XSprite bg3 = new XSprite(ResDefine.SUMMARY.SUMMARY_BG2);												// 透明背景与展示文字
		bg3.setPos(-160,25); 
		sprite.addChild(bg3);
		
		// Only modes 1, 5, 8, 9 and 10 get the detailed panel; other modes show just the success
		// sprite and its two backgrounds.
		if(result.gameMode==1||result.gameMode==5||result.gameMode==10||result.gameMode==8||result.gameMode==9)
		{
			// Modes 8, 9 and 10 show the score with a 0.3-second scale-in. After 1 second the
			// panel slides and the cells are built; this branch does not raise i_motion.
			if(result.gameMode!=1&&result.gameMode!=5)
			{
				if(result.gameMode==10||result.gameMode==8||result.gameMode==9)
				{//奥运模式分数展示
					XSprite first = new XSprite(ResDefine.SUMMARY.SUMMARY_FIRST1);	
					first.setPos(-95,-sprite.getHeight()/2 + 28); 
					sprite.addChild(first);
					
					XSprite second = new XSprite(ResDefine.SUMMARY.SUMMARY_FIRST1);	
					second.setScaleX(-1); 
					second.setPos(95,-sprite.getHeight()/2 + 28); 
					sprite.addChild(second);
					
					XSprite fenshu = new XSprite(ResDefine.SUMMARY.SUMMARY_AY_FENSHU);
					fenshu.setScale(0.9f);
					fenshu.setPos(0,-sprite.getHeight()/2 + 28 - 10);
					sprite.addChild(fenshu);
					
					data = new XLabelAtlas(48, ResDefine.COMBATVIEW.COMM_AOYUN_MINGCI, ""+score, 10);
					data.setAnchorPoint(0.5f, 0.5f);
					data.setPos(0,12);
					fenshu.addChild(data);
					fenshu.setScale(0);
					fenshu.runMotion(new XScaleTo(0.3f,1,1));
					
					sprite.runMotion(new XDelayTime(0));
					sprite.runMotion(new XDelayTime(0.4f));
					sprite.runMotion(new XDelayTime(0.6f));
					
					XDelayTime time1 = new XDelayTime(1f);
					time1.setDelegate(new XMotionDelegate() {
						@Override
						public void onMotionFinish(XMotion motion, XMotionNode node) {
							XMoveTo move1 = new XMoveTo(0.2f,centerX-145,score_node.getPosY());
							score_node.runMotion(move1);
							
							initCarCell();
							initMenuCell();
						}						
					});
					sprite.runMotion(time1);
				}
			}
			else if(result.rank<=3){			//	星级动画
				XSprite first = new XSprite(ResDefine.SUMMARY.SUMMARY_FIRST1);	
				first.setPos(-95,-sprite.getHeight()/2 + 28); 
				sprite.addChild(first);
				
				XSprite second = new XSprite(ResDefine.SUMMARY.SUMMARY_FIRST1);	
				second.setScaleX(-1); 
				second.setPos(95,-sprite.getHeight()/2 + 28); 
				sprite.addChild(second);
				
				if(result.rank<=2)							
					sumstar_am2 = new XAnimationSprite(ResDefine.SUMMARY.AM_JING,ResDefine.SUMMARY.SUMMARY_FIRST0);						
				else
					sumstar_am2 = new XAnimationSprite(ResDefine.SUMMARY.AM_YING,ResDefine.SUMMARY.SUMMARY_SECOND0);		
				
				sumstar_am2.setScale(0.65f);
				sumstar_am2.setRotation(-20);
				sumstar_am2.setPos(-68,-sprite.getHeight()/2 + 28); 							
				sprite.addChild(sumstar_am2);
				
				if(result.rank==1)
				{
					sumstar_am3 = new XAnimationSprite(ResDefine.SUMMARY.AM_JING,ResDefine.SUMMARY.SUMMARY_FIRST0);		
					UserData.instance().addDailyTaskFirstRankNum(1);
				}
				else
					sumstar_am3 = new XAnimationSprite(ResDefine.SUMMARY.AM_YING,ResDefine.SUMMARY.SUMMARY_SECOND0);	
				
				sumstar_am3.setScale(0.65f);
				sumstar_am3.setRotation(20);
				sumstar_am3.setPos(68,sumstar_am2.getPosY()); 							
				sprite.addChild(sumstar_am3);
				
				
				if(result.rank<=3)
					sumstar_am1 = new XAnimationSprite(ResDefine.SUMMARY.AM_JING,ResDefine.SUMMARY.SUMMARY_FIRST0);						
				
				// sumstar_am1 is always created by this point, since the branch already requires
				// rank 3 or better.
				sumstar_am1.setPos(0,sumstar_am2.getPosY()-10); 							
				sprite.addChild(sumstar_am1);
				
				// The three stars start at 0, 0.4 and 0.6 seconds, and each holds an i_motion
				// count until its start fires. A fourth count holds input until the 1-second slide
				// begins.
				i_motion++;
				XDelayTime sum_time1 = new XDelayTime(0);
				sum_time1.setDelegate(new XMotionDelegate() {
					@Override
					public void onMotionFinish(XMotion motion, XMotionNode node) {
						i_motion--;
						sumstar_am2.getAnimationElement().startAnimation(0,false);
					}						
				});
				sprite.runMotion(sum_time1);
			    		
				
				i_motion++;
				XDelayTime sum_time2 = new XDelayTime(0.4f);
				sum_time2.setDelegate(new XMotionDelegate() {
					@Override
					public void onMotionFinish(XMotion motion, XMotionNode node) {
						i_motion--;
						sumstar_am3.getAnimationElement().startAnimation(0,false);
					}						
				});
				sprite.runMotion(sum_time2);
			
				
				i_motion++;
				XDelayTime sum_time3 = new XDelayTime(0.6f);
				sum_time3.setDelegate(new XMotionDelegate() {
					@Override
					public void onMotionFinish(XMotion motion, XMotionNode node) {
						i_motion--;
						sumstar_am1.getAnimationElement().startAnimation(0,false);
					}						
				});
				sprite.runMotion(sum_time3);
				
				i_motion++;
				XDelayTime time1 = new XDelayTime(1f);
				time1.setDelegate(new XMotionDelegate() {
					@Override
					public void onMotionFinish(XMotion motion, XMotionNode node) {
						
						XMoveTo move1 = new XMoveTo(0.2f,centerX-145,score_node.getPosY());
						score_node.runMotion(move1);
						
						i_motion--;
						initCarCell();
						initMenuCell();
					}						
				});
				sprite.runMotion(time1);
        		    	
			}
			else
			{
				
				sprite.setTexture(ResDefine.SUMMARY.SUMMARY_FAIL0);											
				XSprite shuai = new XSprite(ResDefine.SUMMARY.SHUAI);											// 摔倒人出现
				shuai.setScaleX(1.6f);
				shuai.setAnchorPoint(0.5f, 0); 
				shuai.setPos(0,-sprite.getHeight()/2 - 40); 
				sprite.addChild(shuai);	
				
				XScaleTo scale = new XScaleTo(0.5f,1.6f,3f);													// 摔倒人出现
				shuai.runMotion(scale);
				scale.setDelegate(new XMotionDelegate() {
					@Override
					public void onMotionFinish(XMotion motion, XMotionNode node) {
						XMoveTo move1 = new XMoveTo(0.2f,centerX-145,score_node.getPosY());
						score_node.runMotion(move1);
						
						initCarCell();
						initMenuCell();
					}						
				});
				
				XSprite s = new XSprite(ResDefine.SUMMARY.SUMMARY_SHIBAI2);									// "失败"展示	
				s.setPos(0,-sprite.getHeight()/2 +38); 
				sprite.addChild(s);
				
				XSprite middle = new XSprite(ResDefine.SUMMARY.SUMMARY_FAIL1);									// "不够" 展示	
				middle.setPos(0,-sprite.getHeight()/2 +18); 
				sprite.addChild(middle);
				
				XSprite ku = new XSprite(ResDefine.SUMMARY.KU);													// "ku" 展示
				ku.setPos(middle.getPosX()+middle.getWidth()/2 + 20, 
						middle.getPosY()-middle.getHeight()/2+20); 
				sprite.addChild(ku,10);	
				
				// The ku sprite bobs 17 units down and back, 0.7 seconds each way, for as long as
				// the layer lives.
				XFiniteTimeMotion[] motions = {new XMoveBy(0.7f, 0, 17),new XMoveBy(0.7f, 0, -17)};		//	摆动							
				XSequence seq = new XSequence(motions);
				ku.runMotion(new XRepeatForever(seq));
			}
			
			
			// Olympic modes show time, distance and the medal heading.
			if(result.gameMode!=1&&result.gameMode!=5)
			{
				time_text = new XSprite(ResDefine.SUMMARY.SUMMARY_AY_TIME);										// "时间" 展示		
				time_text.setPos(-80,-75); 
				sprite.addChild(time_text);
				
				// Keeps characters 0–1, 3–4 and 6–7 and joins them with ';', so a string shaped
				// like 01:23:45 becomes 01;23;45; fewer than 8 characters would throw.
				String time = UICV.formatTime(result.passGameTime);
				XLabelAtlas time_num = new XLabelAtlas(48, "img/comm_sec/comm_jiesuan.png", 
						time.substring(0,2) + ";" + time.substring(3, 5)+";"+time.substring(6,8), 12);
				time_num.setPos(-time_text.getWidth()/2+92,-78); 
				sprite.addChild(time_num);
				
				XSprite juli1 = new XSprite(ResDefine.SUMMARY.SUMMARY_AY_JULI);									// "距离" 展示			
				juli1.setPos(-80,-30); 
				sprite.addChild(juli1);
				
				juli_num = new XLabelAtlas(48, ResDefine.SelectView.SUMMARY_TEXT, ""+result.distance, 12);	// 距离值
				juli_num.setPos(juli_num.getWidth()/2+50,0);
				juli1.addChild(juli_num);	
				
				XSprite juli2 = new XSprite(ResDefine.SUMMARY.SUMMARY_AY_GONGLI);								// "公里" 展示	
				juli2.setPos(juli_num.getWidth()/2+25,0); 
				juli_num.addChild(juli2);
				
				XSprite jl = new XSprite(ResDefine.SUMMARY.SUMMARY_AY_JIANGPAI);								// "奖牌" 展示
				jl.setPos(-80,27); 
				sprite.addChild(jl);
			}
			else
			{
				// Mode 1 shows the time; mode 5 shows only the gold lines.
				if(result.gameMode==1)
				{
					time_text = new XSprite(ResDefine.SUMMARY.SUMMARY_TIMETEXT);										// "时间" 展示		
					time_text.setPos(-80,-75); 
					sprite.addChild(time_text);
					
					String time = UICV.formatTime(result.passGameTime);
					XLabelAtlas time_num = new XLabelAtlas(48, "img/comm_sec/comm_jiesuan.png", 
							time.substring(0,2) + ";" + time.substring(3, 5)+";"+time.substring(6,8), 12);
					time_num.setPos(-time_text.getWidth()/2+92,-78); 
					sprite.addChild(time_num);
				}
				
				XSprite jinbi = new XSprite(ResDefine.SUMMARY.SUMMARY_HUOBI);									// "金币"    	
				jinbi.setPos(-80,-30); 
				sprite.addChild(jinbi);
				
				XSprite jinbi2 = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLD);						//车型金币
				jinbi2.setPos(2,-30); 
				sprite.addChild(jinbi2);
				
				XLabelAtlas jinbinum = new XLabelAtlas(48, ResDefine.SelectView.SUMMARY_TEXT, ":"+result.gold, 12);								// 显示得到多少金币											
				jinbinum.setPos(jinbi2.getWidth()/2+jinbinum.getWidth()/2+8,0); 
				jinbi2.addChild(jinbinum);
				
				//讲奖励的金币存入用户数据中
				UserData.instance().addGold(result.gold);
				
				XSprite jl = new XSprite(ResDefine.SUMMARY.JIANGLI_TEXT);								// "奖励" 展示
				jl.setPos(-80,27); 
				sprite.addChild(jl);
			}
			
			
			XSprite gift1 = null;
			// Three-star gift: mode 1, first place, a level not yet at 3 stars and award_type 0.
			// The gift is added to sum_awardinfo and drawn in the right-hand slot.
			if(result.rank==1							
					&& UserData.instance().getLevelStar(result.level)!=3						
					&& result.gameMode==1
					&& GameConfig.instance().getLevelInfo(result.level).award_type == 0)
			{	//	3星礼包
				//关卡模式第一名且该关卡尚未达到3星
				int give = GameConfig.instance().getLevelInfo(result.level).give;
				sum_awardinfo.addAwardInfo(give, GameConfig.instance().getLevelInfo(result.level).give_num, "");

				
				XSprite little = new XSprite();	
				little.setPos(130,100); 
				sprite.addChild(little);
				
				AwardInfo gift_award = new AwardInfo(
						give,
						GameConfig.instance().getLevelInfo(result.level).give_num);		
				gift1 = new XSprite(gift_award.img_path2);
				gift1.setPos(0,0); 
				little.addChild(gift1);				
						
				XSprite give1 = new XSprite(ResDefine.SUMMARY.SUMMARY_3XINGJIANGLI);						// "奖" 展示	
				give1.setPos(little.getPosX(),53); 
				sprite.addChild(give1);
				
				XLabelAtlas num1 = new XLabelAtlas(48, ResDefine.SelectView.SUMMARY_TEXT, 				
						":"+GameConfig.instance().getLevelInfo(result.level).give_num, 12);				// 显示得到多少			
				num1.setPos(little.getPosX(),130); 
				sprite.addChild(num1);
				
				// Give ids 100 to 199 are scaled to 0.7 with the count hidden; 300 to 399 are
				// scaled to 0.6 and nudged up 5.
				if(give>=100&&give<=199){
					gift1.setScale(0.7f);
					num1.setVisible(false);
				}
				else if(give>=300&&give<400){
					gift1.setScale(0.6f);
					gift1.setPos(0, -5);
				}
			}
			
			XSprite gift2 = null;										
			// Mode 1 always adds the level's award_num as money. The slot moves from 0 to 70 when
			// there is no three-star gift.
			if(result.gameMode==1)
			{	//	金币奖励
				gift2 = new XSprite(ResDefine.MoneyBuyView.JINBI_4);			// 金币
				gift2.setPos(0,90); 
				sprite.addChild(gift2);
				sum_awardinfo.addAwardInfo(ItemType.ITEM_MONEY, GameConfig.instance().getLevelInfo(result.level).award_num, "");
				if(gift1 == null){
					gift2.setPos(70,90); 
				}
				XSprite goldward1 = new XSprite(ResDefine.SUMMARY.SUMMARY_TONGGUAN);			// "通"...
				goldward1.setPos(gift2.getPosX(),53); 
				sprite.addChild(goldward1);
				
				XLabelAtlas goldiam1 = new XLabelAtlas(48, ResDefine.SelectView.SUMMARY_TEXT, 
						":"+GameConfig.instance().getLevelInfo(result.level).award_num, 12);
				goldiam1.setPos(gift2.getPosX(),130); 
				sprite.addChild(goldiam1);
			}
			
			// Bonus gold from the driver's level, added in modes 1 and 5. Slot choice: -130 by
			// default, -70 without gift1, 0 without gift2. Mode 5 never has gift2, so it always
			// lands at 0.
			if(result.gameMode ==1||result.gameMode==5)
			{
				XSprite gift3 = new XSprite(ResDefine.MoneyBuyView.JINBI_4);
				gift3.setPos(-130,90); 
				sprite.addChild(gift3);
				if(gift1 ==  null){
					gift3.setPos(-70,90); 
				}
				if(gift2 ==  null){
					gift3.setPos(0,90); 
				}
				

				XSprite goldiam1 = new XSprite(ResDefine.SUMMARY.SUMMARY_JIACHENG);					// "加成"
				goldiam1.setPos(gift3.getPosX(),53); 
				sprite.addChild(goldiam1);
				
				
				XLabelAtlas goldiam2 = new XLabelAtlas(48,ResDefine.SelectView.SUMMARY_TEXT,":"+role.get_pass_gold(role.getLevel()),12);
				goldiam2.setPos(gift3.getPosX(),130);
				sprite.addChild(goldiam2);
				
				sum_awardinfo.addAwardInfo(ItemType.ITEM_MONEY, role.get_pass_gold(role.getLevel()), "");
				
			}
			// Shows the three medal counts, then feeds them to the daily medal tasks and to
			// achievement statistics 24, 25 and 26.
			if(result.gameMode==10||result.gameMode==8||result.gameMode==9)
			{
				//diyi dier disan
				XSprite first = new XSprite(ResDefine.COMBATVIEW.AOYUN_DIYI);													
				first.setPos(0,85); 
				sprite.addChild(first);

				gold_num = new XLabelAtlas(48, ResDefine.SelectView.SUMMARY_TEXT, ":"+result.olympic_gold_num, 12);								// 显示得到多少金牌											
				gold_num.setScale(0.9f);
				gold_num.setPos(0,first.getHeight()/2+6); 
				first.addChild(gold_num);
				
				XSprite second = new XSprite(ResDefine.COMBATVIEW.AOYUN_DIER);													
				second.setPos(-120,85); 
				sprite.addChild(second);
				
				sil_num = new XLabelAtlas(48, ResDefine.SelectView.SUMMARY_TEXT, ":"+result.olympic_sil_num, 12);								// 显示得到多少银牌											
				sil_num.setScale(0.9f);
				sil_num.setPos(0,second.getHeight()/2+8); 
				second.addChild(sil_num);
				
				XSprite third = new XSprite(ResDefine.COMBATVIEW.AOYUN_DISAN);													
				third.setPos(120,85); 
				sprite.addChild(third);
				
				cop_num = new XLabelAtlas(48, ResDefine.SelectView.SUMMARY_TEXT, ":"+result.olympic_cop_num, 12);								// 显示得到多少铜牌											
				cop_num.setScale(0.9f);
				cop_num.setPos(0,third.getHeight()/2+10); 
				third.addChild(cop_num);
				
				UserData.instance().addDailyTaskGoldMedalNum(result.olympic_gold_num);
				UserData.instance().addDailyTaskSilverMedalNum(result.olympic_sil_num);
				UserData.instance().addDailyTaskBronzeMedalNum(result.olympic_cop_num);
				
				UserData.instance().setAchiStatistics(24, result.olympic_gold_num);
				UserData.instance().setAchiStatistics(25, result.olympic_sil_num );
				UserData.instance().setAchiStatistics(26, result.olympic_cop_num );
			}
		}
	
		// Rank r marks star indices 0 to 3-r for the level: rank 1 sets 0, 1 and 2; rank 3 sets
		// only 0. Mode 5 never records stars.
		if((result.gameMode == 1||result.gameMode==10||result.gameMode==8||result.gameMode==9)&&result.rank<=3)
			for(int i=0; i<4-result.rank; i++)					
				UserData.instance().setLevelStarIndex(result.level, i);
	}
	
	/**
	 * Runs at most once: it requires guide 32 to be undone and a positive getLevelScore(1), then
	 * marks guide 32 done at the end.
	 */
	public void showTeach(){
		if(!UserData.instance().isGameTeach(32)&&UserData.instance().getLevelScore(1)>0)
		{//升级车型引导
			// Assigning teachLayer switches handleEvent to send touches here instead of to the
			// button group.
			teachLayer = new XTeachLayer(0,btn_carupgrade);
			addChild(teachLayer);
			
			AnimationElement jiaoxue = new AnimationElement("img/3d_select/jiaoxue.am", 
					new String[]{"img/3d_select/jidi_jiaoxue.png"});
			jiaoxue.startAnimation(0);
			jiaoxue.setPosX(0);
			jiaoxue.setPosY(0);
			teachLayer.addAnim(jiaoxue);
			
			AnimationElement arrow = new AnimationElement("img/3d_select/jiaoxue.am", 
					new String[]{"img/3d_select/jidi_jiaoxue.png"});
			arrow.startAnimation(2);
			arrow.setPosX(0);
			arrow.setPosY(0);
			teachLayer.addAnim(arrow);
			
			/**************教学*********************/
			kuang = new XSprite("img/3d_select/jidi_jiaoxue2.png");
			kuang.setAlpha(0);
			// The hint box starts 250 units right of its final X, fully transparent, then fades in
			// and slides left over 0.5 seconds at the same time.
			kuang.setPos(ScreenManager.sharedScreenManager().getCenterX()-kuang.getWidth()/2+90+250,
					     ScreenManager.sharedScreenManager().getCenterY());
			teachLayer.addChild(kuang);
	
			XLabel sp1_t = new XLabel("点击进行赛车改装！", 22);
			sp1_t.setMaxWidth(198);
			sp1_t.setAlpha(0);
			sp1_t.setLineSpace(5);
			sp1_t.setPos(-sp1_t.getWidth()/2,-sp1_t.getHeight()/2);
			kuang.addChild(sp1_t);
			
			/*******教学专用动画*********/
			role_am1 = new XAnimationSprite(ResDefine.GameTeachRes.TEACH_TINGTING_AM,
												ResDefine.GameTeachRes.TEACH_TINGTING_PNG);
			role_am1.setPos(kuang.getWidth()/2+35,190);
			role_am1.setAlpha(0);
			kuang.addChild(role_am1);
			// Seeds the countdown that cycle uses to replay the guide figure at random intervals.
			role_time1 = XTool.getNextFloat(2, 6);
			role_am1.getAnimationElement().startAnimation(0, false);	
			/*******教学专用动画*********/
			
			XFadeTo fade_in = new XFadeTo(0.5f,1);
			kuang.runMotion(fade_in);
			XMoveTo jiaoxue2 = new XMoveTo(0.5f,
					ScreenManager.sharedScreenManager().getCenterX()-kuang.getWidth()/2+90,kuang.getPosY());
			kuang.runMotion(jiaoxue2);
			/**************教学*********************/
			
			UserData.instance().setGameTeach(32);
		}
	}

}
