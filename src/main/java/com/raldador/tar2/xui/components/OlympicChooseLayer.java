/*
 * Panel showing two event stars. init reads the player's sign-up state from UserData to decide,
 * for each star, between an "已报名" label and a button, and a tap passes that star's index to
 * xgscombat.sign_up and closes. xgscombat must be set by the opener before any tap. The prices on
 * the buttons are only text; this layer deducts nothing itself.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.motion.XSprite;

import com.raldador.race.data.UserData;
import com.raldador.tar2.data.ResDefine;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tar2.xui.gamestate.XGSCombat;

/**
 * 选择明星: the two stars of the event side by side; picking one signs up for it (100 diamonds)
 * or changes to it (200) through xgscombat.sign_up. The stars are zero-based indexes.
 */
public class OlympicChooseLayer extends PanelLayer {
	public XGSCombat xgscombat = null;

	int[] stars = new int[2];
	XButton[] btn_star = new XButton[2];

	public OlympicChooseLayer(XActionListener listener, int leftStar, int rightStar) {
		super(listener);
		stars[0] = leftStar;
		stars[1] = rightStar;
		init();
	}

	@Override
	public void init() {
		initPanel("选择明星", 1);
		boolean signed = UserData.instance().getIsSignedUp() == 1;
		for (int i = 0; i < 2; i++) {
			float x = i * 340 - 170;
			// stars[i] indexes both the AOYUNSAI_REN images and RoleManager, so star values must
			// be zero-based.
			XSprite pic = new XSprite(ResDefine.ChooseView.AOYUNSAI_REN[stars[i]]);
			pic.setPos(x, -40);
			bg.addChild(pic);
			addLabel(RoleManager.instance().getRole(stars[i]).getName(), 26, x - 30, 80);
			// The star already signed up for gets a label instead of a button, so its btn_star
			// slot stays null and never matches a source.
			if (signed && UserData.instance().getSignedStarId() == stars[i]) {
				addLabel("已报名", 26, x - 40, 140);
			} else {
				// E.g. when signed up for the left of stars (2, 5), the left shows "已报名" and the
				// right shows "更换 200".
				btn_star[i] = addButton(ResDefine.MoneyBuyView.BUTTON_BUY, (signed ? "更换 " : "报名 ")
						+ (signed ? 200 : 100), x, 160, 1);
			}
		}
	}

	@Override
	void onButton(Object source) {
		for (int i = 0; i < 2; i++) {
			if (source == btn_star[i]) {
				xgscombat.sign_up(stars[i]);
				close();
			}
		}
	}
}
