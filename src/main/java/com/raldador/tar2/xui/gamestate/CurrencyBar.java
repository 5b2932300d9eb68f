/*
 * Builds the top strip of a menu page: a background, the title at the left, and frames for
 * diamonds, gold and power placed right to left from the bar's right edge. Each frame gets an icon
 * and an atlas number from currency. numUpdate rewrites the three numbers from UserData; it runs
 * at the end of construction and again whenever an owner calls it after balances change. Power at
 * -1 hides its number and shows the infinity sprite instead.
 */
package com.raldador.tar2.xui.gamestate;

import a5game.motion.XLabel;
import a5game.motion.XLabelAtlas;
import a5game.motion.XNode;
import a5game.motion.XSprite;

import com.raldador.race.data.UserData;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tools.ScreenManager;

/**
 * 顶部条 of the menu pages: the page title and the balances of power, gold and diamonds.
 */
public class CurrencyBar extends XNode {
	private XLabelAtlas diam_num = null, gold_num = null, power_num = null;
	private XSprite wuqiongda = null;

	public CurrencyBar(String title_text) {
		init();
		// The node is as wide as the design screen and sits at its centre x, so children are
		// placed by offsets from the bar's centre.
		setContentSize(ScreenManager.DESIGN_WIDTH, 50);
		setPos(ScreenManager.sharedScreenManager().getCenterX(), 0);
		XSprite top_bg = new XSprite(ResDefine.HOMEVIEW.JIDI_UPTITLE);
		top_bg.setPos(0, top_bg.getHeight() / 2);
		addChild(top_bg);
		XLabel title = new XLabel(title_text, 30);
		title.setPos(-getWidth() / 2 + 20, top_bg.getHeight() / 2 - title.getHeight() / 2);
		addChild(title);

		// 钻石
		XSprite diam_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
		// With width 854 and positions taken as centres, x = 427 minus half the frame width puts
		// the frame's right edge on the bar's right edge.
		diam_frame.setPos(getWidth() * 0.5f - diam_frame.getWidth() * 0.5f, 23);
		addChild(diam_frame);
		diam_num = currency(diam_frame, ResDefine.HOMEVIEW.JIDI_DIAMOND);
		// 金币
		XSprite gold_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_GOLDBG);
		gold_frame.setPos(diam_frame.getPosX() - gold_frame.getWidth() - 20, diam_frame.getPosY());
		addChild(gold_frame);
		gold_num = currency(gold_frame, ResDefine.HOMEVIEW.JIDI_GOLD);
		// 体力
		XSprite power_frame = new XSprite(ResDefine.HOMEVIEW.JIDI_POWERBG);
		power_frame.setPos(gold_frame.getPosX() - gold_frame.getWidth() - 20, diam_frame.getPosY());
		addChild(power_frame);
		power_num = currency(power_frame, ResDefine.HOMEVIEW.JIDI_POWER);
		// 体力无限时显示无穷大
		wuqiongda = new XSprite(ResDefine.HOMEVIEW.COMM_WUQIONGDA);
		// Uses the number's position inside power_frame, so the sprite covers the spot the number
		// takes.
		wuqiongda.setPos(power_num.getPosX(), power_num.getPosY());
		power_frame.addChild(wuqiongda);

		numUpdate();
	}

	/** An icon at the frame's left edge and the number beside it. */
	private XLabelAtlas currency(XSprite frame, String icon_image) {
		XSprite icon = new XSprite(icon_image);
		icon.setPos(-frame.getWidth() * 0.5f, -5);
		frame.addChild(icon);
		XLabelAtlas num = new XLabelAtlas(48, ResDefine.HOMEVIEW.JIDI_NUM_WHITE, "0", 11);
		num.setPos(icon.getPosX() + icon.getWidth() + 30, icon.getPosY() + 2);
		frame.addChild(num);
		return num;
	}

	/** Shows the balances UserData holds now. */
	public void numUpdate() {
		diam_num.setString("" + UserData.instance().getDiam());
		gold_num.setString("" + UserData.instance().getGold());
		// -1 is the unlimited value; the number is still set below, only hidden.
		boolean unlimited = UserData.instance().getPower() == -1;
		power_num.setVisible(!unlimited);
		wuqiongda.setVisible(unlimited);
		power_num.setString("" + UserData.instance().getPower());
	}
}
