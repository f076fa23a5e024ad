/*
 * Static service over MemberDao and UserDao. User reads go through a 1000-entry LRUMap keyed by
 * uid, with the name taken from the member record. Updates write to the database and then refresh
 * the entry if it is already cached. Member operations pass straight to the DAO. Login finds the
 * member by name and password and then loads the user through the same cache.
 */
package com.ixrelin.user.service;

import com.ixrelin.common.LRUMap;
import com.ixrelin.user.bean.Member;
import com.ixrelin.user.bean.User;
import com.ixrelin.user.dao.MemberDao;
import com.ixrelin.user.dao.UserDao;
import com.ixrelin.user.dao.impl.MemberDaoImpl;
import com.ixrelin.user.dao.impl.UserDaoImpl;

public class UserService {

    public static MemberDao mdao = new MemberDaoImpl();
    public static UserDao dao = new UserDaoImpl();

    public static LRUMap<Long, User> userMap = new LRUMap<Long, User>(1000);

    /**
     * A cache hit returns the stored instance itself, so changes made by the caller also change
     * the cached object.
     */
    public static User getByUid(long uid){
        if(userMap.containsKey(uid)){
            return userMap.get(uid);
        }
        User user = dao.getByUid(uid);
        // Only found users are cached; a uid with no row queries the database again on each call.
        if(user != null){
            Member member = MemberService.getById(uid);
            if(member != null) {
                user.setName(member.getName());
            }
            userMap.put(uid, user);
            return user;
        } else{
            return null;
        }
    }

    public static int updateUserInfo(User user){
        // The DAO result, a row count or -1, is returned as is, and the cache refresh below runs
        // whatever it is.
        int ret = dao.update(user);
        // Only users already cached are reloaded, with the name from the member record.
        if(userMap.containsKey(user.getUid())){
            User reloaded = dao.getByUid(user.getUid());
            if(reloaded != null){
                reloaded.setName(mdao.getName(user.getUid()));
                userMap.put(user.getUid(), reloaded);
            }
        }
        return ret;
    }

    public static int addUser(User user){
        return dao.add(user);
    }

    //member 相关
    public static int addMember(Member member){
        return mdao.add(member);
    }

    public static int updateMember(Member member){
        return mdao.update(member);
    }

    public static String getName(long uid){
        return mdao.getName(uid);
    }

    /**
     * Returns null when no member matches or when the member has no user row.
     */
    public static User getByLogin(String name, String password){
        Member member = mdao.getByLogin(name, password);
        if(member == null){
            return null;
        }
        return defaultUser(member);
    }

    private static User defaultUser(Member member){
        // Gives null if the member has no user row.
        User user = getByUid(member.getId());
        if(user != null){
            // The user may be the cached instance, so this name also becomes the cached one.
            user.setName(member.getName());
        }
        return user;
    }

}
