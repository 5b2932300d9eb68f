/*
 * Shows a scrollable ranking list of RoleRankCell rows built from JSON rows, with a different
 * layout for each olympic_state value. The constructor stores its inputs and calls init, which
 * lays the rows out vertically and clips the node. handleEvent drags all rows together along Y
 * within limits anchored on dy. cycle updates the cells every frame, shows or hides the arrow
 * buttons and plays a timed bounce. changepage and fresh move rows along X against line_top and
 * line_bottom, and the flag ischangepagefinishend carries the end of a motion from its delegate to
 * the next cycle call, which re-enables cell touch.
 */
package com.raldador.tar2.xui.components;

import a5game.common.XActionListener;
import a5game.common.XButton;
import a5game.common.XMotionEvent;
import a5game.common.XTool;
import a5game.motion.XDelayTime;
import a5game.motion.XMotion;
import a5game.motion.XMotionDelegate;
import a5game.motion.XMotionNode;
import a5game.motion.XMoveBy;
import a5game.motion.XMoveTo;
import a5game.motion.XNode;

import android.graphics.Rect;

import com.raldador.tar2.role.Role;
import com.raldador.tar2.role.RoleManager;
import com.raldador.tar2.xui.gamestate.XGSCombat;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行列表框
 */
public class StarRankBox extends XNode {
	/**
	 * Caller's list, held as given. init and fresh copy it into drivers_index instead of changing
	 * it.
	 */
	LinkedList<Role> drivers_list = null;// 全部参赛的车手
	LinkedList<Role> drivers_index = new LinkedList();// 全部参赛的车手
	/**
	 * Row cells in display order. Drag, page, bounce and cycle all walk this list and move every
	 * cell by the same amount.
	 */
	LinkedList<RoleRankCell> drivers = new LinkedList();// 车手信息控件队列
	RoleRankCell first_driver = null;// 首位车
	RoleRankCell last_driver = null;// 末尾车
	XActionListener listener = null;// 事件监听器
	public int start_index = 0;// 车手开始下标
	public int star_count = 0;// 车手总数
	public XGSCombat xgscombat = null;// 正在竞速的xgscombat相关
	private XButton leftBtn = null;
	private XButton rightBtn = null;
	/**
	 * Selects the row layout in init and the drag limits in handleEvent. Only 0, 1 and 3 can be
	 * dragged.
	 */
	public int olympic_state = 0;//排行列表状态 取值0、1、2、3
	float tempx = 0;
	float tempy = 0;
	int movein_num = 4;//已完成进入动作的个数
	float height_top = 0;
	float height_down = 0;
	RoleRankCell first_cell = null;//列表首个格子
	RoleRankCell last_cell = null;//列表末尾参考格子
	/**
	 * In layout 2 this is the Y offset of the player's own row. The drag limits in handleEvent are
	 * measured from it.
	 */
	public int dy = 0;//列表绕圈排序显示时 玩家自己的排名的纵坐标
	/**
	 * Set by motion delegates and cleared by cycle, which then turns cell button touch back on.
	 */
	boolean ischangepagefinishend = false;//当翻页动作执行完 将它改为true 通知恢复手指触摸
	JSONArray json_rows;
	
	public StarRankBox(XActionListener listener, LinkedList<Role> drivers, int olympic, JSONArray json_rows) {
		this.drivers_list = drivers;
		this.listener = listener;
		this.olympic_state = olympic;
		this.json_rows = json_rows;
		this.init();
	}
	//计算越界后回弹到边界线所需的距离和速度
	private void checkLine() {
		f_time = 0.2f;
		if (first_driver.getPosX() > line_top) {
			f_s = -(first_driver.getPosX() - line_top);
			f_v = f_s / f_time;
		} else if (last_driver.getPosX() < line_bottom) {
			f_s = line_bottom - last_driver.getPosX();
			f_v = f_s / f_time;
		}
	}
	//翻页（向左或向右一页）
	public void changepage(boolean next) {
		if(next){
			// Only pages forward while the last cell is still past line_bottom. Every cell gets a
			// step worked out from the same last_driver position.
			if (last_driver.getPosX() > line_bottom) {// 还有下页
				for(RoleRankCell r : drivers){
					XMoveBy move = new XMoveBy(0.3f, -r.getWidth() - 13, 0);
					// A full step is one cell width plus 13. If less than a width remains, the
					// step is the exact gap. For example, width 200 with a gap of 150 moves -150,
					// so the last cell lands on line_bottom.
					if(last_driver.getPosX() - line_bottom < r.getWidth()){
						move = new XMoveBy(0.3f, line_bottom - last_driver.getPosX(), 0);
					}
					// One delegate per cell sets the shared flag, and cycle turns touch back on at
					// its next run.
					move.setDelegate(new XMotionDelegate() {
						@Override
						public void onMotionFinish(XMotion motion, XMotionNode node) {
							ischangepagefinishend = true;
						}
					});
					r.runMotion(move);
				}
			}
		}else {
			// Mirror of the forward case: steps right, never past line_top.
			if (first_driver.getPosX() < line_top) {// 还有上页
				for(RoleRankCell r : drivers){
					XMoveBy move = new XMoveBy(0.3f, r.getWidth() + 13, 0);
					if(line_top - first_driver.getPosX() < r.getWidth()){
						move = new XMoveBy(0.3f, line_top - first_driver.getPosX(), 0);
					}
					move.setDelegate(new XMotionDelegate() {
						@Override
						public void onMotionFinish(XMotion motion, XMotionNode node) {
							ischangepagefinishend = true;
						}
					});
					r.runMotion(move);
				}
			}
		}
	}
	public void checkCell() {
	}

	private float f_time = 0, f_v = 0, f_s = 0;						// 回弹滚动的时间、速度、剩余距离
	private float line_top = 0;									// 边界线_上
	private float line_bottom = 0;								// 边界线_下
	/**
	 * Reads rightBtn, leftBtn, first_driver and last_driver. set_leftright_btn must run first.
	 * last_driver is set only by fresh when it builds at least five cells.
	 */
	public void cycle(float dt) {
		if(line_bottom >= last_driver.getPosX()){
			rightBtn.setVisible(false);
		}else{
			rightBtn.setVisible(true);
		}
		if(line_top <= first_driver.getPosX()){
			leftBtn.setVisible(false);
		}else{
			// The left arrow is moved to Y -50 each time it is shown.
			leftBtn.setPosY(-50);
			leftBtn.setVisible(true);
		}
		if (drivers != null && drivers.size() != 0) {
			for (int i = 0; i < drivers.size(); i++) {
				if (drivers.get(i) != null) {
					drivers.get(i).cycle(dt);
				}
			}
		}
		if(ischangepagefinishend){
			ischangepagefinishend = false;
			for(RoleRankCell r : drivers){
				r.setEnableBtnTouch(true);
			}
		}
		// Bounce step: each frame moves f_v*dt, but never more than f_s still left. Example: f_s
		// -20, f_v -100, dt 0.05 gives four steps of -5.
		if (f_time > 0) {//检查当翻页到下一页是否还有车手信息格子还未动作完
			f_time -= dt;
			float ds = f_v * dt;
			if (Math.abs(f_s) <= Math.abs(ds)) {
				ds = f_s;
			}
			for(RoleRankCell r : drivers){
				r.setPosX(r.getPosX() + ds);//计算信息格子动作移动到下一页的位置
				// True only on the final step, which moves exactly the rest of f_s.
				if (Math.abs(f_s) <= Math.abs(ds)) {//格子全部移到下一页，恢复手指触摸
					r.setEnableBtnTouch(true);
				}
			}
			f_s -= ds;//计算信息格子向下一页全部移动的距离还剩多少
		}
	}
	//刷新列表状态
	public void fresh(int index) {
		// Cells from an earlier build are detached before the list is rebuilt from drivers_list.
		for (RoleRankCell role:drivers) {
			role.removeFromParent();
		}
		drivers.clear();
		drivers_index.clear();
		for (int i = 0; i < drivers_list.size(); i++) {
			drivers_index.add(drivers_list.get(i));
		}
		star_count = drivers_index.size();
		RoleRankCell s;
		if (RoleManager.instance().getMainDriver() >= 0) {
			s = new RoleRankCell(
					RoleManager.instance().getRole(RoleManager.instance().getMainDriver()),
					listener, index, null,0);
		} else {
			s = new RoleRankCell(0, listener);
		}
		// s becomes first_driver only until the row loop below replaces it, which happens whenever
		// drivers_index is not empty.
		s.setPos(s.getWidth() * (0.5f), 10);
		first_driver = s;

		RoleRankCell s1;
		if (RoleManager.instance().getSecondDriver() >= 0) {
			s1 = new RoleRankCell(
					RoleManager.instance().getRole(RoleManager.instance().getSecondDriver()),
					listener, index, null,0);
		} else {
			s1 = new RoleRankCell(1, listener);
		}
		s1.setPos(s1.getWidth() * (1.5f), 10);

		// 前 4 个在这里建, 其余的由下面从 4 开始的循环建
		int sizet = Math.min(drivers_index.size(), 4);
		for (int i = 0; i < sizet; i++) {
			RoleRankCell t = new RoleRankCell(drivers_index.get(i), listener,
					index, null ,0);
			// Rows stack at half a cell height per index, all at X equal to one cell width.
			t.setPos(t.getWidth(), (t.getHeight() / 2) * i + i * (0));
			drivers.add(t);
			if (i == 0) {
				first_driver = t;
			}
			addChild(t);
		}
		float[] showt = { 0f, 0.1f, 0.2f, 0.3f, 0.4f };
		for (int i = 0; i < 4; i++) {
			XDelayTime showact2 = new XDelayTime(showt[i + 1]);
			// The delegate slides its node 800 to the left in 0.1 s, then counts one more finished
			// entry in movein_num and sets the page flag.
			showact2.setDelegate(new XMotionDelegate() {
				@Override
				public void onMotionFinish(XMotion motion, XMotionNode node) {
					XNode r = (XNode) node;
					XMotion motion1 = new XMoveBy(0.1f, -800, 0);
					motion1.setDelegate(new XMotionDelegate() {
						@Override
						public void onMotionFinish(XMotion motion, XMotionNode node) {
							movein_num++;
							ischangepagefinishend = true;
						}
					});
					r.runMotion(motion1);
				}
			});
		}
		// Rows from index 4 on. The one with the highest index becomes last_driver.
		for (int i = 4; i < drivers_index.size(); i++) {
			RoleRankCell t = new RoleRankCell(drivers_index.get(i), listener,
					index, null,0);
			t.setPos(t.getWidth(), (t.getHeight() / 2) * i + i * (0));
			drivers.add(t);
			if (i == drivers_index.size() - 1) {
				last_driver = t;
			}
			addChild(t);
			tempx = t.getWidth() * i + i * (13);
			tempy = (t.getHeight() / 2);
			new XMoveTo(0.5f, tempx, tempy);
		}
	}
	private float start_point_y = -1;
	private float end_point_y = -1;
	private float start_point_x = -1;
	private float end_point_x = -1;
	private float now_point_y = -1;
	private float now_point_x = -1;
	private boolean b_move = false;	// 正在拖动列表
	public boolean handleEvent(XMotionEvent event) {
		// Events with any other ID skip all handling, but the method still returns true.
		if (event.getID() == 0) {
			if (drivers != null && drivers.size() != 0) {
				for (int i = 0; i < drivers.size(); i++) {
					RoleRankCell c = drivers.get(i);
					if (c != null) {
						// Cells get the event first. A cell that takes it stops the list from
						// starting a drag.
						if (c.handleEvent(event)) {
							return true;
						}
					}
				}
			}
			if (event.getAction() == 0) {// 按下
				if(olympic_state==0){
					if (XTool.isPointInRect(event.getX(), event.getY(),
							-400, 0, 1200, 500)) {
						// The *_point_x fields store the event's Y, since the list scrolls
						// vertically here.
						start_point_x = event.getY();
						now_point_x = event.getY();
						b_move = true;
					}
				}else if(olympic_state>0){
					if (XTool.isPointInRect(event.getX(), event.getY(),
							-680, 0, 1500, 500)) {
						start_point_x = event.getY();
						now_point_x = event.getY();
						b_move = true;
					}
				}
			} else if (event.getAction() == 2 && b_move) {// 拖动
				float dxy = event.getY() - now_point_x;
				now_point_x = event.getY();
				if(olympic_state==0){
					if (first_driver != null) {
						// The range is checked before moving, so one step can overshoot a limit.
						// Example with dy 0: first_driver at -90 still moves down, because -90 <
						// -85.
						if ((first_driver.getPosY() > dy-3250 && dxy < 0) || (first_driver.getPosY() < dy-85 && dxy > 0)) {
							for(RoleRankCell c :drivers){
								// More than 10 px from the press point counts as a drag. Cell
								// buttons are disabled so the release is not read as a tap.
								if(Math.abs(now_point_x - start_point_x) > 10){
									c.setEnableBtnTouch(false);
								}
								c.setPosY(c.getPosY() + dxy);
							}
						}
					}
				}else if(olympic_state==1){
					if (first_driver != null) {
						// Layouts 1 and 3 let the first row come down to dy+5 instead of dy-85.
						if ((first_driver.getPosY() > dy-3250 && dxy < 0) || (first_driver.getPosY() < dy+5 && dxy > 0)) {
							for(RoleRankCell c :drivers){
								if(Math.abs(now_point_x - start_point_x) > 10){
									c.setEnableBtnTouch(false);
								}
								c.setPosY(c.getPosY() + dxy);
							}
						}
					}
				}else if(olympic_state==3){
					if (first_driver != null) {
						if ((first_driver.getPosY() > dy-3250 && dxy < 0) || (first_driver.getPosY() < dy+5 && dxy > 0)) {
							for(RoleRankCell c :drivers){
								if(Math.abs(now_point_x - start_point_x) > 10){
									c.setEnableBtnTouch(false);
								}
								c.setPosY(c.getPosY() + dxy);
							}
						}
					}
				}
			} else if (event.getAction() == 1 && b_move) {// 抬起
				end_point_x = event.getY();
				float dxy = end_point_x - start_point_x;
				b_move = false;
				float dd = Math.abs(dxy);
				for (int i = 0; i < drivers.size(); i++) {
					// Every cell gets touch back and its touch range reset after the drag has
					// moved it.
					drivers.get(i).setEnableBtnTouch(true);	// 还原可触摸状态
					drivers.get(i).setup_touch_range();
				}
			}
		}
		return true;
	}
	@Override
	public void init(){
		super.init();
		// Uses drivers_list, json_rows and olympic_state, so the constructor assigns them before
		// calling this.
		for (int i = 0; i < drivers_list.size(); i++) {
			drivers_index.add(drivers_list.get(i));
		}
		star_count = drivers_index.size();
		first_driver = null;
		try{
		if(olympic_state==0){
			for (int i = 0; i < json_rows.length(); i++) {
				JSONObject json = json_rows.getJSONObject(i);
				// Every cell gets the first driver, so drivers_list must not be empty when json_rows
				// has rows. An empty list throws IndexOutOfBoundsException, which the
				// JSONException catch does not handle.
				RoleRankCell t = new RoleRankCell(
						drivers_index.get(0), listener, olympic_state, json,i+1);
				// Layout 0 row Y is (h/2-8)*i-100. With height 100 that is 42*i-100: -100, -58,
				// -16 and so on.
				t.setPos(t.getWidth()-8, (t.getHeight() / 2-8) * i + i * (0) - 100);
				drivers.add(t);
				t.srbox = this;
				if (i == 0) {
					first_driver = t;
				}
				if(i==0){
					first_cell = t;
					height_top = -100;
				}
				// Marks the row six from the end. With fewer than six rows this index is negative,
				// so last_cell stays null.
				if(i==json_rows.length()-1-5){
					last_cell = t;
					height_down = (t.getHeight() / 2) * (json_rows.length()-1) - 100;
				}
				addChild(t);
			}
		}else if(olympic_state==1){
			for (int i = 0; i < json_rows.length(); i++) {
				JSONObject json = json_rows.getJSONObject(i);
				RoleRankCell t = new RoleRankCell(
						drivers_index.get(0), listener, olympic_state, json,i+1);
				t.setPos(t.getWidth()-8, (t.getHeight() / 2) * i + i * (0) + 13);
				drivers.add(t);
				t.srbox = this;
				if (i == 0) {
					first_driver = t;
				}
				if(i==0){
					first_cell = t;
					height_top = -100;
				}
				if(i==json_rows.length()-1){
					last_cell = t;
					height_down = (t.getHeight() / 2) * 2 - 100;
				}
				addChild(t);
			}
		}else if(olympic_state==2){
			XNode layer = new XNode(); 
			layer.init();
			for (int i = 0; i < json_rows.length(); i++) {
				JSONObject json = json_rows.getJSONObject(i);
				RoleRankCell t = new RoleRankCell(
						drivers_index.get(0), listener, olympic_state, json,i+1);
				// Layout 2 rows sit on plain half-height steps starting at Y 13, inside their own
				// layer.
				t.setPos(t.getWidth()-8, (t.getHeight() / 2) * i + 13);
				drivers.add(t);
				t.srbox = this;
				if (i == 0) {
					first_driver = t;
				}
				if(t.isMineRankCell){
					// Example: own row at i=7 with height 100 gives dy 350. Shifting the layer by
					// -350 puts that row at 363-350 = 13, the top slot.
					dy = (t.getHeight() / 2) * i;
				}
				if(i==0){
					first_cell = t;
					height_top = -100;
				}
				if(i==json_rows.length()-1){
					last_cell = t;
					height_down = (t.getHeight() / 2) * 2 - 100;
				}
				layer.addChild(t);
			}
			layer.setPosY(layer.getPosY()-dy);
			addChild(layer);
		}
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		if(first_driver != null){
			// Both lines come from the first cell's X minus 800, so they start out equal.
			line_top = first_driver.getPosX() - 800;
		}
		if(drivers.size() > 0){
			line_bottom = drivers.get(0).getPosX() - 800;
		}
		int ys = star_count / 3 + 1;
		int xs = star_count % 3 == 0 ? star_count / 3 : star_count / 3 + 1;
		setContentSize(1000, 2000);
		if(drivers.size() > 0){
			if(olympic_state==0){
				// Visible window is four cells wide less 36. Layout 0 shows down to Y 115, all
				// others only to 70.
				setClipRect(new Rect(-95, -130, drivers.get(0).getWidth() * 4 - 36,115));
			}else{
				setClipRect(new Rect(-95, -130, drivers.get(0).getWidth() * 4 - 36,70));
			}
		}
	}

	/**
	 * 设置全局性的左右箭头按钮接口
	 */
	public void set_leftright_btn(XButton leftbtn, XButton rightbtn) {
		this.leftBtn = leftbtn;
		this.rightBtn = rightbtn;
	}
	//显示星星累加效果
	public void showS() {
		for(int i = 0;i<drivers.size();i++){
			// Starts the score effect on every cell in list order.
			drivers.get(i).showScore();
		}
	}

}
