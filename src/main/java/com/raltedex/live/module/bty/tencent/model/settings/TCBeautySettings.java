/*
 * Gathers the filter, type and shape settings and pushes their values into a TCBeautyManager. Each
 * part is loaded lazily from the disk cache by its getter, and the apply methods read from those
 * getters. applyBeautyType sets the selected style before the common items. save() writes back
 * only the parts that have been loaded.
 */
package com.raltedex.live.module.bty.tencent.model.settings;

import com.raltedex.live.module.bty.tencent.constant.TCBeautyType;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyShapeModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;
import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyManager;
import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

public class TCBeautySettings
{
    /**
     * These stay null until their getter runs, and save() uses that null to skip parts that were
     * never loaded.
     */
    private TCBeautyFilterSettings mBeautyFilterSettings;
    private TCBeautyTypeSettings mBeautyTypeSettings;
    private TCBeautyShapeSettings mBeautyShapeSettings;

    public final TCBeautyFilterSettings getBeautyFilterSettings()
    {
        // Calls get(), which returns the disk-cached copy or creates, stores and returns a new
        // default object.
        if (mBeautyFilterSettings == null)
        {
            mBeautyFilterSettings = TCBeautyFilterSettings.get();
        }
        return mBeautyFilterSettings;
    }

    public final TCBeautyTypeSettings getBeautyTypeSettings()
    {
        if (mBeautyTypeSettings == null)
        {
            mBeautyTypeSettings = TCBeautyTypeSettings.get();
        }
        return mBeautyTypeSettings;
    }


    public final TCBeautyShapeSettings getBeautyShapeSettings()
    {
        if (mBeautyShapeSettings == null)
        {
            mBeautyShapeSettings = TCBeautyShapeSettings.get();
        }
        return mBeautyShapeSettings;
    }

    /**
     * 应用滤镜配置
     */
    public void applyBeautyFilter(TCBeautyManager manager)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder().clazz(TCBeautySettings.class).add("applyBeautyFilter").instance(this).toString());

        // Only the first selected filter is applied. If no model is selected, the manager is left
        // untouched.
        for (TCBeautyFilterModel filterModel : getBeautyFilterSettings().getListBeautyFilter())
        {
            if (filterModel.isSelected())
            {
                manager.setBeautyFilter(filterModel.getFilterBitmap());
                manager.setBeautyFilterProgress(filterModel.getProgress());
                break;
            }
        }
    }

    /**
     * 应用美颜配置
     */
    public void applyBeautyType(TCBeautyManager manager)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder().clazz(TCBeautySettings.class).add("applyBeautyType").instance(this).toString());

        final TCBeautyTypeSettings settings = getBeautyTypeSettings();

        // 先应用美颜风格
        TCBeautyTypeModel styleModel = null;
        // getSelectedBeautyStyle never returns less than 1, so a fresh setting matches a style of
        // type 1 when the list has one.
        for (TCBeautyTypeModel item : settings.getListBeautyTypeStyle())
        {
            if (item.getType() == settings.getSelectedBeautyStyle())
            {
                styleModel = item;
                break;
            }
        }
        if (styleModel != null)
        {
            applyBeautyType(manager, styleModel);
        } else
        {
            // Throws when no style entry has the selected type. For example, a stored value of 3
            // with no type-3 style stops the method here, before any common item is applied.
            throw new RuntimeException("selected beauty style was not found");
        }

        // 再应用具体美颜
        for (TCBeautyTypeModel item : settings.getListBeautyTypeCommon())
        {
            applyBeautyType(manager, item);
        }
    }

    /**
     * 应用美颜项
     */
    public void applyBeautyType(TCBeautyManager manager, TCBeautyTypeModel model)
    {
        final int type = model.getType();

        // A type that is neither a style nor a common item is silently skipped.
        if (TCBeautyType.isStyle(type))
        {
            manager.setBeautyStyleProgress(TCBeautyType.toBeautyStyle(type), model.getProgress());
        } else if (TCBeautyType.isCommon(type))
        {
            manager.setBeautyCommonProgress(TCBeautyType.toBeautyCommon(model.getType()), model.getProgress());
        }
    }

    /**
     * 应用美型所有项
     */
    public void applyBeautyShape(TCBeautyManager manager)
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder().clazz(TCBeautySettings.class).add("applyBeautyShape").instance(this).toString());

        for (TCBeautyShapeModel item : getBeautyShapeSettings().getListBeautyShape())
        {
            applyBeautyShape(manager, item);
        }
    }

    /**
     * 应用美型项
     */
    public void applyBeautyShape(TCBeautyManager manager, TCBeautyShapeModel model)
    {
        // Each model converts itself to the manager's shape value, so adding a shape needs only a
        // model change.
        manager.setBeautyShape(model.toTCBeautyShape(), model.getProgress());
    }

    //---------- save start ----------

    /**
     * 保存数据
     */
    public void save()
    {
        FLogger.get(BeautyLogger.class).info(new FLogBuilder().clazz(TCBeautySettings.class).add("save").instance(this).toString());

        // Parts not loaded keep whatever copy is already on disk, because their objects were never
        // touched.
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

    //---------- save end ----------
}
