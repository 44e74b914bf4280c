/*
 * Shows the profile header of a user's home page. setData copies an App_user_homeActModel into the
 * child widgets and caches the user id, head image, store link and live room. The click handlers
 * read those cached values later. Every click goes through onClick, which either opens an activity
 * with the user id under "extra_user_id" or joins the cached room. The follow button sends a
 * request and redraws itself from the server's reply, then tells the host through Callback.
 * setData should run before any click, because the handlers rely on the fields it fills.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveFollowActivity;
import com.raltedex.live.activity.LiveMyFocusActivity;
import com.raltedex.live.activity.LiveMySelfContActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.activity.PhotoViewActivity;
import com.raltedex.live.appview.userhome.LiveUserHomeSocialView;
import com.raltedex.live.appview.userhome.SVUserHomeContributionListView;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamUserIdGetter;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.moments.activity.MomentsFriendHomeActivity;
import com.raltedex.live.module.moments.activity.MomentsMyHomeActivity;
import com.raltedex.live.module_model.common.response.UserFollowResponse;
import com.raltedex.live.module_model.constant.LiveState;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.appview.BaseAppView;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_shop.activity.StoreSellActivity;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.CircleImageView;

import java.util.ArrayList;

public class SVUserHomeInfoView extends BaseAppView
{
    private FrameLayout fl_head;
    private AvatarFrameView view_head;
    private CircleImageView iv_head_tag;
    private TextView tv_state;
    private TextView tv_focus;
    private LinearLayout ll_focus;
    private LinearLayout ll_chat;
    private TextView tv_name;
    private TextView tv_id;
    private SVUserHomeContributionListView view_contribution;
    private LiveUserHomeSocialView view_social;
    private LinearLayout ll_store;

    private TextView tv_age;
    private TextView tv_nationality;
    private TextView tv_job;
    private ImageView iv_vip;
    private ImageView iv_level;
    private TextView tv_sign;
    private TextView tv_auth;
    private TextView tv_praised_count;
    private TextView tv_focus_count;
    private TextView tv_fans_count;
    private TextView tv_give_away;

    private LinearLayout ll_praised_user;
    private LinearLayout ll_focus_user;
    private LinearLayout ll_fans_user;

    private LiveRoomModel mVideo;//直播房间数据
    private String mUserId;//用户ID
    private String mTwoLevelStore;//二级店铺

    private Callback mCallback;

    /**
     * Builds the view from XML attributes and inflates it at once, so every child field is bound
     * by the time the constructor returns.
     */
    public SVUserHomeInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // The layout has to be in place before initView runs, because every findViewById there
        // looks up a child of this layout.
        setContentView(R.layout.sv_view_home_info);
        initView();
    }


    private void initView()
    {
        fl_head = (FrameLayout) findViewById(R.id.fl_head);
        view_head = (AvatarFrameView) findViewById(R.id.view_head);
        iv_head_tag = (CircleImageView) findViewById(R.id.iv_head_tag);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_focus = (TextView) findViewById(R.id.tv_focus);
        ll_focus = (LinearLayout) findViewById(R.id.ll_focus);
        ll_chat = (LinearLayout) findViewById(R.id.ll_chat);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_id = (TextView) findViewById(R.id.tv_id);

        view_contribution = (SVUserHomeContributionListView) findViewById(R.id.view_contribution);
        view_social = (LiveUserHomeSocialView) findViewById(R.id.view_social);
        ll_store = (LinearLayout) findViewById(R.id.ll_store);

        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_nationality = (TextView) findViewById(R.id.tv_nationality);
        tv_job = (TextView) findViewById(R.id.tv_job);
        iv_vip = (ImageView) findViewById(R.id.iv_vip);
        iv_level = (ImageView) findViewById(R.id.iv_level);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        tv_auth = (TextView) findViewById(R.id.tv_auth);

        tv_praised_count = (TextView) findViewById(R.id.tv_praised_count);
        tv_focus_count = (TextView) findViewById(R.id.tv_focus_count);
        tv_fans_count = (TextView) findViewById(R.id.tv_fans_count);
        tv_give_away = (TextView) findViewById(R.id.tv_give_away);

        ll_praised_user = (LinearLayout) findViewById(R.id.ll_praised_user);
        ll_focus_user = (LinearLayout) findViewById(R.id.ll_focus_user);
        ll_fans_user = (LinearLayout) findViewById(R.id.ll_fans_user);

        // This view is the listener for all of these children, and onClick tells them apart by
        // comparing references.
        fl_head.setOnClickListener(this);
        ll_focus.setOnClickListener(this);
        ll_chat.setOnClickListener(this);
        view_contribution.setOnClickListener(this);
        ll_store.setOnClickListener(this);
        ll_fans_user.setOnClickListener(this);
        ll_focus_user.setOnClickListener(this);
        ll_praised_user.setOnClickListener(this);
        // The social block reports taps through its own Callback rather than an OnClickListener,
        // so it is routed to onClickSocial here.
        view_social.setCallback(new LiveUserHomeSocialView.Callback()
        {
            @Override
            public void onClick()
            {
                onClickSocial();
            }
        });

        // Social visibility is decided once, at construction, from the cached init config.
        // open_social equal to 1 shows it; any other value, or no stored config, hides it.
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel != null && initActModel.getOpen_social() == 1)
        {
            view_social.setVisibility(VISIBLE);
        } else
        {
            view_social.setVisibility(GONE);
        }

    }

    /**
     * If the model has no user, this returns before touching any widget, so the previous display
     * and cached ids stay as they were. When isSelf is true, the follow button is hidden and the
     * live-state badge is not touched.
     */
    public void setData(App_user_homeActModel actModel, boolean isSelf)
    {
        UserModel user = actModel.getUser();
        LiveRoomModel video = actModel.getVideo();

        if (user == null)
        {
            return;
        }

        // These three values are what the click handlers use later, so they must be set before the
        // profile becomes clickable.
        mUserId = user.getUser_id();
        mHeadImage = user.getHead_image();
        mTwoLevelStore = user.getTwo_level_store();

        view_head.bindData(user.getHead_image(), user.getAvatar_frame_image(), user.getIs_vip());
        // The verification badge over the avatar appears only when a v_icon URL is present, and
        // Glide loads it.
        if (!TextUtils.isEmpty(user.getV_icon()))
        {
            iv_head_tag.setVisibility(VISIBLE);
            GlideUtil.load(user.getV_icon()).into(iv_head_tag);
        } else
        {
            iv_head_tag.setVisibility(GONE);
        }

        // The follow flag controls both how the button looks and whether the chat entry is
        // visible; see setHasFollow.
        setHasFollow(actModel.getHas_focus());

        tv_name.setText(user.getNick_name());

        // The ID line is prefixed with the account name from the init config. If no config is
        // stored, tv_id keeps whatever text it had.
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel != null)
        {
            tv_id.setText(initActModel.getAccount_name() + ": " + user.getShowId());
        }
        view_contribution.bindData(user.getMy_contribution_msg(), actModel.getCuser_list());
        view_social.setData(user.getWeibo_imgs());

        // The store entry is shown only when is_show_shop equals 1; any other value hides it.
        if (user.getIs_show_shop() == 1)
        {
            ll_store.setVisibility(VISIBLE);
        } else
        {
            ll_store.setVisibility(GONE);
        }

        // Passes FViewBinder a fallback string together with the signature. The same pattern is
        // used for the city below.
        FViewBinder.setTextView(tv_sign, user.getSignature(), "TA好像忘记写签名了");
        tv_age.setText(user.getAge());
        {
            // The gender icon becomes the left compound drawable of the age text. For example, a
            // sex value of 2 gives ic_home_female.
            int drawableRes = getImageGender(user.getSex());
            tv_age.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        }
        FViewBinder.setTextView(tv_nationality, user.getCity(), "火星");
        tv_job.setText(user.getJob());

        if (user.getIs_vip() == 1)
        {
            iv_vip.setVisibility(VISIBLE);
        } else
        {
            iv_vip.setVisibility(GONE);
        }
        // CommonUtils maps the numeric user level to a drawable resource.
        iv_level.setImageResource(CommonUtils.getImageLevel(user.getUser_level()));

        // The auth line appears only for a non-empty v_explain, and its text is prefixed with a
        // fixed label.
        if (!TextUtils.isEmpty(user.getV_explain()))
        {
            tv_auth.setVisibility(VISIBLE);
            tv_auth.setText("认证：" + user.getV_explain());
        } else
        {
            tv_auth.setVisibility(GONE);
        }

        tv_praised_count.setText(user.getDigg_count());
        tv_focus_count.setText(user.getN_focus_count());
        tv_fans_count.setText(user.getN_fans_count());
        tv_give_away.setText(user.getN_use_diamonds());

        if (!isSelf)
        {
            // The room is cached only in this branch, so only another user's profile can turn an
            // avatar tap into joining a room. The badge text is set for LIVE and VOD; for any
            // other live_in value the badge is shown with its existing text.
            if (video != null)
            {
                mVideo = video;
                FViewUtil.setVisibility(tv_state, VISIBLE);
                if (video.getLive_in() == LiveState.LIVE)
                {
                    tv_state.setText("直播中");
                } else if (video.getLive_in() == LiveState.VOD)
                {
                    tv_state.setText("回放中");
                }
            } else
            {
                FViewUtil.setVisibility(tv_state, GONE);
            }
        } else
        {
            // INVISIBLE, not GONE, keeps the button's space in the layout, so the widgets around
            // it do not move.
            ll_focus.setVisibility(INVISIBLE);
        }

    }

    @Override
    public void onClick(View v)
    {
        // The base class handles the click first, then this method dispatches by which child was
        // tapped.
        super.onClick(v);
        if (v == fl_head)
        {
            onClickHead();
        } else if (v == ll_focus)
        {
            onClickFollow();
        } else if (v == ll_chat)
        {
            onClickChat();
        } else if (v == view_contribution)
        {
            onClickContribution();
        } else if (v == ll_store)
        {
            onClickStore();
        } else if (v == ll_praised_user)
        {

        } else if (v == ll_focus_user)
        {
            onClickFocus();
        } else if (v == ll_fans_user)
        {
            onClickFans();
        }
    }

    /**
     * Compares the logged-in user's id with the profile's id. A match opens the user's own moments
     * home; otherwise the friend home opens for mUserId.
     */
    private void onClickSocial()
    {
        if (ComStreamUserIdGetter.DEFAULT.comGetUserId().equals(mUserId))
        {
            MomentsMyHomeActivity.startMyHome(getActivity());
        } else
        {
            MomentsFriendHomeActivity.startFriendHome(getActivity(), mUserId);
        }
    }

    /**
     * Set by setData. onClickStore passes it to the native store, and onClickHead uses it for the
     * photo preview.
     */
    private String mHeadImage;

    /**
     * An empty two-level store value opens the native StoreSellActivity with the user id and
     * avatar. Otherwise that value is loaded in LiveWebViewActivity.
     */
    private void onClickStore()
    {
        if (TextUtils.isEmpty(mTwoLevelStore))
        {
            StoreSellActivity.start(getActivity(), mUserId, mHeadImage);
        } else
        {
            LiveWebViewActivity.start(getActivity(), mTwoLevelStore, false, false, "");
        }
    }

    /**
     * Protected, like onClickFans, so a subclass can change where the following and fans counters
     * lead. Both pass only the user id.
     */
    protected void onClickFocus()
    {
        Intent intent = new Intent(getActivity(), LiveFollowActivity.class);
        intent.putExtra("extra_user_id", mUserId);
        getActivity().startActivity(intent);
    }

    protected void onClickFans()
    {
        Intent intent = new Intent(getActivity(), LiveMyFocusActivity.class);
        intent.putExtra("extra_user_id", mUserId);
        getActivity().startActivity(intent);
    }

    /**
     * Opens a private chat with the profile's user. This entry is visible only while setHasFollow
     * reports a follow.
     */
    private void onClickChat()
    {
        Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
        intent.putExtra("extra_user_id", mUserId);
        getActivity().startActivity(intent);
    }

    /**
     * Opens the contribution list activity for this user; it is reached by tapping the
     * contribution strip.
     */
    private void onClickContribution()
    {
        Intent intent = new Intent(getActivity(), LiveMySelfContActivity.class);
        intent.putExtra("extra_user_id", mUserId);
        getActivity().startActivity(intent);
    }

    /**
     * With a cached room, an avatar tap joins it through AppRuntimeWorker. Otherwise a non-empty
     * head image opens in PhotoViewActivity as a one-element ArrayList under "extra_image_urls".
     * An empty head image does nothing.
     */
    private void onClickHead()
    {
        if (mVideo != null) //直播中
        {

            AppRuntimeWorker.joinRoom(mVideo, getActivity());


        } else//预览图片
        {
            if (!TextUtils.isEmpty(mHeadImage))
            {
                ArrayList<String> list = new ArrayList<>();
                list.add(mHeadImage);

                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                intent.putExtra("extra_image_urls", list);
                getActivity().startActivity(intent);
            }
        }
    }

    private void onClickFollow()
    {
        // The reply's has_focus is taken as the new state. A value of 1 triggers onRefreshData,
        // and any other value triggers onCancelFocus. If isOk is false, neither the callback nor
        // the button changes.
        CommonInterface.requestFollow(mUserId, 0, new AppRequestCallback<UserFollowResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    if (getActModel().getHas_focus() == 1)
                    {
                        if (mCallback != null)
                        {
                            mCallback.onRefreshData();
                        }
                    } else
                    {
                        if (mCallback != null)
                        {
                            mCallback.onCancelFocus();
                        }
                    }
                    // The button is redrawn from the server's value, not flipped locally, so the
                    // UI matches what the request reports.
                    setHasFollow(getActModel().getHas_focus());
                }
            }
        });
    }

    /**
     * has_follow equal to 1 gives the followed style: main-color text, no icon, gray background,
     * and a visible chat entry. Any other value gives the follow style: white text, plus icon,
     * orange background, and chat set INVISIBLE.
     */
    private void setHasFollow(int has_follow)
    {
        if (has_follow == 1)
        {
            tv_focus.setText("取消关注");
            tv_focus.setTextColor(getResources().getColor(R.color.res_main_color));
            tv_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ll_focus.setBackgroundResource(R.drawable.res_layer_gray_shallow_corner);
            ll_chat.setVisibility(View.VISIBLE);
        } else
        {
            tv_focus.setText("关注");
            tv_focus.setTextColor(getResources().getColor(R.color.white));
            tv_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_add, 0, 0, 0);
            ll_focus.setBackgroundResource(R.drawable.res_layer_orange_color_corner);
            ll_chat.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the host listener. Passing null is allowed, because both notification sites check for
     * it before calling.
     */
    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * Maps the sex code to an icon: 1 gives male and 2 gives female. Any other code, such as 0,
     * also falls back to ic_home_male.
     */
    private int getImageGender(int sex)
    {
        if (sex == 1)
        {
            return R.drawable.ic_home_male;
        } else if (sex == 2)
        {
            return R.drawable.ic_home_female;
        } else
        {
            return R.drawable.ic_home_male;
        }
    }

    /**
     * Implemented by the host to react to follow changes. onRefreshData runs after the reply
     * reports has_focus 1, and onCancelFocus runs for any other value.
     */
    public interface Callback
    {
        void onRefreshData();

        void onCancelFocus();
    }
}
