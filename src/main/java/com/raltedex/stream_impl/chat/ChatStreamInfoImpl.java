/*
 * Answers chat-module queries from the cached init model and the live state: whether private chat,
 * coin sending and diamond sending are on, the required private-chat level, and whether a room is
 * active. Each model-backed method queries the model again on every call and treats a missing
 * model as disabled or level 0.
 */
package com.raltedex.stream_impl.chat;

import com.raltedex.live.module.chat.stream.ChatStreamInfo;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.stream.FStream;

public class ChatStreamInfoImpl implements ChatStreamInfo
{

    @Override
    public boolean chatIsPrivateChatEnable()
    {
        InitActModel model = InitActModelDao.query();
        if (model == null)
        {
            return false;
        }
        // Only the value 1 enables private chat; any other value, such as 0 or 2, reads as
        // disabled.
        if (model.getHas_private_chat() == 1)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public int chatGetPrivateChatLevel()
    {
        InitActModel model = InitActModelDao.query();
        if (model == null)
        {
            // With no cached model, the level falls back to 0.
            return 0;
        }
        return model.getPrivate_letter_lv();
    }


    @Override
    public boolean chatIsInLive()
    {
        // "In live" means LiveInfo currently reports a room.
        return LiveInfo.hasRoom();
    }

    @Override
    public boolean chatIsSendCoinsEnable()
    {
        InitActModel model = InitActModelDao.query();
        if (model == null)
        {
            return false;
        }
        // Coin sending follows the same rule: only 1 counts as enabled.
        if (model.getOpen_send_coins_module() == 1)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public boolean chatIsSendDiamondsEnable()
    {
        InitActModel model = InitActModelDao.query();
        if (model == null)
        {
            return false;
        }

        // Diamond sending is likewise enabled only when the server value is exactly 1.
        if (model.getOpen_send_diamonds_module() == 1)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
