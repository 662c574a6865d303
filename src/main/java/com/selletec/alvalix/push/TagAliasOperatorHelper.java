/*
 * Turns a TagAliasBean into the matching JPushInterface call; the same action number means
 * different calls for alias requests and tag requests, and isAliasAction chooses between them.
 */
package com.selletec.alvalix.push;

import android.content.Context;
import cn.jpush.android.api.JPushInterface;
import java.util.Set;

/**
 * Sends JPush tag and alias requests. Actions: 1 add, 2 set, 3 delete, 4 clean, 5 get, 6 check;
 * each request carries its own sequence number.
 */
public class TagAliasOperatorHelper {
    private static final int ACTION_ADD = 1;
    private static final int ACTION_SET = 2;
    private static final int ACTION_DELETE = 3;
    private static final int ACTION_CLEAN = 4;
    private static final int ACTION_GET = 5;
    private static final int ACTION_CHECK = 6;

    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;

    /**
     * Creates one shared instance on first use; the method is synchronized, so concurrent first
     * calls cannot create two instances.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) instance = new TagAliasOperatorHelper();
        return instance;
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }

    /**
     * Example: action 2 with isAliasAction true calls setAlias with bean.alias, while with
     * isAliasAction false it calls setTags with bean.tags. The sequence parameter, not the static
     * field of that name, is what each request carries. A null bean is ignored.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null) return;
        if (bean.isAliasAction) {
            // Aliases support only get, delete and set; any other action is ignored.
            switch (bean.action) {
                case ACTION_GET: JPushInterface.getAlias(context, sequence); break;
                case ACTION_DELETE: JPushInterface.deleteAlias(context, sequence); break;
                case ACTION_SET: JPushInterface.setAlias(context, sequence, bean.alias); break;
                default: break;
            }
            return;
        }
        switch (bean.action) {
            case ACTION_ADD: JPushInterface.addTags(context, sequence, bean.tags); break;
            case ACTION_SET: JPushInterface.setTags(context, sequence, bean.tags); break;
            case ACTION_DELETE: JPushInterface.deleteTags(context, sequence, bean.tags); break;
            case ACTION_CHECK:
                // Only the first tag that the set's iterator returns is checked; a null or empty
                // set sends nothing.
                if (bean.tags != null && !bean.tags.isEmpty()) {
                    JPushInterface.checkTagBindState(context, sequence, bean.tags.iterator().next());
                }
                break;
            case ACTION_GET: JPushInterface.getAllTags(context, sequence); break;
            case ACTION_CLEAN: JPushInterface.cleanTags(context, sequence); break;
            default: break;
        }
    }
}
