/*
 * Handles the outcome of each HTTP response passed in, with a logged-out response taking priority
 * over everything else. A logout is logged with the request's ctl, act and URL, then handled by
 * posting EUnLogin and calling the application's logout, and no further processing happens. For
 * any other response, a newer init version than the stored InitActModel starts RetryInitHandler.
 * The response's error text is toasted when the request opted in, and any common or room user info
 * in the body is logged and pushed into UserModelDao or LiveInfo. The request may be null, which
 * only skips the logging and the toast.
 */
package com.raltedex.stream_impl.http;

import com.raltedex.live.module.http.model.RequestExtra;
import com.raltedex.live.module.http.stream.HttpStreamResponseHandler;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module_model.common.CommonUserInfoModel;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.app.App;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.event.EUnLogin;
import com.raltedex.module_init.utils.RetryInitHandler;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.http.IRequest;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.context.FToast;

public class HttpStreamResponseHandlerImpl implements HttpStreamResponseHandler
{
    @Override
    public void httpHandleResponse(BaseResponse response, IRequest request)
    {
        // 未登录
        if (response.isLogout())
        {
            // A null request still reaches dealUnLogin; only the log line, which needs the
            // request's params, is skipped.
            if (request != null)
            {
                final String logMsg = new FLogBuilder()
                        .add("http not login")
                        .pair("ctl", request.getParams().get("ctl"))
                        .pair("act", request.getParams().get("act"))
                        .pair("url", request.toString())
                        .toString();

                FLogger.get(AppLogger.class).info(logMsg);
            }

            // Returning here means a logged-out response never reaches the init-version check, the
            // toast or the user-info updates below.
            dealUnLogin();
            return;
        }

        final InitActModel initModel = InitActModelDao.query();
        // With no stored init model there is nothing to compare against, so a retry is never
        // started from here.
        if (initModel != null)
        {
            // Only a strictly greater server version triggers the retry: stored 3 and response 4
            // starts it, while stored 3 and response 3 does nothing.
            if (response.getInit_version() > initModel.getInit_version())
            {
                RetryInitHandler.getInstance().start();
            }
        }

        // A null request gives a null extra, and instanceof is false for null, so no toast is
        // shown.
        final Object extra = request != null ? request.getExtra() : null;
        // 显示msg Toast提示
        {
            if (extra instanceof RequestExtra)
            {
                // The toast is opt-in per request, so requests without a RequestExtra or with the
                // flag unset stay silent even when the response carries an error text.
                if (((RequestExtra) extra).showResponseMsg)
                {
                    FToast.show(response.getError());
                }
            }
        }

        // 收到通用信息
        {
            final CommonUserInfoModel infoModel = response.getCommon_user_info();
            if (infoModel != null)
            {
                if (request != null)
                {
                    final String logMsg = new FLogBuilder()
                            .add("http receive common_user_info")
                            .pair("ctl", request.getParams().get("ctl"))
                            .pair("act", request.getParams().get("act"))
                            .pair("url", request.toString())
                            .pair("diamonds", infoModel.diamonds)
                            .pair("luck_coin", infoModel.luck_coin)
                            .pair("timestamp", infoModel.timestamp)
                            .toString();

                    FLogger.get(AppLogger.class).info(logMsg);
                }

                // The common info is persisted whether or not a request was available for logging.
                UserModelDao.updateCommonUserInfo(infoModel);
            }
        }

        // 收到直播间信息
        {
            final RoomUserInfoModel infoModel = response.getRoom_user_info();
            if (infoModel != null)
            {
                if (request != null)
                {
                    final String logMsg = new FLogBuilder()
                            .add("http receive room_user_info")
                            .pair("ctl", request.getParams().get("ctl"))
                            .pair("act", request.getParams().get("act"))
                            .pair("url", request.toString())
                            .pair("anchor_user_id", infoModel.getAnchor_user_id())
                            .pair("fans_level", infoModel.getFans_level())
                            .pair("is_join_fans", infoModel.getIs_join_fans())
                            .pair("fans_name", infoModel.getFans_name())
                            .pair("total_member", infoModel.getTotal_member())
                            .toString();

                    FLogger.get(AppLogger.class).info(logMsg);
                }

                // Room info is handed to LiveInfo only when the response actually contains it; a
                // missing block leaves the current live state untouched.
                LiveInfo.updateRoomUserInfo(infoModel);
            }
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    private void dealUnLogin()
    {
        // The EUnLogin event is posted before the application's logout is called.
        EUnLogin ev = new EUnLogin();
        FEventBus.getDefault().post(ev);
        App.getApplication().logout();
    }
}
