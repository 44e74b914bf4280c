/*
 * Beauty settings dialog that connects filter, type and shape tabs to one CvBeautySettings model
 * and to the EffectManager from CvSDKWrapper. The constructor registers the three tab views, each
 * built once, filled from the settings lists, and given callbacks that log the change and apply
 * the changed model to the SDK. Reset entries in the type and shape tabs open a confirmation
 * dialog instead of being applied, and onResetBeautyType or onResetBeautyShape then resets the
 * stored values, reapplies them and refills the tab. Settings are saved whenever the dialog stops;
 * destroyBeauty resets the filter and then destroys the SDK wrapper.
 */
package com.raltedex.live.module_bty_cv.dialog;

import android.app.Activity;

import com.effectsar.labcv.core.effect.EffectManager;
import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.appview.BeautySettingsView;
import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.dialog.BeautySettingsDialog;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module_bty_cv.appview.CvBeautyFilterTabView;
import com.raltedex.live.module_bty_cv.appview.CvBeautyShapeTabView;
import com.raltedex.live.module_bty_cv.appview.CvBeautyTypeTabView;
import com.raltedex.live.module_bty_cv.model.CvBeautyFilterModel;
import com.raltedex.live.module_bty_cv.model.CvBeautyShapeModel;
import com.raltedex.live.module_bty_cv.model.CvBeautyTypeModel;
import com.raltedex.live.module_bty_cv.model.settings.CvBeautySettings;
import com.raltedex.live.module_bty_cv.sdk.CvSDKWrapper;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

import java.util.List;

public class CvBeautySettingsDialog extends BeautySettingsDialog
{
    /**
     * Single settings model that all three tabs, applyBeauty, the reset handlers and save share;
     * the tab views show its lists, so the changes they make land here.
     */
    private final CvBeautySettings mBeautySettings = new CvBeautySettings();

    public CvBeautySettingsDialog(Activity activity)
    {
        super(activity);
        // The getters create and cache each tab view here, so the reset handlers later get these
        // same instances back.
        getBeautySettingsView().setTabHandler(
                BeautySettingsView.tabBeautyFilter(getCvBeautyFilterTabView()),
                BeautySettingsView.tabBeautyType(getCvBeautyTypeTabView()),
                BeautySettingsView.tabBeautyShape(getCvBeautyShapeTabView())
        );
    }

    /**
     * Pushes the stored settings to the SDK in the order filter, type, shape; each call fetches
     * the manager again through getCvSDKManager.
     */
    public void applyBeauty()
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(CvBeautySettingsDialog.class)
                .add("applyBeauty")
                .toString()
        );
        mBeautySettings.applyBeautyFilter(getCvSDKManager());
        mBeautySettings.applyBeautyType(getCvSDKManager());
        mBeautySettings.applyBeautyShape(getCvSDKManager());
    }

    /**
     * Calls init every time it is fetched, so every apply, including each progress change while a
     * slider moves, runs init before using the manager.
     */
    private EffectManager getCvSDKManager()
    {
        final EffectManager sdkManager = CvSDKWrapper.getInstance().getSDKManager(getContext());
        sdkManager.init();
        return sdkManager;
    }

    // ---------- 美颜滤镜 start ----------

    private CvBeautyFilterTabView mCvBeautyFilterTabView;

    /**
     * Built on first call only; later calls, including those from the constructor, return the
     * cached view.
     */
    private CvBeautyFilterTabView getCvBeautyFilterTabView()
    {
        if (mCvBeautyFilterTabView == null)
        {
            mCvBeautyFilterTabView = new CvBeautyFilterTabView(getContext(), null);
            final List<CvBeautyFilterModel> listBeautyFilter = mBeautySettings.getBeautyFilterSettings().getListBeautyFilter();
            mCvBeautyFilterTabView.setData(listBeautyFilter);
            mCvBeautyFilterTabView.addCallback(new BeautyFilterTabView.Callback<CvBeautyFilterModel>()
            {
                @Override
                public void onBeautyFilterSelected(CvBeautyFilterModel modelFilter)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(CvBeautySettingsDialog.class)
                            .add("onBeautyFilterSelected")
                            .pair("name", modelFilter.getName())
                            .pair("progress", modelFilter.getProgress())
                            .toString()
                    );
                    // Selecting a filter and moving its progress both apply the same model, so a
                    // newly selected filter takes effect at its stored progress.
                    mBeautySettings.applyBeautyFilter(getCvSDKManager(), modelFilter);
                }

                @Override
                public void onBeautyFilterProgressChanged(CvBeautyFilterModel modelFilter)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(CvBeautySettingsDialog.class)
                            .add("onBeautyFilterProgressChanged")
                            .pair("name", modelFilter.getName())
                            .pair("progress", modelFilter.getProgress())
                            .toString()
                    );
                    mBeautySettings.applyBeautyFilter(getCvSDKManager(), modelFilter);
                }
            });
        }
        return mCvBeautyFilterTabView;
    }

    // ---------- 美颜滤镜 end ----------

    // ---------- 美颜类型 start ----------

    private CvBeautyTypeTabView mCvBeautyTypeTabView;

    private CvBeautyTypeTabView getCvBeautyTypeTabView()
    {
        if (mCvBeautyTypeTabView == null)
        {
            mCvBeautyTypeTabView = new CvBeautyTypeTabView(getContext(), null);
            final List<CvBeautyTypeModel> listBeautyType = mBeautySettings.getBeautyTypeSettings().getListBeautyType();
            mCvBeautyTypeTabView.setData(listBeautyType);
            mCvBeautyTypeTabView.setCallback(new BeautyTypeTabView.Callback<CvBeautyTypeModel>()
            {
                @Override
                public boolean checkBeautyType(CvBeautyTypeModel modelType)
                {
                    // Returning false keeps the reset entry from being applied as a normal type;
                    // showResetBeautyTypeDialog is shown instead, and the actual reset is done in
                    // onResetBeautyType.
                    if (modelType.isReset())
                    {
                        showResetBeautyTypeDialog(4);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onBeautyTypeSelected(CvBeautyTypeModel modelType)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(CvBeautySettingsDialog.class)
                            .add("onBeautyTypeSelected")
                            .pair("name", modelType.getName())
                            .pair("progress", modelType.getProgress())
                            .toString()
                    );
                    // Only the changed model is applied here, not the whole type list.
                    mBeautySettings.applyBeautyType(getCvSDKManager(), modelType);
                }

                @Override
                public void onBeautyTypeProgressChanged(CvBeautyTypeModel modelType)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(CvBeautySettingsDialog.class)
                            .add("onBeautyTypeProgressChanged")
                            .pair("name", modelType.getName())
                            .pair("progress", modelType.getProgress())
                            .toString()
                    );
                    // Progress changes go through the same apply call as selection, once per
                    // change.
                    mBeautySettings.applyBeautyType(getCvSDKManager(), modelType);
                }
            });
        }
        return mCvBeautyTypeTabView;
    }

    // ---------- 美颜类型 end ----------

    // ---------- 美型 start ----------

    private CvBeautyShapeTabView mCvBeautyShapeTabView;

    private CvBeautyShapeTabView getCvBeautyShapeTabView()
    {
        if (mCvBeautyShapeTabView == null)
        {
            mCvBeautyShapeTabView = new CvBeautyShapeTabView(getContext(), null);
            final List<CvBeautyShapeModel> listBeautyShape = mBeautySettings.getBeautyShapeSettings().getListBeautyShape();
            mCvBeautyShapeTabView.setData(listBeautyShape);
            mCvBeautyShapeTabView.setCallback(new BeautyShapeTabView.Callback<CvBeautyShapeModel>()
            {
                @Override
                public boolean checkBeautyShape(CvBeautyShapeModel modelShape)
                {
                    // Same pattern as the type tab: the reset entry returns false and opens the
                    // confirmation dialog, and onResetBeautyShape does the reset.
                    if (modelShape.isReset())
                    {
                        showResetBeautyShapeDialog(4);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onBeautyShapeSelected(CvBeautyShapeModel modelShape)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(CvBeautySettingsDialog.class)
                            .add("onBeautyShapeSelected")
                            .pair("name", modelShape.getName())
                            .pair("progress", modelShape.getProgress())
                            .toString()
                    );
                    // Only the changed shape model is applied here.
                    mBeautySettings.applyBeautyShape(getCvSDKManager(), modelShape);
                }

                @Override
                public void onBeautyShapeProgressChanged(CvBeautyShapeModel modelShape)
                {
                    FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                            .clazz(CvBeautySettingsDialog.class)
                            .add("onBeautyShapeProgressChanged")
                            .pair("name", modelShape.getName())
                            .pair("progress", modelShape.getProgress())
                            .toString()
                    );
                    // Each progress step applies the shape again with the current progress.
                    mBeautySettings.applyBeautyShape(getCvSDKManager(), modelShape);
                }
            });
        }
        return mCvBeautyShapeTabView;
    }

    // ---------- 美型 end ----------

    @Override
    protected void onResetBeautyType(int type)
    {
        // The type argument is only logged; the reset covers every beauty type in the settings.
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(CvBeautySettingsDialog.class)
                .add("onResetBeautyType")
                .pair("type", type)
                .toString()
        );

        // Order matters: reset the stored values, push them to the SDK, then give the tab the
        // fresh list so the view matches what the SDK now uses.
        mBeautySettings.getBeautyTypeSettings().reset();
        mBeautySettings.applyBeautyType(getCvSDKManager());

        // The list is read after reset so the tab gets the reset values; getCvBeautyTypeTabView
        // returns the view created in the constructor.
        final List<CvBeautyTypeModel> newList = mBeautySettings.getBeautyTypeSettings().getListBeautyType();
        getCvBeautyTypeTabView().setData(newList);
    }

    @Override
    protected void onResetBeautyShape(int type)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(CvBeautySettingsDialog.class)
                .add("onResetBeautyShape")
                .pair("type", type)
                .toString()
        );

        // Same steps as the type reset: reset the stored shape values, apply them, then refresh
        // the tab view.
        mBeautySettings.getBeautyShapeSettings().reset();
        mBeautySettings.applyBeautyShape(getCvSDKManager());

        final List<CvBeautyShapeModel> newList = mBeautySettings.getBeautyShapeSettings().getListBeautyShape();
        getCvBeautyShapeTabView().setData(newList);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Runs on every stop, so changes made while the dialog was open are saved even if it is
        // shown again later.
        mBeautySettings.save();
    }

    @Override
    public void destroyBeauty()
    {
        // Base teardown runs first, then the SDK filter is reset before the wrapper is destroyed.
        super.destroyBeauty();
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(CvBeautySettingsDialog.class)
                .add("destroyBeauty start")
                .toString()
        );

        // resetFilter is called before destroy, while the wrapper has not yet been torn down.
        CvSDKWrapper.getInstance().resetFilter();
        CvSDKWrapper.getInstance().destroy();

        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(CvBeautySettingsDialog.class)
                .add("destroyBeauty finish")
                .toString()
        );
    }
}
