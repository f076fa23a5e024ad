/*
 * Carries one user profile between the DAO layer and its callers. It is a plain mutable bean with
 * a getter and setter for each field and no logic of its own.
 */
package com.ixrelin.user.bean;

/**
 * A user profile row; name comes from the member record.
 */
public class User {

	/**
	 * Key of the profile. UserServiceTest sets it to the generated id of the member, so the member
	 * and the user row share one number.
	 */
	private long uid;
	private String name;
	/**
	 * Unset int fields stay 0. A bean built with only a uid therefore carries 0 for sex, the
	 * region ids, type and visit count.
	 */
	private int sex;
	private int provinceid;
	private int cityid;
	private int areaid;
	/**
	 * Held as text. The test stores "1990-01-02" through updateUserInfo and reads the same string
	 * back.
	 */
	private String birth;
	private String faceurl;
	private int type;
	private String email;
	private int visitnum;
	/**
	 * Times are kept as strings, not date types, so any parsing or formatting is left to the code
	 * that fills them.
	 */
	private String regtime;
	private String lasttime;
	private String lastip;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getProvinceid() {
		return provinceid;
	}

	public void setProvinceid(int provinceid) {
		this.provinceid = provinceid;
	}

	public int getCityid() {
		return cityid;
	}

	public void setCityid(int cityid) {
		this.cityid = cityid;
	}

	public int getAreaid() {
		return areaid;
	}

	public void setAreaid(int areaid) {
		this.areaid = areaid;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public String getFaceurl() {
		return faceurl;
	}

	public void setFaceurl(String faceurl) {
		this.faceurl = faceurl;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getVisitnum() {
		return visitnum;
	}

	public void setVisitnum(int visitnum) {
		this.visitnum = visitnum;
	}

	public String getRegtime() {
		return regtime;
	}

	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}

	public String getLasttime() {
		return lasttime;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}

	public String getLastip() {
		return lastip;
	}

	public void setLastip(String lastip) {
		this.lastip = lastip;
	}
}
