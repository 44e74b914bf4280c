/*
 * Static helpers, each of which builds a POST request addressed by ctl=mission plus an act value
 * and runs it with the given callback. Two of them fetch task lists (act index and act
 * podcast_index). The other two claim awards (act award and act podcast_award), and only the
 * podcast_award claim also sends a mission_id. Each caller supplies its own callback, and the
 * response arrives there already parsed into the matching model type.
 */
package com.raltedex.module_live_daily_tasks.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live_daily_tasks.model.DailyTaskResponseModel;
import com.raltedex.module_live_daily_tasks.model.DailyTasksAwardAcceptResponseModel;
import com.sd.lib.http.impl.PostRequest;

/**
 * 每日任务接口：观众的任务和主播的任务
 */
public class DailyTaskCommonInterface
{
    /**
     * Fetches the task list with act index; the reply is parsed as a DailyTaskResponseModel.
     */
    public static void requestDailyTasks(AppRequestCallback<DailyTaskResponseModel> callback)
    {
        final PostRequest request = new PostRequest();
        request.getParams().put("ctl", "mission").put("act", "index");
        request.execute(callback);
    }

    /**
     * Same reply model as requestDailyTasks, but sent with act podcast_index.
     */
    public static void requestDailyTasksCreate(AppRequestCallback<DailyTaskResponseModel> callback)
    {
        final PostRequest request = new PostRequest();
        request.getParams().put("ctl", "mission").put("act", "podcast_index");
        request.execute(callback);
    }

    /**
     * The type value is sent unchanged as the type parameter; the reply is parsed as a
     * DailyTasksAwardAcceptResponseModel.
     */
    public static void requestDailyTasksAwardAccept(int type, AppRequestCallback<DailyTasksAwardAcceptResponseModel> callback)
    {
        final PostRequest request = new PostRequest();
        request.getParams().put("ctl", "mission").put("act", "award").put("type", type);
        request.execute(callback);
    }

    /**
     * Unlike requestDailyTasksAwardAccept, this sends missionId as mission_id alongside type,
     * under act podcast_award.
     */
    public static void requestDailyTasksAwardCreateAccept(int type, String missionId, AppRequestCallback<DailyTasksAwardAcceptResponseModel> callback)
    {
        final PostRequest request = new PostRequest();
        request.getParams().put("ctl", "mission").put("act", "podcast_award").put("type", type).put("mission_id", missionId);
        request.execute(callback);
    }
}
