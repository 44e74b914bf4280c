/*
 * Bottom-anchored dialog that lists recommended hosts in a grid, lets the user pick several and
 * sends one batch-follow request for the picks. setData fills the adapter. Item clicks go from the
 * adapter's callback holder to its multi-select manager, and the join button reads the selection
 * back from that manager. The constructor sets the layout, wires the views and makes the status
 * bar transparent. onStart and onStop add and remove this dialog as the owner activity's status
 * bar config, so the light status bar applies only while the dialog is shown.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.HomeRecommendModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

public class HomeRecommendDialog extends FDialoger implements View.OnClickListener, FStatusBar.Config
{
    private TextView tv_skip;
    private FRecyclerView rv_content;
    private TextView tv_join;

    private RequestHandler mRequestHandler;
    private RecommendAdapter mAdapter;

    public HomeRecommendDialog(Activity activity)
    {
        super(activity);

        // 内边距为0
        setPadding(0, 0, 0, 0);

        // 底部显示
        setGravity(Gravity.BOTTOM);

        // 不显示背景
        setBackgroundDim(false);

        setContentView(R.layout.dialog_home_recommend);

        // Must follow setContentView, because initView looks up children of the content just set.
        initView();

        // 设置透明状态栏
        FStatusBarUtils.setTransparent(dialog());
        // With a transparent status bar, content would start underneath it; top padding equal to
        // the bar height keeps it below.
        FViewUtil.setPaddingTop(getContentView(), FStatusBarUtils.getBarHeight(getContext()));
    }

    private void initView()
    {
        tv_skip = findViewById(R.id.tv_skip);
        rv_content = findViewById(R.id.rv_content);
        tv_join = findViewById(R.id.tv_join);

        tv_skip.setOnClickListener(this);
        tv_join.setOnClickListener(this);

        mAdapter = new RecommendAdapter();
        // The dialog does not change selection itself; it hands the clicked model to the adapter's
        // select manager.
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<HomeRecommendModel>()
        {
            @Override
            public void onItemClick(HomeRecommendModel model, View v)
            {
                mAdapter.getSelectManager().performClick(model);
            }
        });

        rv_content.setGridLayoutManager(1, 3);//设置列为3列
        rv_content.setAdapter(mAdapter);
    }

    public void setData(List<HomeRecommendModel> data)
    {
        // Replaces the adapter's list through its data holder; mAdapter exists as soon as the
        // constructor returns.
        mAdapter.getDataHolder().setData(data);
    }

    @Override
    public void onClick(View v)
    {
        if (v == tv_join)
        {
            final List<HomeRecommendModel> listModel = mAdapter.getSelectManager().getSelectedItems();
            // With nothing selected, a toast asks the user to pick a host and no request is sent.
            if (FCollectionUtil.isEmpty(listModel))
            {
                FToast.show("请选择关注的主播");
                return;
            }

            // Joins the user IDs with commas and no trailing comma, e.g. users 12, 34 and 56 give
            // "12,34,56".
            final StringBuffer ids = new StringBuffer();
            for (int i = 0; i < listModel.size(); i++)
            {
                ids.append(listModel.get(i).getUser_id());
                if (i != listModel.size() - 1)
                {
                    ids.append(",");
                }
            }

            CommonInterface.requestBatchFollow(ids.toString(), new AppRequestCallback<BaseResponse>()
            {
                @Override
                public void onSuccess()
                {
                    // Dismisses only when the response reports ok; otherwise the dialog stays open
                    // with its selection kept.
                    if (getActModel().isOk())
                    {
                        HomeRecommendDialog.this.dismiss();
                    }
                }
            });
        } else if (v == tv_skip)
        {
            dismiss();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Pairs with removeConfig in onStop, so the config is held only between start and stop.
        FStatusBar.of(getOwnerActivity()).applyConfig(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        FStatusBar.of(getOwnerActivity()).removeConfig(this);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.light;
    }

    private static class RecommendAdapter extends FSimpleRecyclerAdapter<HomeRecommendModel>
    {
        /**
         * Built around this adapter; the constructor then switches it to MULTI mode so several
         * hosts can be selected at once.
         */
        private FAdapterSelectManager<HomeRecommendModel> mSelectManager = new FAdapterSelectManager<>(this);

        public RecommendAdapter()
        {
            super();
            mSelectManager.setMode(SelectManager.Mode.MULTI);
        }

        @Override
        public void onBindData(FRecyclerViewHolder<HomeRecommendModel> viewHolder, int position, final HomeRecommendModel model)
        {
            final ImageView iv_head_image = ((ImageView) viewHolder.findViewById(R.id.iv_head_image));
            final ImageView iv_check = ((ImageView) viewHolder.findViewById(R.id.iv_check));
            final TextView tv_name = ((TextView) viewHolder.findViewById(R.id.tv_name));
            final TextView tv_fans = ((TextView) viewHolder.findViewById(R.id.tv_fans));

            GlideUtil.loadHeadImage(model.getHead_image()).into(iv_head_image);
            tv_name.setText(model.getNick_name());
            tv_fans.setText("粉丝·" + model.getFans_count());


            // Shows the highlighted check icon for selected models and the stroked placeholder
            // otherwise; both branches are needed because holders are reused for other models.
            if (mSelectManager.isSelected(model))
            {
                iv_check.setImageResource(R.drawable.com_ic_check_hl);
            } else
            {
                iv_check.setImageResource(R.drawable.res_layer_white_stroke_m_main_corner_s);
            }

            // The last item gets a 60dp bottom margin and the others 10dp; setting the margin in
            // both branches stops a recycled holder from keeping the last item's larger margin.
            if (position == getItemCount() - 1)
            {
                FViewUtil.setMarginBottom(viewHolder.itemView, FResUtil.dp2px(60));
            } else
            {
                FViewUtil.setMarginBottom(viewHolder.itemView, FResUtil.dp2px(10));
            }

            // Each bind installs a listener that captures this position's model and forwards it to
            // the callback holder, which reaches the dialog's OnItemClickCallback.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getCallbackHolder().notifyItemClickCallback(model, v);
                }
            });
        }

        public FAdapterSelectManager<HomeRecommendModel> getSelectManager()
        {
            return mSelectManager;
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.dialog_home_recommend_item;
        }
    }
}
