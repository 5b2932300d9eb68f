/*
 * Builds a modal VIP panel that sells a 7-day and a 30-day pass and lets the player claim one
 * daily reward per remaining day. The static vip_state is read once by init(), which the
 * constructor calls. It picks the layout: 0 is the full panel with six navigation buttons, both
 * pass cards and a diamond/gold/power bar; 1 shows only the 7-day card; 2 shows only the 30-day
 * card. Taps reach actionPerformed through the shared XButtonGroup. Buy taps go to RaldadorPay,
 * which answers through onSuccess with flag 5 or 6, and both the purchase and the claim paths
 * rewrite UserData and then call fresh() to swap the buy and claim buttons. Navigation taps open
 * another layer and then call close(), which reports back to the listener given at construction.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XAnimationSprite;
import a5game.motion.XColorRect;
import a5game.motion.XFiniteTimeMotion;
import a5game.motion.XLabelAtlas;
import a5game.motion.XMotion;
import a5game.motion.XMotionDelegate;
import a5game.motion.XMotionNode;
import a5game.motion.XMoveBy;
import a5game.motion.XRepeatForever;
import a5game.motion.XScaleTo;
import a5game.motion.XSequence;
import a5game.motion.XSprite;

import com.raldador.race.data.UserData;
import com.raldador.race.pay.RaldaDorPayCallback;
import com.raldador.race.pay.RaldadorPay;
import com.raldador.race.view.ComponentBase;
import com.raldador.tar2.data.MessageManager;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;
import com.raldador.tools.Debug;
import com.raldador.tools.ScreenManager;

/** 
 * VIP完全体vip界面
 */
public class VipNewLayer extends ComponentBase implements XActionListener,RaldaDorPayCallback{
	/**
	 * cycle() and handleEvent() forward only to this group, so each new tappable button must be
	 * added here as well as to its parent node.
	 */
	XButtonGroup	buttons		= new XButtonGroup();

	XButton			btn_close	= null;
	
	
	
	 /**
	  * Navigation buttons of layout 0. button1 sits on the background and the others are nested
	  * under it or under each other, so their positions are offsets from their parent button, not
	  * from the background.
	  */
	 XButton button1 = null;
	 XButton button2 = null;
	 XButton button3 = null;
	 XButton button4 = null;
	 XButton button5 = null;
	 XButton button6 = null;
	 
	 private XButton btn_power_plus = null;
		private XSprite power_icon = null;
		private XSprite power_frame = null;
		private XLabelAtlas power_num = null;
		private XSprite quan = null;// 无穷大, 只建一次
		private XButton btn_gold_plus = null;
		private XSprite gold_icon = null;
		private XSprite gold_frame = null;
		private XLabelAtlas gold_num = null;
		private XButton btn_diam_plus = null;
		private XSprite diam_icon = null;
		private XSprite diam_frame = null;
		private XLabelAtlas diam_num = null;

	 
	 private XSprite word1 = null;
	 private XSprite word2 = null;
	 private XSprite word3 = null;
	 private XSprite word4 = null;
	 private XSprite word5 = null;
	 private XSprite word6 = null;
	 
	 
	 /**
	  * Cards for the two passes. Which ones exist depends on vip_state, so either may stay null.
	  */
	 private XSprite vip_7 = null;
	 private XSprite vip_30 = null;
	 
	    /**
	     * btn_7 and btn_get1 are placed at the same spot on the 7-day card, and the visibility
	     * code keeps only one of them showing at a time.
	     */
	    private XButton btn_7 = null;
		private  XSprite yuan1_1 = null;
		private  XSprite yuan2_1 = null;
		private  XLabelAtlas data1 = null;

	    private XButton btn_30 = null;
		private  XSprite yuan1_2 = null;
		private  XSprite yuan2_2 = null;
		private  XLabelAtlas data2 = null;
		
		
		/**
		 * Daily-claim buttons that lie exactly over btn_7 and btn_30. Their visibility follows the
		 * remaining-day counters and the day flags in UserData.
		 */
		private XButton btn_get1 = null;
		private XSprite btn_text1 = null;
		private XButton btn_get2 = null;
		private XSprite btn_text2 = null;

		
		private XSprite star1 = null;
		private XSprite star2 = null;
		
		
		//特效
		private XSprite texiao_7 = null;
		private XSprite texiao_30 = null;

		  /**
		   * These are fields rather than locals because each bounce step's finish delegate reads
		   * the next step, and steps 2 to 5 are assigned only after step 1 has already started.
		   * The delegate reads the field when the motion finishes, and by then init() has assigned
		   * all of them.
		   */
		  private      XScaleTo bg_move_in2 = null;
			private  XScaleTo bg_move_in3 = null;
			private  XScaleTo bg_move_in4 = null;
			private  XScaleTo bg_move_in5 = null;

	    /**
	     * Looping effect animations advanced by cycle(). Each one is null in the layout that lacks
	     * its card.
	     */
	    private XAnimationSprite texiao_am_7  = null;
	    private XAnimationSprite texiao_am_30  = null;

		

	/**
	 * Parent callback. close() calls it with a null event, and so do the forwarding listeners
	 * handed to the layers this panel opens. close() calls it without a null check, so it must be
	 * non-null.
	 */
	XActionListener	listener	= null;

	private float s_time = 0.3f;
	public int count = 0;
	private boolean b_getted = false;

	/**
	 * Layout selector read only inside init(), so it must be set before the constructor runs. Any
	 * value other than 0, 1 or 2 builds only the dimming rectangle.
	 */
	public static int vip_state=0;
	
	/**
	 * The listener is stored before init() because init() builds the whole scene graph at once;
	 * there is no later setup step.
	 */
	public VipNewLayer(XActionListener listener) {
		this.listener = listener;
		init();
	}

	

	// 有剩余天数时隐藏购买按钮，显示领取按钮
	private void fresh() {
		
		//vip7
		if (btn_7 != null) {
			// The 7-day count decides visibility. Any positive count hides the buy button, and
			// zero or below shows it again. Example: after a purchase the count is 7, so btn_7
			// hides; each claim lowers the count by one, and after the seventh claim it is 0 and
			// btn_7 reappears.
			if (UserData.instance().get7DaysGainNum()>0) {
				btn_7.setStatus((byte) 3);
				btn_7.setVisible(false);

			} else {
				btn_7.setStatus((byte) 0);
				btn_7.setVisible(true);

			}
		}

		
		
		
		// The null checks are needed because layouts 1 and 2 build only one card's buttons, while
		// onSuccess calls fresh() in every layout.
		if (btn_30 != null) {
			if (UserData.instance().get30DaysGainNum()>0) {
				btn_30.setStatus((byte) 3);

				btn_30.setVisible(false);
			} else {
				btn_30.setStatus((byte) 0);
				btn_30.setVisible(true);

			}
		}

		

		
		
		// The claim buttons use the opposite test, so for any count exactly one button of each
		// pair is shown. fresh() does not read getButton1()/getButton2(); only the counters matter
		// here.
		if (btn_get1 != null) {
			if (UserData.instance().get7DaysGainNum()<=0) {
				btn_get1.setStatus((byte) 3);
				btn_get1.setVisible(false);

			} else {
				btn_get1.setStatus((byte) 0);
				btn_get1.setVisible(true);

			}
		}

		
		
		if (btn_get2 != null) {
			if (UserData.instance().get30DaysGainNum()<=0) {
				btn_get2.setStatus((byte) 3);
				btn_get2.setVisible(false);

			} else {
				btn_get2.setStatus((byte) 0);
				btn_get2.setVisible(true);

			}
		}
		
	}

	/**
	 * Dispatches on the event source. An if/else-if chain covers close, the three plus buttons,
	 * the navigation buttons and the two buy buttons. The claim buttons are tested by separate ifs
	 * afterwards, which cannot both fire because one source equals at most one field. Each
	 * navigation branch follows the same pattern: build the target layer with a listener that
	 * forwards a null event to this panel's listener, add that layer to the scene, then close()
	 * this panel.
	 */
	@Override
	public void actionPerformed(final XActionEvent e) {
		if (e.getSource() == btn_close) {
			close();
		}else if (e.getSource() == btn_diam_plus) {
			DiamongBuyLayer.move_state = 1;
			DiamongBuyLayer shop = new DiamongBuyLayer(new XActionListener() 
			{
				public void actionPerformed(XActionEvent e) {
					if(listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			// The new layer is added first and close() runs second, so when the parent listener is
			// notified the replacement layer is already in the scene.
			getXGS().addComponent(shop);
			close();
		}else 
		if (e.getSource() == btn_gold_plus) {
			GoldBuyLayer.move_state = 1;
			GoldBuyLayer shop = new GoldBuyLayer(new XActionListener() 
			{
				public void actionPerformed(XActionEvent e) {
					if(listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(shop);
			close();
		} else 
			if (e.getSource() == btn_power_plus) {
				PowerBuyLayer.move_state = 1;
				PowerBuyLayer power = new PowerBuyLayer(new XActionListener() {
					public void actionPerformed(XActionEvent e) {
						if (listener != null) {
							listener.actionPerformed(null);
						}
					}
				});
				getXGS().addComponent(power);
				close();
			}
		
		
			else if (e.getSource() == button1) {
				DiamongBuyLayer.move_state = 1;
				DiamongBuyLayer shop = new DiamongBuyLayer(new XActionListener() 
				{
					public void actionPerformed(XActionEvent e) {
						if(listener != null)
						{
							listener.actionPerformed(null);
						}
					}
				});
				getXGS().addComponent(shop);
				close();
			} else if(e.getSource() == button3)
		{
			TreasureHunt treasureHunt = new TreasureHunt(new XActionListener() 
			{
				public void actionPerformed(XActionEvent e) {
					if(listener != null)
					{
						listener.actionPerformed(null);
					}
				}
			});
			getXGS().addComponent(treasureHunt);
			close();
		}
		else if(e.getSource() == button4)
			{
				// 签到
				WelfareLayer.move_state = 1;
				WelfareLayer qiandao = new WelfareLayer(new XActionListener() 
				{
					public void actionPerformed(XActionEvent e) {
						if(listener != null)
						{
							listener.actionPerformed(null);
						}
					}
				});
				getXGS().addComponent(qiandao);
				close();
			}
			else if(e.getSource() == button5)
			{
				PrivilegeGiftLayer cheap_shop = new PrivilegeGiftLayer(new XActionListener() 
				{
					public void actionPerformed(XActionEvent e) {
						if(listener != null)
						{
							listener.actionPerformed(null);
						}
					}
				});
				getXGS().addComponent(cheap_shop);
				// The red dot on button5 is re-evaluated from UserData after the gift layer has
				// been created and before this panel is removed.
				shop_info_yes.setVisible(!UserData.instance().isBtnGeted(ResDefine.STORE.CHEAP_SHOP_BTN));
				close();
			}
			
			else if(e.getSource() == button6) {
			
				FastMallLayer kuaijie = new FastMallLayer(new XActionListener() 
				{
					public void actionPerformed(XActionEvent e) {
						if(listener != null)
						{
							listener.actionPerformed(null);
						}
					}
				}) ;
				getXGS().addComponent(kuaijie);
				close();
				
			}else   if (e.getSource() ==  btn_7) {
				// Flag 5 marks the 7-day pass. RaldadorPay reports back to this object with the
				// same flag through onSuccess or onFaild, so this number must match the branch in
				// onSuccess.
				RaldadorPay.getInstance().pay(5,this,getXGS());

			}
			else   if (e.getSource() ==  btn_30) {
				// Flag 6 marks the 30-day pass and maps to the 30-day branch of onSuccess.
				RaldadorPay.getInstance().pay(6,this,getXGS());

			}
		
		
		
		
		// A claim is refused only when the day flag is exactly 0; the toast then says today's
		// reward has already been claimed. Any other value passes, including the -1 written by
		// onSuccess after a purchase. The branch then resets the flag to 0, so a second tap in the
		// same state shows the toast instead of paying out again.
		if (e.getSource() ==btn_get1) {
		 if (UserData.instance().getButton1()==0)
		 {
			 RaldadorPay.getInstance().show_toast("您今天的奖励已领取");

		 }
		 else {
			 UserData.instance().setButton1(0);
			 
			 // Each claim uses up one remaining day. With a count of 1 this writes 0, and fresh()
			 // below then hides the claim button and shows the buy button.
			 UserData.instance().set7DaysGainNum(UserData.instance().get7DaysGainNum()-1);
			 
			 // The award is recorded and saved before the dialog shows it.
			 AwardInfo ai = new AwardInfo();
				ai.addAwardInfo(-2,150,"");
				ai.saveAward();
				GetDialog ad = new GetDialog(ai,null);
				
				
				getXGS().addComponent(ad);
				
				
				// Both counter bars are refreshed after the award: this panel's bar (numUpdate
				// returns at once outside layout 0) and the home screen's, if one is registered
				// with MessageManager.
				numUpdate();
				if(MessageManager.instance().xgshome != null)
					MessageManager.instance().xgshome.numUpdate();
	 		
				fresh();
			            
			            }
		}
		// Same steps as the btn_get1 branch for the 30-day pass, using getButton2/setButton2 and
		// the 30-day counter; the award entry is identical.
		if (e.getSource() ==btn_get2) {
			
			
			
			 if (UserData.instance().getButton2()==0)
			 {
				 RaldadorPay.getInstance().show_toast("您今天的奖励已领取");

			 }
			 else {
				 UserData.instance().setButton2(0);
				 
				 UserData.instance().set30DaysGainNum(UserData.instance().get30DaysGainNum()-1);
				 
				 AwardInfo ai = new AwardInfo();
					ai.addAwardInfo(-2,150,"");
					ai.saveAward();
					GetDialog ad = new GetDialog(ai,null);
					
					
					getXGS().addComponent(ad);
					
					
					numUpdate();
					if(MessageManager.instance().xgshome != null)
						MessageManager.instance().xgshome.numUpdate();
		 		
					fresh();
				            
				            }
			
		}

	}

	
	 /**
	  * Notifies the parent before detaching itself. The close button and every navigation branch
	  * end here, and nothing else in this class removes the panel.
	  */
	 public void close()
	    {
	    	listener.actionPerformed(null); // 通知上一个界面显示
			 
	 		removeFromParent();
	    }



	/**
	 * Per-frame update. The button group and the two effect animations get the same delta. The
	 * null checks cover layout 1, which has no 30-day animation, and layout 2, which has no 7-day
	 * one.
	 */
	@Override
	public void cycle(float delta) {
		super.cycle(delta);

		if (buttons != null)
		{
			buttons.cycle();
		}
		
		if (texiao_am_7 != null) {
			texiao_am_7.cycle(delta);
		}
		
		if (texiao_am_30 != null) {
			texiao_am_30.cycle(delta);
		}
	}



	/**
	 * The base class gets the event first, then the button group. The method returns true in every
	 * case, so each event is reported as consumed, even a touch that hits no button.
	 */
	@Override
	public boolean handleEvent(XMotionEvent event) {

		if (super.handleEvent(event))
			return true;

		if (buttons != null)
		{
			if(buttons.handleEvent(event))
			{
				return true;
			}
		}

		return true;
	}



	/**
	 * Red-dot badge on button5, created only in layout 0. It is shown while
	 * isBtnGeted(CHEAP_SHOP_BTN) is false and pulses between scale 1.1 and 0.9.
	 */
	XSprite shop_info_yes = null;

	/**
	 * Builds the full scene once, from the constructor. A screen-sized black rectangle at 60%
	 * alpha dims what lies underneath, except on low-end devices where it is hidden. One of three
	 * layouts is then chosen from vip_state. Child positions are relative to their parent node, so
	 * moving a parent moves its whole subtree.
	 */
	@Override
	public void init() {
		super.init();
		
		float center_x = ScreenManager.sharedScreenManager().getCenterX();
		float center_y = ScreenManager.sharedScreenManager().getCenterY();
		XColorRect rect = new XColorRect(0, 0,
						(int) ScreenManager.sharedScreenManager().getWidth(),
				(int) ScreenManager.sharedScreenManager().getHeight(),
				0xFF000000);
		addChild(rect);
		rect.setAlpha(0.6f);
		
		if(Debug.LOW_DEVICES){
			rect.setVisible(false);
		}
		
		// Layout 0: background, header, close button, navigation column, both pass cards and the
		// currency bar.
		if (vip_state==0) {
			
			XSprite ds_bg = new XSprite(ResDefine.MoneyBuyView.BG3);
			ds_bg.setPos(center_x, center_y + 15);
			addChild(ds_bg);
			
			XSprite xingxi = new XSprite(ResDefine.MoneyBuyView.XINXI);
			// -bg.height/2 is the background's edge, and adding half the header's height lines the
			// header's edge up with it, 13 pixels further in.
			xingxi.setPos(0, -ds_bg.getHeight()*0.5f+xingxi.getHeight()*0.5f+13);
			ds_bg.addChild(xingxi);
			
			
			
			btn_close = XButton.createImgsButton(ResDefine.MineMessageView.CLOSE);
			// Puts the close button its own width plus 15 pixels in from the background's right
			// edge, 9 pixels in from the header edge.
			btn_close.setPos(ds_bg.getWidth() * 0.5f - btn_close.getWidth() - 15
					, -ds_bg.getHeight() * 0.5f + 9);
			btn_close.setActionListener(this);
			btn_close.setTouchRangeScale(1.3f);	
			buttons.addButton(btn_close);
			ds_bg.addChild(btn_close);	
			
			
			// button2 and button3 hang from button1, button4 from button3, and button5 from
			// button1 while button6 hangs from button5; each step is one button height plus 5.
			// Example with 60-pixel buttons: button2 is at y -65 from button1 and button3 at -130.
			// button4 is -65 from button3, so -195 from button1. button5 is at +65 and button6 at
			// +130.
			button1 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
			button1.setPos((-ds_bg.getWidth() * 0.5f)+15, 20);
			button1.setActionListener(this);
			button1.setTouchRangeScale(1f);
			buttons.addButton(button1);
			ds_bg.addChild(button1);
			
			word1 = new XSprite(ResDefine.MoneyBuyView.HUOBI);
			word1.setPos(button1.getWidth() / 2 , button1.getHeight() / 2 );
			button1.addChild(word1);
			
			
			button2 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG2);
			button2.setPos(0, -(button1.getHeight())-5);
			button2.setActionListener(this);
			button2.setTouchRangeScale(1f);
			buttons.addButton(button2);
			button1.addChild(button2);
			
			
			// button2 moves 7 pixels sideways and back every 0.4 seconds, forever. The two moves
			// cancel out, so it never drifts, and its y is unaffected, which is why button3 can
			// read button2.getPosY().
			XSequence seq = new XSequence(new XFiniteTimeMotion[] 
                   {
				new XMoveBy(0.2f, 7f, 0), new XMoveBy(0.2f, -7f, 0), });
			XRepeatForever rf = new XRepeatForever(seq);
			button2.runMotion(rf);
			
			word2 = new XSprite(ResDefine.MoneyBuyView.VIP1);
			word2.setPos(button2.getWidth() / 2 -5, button2.getHeight() / 2);
			button2.addChild(word2);
			
			
			button3 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
			button3.setPos(0, button2.getPosY()-button2.getHeight()-5);
			button3.setActionListener(this);
			button3.setTouchRangeScale(1f);
			buttons.addButton(button3);
			button1.addChild(button3);
			
			word3 = new XSprite(ResDefine.MoneyBuyView.CAIPIAO);
			word3.setPos(button3.getWidth() / 2 , button3.getHeight() / 2);
			
			button3.addChild(word3);
			
			
			button4 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
			button4.setPos(0, -(button3.getHeight())-5);
			button4.setActionListener(this);
			button4.setTouchRangeScale(1f);
			buttons.addButton(button4);
			button3.addChild(button4);
			
			word4 = new XSprite(ResDefine.MoneyBuyView.FULI);
			word4.setPos(button4.getWidth() / 2 , button4.getHeight() / 2);
			button4.addChild(word4);
			
			
			button5 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
			button5.setPos(0, (button1.getHeight())+5);
			button5.setActionListener(this);
			button5.setTouchRangeScale(1f);
			buttons.addButton(button5);
			button1.addChild(button5);
			
			word5 = new XSprite(ResDefine.MoneyBuyView.LIBAO);
			word5.setPos(button5.getWidth() / 2 , button5.getHeight() / 2);
			button5.addChild(word5);
			
			shop_info_yes = new XSprite(ResDefine.DRIVERINFORNEWVIEW.INFOR_HONGDIAN);
			shop_info_yes.setPos(115,10);
			shop_info_yes.setVisible(false);
			button5.addChild(shop_info_yes);
			
			XSequence seq_shop_info = new XSequence(new XFiniteTimeMotion[] 
		                 {
				new XScaleTo(0.2f, 1.1f), new XScaleTo(0.2f, 0.9f) });
			XRepeatForever rf_shop_info = new XRepeatForever(seq_shop_info);
			shop_info_yes.runMotion(rf_shop_info);
			
			shop_info_yes.setVisible(!UserData.instance().isBtnGeted(ResDefine.STORE.CHEAP_SHOP_BTN));
			
			button6 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BG);
			button6.setPos(0, (button5.getHeight())+5);
			button6.setActionListener(this);
			button6.setTouchRangeScale(1f);
			buttons.addButton(button6);
			button5.addChild(button6);
			
			word6 = new XSprite(ResDefine.MoneyBuyView.SHANGCHANG);
			word6.setPos(button6.getWidth() / 2 , button6.getHeight() / 2);
			button6.addChild(word6);
			
			
			
			// The width beside a button2-wide column is split into quarters. With an 800-pixel
			// background and a 200-pixel button, vip_7 gets x = -600/4 + 100 + 5 = -45, and vip_30
			// below gets 600/4 + 100 - 8 = 242.
			vip_7 = new XSprite(ResDefine.VipNewView.VIP_7);
			vip_7.setPos(-(ds_bg.getWidth() - button2.getWidth()) / 4 + button2.getWidth() / 2
					 +5, 14);
			ds_bg.addChild(vip_7);


			
			btn_7 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
// y is a quarter of the card's height, and the claim button uses the same x and y, so the two
// overlap exactly.
btn_7.setPos(-btn_7.getWidth() / 2, (vip_7.getHeight()/ 4 ));
			btn_7.setActionListener(this);
			buttons.addButton(btn_7);

			
			
			// Initial visibility follows the same count rule as fresh().
			if (UserData.instance().get7DaysGainNum()>0) {
				btn_7.setStatus((byte) 3);

				btn_7.setVisible(false);

			} else {
				btn_7.setStatus((byte) 0);
				btn_7.setVisible(true);

			}


			
			vip_7.addChild(btn_7);
			
			
			yuan1_1 = new XSprite(ResDefine.MoneyBuyView.YUAN1);
			yuan1_1.setPos(btn_7.getWidth() / 2 -30, btn_7.getHeight() / 2 );
			btn_7.addChild(yuan1_1);
		
			// Price label reading "10". yuan1_1 is placed before the number. yuan1_2 is placed at
			// the label's current width minus 8, and it is not moved again if the string changes
			// later.
			data1 = new XLabelAtlas(48,  ResDefine.MoneyBuyView.SHUZI1,
					"10", 11);
			data1.setPos(yuan1_1.getWidth()+5, 0);
			yuan1_1.addChild(data1);
			yuan1_2 = new XSprite(ResDefine.MoneyBuyView.YUAN2);
			yuan1_2.setPos(data1.getWidth()-8, 0);
			data1.addChild(yuan1_2);
			
			
			
			vip_30 = new XSprite(ResDefine.VipNewView.VIP_30);
vip_30.setPos((ds_bg.getWidth() - button2.getWidth()) / 4 + button2.getWidth() / 2
		 -8, 14);
			ds_bg.addChild(vip_30);


			
			btn_30 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
btn_30.setPos(-btn_30.getWidth() / 2, (vip_30.getHeight()/ 4 ));
			btn_30.setActionListener(this);
			buttons.addButton(btn_30);
			vip_30.addChild(btn_30);

			
			
			if (UserData.instance().get30DaysGainNum()>0) {
				btn_30.setStatus((byte) 3);

				btn_30.setVisible(false);

			} else {
				btn_30.setStatus((byte) 0);
				btn_30.setVisible(true);

			}
			yuan2_1 = new XSprite(ResDefine.MoneyBuyView.YUAN1);
			yuan2_1.setPos(btn_30.getWidth() / 2 -30, btn_30.getHeight() / 2 );
			btn_30.addChild(yuan2_1);
		
			data2 = new XLabelAtlas(48,  ResDefine.MoneyBuyView.SHUZI1,
					"30", 11);
			data2.setPos(yuan2_1.getWidth()+5, 0);
			yuan2_1.addChild(data2);
			yuan2_2 = new XSprite(ResDefine.MoneyBuyView.YUAN2);
			yuan2_2.setPos(data2.getWidth()-8, 0);
			data2.addChild(yuan2_2);
			
			
			
			
			star1 = new XSprite(ResDefine.VipNewView.STAR);
			// The star is placed relative to the card. The same offsets are used for star2 and in
			// layouts 1 and 2.
			star1.setPos(star1.getWidth()/4-44, -star1.getHeight()/2-38);
			vip_7.addChild(star1);
			
			
			star2 = new XSprite(ResDefine.VipNewView.STAR);
			star2.setPos(star2.getWidth()/4-44, -star1.getHeight()/2-38);
			vip_30.addChild(star2);
			
			
			
			// The star bobs 11 pixels and back, 0.75 seconds each way, a 1.5-second cycle.
			XSequence seq_move1 = new XSequence(
					new XFiniteTimeMotion[] {new XMoveBy(0.75f, 00, 11), new XMoveBy(0.75f, 00, -11) });
			XRepeatForever rf_move1= new XRepeatForever(seq_move1);
			star1.runMotion(rf_move1);


			XSequence seq_move2 = new XSequence(
					new XFiniteTimeMotion[] {new XMoveBy(0.75f, 00, 11), new XMoveBy(0.75f, 00, -11) });
			XRepeatForever rf_move2= new XRepeatForever(seq_move2);
			star2.runMotion(rf_move2);

			
			
			// The effect is a sibling of the star, not its child. It is placed from the star's
			// starting position (+33, +10) and does not follow the bob. It is added at z-order 1
			// and loops animation 0.
			texiao_am_7 = new XAnimationSprite(ResDefine.VipNewView.AM_7, ResDefine.VipNewView.TEXIAO_7);
			texiao_am_7.setPos(star1.getPosX()+33, star1.getPosY()+10);
			vip_7.addChild(texiao_am_7,1);
			texiao_am_7.getAnimationElement().startAnimation(0, true);
			
			texiao_am_30 = new XAnimationSprite(ResDefine.VipNewView.AM_30, ResDefine.VipNewView.TEXIAO_30);
			texiao_am_30.setPos(star2.getPosX()+29, star2.getPosY()+11);
			vip_30.addChild(texiao_am_30,1);
			texiao_am_30.getAnimationElement().startAnimation(0, true);
			
			
			
			// The claim button starts hidden, and the count check right below overrides that.
			btn_get1 = XButton.createImgsButton(ResDefine.DailyLanding.BTN);
			btn_get1.setPos(-btn_get1.getWidth() / 2, (vip_7.getHeight()/ 4 ));
			btn_get1.setActionListener(this);
			buttons.addButton(btn_get1);
			vip_7.addChild(btn_get1);
			btn_get1.setVisible(false);

			
			
			if (UserData.instance().get7DaysGainNum()<=0) {
				btn_get1.setStatus((byte) 3);
				btn_get1.setVisible(false);

			} else {
				btn_get1.setStatus((byte) 0);
				btn_get1.setVisible(true);

			}

			
			
			btn_text1 = new XSprite(ResDefine.DailyLanding.TEXT);
			btn_text1.setPos(btn_get1.getWidth() / 2 - 5, btn_get1.getHeight() / 2);
			btn_get1.addChild(btn_text1);
			
			btn_get2 = XButton.createImgsButton(ResDefine.DailyLanding.BTN);
			btn_get2.setPos(-btn_get2.getWidth() / 2, (vip_30.getHeight()/ 4 ));
			btn_get2.setActionListener(this);
			buttons.addButton(btn_get2);
			vip_30.addChild(btn_get2);
			btn_get2.setVisible(false);

			if (UserData.instance().get30DaysGainNum()<=0) {
				btn_get2.setStatus((byte) 3);
				btn_get2.setVisible(false);

			} else {
				btn_get2.setStatus((byte) 0);
				btn_get2.setVisible(true);

			}

			
			
			btn_text2 = new XSprite(ResDefine.DailyLanding.TEXT);
			btn_text2.setPos(btn_get2.getWidth() / 2 -5, btn_get2.getHeight() / 2);
			btn_get2.addChild(btn_text2);
			
			// This runs after the count checks, so a day flag of -1 (bought but not yet claimed)
			// forces the claim button on and the buy button off whatever the count is.
			if (UserData.instance().getButton1() ==-1) {
				btn_get1.setVisible(true);
				btn_7.setVisible(false);
			}
	
			if (UserData.instance().getButton2() ==-1) {
				btn_get2.setVisible(true);	
				btn_30.setVisible(false);
			}
	
			
			//钻石
			diam_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
			// The three counters use fixed layer coordinates at y 23: diamond at 793, gold at 649,
			// power at 527. They do not use the screen size read above.
			diam_frame.setPos(793, 23);
			addChild(diam_frame);
			diam_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_DIAMOND);
			diam_icon.setPos((diam_frame.getWidth()*-0.5f), -5);
			diam_frame.addChild(diam_icon);
			btn_diam_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
			btn_diam_plus.setPos(diam_icon.getPosX(), diam_icon.getPosY());
			btn_diam_plus.setActionListener(this);
			// The plus button's touch range is sized to the whole frame, so a tap anywhere on the
			// counter frame can reach it.
			btn_diam_plus.setTouchRange(0, 0, diam_frame.getWidth(), diam_frame.getHeight());
			buttons.addButton(btn_diam_plus);
			diam_frame.addChild(btn_diam_plus);
			// Built with a placeholder string that is replaced at once by the real diamond count.
			diam_num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE,"123456789", 11);
			diam_num.setString(""+UserData.instance().getDiam());
			diam_num.setPos(diam_icon.getPosX()+diam_icon.getWidth()+30, diam_icon.getPosY()+2);
			diam_frame.addChild(diam_num);
			
			//金币
			gold_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
			gold_frame.setPos(649, 23);
			addChild(gold_frame);
			gold_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLD);
			gold_icon.setPos((gold_frame.getWidth()*-0.5f), -5);
			gold_frame.addChild(gold_icon);
			btn_gold_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
			btn_gold_plus.setPos(gold_icon.getPosX()+1, gold_icon.getPosY());
			btn_gold_plus.setActionListener(this);
			btn_gold_plus.setTouchRange(0, 0, gold_frame.getWidth(), gold_frame.getHeight());
			buttons.addButton(btn_gold_plus);
			gold_frame.addChild(btn_gold_plus);
			gold_num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE,"1234567", 11);
			gold_num.setPos(gold_icon.getPosX()+gold_icon.getWidth()+30, gold_icon.getPosY()+2);
			gold_num.setString(""+UserData.instance().getGold());
			gold_frame.addChild(gold_num);
			
			//体力
			power_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_POWERBG);
			power_frame.setPos(527, 23);
			addChild(power_frame);
			power_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_POWER);
			power_icon.setPos((power_frame.getWidth()*-0.5f)+5, -5);
			power_frame.addChild(power_icon);
			btn_power_plus = XButton.createImgsButton(ResDefine.HOMEVIEW.JIDI_PLUS);
			btn_power_plus.setPos(power_icon.getPosX()-10, power_icon.getPosY());
			btn_power_plus.setActionListener(this);
			btn_power_plus.setTouchRange(0, 0, power_frame.getWidth(), power_frame.getHeight());
			buttons.addButton(btn_power_plus);
			power_frame.addChild(btn_power_plus);
			
			
			power_num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE,"1234567", 11);
			power_num.setPos(power_icon.getPosX()+power_icon.getWidth()+7, power_icon.getPosY()+2);
			// A power of -1 shows the quan sprite instead of a number. In that case power_num is
			// created but never added to power_frame.
			if(UserData.instance().getPower() == -1){
				quan = new XSprite(ResDefine.HOMEVIEW.COMM_WUQIONGDA);
				quan.setPos(power_icon.getPosX()+power_icon.getWidth()+7, power_icon.getPosY()+2);
				power_frame.addChild(quan);
			}else{
				power_num.setString(""+UserData.instance().getPower());
				power_frame.addChild(power_num);
			}
			
		
		}
		else if (vip_state==1)
		{
			vip_7 = new XSprite(ResDefine.VipNewView.VIP_7);
			vip_7.setPos(center_x, center_y);
			addChild(vip_7);
			
			btn_close = XButton.createImgsButton(ResDefine.MineMessageView.CLOSE);
			btn_close.setPos(vip_7.getWidth() * 0.5f - btn_close.getWidth()/2 - 15
					, -vip_7.getHeight() * 0.5f + btn_close.getHeight()/2 -13);
			btn_close.setActionListener(this);
			btn_close.setTouchRangeScale(1.3f);	
			btn_close.setScale(0.8f);
			buttons.addButton(btn_close);
			vip_7.addChild(btn_close);	
			
			
			
			btn_7 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
btn_7.setPos(-btn_7.getWidth() / 2, (vip_7.getHeight()/ 4 ));
			btn_7.setActionListener(this);
			buttons.addButton(btn_7);
			vip_7.addChild(btn_7);
			
			
			yuan1_1 = new XSprite(ResDefine.MoneyBuyView.YUAN1);
			yuan1_1.setPos(btn_7.getWidth() / 2 -30, btn_7.getHeight() / 2 );
			btn_7.addChild(yuan1_1);
		
			data1 = new XLabelAtlas(48,  ResDefine.MoneyBuyView.SHUZI1,
					"10", 11);
			data1.setPos(yuan1_1.getWidth()+5, 0);
			yuan1_1.addChild(data1);
			yuan1_2 = new XSprite(ResDefine.MoneyBuyView.YUAN2);
			yuan1_2.setPos(data1.getWidth()-8, 0);
			data1.addChild(yuan1_2);
			
			
			star1 = new XSprite(ResDefine.VipNewView.STAR);
			star1.setPos(star1.getWidth()/4-44, -star1.getHeight()/2-38);
			vip_7.addChild(star1);
			
			
			
			XSequence seq_move1 = new XSequence(
					new XFiniteTimeMotion[] {new XMoveBy(0.75f, 00, 11), new XMoveBy(0.75f, 00, -11) });
			XRepeatForever rf_move1= new XRepeatForever(seq_move1);
			star1.runMotion(rf_move1);

			
			
			texiao_am_7 = new XAnimationSprite(ResDefine.VipNewView.AM_7, ResDefine.VipNewView.TEXIAO_7);
			texiao_am_7.setPos(star1.getPosX()+33, star1.getPosY()+10);
			vip_7.addChild(texiao_am_7,1);
			texiao_am_7.getAnimationElement().startAnimation(0, true);
			
			
			
			btn_get1 = XButton.createImgsButton(ResDefine.DailyLanding.BTN);
			btn_get1.setPos(-btn_get1.getWidth() / 2, (vip_7.getHeight()/ 4 ));
			btn_get1.setActionListener(this);
			buttons.addButton(btn_get1);
			vip_7.addChild(btn_get1);
			btn_get1.setVisible(false);
			
			
			
			btn_text1 = new XSprite(ResDefine.DailyLanding.TEXT);
			btn_text1.setPos(btn_get1.getWidth() / 2 - 5, btn_get1.getHeight() / 2);
			btn_get1.addChild(btn_text1);
	
			
			// A scale-to-1 motion of 0.3 seconds is started from scale 0. Further down the scale
			// is set to 0.4 and the bounce chain is started on the same node.
			vip_7.setScale(0);
			XScaleTo vip_j=new XScaleTo(0.3f, 1f,1f);

			vip_7.runMotion(vip_j);
			
			
			
			// In this layout the buy button starts visible whatever the count is. Only a day flag
			// of -1 swaps it for the claim button until fresh() next runs.
			if (UserData.instance().getButton1() ==-1) {
				btn_get1.setVisible(true);
				btn_7.setVisible(false);
			}
			
			

			vip_7.setScale(0.4f);

			// 弹出时依次缩放的弹跳动画
			XScaleTo bg_move_in1 = new XScaleTo(0.07f, 1.08f,1.08f);
			bg_move_in1.setDelegate(new XMotionDelegate() {

				public void onMotionFinish(XMotion motion, XMotionNode node) {
					// bg_move_in2 is still null when this delegate is created. It is read from the
					// field only when bg_move_in1 finishes, and the lines below have assigned it
					// by then.
					vip_7.runMotion(bg_move_in2);

				}
			});
			vip_7.runMotion(bg_move_in1);

			bg_move_in2 = new XScaleTo(0.05f, 0.95f,0.95f);
			bg_move_in2.setDelegate(new XMotionDelegate() {

				public void onMotionFinish(XMotion motion, XMotionNode node) {

					vip_7.runMotion(bg_move_in3);
				}
			});
			bg_move_in3 = new XScaleTo(0.05f, 1.02f,1.02f);
			bg_move_in3.setDelegate(new XMotionDelegate() {

				public void onMotionFinish(XMotion motion, XMotionNode node) {
					vip_7.runMotion(bg_move_in4);
				}
			});
			bg_move_in4 = new XScaleTo(0.05f, 0.97f,0.97f);
			bg_move_in4.setDelegate(new XMotionDelegate() {
				@Override
				public void onMotionFinish(XMotion motion, XMotionNode node) {
					vip_7.runMotion(bg_move_in5);
				}
			});
			// The last step has no delegate, so the chain stops at scale 1.0.
			bg_move_in5 = new XScaleTo(0.05f, 1.0f,1.0f);
			
			
		}
		else if (vip_state==2)
		{
			// Layout 2 is the same as layout 1 for the 30-day card, with the 30-day price, star,
			// effect, claim button and day flag.
			vip_30 = new XSprite(ResDefine.VipNewView.VIP_30);
			vip_30.setPos(center_x, center_y);
			addChild(vip_30);
			
			btn_close = XButton.createImgsButton(ResDefine.MineMessageView.CLOSE);
			btn_close.setPos(vip_30.getWidth() * 0.5f - btn_close.getWidth()/2 - 15
					, -vip_30.getHeight() * 0.5f + btn_close.getHeight()/2 -13);
			btn_close.setActionListener(this);
			btn_close.setTouchRangeScale(1.3f);	
			btn_close.setScale(0.8f);
			buttons.addButton(btn_close);
			vip_30.addChild(btn_close);	
			
			
			
			btn_30 = XButton.createImgsButton(ResDefine.MoneyBuyView.BUTTON_BUY);
btn_30.setPos(-btn_30.getWidth() / 2, (vip_30.getHeight()/ 4 ));
			btn_30.setActionListener(this);
			buttons.addButton(btn_30);
			vip_30.addChild(btn_30);
			
			
			yuan2_1 = new XSprite(ResDefine.MoneyBuyView.YUAN1);
			yuan2_1.setPos(btn_30.getWidth() / 2 -30, btn_30.getHeight() / 2 );
			btn_30.addChild(yuan2_1);
		
			data2 = new XLabelAtlas(48,  ResDefine.MoneyBuyView.SHUZI1,
					"30", 11);
			data2.setPos(yuan2_1.getWidth()+5, 0);
			yuan2_1.addChild(data2);
			yuan2_2 = new XSprite(ResDefine.MoneyBuyView.YUAN2);
			yuan2_2.setPos(data2.getWidth()-8, 0);
			data2.addChild(yuan2_2);
			
			
			star2 = new XSprite(ResDefine.VipNewView.STAR);
			star2.setPos(star2.getWidth()/4-44, -star2.getHeight()/2-38);
			vip_30.addChild(star2);
			
			
			XSequence seq_move2 = new XSequence(
					new XFiniteTimeMotion[] {new XMoveBy(0.75f, 00, 11), new XMoveBy(0.75f, 00, -11) });
			XRepeatForever rf_move2= new XRepeatForever(seq_move2);
			star2.runMotion(rf_move2);

			
			
			texiao_am_30 = new XAnimationSprite(ResDefine.VipNewView.AM_30, ResDefine.VipNewView.TEXIAO_30);
			texiao_am_30.setPos(star2.getPosX()+29, star2.getPosY()+11);
			vip_30.addChild(texiao_am_30,1);
			texiao_am_30.getAnimationElement().startAnimation(0, true);

			
			
			btn_get2 = XButton.createImgsButton(ResDefine.DailyLanding.BTN);
			btn_get2.setPos(-btn_get2.getWidth() / 2, (vip_30.getHeight()/ 4 ));
			btn_get2.setActionListener(this);
			buttons.addButton(btn_get2);
			vip_30.addChild(btn_get2);
			btn_get2.setVisible(false);

			
			
			btn_text2 = new XSprite(ResDefine.DailyLanding.TEXT);
			btn_text2.setPos(btn_get2.getWidth() / 2 - 5, btn_get2.getHeight() / 2);
			btn_get2.addChild(btn_text2);
	
			
			vip_30.setScale(0);
			XScaleTo vip_j2=new XScaleTo(0.3f, 1f,1f);

			vip_30.runMotion(vip_j2);
			
			
			// As in layout 1, only a day flag of -1 hides the buy button here; the 30-day count is
			// not checked.
			if (UserData.instance().getButton2() ==-1) {
				btn_get2.setVisible(true);
				btn_30.setVisible(false);
			}
			
			

			vip_30.setScale(0.4f);

			// 弹出时依次缩放的弹跳动画
			XScaleTo bg_move_in1 = new XScaleTo(0.07f, 1.08f,1.08f);
			bg_move_in1.setDelegate(new XMotionDelegate() {

				public void onMotionFinish(XMotion motion, XMotionNode node) {
					vip_30.runMotion(bg_move_in2);

				}
			});
			vip_30.runMotion(bg_move_in1);

			bg_move_in2 = new XScaleTo(0.05f, 0.95f,0.95f);
			bg_move_in2.setDelegate(new XMotionDelegate() {

				public void onMotionFinish(XMotion motion, XMotionNode node) {

					vip_30.runMotion(bg_move_in3);
				}
			});
			bg_move_in3 = new XScaleTo(0.05f, 1.02f,1.02f);
			bg_move_in3.setDelegate(new XMotionDelegate() {

				public void onMotionFinish(XMotion motion, XMotionNode node) {
					vip_30.runMotion(bg_move_in4);
				}
			});
			bg_move_in4 = new XScaleTo(0.05f, 0.97f,0.97f);
			bg_move_in4.setDelegate(new XMotionDelegate() {
				@Override
				public void onMotionFinish(XMotion motion, XMotionNode node) {
					vip_30.runMotion(bg_move_in5);
				}
			});
			bg_move_in5 = new XScaleTo(0.05f, 1.0f,1.0f);
			
			
		}
		
	}

	/**
	 * Rewrites the gold, diamond and power counters from UserData. The gold_num check covers the
	 * whole bar, because the bar's fields are created together.
	 */
	public void numUpdate()
	{
		// 货币栏只在 vip_state 为 0 时创建
		if (gold_num == null) {
			return;
		}
		gold_num.setString(""+UserData.instance().getGold());
		diam_num.setString(""+UserData.instance().getDiam());
		
		// With power -1 the COMM_WUQIONGDA sprite is added to power_frame once, and power_num is
		// hidden.
		if(UserData.instance().getPower() == -1){
			if(quan == null){
				quan = new XSprite(ResDefine.HOMEVIEW.COMM_WUQIONGDA);
				quan.setPos(power_icon.getPosX()+power_icon.getWidth()+7, power_icon.getPosY()+2);
				power_frame.addChild(quan);
			}
			// Only the number label is hidden; the quan sprite is created once and reused on later
			// calls.
			power_num.setVisible(false);
		}else{
			power_num.setString(""+UserData.instance().getPower());
		}
	}



	/**
	 * A failed payment changes nothing: no UserData write and no button swap.
	 */
	@Override
	public void onFaild(int flag) {
		
	}



	/**
	 * Flags match the pay() calls. Flag 5 sets the 7-day count to 7 and flag 6 sets the 30-day
	 * count to 30, replacing any earlier value rather than adding to it. Each also sets its day
	 * flag to -1 so that the first claim goes through. Any other flag only refreshes and saves.
	 */
	@Override
	public void onSuccess(int flag) {
		if (flag==5) {
			UserData.instance().set7DaysGainNum(7);
			UserData.instance().setButton1(-1);
			
		}
		
		else if  (flag==6) {
			UserData.instance().set30DaysGainNum(30);
			UserData.instance().setButton2(-1);
			
		}
		
		// Swaps the buy button for the claim button now that the count is positive.
		fresh();
		
		// diam_num exists only in layout 0, hence the check.
		if (vip_state==0) {
			diam_num.setString(""+UserData.instance().getDiam());

		}
		// The save runs last, so it stores both the new count and the day flag.
		UserData.instance().save();
		
	}
}
