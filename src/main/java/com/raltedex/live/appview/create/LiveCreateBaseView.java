/*
 * Builds the shared setup screen for creating a live room. It inflates one layout, wires clicks
 * from its controls, and keeps the user's choices in fields: location on or off, private flag,
 * category id, share platform and uploaded cover path. Subclasses read those fields through the
 * public getters when they submit. Subclasses also supply the category list, the start action and
 * the agreement action. Location state is seeded from BaiduMapManager in the constructor and
 * redrawn by updateLocationInfo whenever the toggle changes or an EReceiveLocation event arrives,
 * while the share icons form a single-select group whose callback records a platform key and shows
 * a short-lived tip popup.
 */
package com.raltedex.live.appview.create;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.event.ECreateLiveSuccess;
import com.raltedex.live.module.common.event.EReceiveLocation;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.live.module.common.map.baidu.BaiduMapManager;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.ComStreamUploadAppImage;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.raltedex.live.module_permission.checker.LocationPermissionChecker;
import com.raltedex.live.pop.LiveShareTipsView;
import com.raltedex.module.umeng.share.common.UmengShareManager;
import com.sd.lib.context.FContext;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.ImageViewProperties;
import com.sd.lib.selectmanager.FSelectViewManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.libcore.utils.FCommonCallback;
import com.sd.libcore.view.FControlView;

import java.util.List;

public abstract class LiveCreateBaseView extends FControlView
{
    private LinearLayout ll_close;
    private LinearLayout ll_position_switch;
    private TextView tv_position_text;
    private ImageView iv_position_icon;
    private LinearLayout ll_private_show;
    private TextView tv_private_state;
    private ImageView iv_private_lock;
    protected LinearLayout ll_camera_flip;
    protected TextView tv_camera_flip;
    protected ImageView iv_camera_flip;
    private EditText et_content_topic;
    private FrameLayout fl_room_cover;
    private ImageView iv_room_cover;
    protected FrameLayout fl_room_background;
    protected ImageView iv_room_background;
    private LinearLayout ll_category;
    private TextView tv_category;
    protected LinearLayout ll_live_goods;
    protected TextView tv_live_goods;
    private LinearLayout ll_share_layout;
    private LinearLayout ll_share_wechat;
    private ImageView iv_share_wechat;
    private LinearLayout ll_share_moment;
    private ImageView iv_share_moment;
    private LinearLayout ll_share_qq;
    private ImageView iv_share_qq;
    private LinearLayout ll_share_qqzone;
    private ImageView iv_share_qqzone;
    private LinearLayout ll_share_weibo;
    private ImageView iv_share_weibo;
    protected LinearLayout ll_beauty;
    private TextView tv_start;
    private TextView tv_agreement;

    /**
     * Single-select group for the five share icons. Its selection decides getSharePlatform:
     * whenever nothing is selected, the platform reads as an empty string.
     */
    private FSelectViewManager<ImageView> mSelectManager = new FSelectViewManager<>();

    private LiveShareTipsView mShareTipsView;

    /**
     * 1 means private and 0 means public. It is exposed as an int through getEnablePrivate.
     */
    private int mEnablePrivate = 0;
    private String mCategoryId;
    private String mSharePlatform;
    private String mCoverImage;
    /**
     * 1 when location should be attached and 0 otherwise. getCity and getProvince return an empty
     * string while it is 0.
     */
    private int mEnableLocation = 0;

    private DialogMenuView mCategoryDialog;
    /**
     * Redraws the location label each time a location event is posted. setLifecycle binds the
     * observer to this view.
     */
    private final FEventObserver<EReceiveLocation> mEReceiveLocationObserver = new FEventObserver<EReceiveLocation>()
    {
        @Override
        public void onEvent(EReceiveLocation event)
        {
            updateLocationInfo();
        }
    }.setLifecycle(this);

    /**
     * Closes the hosting activity once a created-live event is posted.
     */
    private FEventObserver<ECreateLiveSuccess> mECreateLiveSuccessFEventObserver = new FEventObserver<ECreateLiveSuccess>()
    {
        @Override
         public void onEvent(ECreateLiveSuccess eCreateLiveSuccess)
            {
                getActivity().finish();
            }
    }.setLifecycle(this);

    /**
     * Hides the share tip popup. It is scheduled 1500 ms after each share selection and cancelled
     * in releaseResources on detach.
     */
    private final FDelayTask mDismissPopTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            mShareTipsView.getPoper().attach(false);
        }
    };

    public LiveCreateBaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The layout must be set before initView, because initView looks up every child by id.
        setContentView(R.layout.view_live_create_room);
        initView();
        // Must run after initView, because it changes the visibility of the share rows found
        // there.
        initSharePlatform();

        // Location starts enabled only if BaiduMapManager already reports a successful fix, so the
        // label can show a city straight away.
        if (BaiduMapManager.getInstance().hasLocationSuccess())
        {
            mEnableLocation = 1;
        } else
        {
            mEnableLocation = 0;
        }

        updateLocationInfo();
    }

    private void initView()
    {
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        ll_position_switch = (LinearLayout) findViewById(R.id.ll_position_switch);
        tv_position_text = (TextView) findViewById(R.id.tv_position_text);
        iv_position_icon = (ImageView) findViewById(R.id.iv_position_icon);
        ll_private_show = (LinearLayout) findViewById(R.id.ll_private_show);
        tv_private_state = (TextView) findViewById(R.id.tv_private_state);
        iv_private_lock = (ImageView) findViewById(R.id.iv_private_lock);
        ll_camera_flip = (LinearLayout) findViewById(R.id.ll_camera_flip);
        tv_camera_flip = (TextView) findViewById(R.id.tv_camera_flip);
        iv_camera_flip = (ImageView) findViewById(R.id.iv_camera_flip);
        et_content_topic = (EditText) findViewById(R.id.et_content_topic);
        fl_room_cover = (FrameLayout) findViewById(R.id.fl_room_cover);
        iv_room_cover = (ImageView) findViewById(R.id.iv_room_cover);
        fl_room_background = (FrameLayout) findViewById(R.id.fl_room_background);
        iv_room_background = (ImageView) findViewById(R.id.iv_room_background);
        ll_category = (LinearLayout) findViewById(R.id.ll_category);
        tv_category = (TextView) findViewById(R.id.tv_category);
        ll_live_goods = (LinearLayout) findViewById(R.id.ll_live_goods);
        tv_live_goods = (TextView) findViewById(R.id.tv_live_goods);
        ll_share_layout = (LinearLayout) findViewById(R.id.ll_share_layout);
        ll_share_wechat = (LinearLayout) findViewById(R.id.ll_share_wechat);
        iv_share_wechat = (ImageView) findViewById(R.id.iv_share_wechat);
        ll_share_moment = (LinearLayout) findViewById(R.id.ll_share_moment);
        iv_share_moment = (ImageView) findViewById(R.id.iv_share_moment);
        ll_share_qq = (LinearLayout) findViewById(R.id.ll_share_qq);
        iv_share_qq = (ImageView) findViewById(R.id.iv_share_qq);
        ll_share_qqzone = (LinearLayout) findViewById(R.id.ll_share_qqzone);
        iv_share_qqzone = (ImageView) findViewById(R.id.iv_share_qqzone);
        ll_share_weibo = (LinearLayout) findViewById(R.id.ll_share_weibo);
        iv_share_weibo = (ImageView) findViewById(R.id.iv_share_weibo);
        ll_beauty = (LinearLayout) findViewById(R.id.ll_beauty);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);

        // Share rows get their own listener that selects the matching icon, and the other controls
        // route to onClick. ll_camera_flip, fl_room_background, ll_live_goods and ll_beauty have
        // no case in this class's switch, so they do nothing here unless a subclass overrides
        // onClick.
        ll_position_switch.setOnClickListener(this);
        ll_private_show.setOnClickListener(this);
        ll_camera_flip.setOnClickListener(this);
        ll_share_weibo.setOnClickListener(new ShareOnClickListener(iv_share_weibo));
        ll_share_moment.setOnClickListener(new ShareOnClickListener(iv_share_moment));
        ll_share_wechat.setOnClickListener(new ShareOnClickListener(iv_share_wechat));
        ll_share_qq.setOnClickListener(new ShareOnClickListener(iv_share_qq));
        ll_share_qqzone.setOnClickListener(new ShareOnClickListener(iv_share_qqzone));
        fl_room_cover.setOnClickListener(this);
        fl_room_background.setOnClickListener(this);
        ll_category.setOnClickListener(this);
        ll_live_goods.setOnClickListener(this);
        ll_beauty.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        ll_close.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);

        // One popup instance is created here and reused for every share tip.
        mShareTipsView = new LiveShareTipsView(getActivity(), null);

        // This runs inside the base constructor, so the subclass implementation executes before
        // the subclass's own fields are initialised. An empty list hides the category row
        // entirely.
        List<LiveCategoryModel> categoryList = getCategoryList();
        if (FCollectionUtil.isEmpty(categoryList))
        {
            ll_category.setVisibility(GONE);
        } else
        {
            ll_category.setVisibility(VISIBLE);
            // Dialog item positions follow the list order, and the click callback maps the clicked
            // index back into the list.
            getCategoryDialog().setItems(categoryList.toArray());
        }
    }

    /**
     * Creates the category menu on first use and returns the same instance afterwards.
     */
    public DialogMenuView getCategoryDialog()
    {
        if (mCategoryDialog == null)
        {
            mCategoryDialog = new FDialogMenuView(getActivity());
            mCategoryDialog.setCallback(new DialogMenuView.Callback()
            {
                @Override
                public void onClickItem(View v, int index, DialogMenuView dialog)
                {
                    super.onClickItem(v, index, dialog);
                    // Re-reads the list on each click and indexes into it with the dialog
                    // position, so the list must keep the order that was passed to setItems.
                    // Picking an item whose classified id is 7 stores "7" in mCategoryId and shows
                    // its title.
                    if (!FCollectionUtil.isEmpty(getCategoryList()))
                    {
                        LiveCategoryModel item = getCategoryList().get(index);
                        if (item != null)
                        {
                            tv_category.setText(item.getTitle());
                            mCategoryId = String.valueOf(item.getClassified_id());
                        }
                    }
                }
            });

            mCategoryDialog.getDialoger().setCancelable(true);
            mCategoryDialog.getDialoger().setCanceledOnTouchOutside(true);
        }
        return mCategoryDialog;
    }

    /**
     * Shows only the share rows whose platform is enabled. The two QQ rows share one switch, and
     * so do the two WeChat rows.
     */
    private void initSharePlatform()
    {
        if (UmengShareManager.isSinaEnable())
        {
            FViewUtil.setVisibility(ll_share_weibo, View.VISIBLE);
        } else
        {
            FViewUtil.setVisibility(ll_share_weibo, View.GONE);
        }

        if (UmengShareManager.isQQEnable())
        {
            FViewUtil.setVisibility(ll_share_qq, View.VISIBLE);
            FViewUtil.setVisibility(ll_share_qqzone, View.VISIBLE);
        } else
        {
            FViewUtil.setVisibility(ll_share_qq, View.GONE);
            FViewUtil.setVisibility(ll_share_qqzone, View.GONE);
        }

        if (UmengShareManager.isWechatEnable())
        {
            FViewUtil.setVisibility(ll_share_moment, View.VISIBLE);
            FViewUtil.setVisibility(ll_share_wechat, View.VISIBLE);
        } else
        {
            FViewUtil.setVisibility(ll_share_moment, View.GONE);
            FViewUtil.setVisibility(ll_share_wechat, View.GONE);
        }

        // Each icon shows its off drawable normally and its on drawable while selected.
        initSelectedChanged(iv_share_weibo, R.drawable.create_room_weibo_on, R.drawable.create_room_weibo_off);
        initSelectedChanged(iv_share_wechat, R.drawable.create_room_wechat_on, R.drawable.create_room_wechat_off);
        initSelectedChanged(iv_share_moment, R.drawable.create_room_moments_on, R.drawable.create_room_moments_off);
        initSelectedChanged(iv_share_qq, R.drawable.create_room_qq_on, R.drawable.create_room_qq_off);
        initSelectedChanged(iv_share_qqzone, R.drawable.create_room_qqzone_on, R.drawable.create_room_qqzone_off);
        // SINGLE mode deselects the previous icon when a new one is chosen, so at most one
        // platform is kept.
        mSelectManager.setMode(SelectManager.Mode.SINGLE);
        mSelectManager.setItems(iv_share_weibo, iv_share_wechat, iv_share_moment, iv_share_qq, iv_share_qqzone);
        mSelectManager.addCallback(new SelectManager.Callback<ImageView>()
        {
            @Override
            public void onSelectedChanged(boolean selected, final ImageView item)
            {
                // Only selection is handled. Deselection leaves mSharePlatform unchanged, and
                // getSharePlatform clears it when nothing is selected.
                if (selected)
                {
                    if (item == iv_share_weibo)
                    {
                        // These keys are the values that getSharePlatform returns to the create
                        // request.
                        mSharePlatform = "sina";
                        mShareTipsView.showPopTips("微博分享已开启", item);
                    } else if (item == iv_share_wechat)
                    {
                        mSharePlatform = "weixin";
                        mShareTipsView.showPopTips("微信分享已开启", item);
                    } else if (item == iv_share_moment)
                    {
                        mSharePlatform = "weixin_circle";
                        mShareTipsView.showPopTips("朋友圈分享已开启", item);
                    } else if (item == iv_share_qq)
                    {
                        mSharePlatform = "qq";
                        mShareTipsView.showPopTips("QQ分享已开启", item);
                    } else if (item == iv_share_qqzone)
                    {
                        mSharePlatform = "qzone";
                        mShareTipsView.showPopTips("QQ空间分享已开启", item);
                    }
                    // Schedules the hide task, so the tip disappears 1500 ms after the selection.
                    mDismissPopTask.runDelay(1500);
                }
            }
        });
    }

    /**
     * hl is the drawable for the selected state and nor is the one for the normal state.
     */
    private void initSelectedChanged(final ImageView iv_main, final int hl, final int nor)
    {
        FViewSelection.ofImageView(iv_main).setConfig(new PropertiesConfig<ImageViewProperties>()
        {
            @Override
            public void config(ImageViewProperties n, ImageViewProperties s)
            {
                n.setImageResource(nor);
                s.setImageResource(hl);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Dispatches by view id. Ids not listed here fall to the default case; subclasses that
        // handle them call super first.
        switch (v.getId())
        {
            case R.id.fl_room_cover:
                clickRoomImage();
                break;
            case R.id.ll_category:
                clickCategory();
                break;
            case R.id.ll_close:
                getActivity().finish();
                break;
            case R.id.ll_position_switch:
                clickTogglePosition();
                break;
            case R.id.ll_private_show:
                clickTogglePrivate();
                break;
            case R.id.tv_agreement:
                onClickAgreement();
                break;
            case R.id.tv_start:
                onClickStart();
                break;
            default:
                break;
        }
    }

    /**
     * Turning location on redraws the label first and then starts locating. Turning it off only
     * redraws the label.
     */
    private void clickTogglePosition()
    {
        if (mEnableLocation == 1)
        {
            mEnableLocation = 0;
            updateLocationInfo();
        } else
        {
            mEnableLocation = 1;
            updateLocationInfo();
            startLocation();
        }
    }

    private void startLocation()
    {
        // When both city and province are empty there is no usable fix, so a permission check runs
        // before a new location is requested. The label keeps the locating text until
        // updateLocationInfo runs again, for example on an EReceiveLocation event.
        if (TextUtils.isEmpty(getCity()) && TextUtils.isEmpty(getProvince()))
        {
            new LocationPermissionChecker()
            {
                @Override
                protected void onGranted(List<String> permissions)
                {
                    tv_position_text.setText("正在定位");
                    BaiduMapManager.getInstance().startLocation();
                }

                @Override
                protected void onDenied(List<String> permissions)
                {
                    // A denied permission switches location back off, so getCity and getProvince
                    // return empty strings and the label shows the off state.
                    super.onDenied(permissions);
                    mEnableLocation = 0;
                    updateLocationInfo();
                }
            }.check();
        } else
        {
            tv_position_text.setText(getCity());
        }
    }

    private void updateLocationInfo()
    {
        // When location is enabled but no city is known yet, the label shows the same no-location
        // text as when it is disabled. Only the icon and the text colour tell the two states
        // apart.
        if (mEnableLocation == 1)
        {
            String city = BaiduMapManager.getInstance().getCity();
            if (!TextUtils.isEmpty(city))
            {
                tv_position_text.setText(city);
            } else
            {
                tv_position_text.setText("无定位");
            }
            iv_position_icon.setImageResource(R.drawable.create_room_position_open);
            tv_position_text.setTextColor(getResources().getColor(R.color.white));
        } else
        {
            tv_position_text.setText("无定位");
            iv_position_icon.setImageResource(R.drawable.create_room_position_close);
            tv_position_text.setTextColor(getResources().getColor(R.color.transparent_white_80));
        }
    }

    protected String getCity()
    {
        // Returns "" rather than null when location is off or the city is unknown, so callers
        // always get a non-null string.
        if (mEnableLocation == 1)
        {
            String city = BaiduMapManager.getInstance().getCity();
            if (!TextUtils.isEmpty(city))
            {
                return city;
            }
        }
        return "";
    }

    protected String getProvince()
    {
        // Same rule as getCity: a non-empty province only while location is enabled, otherwise "".
        if (mEnableLocation == 1)
        {
            String province = BaiduMapManager.getInstance().getProvince();
            if (!TextUtils.isEmpty(province))
            {
                return province;
            }
        }
        return "";
    }

    /**
     * Private mode makes the share row INVISIBLE, so the layout keeps its space. The selection is
     * cleared when switching in either direction, so a private room carries no share platform and
     * no earlier platform shows up as selected again.
     */
    private void clickTogglePrivate()
    {
        // Each click flips mEnablePrivate between 0 and 1, and the label and lock icon are set to
        // match the new state.
        if (mEnablePrivate == 0)
        {
            mEnablePrivate = 1;
            tv_private_state.setText("私密");
            FViewUtil.setVisibility(ll_share_layout, View.INVISIBLE);
            mSelectManager.clearSelected();
            iv_private_lock.setImageResource(R.drawable.create_room_lock_off);
        } else
        {
            mEnablePrivate = 0;
            tv_private_state.setText("公开");
            FViewUtil.setVisibility(ll_share_layout, View.VISIBLE);
            mSelectManager.clearSelected();
            iv_private_lock.setImageResource(R.drawable.create_room_lock_on);
        }
    }

    private void clickRoomImage()
    {
        // Only the upload path is stored for the request. The returned URL is used just to preview
        // the image in iv_room_cover.
        ComStreamUploadAppImage.DEFAULT.comUploadAppImageAlbum(getActivity(), new FCommonCallback<UploadImageResult>()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                mCoverImage = result.getUploadPath();
                Glide.with(FContext.get()).load(result.getUrl()).apply(new RequestOptionsDefault())
                        .into(iv_room_cover);
            }

            @Override
            public void onError(int code, String desc)
            {
                // On failure mCoverImage keeps its earlier value, which is null if nothing was
                // uploaded yet.
                FToast.show(desc);
            }
        });
    }

    private void clickCategory()
    {
        getCategoryDialog().getDialoger().show();
    }

    /**
     * Called from the base constructor, before subclass fields are assigned, and again on each
     * category click.
     */
    protected abstract List<LiveCategoryModel> getCategoryList();

    /**
     * Called when the start button is tapped. The base class does not check the collected fields
     * before calling it.
     */
    protected abstract void onClickStart();

    protected abstract void onClickAgreement();

    public int getEnableLocation()
    {
        return mEnableLocation;
    }

    public int getEnablePrivate()
    {
        return mEnablePrivate;
    }

    public String getCategoryId()
    {
        return mCategoryId;
    }

    public String getCoverImage()
    {
        return mCoverImage;
    }

    /**
     * Clears the remembered key whenever no icon is selected, for example after the private toggle
     * calls clearSelected. Otherwise it returns the key set by the last selection.
     */
    public String getSharePlatform()
    {
        if (mSelectManager.getSelectedItem() == null)
        {
            mSharePlatform = "";
        }
        return mSharePlatform;
    }

    public String getLiveTopic()
    {
        // Returns the topic exactly as typed, which may be empty.
        return et_content_topic.getText().toString();
    }

    /**
     * Selecting through the manager, not through the view itself, lets SINGLE mode deselect the
     * previous icon and fire the platform callback.
     */
    private class ShareOnClickListener implements OnClickListener
    {
        private ImageView imageView;

        public ShareOnClickListener(ImageView imageView)
        {
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v)
        {
            mSelectManager.setSelected(imageView, true);
        }
    }

    /**
     * Cancels the pending hide, so the popup task does not run after the view has left the window.
     */
    private void releaseResources()
    {
        mDismissPopTask.removeDelay();
    }


    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        releaseResources();
    }
}
