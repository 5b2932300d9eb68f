/*
 * Shows a horizontal strip of item cells for one stage, taken from the stage or versus item-box
 * config, and lets the player pick one or drag the strip. init lays out the cells, and handleEvent
 * passes touches to the cells and tracks a drag. On release, checkLine computes a snap-back, which
 * cycle then animates across later frames. Cell selections come back through actionPerformed,
 * which updates every cell and forwards the chosen id.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionEvent;
import a5game.common.XActionListener;
import a5game.common.XMotionEvent;
import a5game.common.XTool;
import a5game.motion.XNode;

import com.raldador.race.data.GameConfig;
import com.raldador.race.data.ItemInformation;
import com.raldador.race.data.UserData;
import com.raldador.race.view.GameStateView;
import com.raldador.tools.Debug;

import java.util.ArrayList;

public class ItemInfoBox2 extends XNode implements XActionListener {
	private XActionListener listener;
	private GameStateView gsv;
	ArrayList<ItemInformation> item_lists = UserData.instance().item_lists;
	ArrayList<GameConfig.ItemBoxInfo> iteminfo = GameConfig.instance().itemBox_info;
	ArrayList<ItemInfoCell> prop_list = new ArrayList<ItemInfoCell>();
	/**
	 * Last selected id; stays -1 until actionPerformed gets a non-negative id.
	 */
	private int i_current = -1;

	private int stageNum = -1;
	/**
	 * Both arrays are replaced in init by the config's own arrays.
	 */
	int[] itemIds = new int[18];
	int[] newItemId = new int[5];
	// 拖动状态
	private boolean b_move = false;
	private float start_x = 0;
	private float now_x = 0;
	private float f_time = 0;
	/**
	 * Snap-back speed f_v and remaining distance f_s, both set by checkLine and used up by cycle.
	 */
	private float f_v = 0;
	private float f_s = 0;
	/**
	 * Rightmost resting x allowed for the last cell; set to 252 in init.
	 */
	private float bottom_line = 0;

	public ItemInfoBox2(XActionListener listener,
			int stageNum) {
		this.listener = listener;
		this.stageNum = stageNum;
		init();
	}

	@Override
	public void actionPerformed(XActionEvent event) {
		// A non-negative id is applied to every cell and forwarded as a new event; negative ids
		// are dropped.
		if (event.getId() >= 0) {
			for (ItemInfoCell cell : prop_list) {
				cell.setState(event.getId());
				i_current = event.getId();
			}
			if (listener != null){
				Debug.loge("item_box.isCurrent()22", ""+event.getId());
				listener.actionPerformed(new XActionEvent(event.getId()));
				 
			}
		} else {
			return;
		}
	}

	/**
	 * Expects prop_list to be non-empty. It aims to bring the first cell back to x 5 if it is
	 * further right, or the last cell to bottom_line if it is further left, over 0.8s; the second
	 * check wins when both hold. For example, a first cell at 25 gives f_s -20 and f_v -25 per
	 * second.
	 */
	public void checkLine() {
		f_s = 0;
		f_time = .8f;
		if (prop_list.get(0).getPosX() > 5) {
			f_s = -prop_list.get(0).getPosX() + 5;
		}
		if (prop_list.get(prop_list.size() - 1).getPosX() < bottom_line) {
			f_s = -prop_list.get(prop_list.size() - 1).getPosX() + bottom_line;
		}

		f_v = f_s / f_time;

	}

	public void cycle(float dt) {
		if (f_time > 0) {
			f_time -= dt;
			float ds = f_v * dt;
			// Clamps the final step to the remaining distance, so the strip stops exactly on the
			// target without overshooting.
			if (Math.abs(f_s) <= Math.abs(ds)) {
				ds = f_s;
				f_time = 0;
			}
			for (ItemInfoCell cell : prop_list) {
				cell.setPos(cell.getPosX() + ds, cell.getPosY());
				// Touch areas move with the cells, so a tap still hits the shifted cell.
				cell.setuptouchRage();
			}
			f_s -= ds;
		}

	}

	/**
	 * Passes state 0 to every cell without touching i_current or notifying the listener.
	 */
	public void firstShow() {

		for (ItemInfoCell cell : prop_list) {

			cell.setState(0);

		}
	}

	public void fresh() {
	}

	// 返回当前添加的道具图
	public ArrayList<ItemInfoCell> getArry() {
		return this.prop_list;
	}

	/**
	 * 处理事件
	 */
	public boolean handleEvent(XMotionEvent event) {
		if (event.getID() == 0) {			
			// Cells see each event first, so a press inside the strip can reach a cell and also
			// start a drag.
			for (ItemInfoCell cell : prop_list) {
				// 拖动条外被裁掉的格子不接按下
				if (event.getAction() != 0 || XTool.isPointInRect(event.getX(), event.getY(), 355, 160, 310, 90)) {
					cell.handleEvent(event);
				}
			}
			// Dragging is only possible when the stage has more than four items, since four or
			// fewer fit without scrolling. Action 0 starts a drag inside the strip rect, 2 moves
			// the cells by the x delta, and 1 ends the drag and snaps back.
			if (event.getAction() == 0
					&& iteminfo.get(stageNum).item_id.length > 4) {
				if (XTool.isPointInRect(event.getX(), event.getY(), 355, 160,
						310, 90)) {
					b_move = true;
					start_x = event.getX();
					// Stops any running snap-back so it does not fight the finger.
					f_time = 0;
					return true;
				}
			} else if (event.getAction() == 2
					&& b_move == true) {
				now_x = event.getX();
				float ds = now_x - start_x;
				for (ItemInfoCell cell : prop_list) {
					cell.setPos(cell.getPosX() + ds, cell.getPosY());
				}
				start_x = now_x;
				return true;
			} else if (event.getAction() == 1
					&& b_move == true) {
				b_move = false;
				checkLine();
				return true;
			}
			return false;
		} else {
			// Events with a non-zero id are reported as handled without any processing.
			return true;
		}
	}

	public void init() {
		super.init();			
		// Ids of 1000 or more select the versus config; 1003, for example, reads versus entry 3.
		if (this.stageNum >= 1000) {// 大于等于1000时使用对战配置
			iteminfo = GameConfig.instance().itemBox_vs_info;
			this.stageNum = this.stageNum - 1000;
		} else {
			iteminfo = GameConfig.instance().itemBox_info;
		}
		itemIds = iteminfo.get(stageNum).item_id;

		newItemId = iteminfo.get(stageNum).newitem_id;
		int leng = iteminfo.get(stageNum).item_id.length;
		for (int i = 0; i < leng; i++) {
			ItemInfoCell cell = new ItemInfoCell(itemIds[i], this, i,
					newItemId);
			// Cells are spaced 68.6 apart (98 × 0.7). Up to four cells are offset from 161 so the
			// row sits around x 161; one cell lands at 126.7, and two cells land at 92.4 and 161.
			// Five or more start at 5 and overflow to the right, which is what dragging is for.
			cell.setPos((leng == 1 ? (161 - 98 * 0.7f / 2) : (leng == 2 ? 161 - 98 * 0.7f : (leng == 3 ? 161 - 147 * 0.7f : (leng == 4 ? 161 - 196 * 0.7f : 5)))) + i * 98 * 0.7f, 10);
			prop_list.add(cell);
			addChild(cell);
		}
		bottom_line = 252;
		firstShow();
	}

	public int isCurrent() {
		return i_current;
	}

}
