package com.draralio.shopping.state;

/**
 * Static fields, so every screen in the process shares one value.
 */
public class AppState {

    // 登录成功的token
    public static String loginToken = "";

    // 消息个数
    public static int messageCount;

    /**
     * Empty string means no group chosen.
     */
    public static String selectedGroupId = "";

    public static String selectedGroupName = "";

    public static boolean firstRun = true;;
}
