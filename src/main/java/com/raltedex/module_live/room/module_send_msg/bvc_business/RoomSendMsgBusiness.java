/*
 * Sends chat content into a live room. Plain text and images go to the room's IM group, while pop
 * messages go through an HTTP request. All text passes through the same steps: newlines are
 * stripped, empty or phone-number content is rejected with a tip, and sensitive words may be
 * masked. When the room info has open_live_examine set to 1, text and images are first checked by
 * the server and are sent only on an ok result. Subclasses supply the edit hint and a last hook on
 * the outgoing text message, and all UI feedback leaves through the Callback stream.
 */
package com.raltedex.module_live.room.module_send_msg.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.ExamineTextModel;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgGroupImage;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.module.common.stream.ComStreamAppRuntimeWorker;
import com.raltedex.live.module.common.utils.SensitiveWordsUtils;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.imsdk.common.AppTIMMessageWrapper;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发送直播间聊天信息
 */
public abstract class RoomSendMsgBusiness extends BaseRoomBusiness
{
    public RoomSendMsgBusiness(String roomId)
    {
        super(roomId);
    }

    //------------------编辑框提示---------------

    /**
     * 是否是普通消息
     *
     * @param isNormal
     * @return
     */
    protected abstract String getEditHint(boolean isNormal);

    /**
     * 选择了消息类型,更新编辑框提示
     *
     * @param isNormal true-普通消息
     */
    public final void updateEditHint(boolean isNormal)
    {
        // The subclass picks the hint for the chosen mode, which is then pushed to whatever
        // listens on the Callback stream.
        String hint = getEditHint(isNormal);
        getStream(Callback.class).bsUpdateEditHint(hint);
    }

    //------------------普通消息---------------

    /**
     * 是否禁止发送手机号
     *
     * @return
     */
    public boolean isForbidSendMobile()
    {
        // Reads the app-wide runtime setting. The method is not final, so a subclass can change
        // the phone-number rule.
        return AppRuntimeWorker.isForbidSendMobile();
    }

    /**
     * 发送普通消息
     */
    public boolean sendMsg(String content)
    {
        // Without an IM group id nothing is sent and false is returned.
        final String groupId = getGroupId();
        if (TextUtils.isEmpty(groupId))
        {
            return false;
        }

        // Newlines are removed before the check, so content made only of line breaks counts as
        // empty.
        content = transformContent(content);

        if (!checkSendMsg(content))
        {
            return false;
        }

        // Masking runs after the phone check, so the check sees the unmasked text.
        content = replaceSensitiveWord(content);
        final String replaceString = content;

        // The room info supplies the examination flag; without it nothing is sent.
        Video_get_videoResponse videoGetVideoModel = getRoomInfo();
        if (videoGetVideoModel == null)
        {
            return false;
        }

        // With examination on, the send happens later in the request callback. True is returned at
        // once, even if the server later rejects the text.
        if (videoGetVideoModel.getOpen_live_examine() == 1)
        {
            CommonInterface.requestExamineText(replaceString, new AppRequestCallback<ExamineTextModel>()
            {
                @Override
                protected void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        // An empty message in the reply means the text passed unchanged; a
                        // non-empty one is sent in its place.
                        if (TextUtils.isEmpty(getActModel().getMessage()))
                        {
                            sendMsgInternal(groupId, replaceString);
                        } else
                        {
                            sendMsgInternal(groupId, getActModel().getMessage());
                        }
                    }
                }
            });
        } else
        {
            sendMsgInternal(groupId, replaceString);
        }
        return true;
    }

    //发送消息之前最后处理
    protected abstract void beforeSendMsg(CustomMsgText msg);

    private void sendMsgInternal(String groupId, String content)
    {
        CustomMsgText msg = new CustomMsgText();
        msg.setText(content);

        // The subclass hook runs after the text is set and before the message goes out.
        beforeSendMsg(msg);

        FIMResultCallback<FIMMsg> resultCallback = new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg data)
            {
                // On success the sent message is passed to its own notifyReceiveMsg.
                data.notifyReceiveMsg();
            }

            @Override
            public void onError(int code, String desc)
            {
                // Only error code 80001 shows a tip; other send failures show nothing.
                if (code == 80001)
                {
                    getStream(Callback.class).bsShowTips("该词已被禁用");
                }
            }
        };
        FIMManager.getInstance().sendMsgGroup(groupId, msg, resultCallback);
    }

    //------------------图片消息---------------

    /**
     * 发送图片消息之前的检查
     *
     * @return
     */
    public boolean checkSendImageMsg()
    {
        // Always allows the send; a subclass can override it to block image sending.
        return true;
    }

    /**
     * Uploads the image by sending a plain IM image message to the group conversation, then passes
     * the URL of the first image in the reply to the callback. A missing image element, an empty
     * image list or an empty URL each report code -1 with an empty description.
     */
    private void fileToUrl(String groupId, File file, final FCommonCallback<String> callback)
    {
        TIMMessage message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(file.getAbsolutePath());
        message.addElement(elem);
        String strGroupId = groupId;
        TIMManager.getInstance().getConversation(TIMConversationType.Group, strGroupId).sendMessage(message, new TIMValueCallBack<TIMMessage>()
        {
            @Override
            public void onError(int code, String desc)
            {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage)
            {
                // The wrapper exposes the sent message's image element, which holds the server
                // image list.
                AppTIMMessageWrapper message = new AppTIMMessageWrapper(timMessage);

                if (message.mTIMImageElem == null)
                {
                    callback.onError(-1, "");
                    return;
                }

                List<TIMImage> listImage = message.mTIMImageElem.getImageList();
                if (listImage == null || listImage.isEmpty())
                {
                    callback.onError(-1, "");
                    return;
                }

                String url = listImage.get(0).getUrl();
                if (TextUtils.isEmpty(url))
                {
                    callback.onError(-1, "");
                    return;
                }

                callback.onSuccess(url);
            }
        });
    }

    /**
     * 发送图片消息
     */
    public void sendImageMsg(final File file)
    {
        final String groupId = getGroupId();
        if (TextUtils.isEmpty(groupId))
        {
            return;
        }

        Video_get_videoResponse videoGetVideoModel = getRoomInfo();
        if (videoGetVideoModel == null)
        {
            return;
        }

        // Examination needs a URL, so the file is uploaded first and checked by URL.
        if (videoGetVideoModel.getOpen_live_examine() == 1)
        {
            fileToUrl(groupId, file, new FCommonCallback<String>()
            {
                @Override
                public void onSuccess(String url)
                {
                    CommonInterface.requestExamineImage(url, new AppRequestCallback<BaseResponse>()
                    {
                        @Override
                        protected void onSuccess()
                        {
                            if (getActModel().isOk())
                            {
                                // Only an ok examination result sends the group image message,
                                // which carries the local file path rather than the URL.
                                sendImageMsgInternal(groupId, file);
                            }
                        }
                    });
                }

                // An upload failure ends the flow here with no tip.
                @Override
                public void onError(int code, String desc)
                {

                }
            });
        } else
        {
            sendImageMsgInternal(groupId, file);
        }
    }

    private void sendImageMsgInternal(String groupId, File file)
    {
        CustomMsgGroupImage msg = new CustomMsgGroupImage();
        msg.setPath(file.getAbsolutePath());

        FIMResultCallback<FIMMsg> resultCallback = new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg data)
            {
                data.notifyReceiveMsg();
            }

            @Override
            public void onError(int code, String desc)
            {
                // Unlike text sends, every image send error shows the IM description as a tip.
                getStream(Callback.class).bsShowTips(desc);
            }
        };
        FIMManager.getInstance().sendMsgGroup(groupId, msg, resultCallback);
    }

    //------------------热点消息---------------

    /**
     * 发送热点消息
     */
    public boolean sendPopMsg(String content)
    {
        // Pop messages get the same transform, check and masking, but need no group id and skip
        // examination.
        content = transformContent(content);

        if (!checkSendMsg(content))
        {
            return false;
        }

        content = replaceSensitiveWord(content);
        final String replaceString = content;

        LiveInterface.requestPopMsg(getRoomId(), replaceString, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Success only starts the user info updater; a failure shows nothing here.
                UserInfoUpdater.getInstance().start();
            }
        });
        return true;
    }

    //------------------消息发送公共方法---------------

    /**
     * 发送内容转换
     *
     * @param content
     * @return
     */
    private String transformContent(String content)
    {
        // Null or empty content is returned unchanged. Otherwise every newline is removed, so
        // "hi\nthere" becomes "hithere".
        if (TextUtils.isEmpty(content))
        {
            return content;
        }
        if (content.contains("\n"))
        {
            content = content.replace("\n", "");
        }
        return content;
    }

    /**
     * 检测消息内容
     *
     * @param content
     * @return
     */
    protected boolean checkSendMsg(String content)
    {
        if (TextUtils.isEmpty(content))
        {
            getStream(Callback.class).bsShowTips("请输入内容");
            return false;
        }

        // The phone check applies only while the runtime setting forbids mobile numbers; otherwise
        // any non-empty text passes.
        if (isForbidSendMobile())
        {
            if (hasMobilePhone(content))
            {
                getStream(RoomSendMsgBusiness.Callback.class).bsShowTips("禁止发送带有手机号码的聊天内容！");
                return false;
            }
        }

        return true;
    }

    /**
     * 屏蔽非法词替换
     */
    protected String replaceSensitiveWord(String content)
    {
        if (TextUtils.isEmpty(content))
        {
            return content;
        }
        // Masking is on only when has_dirty_words is 1, and each matched word becomes "**".
        if (ComStreamAppRuntimeWorker.DEFAULT.getHas_dirty_words() == 1)
        {
            return SensitiveWordsUtils.replaceSensitiveWord(content, "**");
        }
        return content;
    }

    private static boolean hasMobilePhone(String content)
    {
        // An 11-digit number: 1, an allowed pair for the second and third digits, then eight
        // digits. find() matches anywhere in the text, so "call 13812345678" is caught, as is a
        // longer digit run that contains such a sequence.
        String regex = "1([38][0-9]|4[579]|5[0-3,5-9]|6[6]|7[0135678]|9[89])\\d{8}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        return m.find();
    }

    //------------------回调---------------

    public interface Callback extends FStream
    {
        /**
         * Callbacks driven by this business. bsShowTips carries every user-facing tip this class
         * shows.
         */
        void bsUpdateEditHint(String hint);

        void bsUpdateEditEnable(boolean enable);

        void bsShowTips(String tips);
    }
}
