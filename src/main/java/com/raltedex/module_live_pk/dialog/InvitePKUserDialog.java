/*
 * Full-screen dialog listing anchors that can be invited to PK, with a search box, pull-to-refresh
 * and paged loading. All loads go through requestData, which fetches a page chosen by the page
 * model with the current search text. onStart, header refresh and each text change load from the
 * first page, and footer refresh loads the next one. A sequence counter lets only the newest
 * request touch the page model and list. Each finished request still stops the refresh indicator
 * and shows content or empty by item count. Tapping a user reports it to the callback and
 * dismisses.
 */
package com.raltedex.module_live_pk.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.raltedex.live.R;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live_pk.adapter.InvitePKUserAdapter;
import com.raltedex.module_live_pk.common.PKInterface;
import com.raltedex.module_live_pk.model.InvitePKUserResponse;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.FPageModel;

/**
 * 邀请用户PK对话框
 */
public class InvitePKUserDialog extends FDialoger implements FStatusBar.Config {

    private FTitle view_title;
    private FAutoEmptyStateLayout view_state_layout;
    private FPullToRefreshView view_pull_to_refresh;
    private FRecyclerView rv_user;
    private EditText et_search;

    private InvitePKUserAdapter mAdapter;
    /**
     * Tracks the paging position and whether more pages exist. requestData reads it to choose the
     * page number.
     */
    private final FPageModel mPageModel = new FPageModel();
    /**
     * Incremented for every request, and a response is applied only while its captured number
     * still matches.
     */
    private int mRequestSeq;

    private Callback mCallback;

    public InvitePKUserDialog(Activity activity) {
        super(activity);
        setPadding(0, 0, 0, 0);
        setBackgroundDim(false);
        setContentView(R.layout.pk_dialog_invite_pk_user);

        view_title = (FTitle) findViewById(R.id.view_title);
        view_state_layout = (FAutoEmptyStateLayout) findViewById(R.id.view_state_layout);
        view_pull_to_refresh = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        rv_user = (FRecyclerView) findViewById(R.id.rv_user);
        et_search = (EditText) findViewById(R.id.et_search);

        et_search.setHint("请输入昵称或ID");

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change reloads from the first page, with no delay between keystrokes.
                // Only the response to the latest request is applied.
                requestData(false);
            }
        });

        initTitle();

        // getAdapter creates the adapter on first use and wires the user-selection handler.
        rv_user.setAdapter(getAdapter());
        view_pull_to_refresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback() {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view) {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view) {
                requestData(true);
            }
        });

        // Makes the status bar transparent, then pads the content by the bar height so the title
        // sits below it.
        FStatusBarUtils.setTransparent(dialog());
        FViewUtil.setPaddingTop(getContentView(), FStatusBarUtils.getBarHeight(getContext()));
    }

    private void initTitle() {
        view_title.getItemLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view_title.getItemMiddle().textTop().setText("选择连麦主播");
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    private void requestData(final boolean isLoadMore) {
        // For example, three quick keystrokes produce requests 1, 2 and 3. The responses to 1 and
        // 2 return early, whatever order they arrive in.
        final int seq = ++mRequestSeq;
        PKInterface.requestInvitePKUser(mPageModel.getPageForRequest(isLoadMore), et_search.getText().toString(), new AppRequestCallback<InvitePKUserResponse>() {
            @Override
            public void onSuccess() {
                if (seq != mRequestSeq) {
                    return;
                }
                // Only an OK response advances paging and changes the list, so a failed response
                // leaves the previous data.
                if (getActModel().isOk()) {
                    // A has_next of 1 tells the page model that another page can be loaded from
                    // the footer.
                    mPageModel.updatePageOnSuccess(isLoadMore, getActModel().getHas_next() == 1);
                    if (isLoadMore) {
                        // Load-more appends to the current items, while a refresh replaces them
                        // all.
                        getAdapter().getDataHolder().addData(getActModel().getList());
                    } else {
                        getAdapter().getDataHolder().setData(getActModel().getList());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This also runs for superseded requests, so the indicator stops even when their
                // data was discarded.
                view_pull_to_refresh.stopRefreshing();
                // The state follows the adapter's item count. A search that matches nothing, or a
                // failed first load, shows the empty layout.
                if (getAdapter().getItemCount() > 0) {
                    view_state_layout.setShowType(FStateLayout.ShowType.Content);
                } else {
                    view_state_layout.setShowType(FStateLayout.ShowType.Empty);
                }
            }
        });
    }

    private InvitePKUserAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new InvitePKUserAdapter();
            mAdapter.setSelectUserCallback(new ItemClickCallback<UserModel>() {
                @Override
                public void onItemClick(int position, UserModel item, View v) {
                    // setCallback must have been called first, because the callback is used here
                    // without a check.
                    mCallback.onSelectUser(item);
                    dismiss();
                }
            });
        }
        return mAdapter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies this dialog's light status-bar setting while it is started. onStop removes it.
        FStatusBar.of(getOwnerActivity()).applyConfig(this);
        // Each start loads page one with whatever text the search box holds.
        requestData(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FStatusBar.of(getOwnerActivity()).removeConfig(this);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness() {
        return FStatusBar.Brightness.light;
    }

    public interface Callback {
        /**
         * 选中某个用户
         */
        void onSelectUser(UserModel model);
    }
}
