/*
 * Holds the skill to run and a role index; subclasses override init and toNextString, which
 * returns null here.
 */
package com.raldador.tar2.role;

public class SkillExecutor {

	protected RoleSkill skill = null;//需要执行的技能
	public int role_id = 0;
	
	public SkillExecutor(RoleSkill skill){
		super();
		this.skill = skill;
		
	}
	
	protected void init(){
		
	}
	
	//设置下一等级描述
	public String toNextString(){
		return null;
	}
}
