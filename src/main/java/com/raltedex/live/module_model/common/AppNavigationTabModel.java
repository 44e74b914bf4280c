/*
 * Describes one navigation tab: a raw id string, label text, three icon slots and an entry URL,
 * with TabId listing the known tab ids. getTabId turns the stored string into a TabId on every
 * call, so a change made through setTab_id is seen at once, and an id that matches no constant
 * yields null.
 */
package com.raltedex.live.module_model.common;

public class AppNavigationTabModel
{
    /**
     * home : 首页
     * svideo : 小视频
     * shop : 商城
     * msg : 消息
     * society : 私聊
     * rank : 排行榜
     * me : 我的
     * social : 交友圈
     * live_follow : 直播关注
     * webview : h5页
     */
    public enum TabId
    {
        HOME("home"),
        SMV("svideo"),
        SHOP("shop"),
        MSG("msg"),
        SOCIETY("society"),
        RANK("rank"),
        ME("me"),
        SOCIAL("social"),
        LIVE_FOLLOW("live_follow"),
        WEB_VIEW("webview");

        private String id;

        TabId(String id)
        {
            this.id = id;
        }

        public String getId()
        {
            return id;
        }

        /**
         * Scans the constants in declaration order and compares ignoring case, so "Home" and
         * "HOME" both give HOME; a null or unknown id matches nothing and returns null.
         */
        public static TabId getById(String id)
        {
            for (TabId item : TabId.values())
            {
                if (item.getId().equalsIgnoreCase(id))
                {
                    return item;
                }
            }
            return null;
        }
    }

    private String tab_id;
    private String tab_text;
    /**
     * The three icon fields are typed Object, so readers must cast to whatever type was stored in
     * them.
     */
    private Object tab_normal_icon;
    private Object tab_select_icon;
    private Object tab_select2_icon;
    private String tab_url; //入口url

    public String getTab_id()
    {
        return tab_id;
    }

    public void setTab_id(String tab_id)
    {
        this.tab_id = tab_id;
    }

    public String getTab_text()
    {
        return tab_text;
    }

    public void setTab_text(String tab_text)
    {
        this.tab_text = tab_text;
    }

    public Object getTab_normal_icon()
    {
        return tab_normal_icon;
    }

    public void setTab_normal_icon(Object tab_normal_icon)
    {
        this.tab_normal_icon = tab_normal_icon;
    }

    public Object getTab_select_icon()
    {
        return tab_select_icon;
    }

    public void setTab_select_icon(Object tab_select_icon)
    {
        this.tab_select_icon = tab_select_icon;
    }

    public Object getTab_select2_icon() {
        return tab_select2_icon;
    }

    public void setTab_select2_icon(Object tab_select2_icon) {
        this.tab_select2_icon = tab_select2_icon;
    }

    public String getTab_url() {
        return tab_url;
    }

    public void setTab_url(String tab_url) {
        this.tab_url = tab_url;
    }

    /**
     * Callers should null-check the result before switching on it.
     */
    public TabId getTabId()
    {
        return TabId.getById(tab_id);
    }
}
