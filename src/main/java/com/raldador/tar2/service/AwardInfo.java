/*
 * Collects award entries as id and count pairs and, in saveAward, credits each one to the player's
 * stores according to the id ranges in the class comment. The two-argument constructor does not
 * add an entry; it only picks an icon path. saveAward walks the list in insertion order, so a role
 * listed twice in one award unlocks on the first entry and is converted to cards on the second.
 * showZheSuan is only set as a side effect of saveAward, so callers should read it afterwards.
 */
package com.raldador.tar2.service;

import java.util.ArrayList;
import java.util.List;

import com.raldador.race.data.GameConfig;
import com.raldador.race.data.UserData;
import com.raldador.tar2.data.ItemType;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.RoleData;

/**
 * 奖励列表. Ids as ItemType: 0-99 道具, 100+r 领航员, 200+c 赛车, 300+r 强化卡, -1 金币, -2 钻石,
 * -3 体力. saveAward credits every entry to the player and saves; GetDialog only shows them.
 */
public class AwardInfo {
	// 已拥有的领航员折算成的强化卡数
	private static final int ROLE_ZHESUAN_CARDS = 20;

	/**
	 * One award entry; item_type follows the same id ranges as the class comment.
	 */
	public static class Info {
		public int item_type;
		public int count;
	}

	private ArrayList<Info> award_list = new ArrayList<Info>();
	// 有奖励因已拥有而被折算
	public boolean showZheSuan = false;
	// 该奖励的图标
	public String img_path2 = "";

	public AwardInfo() {
	}

	/** Only fills img_path2 with the icon of that award. */
	public AwardInfo(int itemId, int count) {
		// The ranges are checked in order; an id that falls in none of them and is not one of the
		// three negative ids leaves img_path2 as "".
		if (itemId >= 0 && itemId <= 99)
			img_path2 = "img/select/comm_daoju" + itemId + ".png";
		else if (itemId >= 100 && itemId <= 199)
			img_path2 = "img/new_teach/ren_renming0" + (itemId - 100) + ".png";
		else if (itemId >= 200 && itemId <= 299)
			img_path2 = GameConfig.instance().getCarInfo(itemId - 200).getCarImgPic();
		else if (itemId >= 300 && itemId <= 399)
			img_path2 = "img/new_teach/ren_kapai" + (itemId - 300) + ".png";
		else if (itemId == ItemType.ITEM_MONEY)
			img_path2 = ResDefine.HOMEVIEW.JIDI_GOLD;
		else if (itemId == ItemType.ITEM_DIAMONDS)
			img_path2 = ResDefine.HOMEVIEW.JIDI_DIAMOND;
		else if (itemId == ItemType.ITEM_POWER)
			img_path2 = ResDefine.HOMEVIEW.JIDI_POWER;
	}

	/**
	 * extra is not stored, and a repeated id is added as a separate entry rather than merged into
	 * an earlier one.
	 */
	public void addAwardInfo(int itemId, int count, String extra) {
		Info info = new Info();
		info.item_type = itemId;
		info.count = count;
		award_list.add(info);
	}

	/**
	 * Returns the list itself, so entries a caller adds through it are also credited by saveAward.
	 */
	public List<Info> getAwardList() {
		return award_list;
	}

	/**
	 * 发放所有奖励并存档. 已解锁的领航员折算成其强化卡, 已拥有的赛车折算成它的钻石价格.
	 */
	public void saveAward() {
		UserData user = UserData.instance();
		for (Info info : award_list) {
			int id = info.item_type;
			if (id >= 0 && id <= 99) {
				user.addItemCount(id, info.count);
			} else if (id >= 100 && id <= 199) {
				// count is ignored for roles and cars; e.g. id 103 with count 5 on an unlocked
				// role adds 20 cards to role 3, not 100.
				if (RoleData.instance().isUnlocked(id - 100)) {
					RoleData.instance().addCardNum(id - 100, ROLE_ZHESUAN_CARDS);
					showZheSuan = true;
				} else {
					RoleData.instance().unlock(id - 100);
				}
			} else if (id >= 200 && id <= 299) {
				if (user.isCarUnlocked(id - 200)) {
					// An owned car is replaced by its diamond cost from GameConfig.
					user.addDiam(GameConfig.instance().getCarInfo(id - 200).cost);
					showZheSuan = true;
				} else {
					user.unlockCar(id - 200);
				}
			} else if (id >= 300 && id <= 399) {
				RoleData.instance().addCardNum(id - 300, info.count);
			} else if (id == ItemType.ITEM_MONEY) {
				user.addGold(info.count);
			} else if (id == ItemType.ITEM_DIAMONDS) {
				user.addDiam(info.count);
			} else if (id == ItemType.ITEM_POWER) {
				// Ids matching no branch are skipped without any notice.
				user.addPower(info.count);
			}
		}
		// RoleData writes each change itself
		user.save();
	}
}
