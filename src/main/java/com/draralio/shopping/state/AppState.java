package com.draralio.shopping.state;

/**
 * Static fields, so every screen in the process shares one value.
 */
public class AppState {

    // 登录用户的userNo，未登录时为空
    public static String userNo = "";

    // 消息个数
    public static int messageCount;

    /**
     * The user name of the login reply (kept under "name" in the preferences).
     */
    public static String userName = "";

    public static String accessToken = "";

    public static boolean firstRun = true;
}
