/*
 * Shows one society's header, members and join, quit or approve actions. onCreate validates the id
 * extra, finds the views, observes the SocietyDetailsVM's details LiveData, then asks the VM to
 * request details. Each delivered response goes to bindData, which fills the header and member
 * list and sets button visibility from join status and leadership. The three button clicks only
 * call VM request methods; the screen changes only when the observed LiveData delivers another
 * response.
 */
package com.raltedex.live.module.society.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.society.R;
import com.raltedex.live.module.society.model.SocietyModel;
import com.raltedex.live.module.society.model.Society_app_society_detailsResponse;
import com.raltedex.live.module.society.stream.SocietyStreamIsLeaderGetter;
import com.raltedex.live.module.society.stream.SocietyStreamTitleGetter;
import com.raltedex.live.module.society.viewmodel.SocietyDetailsVM;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.views.FRecyclerView;

/**
 * 社团详情：申请加入、退出，会长通过入社申请
 */
public class SocietyDetailsActivity extends BaseActivity
{
    /**
     * Intent extra key for the society id; getSocietyIdExtra accepts the value either as an int or
     * as numeric text.
     */
    public static final String EXTRA_SOCIETY_ID = "extra_society_id";

    /**
     * Set by onCreateTitleView; onCreate dereferences it right after setContentView, so it relies
     * on that hook having run by then.
     */
    private FTitle mTitleView;
    private ImageView iv_logo;
    private TextView tv_name;
    private TextView tv_leader_name;
    private TextView tv_user_count;
    private TextView tv_manifesto;
    private TextView tv_notice;
    private TextView tv_agree;
    private TextView tv_join;
    private TextView tv_quit;

    private SocietyDetailsVM mViewModel;

    /**
     * Member rows: each loads the head image through GlideUtil and shows the nickname, and
     * bindData replaces all rows on each response.
     */
    private final FSimpleRecyclerAdapter<UserModel> mMemberAdapter = new FSimpleRecyclerAdapter<UserModel>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.society_item_society_member;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<UserModel> holder, int position, UserModel model)
        {
            GlideUtil.loadHeadImage(model.getHead_image()).into((ImageView) holder.findViewById(R.id.iv_head));
            ((TextView) holder.findViewById(R.id.tv_name)).setText(model.getNick_name());
        }
    };

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing or non-numeric extra comes back as -1, so this check closes the screen before
        // any layout is inflated; an id of 0 still passes.
        final int societyId = getSocietyIdExtra();
        if (societyId < 0)
        {
            FToast.show("社团id为空");
            finish();
            return;
        }

        setContentView(R.layout.society_act_society_details);
        // The title joins the society label supplied by the stream with the details string
        // resource.
        mTitleView.getItemMiddle().textTop().setText(SocietyStreamTitleGetter.DEFAULT.getSocietyTitle() + getString(R.string.society_details));

        iv_logo = findViewById(R.id.iv_logo);
        tv_name = findViewById(R.id.tv_name);
        tv_leader_name = findViewById(R.id.tv_leader_name);
        tv_user_count = findViewById(R.id.tv_user_count);
        tv_manifesto = findViewById(R.id.tv_manifesto);
        tv_notice = findViewById(R.id.tv_notice);
        tv_agree = findViewById(R.id.tv_agree);
        tv_join = findViewById(R.id.tv_join);
        tv_quit = findViewById(R.id.tv_quit);
        // All three buttons route to onClick, which tells them apart by view identity.
        tv_agree.setOnClickListener(this);
        tv_join.setOnClickListener(this);
        tv_quit.setOnClickListener(this);

        final FRecyclerView rv_member = findViewById(R.id.rv_member);
        rv_member.setAdapter(mMemberAdapter);

        // The id is set on the VM before requestSocietyDetails so the VM already has it when the
        // request is made.
        mViewModel = new ViewModelProvider(this).get(SocietyDetailsVM.class);
        mViewModel.setSocietyId(societyId);
        mViewModel.getDataSocietyDetails().observe(this, new Observer<Society_app_society_detailsResponse>()
        {
            @Override
            public void onChanged(Society_app_society_detailsResponse response)
            {
                bindData(response);
            }
        });
        mViewModel.requestSocietyDetails();
    }

    /**
     * AppStreamPageLauncher puts the id as an int, a banner as its society_id text.
     */
    private int getSocietyIdExtra()
    {
        // extras.get returns the raw object, so an Integer and a String both go through
        // String.valueOf and parseInt: 12 or "12" give 12, while no extra becomes "null", fails to
        // parse and yields -1.
        final Bundle extras = getIntent().getExtras();
        final Object value = extras == null ? null : extras.get(EXTRA_SOCIETY_ID);
        try
        {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e)
        {
            return -1;
        }
    }

    private void bindData(Society_app_society_detailsResponse response)
    {
        // Null, failed or society-less responses are ignored, leaving whatever was last shown
        // unchanged.
        if (response == null || !response.isOk() || response.getSociety() == null)
        {
            return;
        }

        final SocietyModel society = response.getSociety();
        GlideUtil.load(society.getLogo()).into(iv_logo);
        tv_name.setText(society.getName());
        // Leader name and member count are passed as format arguments to string resources instead
        // of being set raw.
        tv_leader_name.setText(getString(R.string.society_leader, society.getLeader_name()));
        tv_user_count.setText(getString(R.string.society_user_count, society.getUser_count()));
        tv_manifesto.setText(society.getManifesto());
        tv_notice.setText(society.getNotice());
        mMemberAdapter.getDataHolder().setData(response.getList());

        // Leadership is decided by the stream from the society's leader_id string and drives both
        // the approve and quit buttons.
        final boolean isLeader = SocietyStreamIsLeaderGetter.DEFAULT.isSocietyLeader(society.getLeader_id());
        // The approve button shows only for the leader with pending applications: apply_count 3
        // shows it with 3 in its text, 0 hides it.
        if (isLeader && response.getApply_count() > 0)
        {
            tv_agree.setVisibility(View.VISIBLE);
            tv_agree.setText(getString(R.string.society_agree, response.getApply_count()));
        } else
        {
            tv_agree.setVisibility(View.GONE);
        }

        // 0-未加入，1-申请中，2-已加入；会长不能退出
        final int joinStatus = response.getJoin_status();
        // Status 0 gives an enabled join button; 1 shows it disabled with the applying text; 2
        // hides join and shows quit unless the user is leader; any other value acts like 1 for
        // join and hides quit.
        tv_join.setVisibility(joinStatus == 2 ? View.GONE : View.VISIBLE);
        tv_join.setEnabled(joinStatus == 0);
        tv_join.setText(joinStatus == 0 ? R.string.society_join : R.string.society_applying);
        tv_quit.setVisibility(joinStatus == 2 && !isLeader ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        // The super call runs first so BaseActivity's own click handling is kept; the matched
        // button picks which VM request to send.
        super.onClick(v);
        if (v == tv_agree)
        {
            mViewModel.requestReviewSociety();
        } else if (v == tv_join)
        {
            mViewModel.requestJoinSociety();
        } else if (v == tv_quit)
        {
            mViewModel.requestQuitSociety();
        }
    }
}
