/*
 * Shows live categories as colored, rounded tags in a flow capped at a maximum number of rows.
 * setData installs or refreshes a TagAdapter that inflates one tag per item. The adapter cycles
 * seven color pairs by position and gives a trailing more item a transparent background with black
 * text. onMeasure does its own sizing: it hides containers whose inner tag is gone, wraps children
 * into rows against the padded width, and removes from the layout any child that would open a row
 * past mMaxLine.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module_model.common.LiveCategoryModel;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FDrawable;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.List;

public class LiveCategoryFlowLayout extends TagFlowLayout
{
    /**
     * The same list reference that backs the adapter; getIndexData reads from it by position.
     */
    private List<LiveCategoryModel> mDataList;
    private CategoryTagAdapter mAdapter;

    /**
     * The number of rows reached in the latest measure pass, starting at 1.
     */
    private int mLine;
    /**
     * This is zero until setMaxLine is called. With 0 or 1, only the first row is kept, because
     * any child that would wrap is removed.
     */
    private int mMaxLine;

    public LiveCategoryFlowLayout(Context context)
    {
        super(context);
    }

    public LiveCategoryFlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LiveCategoryFlowLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * 设置最大行数
     */
    public void setMaxLine(int maxLine)
    {
        mMaxLine = maxLine;
    }

    /**
     * The adapter is created for each new list instance. Calls with the same list reuse it and
     * only ask it to refresh.
     */
    public void setData(List<LiveCategoryModel> data)
    {
        if (mAdapter == null || mDataList != data)
        {
            mDataList = data;
            mAdapter = new CategoryTagAdapter(mDataList);
            setAdapter(mAdapter);
        } else
        {
            mAdapter.notifyDataChanged();
        }
    }

    /**
     * Looks up an item by position through FCollectionUtil.get, using the list from the latest
     * setData call.
     */
    public LiveCategoryModel getIndexData(int index)
    {
        return FCollectionUtil.get(mDataList, index);
    }

    /**
     * 刷新数据
     */
    public void notifyDataChanged()
    {
        if (mAdapter != null)
        {
            mAdapter.notifyDataChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // A container whose inner tag view is gone is hidden too, so the measuring loop below
        // skips it and it takes no space.
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            TagView tagViewContainer = (TagView) getChildAt(i);
            if (tagViewContainer.getVisibility() == View.GONE)
            {
                continue;
            }
            if (tagViewContainer.getTagView().getVisibility() == View.GONE)
            {
                tagViewContainer.setVisibility(View.GONE);
            }
        }
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        // The row count is reset on each pass. width holds the widest finished row, and height
        // holds the sum of the finished rows' heights.
        mLine = 1;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
            {
                // When the last child is gone, the open row is still added to the totals here,
                // because the usual closing step below is skipped.
                if (i == cCount - 1)
                {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // A child wraps when it does not fit in the width left after padding. Example: with
            // 300 px available, three children of 120 px give rows of 240 and 120. With mMaxLine 1
            // the third child is removed, and the result is a width of 240 and one row's height.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight())
            {
                mLine++;
                // The overflowing child is removed from the layout, not just hidden. The index and
                // count step back, so the next child is checked at the same index against the same
                // last row, and a narrower later child can still fit there.
                if (mLine > mMaxLine)
                {
                    mLine--;
                    removeViewAt(i);
                    cCount--;
                    // If the removed child was the last one, the open row is added to the totals
                    // before the loop ends.
                    if (i == cCount)
                    {
                        width = Math.max(lineWidth, width);
                        height += lineHeight;
                    }
                    i--;
                    continue;
                }
                // Starting a new row adds the previous row to width and height, and the child
                // becomes the first item of the new row.
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else
            {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            if (i == cCount - 1)
            {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // An EXACTLY spec keeps its given size; otherwise the measured content plus padding is
        // used.
        setMeasuredDimension(
                (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    private static class CategoryTagAdapter extends TagAdapter<LiveCategoryModel>
    {
        private CategoryTagAdapter(List<LiveCategoryModel> values)
        {
            super(values);
        }

        private boolean isMoreItem(LiveCategoryModel data)
        {
            // An item counts as the more entry only when its classified id is -1 and its title is
            // 更多.
            return data.getClassified_id() == -1 && "更多".equals(data.getTitle());
        }

        @Override
        public View getView(FlowLayout parent, int position, LiveCategoryModel data)
        {
            // A new view is inflated on each call, and the model is stored as its tag.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_category, parent, false);

            convertView.setTag(data);

            final TextView tvCategory = convertView.findViewById(R.id.tv_category);

            final int colorBackground;
            final int colorText;

            final Resources resources = parent.getContext().getResources();
            // Colors cycle by position: position 9 gives 9 % 7 = 2 and uses the bg_2 and text_2
            // colors.
            int flag = position % 7;

            // Only the last position can take the more styling, which sends the switch to its
            // default branch with a transparent background and black text.
            if (position == getCount() - 1 && isMoreItem(data))
            {
                flag = -1;
            }

            switch (flag)
            {
                case 0:
                    colorBackground = resources.getColor(R.color.live_category_bg_0);
                    colorText = resources.getColor(R.color.live_category_text_0);
                    break;
                case 1:
                    colorBackground = resources.getColor(R.color.live_category_bg_1);
                    colorText = resources.getColor(R.color.live_category_text_1);
                    break;
                case 2:
                    colorBackground = resources.getColor(R.color.live_category_bg_2);
                    colorText = resources.getColor(R.color.live_category_text_2);
                    break;
                case 3:
                    colorBackground = resources.getColor(R.color.live_category_bg_3);
                    colorText = resources.getColor(R.color.live_category_text_3);
                    break;
                case 4:
                    colorBackground = resources.getColor(R.color.live_category_bg_4);
                    colorText = resources.getColor(R.color.live_category_text_4);
                    break;
                case 5:
                    colorBackground = resources.getColor(R.color.live_category_bg_5);
                    colorText = resources.getColor(R.color.live_category_text_5);
                    break;
                case 6:
                    colorBackground = resources.getColor(R.color.live_category_bg_6);
                    colorText = resources.getColor(R.color.live_category_text_6);
                    break;
                default:
                    colorBackground = resources.getColor(R.color.transparent);
                    colorText = resources.getColor(R.color.black);
                    break;
            }

            tvCategory.setText(data.getTitle());
            tvCategory.setTextColor(colorText);

            // The background is filled with the chosen color, and all corners are rounded by 20 dp
            // converted to pixels.
            convertView.setBackgroundDrawable(new FDrawable().color(colorBackground).cornerAll(FResUtil.dp2px(20)));
            return convertView;
        }
    }
}
