package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图（extra_image_urls：图片地址，extra_position：先显示的图片）
 */
public class PhotoViewActivity extends BaseActivity
{
    public static void start(ArrayList<String> imageUrls, int position, Activity activity)
    {
        final Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra("extra_image_urls", imageUrls);
        intent.putExtra("extra_position", position);
        activity.startActivity(intent);
    }
}
