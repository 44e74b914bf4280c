// Stand-in for the flowlayout library's TagFlowLayout (not served): a FlowLayout filled from a
// TagAdapter, each tag in a TagView that reports its clicks.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener
{
    public interface OnTagClickListener
    {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context)
    {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener)
    {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter)
    {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    @Override
    public void onChanged()
    {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++)
        {
            final View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            final ViewGroup.LayoutParams lp = tag.getLayoutParams();
            tagView.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            tag.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.addView(tag);
            final int position = i;
            // A click here only calls the listener; the library's TagFlowLayout also toggles the
            // tag's selected state first, and this stub never tracks one.
            tagView.setOnClickListener(v ->
            {
                if (mOnTagClickListener != null)
                {
                    mOnTagClickListener.onTagClick(tagView.getTagView(), position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
    }
}
