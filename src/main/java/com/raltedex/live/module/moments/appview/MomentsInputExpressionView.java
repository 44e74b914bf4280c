/*
 * Shows a seven-column grid of expressions with delete and send buttons, and fades grid icons that
 * overlap the action button bar. The adapter records every bound icon. Scrolling, each bind (after
 * a 100 ms delay) and attaching to the window each run checkItemAlpha, which compares every icon's
 * on-screen rectangle with the bar's and sets the icon's alpha. As a TextWatcher, the view enables
 * both buttons only while the watched text is non-empty. Expression taps, delete and send are
 * reported through Callback.
 */
package com.raltedex.live.module.moments.appview;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.adapter.MomentsInputExpressionAdapter;
import com.raltedex.live.module.moments.model.MomentsExpressionModel;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FViewGroup;

import java.util.Collection;

public class MomentsInputExpressionView extends FViewGroup implements TextWatcher
{
    /**
     * Also the number of placeholders appended after the expressions, which makes one full row.
     */
    private static final int SPAN_COUNT = 7;

    private FrameLayout flDelete;
    private FrameLayout flSend;
    private LinearLayout llActionButton;
    private FRecyclerView rvExpression;

    private MomentsInputExpressionAdapter mAdapter;
    private Callback mCallback;

    /**
     * Reused on every pass so the alpha check, which runs on each scroll, allocates no new
     * rectangles.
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

    public MomentsInputExpressionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.moments_view_input_expression);
        flDelete = findViewById(R.id.fl_delete);
        flSend = findViewById(R.id.fl_send);
        llActionButton = findViewById(R.id.ll_action_button);
        rvExpression = findViewById(R.id.rv_expression);

        flDelete.setOnClickListener(this);
        flSend.setOnClickListener(this);

        rvExpression.setGridLayoutManager(RecyclerView.VERTICAL, SPAN_COUNT);
        rvExpression.setAdapter(getAdapter());
        rvExpression.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                checkItemAlpha();
            }
        });

        setButtonEnable(false);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void showButtonSend(boolean show)
    {
        flSend.setVisibility(show ? VISIBLE : GONE);
    }

    private MomentsInputExpressionAdapter getAdapter()
    {
        if (mAdapter == null)
        {
            mAdapter = new MomentsInputExpressionAdapter()
            {
                @Override
                public void onBindData(FRecyclerViewHolder<MomentsExpressionModel> holder, int position, MomentsExpressionModel model)
                {
                    super.onBindData(holder, position, model);
                    // Binding alone does not fade a new icon, so each bind schedules the alpha
                    // pass 100 ms later.
                    mCheckItemAlphaTask.runDelay(100);
                }
            };
            mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<MomentsExpressionModel>()
            {
                @Override
                public void onItemClick(MomentsExpressionModel model, View view)
                {
                    if (mCallback != null)
                    {
                        mCallback.onClickExpression(model);
                    }
                }
            });
            mAdapter.getDataHolder().setData(MomentsExpressionModel.getAll());
            mAdapter.getDataHolder().addData(MomentsExpressionModel.getPlaceholder(SPAN_COUNT));
        }
        return mAdapter;
    }

    /**
     * Alpha 0.2 only dims the buttons; setEnabled is what stops their clicks.
     */
    public void setButtonEnable(boolean enable)
    {
        if (enable)
        {
            flDelete.setAlpha(1);
            flSend.setAlpha(1);
        } else
        {
            flDelete.setAlpha(0.2f);
            flSend.setAlpha(0.2f);
        }

        flDelete.setEnabled(enable);
        flSend.setEnabled(enable);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == flDelete)
        {
            // Requires setCallback to have been called before either button is clicked.
            mCallback.onClickDelete();
        } else if (v == flSend)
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
        // Any non-empty text, even just spaces, enables both buttons.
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
        Collection<View> values = getAdapter().getItemView();
        for (View view : values)
        {
            checkItemAlpha(view);
        }
    }

    private void checkItemAlpha(final View itemView)
    {
        // Leaves the alpha unchanged when the bar or the icon has no visible area on screen.
        if (!llActionButton.getGlobalVisibleRect(mActionButtonRect))
        {
            return;
        }

        if (!itemView.getGlobalVisibleRect(mItemViewRect))
        {
            return;
        }

        final float intersectsPercentX = intersectsPercent(mItemViewRect.left, mItemViewRect.right, mActionButtonRect.left, mActionButtonRect.right);
        // With no horizontal overlap, for example an icon in a column beside the bar, the icon
        // stays fully opaque.
        if (intersectsPercentX == 0)
        {
            itemView.setAlpha(1f);
            return;
        }
        final float intersectsPercentY = intersectsPercent(mItemViewRect.top, mItemViewRect.bottom, mActionButtonRect.top, mActionButtonRect.bottom);

        // Zero or negative means the bar does not reach up into the icon from below. The icon is
        // opaque if it sits wholly above the bar and hidden otherwise, that is, if it lies below
        // the bar or under the bar's top edge.
        if (intersectsPercentY <= 0)
        {
            if (mItemViewRect.bottom <= mActionButtonRect.top)
            {
                itemView.setAlpha(1f);
            } else
            {
                itemView.setAlpha(0f);
            }
        } else
        {
            // The fade ends at 40% overlap. An icon at y 720–820 with the bar top at 800 gives
            // 0.2, times 2.5 is 0.5, so alpha is 0.5. An overlap of 0.4 or more gives alpha 0.
            float alpha = 1 - (intersectsPercentY * 2.5f > 1 ? 1 : intersectsPercentY * 2.5f);
            itemView.setAlpha(alpha);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Runs one pass right after attaching, so icons are faded before any scroll.
        mCheckItemAlphaTask.runDelay(0);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Cancels a pending pass so none runs on a detached view.
        mCheckItemAlphaTask.removeDelay();
    }


    /**
     * 返回两个坐标范围交叉部分占A长度的百分比(负数表示B位于A的低位一侧)
     */
    private static float intersectsPercent(float minA, float maxA, float minB, float maxB)
    {
        if (minA > maxA || minB > maxB)
        {
            throw new IllegalArgumentException("Illegal value");
        }

        // The comparisons are strict, so ranges that only share an edge count as not intersecting
        // and give 0.
        final boolean isIntersects = minA < maxB && minB < maxA;

        if (!isIntersects)
        {
            // 不相交，肯定是0
            return 0f;
        }

        final float length = maxA - minA;

        // Example with A 0–100: B 60–200 gives 0.4, B 0–50 gives -0.5, and B -10–120 covers A and
        // gives 1. A zero-length A never reaches the division; it returns 0 or 1.
        if (minB > minA && minB < maxA)
        {
            // 如果B的最小值在A的范围里面，返回B的最小值到A的最大值的百分比
            return (maxA - minB) / length;
        } else if (maxB > minA && maxB < maxA)
        {
            // 如果B的最大值在A的范围里面，返回A的最小值到B的最大值的百分比的负数
            return -((maxB - minA) / length);
        } else
        {
            // B覆盖了A的全部范围，返回1
            return 1f;
        }
    }

    /**
     * Implemented by the host to receive expression taps and the delete and send button clicks.
     */
    public interface Callback
    {
        void onClickExpression(MomentsExpressionModel model);

        void onClickDelete();

        void onClickSend();
    }
}
