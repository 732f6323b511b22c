/*
 * Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), which no registry here serves:
 * the answer to JPushInterface.setAliasAndTags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
