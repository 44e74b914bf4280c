/*
 * Serializable comment record whose identity is its comment id, plus a per-instance, transient Ext
 * helper that runs the expand, collapse and paging of the comment's replies. Ext keeps its own
 * list of loaded replies, lazily seeded from child_comment_list, along with a page cursor and a
 * has-next flag. Ext pushes every view change through one Callback, which falls back to a no-op.
 * Callers attach a callback, build the reply area with initChildComment, then feed clicks and
 * request results back in. loadMoreChildComment asks the callback to fetch a page, and the answer
 * is expected to come back through onRequestChildCommentFinish.
 */
package com.raltedex.live.module_smv_play.model;

import android.text.TextUtils;

import com.raltedex.live.module.common.stream.ComStreamUserIdGetter;
import com.raltedex.live.module_model.http.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SMVVideoCommentModel implements Serializable
{
    public static final long serialVersionUID = 0L;

    private String avatar_frame_image;
    private String comment_id;
    private String user_id;
    private String v_icon;
    private String nick_name;
    private String head_image;
    private String content;
    private String create_time;
    /**
     * Defaults to 1 when no value is set.
     */
    private int sex = 1;
    private String left_time;
    private int digg_count;
    private int has_digg;
    private int is_to_comment;
    private String to_comment_id;
    private String to_user_id;
    private String to_nick_name;
    private int child_comment_count;
    private List<SMVVideoCommentModel> child_comment_list;
    private PageInfo page_info;
    private int is_authentication;
    private List<SMVAtUserModel> at_user_list;

    /**
     * Transient, so a deserialized copy starts with no Ext. Its first getExt builds fresh paging,
     * expand and callback state.
     */
    private transient Ext ext;

    /**
     * Lazily creates one Ext per model object. The reply state therefore belongs to this instance,
     * not to the comment id.
     */
    public Ext getExt()
    {
        if (ext == null)
        {
            ext = new Ext();
        }
        return ext;
    }

    public String getAvatar_frame_image()
    {
        return avatar_frame_image;
    }

    public void setAvatar_frame_image(String avatar_frame_image)
    {
        this.avatar_frame_image = avatar_frame_image;
    }

    public String getComment_id()
    {
        return comment_id;
    }

    public void setComment_id(String comment_id)
    {
        this.comment_id = comment_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public String getV_icon()
    {
        return v_icon;
    }

    public void setV_icon(String v_icon)
    {
        this.v_icon = v_icon;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public void setNick_name(String nick_name)
    {
        this.nick_name = nick_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public void setHead_image(String head_image)
    {
        this.head_image = head_image;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public int getIs_authentication()
    {
        return is_authentication;
    }

    public void setIs_authentication(int is_authentication)
    {
        this.is_authentication = is_authentication;
    }

    public int getSex()
    {
        return sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public String getLeft_time()
    {
        return left_time;
    }

    public void setLeft_time(String left_time)
    {
        this.left_time = left_time;
    }

    public int getDigg_count()
    {
        return digg_count;
    }

    public void setDigg_count(int digg_count)
    {
        this.digg_count = digg_count;
    }

    public int getHas_digg()
    {
        return has_digg;
    }

    public void setHas_digg(int has_digg)
    {
        this.has_digg = has_digg;
    }

    public int getIs_to_comment()
    {
        return is_to_comment;
    }

    public void setIs_to_comment(int is_to_comment)
    {
        this.is_to_comment = is_to_comment;
    }

    public String getTo_comment_id()
    {
        return to_comment_id;
    }

    public void setTo_comment_id(String to_comment_id)
    {
        this.to_comment_id = to_comment_id;
    }

    public String getTo_user_id()
    {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id)
    {
        this.to_user_id = to_user_id;
    }

    public String getTo_nick_name()
    {
        return to_nick_name;
    }

    public void setTo_nick_name(String to_nick_name)
    {
        this.to_nick_name = to_nick_name;
    }

    /**
     * Never returns null: the empty list it creates is stored, so callers that add to the result
     * change the model itself.
     */
    public List<SMVVideoCommentModel> getChild_comment_list()
    {
        if (child_comment_list == null)
        {
            child_comment_list = new ArrayList<>();
        }
        return child_comment_list;
    }

    public void setChild_comment_list(List<SMVVideoCommentModel> child_comment_list)
    {
        this.child_comment_list = child_comment_list;
    }

    public int getChild_comment_count()
    {
        return child_comment_count;
    }

    public void setChild_comment_count(int child_comment_count)
    {
        this.child_comment_count = child_comment_count;
    }

    /**
     * Never returns null. Ext's field initializers depend on this when they read the page and
     * has-next values.
     */
    public PageInfo getPage_info()
    {
        if (page_info == null)
        {
            page_info = new PageInfo();
        }
        return page_info;
    }

    public void setPage_info(PageInfo page_info)
    {
        this.page_info = page_info;
    }

    public List<SMVAtUserModel> getAt_user_list()
    {
        return at_user_list;
    }

    public void setAt_user_list(List<SMVAtUserModel> at_user_list)
    {
        this.at_user_list = at_user_list;
    }

    /**
     * Consistent with equals: the comment id's hash when the id is set, identity hash otherwise.
     */
    @Override
    public int hashCode()
    {
        if (comment_id != null)
        {
            return comment_id.hashCode();
        } else
        {
            return super.hashCode();
        }
    }

    /**
     * Two comments with the same id are equal even if their other fields differ. List.remove in
     * deleteChildComment depends on this match. Only the exact same class can be equal. A null id
     * falls back to identity comparison.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        } else if (o == null)
        {
            return false;
        } else if (o.getClass() != getClass())
        {
            return false;
        } else
        {
            if (comment_id == null)
            {
                return super.equals(o);
            } else
            {
                return comment_id.equals(((SMVVideoCommentModel) o).comment_id);
            }
        }
    }

    /**
     * Inner, non-static class, so it reads and writes the fields of the model that created it.
     */
    public class Ext
    {
        /**
         * Replies currently loaded for display. It starts empty and is filled on the first
         * getListComment, kept separate from child_comment_list.
         */
        private final List<SMVVideoCommentModel> mListComment = new ArrayList<>();

        /**
         * Replies start expanded.
         */
        private boolean mIsExpandChildComment = true;
        /**
         * Field initializers run when getExt first builds Ext, so they capture page_info at that
         * moment. Later changes reach these fields only through initChildComment's collapse branch
         * or a child-comment response.
         */
        private int mPage = getPage_info().getPage();
        private boolean mHasNextPage = getPage_info().hasNextPage();

        /**
         * A single slot: only one callback receives events at a time.
         */
        private Callback mCallback;

        private Ext()
        {
        }

        /**
         * Replaces any earlier callback. Null is ignored, so this method cannot clear the slot.
         */
        public void addCallback(Callback callback)
        {
            if (callback != null)
            {
                mCallback = callback;
            }
        }

        /**
         * Clears the slot only when given the callback it currently holds. Removing an older
         * callback after a newer one was added leaves the newer one in place.
         */
        public void removeCallback(Callback callback)
        {
            if (mCallback == callback)
            {
                mCallback = null;
            }
        }

        /**
         * Compares the current user's id with this comment's user_id. TextUtils.equals also counts
         * two nulls as equal.
         */
        public boolean isMyComment()
        {
            return TextUtils.equals(ComStreamUserIdGetter.DEFAULT.comGetUserId(), getUser_id());
        }

        /**
         * Only an is_to_comment value of 1 marks a reply to another comment.
         */
        public boolean isCommentReply()
        {
            return getIs_to_comment() == 1;
        }

        /**
         * Prefers left_time and falls back to create_time when left_time is null or empty.
         */
        public String getDisplayTime()
        {
            final String leftTime = getLeft_time();
            if (TextUtils.isEmpty(leftTime))
            {
                return getCreate_time();
            } else
            {
                return leftTime;
            }
        }

        /**
         * Copies child_comment_list in only while the loaded list is empty. After a collapse
         * clears it, or after every reply is deleted, the next call reseeds it from the first-page
         * replies.
         */
        private List<SMVVideoCommentModel> getListComment()
        {
            if (mListComment.isEmpty())
            {
                mListComment.addAll(getChild_comment_list());
            }
            return mListComment;
        }

        private Callback getCallback()
        {
            if (mCallback == null)
            {
                mCallback = new Callback()
                {
                    @Override
                    public void updateResultRequestLike(SMVVideoCommentModel model)
                    {

                    }

                    @Override
                    public void insertReplyComment(SMVVideoCommentModel model)
                    {

                    }

                    @Override
                    public void deleteChildComment(SMVVideoCommentModel model)
                    {

                    }

                    @Override
                    public void loadMoreChildComment(int page, SMVVideoCommentModel model)
                    {

                    }

                    @Override
                    public void updateChildCommentVisibility(boolean visible)
                    {

                    }

                    @Override
                    public void removeOldChildComment()
                    {

                    }

                    @Override
                    public void addChildComment(List<SMVVideoCommentModel> list, SMVVideoCommentModel parentModel)
                    {

                    }

                    @Override
                    public int getChildCommentViewCount()
                    {
                        return 0;
                    }

                    @Override
                    public void updateMoreChildCommentVisibility(boolean visible)
                    {

                    }

                    @Override
                    public void updateBackChildCommentVisibility(boolean visible)
                    {

                    }

                    @Override
                    public void updateMoreChildCommentString(String text)
                    {

                    }

                    @Override
                    public void updateChildCommentListVisibility(boolean visible)
                    {

                    }
                };
            }
            return mCallback;
        }

        /**
         * With a count of zero or less, the reply area is hidden. Otherwise the area is shown and
         * old reply views are cleared. When expanded, the loaded replies are added back. When
         * collapsed, the paging is reset from page_info and loaded extras are dropped, leaving no
         * reply views. The More/Back controls and list visibility are then refreshed in both
         * non-empty cases.
         */
        public void initChildComment()
        {
            if (getChild_comment_count() <= 0)
            {
                getCallback().updateChildCommentVisibility(false);
            } else
            {
                getCallback().updateChildCommentVisibility(true);
                getCallback().removeOldChildComment();
                if (mIsExpandChildComment)
                {
                    getCallback().addChildComment(getListComment(), SMVVideoCommentModel.this);
                } else
                {
                    mPage = getPage_info().getPage();
                    mHasNextPage = getPage_info().hasNextPage();
                    mListComment.clear();
                }
                updateMoreOrBackCommentState();
                updateExpandState();
            }
        }

        /**
         * Three cases. If no reply views exist yet, the seeded list is added and expanded. If
         * views exist and are expanded, the next page is fetched, but only when mHasNextPage is
         * true. If views exist but are collapsed, they are shown again with no request.
         */
        public void clickMoreChildComment()
        {
            if (getCallback().getChildCommentViewCount() <= 0)
            {
                getCallback().addChildComment(getListComment(), SMVVideoCommentModel.this);
                mIsExpandChildComment = true;
                updateExpandState();
                updateMoreOrBackCommentState();
            } else
            {
                if (mIsExpandChildComment)
                {
                    if (mHasNextPage)
                    {
                        loadMoreChildComment();
                    }
                } else
                {
                    mIsExpandChildComment = true;
                    updateExpandState();
                    updateMoreOrBackCommentState();
                }
            }
        }

        /**
         * Collapsing only hides the list; the reply views stay. A later clickMoreChildComment can
         * therefore re-expand them with no network request.
         */
        public void clickBackChildComment()
        {
            mIsExpandChildComment = false;
            updateExpandState();
            updateMoreOrBackCommentState();
        }

        /**
         * A null or failed response leaves the like state unchanged. Otherwise the server's liked
         * flag and count are copied in before the view is told to refresh.
         */
        public void onRequestLikeCommentFinish(SMVRequestLikeCommentResponse resp)
        {
            if ((resp == null) || !resp.isOk())
            {
                return;
            }
            setHas_digg(resp.getHas_digg());
            setDigg_count(resp.getDigg_count());
            getCallback().updateResultRequestLike(SMVVideoCommentModel.this);
        }

        /**
         * Asks for the page after the cursor: with mPage 1, page 2 is requested. The cursor itself
         * moves only when a response arrives, so repeated clicks before then ask for the same
         * page.
         */
        private void loadMoreChildComment()
        {
            int page = mPage + 1;
            getCallback().loadMoreChildComment(page, SMVVideoCommentModel.this);
        }

        /**
         * The page and has-next values come from the response, not from mPage+1, so the cursor
         * follows what the server returned.
         */
        public void onRequestChildCommentFinish(SMVCommentListResponse resp)
        {
            if ((resp == null) || !resp.isOk())
            {
                return;
            }

            mPage = resp.getPage_info().getPage();
            mHasNextPage = resp.getPage_info().hasNextPage();
            addChildComment(resp.getList());
        }

        /**
         * A null or empty page changes neither list nor views, and skips the More/Back refresh,
         * even though the caller has already updated the page and has-next values.
         */
        private void addChildComment(List<SMVVideoCommentModel> list)
        {
            if (list != null && !list.isEmpty())
            {
                getListComment().addAll(list);
                getCallback().addChildComment(list, SMVVideoCommentModel.this);
                updateMoreOrBackCommentState();
            }
        }

        /**
         * When expanded, More shows only if another page exists. Back shows only when reply views
         * exist and mPage is above 1, so after one load-more, with mPage 2, Back appears. When
         * collapsed, More always shows with a label built from child_comment_count, and Back is
         * hidden.
         */
        private void updateMoreOrBackCommentState()
        {
            if (mIsExpandChildComment)
            {
                getCallback().updateMoreChildCommentVisibility(mHasNextPage);

                if (getCallback().getChildCommentViewCount() > 0)
                {
                    if (mPage > 1)
                    {
                        getCallback().updateBackChildCommentVisibility(true);
                    } else
                    {
                        getCallback().updateBackChildCommentVisibility(false);
                    }
                } else
                {
                    getCallback().updateBackChildCommentVisibility(false);
                }
                getCallback().updateMoreChildCommentString("展开更多回复");
            } else
            {
                getCallback().updateMoreChildCommentVisibility(true);
                getCallback().updateBackChildCommentVisibility(false);
                getCallback().updateMoreChildCommentString("展开查看" + getChild_comment_count() + "条回复");
            }
        }

        private void updateExpandState()
        {
            getCallback().updateChildCommentListVisibility(mIsExpandChildComment);
        }

        /**
         * Puts the new reply first and sets the count to the local list size. Example: with 3
         * replies held locally, the count becomes 4, whatever total the server reported.
         */
        public void insertReplyComment(SMVVideoCommentModel model)
        {
            List<SMVVideoCommentModel> list = getChild_comment_list();
            boolean firstComment = list.isEmpty();
            // Fetched before the insert: if it seeds here, the new reply is not yet in
            // child_comment_list, so the add below does not duplicate it. In the first-reply case,
            // the list stays empty here and initChildComment seeds it with the new reply.
            List<SMVVideoCommentModel> listComment = getListComment();

            list.add(0, model);
            setChild_comment_count(list.size());

            if (firstComment)
            {
                initChildComment();
            } else
            {
                listComment.add(0, model);
                getCallback().insertReplyComment(model);
            }
        }

        /**
         * Removal matches by comment id through equals. If no loaded replies remain, the area is
         * rebuilt by initChildComment: hidden when the count is 0, otherwise reseeded from
         * child_comment_list. If loaded replies remain, only that one view is removed.
         */
        public void deleteChildComment(SMVVideoCommentModel model)
        {
            List<SMVVideoCommentModel> list = getChild_comment_list();
            list.remove(model);
            setChild_comment_count(list.size());

            getListComment().remove(model);

            if (getListComment().isEmpty())
            {
                initChildComment();
            } else
            {
                getCallback().deleteChildComment(model);
            }
        }
    }

    /**
     * View-side operations driven by Ext. getChildCommentViewCount is the only query, and Ext uses
     * it to tell whether reply views already exist.
     */
    public interface Callback
    {
        void updateResultRequestLike(SMVVideoCommentModel item);

        void insertReplyComment(SMVVideoCommentModel item);

        void deleteChildComment(SMVVideoCommentModel item);

        void loadMoreChildComment(int page, SMVVideoCommentModel item);

        void removeOldChildComment();

        void addChildComment(List<SMVVideoCommentModel> list, SMVVideoCommentModel item);

        void updateChildCommentVisibility(boolean visible);

        int getChildCommentViewCount();

        void updateMoreChildCommentVisibility(boolean visible);

        void updateBackChildCommentVisibility(boolean visible);

        void updateMoreChildCommentString(String text);

        void updateChildCommentListVisibility(boolean visible);
    }
}
