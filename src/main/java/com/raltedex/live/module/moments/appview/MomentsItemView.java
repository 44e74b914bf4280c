/*
 * Renders one moment in a feed or on its detail screen. setData binds the author, text, time,
 * images, likes, comments, a delete button and an optional inline video. Each user action (more
 * menu, like, collect, comment, delete, avatar tap) goes through MomentsInterface or a dialog,
 * then re-runs setData on the same MomentsData so the row shows the server's answer. The more
 * dialog and the video view are created lazily and kept for the life of the row. setVideoData must
 * come before setData for a video to appear, because setData binds one only when a
 * MomentsVideoManager is already held, and deletion is reported to the Callback rather than
 * applied here.
 */
package com.raltedex.live.module.moments.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.raltedex.live.module.common.stream.ComStreamPageLauncher;
import com.raltedex.live.module.common.stream.ComStreamUserInfoGetter;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.common.MomentsInterface;
import com.raltedex.live.module.moments.common.MomentsVideoManager;
import com.raltedex.live.module.moments.dialog.MomentsCommentDialog;
import com.raltedex.live.module.moments.dialog.MomentsMoreDialog;
import com.raltedex.live.module.moments.dialog.MomentsVideoDialog;
import com.raltedex.live.module.moments.model.MomentsCommentModel;
import com.raltedex.live.module.moments.model.MomentsData;
import com.raltedex.live.module.moments.model.MomentsTriggerModel;
import com.raltedex.live.module.moments.model.MomentsVideoModel;
import com.raltedex.live.module.moments.utils.MomentDateUtil;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.cache.FCache;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.json.FJson;
import com.sd.libcore.view.FControlView;

public class MomentsItemView extends FControlView
{
    private AvatarFrameView view_head;
    private TextView tv_nickname;
    private TextView tv_content;
    private TextView tv_time;
    private TextView tv_delete;
    private LinearLayout ll_more;
    private CardView cv_video;
    private FrameLayout fl_video;
    private MomentsItemImagesView view_images;
    private MomentsItemLikeView view_like;
    private MomentsItemCommentView view_comment;
    private CardView cv_comment;

    /**
     * Moment currently bound; it stays null until the first non-null setData, so click handlers
     * check it before use.
     */
    private MomentsData mData;
    private Callback mCallback;
    /**
     * Selects the detail layout (narrower comment-card margin, delete button for the owner); it is
     * reused when like, collect or comment actions re-bind the row.
     */
    private boolean isMomentsDetail;
    private MomentsMoreDialog mMoreDialog;
    /**
     * Supplied by setVideoData together with mPosition, which identifies this row to the manager
     * when its video is bound.
     */
    private MomentsVideoManager mVideoManager;
    private int mPosition;

    public MomentsItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.moments_item_main);

        view_head = (AvatarFrameView) findViewById(R.id.view_head);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        cv_comment = (CardView) findViewById(R.id.cv_comment);
        view_like = (MomentsItemLikeView) findViewById(R.id.view_like);
        view_images = (MomentsItemImagesView) findViewById(R.id.view_images);
        view_comment = (MomentsItemCommentView) findViewById(R.id.view_comment);
        fl_video = (FrameLayout) findViewById(R.id.fl_video);
        cv_video = (CardView) findViewById(R.id.cv_video);
        // One listener serves these four views; onClick tells them apart by identity.
        ll_more.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        view_head.setOnClickListener(this);
        tv_nickname.setOnClickListener(this);

        // Tapping a comment in the list opens the comment dialog with that comment as the reply
        // target.
        view_comment.setCallback(new MomentsItemCommentView.Callback()
        {
            @Override
            public void onClickComment(MomentsCommentModel comment)
            {
                if (mData != null)
                {
                    showCommentDialog(mData, comment);
                }
            }
        });
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void setVideoData(MomentsVideoManager videoManager, int position)
    {
        mVideoManager = videoManager;
        mPosition = position;
    }

    /**
     * Can be called again on the same row: each branch sets visibility in both directions, so
     * state left from an earlier moment is overwritten.
     */
    public void setData(MomentsData data, boolean isMomentsDetail)
    {
        // Assigned even when data is null; in that case the views keep showing the previous
        // moment.
        this.isMomentsDetail = isMomentsDetail;

        if (data == null)
        {
            return;
        }

        mData = data;

        view_head.bindData(data.getAvatar(), data.getAvatar_frame_image(), 0);
        tv_nickname.setText(data.getNickname());
        tv_content.setText(data.getContent());
        FViewBinder.setTextView(tv_time, MomentDateUtil.formatDate(data.getCreate_time()), data.getLeft_time());

        // Keeps the more menu's like and collect state in step with this moment, and creates the
        // dialog on the first bind.
        getMoreDialog().bindData(data);

        if (isMomentsDetail)
        {
            // 15dp from the left on the detail screen, 53dp otherwise.
            FViewUtil.setMarginLeft(cv_comment, FResUtil.dp2px(15.0F));
        } else
        {
            FViewUtil.setMarginLeft(cv_comment, FResUtil.dp2px(53.0F));
        }

        // The comment total is comment_count plus getRealCommentCount; for example 0 + 2 = 2 still
        // shows the list.
        if (data.getComment_count() + data.getRealCommentCount() == 0)
        {
            view_comment.setVisibility(GONE);
        } else
        {
            view_comment.setVisibility(VISIBLE);
            view_comment.setData(data.getCommentList(), isMomentsDetail);
        }

        // The delete button appears only for the current user's own moment and only on the detail
        // screen.
        String userId = ComStreamUserInfoGetter.DEFAULT.comGetUserInfo().getUser_id();
        if (data.getUser_id().equals(userId) && isMomentsDetail)
        {
            tv_delete.setVisibility(VISIBLE);
        } else
        {
            tv_delete.setVisibility(GONE);
        }

        view_like.setData(data.getDigg_list(), isMomentsDetail);

        // The separator between likes and comments is drawn only when both exist; 3 comments with
        // an empty like list gives no line.
        boolean showLine = data.getComment_count() + data.getRealCommentCount() != 0 && !FCollectionUtil.isEmpty(data.getDigg_list());
        view_like.showLine(showLine);
        // The whole card is hidden only when there are no comments and no likes.
        if (data.getComment_count() + data.getRealCommentCount() == 0 && FCollectionUtil.isEmpty(data.getDigg_list()))
        {
            cv_comment.setVisibility(GONE);
        } else
        {
            cv_comment.setVisibility(VISIBLE);
        }

        view_images.setData(data.getImages());

        if (data.getComment_count() + data.getRealCommentCount() == 0 && FCollectionUtil.isEmpty(data.getDigg_list()))
        {
            cv_comment.setVisibility(GONE);
        } else
        {
            cv_comment.setVisibility(VISIBLE);
        }

        // A video needs a non-empty URL, a manager from setVideoData and non-zero width and
        // height; otherwise the container is hidden and emptied so a re-bound row drops an old
        // player.
        if (!TextUtils.isEmpty(data.getVideo_url()) && mVideoManager != null && data.getVideo_height() != 0 && data.getVideo_width() != 0)
        {
            cv_video.setVisibility(VISIBLE);
            MomentsVideoModel videoModel = new MomentsVideoModel();
            videoModel.setUrl(data.getVideo_url());
            videoModel.setLive_in(3);
            // Sizes the player to the source dimensions before the manager binds it to this
            // position.
            getVideoView().setViewSize(data.getVideo_width(), data.getVideo_height());
            mVideoManager.bindData(mPosition, getVideoView(), videoModel, fl_video);
            // The same view instance is used on every bind of this row.
            FViewUtil.addView(fl_video, getVideoView());
        } else
        {
            cv_video.setVisibility(GONE);
            fl_video.removeAllViews();
        }
    }

    /**
     * Created on first use by getVideoView and kept; a tap while playing moves it into a
     * full-screen dialog and dismissing puts it back.
     */
    private MomentsVideoView viewVideo;

    private MomentsVideoView getVideoView()
    {
        if (viewVideo == null)
        {
            viewVideo = new MomentsVideoView(getActivity());
            viewVideo.setMuteChangeCallback(new MomentsVideoView.MuteChangeCallback()
            {
                @Override
                public void onMuteChanged(boolean mute)
                {
                    // Persists the mute choice to disk under cache_key_mute and forwards it to the
                    // manager.
                    FCache.disk().cacheBoolean().put("cache_key_mute", mute);
                    mVideoManager.setMute(mute);
                }
            });

            viewVideo.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Only a playing video opens the dialog; taps while paused or idle do nothing.
                    if (viewVideo.isPlaying())
                    {
                        viewVideo.pausePlay();
                        // A disabled view does not fire this click listener while it is shown
                        // inside the dialog.
                        viewVideo.setEnabled(false);

                        MomentsVideoDialog dialog = new MomentsVideoDialog(getActivity());
                        dialog.bindVideoView(viewVideo);
                        dialog.setOnDismissListener(new Dialoger.OnDismissListener()
                        {
                            @Override
                            public void onDismiss(Dialoger dialoger)
                            {
                                // Restores the player state and puts the view back into fl_video.
                                viewVideo.resState();
                                FViewUtil.replaceView(fl_video, getVideoView());
                            }
                        });
                        dialog.show();
                    }
                }
            });
        }
        return viewVideo;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Releases the player when the row leaves the window; viewVideo exists only if a video was
        // ever bound.
        if (viewVideo != null)
        {
            viewVideo.destroy();
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        if (v == ll_more)
        {
            onClickMore();
        } else if (v == tv_delete)
        {
            onClickDelete();
        } else if (v == view_head || v == tv_nickname)
        {
            if (mData != null)
            {
                ComStreamPageLauncher.DEFAULT.comOpenUserDetails(getActivity(), mData.getUser_id());
            }
        }
    }

    private void onClickDelete()
    {
        FDialogConfirmView confirmView = new FDialogConfirmView(getActivity());
        confirmView.setTextContent("确定删除吗？");
        confirmView.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialogConfirmView)
            {
                super.onClickConfirm(v, dialogConfirmView);
                if (mData == null)
                {
                    return;
                }

                // Removal is left to the Callback, which is told only after the server reports
                // success.
                MomentsInterface.requestMomentsDelete(mData.getWeibo_id(), new AppRequestCallback<BaseResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        if (mCallback != null && getActModel().isOk())
                        {
                            mCallback.onClickDelete(mData);
                        }
                    }
                });
            }
        });
        confirmView.getDialoger().show();
    }

    private void onClickMore()
    {
        // Position of the more button in window coordinates; only the vertical offset chooses
        // where the menu opens.
        int[] location = new int[2];
        ll_more.getLocationInWindow(location);
        int height = getMoreDialog().getViewHeight();

        // Placement compares y with the menu height: with height 400, y 150 picks LeftOutsideTop,
        // y 300 picks LeftOutsideCenter and y 500 picks LeftOutsideBottom.
        if (location[1] <= height / 2)
        {
            getMoreDialog().target().setMarginX(0).show(ll_more, TargetDialoger.Position.LeftOutsideTop);
        } else if (location[1] < height)
        {
            getMoreDialog().target().setMarginX(0).show(ll_more, TargetDialoger.Position.LeftOutsideCenter);
        } else
        {
            getMoreDialog().target().setMarginX(0).show(ll_more, TargetDialoger.Position.LeftOutsideBottom);
        }
    }

    /**
     * Builds the more menu once and wires its actions; later calls return the same instance.
     */
    private MomentsMoreDialog getMoreDialog()
    {
        if (mMoreDialog == null)
        {
            mMoreDialog = new MomentsMoreDialog(getActivity());
            mMoreDialog.setCallback(new MomentsMoreDialog.MomentsOperateCallback()
            {
                @Override
                public void onClickLike(MomentsData model)
                {
                    MomentsInterface.requestMomentsLike(model.getWeibo_id(), new AppRequestCallback<MomentsTriggerModel>()
                    {
                        @Override
                        public void onSuccess()
                        {
                            if (getActModel().isOk())
                            {
                                // Flips has_digg between 1 and 0 locally and adjusts the count
                                // with the matching decrease or increase call, so the row re-binds
                                // without refetching.
                                if (model.getHas_digg() == 1)
                                {
                                    model.setHas_digg(0);
                                    model.decreaseDiggCount();
                                } else
                                {
                                    model.setHas_digg(1);
                                    model.increaseDiggCount();
                                }
                                setData(model, isMomentsDetail);
                            }
                        }
                    });
                }

                @Override
                public void onClickCollect(MomentsData model)
                {
                    MomentsInterface.requestMomentsCollect(model.getWeibo_id(), new AppRequestCallback<MomentsTriggerModel>()
                    {
                        @Override
                        public void onSuccess()
                        {
                            if (getActModel().isOk())
                            {
                                // Same local toggle as likes, applied to has_collecte and the
                                // collect count.
                                if (model.getHas_collecte() == 1)
                                {
                                    model.setHas_collecte(0);
                                    model.decreaseCollectCount();
                                } else
                                {
                                    model.setHas_collecte(1);
                                    model.increaseCollectCount();
                                }
                                setData(model, isMomentsDetail);
                            }
                        }
                    });
                }

                @Override
                public void onClickComment(MomentsData model)
                {
                    // Opened from the menu, the dialog gets no reply target, unlike a tap on a
                    // comment in the list.
                    showCommentDialog(model, null);
                }

                @Override
                public void onClickReward(String userId)
                {
                }
            });
        }
        return mMoreDialog;
    }

    /**
     * replyModel is null when opened from the more menu and is the tapped comment when opened from
     * the list; on send, the server's counters and the new comment are copied into data and the
     * row is re-bound.
     */
    private void showCommentDialog(MomentsData data, MomentsCommentModel replyModel)
    {
        final MomentsCommentDialog dialog = new MomentsCommentDialog(getActivity());
        dialog.setData(data, replyModel);
        dialog.setCallback(new MomentsInputView.Callback()
        {
            @Override
            public void onSend(MomentsTriggerModel.Data model)
            {
                // Counters and like and collect flags are taken from the server reply instead of
                // being changed locally.
                dialog.dismiss();
                data.setComment_count(model.getComment_count());
                data.setDigg_count(model.getDigg_count());
                data.setHas_digg(model.getHas_digg());
                data.setHas_collecte(model.getHas_collecte());

                // Converts the reply's comment to MomentsCommentModel by serialising it to JSON
                // and parsing it back, which copies fields whose JSON names match.
                String jsonCommont = FJson.objectToJson(model.getComment());
                MomentsCommentModel commentModel = FJson.jsonToObject(jsonCommont, MomentsCommentModel.class);
                // Appended to data's comment list; setData then rebuilds the comment view from it.
                data.addComment(commentModel);
                setData(data, isMomentsDetail);
            }

            @Override
            public void onFootHeightChanged(int heightFoot)
            {

            }
        });
        dialog.show();
    }

    /**
     * Lets the owner of the row remove a moment once its deletion has succeeded.
     */
    public interface Callback
    {
        void onClickDelete(MomentsData data);
    }
}
