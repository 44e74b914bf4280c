/*
 * Drives the comment panel of a short-video play screen: it loads paged top-level comments and
 * child replies, sends likes and deletes, publishes new comments and replies, and tracks the
 * current reply target and the @-mentioned users. setResponse must run first, since it supplies
 * the video id most requests send and the reply flags behind the input hint and enable state.
 * Clicking a comment stores a reply target, and clickSendComment reads it to choose between
 * replying and publishing; a successful reply or resetClickComment clears it. Chosen @ users build
 * up in a map keyed by user id, are copied into each send, and are cleared only after a send
 * succeeds. Results go out through the four listener streams or to the comment model's ext object,
 * and onDestroy cancels the list request and the requests carrying this object's http tag.
 */
package com.raltedex.live.module_smv_play.business;

import android.text.TextUtils;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamSelectAtUser;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.SMVCommentLogger;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_smv_play.common.SMVPlayInterface;
import com.raltedex.live.module_smv_play.model.SMVAtUserModel;
import com.raltedex.live.module_smv_play.model.SMVCommentListResponse;
import com.raltedex.live.module_smv_play.model.SMVRequestLikeCommentResponse;
import com.raltedex.live.module_smv_play.model.SMVRequestPublishCommentResponse;
import com.raltedex.live.module_smv_play.model.SMVVideoCommentModel;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.sd.lib.holder.page.FPageHolder;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.RequestManager;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.libcore.business.FBusiness;
import com.sd.libcore.utils.FCommonCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each public action logs through SMVCommentLogger with this instance, and request actions add a
 * fresh UUID so the start and callback lines of one request can be matched in the log.
 */
public class SMVVideoCommentBusiness extends FBusiness
{
    /**
     * Listener for the top-level list: a finish event for list requests that reach onFinish,
     * carrying the loadMore flag they were made with, and a separate event when a load-more is
     * asked for but the page holder knows of no further page.
     */
    public interface RequestCommentListCallback extends FStream
    {
        void bsRequestCommentListFinish(boolean loadMore, SMVCommentListResponse response);

        void bsNoMoreComment();
    }

    /**
     * Listener for publish, reply and delete; each event fires only when the server response is
     * ok.
     */
    public interface RequestCommentCallback extends FStream
    {
        void bsRequestPublishCommentSuccess(SMVRequestPublishCommentResponse response);

        void bsRequestReplyCommentSuccess(SMVRequestPublishCommentResponse response);

        /**
         * reply_parent is null when the deleted comment was itself a top-level comment.
         */
        void bsRequestDeleteCommentSuccess(SMVVideoCommentModel reply, SMVVideoCommentModel reply_parent);
    }

    /**
     * Listener for @-mention picks: bsAddAtUser for a newly chosen user, bsAlreadyAtUser when that
     * user id is already in the mention map.
     */
    public interface AtUserCallback extends FStream
    {
        void bsAddAtUser(UserModel user);

        void bsAlreadyAtUser();
    }

    /**
     * UI-facing listener for the input hint text, whether input is enabled, and the comment chosen
     * as reply target.
     */
    public interface Callback extends FStream
    {
        void bsCommentSetInputHint(String hint);

        void bsCommentSetInputEnable(boolean enable);

        void bsClickComment(SMVVideoCommentModel reply, SMVVideoCommentModel reply_parent);
    }

    /**
     * Handle of the comment-list request in flight, or null; kept so a newer list request or
     * onDestroy can cancel it.
     */
    private RequestHandler mRequestCommentListHandler;
    /**
     * Mentioned users keyed by user id, so one user is held once; insertion order is kept and
     * becomes the order of the at-user list sent with a comment.
     */
    private final Map<String, UserModel> mMapAtUser = new LinkedHashMap<>();
    /**
     * Paging state for the top-level list; it picks the page to request and is fed back only on an
     * ok list response.
     */
    private final FPageHolder mCommentPageHolder = new FPageHolder();

    /**
     * Taken from the details response in setResponse; the list, like, child, publish and reply
     * requests send it, while delete sends only the comment id.
     */
    private String mVideoId;
    /**
     * Null until setResponse runs; its reply flags gate both commenting and replying.
     */
    private SMVVideoDetailsResponse mResponse;
    private SMVVideoCommentModel mReplyComment;       //评论 点击的评论
    private SMVVideoCommentModel mReplyParentComment; //评论 点击的评论对应的父评论，点击直接评论为null

    /**
     * httpTag goes to FBusiness; getHttpTag later tags child-comment requests and cancels tagged
     * requests in onDestroy.
     */
    public SMVVideoCommentBusiness(String httpTag)
    {
        super(httpTag);
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("create").instance(this).toString());
    }

    /**
     * The response and its info are dereferenced, so neither may be null. Calling it again
     * switches the video id and refreshes hint and input state, but leaves the reply target, @ map
     * and page holder as they were.
     */
    public void setResponse(SMVVideoDetailsResponse response)
    {
        mResponse = response;
        mVideoId = response.getInfo().getWeibo_id();
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("setResponse").pair("videoId", mVideoId).instance(this).toString());

        // The hint reads the new mResponse, so this must follow the assignment above.
        updateDefaultInputHint();
        // Input is enabled only when is_reply_but is exactly 1; the default hint is chosen from
        // the same flag, so the two stay in step.
        getStream(Callback.class).bsCommentSetInputEnable(response.getIs_reply_but() == 1);
    }

    /**
     * With loadMore true and no next page known, no request is made and only bsNoMoreComment
     * fires, with no finish event; otherwise a first or next page is requested.
     */
    public void requestCommentList(final boolean loadMore)
    {
        if (loadMore && !mCommentPageHolder.hasNextPage())
        {
            getStream(RequestCommentListCallback.class).bsNoMoreComment();
            return;
        }
        // Only one list request is held at a time: any older one is cancelled before the new page
        // number is taken.
        cancelRequestCommentListHandler();

        // Apart from this call, the holder is touched only in onSuccess below on an ok response,
        // so a failed or cancelled request does not feed paging results back.
        final int page = mCommentPageHolder.getPageForRequest(loadMore);
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestCommentList").pair("page", page).uuid(uuid).instance(this).toString());
        mRequestCommentListHandler = SMVPlayInterface.requestCommentList(mVideoId, page, new AppRequestCallback<SMVCommentListResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestCommentList onSuccess").pair("status", getActModel().getStatus()).pair("msg", getActModel().getError()).uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
                if (getActModel().isOk())
                {
                    List<SMVVideoCommentModel> listModel = getActModel().getList();
                    // Page info is dereferenced without a null check, so an ok response must carry
                    // it.
                    boolean hasNext = getActModel().getPage_info().hasNextPage();

                    FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestCommentList onSuccess").pair("size", listModel == null ? 0 : listModel.size()).pair("hasNextPage", hasNext).uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
                    // Records success for this mode, whether data came back and whether another
                    // page exists; the next loadMore call checks hasNextPage against this.
                    mCommentPageHolder
                            .onSuccess(loadMore)
                            .setHasData(listModel)
                            .setHasNextPage(hasNext)
                            .update();
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVCommentLogger.class).severe(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestCommentList onError").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestCommentList onCancel").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Clears the handle so cancelRequestCommentListHandler finds nothing to cancel
                // once this request is done.
                mRequestCommentListHandler = null;
                // Sent from onFinish rather than onSuccess, so listeners hear about error and
                // not-ok outcomes too and must check the response themselves; the list data
                // reaches them only through this event.
                getStream(RequestCommentListCallback.class).bsRequestCommentListFinish(loadMore, getActModel());
            }
        });
    }

    /**
     * Null is ignored. No field of this class changes: the outcome, whatever it is, goes to the
     * comment's ext in onFinish, which is left to apply it to that comment.
     */
    public void clickLikeComment(SMVVideoCommentModel comment)
    {
        if (comment == null)
        {
            return;
        }

        final SMVVideoCommentModel model = comment;
        final String comment_id = comment.getComment_id();
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestLikeComment").pair("commentId", comment_id).uuid(uuid).instance(this).toString());
        SMVPlayInterface.requestLikeComment(mVideoId, comment_id, new AppRequestCallback<SMVRequestLikeCommentResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // showResponseMsg is cleared at start; the like, child-list and delete requests do
                // this, the publish and reply requests do not.
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestLikeComment onSuccess").pair("status", getActModel().getStatus()).pair("msg", getActModel().getError()).uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVCommentLogger.class).severe(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestLikeComment onError").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestLikeComment onCancel").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // model is the comment captured at click time, so the result lands on that comment
                // even if the list has been reloaded meanwhile.
                model.getExt().onRequestLikeCommentFinish(getActModel());
            }
        });
    }

    /**
     * The page comes from the caller, as this class keeps no paging state for child lists. Success
     * only logs size and next-page flag; the response itself goes to the comment's ext in
     * onFinish.
     */
    public void requestChildComment(final int page, SMVVideoCommentModel comment)
    {
        if (comment == null)
        {
            return;
        }

        final SMVVideoCommentModel model = comment;
        final String comment_id = comment.getComment_id();
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestChildComment").pair("commentId", comment_id).pair("page", page).uuid(uuid).instance(this).toString());
        SMVPlayInterface.requestChildComment(mVideoId, comment_id, page, new AppRequestCallback<SMVCommentListResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                // Tagged with this object's http tag so RequestManager.cancelTag in onDestroy also
                // cancels it.
                request.setTag(getHttpTag());
            }

            @Override
            public void onStart()
            {
                super.onStart();
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestChildComment onSuccess").pair("status", getActModel().getStatus()).pair("msg", getActModel().getError()).uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
                if (getActModel().isOk())
                {
                    List<SMVVideoCommentModel> listModel = getActModel().getList();
                    boolean hasNext = getActModel().getPage_info().hasNextPage();

                    FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestChildComment onSuccess").pair("size", listModel == null ? 0 : listModel.size()).pair("hasNextPage", hasNext).uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVCommentLogger.class).severe(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestChildComment onError").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestChildComment onCancel").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                model.getExt().onRequestChildCommentFinish(getActModel());
            }
        });
    }

    /**
     * parent is the top-level comment the deleted one sits under, or null; it is used only
     * locally, since the server call gets just the comment id.
     */
    public void requestDeleteComment(final SMVVideoCommentModel comment, final SMVVideoCommentModel parent)
    {
        if (comment == null)
        {
            return;
        }
        final String comment_id = comment.getComment_id();
        final String parent_id = (parent == null ? null : parent.getComment_id());
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestDeleteComment").pair("commentId", comment_id).pair("parentCommentId", parent_id).uuid(uuid).instance(this).toString());
        SMVPlayInterface.requestDeleteComment(comment_id, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestDeleteComment onSuccess").pair("status", getActModel().getStatus()).pair("msg", getActModel().getError()).uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
                if (getActModel().isOk())
                {
                    // Listeners hear first, then the child is removed from the parent's ext.
                    // Example: deleting reply R under A fires (R, A) and removes R from A;
                    // deleting A itself fires (A, null) and no local removal happens here.
                    getStream(RequestCommentCallback.class).bsRequestDeleteCommentSuccess(comment, parent);
                    if (parent != null)
                    {
                        parent.getExt().deleteChildComment(comment);
                    }
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVCommentLogger.class).severe(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestDeleteComment onError").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestDeleteComment onCancel").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
            }
        });
    }

    /**
     * Sets the reply target only when the details response allows replying.
     */
    public void clickComment(SMVVideoCommentModel comment, SMVVideoCommentModel parent)
    {
        if (comment == null)
        {
            return;
        }

        // Ignored before setResponse and when is_reply_comment_but is 0; any other value allows
        // replying. An earlier target stays in place when a click is ignored.
        if (mResponse == null)
        {
            return;
        }

        if (mResponse.getIs_reply_comment_but() == 0)
        {
            return;
        }

        String comment_id = comment.getComment_id();
        String parent_id = (parent == null ? null : parent.getComment_id());
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("clickComment").pair("commentId", comment_id).pair("parentCommentId", parent_id).instance(this).toString());

        // Replaces any earlier target; clickSendComment reads these two fields to choose reply
        // over publish.
        mReplyComment = comment;
        mReplyParentComment = parent;

        // The hint becomes a reply prefix plus the nickname of the comment being answered.
        setInputHint("回复：" + comment.getNick_name());
        getStream(Callback.class).bsClickComment(comment, parent);
    }

    /**
     * Drops the reply target so the next send publishes a top-level comment and restores the
     * default hint; chosen @ users stay selected.
     */
    public void resetClickComment()
    {
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("resetClickComment").instance(this).toString());

        mReplyComment = null;
        mReplyParentComment = null;
        updateDefaultInputHint();
    }

    /**
     * Returns only the clicked comment, not its parent; null means the next send publishes rather
     * than replies.
     */
    public SMVVideoCommentModel getClickComment()
    {
        return mReplyComment;
    }

    /**
     * The pick arrives later through the callback, not as a result of this call.
     */
    public void clickAt()
    {
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("clickAt").instance(this).toString());
        ComStreamSelectAtUser.DEFAULT.selectAtUser(new FCommonCallback<UserModel>()
        {
            @Override
            public void onSuccess(UserModel model)
            {
                String userId = model.getUser_id();
                // Picking a user already in the map adds nothing and only fires bsAlreadyAtUser;
                // the key is the user id, so two model objects with the same id count as one.
                if (mMapAtUser.containsKey(userId))
                {
                    getStream(AtUserCallback.class).bsAlreadyAtUser();
                    return;
                }

                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("ComStreamSelectAtUser onSuccess").pair("userId", userId).instance(SMVVideoCommentBusiness.this).toString());
                mMapAtUser.put(userId, model);
                getStream(AtUserCallback.class).bsAddAtUser(model);
            }

            @Override
            public void onError(int code, String desc)
            {
                // Selection errors are only logged; no listener is told.
                FLogger.get(SMVCommentLogger.class).severe(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("ComStreamSelectAtUser onError").pair("code", code).pair("desc", desc).instance(SMVVideoCommentBusiness.this).toString());
            }
        });
    }

    /**
     * Removing an id that is not in the map changes nothing, and no listener fires in either case,
     * so the caller updates its own display.
     */
    public void removeAtUser(String userId)
    {
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("removeAtUser").pair("userId", userId).instance(this).toString());
        mMapAtUser.remove(userId);
    }

    /**
     * Null or empty content is dropped. With a reply target set it replies, otherwise it
     * publishes; the @ users chosen so far go with either.
     */
    public void clickSendComment(String content)
    {
        if (TextUtils.isEmpty(content))
        {
            return;
        }

        if (mReplyComment == null)
        {
            requestPublishComment(content);
        } else
        {
            requestReplyComment(content, mReplyComment, mReplyParentComment);
        }
    }

    /**
     * Builds a new list on each call, copying only id and nickname of each mentioned user in
     * selection order; an empty map gives an empty list, not null.
     */
    private List<SMVAtUserModel> getAtUserList()
    {
        List<SMVAtUserModel> listAtUser = new ArrayList<>();
        for (UserModel user_model : mMapAtUser.values())
        {
            SMVAtUserModel at_user = new SMVAtUserModel();
            at_user.setUser_id(user_model.getUser_id());
            at_user.setNick_name(user_model.getNick_name());
            listAtUser.add(at_user);
        }
        return listAtUser;
    }

    /**
     * Publishes a top-level comment; the reply target is neither read nor changed here.
     */
    private void requestPublishComment(String content)
    {
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestPublishComment").pair("content", content).uuid(uuid).instance(this).toString());
        // Taken before sending and reused on success, so the returned comment gets exactly the
        // users that were sent, even if the map changes while the request runs.
        final List<SMVAtUserModel> listUser = getAtUserList();
        SMVPlayInterface.requestPublishComment(mVideoId, content, listUser, new AppRequestCallback<SMVRequestPublishCommentResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestPublishComment").pair("status", getActModel().getStatus()).pair("msg", getActModel().getError()).uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
                if (getActModel().isOk())
                {
                    // An ok response must carry a comment, as it is dereferenced to attach the
                    // local at-user list.
                    getActModel().getComment().setAt_user_list(listUser);
                    // Mentions are cleared only on success; after a failure or cancel they stay
                    // selected for another try.
                    mMapAtUser.clear();
                    getStream(RequestCommentCallback.class).bsRequestPublishCommentSuccess(getActModel());
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVCommentLogger.class).severe(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestPublishComment onError").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestPublishComment onCancel").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
            }
        });
    }

    /**
     * The null check covers direct callers; clickSendComment only calls this with a target set.
     */
    private void requestReplyComment(String content, final SMVVideoCommentModel reply, final SMVVideoCommentModel reply_parent)
    {
        if (reply == null)
        {
            return;
        }

        final String comment_id = reply.getComment_id();
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestReplyComment").pair("commentId", comment_id).pair("content", content).uuid(uuid).instance(this).toString());
        final List<SMVAtUserModel> listUser = getAtUserList();
        SMVPlayInterface.requestReplyComment(mVideoId, comment_id, content, listUser, new AppRequestCallback<SMVRequestPublishCommentResponse>()
        {
            @Override
            public void onSuccess()
            {
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestReplyComment").pair("status", getActModel().getStatus()).pair("msg", getActModel().getError()).uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
                if (getActModel().isOk())
                {
                    SMVVideoCommentModel new_reply_model = getActModel().getComment();
                    new_reply_model.setAt_user_list(listUser);
                    // Target, mentions and hint are reset before listeners are told, so a listener
                    // calling getClickComment sees null.
                    mReplyComment = null;
                    mReplyParentComment = null;
                    mMapAtUser.clear();
                    updateDefaultInputHint();

                    getStream(RequestCommentCallback.class).bsRequestReplyCommentSuccess(getActModel());

                    // New replies are always stored under the top-level comment. Example:
                    // answering reply C under A gives (C, A), and the reply goes into A; answering
                    // A directly gives (A, null), and it goes into A as well.
                    SMVVideoCommentModel parent = (reply_parent == null ? reply : reply_parent);
                    parent.getExt().insertReplyComment(new_reply_model);
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                FLogger.get(SMVCommentLogger.class).severe(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestReplyComment onError").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString(), e);
            }

            @Override
            public void onCancel()
            {
                super.onCancel();
                FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("requestReplyComment onCancel").uuid(uuid).instance(SMVVideoCommentBusiness.this).toString());
            }
        });
    }

    /**
     * Empty before setResponse; afterwards is_reply_but equal to 1 gives the invitation text and
     * any other value gives the no-permission text.
     */
    private String getDefaultInputHint()
    {
        if (mResponse == null)
        {
            return "";
        } else
        {
            if (mResponse.getIs_reply_but() == 1)
            {
                return "想撩TA，先评论";
            } else
            {
                return "抱歉，您还没有评论的权限";
            }
        }
    }

    private void updateDefaultInputHint()
    {
        String hint = getDefaultInputHint();
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("updateDefaultInputHint").pair("hint", hint).instance(this).toString());
        setInputHint(hint);
    }

    /**
     * Every hint change passes through here, so each is logged and reaches the Callback stream the
     * same way.
     */
    private void setInputHint(String hint)
    {
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("setInputHint").pair("hint", hint).instance(this).toString());
        getStream(Callback.class).bsCommentSetInputHint(hint);
    }

    /**
     * Does nothing when no list request is held; otherwise cancels it and drops the handle.
     */
    private void cancelRequestCommentListHandler()
    {
        if (mRequestCommentListHandler != null)
        {
            FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("cancelRequestCommentListHandler").instance(this).toString());
            mRequestCommentListHandler.cancel();
            mRequestCommentListHandler = null;
        }
    }

    /**
     * Cancels the list request by handle and any request carrying this object's http tag, then
     * clears the reply comment and @ map; the details response and video id are kept.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("onDestroy start").instance(this).toString());

        cancelRequestCommentListHandler();
        mReplyComment = null;
        mMapAtUser.clear();
        RequestManager.getInstance().cancelTag(getHttpTag());

        FLogger.get(SMVCommentLogger.class).info(new FLogBuilder().clazz(SMVVideoCommentBusiness.class).add("onDestroy end").instance(this).toString());
    }
}
