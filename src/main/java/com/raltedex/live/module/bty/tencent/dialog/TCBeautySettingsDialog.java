/*
 * A settings dialog for camera beauty effects that keeps the chosen values in one TCBeautySettings
 * object and forwards each change to a TCBeautyManager. The constructor builds filter and type
 * tabs, plus shape, sticker and green tabs when enterprise mode is on, through lazy getters. Each
 * getter loads the view with the settings' model list and registers a callback that logs the event
 * and calls the manager only when one is set. The manager can be attached after construction, and
 * applyBeauty then pushes the stored filter, type and shape values in bulk. Reset prompts handled
 * by the base dialog come back through onResetBeautyType and onResetBeautyShape, which reset the
 * settings, reapply them and reload the tab, while onStop saves the settings.
 */
package com.raltedex.live.module.bty.tencent.dialog;

import android.app.Activity;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.appview.BeautyResourceTabView;
import com.raltedex.live.module.bty.appview.BeautySettingsView;
import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.dialog.BeautySettingsDialog;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyGreenTabView;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyShapeTabView;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyStickerTabView;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyTypeTabView;
import com.raltedex.live.module.bty.tencent.constant.TCBeautyType;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyGreenModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyShapeModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyStickerModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;
import com.raltedex.live.module.bty.tencent.model.settings.TCBeautySettings;
import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyManager;
import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TCBeautySettingsDialog extends BeautySettingsDialog
{
    /**
     * Fixed at construction; it decides both which tabs exist and whether applyBeauty and the
     * reset path push shape values.
     */
    private final boolean mIsEnterprise;
    /**
     * Null until setBeautyManager is called; every callback and apply method checks for null, so
     * events before that are only logged and reach no manager.
     */
    private TCBeautyManager mBeautyManager;
    /**
     * The single settings source: its model lists are handed to the tab views, reset by the reset
     * hooks, and saved in onStop.
     */
    private final TCBeautySettings mBeautySettings = new TCBeautySettings();

    private TCBeautyFilterTabView mTCBeautyFilterTabView;
    private TCBeautyTypeTabView mTCBeautyTypeTabView;
    private TCBeautyShapeTabView mTCBeautyShapeTabView;
    private TCBeautyStickerTabView mTCBeautyStickerTabView;
    private TCBeautyGreenTabView mTCBeautyGreenTabView;

    public TCBeautySettingsDialog(boolean isEnterprise, Activity activity)
    {
        super(activity);
        mIsEnterprise = isEnterprise;

        // The capacity of 3 is only a starting size; in enterprise mode five handlers are added
        // and the list grows.
        List<BeautySettingsView.TabViewHandler> handlerList = new ArrayList<>(3);
        handlerList.add(BeautySettingsView.tabBeautyFilter(getTCBeautyFilterTabView()));
        handlerList.add(BeautySettingsView.tabBeautyType(getTCBeautyTypeTabView()));
        // Shape, sticker and green tabs are added only in enterprise mode, after filter and type.
        if (isEnterprise)
        {
            handlerList.add(BeautySettingsView.tabBeautyShape(getTCBeautyShapeTabView()));
            handlerList.add(BeautySettingsView.tabBeautySticker(getTCBeautyStickerTabView()));
            handlerList.add(BeautySettingsView.tabBeautyGreen(getTCBeautyGreenTabView()));
        }

        // Sizing the array to the list size lets toArray fill this array instead of allocating a
        // new one.
        BeautySettingsView.TabViewHandler[] handlers = new BeautySettingsView.TabViewHandler[handlerList.size()];
        getBeautySettingsView().setTabHandler(handlerList.toArray(handlers));
    }

    /**
     * Only stores and logs the manager; it does not push current settings, so call applyBeauty
     * afterwards to sync the manager with the stored values.
     */
    public void setBeautyManager(TCBeautyManager beautyManager)
    {
        mBeautyManager = beautyManager;
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TCBeautySettingsDialog.class)
                .add("setBeautyManager")
                .pair("mBeautyManager", mBeautyManager)
                .toString());
    }

    public TCBeautySettings getBeautySettings()
    {
        return mBeautySettings;
    }

    /**
     * Reapplies the stored filter and type, and shape only in enterprise mode; sticker and green
     * choices are not reapplied here, and nothing happens while the manager is null.
     */
    public void applyBeauty()
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TCBeautySettingsDialog.class)
                .add("applyBeauty")
                .pair("mBeautyManager", mBeautyManager)
                .toString());

        if (mBeautyManager != null)
        {
            mBeautySettings.applyBeautyFilter(mBeautyManager);
            mBeautySettings.applyBeautyType(mBeautyManager);
            if (mIsEnterprise)
            {
                mBeautySettings.applyBeautyShape(mBeautyManager);
            }
        }
    }

    /**
     * Created once on first call; the null check means the data load and addCallback run a single
     * time, so repeated calls do not stack callbacks.
     */
    public TCBeautyFilterTabView getTCBeautyFilterTabView()
    {
        if (mTCBeautyFilterTabView == null)
        {
            mTCBeautyFilterTabView = new TCBeautyFilterTabView(getContext(), null);

            List<TCBeautyFilterModel> listBeautyFilter = mBeautySettings.getBeautyFilterSettings().getListBeautyFilter();
            mTCBeautyFilterTabView.setData(listBeautyFilter);
            mTCBeautyFilterTabView.addCallback(new BeautyFilterTabView.Callback<TCBeautyFilterModel>()
            {
                @Override
                public void onBeautyFilterSelected(TCBeautyFilterModel beauty)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TCBeautySettingsDialog.class)
                            .add("onBeautyFilterSelected")
                            .pair("name", beauty.getName())
                            .pair("progress", beauty.getProgress())
                            .toString());
                    // A new selection sends both the filter bitmap and that model's own progress,
                    // so the new filter starts at its stored strength; a later progress change
                    // sends only the strength.
                    if (mBeautyManager != null)
                    {
                        mBeautyManager.setBeautyFilter(beauty.getFilterBitmap());
                        mBeautyManager.setBeautyFilterProgress(beauty.getProgress());
                    }
                }

                @Override
                public void onBeautyFilterProgressChanged(TCBeautyFilterModel beauty)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TCBeautySettingsDialog.class)
                            .add("onBeautyFilterProgressChanged")
                            .pair("name", beauty.getName())
                            .pair("progress", beauty.getProgress())
                            .toString());
                    if (mBeautyManager != null)
                    {
                        mBeautyManager.setBeautyFilterProgress(beauty.getProgress());
                    }
                }
            });
        }
        return mTCBeautyFilterTabView;
    }

    /**
     * Built the same way as the filter tab, but the callback also vetoes the reset item and
     * records the selected style in the settings.
     */
    private TCBeautyTypeTabView getTCBeautyTypeTabView()
    {
        if (mTCBeautyTypeTabView == null)
        {
            mTCBeautyTypeTabView = new TCBeautyTypeTabView(getContext(), null);

            List<TCBeautyTypeModel> listBeautyType = mBeautySettings.getBeautyTypeSettings().getListBeautyType();
            mTCBeautyTypeTabView.setData(listBeautyType);
            mTCBeautyTypeTabView.setCallback(new BeautyTypeTabView.Callback<TCBeautyTypeModel>()
            {
                @Override
                public boolean checkBeautyType(TCBeautyTypeModel beauty)
                {
                    // A Reset item is not treated as a normal selection: returning false rejects
                    // it, and the base dialog's reset prompt is opened with 0; a confirmed reset
                    // comes back through onResetBeautyType.
                    if (beauty.getType() == TCBeautyType.Reset)
                    {
                        showResetBeautyTypeDialog(0);
                        return false;
                    } else
                    {
                        return true;
                    }
                }

                @Override
                public void onBeautyTypeSelected(TCBeautyTypeModel beauty)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TCBeautySettingsDialog.class)
                            .add("onBeautyTypeSelected")
                            .pair("name", beauty.getName())
                            .pair("progress", beauty.getProgress())
                            .toString());

                    // The selected style is stored in the settings before applying, so it is kept
                    // even when no manager is set yet and is included in what onStop saves.
                    mBeautySettings.getBeautyTypeSettings().setSelectedBeautyStyle(beauty);
                    if (mBeautyManager != null)
                    {
                        mBeautySettings.applyBeautyType(mBeautyManager, beauty);
                    }
                }

                @Override
                public void onBeautyTypeProgressChanged(TCBeautyTypeModel beauty)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TCBeautySettingsDialog.class)
                            .add("onBeautyTypeProgressChanged")
                            .pair("name", beauty.getName())
                            .pair("progress", beauty.getProgress())
                            .toString());

                    // A progress change applies only this model to the manager; unlike selection,
                    // it does not call setSelectedBeautyStyle.
                    if (mBeautyManager != null)
                    {
                        mBeautySettings.applyBeautyType(mBeautyManager, beauty);
                    }
                }
            });
        }
        return mTCBeautyTypeTabView;
    }

    private TCBeautyShapeTabView getTCBeautyShapeTabView()
    {
        if (mTCBeautyShapeTabView == null)
        {
            mTCBeautyShapeTabView = new TCBeautyShapeTabView(getContext(), null);

            // Loaded with the shape settings' list, which is also what onResetBeautyShape reloads
            // after a reset.
            List<TCBeautyShapeModel> listBeautyShape = mBeautySettings.getBeautyShapeSettings().getListBeautyShape();
            mTCBeautyShapeTabView.setData(listBeautyShape);
            mTCBeautyShapeTabView.setCallback(new BeautyShapeTabView.Callback<TCBeautyShapeModel>()
            {
                @Override
                public boolean checkBeautyShape(TCBeautyShapeModel beauty)
                {
                    // Here the reset item is recognized by isReset rather than by a type constant,
                    // and the prompt is opened with 2; returning false rejects the selection.
                    if (beauty.isReset())
                    {
                        showResetBeautyShapeDialog(2);
                        return false;
                    } else
                    {
                        return true;
                    }
                }

                @Override
                public void onBeautyShapeSelected(TCBeautyShapeModel beauty)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TCBeautySettingsDialog.class)
                            .add("onBeautyShapeSelected")
                            .pair("name", beauty.getName())
                            .pair("progress", beauty.getProgress())
                            .toString());

                    if (mBeautyManager != null)
                    {
                        // Selection and progress change make the same call, passing the converted
                        // shape and the model's progress together.
                        mBeautyManager.setBeautyShape(beauty.toTCBeautyShape(), beauty.getProgress());
                    }
                }

                @Override
                public void onBeautyShapeProgressChanged(TCBeautyShapeModel beauty)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TCBeautySettingsDialog.class)
                            .add("onBeautyShapeProgressChanged")
                            .pair("name", beauty.getName())
                            .pair("progress", beauty.getProgress())
                            .toString());
                    if (mBeautyManager != null)
                    {
                        mBeautyManager.setBeautyShape(beauty.toTCBeautyShape(), beauty.getProgress());
                    }
                }
            });
        }
        return mTCBeautyShapeTabView;
    }

    private TCBeautyStickerTabView getTCBeautyStickerTabView()
    {
        if (mTCBeautyStickerTabView == null)
        {
            // Unlike the filter, type and shape tabs, no data is set on this view here; only the
            // callback is attached.
            mTCBeautyStickerTabView = new TCBeautyStickerTabView(getContext(), null);
            mTCBeautyStickerTabView.setCallback(new BeautyResourceTabView.Callback<TCBeautyStickerModel>()
            {
                @Override
                public void onBeautyResourceSelected(TCBeautyStickerModel beauty)
                {
                    // The saved file is read once before logging, so the log shows the same file
                    // that the branch below checks.
                    final File file = beauty.getSavedFile();

                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TCBeautySettingsDialog.class)
                            .add("onBeautyStickerSelected")
                            .pair("name", beauty.getName())
                            .pair("fileName", beauty.getFile_name())
                            .pair("file", file)
                            .toString());

                    if (mBeautyManager != null)
                    {
                        // An empty model clears the motion with null; a real model is applied only
                        // if its file exists on disk, otherwise nothing is sent and the previous
                        // motion stays active.
                        if (beauty.isEmpty())
                        {
                            mBeautyManager.setMotion(null);
                        } else
                        {
                            if (file != null && file.exists())
                            {
                                mBeautyManager.setMotion(file.getAbsolutePath());
                            }
                        }
                    }
                }
            });
        }
        return mTCBeautyStickerTabView;
    }

    private TCBeautyGreenTabView getTCBeautyGreenTabView()
    {
        if (mTCBeautyGreenTabView == null)
        {
            // Built like the sticker tab: no data is set here, only a callback that turns a chosen
            // resource into a file path for the manager.
            mTCBeautyGreenTabView = new TCBeautyGreenTabView(getContext(), null);
            mTCBeautyGreenTabView.setCallback(new BeautyResourceTabView.Callback<TCBeautyGreenModel>()
            {
                @Override
                public void onBeautyResourceSelected(TCBeautyGreenModel beauty)
                {
                    final File file = beauty.getSavedFile();

                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(TCBeautySettingsDialog.class)
                            .add("onBeautyGreenSelected")
                            .pair("name", beauty.getName())
                            .pair("fileName", beauty.getFile_name())
                            .pair("file", file)
                            .toString());

                    if (mBeautyManager != null)
                    {
                        // Same rule as stickers: empty clears the green screen with null, and a
                        // missing or absent file leaves the current green screen unchanged.
                        if (beauty.isEmpty())
                        {
                            mBeautyManager.setGreenScreenFile(null);
                        } else
                        {
                            if (file != null && file.exists())
                            {
                                mBeautyManager.setGreenScreenFile(file.getAbsolutePath());
                            }
                        }
                    }
                }
            });
        }
        return mTCBeautyGreenTabView;
    }

    @Override
    protected void onResetBeautyType(int type)
    {
        // The type argument is only logged; the reset always clears the whole type settings.
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TCBeautySettingsDialog.class)
                .add("onResetBeautyType")
                .pair("type", type)
                .toString());

        // Order matters: the settings are reset first so applyBeautyType pushes the default
        // values, and then the view is reloaded from the same list so it shows the reset state.
        mBeautySettings.getBeautyTypeSettings().reset();
        if (mBeautyManager != null)
        {
            mBeautySettings.applyBeautyType(mBeautyManager);
        }

        List<TCBeautyTypeModel> listBeautyType = mBeautySettings.getBeautyTypeSettings().getListBeautyType();
        // The getter returns the view built in the constructor, so no new tab is created here.
        getTCBeautyTypeTabView().setData(listBeautyType);
    }

    @Override
    protected void onResetBeautyShape(int type)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TCBeautySettingsDialog.class)
                .add("onResetBeautyShape")
                .pair("type", type)
                .toString());

        // Same order as the type reset: clear the shape settings, push them to the manager if one
        // is set, then reload the tab's data.
        mBeautySettings.getBeautyShapeSettings().reset();
        if (mBeautyManager != null)
        {
            mBeautySettings.applyBeautyShape(mBeautyManager);
        }

        List<TCBeautyShapeModel> listBeautyShape = mBeautySettings.getBeautyShapeSettings().getListBeautyShape();
        getTCBeautyShapeTabView().setData(listBeautyShape);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Saved after the base onStop runs, so whatever the settings hold when the dialog stops,
        // including changes made before a manager was set, is kept.
        mBeautySettings.save();
    }

    @Override
    public void destroyBeauty()
    {
        // Runs the base teardown first and then only logs; mBeautyManager stays referenced after
        // this call.
        super.destroyBeauty();

        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(TCBeautySettingsDialog.class)
                .add("destroyBeauty")
                .toString());
    }
}
