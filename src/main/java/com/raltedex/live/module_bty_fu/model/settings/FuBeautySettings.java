/*
 * Owns the single FaceBeauty object handed to FURenderKit and pushes the stored filter, skin and
 * shape settings into it; it also swaps sticker props in the kit's prop container. The three
 * settings objects load lazily from the disk cache on first access and are kept in fields, so
 * repeated getters return the same instances. applyBeauty installs the FaceBeauty once and then
 * applies all three groups. Later changes go through the per-group or per-item apply methods, and
 * save writes back only the groups that were loaded.
 */
package com.raltedex.live.module_bty_fu.model.settings;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.prop.Prop;
import com.faceunity.core.model.prop.sticker.Sticker;
import com.faceunity.nama.FURenderer;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module_bty_fu.constant.FuBeautyShape;
import com.raltedex.live.module_bty_fu.constant.FuBeautyType;
import com.raltedex.live.module_bty_fu.model.FuBeautyFilterModel;
import com.raltedex.live.module_bty_fu.model.FuBeautyShapeModel;
import com.raltedex.live.module_bty_fu.model.FuBeautyStickerModel;
import com.raltedex.live.module_bty_fu.model.FuBeautyTypeModel;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

import java.io.File;
import java.util.List;

public class FuBeautySettings
{
    /**
     * The sticker currently in the prop container. It is passed to replaceProp so a new sticker
     * takes its place, and is null when none has been set or after removal.
     */
    private Prop mCurrentProp;
    private FaceBeauty mFaceBeauty;
    private FuBeautyTypeSettings mBeautyTypeSettings;
    private FuBeautyShapeSettings mBeautyShapeSettings;
    private FuBeautyFilterSettings mBeautyFilterSettings;

    /**
     * Created on first use from the face_beautification bundle under graphics. The same instance
     * is reused, so every setter below and the identity check in applyBeauty refer to one object.
     */
    private FaceBeauty getFaceBeauty()
    {
        if (mFaceBeauty == null)
        {
            mFaceBeauty = new FaceBeauty(new FUBundleData("graphics" + File.separator + "face_beautification.bundle"));
        }
        return mFaceBeauty;
    }

    public FuBeautyFilterSettings getBeautyFilterSettings()
    {
        if (mBeautyFilterSettings == null)
        {
            mBeautyFilterSettings = FuBeautyFilterSettings.get();
        }
        return mBeautyFilterSettings;
    }

    public FuBeautyTypeSettings getBeautyTypeSettings()
    {
        if (mBeautyTypeSettings == null)
        {
            mBeautyTypeSettings = FuBeautyTypeSettings.get();
        }
        return mBeautyTypeSettings;
    }

    public FuBeautyShapeSettings getBeautyShapeSettings()
    {
        if (mBeautyShapeSettings == null)
        {
            mBeautyShapeSettings = FuBeautyShapeSettings.get();
        }
        return mBeautyShapeSettings;
    }

    /**
     * Identity check: once the kit holds this FaceBeauty, further calls return at once without
     * reapplying anything, so later edits must go through the group or item apply methods. On the
     * first call the object is installed before the three groups set its values.
     */
    public void applyBeauty(FURenderer furRenderer)
    {
        if (FURenderKit.getInstance().getFaceBeauty() == getFaceBeauty())
        {
            return;
        }

        FURenderKit.getInstance().setFaceBeauty(getFaceBeauty());
        applyBeautyFilter(furRenderer);
        applyBeautyType(furRenderer);
        applyBeautyShape(furRenderer);
    }

    /**
     * 应用滤镜
     */
    public void applyBeautyFilter(FURenderer furRenderer)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(FuBeautySettings.class)
                .add("applyBeautyFilter")
                .instance(this)
                .toString());

        // Only selected filters are applied, and each one overwrites the filter name and
        // intensity. With several selected, the last in list order wins; with none selected, the
        // previous filter stays.
        final List<FuBeautyFilterModel> listFilter = getBeautyFilterSettings().getListBeautyFilter();
        for (FuBeautyFilterModel item : listFilter)
        {
            if (item.isSelected())
            {
                applyBeautyFilter(furRenderer, item);
            }
        }
    }

    /**
     * 应用滤镜
     */
    public void applyBeautyFilter(FURenderer furRenderer, FuBeautyFilterModel beautyFilterModel)
    {
        final String sdkName = beautyFilterModel.getSDKName();
        final float progress = beautyFilterModel.transformProgress(0, 1); // 0-1

        getFaceBeauty().setFilterName(sdkName);
        getFaceBeauty().setFilterIntensity(progress);
    }

    /**
     * 应用美肤
     */
    public void applyBeautyType(FURenderer furRenderer)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(FuBeautySettings.class)
                .add("applyBeautyType")
                .instance(this)
                .toString());

        // Every type is passed on, selected or not, so each skin value is set from its own
        // progress.
        final List<FuBeautyTypeModel> listType = getBeautyTypeSettings().getListBeautyType();
        for (FuBeautyTypeModel item : listType)
        {
            applyBeautyType(furRenderer, item);
        }
    }

    /**
     * 应用美肤
     */
    public void applyBeautyType(FURenderer furRenderer, FuBeautyTypeModel beautyTypeModel)
    {
        // The second argument is the upper bound given to transformProgress: 2 for MeiBai and
        // HongRun, 6 for MoPi, and 1 for the rest. Types without a case, Reset included, leave the
        // FaceBeauty unchanged.
        switch (beautyTypeModel.getType())
        {
            case FuBeautyType.MeiBai: // 美白
                getFaceBeauty().setColorIntensity(beautyTypeModel.transformProgress(0, 2));
                break;
            case FuBeautyType.MoPi: // 磨皮
                getFaceBeauty().setBlurIntensity(beautyTypeModel.transformProgress(0, 6));
                break;
            case FuBeautyType.HongRun: // 红润
                getFaceBeauty().setRedIntensity(beautyTypeModel.transformProgress(0, 2));
                break;
            case FuBeautyType.FaLingWen: // 去法令纹
                getFaceBeauty().setRemoveLawPatternIntensity(beautyTypeModel.transformProgress(0, 1));
                break;
            case FuBeautyType.HeiYanQuan: // 去黑眼圈
                getFaceBeauty().setRemovePouchIntensity(beautyTypeModel.transformProgress(0, 1));
                break;
            case FuBeautyType.LiangYan: // 亮眼
                getFaceBeauty().setEyeBrightIntensity(beautyTypeModel.transformProgress(0, 1));
                break;
            case FuBeautyType.MeiYa: // 美牙
                getFaceBeauty().setToothIntensity(beautyTypeModel.transformProgress(0, 1));
                break;
        }
    }

    /**
     * 应用美型
     */
    public void applyBeautyShape(FURenderer furRenderer)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(FuBeautySettings.class)
                .add("applyBeautyShape")
                .instance(this)
                .toString());

        // As with skin types, every shape is applied regardless of selection.
        final List<FuBeautyShapeModel> listShape = getBeautyShapeSettings().getListBeautyShape();
        for (FuBeautyShapeModel item : listShape)
        {
            applyBeautyShape(furRenderer, item);
        }
    }

    /**
     * 应用美型
     */
    public void applyBeautyShape(FURenderer furRenderer, FuBeautyShapeModel beautyShapeModel)
    {
        // Each of the 21 shape types other than Reset maps to one FaceBeauty setter, always with
        // bounds 0 and 1 passed to transformProgress. This includes the nine types whose model
        // range is -50 to 50.
        switch (beautyShapeModel.getType())
        {
            case FuBeautyShape.ChangBi: // 长鼻
                getFaceBeauty().setLongNoseIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.DaYan: // 大眼
                getFaceBeauty().setEyeEnlargingIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.DuanLian: // 短脸
                getFaceBeauty().setCheekShortIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.ETou: // 额头
                getFaceBeauty().setForHeadIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.KaiYanJiao: // 开眼角
                getFaceBeauty().setCanthusIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.MeiJianJu: // 眉间距
                getFaceBeauty().setBrowSpaceIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.MeiMaoShangXia: // 眉毛上下
                getFaceBeauty().setBrowHeightIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.ShouBi: // 瘦鼻
                getFaceBeauty().setNoseIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.ShouLian: // 瘦脸
                getFaceBeauty().setCheekThinningIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.ShouQuanGu: // 瘦颧骨
                getFaceBeauty().setCheekBonesIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.ShouXiaHeGu: // 瘦下颌骨
                getFaceBeauty().setLowerJawIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.SuoRenZhong: // 缩人中
                getFaceBeauty().setPhiltrumIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.VLian: // v脸
                getFaceBeauty().setCheekVIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.WeiXiaoZuiJiao: // 微笑嘴角
                getFaceBeauty().setSmileIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.XiaBa: // 下巴
                getFaceBeauty().setChinIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.XiaoLian: // 小脸
                getFaceBeauty().setCheekSmallIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.YanJingJiaoDu: // 眼睛角度
                getFaceBeauty().setEyeRotateIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.YanJv: // 眼距
                getFaceBeauty().setEyeSpaceIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.YuanYan: // 圆眼
                getFaceBeauty().setEyeCircleIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.ZhaiLian: // 窄脸
                getFaceBeauty().setCheekNarrowIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
            case FuBeautyShape.ZuiXing: // 嘴型
                getFaceBeauty().setMouthIntensity(beautyShapeModel.transformProgress(0, 1));
                break;
        }
    }

    /**
     * 应用动态贴纸
     */
    public void applyBeautySticker(FURenderer furRenderer, FuBeautyStickerModel beautyStickerModel)
    {
        // A sticker is used only when its saved file exists. Otherwise the else branch clears the
        // container, which also covers a sticker whose save directory is unavailable.
        final File file = beautyStickerModel.getSavedFile();
        if (file != null && file.exists())
        {
            Sticker newProp = new Sticker(new FUBundleData(file.getAbsolutePath()));

            // replaceProp receives the previous sticker so the kit swaps it out. mCurrentProp is
            // then updated so the next call replaces this one.
            FURenderKit.getInstance().getPropContainer().replaceProp(mCurrentProp, newProp);
            mCurrentProp = newProp;
        } else
        {
            // removeAllProp empties the whole prop container, not only the sticker tracked in
            // mCurrentProp.
            FURenderKit.getInstance().getPropContainer().removeAllProp();
            mCurrentProp = null;
        }
    }

    /**
     * 保存
     */
    public void save()
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                .clazz(FuBeautySettings.class)
                .add("save")
                .instance(this)
                .toString());

        // Groups never loaded stay null and are skipped, so save neither creates nor overwrites
        // cache entries for them.
        if (mBeautyFilterSettings != null)
        {
            mBeautyFilterSettings.save();
        }

        if (mBeautyTypeSettings != null)
        {
            mBeautyTypeSettings.save();
        }

        if (mBeautyShapeSettings != null)
        {
            mBeautyShapeSettings.save();
        }
    }
}
