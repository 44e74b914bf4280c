/*
 * Ti beauty settings in three groups, filter, skin and face shape, each a small class stored on
 * its own in FCache's disk object cache. Each group getter reads the cache once and keeps the
 * result, falling back to a new group whose list fills with the Ti defaults. The apply methods
 * push stored items into a TiSDKManager, either one item or a whole group, and save writes back
 * only the groups already loaded. Stickers are applied directly from a model and are not stored
 * here.
 */
package com.raltedex.live.module.bty.ti.model.settings;

import cn.tillusory.sdk.TiSDKManager;

import com.raltedex.live.module.bty.tencent.constant.TCBeautyShapeType;
import com.raltedex.live.module.bty.tencent.constant.TCBeautyType;
import com.raltedex.live.module.bty.ti.model.TiBeautyFilterModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyShapeModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyStickerModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyTypeModel;
import com.sd.lib.cache.FCache;

import java.io.File;
import java.util.List;

/**
 * Ti美颜设置：滤镜、美颜、美型三组各自保存，使用时从缓存读取一次
 */
public class TiBeautySettings
{
    private FilterSettings mBeautyFilterSettings;
    private TypeSettings mBeautyTypeSettings;
    private ShapeSettings mBeautyShapeSettings;

    /**
     * Kept after the first call, so this instance doesn't see later cache changes made elsewhere.
     */
    public final FilterSettings getBeautyFilterSettings()
    {
        if (mBeautyFilterSettings == null)
        {
            mBeautyFilterSettings = FCache.disk().cacheObject().get(FilterSettings.class);
            if (mBeautyFilterSettings == null)
            {
                mBeautyFilterSettings = new FilterSettings();
            }
        }
        return mBeautyFilterSettings;
    }

    public final TypeSettings getBeautyTypeSettings()
    {
        if (mBeautyTypeSettings == null)
        {
            mBeautyTypeSettings = FCache.disk().cacheObject().get(TypeSettings.class);
            if (mBeautyTypeSettings == null)
            {
                mBeautyTypeSettings = new TypeSettings();
            }
        }
        return mBeautyTypeSettings;
    }

    public final ShapeSettings getBeautyShapeSettings()
    {
        if (mBeautyShapeSettings == null)
        {
            mBeautyShapeSettings = FCache.disk().cacheObject().get(ShapeSettings.class);
            if (mBeautyShapeSettings == null)
            {
                mBeautyShapeSettings = new ShapeSettings();
            }
        }
        return mBeautyShapeSettings;
    }

    /**
     * 应用选中的滤镜
     */
    public void applyBeautyFilter(TiSDKManager manager)
    {
        // Only the first selected filter is applied; with none selected nothing is set.
        for (TiBeautyFilterModel item : getBeautyFilterSettings().getListBeautyFilter())
        {
            if (item.isSelected())
            {
                applyBeautyFilter(manager, item);
                break;
            }
        }
    }

    public void applyBeautyFilter(TiSDKManager manager, TiBeautyFilterModel item)
    {
        // The item's type is passed as the SDK filter index and its progress as the strength.
        manager.setFilter(item.getType(), item.getProgress());
    }

    public void applyBeautyType(TiSDKManager manager)
    {
        // Every item is applied in list order; the reset item matches no case in applyBeautyType
        // and has no effect.
        for (TiBeautyTypeModel item : getBeautyTypeSettings().getListBeautyType())
        {
            applyBeautyType(manager, item);
        }
    }

    public void applyBeautyType(TiSDKManager manager, TiBeautyTypeModel item)
    {
        // Only whitening, smoothing and rosiness map to SDK calls; any other type, Reset included,
        // does nothing.
        switch (item.getType())
        {
            case TCBeautyType.MeiBai:
                manager.setSkinWhitening(item.getProgress());
                break;
            case TCBeautyType.GuangHua:
                manager.setSkinBlemishRemoval(item.getProgress());
                break;
            case TCBeautyType.HongRun:
                manager.setSkinTenderness(item.getProgress());
                break;
        }
    }

    public void applyBeautyShape(TiSDKManager manager)
    {
        for (TiBeautyShapeModel item : getBeautyShapeSettings().getListBeautyShape())
        {
            applyBeautyShape(manager, item);
        }
    }

    public void applyBeautyShape(TiSDKManager manager, TiBeautyShapeModel item)
    {
        // Only EyeScale and FaceSlim reach the SDK, as eye magnifying and chin slimming; Rest and
        // any other type fall through.
        switch (item.getType())
        {
            case TCBeautyShapeType.EyeScale:
                manager.setEyeMagnifying(item.getProgress());
                break;
            case TCBeautyShapeType.FaceSlim:
                manager.setChinSlimming(item.getProgress());
                break;
        }
    }

    /**
     * 空的一项去掉贴纸；未下载好的贴纸不改变当前贴纸
     */
    public void applyBeautySticker(TiSDKManager manager, TiBeautyStickerModel item)
    {
        if (item.isEmpty())
        {
            manager.setSticker("");
        } else
        {
            final File file = item.getSavedFile();
            if (file != null && file.exists())
            {
                // The SDK is given the sticker's file name, not the saved file's path.
                manager.setSticker(item.getFile_name());
            }
        }
    }

    /**
     * 保存数据，只保存已经读取过的组
     */
    public void save()
    {
        // A group that was never loaded is null and skipped, so saving never overwrites its cached
        // copy with defaults.
        if (mBeautyFilterSettings != null)
        {
            FCache.disk().cacheObject().put(mBeautyFilterSettings);
        }
        if (mBeautyTypeSettings != null)
        {
            FCache.disk().cacheObject().put(mBeautyTypeSettings);
        }
        if (mBeautyShapeSettings != null)
        {
            FCache.disk().cacheObject().put(mBeautyShapeSettings);
        }
    }

    /**
     * Stored as its own cache entry; a missing list falls back to getTiAll, with Original
     * selected.
     */
    public static class FilterSettings
    {
        private List<TiBeautyFilterModel> listBeautyFilter;

        public List<TiBeautyFilterModel> getListBeautyFilter()
        {
            if (listBeautyFilter == null)
            {
                listBeautyFilter = TiBeautyFilterModel.getTiAll();
            }
            return listBeautyFilter;
        }
    }

    public static class TypeSettings
    {
        private List<TiBeautyTypeModel> listBeautyType;

        public List<TiBeautyTypeModel> getListBeautyType()
        {
            if (listBeautyType == null)
            {
                listBeautyType = TiBeautyTypeModel.getTiAll();
            }
            return listBeautyType;
        }

        /**
         * Replaces the items with fresh defaults and writes this group to the cache at once,
         * unlike other changes, which wait for save.
         */
        public void reset()
        {
            listBeautyType = TiBeautyTypeModel.getTiAll();
            FCache.disk().cacheObject().put(this);
        }
    }

    public static class ShapeSettings
    {
        private List<TiBeautyShapeModel> listBeautyShape;

        public List<TiBeautyShapeModel> getListBeautyShape()
        {
            if (listBeautyShape == null)
            {
                listBeautyShape = TiBeautyShapeModel.getTiAll();
            }
            return listBeautyShape;
        }

        /**
         * Replaces the items with fresh defaults and writes this group to the cache at once.
         */
        public void reset()
        {
            listBeautyShape = TiBeautyShapeModel.getTiAll();
            FCache.disk().cacheObject().put(this);
        }
    }
}
