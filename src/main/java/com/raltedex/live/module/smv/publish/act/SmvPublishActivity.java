/*
 * Collects the settings for a short video and starts its publication. On creation it builds the
 * views, fetches init data (goods entry visibility, COS signature, default comment restriction,
 * share info, whether text is required) and starts location lookup. Friend, permission and
 * location choices come back from child screens through onActivityResult, keyed by the request
 * codes. The publish button sets mIsPublishing and asks the shared PublishVideoSession to generate
 * the video. The session callbacks act only while that flag is set. On success they hand text, @
 * users, ranges, restriction and share choice to SmvPublishBusiness and close the screen. Back and
 * edit cancel generation and clear the flag.
 */
package com.raltedex.live.module.smv.publish.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.event.ECancelEditVideo;
import com.raltedex.live.module.common.event.EReceiveLocation;
import com.raltedex.live.module.common.map.baidu.BaiduMapManager;
import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamStoreRecommendLauncher;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.business.SmvPublishBusiness;
import com.raltedex.live.module.smv.publish.common.SmvCommonInterface;
import com.raltedex.live.module.smv.publish.model.RestrictBean;
import com.raltedex.live.module.smv.publish.model.SmvGetSignModel;
import com.raltedex.live.module.smv.publish.model.SmvPublishInitModel;
import com.raltedex.live.module.smv.publish.view.SMVCommentEditText;
import com.raltedex.live.module.smv.publish.view.SmvShareView;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module.smv.stream.SMVStreamInfo;
import com.raltedex.live.module.smv.stream.SMVStreamPageLauncher;
import com.raltedex.live.module_permission.checker.LocationPermissionChecker;
import com.raltedex.live.module_permission.checker.StoragePermissionChecker;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.json.FJson;

import java.util.List;

/**
 * Publish screen. It shares state with the PublishVideoSession and SmvPublishBusiness singletons,
 * so the cover, the save toggle and the share and goods parameters live outside this activity.
 */
public class SmvPublishActivity extends BaseActivity
{
    /**
     * Request codes for the child screens; onActivityResult switches on these three values to
     * decide which extra to read back.
     */
    public static final int REQUEST_CODE_FRIEND = 1967;
    public static final int REQUEST_CODE_POWER = 1968;
    public static final int REQUEST_CODE_LOCATION = 1969;
    private FTitle mTitleView;
    private LinearLayout ll_content, ll_type, ll_delete, ll_power,ll_goods;
    private TextView tv_video, tv_album, tv_record, tv_edit, tv_save, tv_at, tv_location, tv_power, tv_count, tv_goods;
    private ImageView iv_content, iv_reset;
    /**
     * Maximum text length, read once in initView; it drives the input filter, the "n/limit"
     * counter and the room check in selectFriend.
     */
    private int mLimitCount;
    private SmvShareView view_share;
    private SMVCommentEditText et_content;
    /**
     * Signature needed for publishing, filled by requestData or requestGetSign; the publish button
     * refuses to start while it is empty.
     */
    private String mCosSignature;
    /**
     * True only when the init response reports is_need_content == 1; the publish button then
     * rejects empty text.
     */
    private boolean isNeedContent=false;

    /**
     * Gate for the generate-video callbacks: set by the publish button, cleared by
     * cancelGenerateVideo, so progress from a cancelled run is ignored.
     */
    private boolean mIsPublishing;
    /**
     * Current comment restriction; stays null until init or the permission screen supplies one,
     * and null makes the publish call send user_save 1.
     */
    private RestrictBean mComment_restrict;

    /**
     * The REORDER_TO_FRONT flag brings an existing instance of this screen forward instead of
     * stacking a second one.
     */
    public static void start(Activity activity, String titleName, String fullUrl)
    {
        Intent intent = new Intent(activity, SmvPublishActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smv_act_publish);
        initView();
        requestData();
        refreshLocation();
        // Registers the activity's callback on the shared session; onDestroy sets it back to null
        // so the session stops calling into a destroyed screen.
        PublishVideoSession.getInstance().setGenerateVideoCallback(mGenerateVideoCallback);
    }

    /**
     * Fired after BaiduMapManager.startLocation; it reads the address from the manager rather than
     * the event, and an empty address leaves the current label text unchanged.
     */
    private final FEventObserver<EReceiveLocation> mEReceiveLocationObserver = new FEventObserver<EReceiveLocation>()
    {
        @Override
        public void onEvent(EReceiveLocation event)
        {
            if (event.success)
            { // 异步更新地址
                final String address = BaiduMapManager.getInstance().getAddress();
                if (!TextUtils.isEmpty(address))
                {
                    tv_location.setText(address);
                }
            }
        }
    }.setLifecycle(this);

    /**
     * Dereferences mTitleView, so onCreateTitleView must already have created it.
     */
    private void initView()
    {
        //标题栏
        {
            mTitleView.getItemLeft()
                    .imageLeft()
                    .setImageResource(R.drawable.smv_ic_close)
                    .setWidth(FResUtil.dp2px(17f))
                    .setHeight(FResUtil.dp2px(17f))
                    .setMinimumWidth(FResUtil.dp2px(40f));

            mTitleView.getItemRight()
                    .textTop()
                    .setText(getString(R.string.smv_publish_tips))
                    .setMinimumWidth(FResUtil.dp2px(40f));
            mTitleView.getItemRight().textTop()
                    .setTextColor(getResources().getColor(R.color.res_main_color));
            // The right title item is the publish button; its checks are in mPublishListener.
            mTitleView.getItemRight().setOnClickListener(mPublishListener);
            mTitleView.getItemLeft().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBackPressed();
                }
            });
        }

        et_content = (SMVCommentEditText) findViewById(R.id.et_content);
        tv_at = (TextView) findViewById(R.id.tv_at);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_video = (TextView) findViewById(R.id.tv_video);
        tv_album = (TextView) findViewById(R.id.tv_album);
        tv_record = (TextView) findViewById(R.id.tv_record);
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        iv_content = (ImageView) findViewById(R.id.iv_content);
        ll_goods = (LinearLayout) findViewById(R.id.ll_goods);
        tv_goods= (TextView) findViewById(R.id.tv_goods);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_location = (TextView) findViewById(R.id.tv_location);
        ll_power = (LinearLayout) findViewById(R.id.ll_power);
        tv_power = (TextView) findViewById(R.id.tv_power);
        iv_reset = (ImageView) findViewById(R.id.iv_reset);
        view_share = (SmvShareView) findViewById(R.id.view_share);

        tv_at.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_record.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        iv_reset.setOnClickListener(this);
        ll_power.setOnClickListener(this);
        ll_goods.setOnClickListener(this);

        // The edit text's mask callback opens the same @ friend picker as the tv_at button.
        et_content.setCallback(new SMVCommentEditText.Callback()
        {
            @Override
            public void onInputMaskCallback()
            {
                onClickAt();
            }
        });

        mLimitCount = SMVStreamInfo.DEFAULT.smvGetLimitCount();
        // A limit below 1 disables input entirely. Otherwise a LengthFilter caps typed text at the
        // limit, which selectFriend also respects.
        if (mLimitCount < 1)
        {
            et_content.setEnabled(false);
        } else
        {
            et_content.setEnabled(true);
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLimitCount)});
        }
        et_content.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Shows the counter only for non-empty text, e.g. 12 characters with a limit of 50
                // shows "12/50"; clearing the text hides it.
                if (TextUtils.isEmpty(s))
                {
                    tv_count.setVisibility(View.GONE);
                } else
                {
                    tv_count.setVisibility(View.VISIBLE);
                    tv_count.setText(s.length() + "/" + mLimitCount);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * The progress dialog opened here is closed in onFinish, which runs after success and after
     * failure.
     */
    private void requestData()
    {
        showProgressDialog("");
        SmvCommonInterface.requestPublishInit(new AppRequestCallback<SmvPublishInitModel>()
        {
            @Override
            public void onSuccess()
            {
                // A response that is not ok leaves every default in place: goods entry as laid
                // out, no signature, no restriction, isNeedContent false.
                if (getActModel().isOk())
                {
                    //是否有商品
                    if (getActModel().getShow_goods()==1){
                        ll_goods.setVisibility(View.VISIBLE);
                    }else {
                        ll_goods.setVisibility(View.GONE);
                    }
                    //签名
                    mCosSignature = getActModel().getSign();
                    // An init response without a signature triggers a separate signature request.
                    if (TextUtils.isEmpty(mCosSignature))
                    {
                        requestGetSign();
                    }
                    //权限
                    List<RestrictBean> comment_restrict_list = getActModel().getComment_restrict_list();
                    if (!FCollectionUtil.isEmpty(comment_restrict_list))
                    {
                        // Only the first restriction in the list is used as the default shown on
                        // the permission row.
                        RestrictBean mBean = comment_restrict_list.get(0);
                        if (mBean != null)
                        {
                            mComment_restrict = mBean;
                            tv_power.setText(mBean.getContent());
                        }
                    }
                    //分享
                    SmvPublishBusiness.getInstance().setParamShare(getActModel().getShare_info());

                    isNeedContent = getActModel().getIs_need_content()==1?true:false;
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Starts location only after permission is granted; the resulting address arrives later
     * through mEReceiveLocationObserver.
     */
    private void refreshLocation()
    {
        new LocationPermissionChecker()
        {
            @Override
            protected void onGranted(final List<String> permissions)
            {
                BaiduMapManager.getInstance().startLocation();
            }

            @Override
            protected void onDenied(final List<String> permissions)
            {
                super.onDenied(permissions);
            }

            @Override
            protected String getTipsRationale(final List<String> permissions)
            {
                return "为了刷新您的位置信息，我们需要开启定位来获取您的位置";
            }
        }.check();
    }

    /**
     * Also called by the publish button when the signature is missing; a failed or not-ok reply
     * keeps the previous value, so publishing stays blocked.
     */
    private void requestGetSign()
    {
        showProgressDialog("");
        SmvCommonInterface.requestGetSign(new AppRequestCallback<SmvGetSignModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    mCosSignature = getActModel().getSign();
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == ll_power)
        {
            onClickPower();
        } else if (v == tv_location)
        {
            onClickLocation();
        } else if (v == tv_at)
        {
            onClickAt();
        } else if (v == iv_reset)
        {
            onClickReset();
        } else if (v == tv_edit)
        {
            // Leaving for the edit screen cancels any running generation and clears mIsPublishing,
            // so its late callbacks are ignored.
            SMVStreamPageLauncher.DEFAULT.smvOpenPublishEditVideo(this);
            cancelGenerateVideo();
        } else if (v == tv_save)
        {
            onClickSave();
        } else if (v == ll_goods)
        {
            onClickGoods();
        }
    }

    private void onClickGoods() {
        // The picker's result replaces any earlier goods choice in SmvPublishBusiness, and its
        // name is shown on the row.
        ComStreamStoreRecommendLauncher.DEFAULT.comOpenStoreRecommend(this, new ComStreamStoreRecommendLauncher.Callback() {
            @Override
            public void result(String goodsId, String goodsName,int type) {
                SmvPublishBusiness.getInstance().setParamGoods(goodsId,type);
                tv_goods.setText(goodsName);
            }
        });
    }

    /**
     * 保存相关
     */
    private void onClickSave()
    {
        // Turning saving off needs no permission. Turning it on first asks for storage access, and
        // the state toggles only in onGranted, so a denial leaves it off.
        if (SmvPublishBusiness.getInstance().isSave())
        {
            toggleSaveState();
        } else
        {
            new StoragePermissionChecker()
            {
                @Override
                protected void onGranted(final List<String> permissions)
                {
                    toggleSaveState();
                }

                @Override
                protected String getTipsRationale(final List<String> permissions)
                {
                    return "我们需要访问您的手机存储，才能把视频保存到您手机上";
                }


            }.check();
        }
    }

    private void toggleSaveState()
    {
        // Toggles first and then reads the new state back to pick the highlighted or normal icon.
        SmvPublishBusiness.getInstance().toggleSaveEnable();
        boolean isSave = SmvPublishBusiness.getInstance().isSave();
        if (isSave)
        {
            tv_save.setCompoundDrawablesWithIntrinsicBounds(R.drawable.smv_ic_save_hl, 0, 0, 0);
        } else
        {
            tv_save.setCompoundDrawablesWithIntrinsicBounds(R.drawable.smv_ic_save_nor, 0, 0, 0);
        }
    }

    private void onClickReset()
    {
        // Clearing the label also means the next location tap restarts location lookup, since
        // onClickLocation checks for empty text.
        tv_location.setText("");
    }

    private void onClickLocation()
    {
        new LocationPermissionChecker()
        {
            @Override
            protected void onGranted(final List<String> permissions)
            {
                // Location is restarted only when no address is shown yet. The picker opens after
                // every grant, and its result is read under REQUEST_CODE_LOCATION.
                String location = tv_location.getText().toString();
                if (TextUtils.isEmpty(location))
                {
                    BaiduMapManager.getInstance().startLocation();
                }
                startActivityForResult(new Intent(SmvPublishActivity.this, SmvLocationActivity.class), REQUEST_CODE_LOCATION);
            }

            @Override
            protected void onDenied(final List<String> permissions)
            {
                super.onDenied(permissions);
            }

            @Override
            protected String getTipsRationale(final List<String> permissions)
            {
                return "为了刷新您的位置信息，我们需要开启定位来获取您的位置";
            }
        }.check();

    }

    private void onClickAt()
    {
        Intent intent = new Intent(this, SmvAtFriendActivity.class);
        startActivityForResult(intent, REQUEST_CODE_FRIEND);
    }

    private void onClickPower()
    {
        Intent intent = new Intent(this, SmvPowerActivity.class);
        // Sends the current restriction, possibly null, under the same key that selectPower reads
        // back.
        intent.putExtra("extra_key_power", mComment_restrict);
        startActivityForResult(intent, REQUEST_CODE_POWER);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so returning from the edit screen shows the session's current
        // cover.
        final Bitmap coverBitmap = PublishVideoSession.getInstance().getCoverBitmap();
        ll_content.setVisibility(View.VISIBLE);
        iv_content.setImageBitmap(coverBitmap);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Cancels generation after the default back handling, so no progress or success callback
        // publishes from a closed screen.
        cancelGenerateVideo();
    }

    private void cancelGenerateVideo()
    {
        PublishVideoSession.getInstance().cancelGenerateVideo();
        mIsPublishing = false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        PublishVideoSession.getInstance().setGenerateVideoCallback(null);
    }

    private void selectPower(Intent data)
    {
        // A missing extra keeps the previous restriction and label.
        final RestrictBean bean = (RestrictBean) data.getSerializableExtra("extra_key_power");
        if (bean != null)
        {
            mComment_restrict = bean;
            tv_power.setText(bean.getContent());
        }
    }

    /**
     * Inserts an @ mention for the picked friend after three checks: duplicate user, room for the
     * mention within mLimitCount, and a non-null extra.
     */
    private void selectFriend(Intent data)
    {
        final UserModel bean = (UserModel) data.getSerializableExtra("extra_key_friend");
        if (bean == null)
        {
            return;
        }
        // A friend already mentioned is rejected with a toast and no second span is added.
        if (isExist(et_content.getUserIds(), bean.getUser_id()))
        {
            FToast.show(getString(R.string.smv_publish_tips11));
            return;
        }
        String content;
        if (et_content.getText() == null)
        {
            content = "";
        } else
        {
            content = et_content.getText().toString();
        }
        int addLength;
        // Space needed is the nickname plus one character when the text already ends in "@",
        // otherwise plus two. E.g. "Tom" needs 4 or 5.
        if (content.endsWith("@"))
        {
            addLength = bean.getNick_name().length() + 1;
        } else
        {
            addLength = bean.getNick_name().length() + 2;
        }
        // Rejects a mention longer than the whole limit even when the text is empty.
        if (addLength > mLimitCount)
        {
            FToast.show(getString(R.string.smv_publish_tips13));
            return;
        }
        // Checks the remaining room. E.g. limit 20, 17 characters typed not ending in "@",
        // nickname "Tom": addLength 5 > 20 - 17 = 3, so it toasts and returns.
        if (!TextUtils.isEmpty(content) && addLength > mLimitCount - content.length())
        {
            FToast.show(getString(R.string.smv_publish_tips13));
            return;
        }
        try
        {
            // Any exception from the span insertion is printed and swallowed, so a failed mention
            // does not crash the screen.
            et_content.addAtSpan("@", bean.getNick_name(), bean.getUser_id());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for an empty list or an empty id; otherwise it does a linear equals scan over
     * the mentioned ids.
     */
    private boolean isExist(List<String> atUserIds, String appendId)
    {
        if (FCollectionUtil.isEmpty(atUserIds) || TextUtils.isEmpty(appendId))
        {
            return false;
        }

        for (String item : atUserIds)
        {
            if (appendId.equals(item))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with a data intent are handled; cancelled child screens leave the
        // current choices untouched.
        if (resultCode == RESULT_OK)
        {
            if (data == null)
            {
                return;
            }
            switch (requestCode)
            {
                case REQUEST_CODE_POWER:
                    selectPower(data);
                    break;

                case REQUEST_CODE_FRIEND:
                    selectFriend(data);
                    break;

                case REQUEST_CODE_LOCATION:
                    final String address = data.getStringExtra("extra_key_location");
                    // An empty address from the picker keeps the currently shown text.
                    if (!TextUtils.isEmpty(address))
                    {
                        tv_location.setText(address);
                    }
                    break;
            }
        }
    }

    /**
     * All three handlers check mIsPublishing, so callbacks from a generation that was cancelled,
     * or never started from this screen, change nothing.
     */
    private final PublishVideoSession.GenerateVideoCallback mGenerateVideoCallback = new PublishVideoSession.GenerateVideoCallback()
    {
        @Override
        public void onProgress(int progress)
        {
            if (mIsPublishing) // 仅在发布中时处理进度回调
            {
                final String msgProgress = getString(R.string.smv_edit_tips_generate_video);
                // Reuses the progress dialog to show the percentage, e.g. progress 40 appends
                // "40%" to the generating-video text.
                showProgressDialog(msgProgress + progress + "%");
            }
        }

        @Override
        public void onSuccess(String videoPath, String coverPath)
        {
            if (mIsPublishing) // 仅在发布中时处理成功回调
            {
                dismissProgressDialog();

                //艾特的人
                String at_user_ids = FCollectionUtil.isEmpty(et_content.getUserIds()) ? null : FJson.objectToJson(et_content.getUserIds());
                //内容
                String user_sign = et_content.getContent().toString();
                //艾特的人range
                List<SMVCommentAtUserModel> mRanges = et_content.getAtUserList();
                String ranges = FCollectionUtil.isEmpty(mRanges) ? "" : FJson.objectToJson(mRanges);
                //权限
                int user_save = 1;
                if (mComment_restrict != null)
                {
                    user_save = mComment_restrict.getComment_restrict();
                }
                //分享
                SmvPublishBusiness.getInstance().setShareEnable((view_share.isShareSelected()) != null);
                //发布
                SmvPublishBusiness.getInstance().startPublishVideo(at_user_ids, user_sign, mCosSignature, user_save, ranges, videoPath, coverPath);
                // The screen closes only after all publish data has been passed to the
                // SmvPublishBusiness singleton.
                finish();
            }
        }

        @Override
        public void onError(String error)
        {
            if (mIsPublishing) // 仅在发布中时处理失败回调
            {
                dismissProgressDialog();
                FToast.show(error);
            }
        }
    };

    /**
     * Closes this screen when an ECancelEditVideo event arrives.
     */
    FEventObserver<ECancelEditVideo> cancelEditVideoFEventObserver = new FEventObserver<ECancelEditVideo>()
    {
        @Override
        public void onEvent(final ECancelEditVideo event)
        {
            finish();
        }
    }.setLifecycle(this);


    private View.OnClickListener mPublishListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            // Checks run in order: required text first, then signature. A missing signature starts
            // a fetch, and the user must tap publish again after it arrives.
            if (isNeedContent && TextUtils.isEmpty(et_content.getText()))
            {
                FToast.show("内容不能为空！");
                return;
            }
            if (TextUtils.isEmpty(mCosSignature))
            {
                FToast.show(getString(R.string.smv_publish_tips12));
                requestGetSign();
                return;
            }
            // The flag is set before generateVideo so that the first progress callback already
            // passes the gate.
            mIsPublishing = true;
            PublishVideoSession.getInstance().generateVideo();
        }
    };
}
