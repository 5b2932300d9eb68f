/*
 * Shows an end-of-round rank banner next to a medal tally. The constructor builds two panels.
 * bgPanel holds the rank digits and a medal, parked just above the top edge. bgPanel2 holds the
 * gold, silver and bronze counts read from the GameViewUI. start sets the rank and resets
 * actionTime. After that, update drives a timed slide-in, hold and slide-out of bgPanel, calling
 * olympicplay once during the hold to fly the medal toward its tally slot and refresh the counts.
 */
package com.raldador.race.componements;

import a5game.common.XPoint;

import android.util.SparseArray;

import com.raldador.jpct.action2d.Action2dMoveTo;
import com.raldador.race.data.BlitData;
import com.raldador.race.data.BlitDataCache;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tools.ScreenManager;
import com.raldador.tools.TextureCache3D;
import com.threed.jpct.FrameBuffer;

public class OlympicTips extends SAnimComponent {
	public int rank = 0;
	SAnimPanel bgPanel = null;
	SAnimPanel bgPanel2 = null;
	private SAnimSprite tipBg = null;
	private SAnimLabel rankNum = null;
	private SAnimSprite medalIcon = null;
	private SAnimSprite medalJin = null;
	private SAnimSprite medalYin = null;
	private SAnimSprite medalTong = null;
	private SAnimLabel OlympicGold = null;
	private SAnimLabel OlympicYin = null;
	private SAnimLabel OlympicTong = null;
	private SAnimSprite olygold = null;
	private SAnimSprite olyyin = null;
	private SAnimSprite olytong = null;
	private Action2dMoveTo moveicon = null;

	private GameViewUI ui = null;

	BlitData[] bg_png = null;
	BlitData[] medal = null;
	/**
	 * Starts at the end of the timeline (2.7 seconds), so the banner stays hidden until start
	 * resets it to zero.
	 */
	public float actionTime = during_time + 0.7f;
	private static final float during_time = 2.0f;
	/**
	 * Slide speed in pixels per second; over the 0.5-second slide the banner moves 69 pixels.
	 */
	float actionSpeed = 138;
	/**
	 * Set once olympicplay has run, so the medal flight starts only once per showing; cleared when
	 * the timeline ends.
	 */
	Boolean actionFinish = false;
	int org_x, org_y;
	protected OlympicTips(GameViewUI ui) {
		super(0, 0);
		this.ui = ui;
		tipBg = new SAnimSprite(BlitDataCache.get("game_mingzhongtishi2.png"), TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG));
		// Centres the banner horizontally and puts its bottom edge 3 pixels above the screen top.
		org_x = (int) ScreenManager.sharedScreenManager().getCenterX()
				- tipBg.getSrcWidth() / 2;
		org_y = -3 - tipBg.getSrcHeight();
		bgPanel = new SAnimPanel(org_x, org_y);
		tipBg.setPos(0, 0);
		bgPanel.addChild(tipBg);
		SparseArray<BlitData> keyInfo = new SparseArray<BlitData>();
		BlitData bd;
		for (int i = 0; i < 10; i++) {
			bd = BlitDataCache.get("game_mingci" + i + ".png");
			// Each rank digit advances a fixed 58 pixels, and keys i+48 map the characters '0' to
			// '9' to their glyphs.
			bd.xadvance = 58;
			keyInfo.append(i + 48, bd);
		}
		SAnimSprite mingcijiesuan = new SAnimSprite(BlitDataCache.get("game_mingcijiesuan.png"), TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG));
		mingcijiesuan.setPos(10, tipBg.getSrcHeight() / 2 - mingcijiesuan.getSrcHeight() / 2);
		bgPanel.addChild(mingcijiesuan);
		rankNum = new SAnimLabel("" + rank, 100, 3, 201, TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG), keyInfo, 100);
		bgPanel.addChild(rankNum);
		SAnimSprite th = new SAnimSprite(BlitDataCache.get("game_th.png"),
				TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG));
		th.setPos(150, tipBg.getSrcHeight() / 2 - th.getSrcHeight() / 2 + 10);
		bgPanel.addChild(th);
		// 奖牌
		medal = new BlitData[] {
				BlitDataCache.get("aoyun_diyi.png"),
				BlitDataCache.get("aoyun_dier.png"),
				BlitDataCache.get("disan.png"), };
		
		medalIcon = new SAnimSprite(medal[0], TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG));
		medalIcon.setScale(rank > 1 ? 0.86f : 1f);
		medalIcon.setPos(200,
				tipBg.getSrcHeight() / 2 - medalIcon.getSrcHeight() / 2);
		bgPanel.addChild(medalIcon);
		// 第二个栏目奖牌处理
		bgPanel2 = new SAnimPanel(org_x, -3);
		olygold = new SAnimSprite("aoyun_diyi.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		olygold.setScale(0.86f);
		olygold.setPos(611 - org_x , 46);
		bgPanel2.addChild(olygold);
		olyyin = new SAnimSprite("aoyun_dier.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		olyyin.setPos(690 - org_x, 53);
		bgPanel2.addChild(olyyin);
		olytong = new SAnimSprite("disan.png",ResDefine.GAMEVIEW.TAR3_GAME_MAP_PNG);
		olytong.setPos(770 - org_x, 53);
		bgPanel2.addChild(olytong);
		SAnimSprite olybg1 = new SAnimSprite("game_bg1.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		olybg1.setPos(650 - org_x, 90);
		bgPanel2.addChild(olybg1);
		SAnimSprite olybg2 = new SAnimSprite("game_bg1.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		olybg2.setPos(725 - org_x , 90);
		bgPanel2.addChild(olybg2);
		SAnimSprite olybg3 = new SAnimSprite("game_bg1.png",ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		olybg3.setPos(800 - org_x , 90);
		bgPanel2.addChild(olybg3);
		SparseArray<BlitData> keyInfo2 = new SparseArray<BlitData>();
		for (int i = 0; i < 10; i++) {
			bd = BlitDataCache.get("game_jilu" + i + ".png");
			// Tally digits use a narrower fixed 17-pixel advance.
			bd.xadvance = 17;
			keyInfo2.append(i + 48, bd);
		}
		OlympicGold = new SAnimLabel(ui.gold_axe_num + "",676 - org_x, 98, 202, TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG), keyInfo2, 90);
		bgPanel2.addChild(OlympicGold);
		OlympicYin = new SAnimLabel(ui.sil_axe_num + "",751 - org_x, 98, 202, TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG), keyInfo2, 90);
		bgPanel2.addChild(OlympicYin);
		OlympicTong = new SAnimLabel(ui.copper_axe_num + "",826 - org_x, 98, 202, TextureCache3D.getTexture(ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG), keyInfo2, 90);
		bgPanel2.addChild(OlympicTong);
	}
	
	@Override
	public void draw(FrameBuffer fb) {
		// Only the two panels are drawn. bgPanel2 is never hidden, so the tally stays on screen
		// while bgPanel slides.
		if (bgPanel != null)
			bgPanel.draw(fb);
		if (bgPanel2 != null )
			bgPanel2.draw(fb);
	}

	
	/**
	 * Sets up a move from the medal's start spot to just below the tally icon for the current
	 * rank. The move takes longer for slots further to the right.
	 */
	public void olympicplay(){
		if (rank == 1) {
			moveicon = Action2dMoveTo.create(new XPoint(200,
					tipBg.getSrcHeight() / 2 - medalIcon
							.getSrcHeight() / 2), new XPoint(
					olygold.getPosX(), olygold.getPosY() + 3), 1.5f);
			
		} else if (rank == 2) {
			moveicon = Action2dMoveTo.create(new XPoint(200,
					tipBg.getSrcHeight() / 2 - medalIcon
							.getSrcHeight() / 2), new XPoint(
					olyyin.getPosX(), olyyin.getPosY() + 3), 1.7f);
		} else if (rank == 3) {
			moveicon = Action2dMoveTo.create(new XPoint(200,
					tipBg.getSrcHeight() / 2 - medalIcon
							.getSrcHeight() / 2), new XPoint(
					olytong.getPosX(), olytong.getPosY() + 3), 1.9f);
		}
		actionFinish = true;
		medalIcon.runAction(moveicon);
		OlympicGold.setText(ui.gold_axe_num+"");
		OlympicYin.setText(ui.sil_axe_num+"");
		OlympicTong.setText(ui.copper_axe_num+"");
	}
	/**
	 * rank must be 1 to 3, since it indexes the three-entry medal array. The medal is reset to its
	 * start spot and made visible again, because the previous showing hid it.
	 */
	public void start(int rank) {
		this.rank = rank;
		rankNum.setText("" + this.rank);
		medalIcon.setVisible(true);
		medalIcon.setBlitData(medal[rank - 1]);
		medalIcon.setScale(rank == 1 ? 0.86f : 1f);
		medalIcon.setPos(200, tipBg.getSrcHeight() / 2 - medalIcon.getSrcHeight() / 2);
		actionTime = 0;
	}
	
	@Override
	public boolean update(float delta) {
		if (bgPanel != null)
			bgPanel.update(delta);
		if (medalIcon != null)
			medalIcon.update(delta);
		
		 // The timeline runs on actionTime: slide down for 0.5 seconds, hold until 2.2, slide back
		 // up until 2.7, then hide. For example, with org_y = -80 at actionTime 0.25, the y is
		 // (int)(-80 + 34.5) - 3 = -48.
		 if ( actionTime < 0.5f){
			 bgPanel.setVisible(true);
			 actionTime += delta;
			 bgPanel.setPos(org_x, (int)(org_y + actionTime * actionSpeed) -3);
		 }else if(actionTime >= 0.5f &&actionTime < during_time + 0.2f){
			 
			 bgPanel.setVisible(true);
			 actionTime += delta;
			 bgPanel.setPos(org_x, (int)(org_y + 0.5f * actionSpeed) -3);
			 if (!actionFinish &&actionTime > 0.7f) {
				 olympicplay();
			}
		 }else if (actionTime >= during_time+0.2f &&actionTime < during_time+0.7f) {
			 medalIcon.setVisible(false);
			 bgPanel.setVisible(true);
			 actionTime += delta;
			 // The slide-up mirrors the slide-in, because (2.7 - actionTime) runs from 0.5 down to
			 // 0.
			 bgPanel.setPos(org_x, (int)(org_y + (during_time + 0.7f - actionTime) * actionSpeed) -3);
		}else if (actionTime >= during_time + 0.7f) {
			actionFinish = false;
			 bgPanel.setVisible(false);
			 GameViewUI.hasRedTop = false;
		}
		return super.update(delta);
	}
	
}
