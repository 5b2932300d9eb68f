/*
 * Builds a modal shop overlay: a dimmed full-screen backdrop, a panel of side buttons, four gift
 * cards (each with an animation, price label and buy button) and top-bar counters for power, gold
 * and diamonds. The constructor runs init once to build the whole scene. After that, cycle drives
 * the rotating light, the animations and the gold and diamond counters every frame, and
 * handleEvent sends touches to the shared button group. actionPerformed either opens another layer
 * and closes this one, or starts a payment with this object as callback. onSuccess then grants
 * rewards, marks sold-out cards, refreshes parent screens and saves.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XAnimationSprite;
import a5game.motion.XAnimationSpriteDelegate;
import a5game.motion.XColorRect;
import a5game.motion.XFiniteTimeMotion;
import a5game.motion.XLabelAtlas;
import a5game.motion.XMoveBy;
import a5game.motion.XRepeatForever;
import a5game.motion.XSequence;
import a5game.motion.XSprite;

import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.race.data.UserData;
import com.raldador.race.pay.RaldaDorPayCallback;
import com.raldador.race.pay.RaldadorPay;
import com.raldador.race.view.ComponentBase;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;
import com.raldador.tar2.xui.gamestate.XGSDriverNewSelect;
import com.raldador.tar2.xui.gamestate.XGSHome;
import com.raldador.tar2.xui.gamestate.XGSSelect;
import com.raldador.tar2.xui.gamestate.XGSUpgrade;
import com.raldador.tools.Debug;
import com.raldador.tools.ScreenManager;

/**
 * Modal overlay with four gift packs bought through RaldadorPay and shortcut buttons that open
 * other shop layers. Pay ids 7 to 10 are sent from actionPerformed and come back in onSuccess, so
 * both places must use the same ids.
 */
public class PrivilegeGiftLayer extends ComponentBase implements XActionListener,RaldaDorPayCallback
{
	/**
	 * Every clickable control is added to this one group in init. handleEvent and cycle reach
	 * buttons only through it, so a new button must be added here as well as to the scene.
	 */
	XButtonGroup buttons = new XButtonGroup();// 处理当前组件中的按钮组
	
	/**
	 * These four public fields are set from outside after construction, and any mix of them may be
	 * non-null. onSuccess calls numUpdate on each one that is set and skips the rest.
	 */
	public XGSHome parentlayer = null; // 父界面，购买成功后刷新数值
	public XGSDriverNewSelect parentlayer1 = null; // 同上
	public XGSSelect parentlayer2 = null; // 同上
	public XGSUpgrade parentlayer3 = null; // 同上
	
	XButton btn_close = null; //关闭按钮
	
	XButton button1 = null;//页面按键之一
	XButton button2 = null;//页面按键之一
	XButton button3 = null;//页面按键之一
	XButton button4 = null;//页面按键之一
	XButton button5 = null;//页面按键之一
	XButton button6 = null;//页面按键之一
	
	/**
	 * The top-bar counters are added to the layer itself at fixed coordinates, not to the centred
	 * panel. The plus buttons open the matching purchase layers.
	 */
	private XButton btn_power_plus = null; 
    private XSprite power_icon = null;
    private XSprite power_frame = null;
    private XLabelAtlas power_num = null;
    private XButton btn_gold_plus = null;
    private XSprite gold_icon = null;
    private XSprite gold_frame = null;
    private XLabelAtlas gold_num = null;
    private XButton btn_diam_plus = null;
    private XSprite diam_icon = null;
    private XSprite diam_frame = null;
    private XLabelAtlas diam_num = null;
	
	private XSprite word1 = null;//钻石文字
	private XSprite word2 = null;//VIP特权
	private XSprite word3 = null;//趣味彩票
	private XSprite word4 = null;//超值福利
	private XSprite word5 = null;//优惠礼包
	private XSprite word6 = null;//商城
	
	private XSprite bg1 = null;//图片背景1
	private XSprite bg2 = null;//图片背景2
	private XSprite bg3 = null;//图片背景3
	private XSprite bg4 = null;//图片背景4
	
	private XSprite sold_out1 = null;//售完1
	private XSprite sold_out2 = null;//售完2
	private XSprite sold_out3 = null;//售完3
	private XSprite sold_out4 = null;//售完4
	
	private XSprite baizuan_text = null;//礼包字体1
	
	private XSprite guang = null;//光
	
	/**
	 * These are the only animation fields that cycle advances. An animation sprite added elsewhere
	 * would have to be ticked there as well.
	 */
	private XAnimationSprite diamond_am = null;//百钻图片
	
	private XSprite discount1 = null;//打折图标
	
	private XLabelAtlas diamond_num = null;//百钻数量标签
	
	private XSprite renche_text = null;//礼包字体2
	
	private XAnimationSprite renche_am = null;//刃车图片
	
	private XSprite aoyun_text = null;//礼包字体3
	
	private XAnimationSprite aoyun_am = null;//凹陨图片
	
	private XSprite shandian_text = null;//礼包字体4
	
	private XSprite car = null;//超值福利车图片
	
	private XSprite discount4 = null;//打折4
	
	private XAnimationSprite car_am = null;//车动画图标
	
	private XAnimationSprite daoju_am = null;//闪电车
	
	private XSprite dipan = null	;//底盘
	private XButton btn_1 = null;//购买按钮1
	private XButton btn_2 = null;//购买按钮2
	private XButton btn_3 = null;//购买按钮3
	private XButton btn_4 = null;//购买按钮4
	
	private XSprite yuan1_1 = null;//1圆文字标签1
	private XSprite yuan1_2 = null;//1圆文字标签2
	
	private XSprite yuan2_1 = null;//2圆文字1
	
	private XSprite yuan2_2 = null;//2圆文字2
	
	private XSprite yuan3_1 = null;//3圆文字1
	
	private XSprite yuan3_2 = null;//3圆文字2
	
	private XSprite yuan4_1 = null;//4圆文字1
	
	private XSprite yuan4_2 = null;//4圆文字2
	
	private XSprite data1 = null;//价格数字1
	
	private XSprite data2 = null;//价格数字2
	
	private XSprite data3 = null;//价格数字3
	
	private XSprite data4 = null;//价格数字4
	
	
	
	/**
	 * This must be non-null, because close calls it without a check. It also receives null from
	 * the wrapper listeners of every layer opened in actionPerformed.
	 */
	XActionListener listener = null;
	
	XSprite shop_info_yes = null;

    private int frameCount = 0; //计数
    // 创建首个动作的时间
	float time1 = 0.5f;
	// 创建第二个动作的时间
	float time2 = 0;
	// 创建第三个动作的时间
	float time3 = 0;
	boolean bool1 = false;
	boolean bool2 = false;
	boolean bool3 = false;
	
	
	/**
	 * 构造函数
	 */
	public PrivilegeGiftLayer(XActionListener listener)
	{
		this.listener = listener;
		// init builds every widget here, before the layer can be cycled or paid. cycle and
		// onSuccess dereference guang, the sold-out stamps, the buy buttons and diam_num without
		// null checks.
		init();
	
	}

	/**
	 * 按钮监听
	 */
	public void actionPerformed(XActionEvent e)
	{//总体按钮回调监听
		
		// Controls are matched by identity against the fields, so each branch handles exactly one
		// button. A control that is registered but has no branch here does nothing when pressed.
		if (e.getSource() == btn_close)
		{//关闭按钮
			close();
		}
		else if (e.getSource() == btn_diam_plus)
		{//buttons按钮
			// This static flag is shared by every DiamongBuyLayer and is written before the new
			// layer is built. It stays 1 until other code writes it.
			DiamongBuyLayer.move_state = 1;
			// If the new layer calls its listener, the call is forwarded as null to this layer's
			// listener, which close has already notified. The outer listener can therefore hear
			// once for each layer.
			DiamongBuyLayer duihuan1 = new DiamongBuyLayer(new XActionListener()
			{
				public void actionPerformed(XActionEvent e)
				{
					if (listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			// The new layer is added to the game state before close removes this one, so no frame
			// shows the screen without an overlay.
			getXGS().addComponent(duihuan1);
			close();
		}
		else if (e.getSource() == btn_gold_plus)
		{
			GoldBuyLayer.move_state = 1;
			GoldBuyLayer duihuan = new GoldBuyLayer(new XActionListener()
			{
				public void actionPerformed(XActionEvent e)
				{
					if (listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(duihuan);
			close();
		}
		else if (e.getSource() == btn_power_plus)
		{
			PowerBuyLayer.move_state = 1;
			PowerBuyLayer duihuan = new PowerBuyLayer(new XActionListener()
			{
				public void actionPerformed(XActionEvent e)
				{
					if (listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(duihuan);
			close();
		}
		else if (e.getSource() == button1)
		{//buttons按钮
			DiamongBuyLayer.move_state = 1;
			DiamongBuyLayer duihuan1 = new DiamongBuyLayer(new XActionListener()
			{
				public void actionPerformed(XActionEvent e)
				{
					if (listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(duihuan1);
			close();
		}
		else if (e.getSource() == button2)
		{//buttons按钮
			// The VIP layer is configured with vip_state = 0, while the diamond, gold, power and
			// welfare layers use move_state = 1.
			VipNewLayer.vip_state = 0;
			VipNewLayer vipLayer = new VipNewLayer(new XActionListener()
			{
				public void actionPerformed(XActionEvent e)
				{
					if (listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(vipLayer);
			close();
		}
		else if (e.getSource() == button3)
		{//buttons按钮
			// TreasureHunt and FastMallLayer are opened without setting any static flag first.
			TreasureHunt treasurehunt = new TreasureHunt(new XActionListener()
			{
				public void actionPerformed(XActionEvent e)
				{
					if (listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(treasurehunt);
			close();
		}
		else if (e.getSource() == button4)
		{//button按钮
			WelfareLayer.move_state = 1;
			WelfareLayer duihuan = new WelfareLayer(new XActionListener()
			{
				public void actionPerformed(XActionEvent e)
				{
					if (listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(duihuan);
			close();
		}
		else if (e.getSource() == button6)
		{//button按钮
			FastMallLayer shop = new FastMallLayer(new XActionListener()
			{
				public void actionPerformed(XActionEvent e)
				{
					if (listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(shop);
			close();
			
		}
		else if (e.getSource() == btn_1)
		{//buttons按钮
			// Paying does not close the layer, because this object must still exist to receive
			// onSuccess. The ids map as follows: btn_1 to 7, btn_2 to 8, btn_3 to 9 and btn_4 to
			// 10. btn_4 is tested before btn_3, which makes no difference because the sources are
			// distinct objects.
			RaldadorPay instance = RaldadorPay.getInstance();
			
			instance.pay(7, this, getXGS());
			
		}
		else if (e.getSource() == btn_2)
		{//buttons按钮
			RaldadorPay instance = RaldadorPay.getInstance();
			
			instance.pay(8, this, getXGS());
			
		}
		else if (e.getSource() == btn_4)
		{//buttons按钮
			RaldadorPay instance = RaldadorPay.getInstance();
				
			instance.pay(10, this, getXGS());
			
		}
		else if (e.getSource() == btn_3)
		{//buttons按钮
			RaldadorPay instance = RaldadorPay.getInstance();
			
			instance.pay(9, this, getXGS());
			
		}
		
			
	}
	
	/**
	 * 关闭图层
	 */
	public void close()
	{

		// The listener is told with a null event before the layer is detached, so the listener may
		// still find it in the tree.
		listener.actionPerformed(null);//表示当前layer该层结束
		removeFromParent();//当前layer也被销毁
	}
	
	/**
	 * 业务逻辑
	 */
    public void cycle(float deltaTime)
    {
        // The base cycle runs first, then this layer's own per-frame updates.
        super.cycle(deltaTime);
        
        // frameCount grows once per frame, not per deltaTime, so the light spins by frame rate. At 60
        // frames it has advanced 120.
        frameCount++;
        guang.setRotation(frameCount*2f);
        
        if (buttons != null)
		{
			buttons.cycle();
		}
        
        if (diamond_am != null)
		{
			diamond_am.cycle(deltaTime);
		}
        
        if (car_am != null)
		{
			car_am.cycle(deltaTime);
		}
        
        if(renche_am != null)
        {
        	renche_am.cycle(deltaTime);
        }
        
        if(aoyun_am != null)
        {
        	aoyun_am.cycle(deltaTime);
        }
        
        // Gold and diamonds are re-read from UserData every frame, so changes made by layers
        // opened from here show up without a callback. The power label is set only once, in init.
        if(gold_num != null)
		{
			gold_num.setString("" + UserData.instance().getGold());
		}
        
        if(diam_num != null)
		{
			diam_num.setString("" + UserData.instance().getDiam());
		}
        
        if(daoju_am != null)
        {
        	daoju_am.cycle();
        }
    }

	/**
	 * 事件处理
	 */
	public boolean handleEvent(XMotionEvent me)
	{
		// Every path returns true, so this layer consumes all touches, even those outside its
		// buttons, which makes it modal over the screen below.
		if (super.handleEvent(me))
		{
			return true;
		}
		if (null == buttons)
		{
			return true;
		}
		if (buttons.handleEvent(me))
		{
			return true;
		}
	
		return true;
	}

	/**
	 * 初始化界面图元
	 */
	public void init()
	{
		super.init();
		// Records ResDefine.STORE.CHEAP_SHOP_BTN in UserData each time the layer is built, before
		// any widget is created.
		UserData.instance().setBtnGeted(ResDefine.STORE.CHEAP_SHOP_BTN);
		// 屏幕中心位置信息
		float screenCenterX = ScreenManager.sharedScreenManager()
				.getCenterX();
		float screenCenterY = ScreenManager.sharedScreenManager()
				.getCenterY();
		//背景层
        XColorRect rect = new XColorRect(0, 0, (int) ScreenManager
                .sharedScreenManager().getWidth(), (int) ScreenManager
                .sharedScreenManager().getHeight(), 0xFF000000);
        // The black rectangle covers the whole screen at 60% opacity. On low devices it is still
        // added but hidden, so the screen below shows through undimmed.
        addChild(rect);
        rect.setAlpha(0.6f);
        if(Debug.LOW_DEVICES){
        	rect.setVisible(false);
        }
		
		// Most widgets below are children of bg or of its descendants, so their coordinates are
		// offsets from their parent. Moving bg moves the whole panel.
		XSprite bg = new XSprite(ResDefine.MoneyBuyView.BG3);
		bg.setPos(screenCenterX,screenCenterY + 15);
		addChild(bg);
		
		XSprite info_bg = new XSprite(ResDefine.MoneyBuyView.XINXI); // 信息栏背景
		// The offset places the info bar against the top of bg, if positions are centres. With bg
		// 600 high and the bar 60 high, y = -300 + 30 + 13 = -257, so the bar's top edge is 13
		// below bg's top edge.
		info_bg.setPos(0, -bg.getHeight() * 0.5f + info_bg.getHeight() * 0.5f + 13);
		bg.addChild(info_bg);
		
		btn_close = XButton.createImgsButton(
				 ResDefine.MineMessageView.CLOSE);//关闭按钮
        btn_close.setPos(
                 bg.getWidth() * 0.5f
                        - btn_close.getWidth() - 15, -bg.getHeight()
                        * 0.5f + 9);
        btn_close.setActionListener(this);
        btn_close.setTouchRangeScale(1.3f);
        buttons.addButton(btn_close);
        bg.addChild(btn_close);
		
        
        button1 = XButton.createImgsButton(
				ResDefine.MoneyBuyView.BUTTON_BG);//钻石
		// button2, button3, button5 and button6 are children of button1, and button4 is a child of
		// button3. With each button 60 high, the offsets from button1 are -65, -130, -195 (from
		// -130 - 65), +65 and +130.
		button1.setPos(
				 -bg.getWidth() * 0.5f + 15,20);
		button1.setActionListener(this);
		button1.setTouchRangeScale(1f);
		buttons.addButton(button1);
		bg.addChild(button1);
		
		word1 = new XSprite(ResDefine.MoneyBuyView.HUOBI);//钻石
		word1.setPos(button1.getWidth() / 2 , button1.getHeight() /2);
		button1.addChild(word1);
		
        button2 = XButton.createImgsButton(
				ResDefine.MoneyBuyView.BUTTON_BG);//VIP特权
		button2.setPos(0,-button1.getHeight() - 5);
		button2.setActionListener(this);
		button2.setTouchRangeScale(1f);
		buttons.addButton(button2);
		button1.addChild(button2);
		
		word2 = new XSprite(ResDefine.MoneyBuyView.VIP);// VIP特权
		word2.setPos(button2.getWidth() / 2 + 7, button2.getHeight() / 2);
		button2.addChild(word2);
        
		button3 = XButton.createImgsButton(
				ResDefine.MoneyBuyView.BUTTON_BG);//趣味彩票
		button3.setPos(0,button2.getPosY() - button2.getHeight() - 5);
		button3.setActionListener(this);
		button3.setTouchRangeScale(1f);
		buttons.addButton(button3);
		button1.addChild(button3);
		
		word3 = new XSprite(ResDefine.MoneyBuyView.CAIPIAO);//趣味彩票
		word3.setPos(button3.getWidth() / 2,button3.getHeight() / 2);
		button3.addChild(word3);
		
		button4 = XButton.createImgsButton(
				ResDefine.MoneyBuyView.BUTTON_BG);//超值福利
		button4.setPos(0,-button3.getHeight() - 5);
		button4.setActionListener(this);
		button4.setTouchRangeScale(1f);
		buttons.addButton(button4);
		button3.addChild(button4);
		
        word4 = new XSprite(ResDefine.MoneyBuyView.FULI);//超值福利
        word4.setPos(button4.getWidth() / 2,button4.getHeight() / 2);
        button4.addChild(word4);
        
        button5 = XButton.createImgsButton(
				ResDefine.MoneyBuyView.BUTTON_BG2);//优惠礼包
		button5.setPos(0,button1.getHeight() + 5);
		button5.setActionListener(this);
		button5.setTouchRangeScale(1f);
		buttons.addButton(button5);
		button1.addChild(button5);
		
        // 左右来回晃动
	    XSequence sequence = new XSequence(new XFiniteTimeMotion[] {
	            new XMoveBy(0.2f, 7, 0), new XMoveBy(0.2f, -7, 0) });
	        XRepeatForever repeatForever3 = new XRepeatForever(sequence);
	    button5.runMotion(repeatForever3);
		
        word5 = new XSprite(ResDefine.MoneyBuyView.LIBAO1);//优惠礼包
		word5.setPos(button5.getWidth() / 2 -3,button5.getHeight() / 2 - 4);
		button5.addChild(word5);
		
		button6 = XButton.createImgsButton(
				ResDefine.MoneyBuyView.BUTTON_BG);//商城
		button6.setPos(button5.getPosX(),button5.getPosY() + button5.getHeight() + 5);
		button6.setActionListener(this);
		button6.setTouchRangeScale(1f);
		buttons.addButton(button6);
		button1.addChild(button6);
		
        word6 = new XSprite(ResDefine.MoneyBuyView.SHANGCHANG);//商城
        word6.setPos(button6.getWidth() / 2,button6.getHeight() / 2);
        button6.addChild(word6);
		
        // bg1 anchors a two-by-two grid. bg2 and bg3 are children of bg1, placed one width plus 25
        // along x and one height plus 23 along y. bg4 sits under bg2 in the same way, so moving
        // bg1 moves all four cards.
        bg1 = new XSprite(ResDefine.GiftView.GIFT_BG);//图片背景1
        bg1.setPos(-bg.getWidth()/4+109,-bg.getHeight()/4+28);
        bg.addChild(bg1);
        
        bg2 = new XSprite(ResDefine.GiftView.GIFT_BG);//图片背景2
        bg2.setPos(bg1.getWidth() + 25,0);
        bg1.addChild(bg2);
        
        bg3 = new XSprite(ResDefine.GiftView.GIFT_BG);//图片背景3
        bg3.setPos(0,bg1.getHeight() + 23);
        bg1.addChild(bg3);
        
        bg4 = new XSprite(ResDefine.GiftView.GIFT_BG);//图片背景4
        bg4.setPos(0,bg2.getHeight() + 23);
        bg2.addChild(bg4);
        
		guang = new XSprite(ResDefine.GiftView.GUANG);//光
        // Same offset as diamond_am, so the rotating light stays centred behind the diamond
        // animation.
        guang.setPos(-23,0);
        bg1.addChild(guang);
        
        baizuan_text = new XSprite(ResDefine.GiftView.BAIZUAN_TEXT);//礼包字体1
        baizuan_text.setPos(-bg1.getWidth()/2+34,-39);
        bg1.addChild(baizuan_text);
        
        discount1 = new XSprite(ResDefine.GiftView.DISCOUNT);//打折1
        discount1.setPos(bg1.getWidth()/4+10,-29);
        bg1.addChild(discount1);
        
        // The diamond animation starts looping at once, and cycle advances it with the frame time.
        diamond_am = new XAnimationSprite(ResDefine.GiftView.AM,ResDefine.GiftView.BAIZUAN);//百钻动画
		diamond_am.setPos(-23,0);
		diamond_am.setScale(0.65f);//设置图形缩放比例
		bg1.addChild(diamond_am);
		diamond_am.getAnimationElement().startAnimation(0, true);// 循环播放动画
        
        diamond_num = new XLabelAtlas(48,ResDefine.DailyLanding.SHUZI,";100",12);//百钻数量标签
		diamond_num.setPos(diamond_am.getWidth()/2 + 65,20);
		diamond_am.addChild(diamond_num);
		
		sold_out1 = new XSprite(ResDefine.GiftView.SOLD_OUT);//售完1
		sold_out1.setPos(0,bg1.getHeight()/2 -10);
		sold_out1.setScale(.75f);
		bg1.addChild(sold_out1);
		sold_out1.setVisible(false);
		
		btn_1 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
		btn_1.setPos(-btn_1.getWidth()/2+10, bg1.getHeight() /2 - 35);
        btn_1.setActionListener(this);
        btn_1.setScale(.8f);
        buttons.addButton(btn_1);
        bg1.addChild(btn_1);//将按钮加到背景上
        
        yuan1_1 = new XSprite(ResDefine.MoneyBuyView.YUAN1);//1圆
        yuan1_1.setPos(47,btn_1.getHeight()/2-7);
        btn_1.addChild(yuan1_1);
        
        // The price row is a chain: yuan1_1 holds data1, and data1 holds yuan1_2. Each piece is
        // offset by its parent's width, so a longer price string pushes the trailing sprite
        // further right. The other cards use +5 and -2 offsets for their two-digit prices.
        data1 = new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI1,"1",11);//价格数字1
        data1.setPos(yuan1_1.getWidth(),0);
        yuan1_1.addChild(data1);
        
        yuan1_2 = new XSprite(ResDefine.MoneyBuyView.YUAN2);//1圆
        yuan1_2.setPos(data1.getWidth() + 2,0);
        data1.addChild(yuan1_2);
        
        // A value of -1 from UserData marks this pack as sold. The buy button is hidden and the
        // stamp shown, so a sold pack cannot be paid for again from this layer.
        if (UserData.instance().getButtonBaiZuan() == -1) {
			sold_out1.setVisible(true);
			btn_1.setVisible(false);
		}
        
        //刃车
        renche_text = new XSprite(ResDefine.GiftView.RENCHE_TEXT);//刃车字体
        renche_text.setPos(-bg2.getWidth()/2+36,-37);
        bg2.addChild(renche_text);
        
        // The card plays animation 0 once when it appears. The delegate then moves it on to
        // animation 1.
        renche_am = new XAnimationSprite(ResDefine.GiftView.RENCHE_AM,ResDefine.GiftView.RENCHE);//刃车动画
        renche_am.setScale(0.6f);
        renche_am.setPos(25,0);
        bg2.addChild(renche_am);
        renche_am.getAnimationElement().startAnimation(0, false);// 播放一次入场动画
        renche_am.setDelegate(new XAnimationSpriteDelegate()
        {
            public void onAnimationFinish(XAnimationSprite sprite)
            {
            	// Animation 1 is started without looping here. aoyun_am loops it.
            	renche_am.getAnimationElement().startAnimation(1, false);
            }
        });
        
        sold_out2 = new XSprite(ResDefine.GiftView.SOLD_OUT);//售完2
		sold_out2.setPos(0,bg2.getHeight()/2 -10);
		sold_out2.setScale(.75f);
		bg2.addChild(sold_out2);
		sold_out2.setVisible(false);
		
		btn_2 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
		btn_2.setPos(-btn_2.getWidth()/2+10, bg2.getHeight() /2 - 35);
        btn_2.setActionListener(this);
        btn_2.setScale(.8f);
        buttons.addButton(btn_2);
        bg2.addChild(btn_2);//将按钮加到背景上
        
        yuan2_1 = new XSprite(ResDefine.MoneyBuyView.YUAN1);//2圆1
        yuan2_1.setPos(43,btn_2.getHeight()/2-9);
        btn_2.addChild(yuan2_1);
        
        data2 = new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI1,"20",11);//价格数字2
        data2.setPos(yuan2_1.getWidth() + 5,0);
        yuan2_1.addChild(data2);
        
        yuan2_2 = new XSprite(ResDefine.MoneyBuyView.YUAN2);//2圆
        yuan2_2.setPos(data2.getWidth()- 2,0);
        data2.addChild(yuan2_2);
        
        if (UserData.instance().getButtonRenChe() == -1) {
			sold_out2.setVisible(true);
			btn_2.setVisible(false);
		}
        
        //凹陨
        aoyun_text = new XSprite(ResDefine.GiftView.AOYUN_TEXT);//凹陨字体
        aoyun_text.setPos(-bg3.getWidth()/2+36,-37);
        bg3.addChild(aoyun_text);
        
        // As with the car on the second card, the intro plays once. Here the delegate then loops
        // animation 1 for as long as the layer lives.
        aoyun_am = new XAnimationSprite(ResDefine.GiftView.AOYUN_AM,ResDefine.GiftView.AOYUN);//凹陨动画
        aoyun_am.setPos(15,0);
        aoyun_am.setScale(0.52f);
        bg3.addChild(aoyun_am);
        aoyun_am.getAnimationElement().startAnimation(0, false);// 播放一次入场动画
        aoyun_am.setDelegate(new XAnimationSpriteDelegate()
        {
            public void onAnimationFinish(XAnimationSprite sprite)
            {
            	aoyun_am.getAnimationElement().startAnimation(1, true);
            }
        });
        
        sold_out3 = new XSprite(ResDefine.GiftView.SOLD_OUT);//售完3
		sold_out3.setPos(0,bg3.getHeight()/2 -10);
		sold_out3.setScale(.75f);
		bg3.addChild(sold_out3);
		sold_out3.setVisible(false);
		
		btn_3 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
		btn_3.setPos(-btn_3.getWidth()/2+10, bg3.getHeight() /2 - 35);
        btn_3.setActionListener(this);
        btn_3.setScale(.8f);
        buttons.addButton(btn_3);
        bg3.addChild(btn_3);//将按钮加到背景上
        
        yuan3_1 = new XSprite(ResDefine.MoneyBuyView.YUAN1);//3圆
        yuan3_1.setPos(43,btn_3.getHeight()/2-9);
        btn_3.addChild(yuan3_1);
        
        data3 = new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI1,"15",11);//价格数字3
        data3.setPos(yuan3_1.getWidth() + 5,0);
        yuan3_1.addChild(data3);
        
        yuan3_2 = new XSprite(ResDefine.MoneyBuyView.YUAN2);//3圆
        yuan3_2.setPos(data3.getWidth()- 2,0);
        data3.addChild(yuan3_2);
        
        if (UserData.instance().getButtonAoYun() == -1) {
			sold_out3.setVisible(true);
			btn_3.setVisible(false);
		}
        
        dipan = new XSprite(ResDefine.GiftView.CAR2);//底盘
        dipan.setPos(20,15);
        dipan.setScale(.65f);
        bg4.addChild(dipan);
        
        car = new XSprite(ResDefine.GiftView.CAR);//超值福利车
        car.setPos(30,20);
        car.setScale(.60f);
        bg4.addChild(car);
        
        // car_am and daoju_am use the same animation resource and images but play animations 0 and
        // 1, both looping, at different offsets on bg4.
        car_am = new XAnimationSprite(ResDefine.GiftView.CAR_AM,new String[] { 
        		ResDefine.GiftView.CAR_AM_CAR,ResDefine.GiftView.CHAOZHI});//车动画图标
        car_am.setPos(19,11);
        car_am.setScale(.60f);
        bg4.addChild(car_am);
        car_am.getAnimationElement().startAnimation(0, true);// 循环播放动画
        
        daoju_am = new XAnimationSprite(ResDefine.GiftView.CAR_AM,new String[] { 
        		ResDefine.GiftView.CAR_AM_CAR,ResDefine.GiftView.CHAOZHI});//闪电车
        daoju_am.setPos(30,-20);
        daoju_am.setScale(.60f);
        bg4.addChild(daoju_am);
        
        daoju_am.getAnimationElement().startAnimation(1, true);// 循环播放动画
        
        shandian_text = new XSprite(ResDefine.GiftView.SHANDIAN_TEXT);//闪电车字体
        shandian_text.setPos(-bg4.getWidth()/2+36,-37);
        bg4.addChild(shandian_text);
        
        sold_out4 = new XSprite(ResDefine.GiftView.SOLD_OUT);//售完4
		sold_out4.setPos(0,bg4.getHeight()/2 -10);
		sold_out4.setScale(.75f);
		bg4.addChild(sold_out4);
		sold_out4.setVisible(false);
		
		btn_4 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
		btn_4.setPos(-btn_4.getWidth()/2+10, bg4.getHeight() /2 - 35);
        btn_4.setActionListener(this);
        btn_4.setScale(.8f);
        buttons.addButton(btn_4);
        bg4.addChild(btn_4);//将按钮加到背景上
        
        yuan4_1 = new XSprite(ResDefine.MoneyBuyView.YUAN1);//4圆
        yuan4_1.setPos(43,btn_4.getHeight()/2-9);
        btn_4.addChild(yuan4_1);
        
        data4 = new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI1,"30",11);//价格数字4
        data4.setPos(yuan4_1.getWidth() + 5,0);
        yuan4_1.addChild(data4);
        
        yuan4_2 = new XSprite(ResDefine.MoneyBuyView.YUAN2);//4圆
        yuan4_2.setPos(data4.getWidth()- 2,0);
        data4.addChild(yuan4_2);
        
        if (UserData.instance().getButtonShanDian() == -1) {
			sold_out4.setVisible(true);
			btn_4.setVisible(false);
		}
        

        // The frames use absolute layer coordinates, x = 793, 649 and 527 at y = 23, so they do
        // not follow the panel's centring. Each plus button's touch range is sized to its whole
        // frame.
        diam_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
        diam_frame.setPos(793, 23);
        addChild(diam_frame);
        diam_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_DIAMOND);
        diam_icon.setPos(-diam_frame.getWidth() * 0.5f, -5);
        diam_frame.addChild(diam_icon);
        btn_diam_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
        btn_diam_plus.setPos(diam_icon.getPosX(),diam_icon.getPosY());
        btn_diam_plus.setActionListener(this);
        btn_diam_plus.setTouchRange(0, 0, diam_frame.getWidth(), diam_frame.getHeight());
        buttons.addButton(btn_diam_plus);
        diam_frame.addChild(btn_diam_plus);
        diam_num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "123456789", 11);
        // The text passed to the constructor is replaced at once by the current diamond count, and
        // cycle replaces it again every frame.
        diam_num.setString("" + UserData.instance().getDiam());
        diam_num.setPos(diam_icon.getPosX()+ diam_icon.getWidth() + 30, diam_icon.getPosY() + 2);
        diam_frame.addChild(diam_num);
        gold_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
        gold_frame.setPos(649, 23);
        addChild(gold_frame);
        gold_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLD);
        gold_icon.setPos(-gold_frame.getWidth() * 0.5f, -5);
        gold_frame.addChild(gold_icon);
        btn_gold_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
        btn_gold_plus.setPos(gold_icon.getPosX() + 1,gold_icon.getPosY());
        btn_gold_plus.setActionListener(this);
        btn_gold_plus.setTouchRange(0, 0, gold_frame.getWidth(), gold_frame.getHeight());
        buttons.addButton(btn_gold_plus);
        gold_frame.addChild(btn_gold_plus);
        gold_num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "1234567", 11);
        gold_num.setPos(gold_icon.getPosX()+ gold_icon.getWidth() + 30, gold_icon.getPosY() + 2);
        gold_num.setString("" + UserData.instance().getGold());
        gold_frame.addChild(gold_num);
        power_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_POWERBG);
        power_frame.setPos(527, 23);
        addChild(power_frame);
        power_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_POWER);
        power_icon.setPos(-power_frame.getWidth() * 0.5f + 5, -5);
        power_frame.addChild(power_icon);
        btn_power_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
        btn_power_plus.setPos(power_icon.getPosX() - 10,power_icon.getPosY());
        btn_power_plus.setActionListener(this);
        btn_power_plus.setTouchRange(0, 0, power_frame.getWidth(), power_frame.getHeight());
        buttons.addButton(btn_power_plus);
        power_frame.addChild(btn_power_plus);
       
        power_num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "1234567", 11);
        power_num.setPos(power_icon.getPosX() + power_icon.getWidth() + 7, power_icon.getPosY() + 2);
        // A power value of -1 shows a separate sprite in place of the number, and power_num is
        // then never added to the scene.
        if (UserData.instance().getPower() == -1) {
			XSprite wuqiongda = new XSprite(ResDefine.HOMEVIEW.COMM_WUQIONGDA);
			wuqiongda.setPos(power_icon.getPosX() + power_icon.getWidth() + 7, power_icon.getPosY() + 2);
			power_frame.addChild(wuqiongda);
		 }else{
			 power_num.setString("" + UserData.instance().getPower());
		        power_frame.addChild(power_num);
		 }
	}

	/**
	 * Each known id builds an AwardInfo, saves it and shows it in a GetDialog. Ids 8 and 9 also
	 * call star_fresh on the tournament's driver-select screen if one exists. An id outside 7 to
	 * 10 grants nothing, but the refresh steps after the branches still run.
	 */
	@Override
	public void onSuccess(int i) {
		
		if (i == 7) {
			AwardInfo award = new AwardInfo();
			award.addAwardInfo(-2, 100, "");
			award.saveAward();
			GetDialog dialog = new GetDialog(award, null);
			getXGS().addComponent(dialog);
		} else if (i == 8) {
			AwardInfo award = new AwardInfo();
			award.addAwardInfo(101, 1, "");
			award.addAwardInfo(203,1,"");
			award.addAwardInfo(1, 2, "");
			award.addAwardInfo(13, 2, "");
			award.addAwardInfo(8, 2, "");
			award.addAwardInfo(-1 ,30000, "");
			award.saveAward();
			
			GetDialog dialog = new GetDialog(award, null);
			getXGS().addComponent(dialog);
			if(LibTournament.getInstance().xgsdriverselect!=null){
				LibTournament.getInstance().xgsdriverselect.star_fresh();
			}
		} else if (i == 9) {
			AwardInfo award = new AwardInfo();
			award.addAwardInfo(102, 1, "");
			award.addAwardInfo(104,1,"");
			award.addAwardInfo(1, 3, "");
			award.addAwardInfo(2, 3, "");
			award.addAwardInfo(304, 20, "");
			award.saveAward();
			
			GetDialog dialog = new GetDialog(award, null);
			getXGS().addComponent(dialog);
			if(LibTournament.getInstance().xgsdriverselect!=null){
				LibTournament.getInstance().xgsdriverselect.star_fresh();
			}
		} else if (i == 10) {
			AwardInfo award = new AwardInfo();
			award.addAwardInfo(205, 1, "");
			award.addAwardInfo(-2,200,"");
			award.addAwardInfo(9, 3, "");
			award.addAwardInfo(1, 3, "");
			award.addAwardInfo(4, 3, "");
			award.saveAward();
						
			GetDialog dialog = new GetDialog(award, null);
			getXGS().addComponent(dialog);
		}
		
		// These checks read UserData after the award is saved. Any pack that UserData now reports
		// as -1 switches to its sold-out stamp without reopening the layer.
		if (UserData.instance().getButtonBaiZuan() == -1) {
			sold_out1.setVisible(true);
			btn_1.setVisible(false);
		}
		
		if (UserData.instance().getButtonRenChe() == -1) {
			sold_out2.setVisible(true);
			btn_2.setVisible(false);
		}
		
		if (UserData.instance().getButtonAoYun() == -1) {
			sold_out3.setVisible(true);
			btn_3.setVisible(false);
		}
		
		if (UserData.instance().getButtonShanDian() == -1) {
			sold_out4.setVisible(true);
			btn_4.setVisible(false);
		}
		
		// diam_num is updated at once, while the gold label catches up on the next cycle.
		diam_num.setString("" + UserData.instance().getDiam());
		
		if (parentlayer != null) {
			parentlayer.numUpdate();
		}
		if (parentlayer1 != null) {
			parentlayer1.numUpdate();
		}
		if (parentlayer2 != null) {
			parentlayer2.numUpdate();
		}
		if (parentlayer3 != null) {
			parentlayer3.numUpdate();
		}
		// UserData is saved last, after the awards, the parent screens' number refresh and the
		// sold-out flags have all been handled.
		UserData.instance().save();
	}

	
	/**
	 * A failed payment changes nothing here. The buy button stays visible, so the player can try
	 * again.
	 */
	@Override
	public void onFaild(int i) {
		
	}
}
