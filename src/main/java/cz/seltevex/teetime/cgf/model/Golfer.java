package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;

/**
 * The field hct is read and written through getHcp and setHcp.
 */
public class Golfer implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String age;
	private String hct;
	private Sex sex;

	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getHcp() {
		return hct;
	}
	public void setHcp(String hct) {
		this.hct = hct;
	}
	public Sex getSex() {
		return sex;
	}
	public void setSex(Sex sex) {
		this.sex = sex;
	}
	
}
