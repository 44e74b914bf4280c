/*
 * Builds the background-music panel: two choice rows for no music and has music, held by a select
 * manager, plus video-volume and music-volume seeks and a close bar. All of these report to a
 * Callback. Tapping a row only tells the Callback; the highlighted row changes only when the
 * caller invokes setSelectNoMusic or setSelectHasMusic. The manager mirrors its selection into
 * each row's selected flag. While the view is attached, a listener bound to the no-music row greys
 * out the music seek and blocks touch on it whenever that row is selected. Volume changes and
 * close or done go straight to mCallback, so setCallback must come first.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewEditSelectMusicBinding;
import com.sd.lib.progress.seek.ISeekLayout;
import com.sd.lib.selectmanager.FSelectManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.viewlistener.ext.booleans.FViewSelectListener;
import com.sd.libcore.view.FViewGroup;

/**
 * 选择背景音乐视图
 */
public class EditSelectMusicView extends FViewGroup implements FStatusBar.Config
{
    private final SmvViewEditSelectMusicBinding mBinding;

    private Callback mCallback;
    /**
     * Created lazily by getSelectManager; register fills it with the two rows during construction.
     */
    private SelectManager<View> mSelectManager;

    /**
     * Watches the no-music row's selected state; it only reacts while onAttachedToWindow has bound
     * it to that row.
     */
    private final FViewSelectListener<View> mNoMusicSelectListener = new FViewSelectListener<View>()
    {
        @Override
        protected void onPropertyValueChanged(View view, Boolean oldValue, Boolean newValue)
        {
            if (newValue)
            {
                // With no music chosen, the progress is painted in the track background color so
                // the music bar looks empty, and the thumb switches to its disabled image.
                mBinding.viewPgbMusic.setProgressColor(getResources().getColor(R.color.res_progress_bar_background));
                mBinding.ivSeekMusicThumb.setImageResource(R.drawable.res_seek_bar_thumb_disabled);
                mBinding.viewSeekMusic.setTouchable(false);
            } else
            {
                // When the row is unselected, the normal progress image and thumb are restored and
                // the user can drag the music seek again.
                mBinding.viewPgbMusic.setProgressImage(R.drawable.res_progress_bar_progress);
                mBinding.ivSeekMusicThumb.setImageResource(R.drawable.res_seek_bar_thumb);
                mBinding.viewSeekMusic.setTouchable(true);
            }
        }
    };

    public EditSelectMusicView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_edit_select_music);
        mBinding = SmvViewEditSelectMusicBinding.bind(getContentView());

        mBinding.llNoMusic.setOnClickListener(this);
        mBinding.llHasMusic.setOnClickListener(this);

        // Each seek is given its own thumb view to move along its track.
        mBinding.viewSeekVideo.setThumbView(mBinding.viewSeekThumbVideo);
        mBinding.viewSeekMusic.setThumbView(mBinding.viewSeekThumbMusic);

        register();
    }

    private void register()
    {
        mBinding.viewSeekVideo.setOnProgressChangeCallback(new ISeekLayout.OnProgressChangeCallback()
        {
            @Override
            public void onProgressChanged(ISeekLayout seek, int progress, boolean fromUser)
            {
                mCallback.onProgressChangedVideoVolume(progress);
            }
        });

        mBinding.viewSeekMusic.setOnProgressChangeCallback(new ISeekLayout.OnProgressChangeCallback()
        {
            @Override
            public void onProgressChanged(ISeekLayout seek, int progress, boolean fromUser)
            {
                mCallback.onProgressChangedMusicVolume(progress);
            }
        });

        mBinding.viewCloseBarMusic.setTextCenter(getResources().getString(R.string.smv_edit_menu_music));
        mBinding.viewCloseBarMusic.setCallback(new SMVBottomCloseBar.Callback()
        {
            @Override
            public void onClickClose()
            {
                mCallback.onClickClose();
            }

            @Override
            public void onClickDone()
            {
                mCallback.onClickDone();
            }
        });

        // The two rows are registered as the items whose selection the manager tracks.
        getSelectManager().setItems(new View[]{mBinding.llNoMusic, mBinding.llHasMusic});
    }

    private SelectManager<View> getSelectManager()
    {
        if (mSelectManager == null)
        {
            mSelectManager = new FSelectManager<>();
            mSelectManager.addCallback(new SelectManager.Callback<View>()
            {
                @Override
                public void onSelectedChanged(boolean isSelected, View item)
                {
                    // Mirrors the manager's state into View.setSelected, the flag the no-music
                    // listener observes for its row.
                    item.setSelected(isSelected);
                }
            });
        }
        return mSelectManager;
    }

    public void setSelectNoMusic()
    {
        // Marks the no-music row selected through the manager, whose callback then sets the rows'
        // selected flags.
        getSelectManager().setSelected(mBinding.llNoMusic, true);
    }

    public void setSelectHasMusic()
    {
        getSelectManager().setSelected(mBinding.llHasMusic, true);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 设置视频的音量
     */
    public void setVideoVolume(int volume)
    {
        mBinding.viewSeekVideo.setProgress(volume);
    }

    /**
     * 设置音乐的音量
     */
    public void setMusicVolume(int volume)
    {
        mBinding.viewSeekMusic.setProgress(volume);
    }

    /**
     * 设置音乐名字，为空时显示默认文字
     */
    public void setMusicName(String name)
    {
        // TextUtils.isEmpty is true for null and for zero-length names, so either case shows the
        // default has-music text.
        if (TextUtils.isEmpty(name))
        {
            mBinding.tvMusicName.setText(getResources().getString(R.string.smv_edit_has_music));
        } else
        {
            mBinding.tvMusicName.setText(name);
        }
    }

    /**
     * 返回用于显示视频的view
     */
    public View getVideoViewTarget()
    {
        return mBinding.flMusicVideoViewTarget;
    }

    //---------- view method start ----------

    @Override
    public void onClick(View v)
    {
        // The base class handles the click first, then the click is matched by identity and
        // forwarded. No row is selected here, so the caller decides whether the choice takes
        // effect.
        super.onClick(v);
        if (v == mBinding.llNoMusic)
        {
            mCallback.onClickNoMusic();
        } else if (v == mBinding.llHasMusic)
        {
            mCallback.onClickHasMusic();
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mNoMusicSelectListener.setView(mBinding.llNoMusic);
        // update applies the row's current selected state at once, so the music seek is greyed or
        // enabled correctly even if the selection changed while the view was detached.
        mNoMusicSelectListener.update();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Unbinding on detach stops the listener from tracking the row until the view is attached
        // again.
        mNoMusicSelectListener.setView(null);
    }

    //---------- view method end ----------

    public interface Callback
    {
        /**
         * 点击了关闭
         */
        void onClickClose();

        /**
         * 点击了完成
         */
        void onClickDone();

        /**
         * 点击了无音乐
         */
        void onClickNoMusic();

        /**
         * 点击了有音乐
         */
        void onClickHasMusic();

        /**
         * 视频音量改变
         */
        void onProgressChangedVideoVolume(int volume);

        /**
         * 音乐音量改变
         */
        void onProgressChangedMusicVolume(int volume);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.light;
    }
}
