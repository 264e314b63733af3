/*
 * Holds intent action names; ADD_NEW_ZHUJI is broadcast after a new host is bound.
 */
package com.galvono.znzk.util;

public class Actions {

    /** 新添加了主机 */
    public static final String ADD_NEW_ZHUJI = "com.galvono.znzk.ADD_NEW_ZHUJI";
}
