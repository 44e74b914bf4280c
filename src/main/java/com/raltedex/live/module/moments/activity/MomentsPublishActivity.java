/*
 * Screen for composing a moment from text plus either several local images or one video, with the
 * publish logic kept in MomentsPublishBusiness. The activity acts as that business's view: the
 * business calls back to show loading, toggle the image and video areas, read the text and image
 * list, show a video cover, and finish. Clicks on publish, video pick, delete and edit are
 * forwarded to the business. Input is capped at 255 characters. The video box is hidden while
 * images are selected.
 */
package com.raltedex.live.module.moments.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.business.MomentsContract;
import com.raltedex.live.module.moments.business.MomentsPublishBusiness;
import com.raltedex.live.module.moments.view.SelectLocalImageView;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.utils.FCommonCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MomentsPublishActivity extends BaseActivity implements MomentsContract.IMomentsView
{
    /**
     * Maximum characters accepted in the text input.
     */
    private static final int MAX_LENGTH = 255;

    /**
     * Singleton business fetched in onCreate; it is destroyed and released in onDestroy.
     */
    private MomentsPublishBusiness mBusiness = null;

    private EditText et_input;
    private TextView tv_content_length;

    private FTitle view_title;
    private SelectLocalImageView view_select_image;
    private Button btn_publish;
    private FrameLayout fl_video;
    private ImageView iv_video;
    private ImageView iv_delete;
    private TextView tv_edit;

    private final TextWatcher mInputTextWatcher = new TextWatcher()
    {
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
            // Extra text is cut back to 255 characters with a toast, e.g. pasting 300 characters
            // leaves 255. The deletion changes the Editable and runs this method again with length
            // 255, which takes the else branch and updates the counter.
            if (s.length() > MAX_LENGTH)
            {
                s.delete(MAX_LENGTH, s.length());
                FToast.show(getResources().getString(R.string.lo_str_max_input_char, MAX_LENGTH));
            } else
            {
                FViewBinder.setTextView(tv_content_length, getResources().getString(R.string.lo_str_limit_text_length, s.length(), MAX_LENGTH), "");
            }
        }
    };

    private final SelectLocalImageView.Callback mSelectCallback = new SelectLocalImageView.Callback()
    {
        @Override
        public void onClickAdd()
        {
            // The picker is limited to the free slots left in the image grid, so the total cannot
            // go past its capacity.
            int leftCount = view_select_image.getLeftCount();
            ComStreamImageSelector.DEFAULT.comSelectImage(getActivity(), leftCount, new FCommonCallback<Collection<String>>()
            {
                @Override
                public void onSuccess(Collection<String> s)
                {
                    view_select_image.addImages(new ArrayList<>(s));
                    notifyVideoView();
                }

                @Override
                public void onError(int errorCode, String message)
                {
                    FToast.show(message);
                }
            });
        }

        @Override
        public void onClickImage(final int index, String path)
        {
            // Tapping an existing image picks one replacement for that same index.
            ComStreamImageSelector.DEFAULT.comSelectImage(getActivity(), new FCommonCallback<String>()
            {
                @Override
                public void onSuccess(String s)
                {
                    view_select_image.replaceImage(index, s);
                }

                @Override
                public void onError(int errorCode, String message)
                {
                    FToast.show(message);
                }
            });
        }

        @Override
        public void onImageRemove(int index, String path)
        {
            notifyVideoView();
        }
    };

    private void notifyVideoView()
    {
        // The video box is hidden whenever the image view reports fewer than 9 free slots, and
        // shown again when all 9 are free.
        if (view_select_image.getLeftCount() < 9)
        {
            setVideoVisibility(View.GONE);
        } else
        {
            setVideoVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        FStatusBarUtils.setTransparent(this);

        setContentView(R.layout.moments_act_publish);

        view_title = findViewById(R.id.view_title);
        view_title.getItemMiddle().textTop().setText("发布");
        et_input = findViewById(R.id.et_input);
        tv_content_length = findViewById(R.id.tv_content_length);
        view_select_image = findViewById(R.id.view_select);
        btn_publish = findViewById(R.id.btn_publish);
        fl_video = findViewById(R.id.fl_video);
        iv_video = findViewById(R.id.iv_video);
        iv_delete = findViewById(R.id.iv_delete);
        tv_edit = findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(this);
        btn_publish.setOnClickListener(this);
        fl_video.setOnClickListener(this);
        iv_delete.setOnClickListener(this);

        et_input.addTextChangedListener(mInputTextWatcher);
        view_select_image.setCallback(mSelectCallback);

        // Registers this activity as the business's view; the business can call the view methods
        // from here on.
        mBusiness = MomentsPublishBusiness.getInstance();
        mBusiness.startMomentsInit(getActivity(), this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A cover bitmap in the shared publish video session means a video is attached. In that
        // case the image picker is hidden and delete and edit are shown; otherwise the placeholder
        // video icon is restored.
        Bitmap bitmap = PublishVideoSession.getInstance().getCoverBitmap();
        if (bitmap != null)
        {
            view_select_image.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
            iv_video.setImageBitmap(bitmap);
        } else
        {
            view_select_image.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            iv_video.setImageResource(R.drawable.umeng_socialize_share_video);
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The new intent is stored so later getIntent calls see it, and the business listens again
        // for video generation.
        setIntent(intent);
        mBusiness.registerGenerateVideoListener();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Leaving the screen also cancels any video generation in progress.
        mBusiness.cancelGenerateVideo();
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == btn_publish)
        {
            mBusiness.startPublishMoments();
        } else if (v == fl_video)
        {
            mBusiness.chooseVideo();
        } else if (v == iv_delete)
        {
            mBusiness.deleteVideo();
        } else if (v == tv_edit)
        {
            // The edit button forwards to the same cancelGenerateVideo call as the back button.
            mBusiness.cancelGenerateVideo();
        }
    }

    @Override
    public void showLoading(String loading)
    {
        showProgressDialog(loading);
    }

    @Override
    public void hideLoading()
    {
        dismissProgressDialog();
    }

    @Override
    public void setVideoVisibility(int visibility)
    {
        fl_video.setVisibility(visibility);
    }

    @Override
    public void setImageVisibility(int visibility)
    {
        view_select_image.setVisibility(visibility);
    }

    @Override
    public String getInputContent()
    {
        return et_input.getText().toString();
    }

    @Override
    public List<String> getImages()
    {
        return view_select_image.getListImages();
    }

    /**
     * Called by the business with a cover URL; it sets up the same views as onResume, loading the
     * cover by URL instead of from a bitmap. An empty URL brings back the image picker and the
     * placeholder icon.
     */
    @Override
    public void showVideoCover(String url)
    {
        if (!TextUtils.isEmpty(url))
        {
            view_select_image.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
            GlideUtil.load(url).into(iv_video);
        } else
        {
            view_select_image.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            iv_video.setImageResource(R.drawable.umeng_socialize_share_video);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mBusiness != null)
        {
            // The business is a singleton, so it is told to release its state and this reference
            // is dropped.
            mBusiness.destroy();
            mBusiness = null;
        }
    }

    @Override
    public void activityFinish()
    {
        finish();
    }
}
