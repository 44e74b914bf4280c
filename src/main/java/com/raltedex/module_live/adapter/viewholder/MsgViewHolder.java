/*
 * Builds the single text line shown in each live room chat row. When the message has a sender, the
 * line starts with a tag view drawn inline as a span, then the nickname and a full-width colon in
 * gold, then the text each subclass returns from getContent.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.appview.RoomUserTagSpanView;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.span.FViewSpan;
import com.sd.lib.span.utils.FSpanUtil;

/**
 * 直播间聊天列表的一条消息：发送者的标签和昵称加上消息内容
 */
public abstract class MsgViewHolder extends FRecyclerViewHolder<FIMMsg>
{
    private static final int COLOR_NICKNAME = Color.parseColor("#FFD86C");

    /**
     * Created on the first bind that has a sender and reused for every later bind of this holder;
     * each bind only rebinds it to the new sender.
     */
    private RoomUserTagSpanView mUserTagView;

    public MsgViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void onBindData(int position, FIMMsg model)
    {
        final CustomMsg msg = (CustomMsg) model.getData();
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        final UserModel sender = msg.getSender();
        final TextView tv_content = findViewById(R.id.tv_content);
        // With no sender, the line is just the content.
        if (sender != null)
        {
            //用户标签
            if (mUserTagView == null)
            {
                mUserTagView = new RoomUserTagSpanView(itemView.getContext(), null);
            }
            mUserTagView.bindData(sender);
            FSpanUtil.appendSpan(sb, "user", new FViewSpan(mUserTagView, tv_content));

            // For example, with nickname "Tom" and content "来了", the span covers "Tom：" only, so
            // the content appended after it keeps the default color.
            final int start = sb.length();
            sb.append(sender.getNick_name()).append("：");
            sb.setSpan(new ForegroundColorSpan(COLOR_NICKNAME), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.append(getContent(msg));
        tv_content.setText(sb);
    }

    /**
     * 消息内容
     */
    protected abstract CharSequence getContent(CustomMsg msg);
}
