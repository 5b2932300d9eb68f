/*
 * Gold shop for items 0-9, laid out in two rows of five. Each tap buys one unit only if gold
 * covers the price, then deducts the gold, adds the item, saves, and refreshes both this panel and
 * the outside currency bars. fresh rereads gold and every count from UserData each time rather
 * than keeping them locally.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.motion.XLabel;
import a5game.motion.XSprite;

import com.raldador.race.data.UserData;
import com.raldador.race.pay.RaldadorPay;
import com.raldador.tar2.data.ItemType;
import com.raldador.tar2.data.ResDefine;

/**
 * 商城: 用金币按 ItemType 的价格买道具, 每次一个.
 */
public class FastMallLayer extends PanelLayer {
	static final int ITEM_NUM = 10;// 有价格的道具 0-9

	XButton[] btn_buy = new XButton[ITEM_NUM];
	XLabel[] count = new XLabel[ITEM_NUM];
	XLabel gold = null;

	public FastMallLayer(XActionListener listener) {
		super(listener);
		init();
	}

	@Override
	public void init() {
		initPanel("商城", 1);
		gold = addLabel("", 24, 80, -bg.getHeight() / 2 + 18);
		for (int id = 0; id < ITEM_NUM; id++) {
			// Columns run from x -280 to 280 in steps of 140, and rows sit at y -85 and 100; e.g.
			// id 7 lands in column 2 of row 1, at (0, 100).
			float x = (id % 5) * 140 - 280, y = (id / 5) * 185 - 85;
			XSprite icon = new XSprite("img/select/comm_daoju" + id + ".png");
			icon.setScale(0.6f);
			icon.setPos(x, y - 45);
			bg.addChild(icon);
			addLabel(ItemType.getItemName(id), 18, x - 36, y - 10);
			count[id] = addLabel("", 18, x - 36, y + 12);
			btn_buy[id] = addButton(ResDefine.MoneyBuyView.BUTTON_BUY, "" + ItemType.getItemPrice(id), x, y + 60, 0.8f);
		}
		fresh();
	}

	private void fresh() {
		gold.setString("金币 " + UserData.instance().getGold());
		for (int id = 0; id < ITEM_NUM; id++) {
			count[id].setString("拥有 " + UserData.instance().getItemCount(id));
		}
	}

	@Override
	void onButton(Object source) {
		for (int id = 0; id < ITEM_NUM; id++) {
			if (source != btn_buy[id]) {
				continue;
			}
			int price = ItemType.getItemPrice(id);
			// Checked before deducting, so this layer never takes gold below zero; when short, it
			// only shows a toast and nothing changes.
			if (UserData.instance().getGold() < price) {
				RaldadorPay.getInstance().show_toast("金币不足");
				return;
			}
			UserData.instance().addGold(-price);
			UserData.instance().addItemCount(id, 1);
			// Saves once, after both changes, so gold and the item count are stored together.
			UserData.instance().save();
			fresh();
			numUpdate();
		}
	}
}
