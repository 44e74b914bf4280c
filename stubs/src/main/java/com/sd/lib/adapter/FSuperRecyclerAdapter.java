// Stand-in for the com.sd.lib adapter library: picks a registered holder class by the class of each item.
package com.sd.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.adapter.viewholder.FSuperRecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;

public class FSuperRecyclerAdapter<T> extends FRecyclerAdapter<T>
{
    private final List<Entry> mEntries = new ArrayList<>();

    public FSuperRecyclerAdapter()
    {
    }

    public FSuperRecyclerAdapter(Context context)
    {
        super(context);
    }

    /**
     * The holder class names its layout with {@link ASuperViewHolder} and its item class with its
     * type argument; it needs a public (View) constructor.
     */
    public <H extends FSuperRecyclerViewHolder<?>> void registerViewHolder(Class<H> clazz, ViewHolderCallback<H> callback)
    {
        final ASuperViewHolder annotation = clazz.getAnnotation(ASuperViewHolder.class);
        if (annotation == null)
        {
            throw new IllegalArgumentException(clazz + " has no @ASuperViewHolder");
        }
        mEntries.add(new Entry(clazz, annotation.layoutName(), findModelClass(clazz), callback));
    }

    /**
     * The item class: FSuperRecyclerViewHolder's type argument, followed through the type
     * variables of the holder's superclasses.
     */
    private static Class<?> findModelClass(Class<?> clazz)
    {
        final Map<TypeVariable<?>, Type> vars = new HashMap<>();
        while (clazz != null && clazz != Object.class)
        {
            final Class<?> superClass = clazz.getSuperclass();
            final Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType)
            {
                final Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                final TypeVariable<?>[] params = superClass.getTypeParameters();
                for (int i = 0; i < args.length; i++)
                {
                    vars.put(params[i], vars.containsKey(args[i]) ? vars.get(args[i]) : args[i]);
                }
                if (superClass == FSuperRecyclerViewHolder.class)
                {
                    final Type arg = vars.get(params[0]);
                    if (arg instanceof Class)
                    {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType)
                    {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                    return Object.class;
                }
            }
            clazz = superClass;
        }
        return Object.class;
    }

    @Override
    public int getItemViewType(int position)
    {
        final T model = getDataHolder().get(position);
        for (int i = 0; i < mEntries.size(); i++)
        {
            if (mEntries.get(i).modelClass.isInstance(model))
            {
                return i;
            }
        }
        throw new IllegalStateException("no view holder registered for " + model);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public FRecyclerViewHolder<T> onCreateVHolder(ViewGroup parent, int viewType)
    {
        final Entry entry = mEntries.get(viewType);
        final Context context = parent.getContext();
        final int layoutId = context.getResources().getIdentifier(entry.layoutName, "layout", context.getPackageName());
        final View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        try
        {
            final Constructor<?> constructor = entry.holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            final FRecyclerViewHolder<T> holder = (FRecyclerViewHolder<T>) constructor.newInstance(itemView);
            // onCreated follows the holder's own onCreate
            holder.setAdapter(this);
            holder.dispatchCreate();
            if (entry.callback != null)
            {
                ((ViewHolderCallback) entry.callback).onCreated(holder);
            }
            return holder;
        } catch (Exception e)
        {
            throw new RuntimeException("cannot create " + entry.holderClass, e);
        }
    }

    @Override
    public FRecyclerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // onCreateVHolder already ran the holder's onCreate
        return onCreateVHolder(parent, viewType);
    }

    public interface ViewHolderCallback<H>
    {
        void onCreated(H viewHolder);
    }

    private static final class Entry
    {
        final Class<?> holderClass;
        final String layoutName;
        final Class<?> modelClass;
        final ViewHolderCallback<?> callback;

        Entry(Class<?> holderClass, String layoutName, Class<?> modelClass, ViewHolderCallback<?> callback)
        {
            this.holderClass = holderClass;
            this.layoutName = layoutName;
            this.modelClass = modelClass;
            this.callback = callback;
        }
    }
}
