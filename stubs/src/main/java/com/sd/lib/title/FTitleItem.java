// Stand-in for the com.sd.lib title library: one item of the title bar, an image left of two lines of text.
package com.sd.lib.title;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FTitleItem extends LinearLayout
{
    private final ImageView mImageLeft;
    private final TextView mTextTop;
    private final TextView mTextBottom;

    public FTitleItem(Context context)
    {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        final int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);

        mImageLeft = new ImageView(context);
        mImageLeft.setVisibility(GONE);
        addView(mImageLeft, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        mTextTop = newTextView(context, 16);
        mTextBottom = newTextView(context, 12);
        texts.addView(mTextTop);
        texts.addView(mTextBottom);
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView newTextView(Context context, int sizeSp)
    {
        final TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(0xFF333333);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(GONE);
        return textView;
    }

    public ItemImageViewConfig imageLeft()
    {
        return new ItemImageViewConfig(this, mImageLeft);
    }

    public ItemTextViewConfig textTop()
    {
        return new ItemTextViewConfig(this, mTextTop);
    }

    public ItemTextViewConfig textBottom()
    {
        return new ItemTextViewConfig(this, mTextBottom);
    }

    /**
     * Sets up one view of an item; every setter returns this config for chaining.
     */
    public abstract static class ItemViewConfig<V extends View, C extends ItemViewConfig<V, C>>
    {
        private final FTitleItem mItem;
        protected final V view;

        ItemViewConfig(FTitleItem item, V view)
        {
            mItem = item;
            this.view = view;
        }

        @SuppressWarnings("unchecked")
        private C self()
        {
            return (C) this;
        }

        public FTitleItem item()
        {
            return mItem;
        }

        public C setWidth(int width)
        {
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
            return self();
        }

        public C setHeight(int height)
        {
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
            return self();
        }

        public C setMinimumWidth(int width)
        {
            mItem.setMinimumWidth(width);
            return self();
        }

        public C setPaddingRight(int padding)
        {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), padding, view.getPaddingBottom());
            return self();
        }
    }

    public static class ItemImageViewConfig extends ItemViewConfig<ImageView, ItemImageViewConfig>
    {
        ItemImageViewConfig(FTitleItem item, ImageView view)
        {
            super(item, view);
        }

        /**
         * 0 removes the image.
         */
        public ItemImageViewConfig setImageResource(int resId)
        {
            view.setImageResource(resId);
            view.setVisibility(resId == 0 ? GONE : VISIBLE);
            return this;
        }
    }

    public static class ItemTextViewConfig extends ItemViewConfig<TextView, ItemTextViewConfig>
    {
        ItemTextViewConfig(FTitleItem item, TextView view)
        {
            super(item, view);
        }

        public CharSequence getText()
        {
            return view.getText();
        }

        /**
         * Empty text hides the line.
         */
        public void setText(CharSequence text)
        {
            view.setText(text);
            view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        }

        public ItemTextViewConfig setText(String text)
        {
            setText((CharSequence) text);
            return this;
        }

        public ItemTextViewConfig setTextColor(int color)
        {
            view.setTextColor(color);
            return this;
        }

        public ItemTextViewConfig setTextSize(int unit, float size)
        {
            view.setTextSize(unit, size);
            return this;
        }

        public ItemTextViewConfig setTypeface(Typeface typeface)
        {
            view.setTypeface(typeface);
            return this;
        }
    }
}
