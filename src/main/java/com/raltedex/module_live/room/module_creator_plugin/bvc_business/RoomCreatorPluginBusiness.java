/*
 * Runs two server requests for the room's creator-plugin feature: fetching the creator's plugin
 * list, and fetching the status of one chosen plugin. Each kind keeps its pending RequestHandler
 * in a field and cancels the previous one before starting again, so at most one of each is held.
 * Only responses whose model reports isOk are passed on, through the matching nested FStream
 * callback interface obtained with getStream; others are only logged. onDestroy cancels both
 * kinds.
 */
package com.raltedex.module_live.room.module_creator_plugin.bvc_business;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;

import java.util.UUID;

public class RoomCreatorPluginBusiness extends BaseRoomBusiness
{
    /**
     * The tag goes to BaseRoomBusiness; the control builds this with its room stream tag, which is
     * also what its listeners return from getTagForStream.
     */
    public RoomCreatorPluginBusiness(String tag)
    {
        super(tag);
    }

    /**
     * 是否正在请求主播第三方请求数据接口
     */
    private RequestHandler mRequestCreatorPluginHandler;

    /**
     * 请求主播插件列表
     */
    public void requestCreatorPlugin()
    {
        // A fresh id per call is attached to every log line of this request, so its start,
        // success, error and cancel entries can be matched up.
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                .add("requestCreatorPlugin")
                .uuid(uuid)
                .toString());

        // Cancelled before the new request replaces the handler; otherwise the old handler would
        // be overwritten and could no longer be cancelled by onDestroy.
        cancelRequestCreatorPluginHandler();

        mRequestCreatorPluginHandler = LiveInterface.requestCreatorPlugin(new AppRequestCallback<App_plugin_initResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // Tags the request with the business's HTTP tag, set before the request is sent.
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                        .add("requestCreatorPlugin onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .toString());

                // A response that arrives but is not ok is logged above and reaches no listener.
                if (getActModel().isOk())
                {
                    // The response model is passed as-is to the RequestCreatorPluginCallback
                    // listeners.
                    getStream(RequestCreatorPluginCallback.class).bsCreatorRequestCreatorPluginSuccess(getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                // The base class's error handling runs first; the severe log adds the request id
                // and the exception.
                super.onError(e);
                FLogger.get(CreatorLogger.class).severe(new FLogBuilder()
                        .add("requestCreatorPlugin onError")
                        .uuid(uuid)
                        .toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                        .add("requestCreatorPlugin onCancel")
                        .uuid(uuid)
                        .toString());
            }
        });
    }

    /**
     * Listener for a successful plugin-list response; only ok responses are delivered.
     */
    public interface RequestCreatorPluginCallback extends FStream
    {
        void bsCreatorRequestCreatorPluginSuccess(App_plugin_initResponse response);
    }

    /**
     * Handler of the pending plugin-status request, or null when none is held.
     */
    private RequestHandler mRequestPluginStateHandler;

    /**
     * 请求插件状态
     *
     * @param pluginModel
     */
    public void requestPluginState(final PluginModel pluginModel)
    {
        // pluginModel must be non-null: its id and name are read right away for the log, and its
        // id is sent as the request parameter.
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                .add("requestPluginState")
                .pair("pluginId", pluginModel.getId())
                .pair("pluginName", pluginModel.getName())
                .uuid(uuid)
                .toString());

        // Cancels any earlier status request, so clicking a second plugin drops the first request.
        cancelRequestPluginStateHandler();

        mRequestPluginStateHandler = LiveInterface.requestPlugin_status(pluginModel.getId(), new AppRequestCallback<App_plugin_statusResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                // Shows the progress indicator when the request starts; it is hidden again in
                // onFinish.
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                        .add("requestPluginState onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .toString());

                if (getActModel().isOk())
                {
                    // The same pluginModel captured from the call is sent back with the response,
                    // so a listener knows which plugin the status is for.
                    getStream(RequestPluginStateCallback.class).bsCreatorRequestPluginStateSuccess(pluginModel, getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(CreatorLogger.class).severe(new FLogBuilder()
                        .add("requestPluginState onError")
                        .uuid(uuid)
                        .toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                        .add("requestPluginState onCancel")
                        .uuid(uuid)
                        .toString());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Pairs with the progress shown in onStart.
                getProgress().bsHideProgress();
            }
        });
    }

    /**
     * Listener for a successful plugin-status response, given both the plugin that was asked about
     * and the response.
     */
    public interface RequestPluginStateCallback extends FStream
    {
        void bsCreatorRequestPluginStateSuccess(PluginModel pluginModel, App_plugin_statusResponse response);
    }

    // ---------- cancel request ----------

    private void cancelRequestCreatorPluginHandler()
    {
        // The null check makes cancelling a no-op when nothing is pending; clearing the field
        // afterwards keeps a later cancel from touching a finished handler.
        if (mRequestCreatorPluginHandler != null)
        {
            mRequestCreatorPluginHandler.cancel();
            mRequestCreatorPluginHandler = null;
        }
    }

    private void cancelRequestPluginStateHandler()
    {
        if (mRequestPluginStateHandler != null)
        {
            mRequestPluginStateHandler.cancel();
            mRequestPluginStateHandler = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Both kinds of pending request are cancelled when the business is destroyed, after the
        // base class's own teardown.
        cancelRequestCreatorPluginHandler();
        cancelRequestPluginStateHandler();
    }
}
