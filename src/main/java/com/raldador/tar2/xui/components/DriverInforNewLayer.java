package com.raldador.tar2.xui.components;

import com.raldador.tar2.role.Role;
import com.raldador.tar2.role.RoleData;

/**
 * 领航员详情: 强化(升星)的规则.
 */
public class DriverInforNewLayer {
	// 每升一星多要的强化卡
	public static final int CARDS_PER_STAR = 10;

	/** 升到下一星要的强化卡: 0 星升 1 星 10 张, 1 星升 2 星 20 张, 依此类推. */
	public static int getCardUpgradeNum(Role role) {
		return (RoleData.instance().getRoleItemLv(role.getRoleId()) + 1) * CARDS_PER_STAR;
	}
}
