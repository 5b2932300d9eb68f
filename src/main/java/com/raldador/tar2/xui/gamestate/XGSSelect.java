package com.raldador.tar2.xui.gamestate;

import a5game.common.XActionEvent;
import a5game.common.XButton;
import a5game.common.XMotionEvent;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;
import android.graphics.Rect;

import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.GameConfig;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameStateView;
import com.raldador.race.view.GameView;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.xui.components.CommScendLayer;
import com.raldador.tar2.xui.components.ItemInfoBox2;
import com.raldador.tar2.xui.components.ItemInfoCell;

/**
 * 选关: one button per world-mode level (open when it is the first or the one before is cleared),
 * the item box of the chosen level and the start, which spends the level's power.
 */
public class XGSSelect extends MenuPage {
	private XButton btn_start = null;
	// 下标 = 关卡 id
	private XButton[] btn_levels = null;
	private ItemInfoBox2 item_box = null;
	private XLabel level_text = null;
	private int level = -1;

	public XGSSelect(GameStateView game_state) {
		super(game_state);
	}

	@Override
	public void init() {
		initPage("选关");

		int count = GameConfig.instance().getLevelCount();
		btn_levels = new XButton[count];
		for (int i = 0; i < count; i++) {
			// 两列, 每格 160 x 66
			XButton btn = button(this, ResDefine.HOMEVIEW.JIDI_BUTTON_LVSE, "第" + (i + 1) + "关", 26,
					20 + i % 2 * 160, 66 + i / 2 * 66);
			btn.setScale(0.9f);
			if (i > 0 && UserData.instance().getLevelScore(i - 1) == 0) {
				btn.setStatus((byte) 3);
			}
			btn_levels[i] = btn;
		}

		// 道具框: ItemInfoBox2 拖动区是屏幕上的 (355, 160, 310, 90)
		addChild(new XColorRect(340, 110, 340, 160, 0xff3a4868));
		level_text = new XLabel("选择关卡", 24);
		level_text.setPos(355, 120);
		addChild(level_text);

		btn_start = button(this, ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE, "开始比赛", 26, 420, 300);
		btn_start.setVisible(false);
		addBack();
	}

	/** Shows the level's item box; the first item is the one carried until another is tapped. */
	private void selectLevel(int id) {
		level = id;
		if (item_box != null) {
			item_box.removeFromParent();
		}
		item_box = new ItemInfoBox2(this, id);
		item_box.setPos(350, 150);
		item_box.setClipRect(new Rect(5, 0, 315, 90));
		addChild(item_box);
		for (ItemInfoCell cell : item_box.getArry()) {
			cell.setuptouchRage();
		}
		UserData.instance().setTakeItemID(GameConfig.instance().itemBox_info.get(id).item_id[0]);
		level_text.setString("第" + (id + 1) + "关  体力 " + GameConfig.instance().getLevelInfo(id).power);
		btn_start.setVisible(true);
	}

	/** Spends the level's power and starts its race; with too little power only the notice shows. */
	private void startRace() {
		if (UserData.instance().addPower(-GameConfig.instance().getLevelInfo(level).power)) {
			UserData.instance().setCurrentLevel(level);
			UserData.instance().setComeFromFlag(0);
			UserData.instance().save();
			RaceActivity.getInstance().changeGameState(new GameView());
		} else {
			addComponent(new CommScendLayer(CommScendLayer.STATE_POWERLESS, 0, null));
		}
	}

	@Override
	public void actionPerformed(XActionEvent e) {
		if (e.getSource() == null) {
			// 道具格: id = 格子下标
			UserData.instance().setTakeItemID(GameConfig.instance().itemBox_info.get(level).item_id[e.getId()]);
		} else if (e.getSource() == btn_back) {
			onBackPressed();
		} else if (e.getSource() == btn_start) {
			startRace();
		} else {
			for (int i = 0; i < btn_levels.length; i++) {
				if (e.getSource() == btn_levels[i]) {
					selectLevel(i);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		RaceActivity.getInstance().changeGameState(new HomeView());
	}

	@Override
	public void cycle(float dt) {
		super.cycle(dt);
		if (item_box != null) {
			item_box.cycle(dt);
		}
	}

	@Override
	public boolean handleEvent(XMotionEvent e) {
		return super.handleEvent(e) || item_box != null && item_box.handleEvent(e);
	}
}
