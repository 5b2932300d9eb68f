package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XButtonGroup;
import a5game.common.XMotionEvent;
import a5game.motion.XColorRect;
import a5game.motion.XLabel;
import a5game.motion.XNode;
import android.graphics.RectF;

/**
 * 道具格: one item of ItemInfoBox2 (top-left origin, 98 * 0.7 wide): its icon, a frame while it is
 * selected and a "NEW" mark for new items. A tap tells the listener the cell's index.
 */
public class ItemInfoCell extends XNode implements XActionListener {
	private XActionListener listener;
	private int index;
	private XButtonGroup buttons = new XButtonGroup();
	private XButton btn_item = null;
	// 选中框
	private XColorRect select_frame = null;

	public ItemInfoCell(int itemId, XActionListener listener, int index, int[] newItemIds) {
		this.listener = listener;
		this.index = index;
		init();
		setContentSize(68, 68);
		select_frame = new XColorRect(0, 0, 68, 68, 0xffffd040);
		select_frame.setVisible(false);
		addChild(select_frame);
		btn_item = XButton.createImgsButton("img/select/comm_daoju" + itemId + ".png");
		btn_item.setScale(0.7f);
		btn_item.setPos(6, 6);
		btn_item.setActionListener(this);
		buttons.addButton(btn_item);
		addChild(btn_item);
		for (int id : newItemIds) {
			if (id == itemId) {
				XLabel label = new XLabel("NEW", 16);
				label.setColor(0xffff3030);
				label.setPos(30, 0);
				addChild(label);
			}
		}
	}

	/** Shows the frame when selectedIndex is this cell's index. */
	public void setState(int selectedIndex) {
		select_frame.setVisible(selectedIndex == index);
	}

	public boolean handleEvent(XMotionEvent e) {
		return buttons.handleEvent(e);
	}

	/** Takes the touch area from where the icon is on screen now; it stays there until called again. */
	public void setuptouchRage() {
		RectF r = btn_item.getScreenRect();
		btn_item.setCustomTouchRage((int) r.left, (int) r.top, (int) r.width(), (int) r.height());
	}

	@Override
	public void actionPerformed(XActionEvent event) {
		listener.actionPerformed(new XActionEvent(index));
	}
}
