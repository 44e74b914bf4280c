/*
 * Shows a full-screen, swipeable gallery of image URLs. It is built entirely in code, with a black
 * ViewPager as the content view. Each page is a new ImageView that Glide loads, and tapping it
 * closes the activity. A page's view is also its key object, which is why instantiateItem adds it
 * to the container and destroyItem removes it.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.common.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图（extra_image_urls：图片地址，extra_position：先显示的图片），左右滑动切换，点击关闭
 */
public class PhotoViewActivity extends BaseActivity
{
    /**
     * position is an index into imageUrls, e.g. 2 with five URLs opens the third image. It is not
     * checked here.
     */
    public static void start(ArrayList<String> imageUrls, int position, Activity activity)
    {
        final Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra("extra_image_urls", imageUrls);
        intent.putExtra("extra_position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("extra_image_urls");
        final ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                // A missing extra gives zero pages, so instantiateItem never runs and urls.get is
                // never called on null.
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
            {
                // This holds because instantiateItem returns the ImageView itself as the page key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position)
            {
                final ImageView imageView = new ImageView(PhotoViewActivity.this);
                imageView.setOnClickListener(v -> finish());
                // The image is requested with the activity as the Glide context, so its loading
                // follows this activity.
                Glide.with(PhotoViewActivity.this).load(urls.get(position)).into(imageView);
                // The pager only records the returned key, so the page is visible only because it
                // is added to the container here.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
            {
                // Removing the view that was added in instantiateItem keeps the container from
                // growing with pages that are no longer shown.
                container.removeView((View) object);
            }
        });
        // The adapter is already attached at this point, so the starting index refers to the URL
        // list; without the extra, the first image is shown.
        viewPager.setCurrentItem(getIntent().getIntExtra("extra_position", 0));
        setContentView(viewPager);
    }
}
