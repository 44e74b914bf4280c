/*
 * Shows a scrolling grid of expressions with delete and send buttons overlaid on it, and fades
 * grid cells as they pass under the button area. Alpha checks run right away on scroll, 100 ms
 * after each bind, and once on attach; a pending check is cancelled on detach. As a TextWatcher it
 * enables both buttons only while the watched text is non-empty. Expression, delete and send
 * clicks go to the Callback.
 */
package com.raltedex.live.module_expression.appview;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module_expression.R;
import com.raltedex.live.module_expression.adapter.ExpressionAdapter;
import com.raltedex.live.module_expression.databinding.ViewExpressionBinding;
import com.raltedex.live.module_expression.model.ExpressionModel;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.libcore.view.FViewGroup;

public class ExpressionView extends FViewGroup implements TextWatcher
{
    /**
     * Seven columns. The same count of placeholder items is appended, which adds one full row of
     * empty cells after the real items.
     */
    private static final int SPAN_COUNT = 7;

    private final ViewExpressionBinding mBinding;

    private ExpressionAdapter mAdapter;
    private Callback mCallback;

    /**
     * Both rects are reused by every alpha check instead of being allocated each time.
     */
    private final Rect mActionButtonRect = new Rect();
    private final Rect mItemViewRect = new Rect();

    private final FDelayTask mCheckItemAlphaTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            checkItemAlpha();
        }
    };

    public ExpressionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_expression);

        mBinding = ViewExpressionBinding.bind(getContentView());

        mBinding.flDelete.setOnClickListener(this);
        mBinding.flSend.setOnClickListener(this);

        mBinding.rvExpression.setGridLayoutManager(RecyclerView.VERTICAL, SPAN_COUNT);
        mBinding.rvExpression.setAdapter(getAdapter());
        mBinding.rvExpression.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                checkItemAlpha();
            }
        });

        // Buttons start disabled until afterTextChanged sees text.
        setButtonEnable(false);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void showButtonSend(boolean show)
    {
        mBinding.flSend.setVisibility(show ? VISIBLE : GONE);
    }

    private ExpressionAdapter getAdapter()
    {
        // Created once. Its data is every expression model followed by SPAN_COUNT placeholders.
        if (mAdapter == null)
        {
            mAdapter = new ExpressionAdapter()
            {
                @Override
                public void onBindData(FRecyclerViewHolder<ExpressionModel> holder, int position, ExpressionModel model)
                {
                    super.onBindData(holder, position, model);
                    // Rebinding changes which cells are on screen, so a check is scheduled 100 ms
                    // later, after layout.
                    mCheckItemAlphaTask.runDelay(100);
                }
            };
            mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<ExpressionModel>()
            {
                @Override
                public void onItemClick(ExpressionModel model, View itemView)
                {
                    if (mCallback != null)
                    {
                        mCallback.onClickExpression(model);
                    }
                }
            });
            mAdapter.getDataHolder().setData(ExpressionModel.getAll());
            mAdapter.getDataHolder().addData(ExpressionModel.getPlaceholder(SPAN_COUNT));
        }
        return mAdapter;
    }

    public void setButtonEnable(boolean value)
    {
        // Disabled buttons are drawn at 0.2 alpha and also stop taking clicks.
        if (value)
        {
            mBinding.flDelete.setAlpha(1);
            mBinding.flSend.setAlpha(1);
        } else
        {
            mBinding.flDelete.setAlpha(0.2f);
            mBinding.flSend.setAlpha(0.2f);
        }
        mBinding.flDelete.setEnabled(value);
        mBinding.flSend.setEnabled(value);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.flDelete)
        {
            mCallback.onClickDelete();
        } else if (v == mBinding.flSend)
        {
            mCallback.onClickSend();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // isEmpty only tests for zero length, so whitespace-only text still enables the buttons.
        if (TextUtils.isEmpty(s.toString()))
        {
            setButtonEnable(false);
        } else
        {
            setButtonEnable(true);
        }
    }

    private void checkItemAlpha()
    {
        for (View item : getAdapter().getItemView())
        {
            checkItemAlpha(item);
        }
    }

    /**
     * Fades one cell by its overlap with the button area. Example: item spans 0..100 vertically
     * and the buttons span 80..300, so v = 0.2, giving alpha 1 - 0.5 = 0.5. The item is fully
     * transparent once v reaches 0.4.
     */
    private void checkItemAlpha(View itemView)
    {
        // If the button area is not on screen, the item keeps whatever alpha it had.
        if (!mBinding.llActionButton.getGlobalVisibleRect(mActionButtonRect))
        {
            //action button invisible
            return;
        }

        if (!itemView.getGlobalVisibleRect(mItemViewRect))
        {
            //item invisible
            return;
        }

        // Horizontal overlap is only tested for zero. A cell outside the buttons' columns is
        // always fully opaque.
        final float h = intersectsPercent(mItemViewRect.left, mItemViewRect.right, mActionButtonRect.left, mActionButtonRect.right);
        if (h == 0)
        {
            itemView.setAlpha(1);
            return;
        }

        final float v = intersectsPercent(mItemViewRect.top, mItemViewRect.bottom, mActionButtonRect.top, mActionButtonRect.bottom);
        if (v > 0)
        {
            float alpha = v * 2.5f;
            itemView.setAlpha(1 - (alpha > 1 ? 1 : alpha));
        } else
        {
            // Reached when v is zero (no vertical overlap) or negative. A cell lying entirely
            // above the buttons stays opaque; any other cell is hidden.
            if (mItemViewRect.bottom <= mActionButtonRect.top)
                itemView.setAlpha(1);
            else
                itemView.setAlpha(0);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A zero delay still defers the check until after the attach call returns.
        mCheckItemAlphaTask.runDelay(0);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mCheckItemAlphaTask.removeDelay();
    }

    /**
     * 交集的百分比
     *
     * @return 0-无交集，小于0-view1在view2的下面，大于0-view1在view2的上面
     */
    private static float intersectsPercent(float start1, float end1, float start2, float end2)
    {
        // Reversed ranges throw. Touching edges count as no overlap because the comparisons are
        // strict.
        if (start1 > end1 || start2 > end2)
            throw new IllegalArgumentException("Illegal value");

        final boolean intersects = start1 < end2 && start2 < end1;
        if (!intersects)
            return 0;

        // Results are fractions of range 1's length. Example: range 1 is 0..100 and range 2 is
        // 80..300, which gives 0.2. When range 2 starts and ends inside range 1, the first branch
        // wins. If range 2 covers range 1, the result is 1.
        float count = end1 - start1;
        if (start2 > start1 && start2 < end1)
        {
            return (end1 - start2) / count;
        } else if (end2 > start1 && end2 < end1)
        {
            return -((end2 - start1) / count);
        } else
        {
            return 1;
        }
    }

    /**
     * Receives the grid and button clicks. onClick calls it without a null check.
     */
    public interface Callback
    {
        void onClickExpression(ExpressionModel model);

        void onClickDelete();

        void onClickSend();
    }
}
