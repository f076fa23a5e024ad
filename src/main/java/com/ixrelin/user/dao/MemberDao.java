/*
 * Declares member operations: lookup by id or by name and password, insert, update, a name check,
 * and fetching a name by uid.
 */
package com.ixrelin.user.dao;

import com.ixrelin.user.bean.Member;

public interface MemberDao {

    public Member getById(long uid);

    public Member getByLogin(String name,String pwd);

    public int update(Member member);
    
    public int add(Member member);

    public boolean isValidateName(String name);

    public String getName(long uid);
}
