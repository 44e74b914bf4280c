/*
 * A three-column grid of local image paths with a maximum count, 9 unless changed. One adapter
 * holds both path strings and a trailing add-button marker, each drawn by its own view holder.
 * Clicks are reported through Callback, and delete taps go through removeImage. After adding or
 * removing, checkAddImage appends the marker again while there is room, and getListPath strips it
 * so callers see only the paths.
 */
package com.raltedex.live.module.moments.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.moments.R;
import com.sd.lib.adapter.FSuperRecyclerAdapter;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.adapter.viewholder.FSuperRecyclerViewHolder;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectLocalImageView extends FViewGroup
{
    private Callback mCallback;
    private int mMaxImageCount;
    /**
     * The boxed drawable id acts as the add-button item; it matches AddImageViewHolder's Integer
     * data type and is found by identity (==) as well as by equals.
     */
    private final Object ADD_MODEL = R.drawable.moments_ic_add_image;
    private final FSuperRecyclerAdapter<Object> mAdapter = new FSuperRecyclerAdapter<>();
    private FRecyclerView view_list;

    public SelectLocalImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_select_image);
        view_list = (FRecyclerView) findViewById(R.id.view_list);

        view_list.setGridLayoutManager(RecyclerView.VERTICAL, 3);
        view_list.setAdapter(mAdapter);

        mAdapter.registerViewHolder(ImageViewHolder.class, new FSuperRecyclerAdapter.ViewHolderCallback<ImageViewHolder>()
        {
            @Override
            public void onCreated(final ImageViewHolder viewHolder)
            {
                viewHolder.itemView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mCallback != null)
                        {
                            // The position is read at click time rather than at creation, because
                            // holders are reused for different rows.
                            final int position = viewHolder.getAdapterPosition();
                            final Object model = mAdapter.getDataHolder().get(position);
                            mCallback.onClickImage(position, String.valueOf(model));
                        }
                    }
                });
                viewHolder.iv_delete.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // removeImage ignores the marker, so only real images are removed here.
                        removeImage(viewHolder.getAdapterPosition());
                    }
                });
            }
        });
        mAdapter.registerViewHolder(AddImageViewHolder.class, new FSuperRecyclerAdapter.ViewHolderCallback<AddImageViewHolder>()
        {
            @Override
            public void onCreated(AddImageViewHolder holder)
            {
                holder.itemView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mCallback != null)
                        {
                            mCallback.onClickAdd();
                        }
                    }
                });
            }
        });

        // The maximum is set before the first checkAddImage, so the grid starts with the add
        // marker alone.
        setMaxImageCount(9);
        checkAddImage();
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * Rejects zero or negative counts. It does not re-run checkAddImage, so the items already
     * shown are not adjusted.
     */
    public void setMaxImageCount(int count)
    {
        if (count <= 0)
        {
            throw new IllegalArgumentException("count must > 0");
        }
        mMaxImageCount = count;
    }

    private List<Object> getListPath()
    {
        // The list is copied so that dropping the marker leaves the adapter data untouched;
        // remove(Object) drops the first equal item.
        final List<Object> list = new ArrayList<>(mAdapter.getDataHolder().getData());
        list.remove(ADD_MODEL);
        return list;
    }

    public List<String> getListImages()
    {
        final List<Object> listPath = getListPath();
        final List<String> list = new ArrayList<>(listPath.size());
        for (Object item : listPath)
        {
            list.add(item.toString());
        }
        return list;
    }

    public int getLeftCount()
    {
        // Counts only real paths, e.g. a maximum of 9 with 3 paths gives 6. With no paths the
        // result is the maximum, the same as the subtraction would give.
        final int count = getListPath().size();
        if (count <= 0)
        {
            return mMaxImageCount;
        }
        return mMaxImageCount - count;
    }

    public void addImages(List<String> list)
    {
        if (list == null || list.isEmpty())
        {
            return;
        }
        // The marker is taken out first so the new paths land before it; checkAddImage then
        // re-adds it at the end only if there is room. For example, with a maximum of 9, [a, +]
        // plus [b, c] becomes [a, b, c, +].
        mAdapter.getDataHolder().removeData(ADD_MODEL);
        mAdapter.getDataHolder().addData(list);
        checkAddImage();
    }

    public void replaceImage(int index, String path)
    {
        if (index < 0 || TextUtils.isEmpty(path))
        {
            return;
        }

        // If nothing is removed at that index, the method stops and adds nothing.
        final Object model = mAdapter.getDataHolder().removeData(index);
        if (model == null)
        {
            return;
        }

        // The path is inserted at the same index, so the order is kept; the count is unchanged, so
        // checkAddImage is not needed.
        mAdapter.getDataHolder().addData(index, path);
    }

    public void removeImages()
    {
        // Clears every item, then checkAddImage puts back the add marker alone.
        mAdapter.getDataHolder().setData(null);
        checkAddImage();
    }

    public void removeImage(int position)
    {
        final Object model = mAdapter.getDataHolder().get(position);
        // Positions holding the marker or no item are ignored.
        if (model == null || model == ADD_MODEL)
        {
            return;
        }

        mAdapter.getDataHolder().removeData(position);
        // Removing from a full grid brings the marker back, e.g. 9 paths minus one gives 8 paths
        // plus the add button.
        checkAddImage();

        if (mCallback != null)
        {
            // The callback runs after the list has changed, with the old position and the removed
            // path.
            mCallback.onImageRemove(position, model.toString());
        }
    }

    public void setSpanCount(int count)
    {
        // The adapter is detached and reattached around the layout manager swap. The new
        // GridLayoutManager replaces the vertical grid set in the constructor.
        view_list.setAdapter(null);
        view_list.setLayoutManager(new GridLayoutManager(getContext(), count));
        view_list.setAdapter(mAdapter);
    }

    private void checkAddImage()
    {
        // The count includes the marker when present, so 8 paths plus the marker equals a maximum
        // of 9 and nothing is added, while 9 paths leave no room for the marker.
        final int count = mAdapter.getDataHolder().size();
        if (count >= mMaxImageCount)
        {
            return;
        }

        if (count == 0)
        {
            mAdapter.getDataHolder().addData(ADD_MODEL);
        } else if (count > 0)
        {
            // The last item is checked by identity so that a marker already at the end is not
            // added twice.
            if (mAdapter.getDataHolder().get(count - 1) != ADD_MODEL)
            {
                mAdapter.getDataHolder().addData(ADD_MODEL);
            }
        }
    }

    /**
     * 数据回调接口
     */
    public interface Callback
    {
        /**
         * 点击了添加按钮
         */
        void onClickAdd();

        /**
         * 点击了图片
         */
        void onClickImage(int position, String path);

        /**
         * 移除了位置上的图片
         */
        void onImageRemove(int position, String path);
    }

    @ASuperViewHolder(layoutName = "item_select_local_image")
    private static class ImageViewHolder extends FSuperRecyclerViewHolder<String>
    {
        private ImageView iv_image;
        private ImageView iv_delete;

        public ImageViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        protected void onCreate()
        {
            iv_image = (ImageView) findViewById(R.id.iv_image);
            iv_delete = (ImageView) findViewById(R.id.iv_delete);
        }

        @Override
        protected void onBindData(int position, String data)
        {
            // Each image item loads its path string through GlideUtil into the thumbnail.
            GlideUtil.load(data).into(iv_image);
        }
    }

    @ASuperViewHolder(layoutName = "item_select_local_image_add")
    private static class AddImageViewHolder extends FSuperRecyclerViewHolder<Integer>
    {
        private ImageView iv_image;

        public AddImageViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        protected void onCreate()
        {
            iv_image = (ImageView) findViewById(R.id.iv_image);
        }

        @Override
        protected void onBindData(int position, Integer data)
        {
            // The add item shows the drawable whose id is the marker value itself.
            iv_image.setImageResource(data);
        }
    }
}
