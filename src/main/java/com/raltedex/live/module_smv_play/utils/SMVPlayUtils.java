/*
 * Text helpers for video playback: swapping "@id" for clickable "@nickname" spans, and shortening
 * large counts.
 */
package com.raltedex.live.module_smv_play.utils;

import android.text.TextUtils;

import com.raltedex.live.module_smv_play.model.SMVAtUserModel;
import com.sd.lib.span.utils.FRegexHandler;
import com.sd.lib.utils.FMathUtil;

import java.util.List;

public class SMVPlayUtils {
    /**
     * process @user content
     */
    public static CharSequence processAtUserContent(CharSequence content, List<SMVAtUserModel> listAtUser) {
        // Empty or null content, and a null or empty user list, both return the input unchanged
        // without building a handler.
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        if (listAtUser == null || listAtUser.isEmpty()) {
            return content;
        }

        // One handler gets one callback per mentioned user, so all users' "@id" matches are
        // handled in a single process call.
        final FRegexHandler handler = new FRegexHandler();
        for (SMVAtUserModel item : listAtUser) {
            final MatchAtUserCallback callback = new MatchAtUserCallback(item.getUser_id(), item.getNick_name());
            handler.addMatchCallback(callback);
        }
        return handler.process(content);
    }

    /**
     * format short count
     */
    public static String formatCount(int count) {
        // Counts of 10000 and up are shown in units of ten thousand to one decimal place. For
        // example, 12345 gives 1.2 and so "1.2w", and 10000 gives "1.0w". Counts below that are
        // returned as plain digits.
        if (count >= 10000) {
            final double value = FMathUtil.divide(count, 10000.0, 1);
            return value + "w";
        } else {
            return String.valueOf(count);
        }
    }
}
