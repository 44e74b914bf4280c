// Stand-in for the com.sd.lib selection library: a view's look in its normal and selected states.
package com.sd.lib.selection.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.lib.selection.properties.ImageViewProperties;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.properties.ViewProperties;

import java.util.Map;
import java.util.WeakHashMap;

public class FViewSelection<P extends ViewProperties>
{
    /**
     * One selection per view and kind, so a later of...(view) call finds the config set before.
     */
    private static final Map<View, FViewSelection<?>> SELECTIONS = new WeakHashMap<>();

    private final View mView;
    private final Class<P> mPropertiesClass;
    private P mNormal;
    private P mSelected;

    private FViewSelection(View view, Class<P> propertiesClass)
    {
        mView = view;
        mPropertiesClass = propertiesClass;
    }

    public static FViewSelection<ViewProperties> ofView(View view)
    {
        return of(view, ViewProperties.class);
    }

    public static FViewSelection<TextViewProperties> ofTextView(TextView view)
    {
        return of(view, TextViewProperties.class);
    }

    public static FViewSelection<ImageViewProperties> ofImageView(ImageView view)
    {
        return of(view, ImageViewProperties.class);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <P extends ViewProperties> FViewSelection<P> of(View view, Class<P> clazz)
    {
        final FViewSelection<?> old = SELECTIONS.get(view);
        if (old != null && old.mPropertiesClass == clazz)
        {
            return (FViewSelection<P>) old;
        }
        final FViewSelection<P> selection = new FViewSelection<>(view, clazz);
        SELECTIONS.put(view, selection);
        return selection;
    }

    public FViewSelection<P> setConfig(PropertiesConfig<P> config)
    {
        try
        {
            mNormal = mPropertiesClass.newInstance();
            mSelected = mPropertiesClass.newInstance();
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        config.config(mNormal, mSelected);
        return this;
    }

    /**
     * Applies the properties of that state; the view's own selected state is set too.
     */
    public FViewSelection<P> setSelected(boolean selected)
    {
        final P properties = selected ? mSelected : mNormal;
        if (properties != null)
        {
            properties.applyTo(mView);
        }
        if (mView.isSelected() != selected)
        {
            mView.setSelected(selected);
        }
        return this;
    }
}
