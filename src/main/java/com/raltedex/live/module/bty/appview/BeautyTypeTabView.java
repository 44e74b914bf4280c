/*
 * Skin tab page: it fills BeautyTabView's hooks with a BeautyTypeAdapter and that adapter's select
 * manager, and forwards the check, selection and progress hooks to an optional Callback. Without a
 * callback every item can be selected and changes are reported nowhere.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.adapter.BeautyTypeAdapter;
import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.sd.lib.selectmanager.SelectManager;

/**
 * 美肤tab页面：点击的项先经过Callback.checkBeautyType确认才选中，选中项的进度由滑动条调节
 */
public abstract class BeautyTypeTabView<T extends BeautyTypeModel> extends BeautyTabView<T, BeautyTypeAdapter<T>>
{
    private Callback<T> mCallback;

    public BeautyTypeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setCallback(Callback<T> callback)
    {
        mCallback = callback;
    }

    @Override
    protected BeautyTypeAdapter<T> createAdapter()
    {
        return new BeautyTypeAdapter<>();
    }

    @Override
    protected SelectManager<T> getSelectManager(BeautyTypeAdapter<T> adapter)
    {
        // The base class registers its selection listener on this manager, so it must be the same
        // manager the adapter uses for clicks.
        return adapter.getSelectManager();
    }

    @Override
    protected boolean checkBeauty(T model)
    {
        // A null callback lets every click through; otherwise the callback's answer decides
        // whether the item gets selected.
        return mCallback == null || mCallback.checkBeautyType(model);
    }

    @Override
    protected void onBeautySelected(T model)
    {
        if (mCallback != null)
        {
            mCallback.onBeautyTypeSelected(model);
        }
    }

    @Override
    protected void onBeautyProgressChanged(T model)
    {
        if (mCallback != null)
        {
            mCallback.onBeautyTypeProgressChanged(model);
        }
    }

    public interface Callback<T>
    {
        /**
         * 点击某一项时检查是否可以选中
         */
        boolean checkBeautyType(T model);

        void onBeautyTypeSelected(T model);

        void onBeautyTypeProgressChanged(T model);
    }
}
