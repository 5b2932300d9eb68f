/*
 * Lists the produce skill of every unlocked role that has one. The three vectors are kept
 * parallel, so row k's skill, percentage label and button share index k. cycle rewrites each
 * percentage every frame and enables a row's button only while its skill is full. A tap calls
 * accept, which grants and saves by itself, then restarts the hunt with start_xunbao, shows what
 * was granted and refreshes the currency bars.
 */
package com.raldador.tar2.xui.components;

import java.util.Vector;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.motion.XLabel;

import com.raldador.race.pay.RaldadorPay;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.Role;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tar2.role.SkillProduce;
import com.raldador.tar2.service.AwardInfo;
import com.raldador.tar2.service.GetDialog;

/**
 * 寻宝: 每个已解锁领航员的生产技能一行, 显示进度; 满了可领取, 领完开始下一轮.
 */
public class TreasureHunt extends PanelLayer {
	Vector<SkillProduce> produces = new Vector<SkillProduce>();
	Vector<XLabel> percent = new Vector<XLabel>();
	Vector<XButton> btn_get = new Vector<XButton>();

	public TreasureHunt(XActionListener listener) {
		super(listener);
		init();
	}

	@Override
	public void init() {
		initPanel("趣味寻宝", 1);
		for (int i = 0; i < RoleManager.instance().getRoleCount(); i++) {
			Role role = RoleManager.instance().getRole(i);
			if (!role.isUnlocked() || role.getProduce() == null) {
				continue;
			}
			// Rows are spaced 46 apart starting at -140, counted by rows added rather than by role
			// index, so skipped roles leave no gaps.
			float y = produces.size() * 46 - 140;
			addLabel(role.getName(), 22, -340, y - 12);
			addLabel(role.getProduce().toString(), 18, -240, y - 10);
			percent.add(addLabel("", 22, 110, y - 12));
			XButton btn = addButton(ResDefine.MoneyBuyView.BUTTON_BUY, "领取", 270, y, 0.7f);
			btn_get.add(btn);
			produces.add(role.getProduce());
		}
	}

	@Override
	void onButton(Object source) {
		// Any source that is not a row button, such as the close button (already handled by
		// PanelLayer), gives -1 and is ignored.
		int i = btn_get.indexOf(source);
		if (i < 0) {
			return;
		}
		SkillProduce produce = produces.get(i);
		// accept 自己发放并存档, 这里先记下要给玩家看的
		int type = produce.getProduceType(), count = produce.getCount(), item = produce.getProduceItem();
		// If accept refuses, nothing is shown and the hunt is not restarted.
		if (!produce.accept()) {
			return;
		}
		produce.start_xunbao();
		// Type 32 is shown as gold (id -1) and type 128 as the produced item; any other type is
		// shown only as a toast about experience for all roles.
		if (type == 32 || type == 128) {
			AwardInfo award = new AwardInfo();
			award.addAwardInfo(type == 32 ? -1 : item, count, "");
			getXGS().addComponent(new GetDialog(award, null));
		} else {
			RaldadorPay.getInstance().show_toast("全体领航员经验+" + count);
		}
		numUpdate();
	}

	@Override
	public void cycle(float delta) {
		super.cycle(delta);
		for (int i = 0; i < produces.size(); i++) {
			// getPercent is a fraction; e.g. 0.456 is shown as "46%".
			percent.get(i).setString(Math.round(produces.get(i).getPercent() * 100) + "%");
			// Status 0 enables the button when the skill is full; otherwise status 3 is set.
			btn_get.get(i).setStatus((byte) (produces.get(i).isFull() ? 0 : 3));
		}
	}
}
