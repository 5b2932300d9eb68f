/*
 * Upgrades a part level of the car selected in UserData. init reads the car id once and draws the
 * car's picture and name, a panel with level and price, and the upgrade button, then fresh fills
 * them. fresh and upgrade both reread the part level from UserData and choose between gold and
 * diamonds by getUpgradeCostID. upgrade repeats the max-level and affordability checks, spends the
 * price, raises the part by one and saves. It then refreshes the panel and the balance bar.
 */
package com.raldador.tar2.xui.gamestate;

import a5game.common.XActionEvent;
import a5game.common.XButton;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;
import a5game.motion.XSprite;

import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.CarInfo;
import com.raldador.race.data.GameConfig;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameStateView;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.data.ResDefine;

/**
 * 车型升级: the selected car, the level of its part, the price of the next level in gold or
 * diamonds, and the upgrade, open only while affordable and below the top level.
 */
public class XGSUpgrade extends MenuPage {
	private XButton btn_upgrade = null;
	private XLabel level_text = null;
	private XLabel cost_text = null;
	private XSprite cost_icon = null;
	/**
	 * Read only in init, so a later change of the selected car reaches this page only when it is
	 * built again.
	 */
	private int car_id;

	public XGSUpgrade(GameStateView game_state) {
		super(game_state);
	}

	@Override
	public void init() {
		initPage("改装");
		car_id = UserData.instance().getSelectCar();
		CarInfo car = GameConfig.instance().getCarInfo(car_id);

		XSprite pic = new XSprite(car.getCarImgPic());
		pic.setPos(250, 200);
		addChild(pic);
		XSprite name = new XSprite(car.getCarNamePic());
		name.setPos(250, 290);
		addChild(name);

		addChild(new XColorRect(460, 110, 340, 240, 0xff3a4868));
		level_text = new XLabel("", 26);
		level_text.setPos(490, 130);
		addChild(level_text);
		cost_icon = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLD);
		cost_icon.setPos(510, 200);
		addChild(cost_icon);
		cost_text = new XLabel("", 26);
		cost_text.setPos(540, 186);
		addChild(cost_text);

		btn_upgrade = button(this, ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE, "升级", 26, 0, 260);
		// Centres the button on x = 630: a 160-wide button starts at 550.
		btn_upgrade.setPosX(630 - btn_upgrade.getWidth() / 2);
		addBack();
		fresh();
	}

	/** The part's level and the next price; at the top level no price and no button. */
	private void fresh() {
		CarInfo car = GameConfig.instance().getCarInfo(car_id);
		int part = UserData.instance().getSelectPart(car_id);
		boolean max = car.isMaxLevel();
		level_text.setString(max ? "等级 " + part + " 已满级" : "等级 " + part + " / " + car.max_part_level);
		// Cost id -1 shows the gold icon, any other id the diamond icon; affordable and upgrade
		// pick the balance by the same rule.
		cost_icon.setTexture(car.getUpgradeCostID(part) == -1 ? ResDefine.HOMEVIEW.JIDI_GOLD : ResDefine.HOMEVIEW.JIDI_DIAMOND);
		// Set even at the top level, where the hidden label keeps it out of sight.
		cost_text.setString("" + car.getUpgradeCost(part));
		cost_icon.setVisible(!max);
		cost_text.setVisible(!max);
		btn_upgrade.setVisible(!max);
		// Status 0 when the balance covers the price, 3 otherwise; it is set even while the button
		// is hidden.
		btn_upgrade.setStatus((byte) (affordable(car, part) ? 0 : 3));
	}

	private boolean affordable(CarInfo car, int part) {
		int have = car.getUpgradeCostID(part) == -1 ? UserData.instance().getGold() : UserData.instance().getDiam();
		return have >= car.getUpgradeCost(part);
	}

	/** Spends the price and raises the part one level. */
	private void upgrade() {
		CarInfo car = GameConfig.instance().getCarInfo(car_id);
		int part = UserData.instance().getSelectPart(car_id);
		// Checked again here, so a press at the top level or without enough balance changes
		// nothing.
		if (car.isMaxLevel() || !affordable(car, part)) {
			return;
		}
		if (car.getUpgradeCostID(part) == -1) {
			UserData.instance().addGold(-car.getUpgradeCost(part));
		} else {
			UserData.instance().addDiam(-car.getUpgradeCost(part));
		}
		// fresh reads this new level back for the level text and the next price.
		UserData.instance().setSelectPart(car_id, part + 1);
		UserData.instance().save();
		fresh();
		numUpdate();
	}

	@Override
	public void actionPerformed(XActionEvent e) {
		if (e.getSource() == btn_back) {
			onBackPressed();
		} else if (e.getSource() == btn_upgrade) {
			upgrade();
		}
	}

	@Override
	public void onBackPressed() {
		RaceActivity.getInstance().changeGameState(new HomeView());
	}
}
