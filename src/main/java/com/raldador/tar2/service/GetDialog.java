/*
 * Shows the entries of an AwardInfo one at a time in a modal overlay. init builds a
 * half-transparent full-screen backdrop, a centred panel with a spinning background, a content
 * node and a pulsing claim button, then calls showDialog for the first entry. showDialog redraws
 * the content node according to the entry's item_type range and scales the panel up from 0.4.
 * Touch is unlocked only when that scale finishes. Each button press advances show_index, and
 * after the last entry the dialog removes itself and calls the listener with a null event.
 */
package com.raldador.tar2.service;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.common.XTool;
import a5game.motion.XAnimationSprite;
import a5game.motion.XColorRect;
import a5game.motion.XLabelAtlas;
import a5game.motion.XMotion;
import a5game.motion.XMotionDelegate;
import a5game.motion.XMotionNode;
import a5game.motion.XNode;
import a5game.motion.XRepeatForever;
import a5game.motion.XRotateTo;
import a5game.motion.XScaleTo;
import a5game.motion.XSequence;
import a5game.motion.XSprite;

import com.raldador.race.data.GameConfig;
import com.raldador.race.service.SoundManager;
import com.raldador.race.view.ComponentBase;
import com.raldador.tar2.data.ItemType;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tools.ScreenManager;

public class GetDialog extends ComponentBase implements XActionListener{

	private AwardInfo award = null;
	private XActionListener listener = null;
	private float centerX = 0, centerY = 0;
	private XNode showNode = null, getNode = null;
	//按钮管理器
	private XButtonGroup buttonGroup = null;
	private XButton get_btn = null;
	private XNode btn_node = null;
	
	//角色动画
	private XAnimationSprite role_am = null;
	private float role_am_time = 0;
	/**
	 * ROLE_AMS and ROLE_TEXS are parallel arrays indexed by item_type - 100, so both must stay the
	 * same length and order. Role entries must use item_type 100 to 107.
	 */
	private String[] ROLE_AMS = {
			"img/new_teach/dachuan.am",
			"img/new_teach/tingting.am",
			"img/new_teach/liuxiang.am",
			"img/new_teach/jinxing.am",
			"img/new_teach/jingjing.am",
			"img/new_teach/sunrui.am",
			"img/new_teach/hansi.am",
			"img/new_teach/wujianhao.am",
	};
	private String[] ROLE_TEXS = {
			"img/new_teach/dachuan.png",
			"img/new_teach/tingting.png",
			"img/new_teach/liuxiang.png",
			"img/new_teach/jinxing.png",
			"img/new_teach/jingjing.png",
			"img/new_teach/sunrui.png",
			"img/new_teach/hansi.png",
			"img/new_teach/wujianhao.png",
	};
	//星星
	private XAnimationSprite star_am = null;
	
	/**
	 * Index into the award list of the entry now on screen.
	 */
	private int show_index = 0;
	public GetDialog(AwardInfo award, XActionListener listener){
		super();
		this.award = award;
		this.listener = listener;
		init();
	}
	
	private void showDialog(){
		// With an empty list the dialog removes itself at once, and the listener is not called.
		if(award.getAwardList().size()<=0){
			removeFromParent();
			return;
		}
		//播放获得音效
		SoundManager.instance().playSound("tar2_sound/gamewinget.ogg");
		//取出当前要显示的道具信息
		AwardInfo.Info item_info = award.getAwardList().get(show_index);
		//设置初始化大小
		showNode.setScale(0.4f);
		//删除之前显示的物品
		getNode.removeAllChild();
		
		//设置折算
		if(award.showZheSuan){
			XSprite baozi = new XSprite(ResDefine.GetView.ZHESUAN);
			baozi.setPos(0, -72);
			getNode.addChild(baozi);
		}
				
		XSprite item = null;
		XLabelAtlas count = null;
		//道具
		if(item_info.item_type>=0 && item_info.item_type<=99){
			item = new XSprite("img/select/comm_daoju"+item_info.item_type+".png");
			
			item.setPos(0, 0);
			getNode.addChild(item);
			// The label text is ';' followed by the count, drawn with the SHUZI atlas.
			count = new XLabelAtlas(48,ResDefine.DailyLanding.SHUZI,";"+item_info.count,12);
			// Places the count below the item: half the item height plus half the label height
			// plus 30. For example, heights of 100 and 40 give a y of 100.
			count.setPos(0, item.getHeight()/2+count.getHeight()/2+30);
			getNode.addChild(count);
		}
		//角色
		else if(item_info.item_type>=100 && item_info.item_type<=199){
			final int role_id = item_info.item_type - 100;
			role_am = new XAnimationSprite(ROLE_AMS[role_id],ROLE_TEXS[role_id]);
			role_am.setScale(0.75f);
			
			// Role 6 sits 10 px lower than the other roles.
			if(role_id!=6){
				role_am.setPos(0, 125);
			}
			else{
				role_am.setPos(0, 135);
			}
			getNode.addChild(role_am);
			//播放角色动画
			role_am.getAnimationElement().startAnimation(0, false);
			// Starts the countdown, in seconds, that cycle uses to replay the role animation.
			role_am_time = XTool.getNextFloat(3,6);
			XSprite name_bg = new XSprite(ResDefine.ChooseView.NAME_BG);
			name_bg.setPos(0, 130);
			getNode.addChild(name_bg);
			XSprite name = new XSprite("img/new_teach/ren_renming0"+role_id+".png");
			name.setPos(40,-2);
			name_bg.addChild(name);
		}
		//赛车
		else if(item_info.item_type>=200 && item_info.item_type<=299){
			final int car_id = item_info.item_type - 200;
			item = new XSprite(GameConfig.instance().getCarInfo(car_id).getCarImgPic());
			item.setPos(0, 0);
			getNode.addChild(item);
			
			//设置车的名字
			XSprite name = new XSprite(GameConfig.instance().getCarInfo(car_id).getCarNamePic());
			name.setPos(0,item.getHeight()/2+name.getHeight()/2+40);
			getNode.addChild(name);
			
			XSprite grade = new XSprite(ResDefine.HOMEVIEW.JIDI_GRADE[GameConfig.instance().getCarInfo(car_id).getCarGrade()]);
			// Places the grade badge to the left of the car name, 87 px beyond its left edge.
			grade.setPos(0-name.getWidth()/2-87,0);
			name.addChild(grade);
		}
		//卡牌
		else if(item_info.item_type>=300 && item_info.item_type<=399){
			int card_id = item_info.item_type - 300;
			item = new XSprite("img/new_teach/ren_kapai"+card_id+".png");
			item.setPos(0, 0);
			getNode.addChild(item);
			count = new XLabelAtlas(48,ResDefine.DailyLanding.SHUZI,";"+item_info.count,12);
			count.setPos(0, item.getHeight()/2+count.getHeight()/2+50);
			getNode.addChild(count);
		}
		//金币
		else if(item_info.item_type==ItemType.ITEM_MONEY){
			item = new XSprite(ResDefine.DailyLanding.JINBI);
			item.setPos(0, 0);
			getNode.addChild(item);
			count = new XLabelAtlas(48,ResDefine.DailyLanding.SHUZI,";"+item_info.count,12);
			count.setPos(0, item.getHeight()/2+count.getHeight()/2+40);
			getNode.addChild(count);
		}
		//体力
		else if(item_info.item_type==ItemType.ITEM_POWER){
			item = new XSprite(ResDefine.HOMEVIEW.JIDI_POWER);
			item.setPos(0, 0);
			getNode.addChild(item);
			// A power count of 999 or more shows the icon with no number.
			if(item_info.count<999){
				count = new XLabelAtlas(48,ResDefine.DailyLanding.SHUZI,";"+item_info.count,12);
				count.setPos(0, item.getHeight()/2+count.getHeight()/2+20);
				getNode.addChild(count);
			}
		}
		//钻石
		else if(item_info.item_type==ItemType.ITEM_DIAMONDS){
			item = new XSprite(ResDefine.DailyLanding.ZUANSHI);
			item.setPos(0, 0);
			getNode.addChild(item);
			count = new XLabelAtlas(48,ResDefine.DailyLanding.SHUZI,";"+item_info.count,12);
			count.setPos(0, item.getHeight()/2+count.getHeight()/2+20);
			getNode.addChild(count);
		}
		
		//设置缩放状态
		canTouch = false;
		XScaleTo scale = new XScaleTo(0.2f,1);
		scale.setDelegate(new XMotionDelegate(){

			@Override
			public void onMotionFinish(XMotion motion, XMotionNode node) {
				canTouch = true;
				
				//添加星星动画
				star_am = new XAnimationSprite(ResDefine.DailyLanding.XINGXING_AM,ResDefine.DailyLanding.HUODE_XING);
				
				// Added at z 0, so the star stays beneath getNode (z 1) and the button node (z
				// 10).
				showNode.addChild(star_am,0);
				
				star_am.getAnimationElement().startAnimation(0, false);
			}
			
		});
		
		showNode.runMotion(scale);
	}
	
	@Override
	public void actionPerformed(XActionEvent e) {
		// Presses are ignored while canTouch is false, so the mid-animation panel is never
		// skipped.
		if(e.getSource()==get_btn && canTouch){
			show_index++;
			if(show_index<award.getAwardList().size()){
				showDialog();
			}
			else{
				removeFromParent();
				if(listener!=null){
					// A null event tells the listener that every entry has been shown.
					listener.actionPerformed(null);
				}
			}
		}
	}

	/**
	 * Package-visible flag, set false on each showDialog call and true by the scale delegate.
	 */
	boolean canTouch = false;
	@Override
	public void cycle(float canvasTimer){
		if(buttonGroup!=null){
			 buttonGroup.cycle();
		}
		
		if(star_am!=null){
			star_am.cycle(canvasTimer);
		}
		
		// The countdown runs only after a role has been shown. On expiry it draws a new 3-6 s wait
		// and replays animation 0.
		if(role_am_time>0){
			role_am_time-=canvasTimer;
			if(role_am_time<=0){
				role_am_time = XTool.getNextFloat(3,6);
				if(role_am!=null){
					role_am.getAnimationElement().startAnimation(0, false);
				}
			}
		}
		//角色动画
		if(role_am!=null){
			role_am.cycle(canvasTimer);
		}
	}
	
	@Override
	public boolean handleEvent(XMotionEvent e){
		if(super.handleEvent(e)){
			return true;
		}
		
		if(buttonGroup!=null){
			if(buttonGroup.handleEvent(e)){
				return true;
			}
		}
		
		// Returns true on every path, so the overlay consumes all events and nothing beneath it
		// receives input.
		return true;
	}
	
	@Override
	public void init(){
		super.init();
		centerX = ScreenManager.sharedScreenManager().getCenterX();
		centerY = ScreenManager.sharedScreenManager().getCenterY();
		
		// A full-screen black rectangle at alpha 0.5 dims the view behind the dialog.
		XColorRect rect = new XColorRect(0, 0, (int)ScreenManager.sharedScreenManager().getWidth(), (int)ScreenManager.sharedScreenManager().getHeight(), 0xff000000);
		addChild(rect);
		rect.setAlpha(0.5f);
		
		showNode = new XNode();
		showNode.init();
		showNode.setPos(centerX, centerY);
		addChild(showNode);
		
		XSprite getBG = new XSprite(ResDefine.GetView.BG);
		showNode.addChild(getBG);
		
		XSprite text = new XSprite(ResDefine.GetView.TEXT);
		text.setPos(0, 0-getBG.getHeight()/2-5);
		showNode.addChild(text);
		
		// Rotating to 180 and then 360, each over 1.5 s, repeated forever, gives a continuous
		// spin.
		XRotateTo rot1 = new XRotateTo(1.5f,180);
		XRotateTo rot2 = new XRotateTo(1.5f,360);
		XSequence seq = new XSequence(rot1,rot2);
		getBG.runMotion(new XRepeatForever(seq));
		
		getNode = new XNode();
		getNode.init();
		getNode.setPos(0, 0);
		showNode.addChild(getNode,1);
		
		buttonGroup = new XButtonGroup();
		
		btn_node = new XNode();
		btn_node.init();
		// Places the button row near the bottom edge of the background, 20 px inside it.
		btn_node.setPos(0, getBG.getHeight()/2 - 20);
		showNode.addChild(btn_node,10);
		
		//领取按钮
		get_btn = XButton.createImgsButton(ResDefine.DailyLanding.BTN);
		// Shifted by half its width so the button sits centred on btn_node; its label is then
		// placed at half its width and height.
		get_btn.setPos(-get_btn.getWidth()/2, 0);
		get_btn.setActionListener(this);
		buttonGroup.addButton(get_btn);
		// The touch range covers the whole design screen, so a tap anywhere counts as a press.
		get_btn.setTouchRange(0, 0, ScreenManager.DESIGN_WIDTH, ScreenManager.DESIGN_HEIGHT);
		btn_node.addChild(get_btn);
		//文字
		XSprite tex_1 = new XSprite(ResDefine.DailyLanding.TEXT1);
		tex_1.setPos(get_btn.getWidth()/2,get_btn.getHeight()/2);
		get_btn.addChild(tex_1);
		
		//开始播放补间动画
		XScaleTo sto = new XScaleTo(0.5f,1.1f);
		XScaleTo sto2 = new XScaleTo(0.5f,1.0f);
		XSequence seq_sc = new XSequence(sto,sto2);
		XRepeatForever repeat = new XRepeatForever(seq_sc);
		btn_node.runMotion(repeat);
		// Called last because showDialog needs showNode and getNode to exist.
		showDialog();
	}
}
