/*
 * Holds one user's emoji animation. createGifDrawable loads the drawable resource named by the
 * emoji, sets it to play once and calls the subclass's playFinish when the animation completes.
 * destroy stops and recycles the drawable, which must not be drawn afterwards. The userId and
 * emojiName fields are plain values that the caller sets.
 */
package com.raltedex.module_live_party.model;

import com.sd.lib.context.FContext;
import com.sd.lib.utils.context.FResUtil;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public abstract class PartyEmojiGifModel {

    private String userId;
    private String emojiName;
    private GifDrawable gifDrawable;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmojiName() {
        return emojiName;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    public GifDrawable getDrawable() {
        return gifDrawable;
    }

    public void setGifDrawable(GifDrawable gifDrawable) {
        this.gifDrawable = gifDrawable;
    }

    public void createGifDrawable(String emoji_name) {
        try {
            final int resId = FResUtil.getIdentifierForDrawable(emoji_name);
            // A name with no matching drawable resource gives 0, and the current drawable is left
            // unchanged.
            if (resId != 0) {
                final GifDrawable gifDrawable = new GifDrawable(FContext.get().getResources(), resId);
                // A loop count of 1 plays the animation once, so the completion listener fires
                // after a single pass and playFinish runs then.
                gifDrawable.setLoopCount(1);
                gifDrawable.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        playFinish();
                    }
                });
                setGifDrawable(gifDrawable);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        if (getDrawable() != null) {
            getDrawable().stop();
            getDrawable().recycle();
        }
    }

    public abstract void playFinish();

}
