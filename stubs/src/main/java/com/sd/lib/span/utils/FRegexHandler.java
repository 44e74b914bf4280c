// Stand-in for the com.sd.lib span library: finds regex matches in a text and lets callbacks replace or decorate them.
package com.sd.lib.span.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FRegexHandler
{
    private final List<MatchCallback> mCallbacks = new ArrayList<>();

    public void addMatchCallback(MatchCallback callback)
    {
        if (callback != null && !mCallbacks.contains(callback))
        {
            mCallbacks.add(callback);
        }
    }

    public void removeMatchCallback(MatchCallback callback)
    {
        mCallbacks.remove(callback);
    }

    /**
     * Runs every callback, in the order added, over the text.
     */
    public SpannableStringBuilder process(CharSequence text)
    {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (MatchCallback callback : new ArrayList<>(mCallbacks))
        {
            callback.process(builder);
            callback.onMatchFinish(this);
        }
        return builder;
    }

    public abstract static class MatchCallback
    {
        public abstract String getRegex();

        /**
         * Called for each match, start and end in the builder.
         */
        protected abstract void onMatch(String match, int start, int end, SpannableStringBuilder builder);

        void process(SpannableStringBuilder builder)
        {
            final Matcher matcher = Pattern.compile(getRegex()).matcher(builder.toString());
            final List<int[]> matches = new ArrayList<>();
            while (matcher.find())
            {
                matches.add(new int[]{matcher.start(), matcher.end()});
            }
            // from the end, so replacements do not move the matches still to come
            for (int i = matches.size() - 1; i >= 0; i--)
            {
                final int[] m = matches.get(i);
                onMatch(builder.subSequence(m[0], m[1]).toString(), m[0], m[1], builder);
            }
        }

        /**
         * Called once the whole text is done.
         */
        public void onMatchFinish(FRegexHandler handler)
        {
        }
    }

    /**
     * Replaces each match with other text and decorates that.
     */
    public abstract static class ReplaceCallback extends MatchCallback
    {
        protected String getReplaceContent(String src)
        {
            return src;
        }

        protected abstract void processReplaceContent(String span, int start, int end, SpannableStringBuilder builder);

        @Override
        protected final void onMatch(String match, int start, int end, SpannableStringBuilder builder)
        {
            final String content = getReplaceContent(match);
            builder.replace(start, end, content);
            processReplaceContent(content, start, start + content.length(), builder);
        }
    }

    /**
     * Matches "[name]" tokens whose name is a drawable resource of the app.
     */
    public abstract static class BracketResDrawableCallback extends MatchCallback
    {
        private final Context mContext;

        public BracketResDrawableCallback(Context context)
        {
            mContext = context;
        }

        @Override
        public String getRegex()
        {
            return "\\[[^\\[\\]]+\\]";
        }

        @Override
        protected final void onMatch(String match, int start, int end, SpannableStringBuilder builder)
        {
            final String name = match.substring(1, match.length() - 1);
            final int resId = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
            if (resId != 0)
            {
                onMatchResDrawable(match, start, end, resId, builder);
            }
        }

        protected abstract void onMatchResDrawable(String match, int start, int end, int resId, SpannableStringBuilder builder);
    }
}
