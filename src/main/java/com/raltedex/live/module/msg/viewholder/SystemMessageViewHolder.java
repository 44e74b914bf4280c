package com.raltedex.live.module.msg.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.view.unread.UnreadView;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.adapter.viewholder.FSuperRecyclerViewHolder;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FDateUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;

/**
 * Recycler view holder for one system-message row, built from the named layout. onCreate looks up
 * the views once, and onBindData fills them from a SystemMessageBean on every bind. Because
 * holders are recycled, each optional view is set both ways, visible or gone, and the click
 * listener is replaced on every bind. Clicks are passed to the adapter's callback holder together
 * with the bound model.
 */
@ASuperViewHolder(layoutName = "msg_item_chat_system")
public class SystemMessageViewHolder extends FSuperRecyclerViewHolder<SystemMessageBean>
{

    private TextView tv_time;
    private TextView tv_content;
    private UnreadView view_unread;

    private ImageView civ_head_image;
    private ImageView iv_v_icon;
    private TextView tv_nick_name;

    public SystemMessageViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    protected void onCreate()
    {
        iv_v_icon = findViewById(R.id.iv_v_icon);
        civ_head_image = findViewById(R.id.civ_head_image);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        view_unread = findViewById(R.id.view_unread);
    }

    @Override
    protected void onBindData(int position, final SystemMessageBean model)
    {
        // The creation time goes through FDateUtil.formatDuringFrom before it is shown, so the
        // label is a formatted duration and not the raw value.
        String strTime = FDateUtil.formatDuringFrom(model.getCreate_time());
        tv_time.setText(strTime);
        tv_content.setText(model.getContent());
        // Any have_read value above zero shows the marker; zero or a negative value hides it.
        if (model.getHave_read() > 0)
        {
            view_unread.setVisibility(View.VISIBLE);
        } else
        {
            view_unread.setVisibility(View.GONE);
        }
        // The marker is forced to 8 by 8 dp on every bind, whatever size the layout gives it.
        FViewUtil.setSize(view_unread, FResUtil.dp2px(8), FResUtil.dp2px(8));

        tv_nick_name.setText(model.getName());
        Glide.with(FContext.get()).load(model.getIcon()).apply(new RequestOptionsHeadImage()).into(civ_head_image);
        // A null or empty small icon hides the badge; otherwise the badge is made visible before
        // its image is loaded, so a recycled row never keeps a hidden badge.
        if (!TextUtils.isEmpty(model.getSmall_icon()))
        {
            iv_v_icon.setVisibility(View.VISIBLE);
            Glide.with(FContext.get()).load(model.getSmall_icon()).into(iv_v_icon);
        } else
        {
            iv_v_icon.setVisibility(View.GONE);
        }

        // The listener is rebuilt on each bind so that the callback receives this row's current
        // model and not one from an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, itemView);
            }
        });
    }
}
