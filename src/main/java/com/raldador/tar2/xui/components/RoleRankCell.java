package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;
import a5game.motion.XNode;

import com.raldador.race.data.UserData;
import com.raldador.tar2.role.Role;
import com.raldador.tar2.role.RoleManager;

import org.json.JSONObject;

/**
 * 排行格: one row of StarRankBox (top-left origin). State 0 shows a star and its sign-ups; the
 * contribution board (state 2) shows rank, nickname and the player's score, or after showScore()
 * the medals and distance. The row is a button for the box's listener.
 */
public class RoleRankCell extends XNode {
	public StarRankBox srbox = null;
	// 玩家自己的一行
	public boolean isMineRankCell = false;

	private XButtonGroup buttons = new XButtonGroup();
	private XButton btn_row = null;
	private XLabel label_score = null;
	private XLabel label_medal = null;

	public RoleRankCell(Role role, XActionListener listener, int state, JSONObject row, int rank) {
		init(listener);
		if (row == null) {
			addText(role.getName(), 10);
		} else if (state == 0) {
			// 报名人数: {signNum, starId}
			addText(RoleManager.instance().getRole(row.optInt("starId") - 1).getName(), 10);
			addText(row.optInt("signNum") + "人", 150);
		} else {
			// 贡献榜: {nickName, goldNum, silverNum, copperNum, distance}
			String name = row.optString("nickName");
			String me = UserData.instance().getUserInfo().getUserName();
			isMineRankCell = me != null && !"".equals(me) && me.equals(name);
			int gold = row.optInt("goldNum"), sil = row.optInt("silverNum"), cop = row.optInt("copperNum");
			int distance = row.optInt("distance");
			addText(rank + "", 10);
			XLabel label_name = addText(name, 50);
			if (isMineRankCell) {
				label_name.setColor(0xffffe040);
			}
			label_score = addText("" + (gold * 6000 + sil * 4000 + cop * 2000 + distance), 230);
			label_medal = addText("金" + gold + " 银" + sil + " 铜" + cop + " " + distance + "m", 230);
			label_medal.setVisible(false);
		}
	}

	/** 空位 */
	public RoleRankCell(int slot, XActionListener listener) {
		init(listener);
		addText("空位" + (slot + 1), 10);
	}

	private void init(XActionListener listener) {
		init();
		// 宽 139: StarRankBox 的裁剪右边 (宽 * 4 - 36 = 520) 正好落在贡献榜底板的右边, 分数一列整行可见
		setContentSize(139, 40);
		addChild(new XColorRect(0, 0, 400, 18, 0x40000000));
		btn_row = XButton.createNoImgButton(0, 0, 400, 18);
		btn_row.setActionListener(listener);
		buttons.addButton(btn_row);
		addChild(btn_row);
	}

	private XLabel addText(String text, float x) {
		XLabel label = new XLabel(text, 16);
		label.setPos(x, 0);
		addChild(label);
		return label;
	}

	public void cycle(float dt) {
		buttons.cycle();
	}

	@Override
	public boolean handleEvent(XMotionEvent e) {
		return buttons.handleEvent(e);
	}

	/** 拖动时关掉, 停下后恢复 */
	public void setEnableBtnTouch(boolean b) {
		btn_row.setStatus((byte) (b ? 0 : 3));
	}

	/** 移动之后按现在的位置重取触摸区 */
	public void setup_touch_range() {
		btn_row.setUpTouchRage();
	}

	/** 分数和奖牌之间切换, 与赛事界面的箭头一起 */
	public void showScore() {
		if (label_score != null) {
			label_score.setVisible(!label_score.isVisible());
			label_medal.setVisible(!label_score.isVisible());
		}
	}
}
