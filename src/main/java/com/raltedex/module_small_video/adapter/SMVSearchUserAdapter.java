/*
 * Binds user search results to rows showing avatar, nickname, id, fan count and a follow button.
 * The current user is read once in the constructor, and rows whose user id matches it hide the
 * follow button. Follow clicks go to the optional CallBack with the row's model and position. Row
 * clicks go to the adapter's item-click callback.
 */
package com.raltedex.module_small_video.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.module_common.dao.UserModelDao;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.FViewUtil;

/**
 * 搜索小视频用户列表适配器
 */
public class SMVSearchUserAdapter extends FSimpleRecyclerAdapter<UserModel> {

    /**
     * Snapshot taken at construction; later changes to the stored user are not seen by this
     * adapter.
     */
    private UserModel user;

    private CallBack mCallBack;

    public SMVSearchUserAdapter(Activity activity) {
        super(activity);
        this.user = UserModelDao.query();
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.smv_item_search_user;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<UserModel> holder, int position, UserModel model) {

        ImageView civ_v_icon = holder.findViewById(R.id.civ_v_icon);
        // This icon is hidden on every bind.
        FViewUtil.setVisibility(civ_v_icon, View.GONE);
        TextView tv_nick_name = holder.findViewById(R.id.tv_nick_name);
        TextView tv_id = holder.findViewById(R.id.tv_id);
        TextView tv_fans = holder.findViewById(R.id.tv_fans);
        TextView cb_focus = holder.findViewById(R.id.cb_focus);
        View view_stroke_line = holder.findViewById(R.id.view_stroke_line);
        AvatarFrameView view_head = holder.findViewById(R.id.view_head);

        view_head.bindData(model.getHead_image(), model.getAvatar_frame_image(), model.getIs_vip());
        tv_nick_name.setText(model.getNick_name());
        tv_id.setText("ID : " + model.getShowId());
        tv_fans.setText(tv_fans.getContext().getString(R.string.msg_fan) + " : " + model.getFans_count());
        // Only has_focus == 1 shows the followed style; any other value shows the follow prompt.
        if (model.getHas_focus() == 1) {
            cb_focus.setText(getContext().getString(R.string.followed));
            cb_focus.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_s));
            cb_focus.setBackgroundResource(R.drawable.ic_follow_nor);
        } else {
            cb_focus.setText(getContext().getString(R.string.live_tab_follow_text));
            cb_focus.setTextColor(getContext().getResources().getColor(R.color.res_main_color));
            cb_focus.setBackgroundResource(R.drawable.ic_follow_hl);
        }

        // The divider is hidden only on the last row, for example position 4 of 5 items; both
        // branches set visibility because rows are recycled.
        if (position == getItemCount() - 1) {
            FViewUtil.setVisibility(view_stroke_line, View.GONE);
        } else {
            FViewUtil.setVisibility(view_stroke_line, View.VISIBLE);
        }

        // Only when a current user exists is the follow button shown or hidden and given a click
        // handler; the user's own row hides it.
        if (user != null) {
            if (user.getUser_id().equals(model.getUser_id())) {
                FViewUtil.setVisibility(cb_focus, View.GONE);
            } else {
                FViewUtil.setVisibility(cb_focus, View.VISIBLE);
            }
            cb_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed on is the one captured when this row was bound.
                    if (mCallBack == null) {
                        return;
                    }
                    mCallBack.clickFocus(model, position);
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCallbackHolder().notifyItemClickCallback(model, view);
            }
        });
    }

    /**
     * Optional; while unset, follow-button clicks do nothing.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void clickFocus(UserModel user, int position);
    }
}
