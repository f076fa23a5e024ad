package com.ixrelin.user.bean;

/**
 * A member account; its id is the uid of the member's user row.
 */
public class Member {

	/**
	 * Stays 0 until an insert sets it from the generated key.
	 */
	private long id;
	private String name;
	private String pwd;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
