// Stand-in for the push SDK's cn.jpush.android.api.TagAliasCallback (the SDK is not served).
package cn.jpush.android.api;

import java.util.Set;

/**
 * Answer to JPushInterface.setTags and setAlias.
 */
public interface TagAliasCallback {

    /**
     * @param responseCode 0 on success
     * @param alias        the alias that was set, or null
     * @param tags         the tags that were set, or null
     */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
