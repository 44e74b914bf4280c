/*
 * Binds one comment row of a moments list: the avatar with its frame, the nickname, the time text
 * and a content line. getContent builds that line. When the comment replies to someone, it puts
 * the reply target's name in front as a tappable span. onBindData puts the line into the text view
 * with link movement so the name can be tapped. Taps anywhere else on the row go to the item click
 * callback with the row's model.
 */
package com.raltedex.live.module.moments.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.module.common.stream.ComStreamPageLauncher;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.model.MomentsCommentModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.FViewBinder;
import com.sd.libcore.utils.FActivityStack;

public class MomentsCommentContentAdapter extends FSimpleRecyclerAdapter<MomentsCommentModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.moments_view_comment_item_content;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<MomentsCommentModel> holder, int position, final MomentsCommentModel model)
    {
        final RelativeLayout rlContent = holder.findViewById(R.id.rl_content);
        final AvatarFrameView viewHead = holder.findViewById(R.id.view_head);
        final TextView tvName = holder.findViewById(R.id.tv_name);
        final TextView tvTime = holder.findViewById(R.id.tv_time);
        final TextView tvContent = holder.findViewById(R.id.tv_content);

        viewHead.bindData(model.getAvatar(), model.getAvatar_frame_image(), 0);
        tvName.setText(model.getNickname());
        tvTime.setText(model.getLeft_time());
        final SpannableStringBuilder contentBuilder = getContent(model);
        // LinkMovementMethod routes touches to ClickableSpan; without it, tapping the reply name
        // does nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());


        FViewBinder.setTextView(tvContent, contentBuilder, contentBuilder);

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getCallbackHolder().notifyItemClickCallback(model, view);
            }
        });
    }

    /**
     * Example: to_nick_name "Ann" and content "hi" give the reply label string followed by "Ann:
     * hi". An empty or null to_nick_name gives just "hi".
     */
    private SpannableStringBuilder getContent(final MomentsCommentModel model)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(model.getTo_nick_name()))
        {
            builder.append(getContext().getString(R.string.moments_replay));
            String replyUserNiceName = model.getTo_nick_name();
            SpannableString userSpan = new SpannableString(replyUserNiceName);
            ClickableSpan clickableSpan = new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    // Uses the topmost activity from the activity stack, not the widget's context,
                    // to open the reply target's user details by to_user_id.
                    ComStreamPageLauncher.DEFAULT.comOpenUserDetails(FActivityStack.getInstance().getLastActivity(), model.getTo_user_id());
                }

                @Override
                public void updateDrawState(TextPaint ds)
                {
                    // Not calling super skips the default link colour and underline, so the name's
                    // colour comes from the ForegroundColorSpan set below.
                    ds.setUnderlineText(false);
                }
            };
            // Both spans cover exactly the name, and EXCLUSIVE_EXCLUSIVE keeps them from spreading
            // onto the ": " and the content appended after it.
            userSpan.setSpan(clickableSpan, 0, userSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            userSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.moments_text_main_color)), 0, userSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(userSpan);
            builder.append(": ");
        }

        builder.append(model.getContent());
        return builder;
    }
}
