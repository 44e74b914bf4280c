/*
 * Binds one ConversationListModel to a chat list row. The name, avatar, badge and gender icon come
 * from the peer's UserModel. When that is null, the row shows the peer id as the name, passes a
 * null avatar to Glide with the head-image options, and hides the badge and gender icons. Clicks
 * and long clicks go to the adapter's callback holder along with the bound model.
 */
package com.raltedex.live.module.msg.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.live.module.im.appview.unread.IMC2CSingleUnreadView;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.ConversationListModel;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.adapter.viewholder.FSuperRecyclerViewHolder;
import com.sd.lib.utils.FDateUtil;

/**
 * 私聊会话：对方头像昵称、最新消息、时间和未读数；点击打开私聊，长按删除
 */
@ASuperViewHolder(layoutName = "msg_item_chat_conversation")
public class ConversationViewHolder extends FSuperRecyclerViewHolder<ConversationListModel>
{
    private ImageView civ_head_image;
    private ImageView civ_v_icon;
    private ImageView iv_global_male;
    private ImageView iv_rank;
    private TextView tv_nick_name;
    private TextView tv_content;
    private TextView tv_time;
    private IMC2CSingleUnreadView view_unread;

    public ConversationViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    protected void onCreate()
    {
        civ_head_image = findViewById(R.id.civ_head_image);
        civ_v_icon = findViewById(R.id.civ_v_icon);
        iv_global_male = findViewById(R.id.iv_global_male);
        iv_rank = findViewById(R.id.iv_rank);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        view_unread = findViewById(R.id.view_unread);
        // The rank icon is hidden once at creation, and onBindData never shows it again.
        iv_rank.setVisibility(View.GONE);
    }

    @Override
    protected void onBindData(int position, final ConversationListModel model)
    {
        final UserModel user = model.getUser();
        tv_nick_name.setText(user == null ? model.getPeer() : user.getNick_name());
        tv_content.setText(model.getContent());
        tv_time.setText(FDateUtil.formatDuringFrom(model.getTime()));
        // Re-pointed at this row's peer on every bind, because a recycled holder would otherwise
        // keep showing the previous peer's unread state.
        view_unread.setPeer(model.getPeer());

        Glide.with(civ_head_image.getContext()).load(user == null ? null : user.getHead_image()).apply(new RequestOptionsHeadImage()).into(civ_head_image);
        // Visibility is set on both branches because holders are recycled: a row that showed a
        // badge for one user must hide it for a user without one.
        if (user != null && !TextUtils.isEmpty(user.getV_icon()))
        {
            civ_v_icon.setVisibility(View.VISIBLE);
            Glide.with(civ_v_icon.getContext()).load(user.getV_icon()).into(civ_v_icon);
        } else
        {
            civ_v_icon.setVisibility(View.GONE);
        }
        // A sex value of 0 or less, or a missing user, hides the icon; positive values are mapped
        // to an image by CommonUtils.getImageGender.
        if (user != null && user.getSex() > 0)
        {
            iv_global_male.setVisibility(View.VISIBLE);
            iv_global_male.setImageResource(CommonUtils.getImageGender(user.getSex()));
        } else
        {
            iv_global_male.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind so they capture the current model and not one from
        // an earlier position.
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, itemView);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Passes back the callback holder's result, so the long press counts as handled
                // only when a listener reports it handled.
                return getCallbackHolder().notifyItemLongClickCallback(model, itemView);
            }
        });
    }
}
