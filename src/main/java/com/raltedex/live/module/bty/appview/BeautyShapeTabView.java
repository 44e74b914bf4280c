/*
 * Face-shape tab page: it fills BeautyTabView's hooks with a BeautyShapeAdapter and that adapter's
 * select manager, and forwards the check, selection and progress hooks to an optional Callback.
 * Without a callback every item can be selected and changes are reported nowhere.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.adapter.BeautyShapeAdapter;
import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.sd.lib.selectmanager.SelectManager;

/**
 * 美型tab页面：点击的项先经过Callback.checkBeautyShape确认才选中，选中项的进度由滑动条调节
 */
public abstract class BeautyShapeTabView<T extends BeautyShapeModel> extends BeautyTabView<T, BeautyShapeAdapter<T>>
{
    private Callback<T> mCallback;

    public BeautyShapeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setCallback(Callback<T> callback)
    {
        mCallback = callback;
    }

    @Override
    protected BeautyShapeAdapter<T> createAdapter()
    {
        return new BeautyShapeAdapter<>();
    }

    @Override
    protected SelectManager<T> getSelectManager(BeautyShapeAdapter<T> adapter)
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
        return mCallback == null || mCallback.checkBeautyShape(model);
    }

    @Override
    protected void onBeautySelected(T model)
    {
        if (mCallback != null)
        {
            mCallback.onBeautyShapeSelected(model);
        }
    }

    @Override
    protected void onBeautyProgressChanged(T model)
    {
        if (mCallback != null)
        {
            mCallback.onBeautyShapeProgressChanged(model);
        }
    }

    public interface Callback<T>
    {
        /**
         * 点击某一项时检查是否可以选中
         */
        boolean checkBeautyShape(T model);

        void onBeautyShapeSelected(T model);

        void onBeautyShapeProgressChanged(T model);
    }
}
