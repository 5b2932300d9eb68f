/*
 * Shows a modal overlay that sells gold for diamonds and links to the other shop screens. init
 * builds the whole sprite tree once and registers every clickable button in one XButtonGroup.
 * handleEvent and cycle pass touches and frame updates through that group, and cycle calls fresh
 * on every frame to redraw the gold, diamond and power counts from UserData. Four fixed offers
 * swap 20, 50, 100 or 200 diamonds for 4000, 12000, 30000 or 80000 gold. The navigation buttons
 * open a sibling layer and then close this one. The static move_state must be set before
 * construction, because init reads it to choose between a slide-in and an instant placement.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XColorRect;
import a5game.motion.XFiniteTimeMotion;
import a5game.motion.XLabelAtlas;
import a5game.motion.XMotion;
import a5game.motion.XMotionDelegate;
import a5game.motion.XMotionNode;
import a5game.motion.XMoveBy;
import a5game.motion.XMoveTo;
import a5game.motion.XRepeatForever;
import a5game.motion.XScaleTo;
import a5game.motion.XSequence;
import a5game.motion.XSprite;

import com.raldador.race.data.UserData;
import com.raldador.race.pay.RaldaDorPayCallback;
import com.raldador.race.view.ComponentBase;
import com.raldador.tar2.data.MessageManager;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;
import com.raldador.tools.Debug;
import com.raldador.tools.ScreenManager;

/**
 * 金币获取
 */
public class GoldBuyLayer extends ComponentBase implements XActionListener,RaldaDorPayCallback {

	/**
	 * Read only by init. With 0, bg starts 600 px off centre and slides to centerY + 15. With 1,
	 * bg is placed at centerY + 15 at once. Any other value leaves bg unset, and the next lines in
	 * init dereference it, so callers must assign 0 or 1 before calling the constructor.
	 */
	public static int move_state = 1;
	
	XSprite bg;
	/**
	 * Every interactive button is added here in init. handleEvent and cycle reach the buttons only
	 * through this group, and the slide-in delegate iterates over it, so a button left out of the
	 * group gets no touches.
	 */
	XButtonGroup buttons = new XButtonGroup();// 按钮组
	XButton btn_close = null;// 关闭按钮
	
	XButton button1 = null;
	XButton button2 = null;
	XButton button3 = null;
	XButton button4 = null;
	XButton button5 = null;
	XButton button6 = null;
	
	XButton button_buy1 = null;
	XButton button_buy2 = null;
	XButton button_buy3 = null;
	XButton button_buy4 = null;
	
	private XButton btn_power_plus = null;
	private XSprite power_icon = null;
	private XSprite power_frame = null;
	private XLabelAtlas power_num = null;
	/**
	 * Created by init or fresh only when UserData power is -1, and never removed after that. Later
	 * frames just toggle its visibility against power_num.
	 */
	private XSprite wuqiongda = null;// 无穷大, 只建一次
	private XButton btn_gold_plus = null;// 按钮金币加号
	private XSprite gold_icon = null;// 金币图标
	private XSprite gold_frame = null;// 金币框
	// 金币数字
	private XLabelAtlas gold_num = null;
	private XButton btn_diam_plus = null;
	private XSprite diam_icon = null;// 钻石图标
	private XSprite diam_frame = null;// 钻石框
	// 钻石数字
	private XLabelAtlas diam_num = null;
	
	
	private XSprite word1 = null;
	private XSprite word2 = null;
	private XSprite word3 = null;
	private XSprite word4 = null;
	private XSprite word5 = null;
	private XSprite word6 = null;
	
	private XSprite bg1 = null;
	private XSprite bg2_1 = null;// 商品背景
	private XSprite bg2_2 = null;// 商品背景
	private XSprite bg2_3 = null;// 商品背景
	private XSprite bg2_4 = null;// 商品背景
	private XSprite header = null;

	XButton button_right = null;
	XButton button_left = null;
	XButton button_center = null;
	
	private XSprite tili_text = null;
	private XSprite jinbi_text = null;
	private XSprite zuanshi_text = null;
	private XSprite jinbi_1 = null;
	private XSprite jinbi_2 = null;
	private XSprite jinbi_3 = null;
	private XSprite jinbi_4 = null;
	
	private XSprite little_jinbi_1 = null;
	private XSprite little_jinbi_2 = null;
	private XSprite little_jinbi_3 = null;
	private XSprite little_jinbi_4 = null;
	private XSprite yuan1_1 = null;
	private XSprite yuan2_1 = null;
	private XSprite yuan3_1 = null;
	private XSprite yuan4_1 = null;
	
	private XSprite yuan1_2 = null;
	private XSprite yuan2_2 = null;
	private XSprite yuan3_2 = null;
	private XSprite yuan4_2 = null;
	private XSprite data1 = null;
	private XSprite data2 = null;
	private XSprite data3 = null;
	private XSprite data4 = null;

	private XSprite data1_1 = null;
	private XSprite data1_2 = null;
	private XSprite data1_3 = null;
	private XSprite data1_4 = null;
	
	XSprite shop_info_yes = null;//限时商店红点
	
	/**
	 * Parent callback set by the constructor. close calls it with a null event without checking
	 * for null, so it must be non-null. Every child layer's listener forwards to it as well.
	 */
	XActionListener listener = null;

	/**
	 * The whole sprite tree is built inside this constructor through init, so static move_state
	 * has to be set before construction.
	 */
	public GoldBuyLayer(XActionListener listener) {
		this.listener = listener;
		init();

	}

	/**
	 * Dispatches on the identity of the event source. Each navigation branch follows the same
	 * pattern: build the target layer with an anonymous listener that forwards a null event to
	 * this.listener, add it to the scene through getXGS, then close this layer. The parent is
	 * therefore notified once by close and again whenever the child fires. Buttons with no
	 * matching branch fall through without effect.
	 */
	@Override
	public void actionPerformed(XActionEvent event) {

		if (event.getSource() == btn_close) {
			close();
		} else if(event.getSource() == button_left || event.getSource() == btn_diam_plus){// 钻石
			// The target class's static state is assigned before its constructor runs, the same
			// order this class needs for its own move_state.
			DiamongBuyLayer.move_state = 1;
			DiamongBuyLayer dbl = new DiamongBuyLayer(new XActionListener() {
				@Override
				public void actionPerformed(XActionEvent event) {
					if (listener != null) {
						listener.actionPerformed(null);
					}
				}
			});

			// The new layer is added before close removes this one, so there is no frame in which
			// neither is attached.
			getXGS().addComponent(dbl);
			close();
		}
		
		else if(event.getSource() == button_right || event.getSource() == btn_power_plus){// 体力
			PowerBuyLayer.move_state = 1;
			PowerBuyLayer pbl = new PowerBuyLayer(new XActionListener() {
				@Override
				public void actionPerformed(XActionEvent event) {
					if (listener != null) {
						listener.actionPerformed(null);
					}
				}
			});

			getXGS().addComponent(pbl);
			close();
		} else if (event.getSource() == button2) {//vip
			
			// VipNewLayer uses its own static, vip_state, which is set to 0 here rather than
			// move_state.
			VipNewLayer.vip_state=0;
			VipNewLayer vipLayer = new VipNewLayer(new XActionListener() {
				@Override
				public void actionPerformed(XActionEvent event) {
					if (listener != null) {
						listener.actionPerformed(null);
					}
				}
			});

			getXGS().addComponent(vipLayer);
			close();
		} else if (event.getSource() == button3) {//抽奖
			TreasureHunt sl = new TreasureHunt(new XActionListener() {
				@Override
				public void actionPerformed(XActionEvent event) {
					if (listener != null) {
						listener.actionPerformed(null);
					}
				}
			});
			
			getXGS().addComponent(sl);
			close();
		} else if (event.getSource() == button4) {//福利
			WelfareLayer.move_state=1;
			WelfareLayer wl=new WelfareLayer(new XActionListener() {
				@Override
				public void actionPerformed(XActionEvent event) {
					if (listener != null) {
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(wl);
			close();
		} else if (event.getSource() == button5) {//礼包
			PrivilegeGiftLayer giftLayer = new PrivilegeGiftLayer(new XActionListener() {
				
				@Override
				public void actionPerformed(XActionEvent event) {
					if (listener != null) {
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(giftLayer);
			// Re-evaluates the red dot from the same CHEAP_SHOP_BTN flag that init uses, just
			// before the layer closes.
			shop_info_yes.setVisible(UserData.instance().isBtnGeted(ResDefine.STORE.CHEAP_SHOP_BTN) ? false : true);
			close();
		} else if (event.getSource() == button6) {//快捷购买
			FastMallLayer fast = new FastMallLayer(new XActionListener() {
				
				@Override
				public void actionPerformed(XActionEvent event) {
					if (listener != null) {
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(fast);
			close();
		} else if (event.getSource() == button_buy1) {
			// addDiam(-20) decides the outcome. Gold is granted, saved and shown in a GetDialog
			// only when it returns true. Otherwise the CommScendLayer diamond-purchase prompt
			// opens. This offer works out to 200 gold per diamond (4000 / 20). On success this
			// layer stays open, and fresh shows the new balances on the next frame.
			if(UserData.instance().addDiam(-20)){
				UserData.instance().addGold(4000);
				UserData.instance().save();
				AwardInfo awardInfo = new AwardInfo();
				awardInfo.addAwardInfo(-1, 4000, "");
				GetDialog dialog = new GetDialog(awardInfo, null);
				getXGS().addComponent(dialog);
			}else {
				CommScendLayer cDiamBuyLayer = new CommScendLayer(CommScendLayer.STATE_DIAMBUY, 0, null);
				getXGS().addComponent(cDiamBuyLayer);
			}
			
		} else if (event.getSource() == button_buy2) {
			
			// Same flow as the first offer, at 240 gold per diamond (12000 / 50). The amount
			// passed to addGold and the one in the award dialog must match the labels built in
			// init.
			if(UserData.instance().addDiam(-50)){
				UserData.instance().addGold(12000);
				UserData.instance().save();
				AwardInfo awardInfo = new AwardInfo();
				awardInfo.addAwardInfo(-1, 12000, "");
				GetDialog dialog = new GetDialog(awardInfo, null);
				getXGS().addComponent(dialog);
			}else {
				CommScendLayer cDiamBuyLayer = new CommScendLayer(CommScendLayer.STATE_DIAMBUY, 0, null);
				getXGS().addComponent(cDiamBuyLayer);
			}
			
		} else if (event.getSource() == button_buy3) {
			// Same flow, at 300 gold per diamond (30000 / 100).
			if(UserData.instance().addDiam(-100)){
				UserData.instance().addGold(30000);
				UserData.instance().save();
				AwardInfo awardInfo = new AwardInfo();
				awardInfo.addAwardInfo(-1, 30000, "");
				GetDialog dialog = new GetDialog(awardInfo, null);
				getXGS().addComponent(dialog);
			}else {
				CommScendLayer cDiamBuyLayer = new CommScendLayer(CommScendLayer.STATE_DIAMBUY, 0, null);
				getXGS().addComponent(cDiamBuyLayer);
			}
			
			
		} else if (event.getSource() == button_buy4) {
			// Same flow, at the best rate: 400 gold per diamond (80000 / 200).
			if(UserData.instance().addDiam(-200)){
				UserData.instance().addGold(80000);
				UserData.instance().save();
				AwardInfo awardInfo = new AwardInfo();
				awardInfo.addAwardInfo(-1, 80000, "");
				GetDialog dialog = new GetDialog(awardInfo, null);
				getXGS().addComponent(dialog);
			}else {
				CommScendLayer cDiamBuyLayer = new CommScendLayer(CommScendLayer.STATE_DIAMBUY, 0, null);
				getXGS().addComponent(cDiamBuyLayer);
			}
		}
		

	}
	
	/**
	 * The listener is notified before the node is detached. Every navigation branch in
	 * actionPerformed relies on this to refresh the parent.
	 */
	public void close() {
		listener.actionPerformed(null);
		removeFromParent();
	}

	/**
	 * The group cycles after super, and fresh runs last. The counters therefore always show the
	 * UserData values as of this frame, including changes made by purchases or by other layers.
	 */
	@Override
	public void cycle(float elapsedTime) {

		super.cycle(elapsedTime);
		if (buttons != null) {
			buttons.cycle();
		}
		fresh();
	}
	
	/**
	 * Rewrites all three counters on every call. Power -1 is special: the wuqiongda sprite is
	 * shown in place of the number. If power became -1 after init, the sprite is created lazily
	 * here. For example, power 35 sets power_num to "35" and hides the sprite if it exists.
	 */
	public void fresh(){
		gold_num.setString(""+UserData.instance().getGold());
		diam_num.setString(""+UserData.instance().getDiam());
		if(UserData.instance().getPower()==-1){
			if(wuqiongda==null){
				wuqiongda=new XSprite(ResDefine.HOMEVIEW.COMM_WUQIONGDA);
				// Uses the same +7 / +2 offsets from power_icon that init uses for power_num, so
				// the sprite takes the number's slot.
				wuqiongda.setPos(power_icon.getPosX()+power_icon.getWidth()+7, power_icon.getPosY()+2);
				power_frame.addChild(wuqiongda);
			}
			wuqiongda.setVisible(true);
			power_num.setVisible(false);
		}else{
			if(wuqiongda!=null) wuqiongda.setVisible(false);
			power_num.setVisible(true);
			power_num.setString(""+UserData.instance().getPower());
		}
	}

	/**
	 * Children get the event first, then the button group. The method returns true on every path,
	 * so this layer swallows all touches and nothing beneath it can react while it is open.
	 */
	@Override
	public boolean handleEvent(XMotionEvent event) {

		if ((super.handleEvent(event))) {
			// 如果消息被子节点处理掉了，则直接返回。
			return true;
		}
		// 交给子节点处理
		if (buttons != null) {
			if (buttons.handleEvent(event)) {
				return true;
			}
		}
		return true;
	}

	@Override
	public void init() {
		// Registers itself in MessageManager before building, so code that goes through
		// MessageManager can reach the layer during and after init.
		MessageManager.instance().gbl = this;
		super.init();

		// 获取屏幕中心点的坐标
		float centerX = ScreenManager.sharedScreenManager().getCenterX();
		float centerY = ScreenManager.sharedScreenManager().getCenterY();
		// Full-screen black rectangle at 60% alpha that dims the scene behind the overlay. It is
		// hidden on low-end devices but still added, so layering is unchanged.
		XColorRect rect = new XColorRect(0, 0, (int) ScreenManager.sharedScreenManager().getWidth(),
				(int) ScreenManager.sharedScreenManager().getHeight(), 0xFF000000);
		addChild(rect);
		rect.setAlpha(0.6f);
		if(Debug.LOW_DEVICES){
			rect.setVisible(false);
		}
		if (move_state==0) {
			bg = new XSprite(ResDefine.MoneyBuyView.BG3);
			bg.setPos(centerX, centerY - 600);
			addChild(bg);
		} 
		if (move_state==1) {
			bg = new XSprite(ResDefine.MoneyBuyView.BG3);
			bg.setPos(centerX, centerY +15);
			addChild(bg);
		}
		
		XSprite xinxi = new XSprite(ResDefine.MoneyBuyView.XINXI);
		// Child positions are taken from the parent's centre. Half of bg's height minus half of
		// xinxi's height pins xinxi to the top edge, with a 13 px inset.
		xinxi.setPos(0, -bg.getHeight() * 0.5f +xinxi.getHeight()*0.5f+13);
		bg.addChild(xinxi);

		bg1 = new XSprite(ResDefine.MoneyBuyView.BG1);
		bg1.setPos(bg.getWidth() / 2 - 319, bg.getHeight() / 2 - 193);
		bg.addChild(bg1);
		
		btn_close = XButton.createImgsButton(ResDefine.MineMessageView.CLOSE);
		btn_close.setPos(bg.getWidth() * 0.5f - btn_close.getWidth() - 15,
				-bg.getHeight() * 0.5f + 9);
		btn_close.setActionListener(this);
		btn_close.setTouchRangeScale(1.3f);
		buttons.addButton(btn_close);
		bg.addChild(btn_close);
		
		// Left-side column of category buttons. button1 is the anchor, and the others are offset
		// from it by one button height plus 5 px.
		button1 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG2);
		button1.setPos(-bg.getWidth() * 0.5f + 15, 20);
		button1.setActionListener(this);
		button1.setTouchRangeScale(1.0f);
		buttons.addButton(button1);
		bg.addChild(button1);

		// 缓动
		XFiniteTimeMotion moveby1 = new XMoveBy(0.2f, 7, 0);
		XFiniteTimeMotion moveby2 = new XMoveBy(0.2f, -7, 0);
		XSequence sequence = new XSequence(new XFiniteTimeMotion[] { moveby1, moveby2 });
		XRepeatForever repeatForeverMotion = new XRepeatForever(sequence);
		button1.runMotion(repeatForeverMotion);
		
		word1 = new XSprite(ResDefine.MoneyBuyView.HUOBI2);
		word1.setPos(button1.getWidth() / 2, button1.getHeight() / 2);
		button1.addChild(word1);
		
		button2 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
		button2.setPos(button1.getPosX(), button1.getPosY()-button1.getHeight() -5);
		button2.setActionListener(this);
		button2.setTouchRangeScale(1.0f);
		buttons.addButton(button2);
		bg.addChild(button2);
		
		word2 = new XSprite(ResDefine.MoneyBuyView.VIP);
		word2.setPos(button2.getWidth() / 2+7, button2.getHeight() / 2);
		button2.addChild(word2);
		
		button3 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
		// button3 and button4 are children of the button before them, so their (0, -height-5)
		// offsets chain. Moving button2 moves the whole sub-column.
		button3.setPos(0, -button2.getHeight() -5);
		button3.setActionListener(this);
		button3.setTouchRangeScale(1.0f);
		buttons.addButton(button3);
		button2.addChild(button3);
		
		word3 = new XSprite(ResDefine.MoneyBuyView.CAIPIAO);
		word3.setPos(button3.getWidth() / 2, button3.getHeight() / 2);
		button3.addChild(word3);
		
		button4 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
		button4.setPos(0, -button3.getHeight() -5);
		button4.setActionListener(this);
		button4.setTouchRangeScale(1.0f);
		buttons.addButton(button4);
		button3.addChild(button4);
		
		word4 = new XSprite(ResDefine.MoneyBuyView.FULI);
		word4.setPos(button4.getWidth() / 2, button4.getHeight() / 2);
		button4.addChild(word4);
		
		button5 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
		// button5 is offset from button1 in the opposite direction from button2, and button6
		// chains from button5 the same way that button3 chains from button2.
		button5.setPos(button1.getPosX(), button1.getPosY()+button1.getHeight() +5);
		button5.setActionListener(this);
		button5.setTouchRangeScale(1.0f);
		buttons.addButton(button5);
		bg.addChild(button5);
		
		word5 = new XSprite(ResDefine.MoneyBuyView.LIBAO);
		word5.setPos(button5.getWidth() / 2, button5.getHeight() / 2);
		button5.addChild(word5);
		
		shop_info_yes = new XSprite(ResDefine.DRIVERINFORNEWVIEW.INFOR_HONGDIAN);
		shop_info_yes.setPos(115, 10);
		shop_info_yes.setVisible(false);
		button5.addChild(shop_info_yes);
		
		// 缓动
		XFiniteTimeMotion scaleto1 = new XScaleTo(0.2f,1.1f);
		XFiniteTimeMotion scaleto2 = new XScaleTo(0.2f,0.9f);
		XSequence sequence2 = new XSequence(new XFiniteTimeMotion[] { scaleto1, scaleto2 });
		XRepeatForever repeatForeverMotion2 = new XRepeatForever(sequence2);
		shop_info_yes.runMotion(repeatForeverMotion2);
		
		// The dot is visible exactly when UserData reports that the CHEAP_SHOP_BTN flag has not
		// been got.
		shop_info_yes.setVisible(UserData.instance().isBtnGeted(ResDefine.STORE.CHEAP_SHOP_BTN) ? false : true);
		
		button6 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
		button6.setPos(0, button5.getHeight() +5);
		button6.setActionListener(this);
		button6.setTouchRangeScale(1.0f);
		buttons.addButton(button6);
		button5.addChild(button6);
		
		word6 = new XSprite(ResDefine.MoneyBuyView.SHANGCHANG);
		word6.setPos(button6.getWidth() / 2, button6.getHeight() / 2);
		button6.addChild(word6);
		
		button_center = XButton.createImgsButton(ResDefine.MoneyBuyView.HEADER_CENTER);
		// Header tabs. button_center is attached to bg1, and the left and right tabs are its
		// children, so all three move together. The left tab and the diamond plus button open
		// DiamongBuyLayer. The right tab and the power plus button open PowerBuyLayer.
		button_center.setPos(-button_center.getWidth()/2, (bg1.getHeight() / 2 - 328 -button_center.getHeight()/2));
		button_center.setActionListener(this);
		button_center.setTouchRangeScale(1.0f);
		buttons.addButton(button_center);
		bg1.addChild(button_center);
		
		button_left = XButton.createImgsButton(ResDefine.MoneyBuyView.HEADER_LEFT);
		button_left.setPos(-button_center.getWidth()-16,-8);
		button_left.setActionListener(this);
		button_left.setTouchRangeScale(1.0f);
		buttons.addButton(button_left);
		button_center.addChild(button_left);
		button_right = XButton.createImgsButton(ResDefine.MoneyBuyView.HEADER_RIGHT);
		button_right.setPos(button_center.getWidth()-1,-8);
		button_right.setActionListener(this);
		button_right.setTouchRangeScale(1.0f);
		buttons.addButton(button_right);
		button_center.addChild(button_right);
		header = new XSprite(ResDefine.MoneyBuyView.HEADER);
		header.setPos(button_center.getWidth() / 2, button_center.getHeight() / 2+4);
		button_center.addChild(header);
		
		bg2_1 = new XSprite(ResDefine.MoneyBuyView.BG2);
		// Forms a 2×2 grid of offer panels. bg2_1 is the anchor. bg2_2 is its width + 20 along x.
		// bg2_3 and bg2_4 sit the panel height + 12 along y under bg2_1 and bg2_2.
		bg2_1.setPos(-bg1.getWidth() / 4 + 14, -bg1.getHeight() / 4 + 50);
		bg1.addChild(bg2_1);
		
		bg2_2 = new XSprite(ResDefine.MoneyBuyView.BG2);
		bg2_2.setPos(bg2_1.getWidth()+20, 0);
		bg2_1.addChild(bg2_2);
		
		bg2_3 = new XSprite(ResDefine.MoneyBuyView.BG2);
		bg2_3.setPos(0, bg2_1.getHeight()+12);
		bg2_1.addChild(bg2_3);
		
		bg2_4 = new XSprite(ResDefine.MoneyBuyView.BG2);
		bg2_4.setPos(0, bg2_2.getHeight()+12);
		bg2_2.addChild(bg2_4);
		
		tili_text = new XSprite(ResDefine.MoneyBuyView.TILI_TEXT_01);
		tili_text.setPos(button_right.getWidth() / 2-10, button_right.getHeight() / 2+5);
		button_right.addChild(tili_text);
		
		jinbi_text = new XSprite(ResDefine.MoneyBuyView.JINBI_TEXT_02);
		jinbi_text.setPos(button_center.getWidth() / 2, button_center.getHeight() / 2);
		button_center.addChild(jinbi_text);
		
		zuanshi_text = new XSprite(ResDefine.MoneyBuyView.ZUANSHI_TEXT_01);
		zuanshi_text.setPos(button_left.getWidth() / 2+13, button_left.getHeight() / 2+5);
		button_left.addChild(zuanshi_text);
		
		button_buy1 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
		// Each buy button is drawn at 0.75 scale. Its diamond price and gold amount labels are its
		// children, so they scale and move with it.
		button_buy1.setPos(-7, -bg2_1.getHeight()/4+35);
		button_buy1.setActionListener(this);
		button_buy1.setTouchRangeScale(1.0f);
		button_buy1.setScale(0.75f);
		buttons.addButton(button_buy1);
		bg2_1.addChild(button_buy1);
		
		jinbi_1 = new XSprite(ResDefine.MoneyBuyView.JINBI_1);
		jinbi_1.setPos(-bg2_1.getWidth()/4+8, -8);
		bg2_1.addChild(jinbi_1);
		
		yuan1_1 = new XSprite(ResDefine.MoneyBuyView.DIAMOND);
		yuan1_1.setPos(47, 24);
		yuan1_1.setScale(0.90f);
		button_buy1.addChild(yuan1_1);
		// The price and gold texts are literal strings, separate from the amounts used in
		// actionPerformed. Changing an offer means editing both places.
		data1=new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI1, "20", 11);
		data1.setPos(yuan1_1.getWidth()+10, 0);
		yuan1_1.addChild(data1);
		little_jinbi_1 = new XSprite(ResDefine.MoneyBuyView.GOLD);
		little_jinbi_1.setPos(33, -28);
		button_buy1.addChild(little_jinbi_1);
		data1_1=new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI, ":4000", 12);
		data1_1.setPos(53, 0);
		little_jinbi_1.addChild(data1_1);
		
		button_buy2 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
		button_buy2.setPos(-7, -bg2_2.getHeight()/4+35);
		button_buy2.setActionListener(this);
		button_buy2.setTouchRangeScale(1.0f);
		button_buy2.setScale(0.75f);
		buttons.addButton(button_buy2);
		bg2_2.addChild(button_buy2);
		
		jinbi_2 = new XSprite(ResDefine.MoneyBuyView.JINBI_2);
		jinbi_2.setPos(-bg2_2.getWidth()/4+8, -8);
		bg2_2.addChild(jinbi_2);
		
		yuan2_1 = new XSprite(ResDefine.MoneyBuyView.DIAMOND);
		yuan2_1.setPos(47, 24);
		yuan2_1.setScale(0.90f);
		button_buy2.addChild(yuan2_1);
		
		little_jinbi_2 = new XSprite(ResDefine.MoneyBuyView.GOLD);
		little_jinbi_2.setPos(29, -28);
		button_buy2.addChild(little_jinbi_2);
		
		data2=new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI1, "50", 11);
		data2.setPos(yuan2_1.getWidth()+10, 0);
		yuan2_1.addChild(data2);
		data1_2=new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI, ":12000", 12);
		data1_2.setPos(58, 0);
		little_jinbi_2.addChild(data1_2);
		
		button_buy3 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
		button_buy3.setPos(-7, -bg2_3.getHeight()/4+35);
		button_buy3.setActionListener(this);
		button_buy3.setScale(0.75f);
		button_buy3.setTouchRangeScale(1.0f);
		buttons.addButton(button_buy3);
		bg2_3.addChild(button_buy3);
		
		jinbi_3 = new XSprite(ResDefine.MoneyBuyView.JINBI_3);
		jinbi_3.setPos(-bg2_3.getWidth()/4+8, -8);
		bg2_3.addChild(jinbi_3);
		
		yuan3_1 = new XSprite(ResDefine.MoneyBuyView.DIAMOND);
		yuan3_1.setPos(43, 24);
		yuan3_1.setScale(0.90f);
		button_buy3.addChild(yuan3_1);
		
		little_jinbi_3 = new XSprite(ResDefine.MoneyBuyView.GOLD);
		little_jinbi_3.setPos(29, -28);
		button_buy3.addChild(little_jinbi_3);
		
		data3=new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI1, "100", 11);
		data3.setPos(yuan3_1.getWidth()+13, 0);
		yuan3_1.addChild(data3);
		data1_3=new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI, ":30000", 12);
		data1_3.setPos(58, 0);
		little_jinbi_3.addChild(data1_3);
		
		button_buy4 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
		button_buy4.setPos(-7, -bg2_4.getHeight()/4+35);
		button_buy4.setActionListener(this);
		button_buy4.setTouchRangeScale(1.0f);
		button_buy4.setScale(0.75f);
		buttons.addButton(button_buy4);
		bg2_4.addChild(button_buy4);
		
		jinbi_4 = new XSprite(ResDefine.MoneyBuyView.JINBI_4);
		jinbi_4.setPos(-bg2_4.getWidth()/4+8, -8);
		bg2_4.addChild(jinbi_4);
		
		yuan4_1 = new XSprite(ResDefine.MoneyBuyView.DIAMOND);
		yuan4_1.setPos(43, 24);
		yuan4_1.setScale(0.90f);
		button_buy4.addChild(yuan4_1);
		
		little_jinbi_4 = new XSprite(ResDefine.MoneyBuyView.GOLD);
		little_jinbi_4.setPos(29, -28);
		button_buy4.addChild(little_jinbi_4);
		
		data4=new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI1, "200", 11);
		data4.setPos(yuan4_1.getWidth()+15, 0);
		yuan4_1.addChild(data4);
		data1_4=new XLabelAtlas(48, ResDefine.MoneyBuyView.SHUZI, ":80000", 12);
		data1_4.setPos(58, 0);
		little_jinbi_4.addChild(data1_4);

		// 钻石
		diam_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
		// The three counter frames use fixed coordinates on this layer (x 793, 649 and 527 at y
		// 23), not offsets from bg, so they stay put while bg slides in.
		diam_frame.setPos(793, 23);
		addChild(diam_frame);

		diam_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_DIAMOND);
		diam_icon.setPos(-diam_frame.getWidth() * 0.5f, -5);
		diam_frame.addChild(diam_icon);

		btn_diam_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
		btn_diam_plus.setPos(diam_icon.getPosX(), diam_icon.getPosY());
		btn_diam_plus.setActionListener(this);
		// The plus button's touch area covers the whole diamond frame, not just the plus icon.
		btn_diam_plus.setTouchRange(0, 0, diam_frame.getWidth(), diam_frame.getHeight());
		buttons.addButton(btn_diam_plus);
		diam_frame.addChild(btn_diam_plus);

		diam_num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "123456789", 11);
		// The atlas is built with a placeholder string that is replaced at once by the live
		// diamond count.
		diam_num.setString("" + UserData.instance().getDiam());
		diam_num.setPos(diam_icon.getPosX() + diam_icon.getWidth() + 30,diam_icon.getPosY() + 2);
		diam_frame.addChild(diam_num);

		// 金币
		gold_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
		gold_frame.setPos(649, 23);
		addChild(gold_frame);

		gold_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLD);
		gold_icon.setPos(-gold_frame.getWidth() * 0.5f, -5);
		gold_frame.addChild(gold_icon);

		btn_gold_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
		btn_gold_plus.setPos(gold_icon.getPosX()+1, gold_icon.getPosY());
		btn_gold_plus.setActionListener(this);
		// As with the diamond frame, the whole gold frame is the plus button's touch area.
		btn_gold_plus.setTouchRange(0, 0, gold_frame.getWidth(),
				gold_frame.getHeight());
		buttons.addButton(btn_gold_plus);
		gold_frame.addChild(btn_gold_plus);

		gold_num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE,
				"1234567", 11);
		
		gold_num.setPos(gold_icon.getPosX() + gold_icon.getWidth() + 30,
				gold_icon.getPosY() + 2);
		// Set before the label is attached, so the first rendered frame already shows the real
		// gold count.
		gold_num.setString("" + UserData.instance().getGold());
		gold_frame.addChild(gold_num);
		
		// 体力
		power_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_POWERBG);
		power_frame.setPos(527, 23);
		addChild(power_frame);

		power_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_POWER);
		power_icon.setPos(-power_frame.getWidth() * 0.5f +5, -5);
		power_frame.addChild(power_icon);

		btn_power_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
		btn_power_plus.setPos(power_icon.getPosX()-10, power_icon.getPosY());
		btn_power_plus.setActionListener(this);
		btn_power_plus.setTouchRange(0, 0, power_frame.getWidth(),power_frame.getHeight());
		buttons.addButton(btn_power_plus);
		power_frame.addChild(btn_power_plus);

		power_num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE,"1234567", 11);
		power_num.setPos(power_icon.getPosX() + power_icon.getWidth() + 7,power_icon.getPosY() + 2);
		// The same -1 rule as in fresh(). In that case power_num is attached hidden, for fresh() to
		// show once power is a number again, and only the sprite is shown.
		if(UserData.instance().getPower()==-1){
			wuqiongda=new XSprite(ResDefine.HOMEVIEW.COMM_WUQIONGDA);
			wuqiongda.setPos(power_icon.getPosX() + power_icon.getWidth() + 7,power_icon.getPosY() + 2);
			power_frame.addChild(wuqiongda);
			power_num.setVisible(false);
			power_frame.addChild(power_num);
		}else{
			// For a normal power value the number is attached visibly, and wuqiongda stays null
			// until fresh needs it.
			power_num.setString(""+UserData.instance().getPower());
			power_frame.addChild(power_num);
		}
		
		// The slide-in runs only for move_state 0. When the XMoveTo finishes, the delegate calls
		// setUpTouchRage on every button in the group, so this happens only after bg has reached
		// its final position. With move_state 1 it is never called.
		if(move_state==0){
			XMoveTo moveto2 = new XMoveTo(0.3f,centerX, centerY + 15);
			moveto2.setDelegate(new XMotionDelegate() {
				@Override
				public void onMotionFinish(XMotion motion, XMotionNode node) {
					for(int i =0;i<buttons.getButtonCount();i++){
						XButton xButton=buttons.getButtonAtIdx(i);
						xButton.setUpTouchRage();
					}					
				}
			});
			bg.runMotion(moveto2);
		}
		
		
		// Set on every construction, after the tree is built, whatever move_state is.
		UserData.instance().diamond_buy_index=7;
	}

	/**
	 * Payment success callback. num is ignored. The gold and diamond labels are rewritten from
	 * UserData, which is then saved. Power is not touched here, but fresh covers it on the next
	 * frame.
	 */
	@Override
	public void onSuccess(int num) {
		gold_num.setString(""+UserData.instance().getGold());
		diam_num.setString(""+UserData.instance().getDiam());
		UserData.instance().save();
		
	}

	/**
	 * Failure leaves UserData and the labels unchanged.
	 */
	@Override
	public void onFaild(int code) {
		
	}

}
