/*
 * Groups the filter, beauty-type and shape settings and pushes their values into an EffectManager.
 * Each settings object is loaded on its first getter call, which reads the disk cache and writes
 * it back. Each applyBeautyX(manager) method logs, then hands items from the matching list to its
 * per-item overload. The overload divides progress by 100 and passes the result to the manager.
 * save writes only the settings objects that have been loaded.
 */
package com.raltedex.live.module_bty_cv.model.settings;

import com.effectsar.labcv.core.effect.EffectManager;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module_bty_cv.constant.CvBeautyShape;
import com.raltedex.live.module_bty_cv.constant.CvBeautyType;
import com.raltedex.live.module_bty_cv.model.CvBeautyFilterModel;
import com.raltedex.live.module_bty_cv.model.CvBeautyShapeModel;
import com.raltedex.live.module_bty_cv.model.CvBeautyTypeModel;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

public class CvBeautySettings
{
    /**
     * Null until getBeautyFilterSettings runs; save skips it while it is null.
     */
    private CvBeautyFilterSettings mBeautyFilterSettings;
    private CvBeautyTypeSettings mBeautyTypeSettings;
    private CvBeautyShapeSettings mBeautyShapeSettings;

    /**
     * 返回美颜滤镜设置数据类
     *
     * @return
     */
    public CvBeautyFilterSettings getBeautyFilterSettings()
    {
        // The first call loads from disk through CvBeautyFilterSettings.get, which also saves.
        // Later calls reuse the same object, so edits to its list stay in memory until save.
        if (mBeautyFilterSettings == null)
        {
            mBeautyFilterSettings = CvBeautyFilterSettings.get();
        }
        return mBeautyFilterSettings;
    }

    /**
     * 返回美颜设置数据类
     *
     * @return
     */
    public final CvBeautyTypeSettings getBeautyTypeSettings()
    {
        // Loaded once, like the filter settings, through CvBeautyTypeSettings.get.
        if (mBeautyTypeSettings == null)
        {
            mBeautyTypeSettings = CvBeautyTypeSettings.get();
        }
        return mBeautyTypeSettings;
    }

    /**
     * 返回美型设置数据类
     *
     * @return
     */
    public final CvBeautyShapeSettings getBeautyShapeSettings()
    {
        if (mBeautyShapeSettings == null)
        {
            mBeautyShapeSettings = CvBeautyShapeSettings.get();
        }
        return mBeautyShapeSettings;
    }

    /**
     * 应用美颜滤镜
     *
     * @param manager
     */
    public void applyBeautyFilter(EffectManager manager)
    {
        // Logs the call together with this instance before the manager is touched.
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(CvBeautySettings.class)
                .add("applyBeautyFilter")
                .instance(this)
                .toString());

        // Only the first selected item is applied, and then the method returns; if none is
        // selected, the manager's filter is left as it was.
        for (CvBeautyFilterModel item : getBeautyFilterSettings().getListBeautyFilter())
        {
            if (item.isSelected())
            {
                applyBeautyFilter(manager, item);
                return;
            }
        }
    }

    /**
     * Sets the filter path first and then its intensity; for NoFilter the manager receives an
     * empty string as the path.
     */
    public void applyBeautyFilter(EffectManager manager, CvBeautyFilterModel beautyFilterModel)
    {
        // 设置滤镜效果
        manager.setFilter(beautyFilterModel.getPath());
        // Both operands are cast to float so the division is not integer division: progress 60
        // gives 0.6, whereas 60 / 100 in int arithmetic would give 0.
        float value = (float) beautyFilterModel.getProgress() / (float) 100;
        manager.updateFilterIntensity(value);
    }

    /**
     * 应用美颜设置
     * @param manager
     */
    public void applyBeautyType(EffectManager manager)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(CvBeautySettings.class)
                .add("applyBeautyType")
                .instance(this)
                .toString());

        // Every item is applied regardless of its selected flag, so each stored progress reaches
        // the manager.
        for (CvBeautyTypeModel itemData : getBeautyTypeSettings().getListBeautyType())
        {
            applyBeautyType(manager, itemData);
        }
    }

    public void applyBeautyType(EffectManager manager, CvBeautyTypeModel beautyTypeModel)
    {
        // The same three nodes are set on every call, once per item, and every node name used in
        // the switch below comes from this array.
        manager.setComposeNodes(new String[]{
                "beauty_Android_lite", // 美白/磨皮
                "reshape_lite", // 美型
                "beauty_4Items", // 美形
        });

        final float value = (float) beautyTypeModel.getProgress() / (float) 100;
        // Types with no case here only set the node list; the node and key strings go to the
        // manager unchanged.
        switch (beautyTypeModel.getType())
        {
            case CvBeautyType.MeiBai: // 美白
                manager.updateComposerNodeIntensity(
                        "beauty_Android_lite",
                        "whiten",
                        value);
                break;
            case CvBeautyType.MoPi: // 磨皮
                manager.updateComposerNodeIntensity(
                        "beauty_Android_lite",
                        "smooth",
                        value);
                break;
            case CvBeautyType.Ruihua: // 锐化
                manager.updateComposerNodeIntensity(
                        "beauty_Android_lite",
                        "sharp",
                        value);
                break;
            case CvBeautyType.Qinxi:
                manager.updateComposerNodeIntensity(
                        "beauty_Android_lite",
                        "clear",
                        value);
                break;
        }
    }

    /**
     * 应用美型设置
     * @param manager
     */
    public void applyBeautyShape(EffectManager manager)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(CvBeautySettings.class)
                .add("applyBeautyShape")
                .instance(this)
                .toString());

        // As with beauty types, all shape items are applied whether or not they are selected.
        for (CvBeautyShapeModel itemData : getBeautyShapeSettings().getListBeautyShape())
        {
            applyBeautyShape(manager, itemData);
        }
    }

    public void applyBeautyShape(EffectManager manager, CvBeautyShapeModel beautyShapeModel)
    {
        manager.setComposeNodes(new String[]{
                "beauty_Android_lite", // 美白/磨皮
                "reshape_lite", // 美型
                "beauty_4Items", // 美形
        });

        float value = (float) beautyShapeModel.getProgress() / (float) 100;
        // Reset has no case, so it sets the nodes but no intensity. BigEye through Mouth write
        // keys on "reshape_lite", while SmilesFolds and Teeth write keys on "beauty_4Items". For
        // example, Nose at progress 25 sends 0.25 to Internal_Deform_Nose.
        switch (beautyShapeModel.getType())
        {
            case CvBeautyShape.BigEye: // 大眼
                manager.updateComposerNodeIntensity(
                        "reshape_lite",
                        "Internal_Deform_Eye",
                        value);
                break;
            case CvBeautyShape.FaceLift: // 瘦脸
                manager.updateComposerNodeIntensity(
                        "reshape_lite",
                        "Internal_Deform_Overall",
                        value);
                break;
            case CvBeautyShape.FaceV: // v脸
                manager.updateComposerNodeIntensity(
                        "reshape_lite",
                        "Internal_Deform_CutFace",
                        value);
                break;
            case CvBeautyShape.Jaw: // 下颌骨
                manager.updateComposerNodeIntensity(
                        "reshape_lite",
                        "Internal_Deform_Zoom_Jawbone",
                        value);
                break;
            case CvBeautyShape.Nose: // 鼻子
                manager.updateComposerNodeIntensity(
                        "reshape_lite",
                        "Internal_Deform_Nose",
                        value);
                break;
            case CvBeautyShape.Mouth: // 嘴型
                manager.updateComposerNodeIntensity(
                        "reshape_lite",
                        "Internal_Deform_ZoomMouth",
                        value);
                break;
            case CvBeautyShape.SmilesFolds: // 法令纹
                manager.updateComposerNodeIntensity(
                        "beauty_4Items",
                        "BEF_BEAUTY_SMILES_FOLDS",
                        value);
                break;
            case CvBeautyShape.Teeth: // 白牙
                manager.updateComposerNodeIntensity(
                        "beauty_4Items",
                        "BEF_BEAUTY_WHITEN_TEETH",
                        value);
                break;
        }
    }

    /**
     * 保存数据
     */
    public void save()
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(CvBeautySettings.class)
                .add("save")
                .instance(this)
                .toString());

        // Each part is saved only if a getter has loaded it; a part that was never loaded keeps
        // whatever is already on disk.
        if (mBeautyShapeSettings != null)
        {
            mBeautyShapeSettings.save();
        }
        if (mBeautyTypeSettings != null)
        {
            mBeautyTypeSettings.save();
        }
        if (mBeautyFilterSettings != null)
        {
            mBeautyFilterSettings.save();
        }
    }
}
