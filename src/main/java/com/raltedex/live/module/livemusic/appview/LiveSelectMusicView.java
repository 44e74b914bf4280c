package com.raltedex.live.module.livemusic.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.databinding.LmusicViewLiveSelectMusicBinding;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.sd.lib.utils.FKeyboardUtil;
import com.sd.libcore.view.FControlView;

/**
 * 选歌：默认显示我保存的音乐；输入框获得焦点显示搜索记录，搜索后显示搜索结果，取消回到我的音乐
 */
public class LiveSelectMusicView extends FControlView
{
    private final LmusicViewLiveSelectMusicBinding mBinding;
    private Callback mCallback;

    public LiveSelectMusicView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.lmusic_view_live_select_music);
        mBinding = LmusicViewLiveSelectMusicBinding.bind(getContentView());

        mBinding.viewTitle.getItemMiddle().textTop().setText("选择音乐");
        mBinding.viewTitle.getItemLeft().setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mCallback != null)
                {
                    mCallback.onClickClose();
                }
            }
        });
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.etContent.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    showPage(mBinding.viewSearchRecord);
                }
            }
        });
        mBinding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mBinding.viewSearchRecord.setCallback(new SearchRecordView.Callback()
        {
            @Override
            public void onClickKeyword(String keyword)
            {
                mBinding.etContent.setText(keyword);
                search(keyword);
            }
        });

        final MusicListView.SelectCallback selectCallback = new MusicListView.SelectCallback()
        {
            @Override
            public void onSelectMusic(MusicModel model)
            {
                if (mCallback != null)
                {
                    mCallback.onSelectMusic(model);
                }
            }
        };
        mBinding.viewSearchMusic.setSelectCallback(selectCallback);
        mBinding.viewUserMusic.setSelectCallback(selectCallback);
        showPage(mBinding.viewUserMusic);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    private void search(String keyword)
    {
        if (TextUtils.isEmpty(keyword))
        {
            return;
        }
        FKeyboardUtil.hide(mBinding.etContent);
        mBinding.viewSearchRecord.addRecord(keyword);
        mBinding.viewSearchMusic.search(keyword);
        showPage(mBinding.viewSearchMusic);
    }

    /**
     * 我的音乐、搜索记录、搜索结果三者只显示一个
     */
    private void showPage(View page)
    {
        mBinding.viewUserMusic.setVisibility(page == mBinding.viewUserMusic ? VISIBLE : GONE);
        mBinding.viewSearchRecord.setVisibility(page == mBinding.viewSearchRecord ? VISIBLE : GONE);
        mBinding.viewSearchMusic.setVisibility(page == mBinding.viewSearchMusic ? VISIBLE : GONE);
        mBinding.tvCancel.setVisibility(page == mBinding.viewUserMusic ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.tvCancel)
        {
            mBinding.etContent.setText("");
            mBinding.etContent.clearFocus();
            FKeyboardUtil.hide(mBinding.etContent);
            showPage(mBinding.viewUserMusic);
        }
    }

    public interface Callback
    {
        void onClickClose();

        void onSelectMusic(MusicModel model);
    }
}
