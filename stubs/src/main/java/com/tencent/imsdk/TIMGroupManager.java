// Stand-in for Tencent IM's group calls (the real SDK needs Android-only native code and Tencent's IM cloud):
// create, join and quit answer success (for a logged-in user), and group details answer from what was set.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager
{
    private static final TIMGroupManager sInstance = new TIMGroupManager();

    /**
     * Groups known to this process: group id -> {owner, name, introduction}
     */
    private final Map<String, String[]> mGroups = new HashMap<>();
    private int mNextId;

    public static TIMGroupManager getInstance()
    {
        return sInstance;
    }

    public static class CreateGroupParam
    {
        final String mGroupType;
        final String mGroupName;
        String mGroupId;
        String mIntroduction = "";

        public CreateGroupParam(String groupType, String groupName)
        {
            mGroupType = groupType;
            mGroupName = groupName == null ? "" : groupName;
        }

        public CreateGroupParam setGroupId(String groupId)
        {
            mGroupId = groupId;
            return this;
        }

        public CreateGroupParam setIntroduction(String introduction)
        {
            mIntroduction = introduction == null ? "" : introduction;
            return this;
        }
    }

    public static class ModifyGroupInfoParam
    {
        final String mGroupId;
        String mGroupName;
        String mIntroduction;

        public ModifyGroupInfoParam(String groupId)
        {
            mGroupId = groupId;
        }

        public ModifyGroupInfoParam setGroupName(String groupName)
        {
            mGroupName = groupName;
            return this;
        }

        public ModifyGroupInfoParam setIntroduction(String introduction)
        {
            mIntroduction = introduction;
            return this;
        }
    }

    private static String loginUser()
    {
        final TIMManager manager = TIMManager.getInstance();
        return manager.getLoginStatus() == 1 ? manager.getLoginUser() : null;
    }

    /**
     * Answers the new group's id.
     */
    public void createGroup(CreateGroupParam param, final TIMValueCallBack<String> callback)
    {
        final String owner = loginUser();
        int error = 0;
        String groupId = null;
        synchronized (this)
        {
            if (owner == null)
            {
                error = TIMManager.ERR_NOT_LOGGED_IN;
            } else
            {
                // The group type is ignored here, unlike the real SDK, which creates a group of
                // the kind named.
                groupId = param.mGroupId != null ? param.mGroupId : "group_" + (++mNextId);
                if (mGroups.containsKey(groupId))
                    error = TIMManager.ERR_GROUP_EXISTS;
                else
                    mGroups.put(groupId, new String[]{owner, param.mGroupName, param.mIntroduction});
            }
        }
        final int code = error;
        final String id = groupId;
        TIMManager.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback == null)
                    return;
                if (code == 0)
                    callback.onSuccess(id);
                else
                    callback.onError(code, code == TIMManager.ERR_GROUP_EXISTS ? "group exists" : "not logged in");
            }
        });
    }

    /**
     * Here the reason is ignored and any id succeeds, an unknown one being registered with empty
     * details, while the real IM service rejects a group that does not exist.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback)
    {
        if (loginUser() == null)
        {
            TIMManager.postError(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this)
        {
            if (!mGroups.containsKey(groupId))
                mGroups.put(groupId, new String[]{"", "", ""});
        }
        postSuccess(callback);
    }

    /**
     * Succeeds for any id without a membership check, unlike the real service, which fails when
     * the user is not in the group.
     */
    public void quitGroup(String groupId, TIMCallBack callback)
    {
        if (loginUser() == null)
        {
            TIMManager.postError(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        postSuccess(callback);
    }

    /**
     * No login or permission check is made here, unlike the real SDK, which needs a logged-in user
     * allowed to edit the group.
     */
    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callback)
    {
        synchronized (this)
        {
            final String[] info = mGroups.get(param.mGroupId);
            if (info == null)
            {
                TIMManager.postError(callback, TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (param.mGroupName != null)
                info[1] = param.mGroupName;
            if (param.mIntroduction != null)
                info[2] = param.mIntroduction;
        }
        postSuccess(callback);
    }

    /**
     * One result per id; an unknown group gives a result with code {@link TIMManager#ERR_GROUP_NOT_FOUND}.
     */
    public void getGroupInfo(List<String> groupIds, final TIMValueCallBack<List<TIMGroupDetailInfoResult>> callback)
    {
        final List<TIMGroupDetailInfoResult> list = new ArrayList<>();
        synchronized (this)
        {
            for (String groupId : groupIds)
            {
                final String[] info = mGroups.get(groupId);
                if (info == null)
                    list.add(new TIMGroupDetailInfoResult(groupId, "", "", "", TIMManager.ERR_GROUP_NOT_FOUND, "group not found"));
                else
                    list.add(new TIMGroupDetailInfoResult(groupId, info[0], info[1], info[2], 0, ""));
            }
        }
        TIMManager.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                    callback.onSuccess(list);
            }
        });
    }

    private static void postSuccess(final TIMCallBack callback)
    {
        TIMManager.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }
}
