/*
 * Wraps the JPush SDK in a single shared instance that keeps the application context read from
 * BaseApplication.context. initJpush sets debug mode and the wake flag, then calls init. Tag and
 * alias methods each build a TagAliasOperatorHelper.TagAliasBean with an action code, raise the
 * helper's static sequence and pass both to the helper's handleAction. stopJpush and resumeJPush
 * switch push delivery off and on.
 */
package com.selletec.alvalix.push;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.selletec.alvalix.BaseApplication;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * @Desaction 极光推送配置工具类
 */
public class JpushConfig{

    private Context mContext;

    /**
     * Holder is loaded only on the first getInstance call, so the instance is built then without
     * any explicit locking.
     */
    private static class Holder{
        private static JpushConfig instance=new JpushConfig();
    }

    private JpushConfig() {
        // BaseApplication.context must be set before the first getInstance call, because this is
        // the only place mContext is assigned.
        mContext= BaseApplication.context;
    }

    public static JpushConfig getInstance(){
        return Holder.instance;
    }

    public void initJpush(){
        JPushInterface.setDebugMode(true);
        JCoreInterface.setWakeEnable(mContext, false);
        JPushInterface.init(mContext);
    }

    public void addTag(String tag){
        handleTag(tag,1);
    }

    public void setTag(String tag){
        handleTag(tag,2);
    }

    public void deleteTag(String tag){
        handleTag(tag,3);
    }

    public void getAllTags(){
        handleTag(null, 5);
    }

    public void cleanAllTags(){
        handleTag(null,4);
    }

    /**
     * The set is only checked for null; it is passed to the helper as the tags whose bind state
     * the request checks.
     */
    public void checkTag(Set<String> tagSet){
        if (tagSet==null){
            return;
        }
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        // Action 6 sends the caller's own set object, while handleTag always builds a new
        // LinkedHashSet.
        bean.action = 6;
        bean.alias = null;
        bean.tags = tagSet;
        bean.isAliasAction = false;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, bean);
    }

    /**
     * 设置别名
     * @param alias
     */
    public void setAlias(String alias){
        // A null or empty alias sends no request at all.
        if (!TextUtils.isEmpty(alias)){
            handleAlias(alias,2);
        }
    }

    /**
     * 获取别名
     */
    public void getAlias(){
        handleAlias(null, 5);
    }

    /**
     * 删除别名
     */
    public void deleteAlias(){
        handleAlias(null,3);
    }

    /**
     * A null or empty tag gives an empty set, not null, so cleanAllTags (action 4) and getAllTags
     * (action 5) send an empty tag set.
     */
    private void handleTag(String tag,int action){
        Set<String> tagSet=new LinkedHashSet<>();
        if (!TextUtils.isEmpty(tag)){
            tagSet.add(tag);
        }
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = action;
        bean.alias = null;
        bean.tags = tagSet;
        bean.isAliasAction = false;
        // sequence is a static counter shared by every request type; each call raises it first and
        // passes the new value to identify this request.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(mContext,TagAliasOperatorHelper.sequence,bean);
    }

    private void handleAlias(String alias,int action){
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = action;
        bean.alias = alias;
        bean.tags = null;
        bean.isAliasAction = true;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, bean);
    }

    /**
     * 停止Jpush
     */
    public void stopJpush(){
        // stopPush is called only while push is not already stopped.
        if (!JPushInterface.isPushStopped(mContext)){
            JPushInterface.stopPush(mContext);
        }
    }

    /**
     * 重启Jpush
     */
    public void resumeJPush() {
        JPushInterface.resumePush(mContext);
    }
}
