/*
 * Runs a timed production skill. init loads the stored start time for the skill's role and skill
 * id. leftTime and isFull compare that time with the clock, and getPercent measures progress
 * against arg1. accept pays out only when isFull holds: bits 0xf0 of the skill type choose money,
 * an item decoded from the high bits, or experience for every role, with round(arg2) as the
 * amount. It then records the skill time again through RoleData. toString and toNextString render
 * millisecond durations as hours and minutes.
 */
package com.raldador.tar2.role;

import com.raldador.tar2.data.ItemType;
import com.raldador.tar2.service.AwardInfo;

public class SkillProduce extends SkillExecutor {

	//开始生产时间
	private long start_time = 0;
	//寻宝时间
	public long xunbao_time = 0;
	
	public SkillProduce(RoleSkill skill){
		super(skill);
		this.init();
	}
	
	//领取
	public boolean accept(){
		int other_item_pro_per = RoleManager.instance().role_produce.elementAt(role_id).other_item_pro_per;
		String extra_gold_pro_num = RoleManager.instance().role_produce.elementAt(role_id).extra_gold_pro_num;
		int gold_pro_per = RoleManager.instance().role_produce.elementAt(role_id).gold_pro_per;
		String extra_dia_pro_num = RoleManager.instance().role_produce.elementAt(role_id).extra_dia_pro_num;
		int dia_pro_per = RoleManager.instance().role_produce.elementAt(role_id).dia_pro_per;
		int card_pro_per = RoleManager.instance().role_produce.elementAt(role_id).card_pro_per;
		int own_item_id = RoleManager.instance().role_produce.elementAt(role_id).own_item_id;
				
		
		// Nothing is paid and false is returned until the skill is enabled and leftTime has
		// reached zero.
		if(isFull()){
			AwardInfo award = null;
			int count = Math.round(skill.getArg2());
			//技能类型在 0xf0 位中
			switch(skill.skill_type & 0xf0){
			case 32:	//生产金币
				award = new AwardInfo();
				award.addAwardInfo(ItemType.ITEM_MONEY, count, "");
				break;
			case 128:	//生产出来道具
				award = new AwardInfo();
				award.addAwardInfo(getProduceItem(), count, "");
				break;
			// Experience goes straight to each role, so award stays null and nothing is saved
			// below.
			case 16:
				//对所有角色添加经验
				for(Role role:RoleManager.instance().roles){
					role.addExp(count);
				}			
				break;
			default://异常
				break;
			
			}
			
			if(award!=null){
				award.saveAward();
			}
			RoleData.instance().setSkillTime(skill.role.getRoleId(), skill.skill_id);
			return true;
		}
		return false;
	}
	
	public int getCount(){
		return Math.round(skill.getArg2());
	}
	
	//获得百分比
	public float getPercent(){ 
		// arg1 is the duration in milliseconds and the division is done in float, then clamped to
		// 0..1. For example, 30000 ms elapsed with arg1 60000 gives 0.5.
		return Math.min(Math.max(0.0f, (System.currentTimeMillis() - start_time) / skill.getArg1()),1.0f);
	}
	
	public int getProduceItem(){
		// Clears the low 16 bits, then shifts right by 15 without sign. For example, 0x30080
		// becomes 0x30000, and 0x30000 >>> 15 is 6.
		return (skill.skill_type & ~0xffff) >>> 15;
	}
	
	public int getProduceType(){
		return skill.skill_type & 0xf0;
	}
	
	@Override
	protected void init(){
		super.init();
		start_time = RoleData.instance().getSkillTime(skill.role.getRoleId(), skill.skill_id);
	}
	
	public boolean isFull(){
		return skill.isEnable() && leftTime() <= 0;
	}
	
	public long leftTime(){
        // Gives start_time + xunbao_time - now. For example, a start of 1000, xunbao_time 500 and
        // now 1200 leave 300.
        long cost_time = System.currentTimeMillis() - start_time - xunbao_time;
		return -cost_time;
	}
	
	public void start_xunbao(){
		// Reloads the start time from RoleData, the same way init does.
		start_time = RoleData.instance().getSkillTime(skill.role.getRoleId(), skill.skill_id);
	}
	
	//设置下一等级描述
	public String toNextString(){
		// Converts getNextAdd from milliseconds to whole seconds, then into hours and zero-padded
		// minutes.
		int sec = Math.round(skill.getNextAdd())/1000;
		int hour = sec / 3600;
		int min  = sec % 3600/60;
		String time = String.format("%d时%02d分", hour,min);
		return String.format("(下一等级%s)", time);
	}
	
	@Override
	public String toString(){
		// For example, arg1 5400000 ms is 5400 s, which formats as "1时30分". describe receives the
		// truncated arg2 count and this time string.
		int sec = Math.round(skill.getArg1())/1000;
		int hour = sec / 3600;
		int min  = sec % 3600/60;
		String time = String.format("%d时%02d分", hour,min);
		return String.format(skill.describe, (int) skill.getArg2(), time);
	}
}
