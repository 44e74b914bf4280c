/*
 * Shows a two-column grid of societies that is loaded page by page from the server, with
 * pull-to-refresh, load-more, keyword search and a mask image that follows list scrolling. Typing
 * in the search box, pulling the header, attaching to a window and an activity resume each call
 * requestData(false) for the first page, and pulling the footer calls requestData(true) for the
 * next page. requestData takes the page number from mPageModel and, on an OK response, either
 * replaces or appends the adapter's data. Calling showSearch reveals the search bar and also stops
 * the mask from following scrolls.
 */
package com.raltedex.live.module.society.appview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.society.R;
import com.raltedex.live.module.society.adapter.SocietyListAdapter;
import com.raltedex.live.module.society.common.SocietyInterface;
import com.raltedex.live.module.society.model.Index_societyResponse;
import com.raltedex.live.module.society.stream.SocietyStreamTitleGetter;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.FPageModel;
import com.sd.libcore.view.FControlView;

public class SocietyListView extends FControlView
{
    /**
     * Holds the grid's items: a first-page response replaces them and a load-more response appends
     * to them.
     */
    private final SocietyListAdapter mAdapter = new SocietyListAdapter();
    /**
     * Chooses the page number to send based on isLoadMore, and only advances after an OK response
     * that includes page info.
     */
    private final FPageModel mPageModel = new FPageModel();

    private FRecyclerView lv_content;
    private EditText et_search;
    private View view_search;
    private FPullToRefreshView mPullToRefreshView;

    /**
     * Set only by showSearch and never cleared here, so once the search bar is shown the mask
     * stays where it is.
     */
    private boolean mShowSearch;

    public SocietyListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.society_view_society_list);

        lv_content = findViewById(R.id.lv_content);
        et_search = findViewById(R.id.et_search);
        view_search = findViewById(R.id.view_search);
        mPullToRefreshView = findViewById(R.id.view_pull_to_refresh);

        // The hint includes the society title from SocietyStreamTitleGetter.DEFAULT, so it uses
        // the same naming as the rest of the module.
        et_search.setHint("请输入" + SocietyStreamTitleGetter.DEFAULT.getSocietyTitle() + "名称");

        et_search.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Each keystroke starts a new first-page request, so several can be in flight at
                // once; onSuccess drops any whose keyword is out of date.
                requestData(false);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        lv_content.setGridLayoutManager(RecyclerView.VERTICAL, 2);
        lv_content.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 4.5dp on every side, so two neighbouring cells are 9dp apart and
                // the grid's outer edge has a 4.5dp margin.
                int space = FResUtil.dp2px(4.5f);
                outRect.set(space, space, space, space);
            }
        });
        lv_content.setAdapter(mAdapter);

        mPullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                // A header pull restarts from the first page and replaces the list.
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                // A footer pull asks for the page after the last one that loaded successfully.
                requestData(true);
            }
        });

        lv_content.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // The mask is left alone while a refresh runs; onFinish puts it back at offset 0
                // when the request ends.
                if (mPullToRefreshView.isRefreshing())
                    return;
                // The mask is looked up on every scroll and may be absent from the layout, which
                // is why null is checked.
                ImageView iv_content_mask = findViewById(R.id.iv_content_mask);
                if (iv_content_mask == null || mShowSearch)
                    return;

                // The mask's scrollY follows the list's dy but never goes below 0; for example,
                // scrollY 10 with dy -15 would give -5, so it snaps to 0 instead.
                if (iv_content_mask.getScrollY() >= 0 && iv_content_mask.getScrollY() + dy >= 0)
                {
                    iv_content_mask.scrollBy(0, dy);
                } else
                {
                    iv_content_mask.scrollTo(0, 0);
                }
            }
        });
    }

    public void showSearch()
    {
        mShowSearch = true;
        view_search.setVisibility(VISIBLE);
    }

    private void requestData(final boolean isLoadMore)
    {
        // The keyword is captured when the request is sent so that onSuccess can compare it with
        // the current text.
        final String keyword = et_search.getText().toString();
        SocietyInterface.requestSocietyList(mPageModel.getPageForRequest(isLoadMore),
                keyword,
                new AppRequestCallback<Index_societyResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // A response for a keyword that no longer matches the search text is ignored.
                        if (!keyword.equals(et_search.getText().toString()))
                            return;
                        if (getActModel().isOk())
                        {
                            PageModel page = getActModel().getPage();
                            // Without page info, neither the page state nor the list is changed.
                            if (page == null)
                                return;

                            // The page state is updated before the data, using hasNextPage from
                            // the response.
                            mPageModel.updatePageOnSuccess(isLoadMore, page.hasNextPage());
                            if (isLoadMore)
                            {
                                mAdapter.getDataHolder().addData(getActModel().getList());
                            } else
                            {
                                mAdapter.getDataHolder().setData(getActModel().getList());
                            }
                        }
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        // Stops whichever refresh indicator started this request and resets the
                        // mask to the top.
                        mPullToRefreshView.stopRefreshing();
                        ImageView iv_content_mask = findViewById(R.id.iv_content_mask);
                        if (iv_content_mask == null)
                            return;
                        iv_content_mask.scrollTo(0, 0);
                    }
                });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Loads the first page as soon as the view is attached.
        requestData(false);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        // Every resume reloads the first page, which replaces any pages appended by load-more.
        requestData(false);
    }
}
