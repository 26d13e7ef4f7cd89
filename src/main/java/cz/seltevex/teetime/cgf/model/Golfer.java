/*
 * Serializable base for golfer data, holding age and handicap as text plus sex; PlayMate extends
 * it.
 */
package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;

public class Golfer implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String age;
	private String hcp;
	private Sex sex;

	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getHcp() {
		return hcp;
	}
	public void setHcp(String hcp) {
		this.hcp = hcp;
	}
	public Sex getSex() {
		return sex;
	}
	public void setSex(Sex sex) {
		this.sex = sex;
	}
	
}
