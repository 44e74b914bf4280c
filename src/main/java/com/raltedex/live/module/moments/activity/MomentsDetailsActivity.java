/*
 * Shows a single moment with its comments, identified by an id that start puts in the launching
 * intent. A header pull reloads page 1 and a footer pull requests the next page through
 * requestData, which merges each successful response into the one MomentsData held for the screen
 * and redraws the item view. Comments sent from the input view, a delete click and an
 * EFreshMomentDetail event also act on that shared object or on the paging fields mPage and
 * mHasNext. A delete returns the id to the caller as an activity result.
 */
package com.raltedex.live.module.moments.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.appview.MomentsInputView;
import com.raltedex.live.module.moments.appview.MomentsItemView;
import com.raltedex.live.module.moments.appview.MomentsListView;
import com.raltedex.live.module.moments.common.MomentsInterface;
import com.raltedex.live.module.moments.common.MomentsVideoManager;
import com.raltedex.live.module.moments.event.EFreshMomentDetail;
import com.raltedex.live.module.moments.model.MomentsCommentModel;
import com.raltedex.live.module.moments.model.MomentsData;
import com.raltedex.live.module.moments.model.MomentsDetailDataModel;
import com.raltedex.live.module.moments.model.MomentsDetailResponse;
import com.raltedex.live.module.moments.model.MomentsTriggerModel;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.json.FJson;

/**
 * 动态详情
 */
public class MomentsDetailsActivity extends BaseActivity
{
    /**
     * Extra key for the moment id; start writes it and onCreate reads it.
     */
    private static final String KEY_MOMENTS_DATA = "key_moments_data";

    private MomentsInputView view_input;
    private MomentsItemView view_moments;
    private FPullToRefreshView view_pull_to_refresh;

    private String mMomentId;
    /**
     * Last page that loaded successfully; it starts at 1 to match the initial refresh.
     */
    private int mPage = 1;
    /**
     * Paging flag taken from the response; it starts at 1 so a footer pull before any response is
     * still allowed.
     */
    private int mHasNext = 1;

    private MomentsData mMomentsData;
    private FTitle view_title;

    private MomentsVideoManager mVideoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moments_act_detail);
        FStatusBarUtils.setTransparent(this);

        view_title = (FTitle) findViewById(R.id.view_title);
        view_input = (MomentsInputView) findViewById(R.id.view_input);
        view_moments = (MomentsItemView) findViewById(R.id.view_moments);
        view_pull_to_refresh = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        view_title.getItemMiddle().textTop().setText("详情");

        // A missing id finishes the activity and returns before the video manager, the data object
        // and the callbacks are set up.
        mMomentId = getIntent().getStringExtra(KEY_MOMENTS_DATA);
        if (TextUtils.isEmpty(mMomentId))
        {
            FToast.show("Moments id data is empty.");
            finish();
            return;
        }

        mVideoManager = new MomentsVideoManager();

        // Seeded with only the id so that later handlers have an object to update before the first
        // response arrives.
        mMomentsData = new MomentsData();
        mMomentsData.setWeibo_id(mMomentId);

        view_input.setData(mMomentId, null);
        view_input.setCallback(new MomentsInputView.Callback()
        {
            @Override
            public void onFootHeightChanged(int height)
            {
            }

            @Override
            public void onSend(MomentsTriggerModel.Data model)
            {
                // Copies the counts and flags from the send result. It then turns the result's
                // comment into a MomentsCommentModel by serialising it to JSON and parsing it
                // back, which maps fields by name, before adding it and redrawing.
                if (mMomentsData != null)
                {
                    mMomentsData.setComment_count(model.getComment_count());
                    mMomentsData.setDigg_count(model.getDigg_count());
                    mMomentsData.setHas_digg(model.getHas_digg());
                    mMomentsData.setHas_collecte(model.getHas_collecte());

                    MomentsCommentModel item = FJson.jsonToObject(FJson.objectToJson(model.getComment()), MomentsCommentModel.class);
                    mMomentsData.addComment(item);
                    view_moments.setData(mMomentsData, true);
                }
            }
        });

        view_moments.setCallback(new MomentsItemView.Callback()
        {
            @Override
            public void onClickDelete(MomentsData momentsData)
            {
                // The launching intent is reused to carry the deleted id back with RESULT_OK, so
                // the caller that started this screen with REQUEST_CODE_DETAIL receives it.
                Intent intent = getIntent();
                intent.putExtra(MomentsListView.EXTRA_KEY_DELETE_ID, momentsData.getWeibo_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        view_pull_to_refresh.setMode(PullToRefreshView.Mode.PULL_BOTH);
        view_pull_to_refresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView)
            {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView)
            {
                requestData(true);
            }
        });

        // The first load goes through the refresh path and requests page 1.
        requestData(false);
    }

    /**
     * Refresh resets to page 1. Load more only proceeds while mHasNext is 1; otherwise it just
     * stops the footer indicator. The page is advanced only once the request succeeds.
     */
    private void requestData(boolean isLoadMore)
    {
        // For example, with mPage at 2 a footer pull asks for page 3, while a header pull always
        // asks for page 1.
        final int requestPage = isLoadMore ? mPage + 1 : 1;
        if (isLoadMore)
        {
            if (mHasNext != 1)
            {
                view_pull_to_refresh.stopRefreshing();
                return;
            }
        } else
        {
            mPage = 1;
        }

        showProgressDialog("");

        MomentsInterface.requestMomentsDetail(mMomentId, requestPage, new AppRequestCallback<MomentsDetailResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk() && getActModel().getData() != null)
                {
                    MomentsDetailDataModel model = getActModel().getData();
                    mPage = requestPage;
                    mHasNext = model.getHas_next();

                    mMomentsData.fillData(model);

                    // The video manager is bound before the data is set, and findPreview runs only
                    // after the view has been redrawn with the merged data.
                    view_moments.setVideoData(mVideoManager, 0);
                    view_moments.setData(mMomentsData, true);

                    mVideoManager.findPreview();
                }
            }

            @Override
            public void onFinish()
            {
                // Clears the progress dialog and the refresh indicator once the request ends.
                super.onFinish();
                dismissProgressDialog();
                view_pull_to_refresh.stopRefreshing();
            }
        });
    }

    /**
     * 跳转到详情界面
     *
     * @param activity
     * @param id       动态id
     */
    public static void start(Activity activity, String id)
    {
        // Launched for a result so that the caller receives the id from a delete click.
        Intent intent = new Intent(activity, MomentsDetailsActivity.class);
        intent.putExtra(KEY_MOMENTS_DATA, id);
        activity.startActivityForResult(intent, MomentsListView.REQUEST_CODE_DETAIL);
    }

    /**
     * setLifecycle ties the observer to this activity, and each EFreshMomentDetail event reloads
     * from page 1.
     */
    FEventObserver<EFreshMomentDetail> momentDetailFEventObserver = new FEventObserver<EFreshMomentDetail>()
    {
        @Override
        public void onEvent(EFreshMomentDetail data)
        {
            requestData(false);
        }
    }.setLifecycle(this);
}
