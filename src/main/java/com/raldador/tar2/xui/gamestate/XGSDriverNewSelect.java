/*
 * Lists each role as a card in columns of four rows, rebuilt from scratch by star_fresh whenever a
 * role changes. Each unlocked role gets a star-upgrade button and, unless it is already the main
 * driver, a button to make it so. Both kinds are stored by list index and matched against the
 * event source in actionPerformed. upgrade rechecks canUpgrade, spends the level's price in gold
 * or diamonds plus the role's cards, adds one to the item level, saves, then rebuilds the list and
 * the balances.
 */
package com.raldador.tar2.xui.gamestate;

import a5game.common.XActionEvent;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;
import a5game.motion.XNode;
import a5game.motion.XSprite;

import com.raldador.lib.opevents1.tournament1.LibTournament;
import com.raldador.race.app.RaceActivity;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameStateView;
import com.raldador.race.view.HomeView;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.Role;
import com.raldador.tar2.role.RoleData;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tar2.xui.components.DriverInforNewLayer;

/**
 * 领航员: every role with its level, stars and cards; an unlocked role can be made the main
 * driver, and a role with the cards for its next star is upgraded (强化) for its level's price.
 */
public class XGSDriverNewSelect extends MenuPage {
	// 列表, star_fresh 重建; 下标 = 领航员 id
	private XNode list = null;
	/**
	 * Indexed like RoleManager's roles; entries stay null for locked roles, and in btn_main also
	 * for the main driver.
	 */
	private XButton[] btn_main = null;
	private XButton[] btn_star = null;

	public XGSDriverNewSelect(GameStateView game_state) {
		super(game_state);
	}

	@Override
	public void init() {
		initPage("领航员");
		LibTournament.getInstance().xgsdriverselect = this;
		addBack();
		star_fresh();
	}

	/** Redraws the driver list. */
	public void star_fresh() {
		if (list != null) {
			list.removeFromParent();
		}
		list = new XNode();
		list.init();
		addChild(list);
		// A new group drops the old list's buttons; the back button is added again so it keeps
		// responding.
		buttons = new XButtonGroup();
		buttons.addButton(btn_back);
		int count = RoleManager.instance().getRoleCount();
		btn_main = new XButton[count];
		btn_star = new XButton[count];
		for (int i = 0; i < count; i++) {
			Role role = RoleManager.instance().getRole(i);
			// 两列, 每格 417 x 88
			float x = 10 + i / 4 * 427, y = 55 + i % 4 * 92;
			list.addChild(new XColorRect((int) x, (int) y, 407, 84, 0xff3a4868));
			XSprite head = new XSprite("img/new_teach/ren_mini" + i + ".png");
			head.setPos(x + 44, y + 42);
			list.addChild(head);
			label(role.getName() + "  Lv" + (role.getLevel() + 1), x + 92, y + 6);
			if (!role.isUnlocked()) {
				label("未解锁", x + 92, y + 46);
				continue;
			}
			int id = role.getRoleId();
			label("星级 " + RoleData.instance().getRoleItemLv(id) + "  强化卡 " + RoleData.instance().getCardNum(id) + "/"
					+ DriverInforNewLayer.getCardUpgradeNum(role), x + 92, y + 46);
			if (RoleManager.instance().getMainDriver() == id) {
				label("主驾", x + 320, y + 8);
			} else {
				btn_main[i] = button(list, ResDefine.HOMEVIEW.JIDI_BUTTON_LVSE, "出战", 30, x + 300, y + 4);
				btn_main[i].setScale(0.6f);
			}
			btn_star[i] = button(list, ResDefine.HOMEVIEW.JIDI_BUTTON_HUANGSE, "强化", 30, x + 300, y + 44);
			btn_star[i].setScale(0.6f);
			// Status 0 when canUpgrade holds, 3 otherwise; upgrade repeats the check, so spending
			// never rests on this status alone.
			btn_star[i].setStatus((byte) (canUpgrade(role) ? 0 : 3));
		}
	}

	private void label(String text, float x, float y) {
		XLabel label = new XLabel(text, 20);
		label.setPos(x, y);
		list.addChild(label);
	}

	/** Cards for the next star, a star left, and the price of the role's level (kind 1 = diamonds). */
	private boolean canUpgrade(Role role) {
		int id = role.getRoleId();
		int cost = role.get_lvup_money_num(role.getLevel());
		// Price kind 1 is paid from diamonds, any other kind from gold; upgrade spends by the same
		// split.
		int have = role.get_lvup_money_kind(role.getLevel()) == 1 ? UserData.instance().getDiam() : UserData.instance().getGold();
		// The star test needs room for one more: item level 4 with a max of 5 gives 4 + 1 < 5,
		// false, so no upgrade.
		return RoleData.instance().getCardNum(id) >= DriverInforNewLayer.getCardUpgradeNum(role)
				&& RoleData.instance().getRoleItemLv(id) + 1 < UserData.instance().getItemMAXLV(role) && have >= cost;
	}

	/** Spends the cards and the price, one star more. */
	private void upgrade(Role role) {
		if (!canUpgrade(role)) {
			return;
		}
		int id = role.getRoleId();
		int cost = role.get_lvup_money_num(role.getLevel());
		if (role.get_lvup_money_kind(role.getLevel()) == 1) {
			UserData.instance().addDiam(-cost);
		} else {
			UserData.instance().addGold(-cost);
		}
		RoleData.instance().addCardNum(id, -DriverInforNewLayer.getCardUpgradeNum(role));
		// Only the star level rises; role.getLevel(), which sets the price, is left as it is.
		RoleData.instance().setRoleItemLv(id, RoleData.instance().getRoleItemLv(id) + 1);
		UserData.instance().save();
		star_fresh();
		numUpdate();
	}

	@Override
	public void actionPerformed(XActionEvent e) {
		if (e.getSource() == btn_back) {
			onBackPressed();
			return;
		}
		// Runs over the role count of the last rebuild; null entries never equal an event source.
		for (int i = 0; i < btn_main.length; i++) {
			Role role = RoleManager.instance().getRole(i);
			if (e.getSource() == btn_main[i]) {
				// Only the list is rebuilt, since choosing the main driver spends nothing and the
				// bar is unchanged.
				role.selectAsMain();
				star_fresh();
				return;
			} else if (e.getSource() == btn_star[i]) {
				upgrade(role);
				return;
			}
		}
	}

	@Override
	public void onBackPressed() {
		RaceActivity.getInstance().changeGameState(new HomeView());
	}
}
