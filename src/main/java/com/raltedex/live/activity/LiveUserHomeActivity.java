/*
 * Shows another user's profile page for the user id passed in the intent, and lets the viewer
 * follow, message, block or report that user. onCreate reads the id, binds the views, and hides
 * the bottom action bar when the id matches the locally stored user. Each onResume fetches the
 * profile, and bindData spreads the result across the child views. Follow, block and report
 * actions call CommonInterface and write the returned flags back into the views. The block flag
 * mHasBlack is shared by the bottom bar, the lazily built more-dialog and the confirm flow, so
 * every block response updates it and pushes it into the dialog if one exists.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.appview.LiveUserHomeTabCommonView;
import com.raltedex.live.appview.userhome.LiveUserHomeBottomView;
import com.raltedex.live.appview.userhome.LiveUserHomeContributionListView;
import com.raltedex.live.appview.userhome.LiveUserHomeTabsView;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dialog.UserHomeMoreDialog;
import com.raltedex.live.model.App_tipoff_typeActModel;
import com.raltedex.live.model.App_tipoff_typeModel;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.model.User_set_blackActModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserFollowResponse;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.view.SlideToBottomScrollView;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.utils.context.FToast;

import java.util.List;

public class LiveUserHomeActivity extends BaseActivity
{
    /**
     * Key for the profile's user id; start writes it and onCreate reads it, and the chat and
     * contribution intents below use the same literal string.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    private ImageView iv_blur_head;
    private SlideToBottomScrollView lsv;
    private View ll_close;
    private View ll_title_more;
    private LiveUserHomeTabCommonView view_live_user_home_tab;
    private LiveUserHomeContributionListView view_contribution;
    private LiveUserHomeTabsView view_tabs;
    private LiveUserHomeBottomView view_bottom;

    private RelativeLayout rl_title;
    private TextView tv_title;
    private AppBarLayout appbar;

    /**
     * Set only in initData, and passed to the tab view so it can tell the viewer's own page from
     * someone else's.
     */
    private boolean mIsSelf = false;
    private String mUserId;
    /**
     * Last successful profile response, null until the first request succeeds; the chat and
     * contribution click handlers return early while it is null.
     */
    private App_user_homeActModel app_user_homeActModel;
    /**
     * Handle of the in-flight profile request only; follow, block and report requests are not
     * tracked here and are never cancelled.
     */
    private RequestHandler mRequestHandler;

    public SlideToBottomScrollView getLsv()
    {
        return lsv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_home);

        // Null if the activity was started without the extra; the equals check in initData is then
        // false, so the page is treated as someone else's.
        mUserId = getIntent().getStringExtra(EXTRA_USER_ID);

        // initView must run first because initData hides view_bottom, which is only looked up in
        // initView.
        initView();
        initData();
    }

    public static void start(Activity activity, String userId)
    {
        Intent intent = new Intent(activity, LiveUserHomeActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        activity.startActivity(intent);
    }


    private void initView()
    {
        lsv = (SlideToBottomScrollView) findViewById(R.id.lsv);
        iv_blur_head = (ImageView) findViewById(R.id.iv_blur_head);
        ll_close = (View) findViewById(R.id.ll_close);
        ll_title_more = (View) findViewById(R.id.ll_title_more);
        view_live_user_home_tab = (LiveUserHomeTabCommonView) findViewById(R.id.view_live_user_home_tab);
        view_contribution = (LiveUserHomeContributionListView) findViewById(R.id.view_contribution);
        view_tabs = (LiveUserHomeTabsView) findViewById(R.id.view_tabs);
        view_bottom = (LiveUserHomeBottomView) findViewById(R.id.view_bottom);
        // The activity itself is the click listener for these three views, and onClick tells them
        // apart by reference identity.
        ll_close.setOnClickListener(this);
        view_contribution.setOnClickListener(this);
        ll_title_more.setOnClickListener(this);
        // Bottom bar buttons route to the same request methods used elsewhere, so the bar and the
        // more-dialog share one set of state updates.
        view_bottom.setCallback(new LiveUserHomeBottomView.Callback()
        {
            @Override
            public void onClickFollow(View v)
            {
                clickLlFollow();
            }

            @Override
            public void onClickPrivateChat(View v)
            {
                clickLlLetter();
            }

            @Override
            public void onClickSetBlack(View v)
            {
                clickLlSetBlack();
            }
        });

        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_title = (TextView) findViewById(R.id.tv_title);


        appbar = (AppBarLayout) findViewById(R.id.appbar);


        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // AppBarLayout reports 0 when fully expanded and a negative value as it collapses,
                // so the absolute value is the distance collapsed so far.
                int offset = Math.abs(verticalOffset);
                int scrollRange = appBarLayout.getTotalScrollRange();
                // Fully expanded: the title bar, close button and title are made fully
                // transparent.
                if (offset == 0)
                {
                    rl_title.setAlpha(offset);
                    ll_close.setAlpha(offset);
                    tv_title.setAlpha(offset);

                } else
                {
                    // The title fades in over the last 100 pixels of collapse; for a scroll range
                    // of 500, an offset of 450 leaves 50, giving alpha (100-50)/100 = 0.5, and an
                    // offset of 500 gives 1.
                    if ((scrollRange - offset) <= 100)
                    {
                        float aplaph = (100 - (scrollRange - offset)) / 100f;
                        // The clamp to 1 matters only if the offset ever passes the scroll range,
                        // which would make the remaining distance negative.
                        rl_title.setAlpha(aplaph > 1 ? 1 : aplaph);
                        ll_close.setAlpha(aplaph > 1 ? 1 : aplaph);
                        tv_title.setAlpha(aplaph > 1 ? 1 : aplaph);
                    } else
                    {
                        rl_title.setAlpha(0);
                        ll_close.setAlpha(0);
                        tv_title.setAlpha(0);
                    }
                }
            }
        });
    }

    private void initData()
    {
        // Compares the stored logged-in user with the profile id; with no stored user the page is
        // treated as someone else's.
        UserModel user = UserModelDao.query();
        if (user != null && user.getUser_id().equals(mUserId))
        {
            mIsSelf = true;
            view_bottom.setVisibility(View.GONE);
        }
    }

    private void requestFollow()
    {
        CommonInterface.requestFollow(mUserId, 0, new AppRequestCallback<UserFollowResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // A refresh runs only when the response says the user is now followed; either
                    // way the bottom bar shows the returned flag at once, before any refreshed
                    // data arrives.
                    if (getActModel().getHas_focus() == 1)//注意这里表示是否关注，如果关注了刷新主页
                    {
                        requestUserHome();
                    }
                    view_bottom.setHasFollow(getActModel().getHas_focus());
                }
            }
        });
    }

    private void requestSet_black()
    {
        // Block toggle from the bottom bar; besides the bar it updates mHasBlack and the
        // more-dialog, so both entry points stay in step.
        CommonInterface.requestSet_black(mUserId, new AppRequestCallback<User_set_blackActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    if (getActModel().getHas_black() == 1)//注意这里表示是否拉黑，如果拉黑了刷新主页
                    {
                        requestUserHome();
                    }
                    view_bottom.setHasBlack(getActModel().getHas_black());
                    mHasBlack = getActModel().getHas_black();
                    if (mMoreDialog != null)
                    {
                        mMoreDialog.setHasBlack(mHasBlack);
                    }
                }
            }
        });
    }

    private void requestUserHome()
    {
        // Cancelling the previous request first means only the latest profile response can reach
        // bindData, since onResume and the follow and block callbacks all call this.
        cancelRequest();
        mRequestHandler = CommonInterface.requestUser_home(mUserId, new AppRequestCallback<App_user_homeActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // Cached before binding so later chat and contribution clicks can read the
                    // loaded user.
                    app_user_homeActModel = getActModel();
                    bindData(getActModel());
                }
            }
        });
    }

    private void cancelRequest()
    {
        if (mRequestHandler != null)
        {
            mRequestHandler.cancel();
            mRequestHandler = null;
        }
    }

    private void bindData(App_user_homeActModel model)
    {
        // The response can arrive after the user has closed the page, so binding stops if the
        // activity is finishing.
        if (isFinishing())
        {
            return;
        }

        // Refreshes the shared block flag from the server; a dialog that does not exist yet will
        // pick it up in its constructor.
        mHasBlack = model.getHas_black();
        if (mMoreDialog != null)
        {
            mMoreDialog.setHasBlack(mHasBlack);
        }
        view_bottom.setHasFollow(model.getHas_focus());
        view_bottom.setHasBlack(model.getHas_black());
        view_tabs.bindData(model);
        view_contribution.bindData(model);
        UserModel user = model.getUser();
        // Without a user object the title, blurred header and tab view keep their previous
        // content, while the tabs and contribution views are still bound.
        if (user != null)
        {
            tv_title.setText(user.getNick_name());
            Glide.with(this).load(user.getHead_image()).into(iv_blur_head);
            view_live_user_home_tab.setData(user, mIsSelf, model.getVideo());
        }
    }

    /**
     * 0 means not blocked, which onClickBlack treats as the case needing confirmation; the block
     * responses set it to whatever getHas_black returns.
     */
    private int mHasBlack;

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == ll_close)
        {
            clickLlClose();
        } else if (v == view_contribution)
        {
            clickLlCont();
        } else if (v == ll_title_more) {
            // Anchors the menu dialog below ll_title_more, aligned to its right edge and shifted
            // 20 pixels left.
            getMoreDialog().target()
                    .setMarginX(-20)
                    .show(ll_title_more, TargetDialoger.Position.BottomOutsideRight);
            getMoreDialog().show();
        }
    }

    private UserHomeMoreDialog mMoreDialog;

    /**
     * The dialog is created once. It takes mHasBlack at creation time, and later changes are
     * pushed into it through setHasBlack wherever mHasBlack changes.
     */
    private UserHomeMoreDialog getMoreDialog()
    {
        if (mMoreDialog == null)
        {
            // Built once on first use, taking the current block flag; later changes reach it
            // through setHasBlack calls.
            mMoreDialog = new UserHomeMoreDialog(LiveUserHomeActivity.this, mHasBlack);
            mMoreDialog.setOnClickItemCallback(new UserHomeMoreDialog.ItemCallback() {
                @Override
                public void onMenuChat()
                {
                    LiveUserHomeActivity.this.onClickChat();
                }

                @Override
                public void onMenuBlack()
                {
                    LiveUserHomeActivity.this.onClickBlack();
                }

                @Override
                public void onMenuReport()
                {
                    LiveUserHomeActivity.this.requestTipOffType();
                }
            });
        }

        return mMoreDialog;
    }

    private void setHasBlack(int has_black, String has_black_msg)
    {
    }


    private void onClickChat()
    {
         // Uses the id from the intent directly, so this menu item works even before the profile
         // has loaded, unlike clickLlLetter.
         Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
                        intent.putExtra("extra_user_id", mUserId);
                        startActivity(intent);

    }

    private void onClickBlack()
    {
        // Blocking asks for confirmation first; any nonzero flag is treated as already blocked,
        // and the unblock request is sent without asking.
        if (mHasBlack == 0) // 未拉黑，先确认
        {
            FDialogConfirmView view = new FDialogConfirmView(getActivity());
            view.setTextTitle(null);
            view.setTextContent("TA将无法看到你发布的内容，确认要拉黑吗？");
            view.tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColorContent(getResources().getColor(R.color.res_text_gray_l));
            view.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(View v, DialogConfirmView dialog)
                {
                    super.onClickConfirm(v, dialog);
                    // The request starts only after the confirm button is pressed; dismissing the
                    // dialog sends nothing.
                    requestSetBlack();
                }
            });
            view.getDialoger().show();
        } else
        {
            requestSetBlack();
        }
    }

    /**
     * 请求拉黑或取消拉黑
     */
    private void requestSetBlack()
    {
        CommonInterface.requestSet_black(mUserId, new AppRequestCallback<User_set_blackActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mHasBlack = getActModel().getHas_black();
                    // getMoreDialog rather than the field, so the dialog is created if needed and
                    // always gets the new flag.
                    getMoreDialog().setHasBlack(mHasBlack);

                    // A block refreshes the whole page through requestUserHome; an unblock instead
                    // passes the flag and the server message to setHasBlack.
                    if (getActModel().getHas_black() == 1)//注意这里表示是否拉黑，如果拉黑了刷新主页
                    {
                        requestUserHome();
                    } else
                    {
                        LiveUserHomeActivity.this.setHasBlack(mHasBlack, getActModel().getHas_black_msg());
                    }
                }
            }
        });
    }

    /**
     * 请求举报列表
     */
    private void requestTipOffType()
    {
        CommonInterface.requestTipoff_type(new AppRequestCallback<App_tipoff_typeActModel>()
        {
            @Override
            public void onSuccess()
            {
                // Only status 1 opens the menu; any other status shows a toast instead.
                if (getActModel().getStatus() == 1)
                {
                    // Final so the item callback can index it; position maps straight into this
                    // list because the same list fills the menu below.
                    final List<App_tipoff_typeModel> list = getActModel().getList();
                    // The single menu view is reused, so its callback is replaced on each fetch to
                    // capture the newest list.
                    getDialogMenuView().setCallback(new DialogMenuView.Callback()
                    {
                        @Override
                        public void onClickItem(View v, int position, DialogMenuView dialog)
                        {
                            super.onClickItem(v, position, dialog);
                            requestTipOff(list.get(position).getId());
                        }

                        @Override
                        public void onClickCancel(View v, DialogMenuView dialog)
                        {
                            super.onClickCancel(v, dialog);
                        }
                    });
                    getDialogMenuView().setItems(list.toArray());
                    getDialogMenuView().getDialoger().show();
                } else
                {
                    FToast.show("举报列表为空");
                }
            }
        });

    }

    /**
     * 请求举报
     */
    private void requestTipOff(long id)
    {
        // The report carries the current room id from LiveInfo, the profile user id and the chosen
        // report type id.
        CommonInterface.requestTipoff(LiveInfo.get(getActivity()).getRoomId(), mUserId, id, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().getStatus() == 1)
                {
                    FToast.show("已收到举报消息,我们将尽快落实处理");
                    // The menu is dismissed only on success; on any other status it stays open
                    // with no message.
                    getDialogMenuView().dismiss();
                }
            }
        });
    }

    private FDialogMenuView mFDialogMenuView;

    /**
     * Lazily creates one menu view per activity, shared by the report list and its result handler.
     */
    private FDialogMenuView getDialogMenuView()
    {
        if (mFDialogMenuView == null)
        {
            mFDialogMenuView = new FDialogMenuView(this);
        }
        return mFDialogMenuView;
    }

    /**
     * 关闭
     */
    private void clickLlClose()
    {
        finish();
    }

    /**
     * 关注
     */
    private void clickLlFollow()
    {
        requestFollow();
    }

    /**
     * 私信
     */
    private void clickLlLetter()
    {
        // Both guards make the click do nothing until a profile with a user has loaded.
        if (app_user_homeActModel == null)
        {
            return;
        }
        UserModel user = app_user_homeActModel.getUser();
        if (user == null)
        {
            return;
        }

        Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
        intent.putExtra("extra_user_id", user.getUser_id());
        startActivity(intent);
    }

    /**
     * 黑名单
     */
    private void clickLlSetBlack()
    {
        requestSet_black();
    }

    /**
     * 贡献榜
     */
    private void clickLlCont()
    {
        if (app_user_homeActModel == null)
        {
            return;
        }
        UserModel user = app_user_homeActModel.getUser();
        if (user == null)
        {
            return;
        }

        // Opens the contribution list for the loaded user's id, which comes from the response, not
        // the intent.
        Intent intent = new Intent(getActivity(), LiveMySelfContActivity.class);
        intent.putExtra("extra_user_id", user.getUser_id());
        startActivity(intent);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Fetching on every resume refreshes follow and block state after returning from chat or
        // other screens.
        requestUserHome();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Only the profile request is cancelled; callbacks of other pending requests can still run
        // after destroy.
        cancelRequest();
    }
}
