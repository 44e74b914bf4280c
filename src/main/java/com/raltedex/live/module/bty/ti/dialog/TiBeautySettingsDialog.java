/*
 * Builds the Ti SDK beauty settings dialog. The constructor registers four tab views (filter,
 * type, shape, sticker) with the base dialog's settings view. Each view is created lazily and
 * wired so that every selection or progress change is logged and then pushed to the SDK manager
 * through one shared TiBeautySettings. A reset entry in the type or shape tab opens a confirmation
 * dialog. The reset hooks then reset the stored values, reapply them and refresh the tab's list.
 * Settings are saved when the dialog stops, and destroyBeauty clears the sticker and filter before
 * destroying the SDK wrapper.
 */
package com.raltedex.live.module.bty.ti.dialog;

import android.app.Activity;

import cn.tillusory.sdk.TiSDKManager;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.appview.BeautyResourceTabView;
import com.raltedex.live.module.bty.appview.BeautySettingsView;
import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.dialog.BeautySettingsDialog;
import com.raltedex.live.module.bty.ti.appview.TiBeautyFilterTabView;
import com.raltedex.live.module.bty.ti.appview.TiBeautyShapeTabView;
import com.raltedex.live.module.bty.ti.appview.TiBeautyStickerTabView;
import com.raltedex.live.module.bty.ti.appview.TiBeautyTypeTabView;
import com.raltedex.live.module.bty.ti.model.TiBeautyFilterModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyShapeModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyStickerModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyTypeModel;
import com.raltedex.live.module.bty.ti.model.settings.TiBeautySettings;
import com.raltedex.live.module.bty.ti.sdk.TiSDKWrapper;
import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

import java.util.List;

public class TiBeautySettingsDialog extends BeautySettingsDialog
{
    /**
     * Holds the settings that every tab callback applies and that onStop saves. The filter, type
     * and shape views get their lists from it, both when they are built and after a reset.
     */
    private final TiBeautySettings mBeautySettings = new TiBeautySettings();

    /**
     * Set on the first call to the matching getter and reused after that. The reset hooks
     * therefore refresh the same view instance that the settings view already holds.
     */
    private TiBeautyFilterTabView mTiBeautyFilterTabView;
    private TiBeautyTypeTabView mTiBeautyTypeTabView;
    private TiBeautyShapeTabView mTiBeautyShapeTabView;
    private TiBeautyStickerTabView mTiBeautyStickerTabView;

    public TiBeautySettingsDialog(Activity activity)
    {
        super(activity);

        // Calling the getters here builds all four tabs and their callbacks while the dialog is
        // being constructed. The arguments go to setTabHandler in filter, type, shape, sticker
        // order.
        getBeautySettingsView().setTabHandler(
                BeautySettingsView.tabBeautyFilter(getTiBeautyFilterTabView()),
                BeautySettingsView.tabBeautyType(getTiBeautyTypeTabView()),
                BeautySettingsView.tabBeautyShape(getTiBeautyShapeTabView()),
                BeautySettingsView.tabBeautySticker(getTiBeautyStickerTabView())
        );
    }

    /**
     * Reapplies the stored filter, type and shape settings to the SDK in that order, with no item
     * argument. The sticker is applied only from the sticker tab's selection callback.
     */
    public void applyBeauty()
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TiBeautySettingsDialog.class)
                .add("applyBeauty")
                .toString());

        mBeautySettings.applyBeautyFilter(getTiSDKManager());
        mBeautySettings.applyBeautyType(getTiSDKManager());
        mBeautySettings.applyBeautyShape(getTiSDKManager());
    }

    /**
     * Looked up through the wrapper on every call instead of being cached in a field.
     */
    private TiSDKManager getTiSDKManager()
    {
        return TiSDKWrapper.getInstance().getSDKManager();
    }

    /**
     * The null check makes construction, setData and addCallback run only once. Repeated calls
     * from the constructor or elsewhere do not add duplicate callbacks.
     */
    private TiBeautyFilterTabView getTiBeautyFilterTabView()
    {
        if (mTiBeautyFilterTabView == null)
        {
            mTiBeautyFilterTabView = new TiBeautyFilterTabView(getContext(), null);
            List<TiBeautyFilterModel> list = mBeautySettings.getBeautyFilterSettings().getListBeautyFilter();
            mTiBeautyFilterTabView.setData(list);

            mTiBeautyFilterTabView.addCallback(new BeautyFilterTabView.Callback<TiBeautyFilterModel>()
            {
                @Override
                public void onBeautyFilterSelected(TiBeautyFilterModel item)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TiBeautySettingsDialog.class)
                            .add("onBeautyFilterSelected")
                            .pair("name", item.getName())
                            .pair("progress", item.getProgress())
                            .toString());

                    // Selection and progress change call the same apply method, because the item
                    // carries its own progress value.
                    mBeautySettings.applyBeautyFilter(getTiSDKManager(), item);
                }

                @Override
                public void onBeautyFilterProgressChanged(TiBeautyFilterModel item)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TiBeautySettingsDialog.class)
                            .add("onBeautyFilterProgressChanged")
                            .pair("name", item.getName())
                            .pair("progress", item.getProgress())
                            .toString());

                    mBeautySettings.applyBeautyFilter(getTiSDKManager(), item);
                }
            });
        }
        return mTiBeautyFilterTabView;
    }

    /**
     * Built the same way as the filter tab, except that it uses setCallback and adds a check step
     * that runs before an item counts as selected.
     */
    private TiBeautyTypeTabView getTiBeautyTypeTabView()
    {
        if (mTiBeautyTypeTabView == null)
        {
            mTiBeautyTypeTabView = new TiBeautyTypeTabView(getContext(), null);
            List<TiBeautyTypeModel> list = mBeautySettings.getBeautyTypeSettings().getListBeautyType();
            mTiBeautyTypeTabView.setData(list);

            mTiBeautyTypeTabView.setCallback(new BeautyTypeTabView.Callback<TiBeautyTypeModel>()
            {
                @Override
                public boolean checkBeautyType(TiBeautyTypeModel item)
                {
                    // A reset entry is never passed to applyBeautyType. It opens the reset
                    // confirmation and fails the check, and the reset itself is done in
                    // onResetBeautyType.
                    if (item.isReset())
                    {
                        showResetBeautyTypeDialog(1);
                        return false;
                    } else
                    {
                        return true;
                    }
                }

                @Override
                public void onBeautyTypeSelected(TiBeautyTypeModel item)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TiBeautySettingsDialog.class)
                            .add("onBeautyTypeSelected")
                            .pair("name", item.getName())
                            .pair("progress", item.getProgress())
                            .toString());

                    // Applies only the chosen item, while applyBeautyType without an item
                    // reapplies the whole stored type list.
                    mBeautySettings.applyBeautyType(getTiSDKManager(), item);
                }

                @Override
                public void onBeautyTypeProgressChanged(TiBeautyTypeModel item)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TiBeautySettingsDialog.class)
                            .add("onBeautyTypeProgressChanged")
                            .pair("name", item.getName())
                            .pair("progress", item.getProgress())
                            .toString());

                    mBeautySettings.applyBeautyType(getTiSDKManager(), item);
                }
            });
        }
        return mTiBeautyTypeTabView;
    }

    /**
     * Mirrors the type tab: same lazy creation, the same reset interception in the check, and the
     * same single apply call for both selection and progress.
     */
    private TiBeautyShapeTabView getTiBeautyShapeTabView()
    {
        if (mTiBeautyShapeTabView == null)
        {
            mTiBeautyShapeTabView = new TiBeautyShapeTabView(getContext(), null);
            List<TiBeautyShapeModel> list = mBeautySettings.getBeautyShapeSettings().getListBeautyShape();
            mTiBeautyShapeTabView.setData(list);

            mTiBeautyShapeTabView.setCallback(new BeautyShapeTabView.Callback<TiBeautyShapeModel>()
            {
                @Override
                public boolean checkBeautyShape(TiBeautyShapeModel item)
                {
                    // A reset entry is never applied directly. It opens the shape reset
                    // confirmation and fails the check, and onResetBeautyShape does the reset.
                    if (item.isReset())
                    {
                        showResetBeautyShapeDialog(1);
                        return false;
                    } else
                    {
                        return true;
                    }
                }

                @Override
                public void onBeautyShapeSelected(TiBeautyShapeModel item)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TiBeautySettingsDialog.class)
                            .add("onBeautyShapeSelected")
                            .pair("name", item.getName())
                            .pair("progress", item.getProgress())
                            .toString());

                    mBeautySettings.applyBeautyShape(getTiSDKManager(), item);
                }

                @Override
                public void onBeautyShapeProgressChanged(TiBeautyShapeModel item)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TiBeautySettingsDialog.class)
                            .add("onBeautyShapeProgressChanged")
                            .pair("name", item.getName())
                            .pair("progress", item.getProgress())
                            .toString());

                    mBeautySettings.applyBeautyShape(getTiSDKManager(), item);
                }
            });
        }
        return mTiBeautyShapeTabView;
    }

    /**
     * No list from mBeautySettings is set on this tab, and it has only a selection callback.
     * Stickers have no progress value and are applied as soon as one is picked.
     */
    private TiBeautyStickerTabView getTiBeautyStickerTabView()
    {
        if (mTiBeautyStickerTabView == null)
        {
            mTiBeautyStickerTabView = new TiBeautyStickerTabView(getContext(), null);
            mTiBeautyStickerTabView.setCallback(new BeautyResourceTabView.Callback<TiBeautyStickerModel>()
            {
                @Override
                public void onBeautyResourceSelected(TiBeautyStickerModel item)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TiBeautySettingsDialog.class)
                            .add("onBeautyStickerSelected")
                            .pair("name", item.getName())
                            .pair("fileName", item.getFile_name())
                            .toString());

                    // The log line records the file name because that name, not the display name,
                    // identifies the sticker file.
                    mBeautySettings.applyBeautySticker(getTiSDKManager(), item);
                }
            });
        }
        return mTiBeautyStickerTabView;
    }

    @Override
    protected void onResetBeautyType(int checkedPosition)
    {
        // checkedPosition is only logged, under the key "type". It does not change what is reset.
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TiBeautySettingsDialog.class)
                .add("onResetBeautyType")
                .pair("type", checkedPosition)
                .toString());

        // The steps run in this order: reset the stored values, push them to the SDK, then hand
        // the fresh list to the view so its controls match what the SDK now uses.
        mBeautySettings.getBeautyTypeSettings().reset();
        mBeautySettings.applyBeautyType(this.getTiSDKManager());

        List<TiBeautyTypeModel> list = mBeautySettings.getBeautyTypeSettings().getListBeautyType();
        getTiBeautyTypeTabView().setData(list);
    }

    @Override
    protected void onResetBeautyShape(int checkedPosition)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TiBeautySettingsDialog.class)
                .add("onResetBeautyShape")
                .pair("type", checkedPosition)
                .toString());

        // Same order as the type reset: reset the stored shape values, apply them, then refresh
        // the shape tab from the reset list.
        mBeautySettings.getBeautyShapeSettings().reset();
        mBeautySettings.applyBeautyShape(this.getTiSDKManager());

        List<TiBeautyShapeModel> list = mBeautySettings.getBeautyShapeSettings().getListBeautyShape();
        getTiBeautyShapeTabView().setData(list);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Runs after the base stop handling, so every change made through the tabs while the
        // dialog was open is persisted at that point.
        mBeautySettings.save();
    }

    @Override
    public void destroyBeauty()
    {
        // The base cleanup runs before the Ti-specific teardown.
        super.destroyBeauty();
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TiBeautySettingsDialog.class)
                .add("destroyBeauty start")
                .toString());

        // The "start" and "finish" log lines bracket these three wrapper calls. A "start" entry
        // with no "finish" entry points to one of them.
        TiSDKWrapper.getInstance().resetSticker();
        TiSDKWrapper.getInstance().resetFilter();
        TiSDKWrapper.getInstance().destroy();

        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TiBeautySettingsDialog.class)
                .add("destroyBeauty finish")
                .toString());
    }

}
