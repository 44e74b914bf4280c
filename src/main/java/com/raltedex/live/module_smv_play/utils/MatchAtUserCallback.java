/*
 * Turns each "@" followed by a user id in a text into "@" followed by that user's nickname,
 * colours it, and makes it open that user's detail page when tapped. The regex handler asks
 * getRegex what to find, getReplaceContent what to put in its place, and processReplaceContent how
 * to style the new text. When matching finishes, the callback removes itself from the handler.
 */
package com.raltedex.live.module_smv_play.utils;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.raltedex.live.module.common.stream.ComStreamPageLauncher;
import com.raltedex.live.module_smv_play.R;
import com.sd.lib.context.FContext;
import com.sd.lib.span.utils.FRegexHandler;
import com.sd.libcore.utils.FActivityStack;

/**
 * @ userId callback
 */
public class MatchAtUserCallback extends FRegexHandler.ReplaceCallback {
    private final String mUserId;
    private final String mUserName;

    public MatchAtUserCallback(String userId, String userName) {
        mUserId = userId;
        mUserName = userName;
    }

    @Override
    public String getRegex() {
        // The pattern is built from the raw id. For "1001" it is "@1001", so the text must hold
        // the id and not the nickname.
        return "@" + mUserId;
    }

    @Override
    protected String getReplaceContent(String src) {
        // The matched source is ignored, so every match gets the same text. Built with ("1001",
        // "nick"), each "@1001" becomes "@nick".
        return "@" + mUserName;
    }

    @Override
    protected void processReplaceContent(String span, int start, int end, SpannableStringBuilder builder) {
        // The span covers start to end. EXCLUSIVE_EXCLUSIVE stops it from stretching over text
        // inserted at either edge.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 为立即链接的文字设置颜色
                ds.setColor(ContextCompat.getColor(FContext.get(), R.color.res_main_color));
            }

            @Override
            public void onClick(@NonNull View widget) {
                onClickUser(mUserId);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onMatchFinish(FRegexHandler handler) {
        super.onMatchFinish(handler);
        // Removing itself means this callback acts in only one processing pass, so a handler that
        // is reused needs new callbacks.
        handler.removeMatchCallback(this);
    }

    protected void onClickUser(String userId) {
        // The top activity is used, not the tapped widget's context. With no activity on the
        // stack, the tap is dropped.
        final Activity activity = FActivityStack.getInstance().getLastActivity();
        if (activity == null) {
            return;
        }

        ComStreamPageLauncher.DEFAULT.comOpenUserDetails(activity, userId);
    }
}
