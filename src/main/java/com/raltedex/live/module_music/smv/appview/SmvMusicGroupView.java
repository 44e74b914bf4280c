/*
 * A tabbed music browser: it asks the business object for the music categories, then fills a
 * ViewPager and its indicator from the returned list. Each pager page builds its own category list
 * view, which loads that category when attached. Changing the selected page stops any music that
 * is playing. requestData must be called to start loading; the constructor only wires up the views
 * and the callback.
 */
package com.raltedex.live.module_music.smv.appview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.module_music.R;
import com.raltedex.live.module_music.databinding.MusicSmvViewMusicGroupBinding;
import com.raltedex.live.module_music.model.MusicCategoryModel;
import com.raltedex.live.module_music.smv.business.SmvSelectMusicBusiness;
import com.raltedex.live.module_music.smv.model.SmvMusicCategoryResponse;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.indicator.adapter.IndicatorAdapter;
import com.sd.lib.indicator.item.IndicatorItem;
import com.sd.lib.indicator.item.impl.UnderlineIndicatorItem;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.libcore.view.FControlView;

import java.util.List;

public class SmvMusicGroupView extends FControlView
{
    private final SmvSelectMusicBusiness mBusiness;
    private final MusicSmvViewMusicGroupBinding mBinding;

    public SmvMusicGroupView(SmvSelectMusicBusiness business, Context context)
    {
        super(context, null);
        mBusiness = business;

        setContentView(R.layout.music_smv_view_music_group);
        mBinding = MusicSmvViewMusicGroupBinding.bind(getContentView());

        // Links the indicator to the pager so that tab selection and page scrolling stay in sync.
        mBinding.viewPagerIndicator.setViewPager(mBinding.vpgContent);
        mBinding.vpgContent.setAdapter(mPagerAdapter);
        mBinding.vpgContent.addOnPageChangeListener(mOnPageChangeListener);
        // Receives category results sent on this business object's stream tag.
        FStreamManager.getInstance().bindStream(mRequestMusicCategoryCallback, this);
    }

    private final FPagerAdapter<MusicCategoryModel> mPagerAdapter = new FPagerAdapter<MusicCategoryModel>()
    {
        @Override
        public View getView(ViewGroup parent, int position)
        {
            final MusicCategoryModel model = getDataHolder().get(position);
            // A new list view is created for each page requested. It binds its own result callback
            // and loads its category when it is attached.
            SmvMusicCategoryListView listView = new SmvMusicCategoryListView(model.getClassified_id(), mBusiness, SmvMusicGroupView.this.getContext());
            return listView;
        }
    };

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            // Changing pages stops the preview from the previous category's list.
            mBusiness.stopMusic();
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }
    };

    private final SmvSelectMusicBusiness.RequestMusicCategoryCallback mRequestMusicCategoryCallback = new SmvSelectMusicBusiness.RequestMusicCategoryCallback()
    {
        @Override
        public Object getTagForStream(Class<? extends FStream> objClass)
        {
            return mBusiness.getTag();
        }

        @Override
        public void bsRequestMusicCategoryFinish(SmvMusicCategoryResponse response)
        {
            // A failed or null response leaves the current tabs and pages unchanged.
            if (response != null && response.isOk())
            {
                // The indicator and the pager are both built from the same list, so tab i shows
                // the title of the category shown on page i.
                initIndicator(response.getMusic_classified());
                mPagerAdapter.getDataHolder().setData(response.getMusic_classified());
            }
        }
    };

    public void requestData()
    {
        mBusiness.requestMusicCategory();
    }

    private void initIndicator(final List<MusicCategoryModel> list)
    {
        mBinding.viewPagerIndicator.setAdapter(new IndicatorAdapter()
        {
            @Override
            protected IndicatorItem onCreateIndicatorItem(int position, ViewGroup parent)
            {
                final UnderlineIndicatorItem item = new UnderlineIndicatorItem(SmvMusicGroupView.this.getContext());
                final MusicCategoryModel model = FCollectionUtil.get(list, position);
                item.getTextViewName().setText(model.getTitle());
                // Adds a 2dp gap between the tab title and its underline.
                FViewUtil.setMarginTop(item.getViewUnderline(), FResUtil.dp2px(2.0f));
                return item;
            }
        });
    }
}
