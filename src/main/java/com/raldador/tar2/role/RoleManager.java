/*
 * Singleton registry that loads role tables from .xd data files and serves them by index. init
 * reads level thresholds and growth records (both from the same file), then skill templates,
 * produce records and finally role records, skipping any file for which XDReader.create returns
 * null. Skills are handed out as copies, so callers can level them without touching the templates.
 * getLevel maps an experience total to a level index by binary search over the level table.
 */
package com.raldador.tar2.role;

import com.raldador.tools.XDReader;

import java.util.Vector;

public class RoleManager {
	private static RoleManager instance = null;

	Vector<RoleLevel> role_level;
	Vector<RoleSkill> role_skill;
	Vector<Role> roles;
	Vector<RoleGrowUp> role_growup;
	public Vector<RoleProduce> role_produce;

	/**
	 * Created on the first call and reused after that; the public constructor still allows
	 * separate instances.
	 */
	public static RoleManager instance() {
		if (instance == null)
			instance = new RoleManager();

		return instance;
	}

	public RoleManager() {
		role_level = new Vector<RoleLevel>();
		role_skill = new Vector<RoleSkill>();
		roles = new Vector<Role>();
		role_growup = new Vector<RoleGrowUp>();
		role_produce = new Vector<RoleProduce>();
	}

	/**
	 * Must run before any lookup, since every collection starts empty. Calling it twice appends a
	 * second copy of each table.
	 */
	public void init() {
		// 角色等级数据
		XDReader reader = XDReader.create("data/role_grow_data.xd");
		if (reader != null) {
			int record_count = reader.getRecordCount();
			for (int i = 0; i < record_count; i++) {
				RoleLevel level = RoleLevel.create(reader);
				role_level.add(level);
			}
		}
		//每级成长, 各角色共用
		reader = XDReader.create("data/role_grow_data.xd");
		if (reader != null) {
			int record_count = reader.getRecordCount();
			for (int i = 0; i < record_count; i++)
				role_growup.add(new RoleGrowUp(reader));
		}
		//每个角色对应的技能
		reader = XDReader.create("data/role_skill_data.xd");
		if (reader != null) {
			int record_count = reader.getRecordCount();
			for (int i = 0; i < record_count; i++) {
				RoleSkill skill = new RoleSkill(reader);
				role_skill.add(skill);
			}
		}
		//角色产出数据
		reader = XDReader.create("data/role_produce_data.xd");
		if (reader != null) {
			int record_count = reader.getRecordCount();
			for (int i = 0; i < record_count; i++) {
				RoleProduce produce = new RoleProduce(reader);
				role_produce.add(produce);
			}
		}
		//角色基本数据
		reader = XDReader.create("data/role_data.xd");
		if (reader != null) {
			int record_count = reader.getRecordCount();
			for (int i = 0; i < record_count; i++) {
				Role role = new Role(reader);
				roles.add(role);
			}
		}
	}

	protected RoleLevel getRoleLevel(int level) {
		return role_level.elementAt(level);
	}

	protected RoleSkill getSkill(int skill_id) {
		// Returns a fresh copy, so the caller's level changes never reach the shared template. An
		// out-of-range id throws from Vector.get.
		return role_skill.get(skill_id).copy();
	}

	public int getMainDriver(){
		return RoleData.instance().getSelectRoleID()[0];
	}
	
	public int getSecondDriver(){
		return RoleData.instance().getSelectRoleID()[1];
	}
	public Role getRole(int index) {
		// An out-of-range index gives null instead of throwing.
		return (index >= 0 && index < roles.size() ? roles.get(index) : null);
	}
	public RoleProduce getRoleProduce(int index){
		return(index>=0&&index<role_produce.size()? role_produce.get(index):null);
				
	}
	public int getRoleCount() {
		return roles.size();
	}

	public int getUnLockedRoleCount() {
		int count = 0;
		for (int i = 0; i < roles.size(); i++) {
			if (roles.elementAt(i).isUnlocked())
				count++;
		}
		return count;
	}
	
	/**
	 * 折半查找玩家对应等级
	 * @param exp 玩家经验值
	 * @return 玩家等级
	 */
	protected int getLevel(int exp) {
		// Each level covers [levelExp, levelExp + expToNext). Example with levels starting at 0,
		// 100 and 300 (spans 100, 200, 300): exp 150 tests mid 1, lies in [100, 300) and returns
		// 1. Exp 1000 moves begin to 2, the loop stops, and the last level is returned.
		int begin = 0, end = role_level.size() - 1, mid;
		while (true) {
			mid = (begin + end) / 2;
			int expfrom = role_level.get(mid).getLevelExp();

			if (exp >= expfrom + role_level.get(mid).getExpToNext())
				begin = mid + 1;
			else if (exp < expfrom)
				end = mid - 1;
			else
				begin = end = mid;

			if (end <= begin)
				break;
		}

		return begin;
	}
}
