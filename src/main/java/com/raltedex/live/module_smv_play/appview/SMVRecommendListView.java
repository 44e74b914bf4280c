/*
 * Shows a paged feed of recommended videos in the shared scrolling video view, loaded through
 * SMVPlayInterface.requestRecommendVideoList. The parent SMVRequestVideoScrollView picks the page
 * and whether it is a load-more, then calls requestDataImpl. The callback logs each outcome under
 * the request uuid, updates the page holder, and appends to or replaces the list. On error it only
 * logs, so whatever list is already shown stays on screen.
 */
package com.raltedex.live.module_smv_play.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.SMVPlayLogger;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsView;
import com.raltedex.live.module_smv_play.common.SMVPlayInterface;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoListResponse;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.utils.context.FResUtil;

import java.util.List;

public class SMVRecommendListView extends SMVRequestVideoScrollView
{
    public SMVRecommendListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onDetailsViewAttachedToWindow(SMVVideoDetailsView view)
    {
        super.onDetailsViewAttachedToWindow(view);
        // Each details view gets a 50 dp bottom margin, converted to pixels by FResUtil, once it
        // is attached.
        view.setUIBottomMargin(FResUtil.dp2px(50));
    }

    @Override
    protected RequestHandler requestDataImpl(final int page, final boolean loadMore, final String uuid)
    {
        return SMVPlayInterface.requestRecommendVideoList(page, new AppRequestCallback<SMVVideoListResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("requestRecommendVideoList onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .instance(SMVRecommendListView.this)
                        .toString()
                );

                // A response that is not OK changes nothing but the log line above; the list and
                // the page holder are left as they were.
                if (getActModel().isOk())
                {
                    final List<SMVVideoDetailsResponse> list = getActModel().getList();
                    final boolean hasNext = getActModel().getPage_info().hasNextPage();

                    // Marks the page as loaded and stores hasNext; the parent's requestData checks
                    // this value and stops footer loads once it is false.
                    getPageHolder().onSuccess(loadMore).setHasData(list).setHasNextPage(hasNext).update();

                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoScrollView.class)
                            .add("requestRecommendVideoList onSuccess")
                            .pair("hasNext", hasNext)
                            .uuid(uuid)
                            .instance(SMVRecommendListView.this)
                            .toString()
                    );

                    // A footer load appends to the existing list, while first loads and header
                    // refreshes replace it with this page.
                    if (loadMore)
                    {
                        addData(list);
                    } else
                    {
                        setData(list);
                    }
                }
            }

            @Override
            public void onError(Exception e)
            {
                // After the base error handling, only a severe log with the exception is written;
                // the state layout is not changed here.
                super.onError(e);
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("requestRecommendVideoList onError")
                        .uuid(uuid)
                        .instance(SMVRecommendListView.this)
                        .toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("requestRecommendVideoList onCancel")
                        .uuid(uuid)
                        .instance(SMVRecommendListView.this)
                        .toString()
                );
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Stops the header or footer refresh indicator, whichever gesture started this
                // request.
                getPullToRefreshView().stopRefreshing();
            }
        });
    }
}
