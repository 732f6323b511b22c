/*
 * Stand-in for the Tencent IM demo module's TimUtils (com.tencent.qcloud.timchat), which no
 * registry here serves: the flag that says a chat screen is open.
 */
package com.tencent.qcloud.timchat;

public class TimUtils {

    private static boolean isOnChat;

    public static void setIsOnChat(boolean onChat) {
        isOnChat = onChat;
    }

    public static boolean isIsOnChat() {
        return isOnChat;
    }
}
