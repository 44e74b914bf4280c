/*
 * Shows a paged feed of videos from followed accounts inside the shared scrolling video view,
 * fetched with SMVPlayInterface.requestFollowVideoList. SMVRequestVideoScrollView decides which
 * page to ask for and calls requestDataImpl. The callback here logs each outcome under the request
 * uuid, updates the page holder, and then appends to or replaces the list. Errors switch the state
 * layout to its empty view, which the constructor points at a follow-specific layout, and onFinish
 * stops the pull-to-refresh indicator.
 */
package com.raltedex.live.module_smv_play.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.SMVPlayLogger;
import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.SMVVideoDetailsView;
import com.raltedex.live.module_smv_play.common.SMVPlayInterface;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoListResponse;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.utils.context.FResUtil;

import java.util.List;

public class SMVFollowListView extends SMVRequestVideoScrollView
{
    public SMVFollowListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The empty view's content is set once here, so every later Empty state, including the one
        // set on request errors, shows the follow-specific layout.
        getStateLayout().getEmptyView().setContentView(R.layout.smv_view_empty_follow);
    }

    @Override
    protected void onDetailsViewAttachedToWindow(SMVVideoDetailsView view)
    {
        super.onDetailsViewAttachedToWindow(view);
        // Each details view gets a 50 dp bottom margin, converted to pixels for the screen
        // density, when it is attached.
        view.setUIBottomMargin(FResUtil.dp2px(50));
    }

    @Override
    protected RequestHandler requestDataImpl(final int page, final boolean loadMore, final String uuid)
    {
        return SMVPlayInterface.requestFollowVideoList(page, new AppRequestCallback<SMVVideoListResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("requestFollowVideoList onSuccess")
                        .pair("status", getActModel().getStatus())
                        .pair("msg", getActModel().getError())
                        .uuid(uuid)
                        .instance(SMVFollowListView.this)
                        .toString()
                );

                // When the response is not OK, nothing is applied: the page holder and the list
                // stay as they were, and only the log above records status and message.
                if (getActModel().isOk())
                {
                    final List<SMVVideoDetailsResponse> list = getActModel().getList();
                    final boolean hasNext = getActModel().getPage_info().hasNextPage();

                    // Records the successful load and whether another page exists; requestData in
                    // the parent reads hasNextPage and refuses footer loads once it is false.
                    getPageHolder().onSuccess(loadMore).setHasData(list).setHasNextPage(hasNext).update();

                    FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                            .clazz(SMVVideoScrollView.class)
                            .add("requestFollowVideoList onSuccess")
                            .pair("hasNext", hasNext)
                            .uuid(uuid)
                            .instance(SMVFollowListView.this)
                            .toString()
                    );

                    // A footer load adds the page after the current items, while a first load or a
                    // header refresh replaces the whole list with this page.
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
                super.onError(e);
                FLogger.get(SMVPlayLogger.class).severe(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("requestFollowVideoList onError")
                        .uuid(uuid)
                        .instance(SMVFollowListView.this)
                        .toString(), e);

                // Any failure, whether on a first load or a load-more, switches the state layout
                // to the empty view.
                getStateLayout().setShowType(FStateLayout.ShowType.Empty);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVPlayLogger.class).info(new FLogBuilder()
                        .clazz(SMVVideoScrollView.class)
                        .add("requestFollowVideoList onCancel")
                        .uuid(uuid)
                        .instance(SMVFollowListView.this)
                        .toString()
                );
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Ends the header or footer indicator started through the pull-to-refresh
                // callbacks registered in SMVRequestVideoScrollView.
                getPullToRefreshView().stopRefreshing();
            }
        });
    }
}
