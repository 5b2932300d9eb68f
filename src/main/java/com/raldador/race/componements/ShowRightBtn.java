package com.raldador.race.componements;

import com.raldador.race.data.BlitDataCache;
import com.raldador.race.view.GameStateView;
import com.raldador.tar2.data.ResDefine;

/**
 * The icon of the right item button, mirrored like the button.
 */
public class ShowRightBtn extends SAnimPanel {
	private SAnimSprite icon;

	public ShowRightBtn() {
		super(0, 0);
		icon = new SAnimSprite("comm_daoju1.png", ResDefine.GAMEVIEW.TAR3_GAME_UI_PNG);
		icon.setPos(622, 315);
		icon.setScaleX(-1);
		addChild(icon);
		setVisible(false);
	}

	/** Shows the icon of that item; -1 hides it. */
	public void play(int itemId, GameViewUI ui, GameStateView parent) {
		if (itemId < 0) {
			setVisible(false);
			return;
		}
		icon.setBlitData(BlitDataCache.get("comm_daoju" + itemId + ".png"));
		setVisible(true);
	}
}
