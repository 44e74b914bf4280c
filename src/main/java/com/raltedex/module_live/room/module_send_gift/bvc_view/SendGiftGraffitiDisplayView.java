/*
 * Shows a gift-graffiti panel: the user picks a gift in the embedded send-gift view and paints
 * copies of its icon on a canvas, and the panel keeps a running item count and diamond price. A
 * Glide load caches the selected gift's bitmap. The gesture callback uses that bitmap to build
 * groups, and each created item adds the gift's diamonds times mPriceMultiple to the price. When
 * groups are removed, the group-count callback recomputes price and count from the canvas.
 * updateGraffitiMenuBarTips turns the count and price into menu-bar tips and the send button
 * state. On send, the price and the canvas points go to the registered Callback.
 */
package com.raltedex.module_live.room.module_send_gift.bvc_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ViewSendGiftGraffitiDisplayBinding;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.log.SendGiftViewLogger;
import com.raltedex.module_live.room.module_send_gift.appview.ISendGiftView;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftGraffitiMenuBar;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftSingleView;
import com.raltedex.module_live.room.module_send_gift.model.GraffitiGiftData;
import com.sd.lib.graffiti_image.GraffitiImageGestureLayout;
import com.sd.lib.graffiti_image.GraffitiImageView;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.holder.proxy.ProxyHolder;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.viewanim.FVisibilityAnimator;
import com.sd.lib.viewanim.creator.obj.SlideTopBottomCreator;
import com.sd.lib.viewlistener.ext.integers.FViewVisibilityListener;

import java.util.List;
import java.util.UUID;

public class SendGiftGraffitiDisplayView extends SendGiftDisplayView
{
    /**
     * Construction order matters: the binding must exist before any listener is wired, and the
     * animator needs the bound send-gift view.
     */
    public SendGiftGraffitiDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(com.raltedex.live.R.layout.view_send_gift_graffiti_display);
        mBinding = ViewSendGiftGraffitiDisplayBinding.bind(getContentView());

        // The gesture layout consults mGestureLayout before each add, and mGroupCountCallback
        // reacts when groups are added or removed.
        mBinding.viewGraffitiGesture.setCallback(mGestureLayout);
        mBinding.viewGraffitiGesture.getGraffitiImageView().setGroupCountCallback(mGroupCountCallback);

        mBinding.viewSendGift.addTitleView(getGraffitiMenuBar());
        mBinding.viewSendGift.getCallbackHolder().add(mSendGiftViewCallback);
        mBinding.viewSendGift.getGiftSelectedChangeCallbackHolder().add(mGiftSelectedChangeCallback);

        // Starting INVISIBLE makes showView's visibility check pass on the first call.
        setVisibility(View.INVISIBLE);
        initAnimator();

        // Watches the inner send-gift view, so the start tips can appear once it becomes visible.
        mSendGiftViewVisibilityListener.setView(mBinding.viewSendGift);

        // The count is still 0 here, so with a minimum of 10 this sets the "at least 10" tip and
        // disables the send button.
        setGraffitiItemCount(10, 140);
        setGraffitiItemSize(AppRuntimeWorker.getGraffitiItemSize());
        setGraffitiItemSpacing(AppRuntimeWorker.getGraffitiItemSpacing());
    }

    /**
     * Multiplies each gift's diamonds when an item is created or the price is recomputed; default
     * 1 leaves prices unchanged.
     */
    private int mPriceMultiple = 1;
    public interface Callback
    {
        void sendGift(int price, GraffitiGiftData data);

        void onClickDiamonds();

        void onClickLucky();

        /**
         * 当前将要添加的涂鸦和当前涂鸦数量，返回true拦截添加
         */
        boolean interceptAddGraffiti(LiveGiftModel currentGraffiti, int count);
    }

    /**
     * get() returns a Callback proxy that dispatches to the callbacks added to this holder.
     */
    private final ProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    public ProxyHolder<Callback> getCallbackHolder()
    {
        return mCallbackHolder;
    }

    /**
     * 设置涂鸦数量限制
     */
    public void setGraffitiItemCount(int min, int max)
    {
        // The tips are refreshed at once, so a new minimum is applied to the current count
        // immediately.
        mMinGraffitiItemCount = min;
        mMaxGraffitiItemCount = max;
        FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                .clazz(SendGiftGraffitiDisplayView.class)
                .add("setGraffitiItemCount")
                .pair("min", min)
                .pair("max", max)
                .instance(this)
                .toString());
        updateGraffitiMenuBarTips();
    }

    /**
     * 设置涂鸦item的尺寸，单位dp
     */
    public void setGraffitiItemSize(int dpValue)
    {
        // A non-positive value falls back to 25dp; for example, 0 becomes 25dp before dp2px
        // converts it.
        if (dpValue <= 0)
            dpValue = 25;

        final int pxValue = FResUtil.dp2px(dpValue);

        // Only the selected-gift preview image is resized, as a square of pxValue by pxValue.
        FViewUtil.setSize(mBinding.ivSelectedGift, pxValue, pxValue);

        FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                .clazz(SendGiftGraffitiDisplayView.class)
                .add("setGraffitiItemSize")
                .pair("size", dpValue)
                .pair("pxValue", pxValue)
                .instance(this)
                .toString());
    }

    /**
     * 设置涂鸦item间距，单位dp
     */
    public void setGraffitiItemSpacing(int dpValue)
    {
        // A negative spacing is clamped to 0dp.
        if (dpValue < 0)
            dpValue = 0;

        final int value = FResUtil.dp2px(dpValue);
        // Stored in pixels and read only in createGroup, so it applies to groups created after
        // this call.
        mGraffitiItemSpacing = value;

        FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                .clazz(SendGiftGraffitiDisplayView.class)
                .add("setGraffitiItemSpacing")
                .pair("spacing", dpValue)
                .pair("pxValue", value)
                .instance(this)
                .toString());
    }

    /**
     * 乘数因子
     */
    public void setPriceMultiple(int multiple)
    {
        // Items already on the canvas keep the price added at creation until a removal triggers
        // updateGraffitiPrice, which uses the new multiple.
        this.mPriceMultiple = multiple;
        FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                .clazz(SendGiftGraffitiDisplayView.class)
                .add("setPriceMultiple")
                .pair("multiple", multiple)
                .instance(this)
                .toString());
    }

    @Override
    public ISendGiftView getSendGiftView()
    {
        return mBinding.viewSendGift;
    }

    /**
     * Forwards clicks from the inner send-gift view to this panel's callbacks.
     */
    private final SendGiftSingleView.Callback mSendGiftViewCallback = new SendGiftSingleView.Callback()
    {
        @Override
        public void onClickDiamonds()
        {
            mCallbackHolder.get().onClickDiamonds();
        }

        @Override
        public void onClickLucky()
        {
            mCallbackHolder.get().onClickLucky();
        }

        @Override
        public void sendGift(LiveGiftModel gift)
        {
            final int price = mGraffitiPrice;
            // Is null when the canvas has no groups.
            final GraffitiGiftData data = getGraffitiGiftData();
            mCallbackHolder.get().sendGift(price, data);
        }
    };

    private final ViewSendGiftGraffitiDisplayBinding mBinding;
    private int mGraffitiItemSpacing;
    /**
     * Running total in diamonds: added to per item in onItemCreate, and recomputed or reset to 0
     * by mGroupCountCallback.
     */
    private int mGraffitiPrice;
    /**
     * Items painted so far; compared against mMinGraffitiItemCount to enable sending.
     */
    private int mGraffitiItemCount;
    private int mMinGraffitiItemCount;
    private int mMaxGraffitiItemCount;
    private FVisibilityAnimator mSendGiftAnimator;
    /**
     * True from the start of an animated hide until its end or until showView takes the hide back.
     */
    private boolean mHidingAnimation;

    private SendGiftGraffitiMenuBar mGraffitiMenuBar;

    /**
     * Created lazily; the constructor's addTitleView call is the first use, and the menu-bar
     * callback is attached once.
     */
    private SendGiftGraffitiMenuBar getGraffitiMenuBar()
    {
        if (mGraffitiMenuBar == null)
        {
            mGraffitiMenuBar = new SendGiftGraffitiMenuBar(getContext(), null);
            mGraffitiMenuBar.setCallback(mGraffitiMenuBarCallback);
        }
        return mGraffitiMenuBar;
    }

    private final SendGiftGraffitiMenuBar.Callback mGraffitiMenuBarCallback = new SendGiftGraffitiMenuBar.Callback()
    {
        @Override
        public void onClickMenuRevoke()
        {
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("SendGiftGraffitiMenuBar onClickMenuRevoke")
                    .instance(SendGiftGraffitiDisplayView.this)
                    .toString());

            // Removes only the most recent group, meaning one stroke of icons, then redraws the
            // canvas.
            mBinding.viewGraffitiGesture.getGraffitiImageView().removeLastGroup();
            mBinding.viewGraffitiGesture.getGraffitiImageView().showGraffiti();
        }

        @Override
        public void onClickMenuDelete()
        {
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("SendGiftGraffitiMenuBar onClickMenuDelete")
                    .instance(SendGiftGraffitiDisplayView.this)
                    .toString());

            // Removes every group and redraws, leaving the canvas empty.
            mBinding.viewGraffitiGesture.getGraffitiImageView().clearGroups();
            mBinding.viewGraffitiGesture.getGraffitiImageView().showGraffiti();
        }

        @Override
        public void onClickMenuClose()
        {
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("SendGiftGraffitiMenuBar onClickMenuClose")
                    .instance(SendGiftGraffitiDisplayView.this)
                    .toString());

            hideView();
        }


    };

    /**
     * A new selection reloads the icon bitmap, and new groups use the new gift once that load
     * succeeds.
     */
    private final ISendGiftView.GiftSelectedChangeCallback mGiftSelectedChangeCallback = new ISendGiftView.GiftSelectedChangeCallback()
    {
        @Override
        public void onGiftSelectedChanged(LiveGiftModel gift)
        {
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("onGiftSelectedChanged")
                    .pair("id", (gift == null ? "null" : gift.getId()))
                    .instance(SendGiftGraffitiDisplayView.this)
                    .toString());

            loadGiftBitmap(gift);
        }
    };

    private final GraffitiImageGestureLayout.Callback mGestureLayout = new GraffitiImageGestureLayout.Callback()
    {
        @Override
        public boolean canAddItem()
        {
            // Painting is refused while no gift is selected.
            final LiveGiftModel item = mBinding.viewSendGift.getSelectedGift();
            if (item == null)
                return false;

            // The host can veto the add; count is the number of items before this one is added.
            if (mCallbackHolder.get().interceptAddGraffiti(item, mGraffitiItemCount))
                return false;

            // When neither check refuses, the decision falls to the library's default.
            return super.canAddItem();
        }

        @Override
        public GraffitiImageView.Group createGroup()
        {
            // Returning null produces no group for this gesture.
            final LiveGiftModel item = mBinding.viewSendGift.getSelectedGift();
            if (item == null)
                return null;

            // Until the Glide load for the selected gift succeeds, there is no bitmap; a load is
            // started and this gesture adds nothing.
            final Bitmap bitmap = mGiftBitmap;
            if (bitmap == null)
            {
                loadGiftBitmap(item);
                return null;
            }

            final GraffitiImageView.Group group = new GraffitiImageView.Group(bitmap);
            // The gift stored as extra is how onItemCreate, updateGraffitiPrice and
            // getGraffitiGiftData later find the gift's diamonds and id.
            group.setExtra(item);
            group.setItemSpacing(mGraffitiItemSpacing);
            return group;
        }

        @Override
        public void onItemCreate(GraffitiImageView.Item item)
        {
            // Incremental update per item: with price 20, gift diamonds 5 and multiple 2, the
            // price becomes 30 and a count of 3 becomes 4.
            super.onItemCreate(item);
            final Object extra = item.getGroup().getExtra();
            if (extra instanceof LiveGiftModel)
            {
                final LiveGiftModel itemData = (LiveGiftModel) extra;
                final int diamonds = mGraffitiPrice + (itemData.getDiamonds() * mPriceMultiple);
                setGraffitiPrice(diamonds);

                final int graffitiCount = mGraffitiItemCount + 1;
                setGraffitiItemCount(graffitiCount);
            }
        }
    };

    private void initAnimator()
    {
        // Animates the inner send-gift view only; this panel's own visibility is switched
        // separately in showView, hideView and the hide-end listener.
        final FVisibilityAnimator animator = new FVisibilityAnimator(mBinding.viewSendGift);
        mSendGiftAnimator = animator;
        // Show and hide run as a slide.
        animator.setAnimatorCreator(new SlideTopBottomCreator());

        animator.addShowAnimatorListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
                FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                        .clazz(SendGiftGraffitiDisplayView.class)
                        .add("show onAnimationStart")
                        .instance(SendGiftGraffitiDisplayView.this)
                        .toString());
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                        .clazz(SendGiftGraffitiDisplayView.class)
                        .add("show onAnimationEnd")
                        .instance(SendGiftGraffitiDisplayView.this)
                        .toString());
            }
        });

        animator.addHideAnimatorListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
                FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                        .clazz(SendGiftGraffitiDisplayView.class)
                        .add("hide onAnimationStart")
                        .instance(SendGiftGraffitiDisplayView.this)
                        .toString());
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                        .clazz(SendGiftGraffitiDisplayView.class)
                        .add("hide onAnimationEnd")
                        .instance(SendGiftGraffitiDisplayView.this)
                        .toString());
                // Ends an animated hide that showView has not taken back, which lets showView's
                // visibility check work again.
                if (mHidingAnimation)
                {
                    mHidingAnimation = false;
                    setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Runs when the panel is not visible or is still sliding out. Example: hideView sets the flag,
     * showView clears it before the slide ends, and the hide-end listener then leaves the panel
     * visible.
     */
    @Override
    public void showView()
    {
        if (getVisibility() != View.VISIBLE || mHidingAnimation)
        {
            mHidingAnimation = false;
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("showView")
                    .pair("oldVisibility", getVisibility())
                    .instance(this)
                    .toString());

            setVisibility(View.VISIBLE);
            // The panel is made visible first, so the slide-in can be seen.
            mSendGiftAnimator.startShow();
        }
    }

    /**
     * Only acts while the panel is visible, so repeated calls during the slide-out do nothing.
     */
    @Override
    public void hideView()
    {
        if (getVisibility() == View.VISIBLE)
        {
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("hideView")
                    .pair("oldVisibility", getVisibility())
                    .instance(this)
                    .toString());

            // Clearing the canvas resets any painted work before the panel leaves.
            mBinding.viewGraffitiGesture.getGraffitiImageView().clearGroups();
            mBinding.viewGraffitiGesture.getGraffitiImageView().showGraffiti();

            // The start tips are hidden again after the clear, so they stay off during the
            // slide-out even if the clear showed them.
            hideGraffitiTips();

            mHidingAnimation = true;
            // When startHide returns false, the flag is reset and the panel is hidden here
            // directly instead of by the hide-end listener.
            if (!mSendGiftAnimator.startHide())
            {
                mHidingAnimation = false;
                setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 获取涂鸦数据
     */
    private GraffitiGiftData getGraffitiGiftData()
    {
        // Returns null for an empty canvas. Otherwise each group with items and a gift of
        // non-empty id adds its icon URL under that id and one point per item. If every group is
        // skipped, the result is a data object with no points.
        final List<GraffitiImageView.Group> groupList = mBinding.viewGraffitiGesture.getGraffitiImageView().getGroups();
        if (groupList == null || groupList.isEmpty())
        {
            return null;
        }

        final GraffitiGiftData giftData = new GraffitiGiftData();

        for (GraffitiImageView.Group group : groupList)
        {
            if (group.itemCount() <= 0)
                continue;

            final Object extra = group.getExtra();
            if (!(extra instanceof LiveGiftModel))
                continue;

            final LiveGiftModel data = (LiveGiftModel) extra;
            final String giftId = data.getId();
            if (TextUtils.isEmpty(giftId))
                continue;

            giftData.setImageUrl(giftId, data.getIcon());

            for (GraffitiImageView.Item item : group.getItems())
            {
                final GraffitiGiftData.Point point = new GraffitiGiftData.Point();
                point.setId(giftId);
                // Coordinates are cast to int, which truncates; for example, x 12.7 becomes 12.
                point.setX((int) item.getX());
                point.setY((int) item.getY());
                giftData.addPoint(point);
            }
        }

        return giftData;
    }

    /**
     * Changes only; an equal value skips the menu-bar refresh.
     */
    private void setGraffitiPrice(int diamonds)
    {
        if (mGraffitiPrice != diamonds)
        {
            mGraffitiPrice = diamonds;
            updateGraffitiMenuBarTips();
        }
    }

    private void setGraffitiItemCount(int count)
    {
        if (mGraffitiItemCount != count)
        {
            mGraffitiItemCount = count;
            updateGraffitiMenuBarTips();
        }
    }

    /**
     * Full recompute from the canvas. Example: a 5-diamond group with 3 items and a 2-diamond
     * group with 4 items, at multiple 2, give 5×3×2 + 2×4×2 = 46.
     */
    private void updateGraffitiPrice()
    {
        int price = 0;
        for (GraffitiImageView.Group group : mBinding.viewGraffitiGesture.getGraffitiImageView().getGroups())
        {
            final Object extra = group.getExtra();
            if (extra instanceof LiveGiftModel)
            {
                final LiveGiftModel data = (LiveGiftModel) extra;
                price += (data.getDiamonds() * group.itemCount()) * mPriceMultiple;
            }
        }

        setGraffitiPrice(price);
    }

    private void updateGraffitiItemCount()
    {
        // Takes the total from the canvas instead of counting the groups here.
        final int count = mBinding.viewGraffitiGesture.getGraffitiImageView().getItemCount();
        setGraffitiItemCount(count);
    }

    /**
     * Below the minimum, a tip is shown and sending is disabled. With a minimum of 10, a count of
     * 9 disables sending and 10 enables it. The price is always shown.
     */
    private void updateGraffitiMenuBarTips()
    {
        if (mGraffitiItemCount < mMinGraffitiItemCount)
        {
            getGraffitiMenuBar().setTipsText("涂鸦数量不少于" + mMinGraffitiItemCount + "个");
            mBinding.viewSendGift.setSendButtonEnable(false);
        } else
        {
            getGraffitiMenuBar().setTipsText(null);
            mBinding.viewSendGift.setSendButtonEnable(true);
        }

        getGraffitiMenuBar().setTipsPrice(mGraffitiPrice);
    }

    /**
     * Additions are priced per item in onItemCreate, so this callback only recomputes when the
     * group count falls or drops to zero.
     */
    private final GraffitiImageView.GroupCountCallback mGroupCountCallback = new GraffitiImageView.GroupCountCallback()
    {
        @Override
        public void onGroupCountChanged(int oldCount, int newCount)
        {
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("GroupCountCallback onGroupCountChanged")
                    .pair("oldCount", oldCount)
                    .pair("newCount", newCount)
                    .instance(SendGiftGraffitiDisplayView.this)
                    .toString());

            final boolean hasGraffiti = newCount > 0;
            // Revoke and delete are enabled only while at least one group exists.
            getGraffitiMenuBar().setMenuRevokeEnable(hasGraffiti);
            getGraffitiMenuBar().setMenuDeleteEnable(hasGraffiti);

            if (hasGraffiti)
            {
                hideGraffitiTips();

                // Recomputes only when the count falls but some groups remain, such as after a
                // revoke.
                if (newCount < oldCount)
                {
                    updateGraffitiPrice();
                    updateGraffitiItemCount();
                }
            } else
            {
                // An empty canvas resets price and count to 0 and shows the start tips again.
                setGraffitiPrice(0);
                setGraffitiItemCount(0);
                showOrHideGraffitiTips();
            }
        }
    };

    /**
     * Clears the cached bitmap first, so createGroup never uses the previous gift's image; a null
     * gift, or an empty id or icon, leaves it null.
     */
    private void loadGiftBitmap(LiveGiftModel gift)
    {
        mGiftBitmap = null;
        if (gift == null)
            return;

        final String id = gift.getId();
        if (TextUtils.isEmpty(id))
            return;

        final String url = gift.getIcon();
        if (TextUtils.isEmpty(url))
            return;

        // The uuid links the request log with its failure or success log.
        final String uuid = UUID.randomUUID().toString();

        FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                .clazz(SendGiftGraffitiDisplayView.class)
                .add("loadGiftBitmap")
                .pair("id", id)
                .pair("url", url)
                .uuid(uuid)
                .instance(this)
                .toString());

        // Glide is bound to this view, and the loaded image also fills the selected-gift preview.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .addListener(new RequestListener<Bitmap>()
                {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                    {
                        FLogger.get(SendGiftViewLogger.class).severe(new FLogBuilder()
                                        .clazz(SendGiftGraffitiDisplayView.class)
                                        .add("loadGiftBitmap onLoadFailed")
                                        .uuid(uuid)
                                        .instance(SendGiftGraffitiDisplayView.this)
                                        .toString(),
                                e);
                        // Returning false lets Glide continue its usual failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                    {
                        FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                                .clazz(SendGiftGraffitiDisplayView.class)
                                .add("loadGiftBitmap onResourceReady")
                                .uuid(uuid)
                                .instance(SendGiftGraffitiDisplayView.this)
                                .toString());

                        // A result is cached only if its gift is still selected, so a response
                        // that arrives after the selection changed is ignored.
                        final LiveGiftModel itemData = mBinding.viewSendGift.getSelectedGift();
                        // A copy is kept, because Glide may reuse its own bitmap once the view
                        // loads another image.
                        if (itemData != null && id.equals(itemData.getId()))
                        {
                            mGiftBitmap = resource.copy(resource.getConfig(), false);
                        }
                        // Returning false lets Glide still place the image into the preview view.
                        return false;
                    }
                })
                .into(mBinding.ivSelectedGift);
    }

    /**
     * Set only by a successful load for the currently selected gift, and cleared at the start of
     * each load.
     */
    private Bitmap mGiftBitmap;

    private final FViewVisibilityListener<View> mSendGiftViewVisibilityListener = new FViewVisibilityListener<View>()
    {
        @Override
        protected void onPropertyValueChanged(View view, Integer oldValue, Integer newValue)
        {
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("mSendGiftViewVisibilityListener")
                    .pair("oldValue", oldValue)
                    .pair("newValue", newValue)
                    .instance(SendGiftGraffitiDisplayView.this)
                    .toString());

            // Shows the start tips when the send-gift view becomes visible and nothing has been
            // painted yet.
            if (newValue == View.VISIBLE)
            {
                showOrHideGraffitiTips();
            }
        }
    };

    private void showOrHideGraffitiTips()
    {
        final int graffitiCount = mGraffitiItemCount;
        // A count of 0 or less shows the tips; any painted item hides them.
        final boolean addTips = graffitiCount <= 0;

        FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                .clazz(SendGiftGraffitiDisplayView.class)
                .add("showOrHideGraffitiTips")
                .pair("graffitiCount", graffitiCount)
                .pair("addTips", addTips)
                .instance(this)
                .toString());

        if (addTips)
        {
            showGraffitiTips();
        } else
        {
            hideGraffitiTips();
        }
    }

    private void showGraffitiTips()
    {
        final View view = mBinding.viewGraffitiStartTips;
        // The visibility check skips the log and the set call when the tips already show.
        if (view.getVisibility() != View.VISIBLE)
        {
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("showGraffitiTips")
                    .instance(this)
                    .toString());
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideGraffitiTips()
    {
        final View view = mBinding.viewGraffitiStartTips;
        if (view.getVisibility() == View.VISIBLE)
        {
            FLogger.get(SendGiftViewLogger.class).info(new FLogBuilder()
                    .clazz(SendGiftGraffitiDisplayView.class)
                    .add("hideGraffitiTips")
                    .instance(this)
                    .toString());
            // GONE also removes the tips from the layout, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }
}
