/*
 * Runs a music-picking panel with a list mode and a search mode, and a title bar whose left button
 * either leaves search or closes the panel. Both child views share one SmvSelectMusicBusiness. The
 * business reports "use" and "cancel" back through the stream-bound mBusinessCallback, which
 * passes them on to the outer Callback. Attaching to a window registers for app background events,
 * applies the current mode's UI and calls the business's init. Detaching removes that registration
 * and destroys the business. Every real mode change stops the preview music.
 */
package com.raltedex.live.module_music.smv.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.databinding.MusicSmvViewSelectMusicBinding;
import com.raltedex.live.module_music.smv.business.SmvSelectMusicBusiness;
import com.raltedex.live.module_music.smv.model.SmvMusicModel;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.utils.FAppBackgroundListener;
import com.sd.libcore.view.FControlView;

/**
 * 选择音乐
 */
public class SmvSelectMusicView extends FControlView implements FAppBackgroundListener.Callback
{
    private SmvMusicGroupView mMusicGroupView;
    private SmvSearchMusicView mSearchMusicView;

    private final MusicSmvViewSelectMusicBinding mBinding;
    private final SmvSelectMusicBusiness mBusiness;

    /**
     * Starts in list mode, but the UI for it is applied only when updateUIByMode runs on attach.
     */
    private Mode mMode = Mode.music;
    /**
     * Used without a null check, so it must be set before the close button is pressed or a use or
     * cancel event arrives, or those calls throw NullPointerException.
     */
    private Callback mCallback;

    /**
     * 界面模式
     */
    public enum Mode
    {
        /**
         * 音乐列表模式
         */
        music,
        /**
         * 音乐搜索模式
         */
        search
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public interface Callback
    {
        /**
         * 关闭
         */
        void onClickClose();

        /**
         * 使用音乐
         *
         * @param musicModel
         * @param startPosition
         */
        void useMusic(SmvMusicModel musicModel, int startPosition);

        /**
         * 取消使用音乐
         */
        void cancelUseMusic();
    }

    public SmvSelectMusicView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.music_smv_view_select_music);
        mBinding = MusicSmvViewSelectMusicBinding.bind(getContentView());
        // The business is tagged with this view's stream tag. mBusinessCallback returns that same
        // tag from getTagForStream, which pairs the business's getStream calls with this view.
        mBusiness = new SmvSelectMusicBusiness(getStreamTagView());

        mBinding.tvCancelUseMusic.setOnClickListener(this);
        // Binds the callback to this view so the business's getStream(Callback.class) calls reach
        // mBusinessCallback.
        FStreamManager.getInstance().bindStream(mBusinessCallback, this);

        initTitle();
        // The lazy getters create the child views here, each built with the shared mBusiness, and
        // they replace the placeholder containers.
        FViewUtil.replaceView(mBinding.flContainerMusicGroup, getMusicGroupView());
        FViewUtil.replaceView(mBinding.flContainerMusicSearch, getSearchMusicView());
    }

    private void initTitle()
    {
        mBinding.viewTitle.getItemMiddle().textBottom().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mBinding.viewTitle.getItemLeft().setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The back arrow has two roles: in search mode it returns to list mode, and in
                // list mode it asks the host to close.
                if (mMode == Mode.search)
                {
                    setMode(Mode.music);
                } else if (mMode == Mode.music)
                {
                    mCallback.onClickClose();
                }
            }
        });

        mBinding.viewTitle.getItemRight().imageLeft().setImageResource(R.drawable.music_smv_ic_search_music);
        mBinding.viewTitle.getItemRight().textTop().setText("搜索");
        mBinding.viewTitle.getItemRight().setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setMode(Mode.search);
            }
        });
    }

    /**
     * Created on first call and reused afterwards, so the constructor and updateUIByMode work with
     * the same instance.
     */
    private SmvMusicGroupView getMusicGroupView()
    {
        if (mMusicGroupView == null)
        {
            mMusicGroupView = new SmvMusicGroupView(mBusiness, getContext());
        }
        return mMusicGroupView;
    }

    private SmvSearchMusicView getSearchMusicView()
    {
        if (mSearchMusicView == null)
        {
            mSearchMusicView = new SmvSearchMusicView(mBusiness, getContext());
        }
        return mSearchMusicView;
    }

    /**
     * 设置当前使用中的音乐名称
     *
     * @param musicName
     */
    public void setCurrentMusic(String musicName)
    {
        // A null or empty name hides the "now using" bar. bsCancelUseMusic passes null for this
        // reason.
        if (TextUtils.isEmpty(musicName))
        {
            mBinding.llPlayingMusic.setVisibility(View.GONE);
        } else
        {
            mBinding.llPlayingMusic.setVisibility(View.VISIBLE);
            mBinding.tvMusicName.setText(musicName);
        }
    }

    /**
     * Only the list view loads on request; the search view loads when a keyword is entered.
     */
    public void requestData()
    {
        getMusicGroupView().requestData();
    }

    /**
     * 分发返回键处理事件，true-事件被消费
     *
     * @return
     */
    public boolean dispatchBackPressed()
    {
        // Only search mode consumes Back. In list mode it returns false so the host handles the
        // key.
        if (mMode == Mode.search)
        {
            setMode(Mode.music);
            return true;
        }
        return false;
    }

    /**
     * Ignores null and the same mode. A real change redraws the UI and calls stopMusic, which also
     * clears the business's selected track.
     */
    private void setMode(Mode mode)
    {
        if (mode == null)
        {
            return;
        }

        if (mMode != mode)
        {
            mMode = mode;
            updateUIByMode();
            mBusiness.stopMusic();
        }
    }

    private void updateUIByMode()
    {
        if (mMode == Mode.music)
        {
            mBinding.viewTitle.getItemMiddle().textBottom().setText("选择音乐");
            mBinding.viewTitle.getItemRight().setVisibility(View.VISIBLE);
            mBinding.llContainerModeMusic.setVisibility(View.VISIBLE);
            mBinding.llContainerModeSearch.setVisibility(View.GONE);

            // Leaving search hides the keyboard and resets the search view, so the next search
            // starts empty.
            getSearchMusicView().showKeyboard(false);
            getSearchMusicView().reset();
        } else if (mMode == Mode.search)
        {
            mBinding.viewTitle.getItemMiddle().textBottom().setText("搜索音乐");
            mBinding.viewTitle.getItemRight().setVisibility(View.GONE);
            mBinding.llContainerModeSearch.setVisibility(View.VISIBLE);
            mBinding.llContainerModeMusic.setVisibility(View.GONE);

            getSearchMusicView().showKeyboard(true);
        }
    }

    private final SmvSelectMusicBusiness.Callback mBusinessCallback = new SmvSelectMusicBusiness.Callback()
    {
        @Override
        public void bsUseMusic(SmvMusicModel musicModel, int startPosition)
        {
            // The host is told first, then the panel returns to list mode. If it is already in
            // list mode, setMode does nothing; the business's useMusic has already stopped
            // playback by then.
            mCallback.useMusic(musicModel, startPosition);
            setMode(Mode.music);
        }

        @Override
        public void bsCancelUseMusic()
        {
            // Hides the "now using" bar before telling the host.
            setCurrentMusic(null);
            mCallback.cancelUseMusic();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return mBusiness.getTag();
        }
    };

    @Override
    public void onClick(View v)
    {
        // super keeps FControlView's own click handling. The cancel text goes through the
        // business, which calls back bsCancelUseMusic.
        super.onClick(v);
        if (v == mBinding.tvCancelUseMusic)
        {
            mBusiness.cancelUseMusic();
        }
    }

    @Override
    public void onBackground()
    {
        // Pauses the preview while the app is in the background; resumeMusic starts the player
        // again on return, if one was created.
        mBusiness.pauseMusic();
    }

    @Override
    public void onForeground()
    {
        mBusiness.resumeMusic();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        FAppBackgroundListener.getInstance().addCallback(this);
        // Applies the initial mode's titles and visibility, which the constructor does not set.
        updateUIByMode();
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        FAppBackgroundListener.getInstance().removeCallback(this);
        // Cancels pending requests, stops preview playback and unregisters the download observer.
        mBusiness.onDestroy();
    }
}
