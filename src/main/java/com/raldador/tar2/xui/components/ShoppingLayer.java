/*
 * Item shop for races. Its items come from the first item box of either the event config or the
 * world config, one column per item. A tap buys one unit with gold, adds it, makes it the carried
 * item and saves; with too little gold it opens the gold shop instead, and that shop's listener
 * refreshes this panel.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.motion.XLabel;
import a5game.motion.XSprite;

import com.raldador.race.data.GameConfig;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameStateView;
import com.raldador.tar2.data.ItemType;
import com.raldador.tar2.data.ResDefine;

/**
 * 道具购买: the items of the event races (flag true) or of the world levels, each bought with gold
 * at its price; the item bought is the one taken into the next race.
 */
public class ShoppingLayer extends PanelLayer {
	GameStateView parent;
	int[] items;
	XButton[] btn_buy;
	XLabel[] label_count;
	XLabel label_gold = null;

	public ShoppingLayer(XActionListener listener, GameStateView parent, boolean olympic) {
		super(listener);
		this.parent = parent;
		// Only the first item box is used, and its length sizes the arrays in init, so items must
		// be set before init() runs.
		items = (olympic ? GameConfig.instance().itemBox_vs_info : GameConfig.instance().itemBox_info).get(0).item_id;
		init();
	}

	@Override
	public void init() {
		initPanel("道具购买", 1);
		label_gold = addLabel("", 24, 150, -150);
		btn_buy = new XButton[items.length];
		label_count = new XLabel[items.length];
		for (int i = 0; i < items.length; i++) {
			// Columns start at -255 and step by 170; e.g. four items are placed at -255, -85, 85
			// and 255, centered on the panel.
			float x = i * 170 - 255;
			XSprite icon = new XSprite("img/select/comm_daoju" + items[i] + ".png");
			icon.setPos(x, -50);
			bg.addChild(icon);
			addLabel(ItemType.getItemName(items[i]), 22, x - 44, 0);
			label_count[i] = addLabel("", 20, x - 44, 35);
			btn_buy[i] = addButton(ResDefine.MoneyBuyView.BUTTON_BUY, ItemType.getItemPrice(items[i]) + "金币", x,
					110, 0.9f);
		}
		fresh();
	}

	private void fresh() {
		label_gold.setString("金币 " + UserData.instance().getGold());
		for (int i = 0; i < items.length; i++) {
			// Reads the carried id on every refresh, so "携带" moves to whichever item was bought
			// last.
			label_count[i].setString("拥有 " + UserData.instance().getItemCount(items[i])
					+ (UserData.instance().getTakeItemID() == items[i] ? " 携带" : ""));
		}
	}

	@Override
	void onButton(Object source) {
		for (int i = 0; i < items.length; i++) {
			if (source == btn_buy[i]) {
				int price = ItemType.getItemPrice(items[i]);
				if (UserData.instance().getGold() < price) {
					// Opens the gold shop with move_state 1, which places it directly without the
					// slide-in, as in initPanel.
					GoldBuyLayer.move_state = 1;
					getXGS().addComponent(new GoldBuyLayer(new XActionListener() {
						public void actionPerformed(XActionEvent e) {
							// Runs when the gold shop notifies its listener on close, so the gold
							// line shows any gold bought there.
							fresh();
						}
					}));
					// Leaves without buying; the player has to tap again after getting gold.
					return;
				}
				UserData.instance().addGold(-price);
				UserData.instance().addItemCount(items[i], 1);
				// Each purchase replaces the carried item, so only one item is carried at a time.
				UserData.instance().setTakeItemID(items[i]);
				UserData.instance().save();
				fresh();
				numUpdate();
			}
		}
	}
}
