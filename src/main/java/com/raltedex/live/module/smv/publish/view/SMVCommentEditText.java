/*
 * Input box for video publish content that turns @mentions into colored spans, each span holding
 * the mentioned user. FAtEditTextSpanHandler watches the text and key events. When it reports a
 * typed @, the host's callback is told, and the host then calls addAtSpan to insert a user through
 * the handler. Mentions are read back by collecting the spans and sorting them by start position.
 */
package com.raltedex.live.module.smv.publish.view;

import android.content.Context;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import com.raltedex.live.module.smv.R;
import com.sd.lib.span.ext.FAtEditTextSpanHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 发布内容输入框，输入@时回调选择好友，@的好友整体显示和删除
 */
public class SMVCommentEditText extends AppCompatEditText
{
    private final FAtEditTextSpanHandler mSpanHandler;
    private Callback mCallback;
    /**
     * 正在添加的@用户
     */
    private SMVCommentAtUserModel mAddingUser;

    public SMVCommentEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mSpanHandler = new FAtEditTextSpanHandler(this)
        {
            @Override
            protected Object createUserSpan()
            {
                // Reads mAddingUser, so a span gets its user only when the handler creates it
                // during addUser; a span created at any other time holds null.
                return new AtUserSpan(getResources().getColor(R.color.res_main_color), mAddingUser);
            }
        };
        mSpanHandler.setCallback(new FAtEditTextSpanHandler.Callback()
        {
            @Override
            public void onInputAt()
            {
                if (mCallback != null)
                {
                    mCallback.onInputMaskCallback();
                }
            }

            // Add and remove need no action here, because the mention list is read from the spans
            // each time it is asked for.
            @Override
            public void onUserAdd(String name)
            {
            }

            @Override
            public void onUserRemove(String name)
            {
            }
        });
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 在光标处添加@用户，光标前刚输入的@会被替换
     */
    public void addAtSpan(String mask, String nickName, String userId)
    {
        final SMVCommentAtUserModel model = new SMVCommentAtUserModel();
        model.setUser_id(userId);
        model.setNick_name(nickName);
        // Set only for the duration of addUser so createUserSpan can pick it up, then cleared so
        // later spans cannot reuse it.
        mAddingUser = model;
        mSpanHandler.addUser(userId, nickName);
        mAddingUser = null;
    }

    /**
     * 按出现顺序返回@的用户
     */
    public List<SMVCommentAtUserModel> getAtUserList()
    {
        final Editable text = getText();
        final List<SMVCommentAtUserModel> list = new ArrayList<>();
        if (text == null)
        {
            return list;
        }
        final AtUserSpan[] spans = text.getSpans(0, text.length(), AtUserSpan.class);
        // getSpans does not promise text order, so the spans are sorted by start offset.
        // Subtracting offsets cannot overflow because both are non-negative positions in the text.
        Arrays.sort(spans, new Comparator<AtUserSpan>()
        {
            @Override
            public int compare(AtUserSpan o1, AtUserSpan o2)
            {
                return text.getSpanStart(o1) - text.getSpanStart(o2);
            }
        });
        for (AtUserSpan item : spans)
        {
            list.add(item.mUser);
        }
        return list;
    }

    public List<String> getUserIds()
    {
        final List<String> list = new ArrayList<>();
        for (SMVCommentAtUserModel item : getAtUserList())
        {
            list.add(item.getUser_id());
        }
        return list;
    }

    public CharSequence getContent()
    {
        final Editable text = getText();
        // Returns the Editable itself with its spans attached, or empty text when there is none.
        return text == null ? "" : text;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // The handler sees each key first, and normal handling runs only when the handler does not
        // consume it.
        return mSpanHandler.dispatchKeyEvent(event.getKeyCode(), event) || super.dispatchKeyEvent(event);
    }

    private static final class AtUserSpan extends ForegroundColorSpan
    {
        private final SMVCommentAtUserModel mUser;

        AtUserSpan(int color, SMVCommentAtUserModel user)
        {
            super(color);
            mUser = user;
        }
    }

    public interface Callback
    {
        /**
         * 输入了@
         */
        void onInputMaskCallback();
    }
}
