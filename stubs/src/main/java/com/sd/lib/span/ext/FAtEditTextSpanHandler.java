// Stand-in for the com.sd.lib span library: "@user" mentions in an EditText, each kept and deleted as a whole.
package com.sd.lib.span.ext;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sd.lib.span.utils.FEditTextSpanHandler;

import java.util.HashMap;
import java.util.Map;

public abstract class FAtEditTextSpanHandler extends FEditTextSpanHandler
{
    /**
     * The span of each mention and the user name it stands for.
     */
    private final Map<Object, String> mUserSpans = new HashMap<>();
    private Callback mCallback;

    public FAtEditTextSpanHandler(EditText editText)
    {
        super(editText);
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // a typed "@" asks for a user to mention
                if (count == 1 && s.charAt(start) == '@' && mCallback != null)
                {
                    mCallback.onInputAt();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * The span that marks a mention's text.
     */
    protected abstract Object createUserSpan();

    /**
     * Inserts "@name" at the cursor; a "@" typed just before it is replaced.
     */
    public void addUser(String userId, String userName)
    {
        final EditText editText = getEditText();
        final Editable editable = editText.getText();
        int cursor = Math.max(0, editText.getSelectionStart());
        if (cursor > 0 && editable.charAt(cursor - 1) == '@')
        {
            editable.delete(cursor - 1, cursor);
        }
        final Object span = createUserSpan();
        mUserSpans.put(span, userName);
        insertSpan("@" + userName, span);
        if (mCallback != null)
        {
            mCallback.onUserAdd(userName);
        }
    }

    /**
     * Handles the delete key over a mention.
     *
     * @return whether the key was handled here
     */
    public boolean dispatchKeyEvent(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            final int cursor = getEditText().getSelectionStart();
            if (findSpanEndingAt(cursor) != null)
            {
                pressDeleteKey();
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isHandledSpan(Object span)
    {
        return mUserSpans.containsKey(span) || super.isHandledSpan(span);
    }

    @Override
    protected void onSpanRemoved(Object span)
    {
        final String name = mUserSpans.remove(span);
        if (name != null && mCallback != null)
        {
            mCallback.onUserRemove(name);
        }
    }

    public interface Callback
    {
        void onInputAt();

        void onUserAdd(String name);

        void onUserRemove(String name);
    }
}
