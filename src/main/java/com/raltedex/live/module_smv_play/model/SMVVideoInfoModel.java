/*
 * Holds one short-video post as a serializable bean: author profile, media URLs, location,
 * counters and viewer flags, plus nested audio, goods, live-status and mentioned-user models.
 * Besides plain accessors it keeps three rules. isAuthenticated maps the authentication code to a
 * boolean. setComment_count clamps negatives to zero. Equality and hashing follow weibo_id, so two
 * instances for the same post match in lists, sets and maps even when their other fields differ.
 */
package com.raltedex.live.module_smv_play.model;

import java.io.Serializable;
import java.util.List;

public class SMVVideoInfoModel implements Serializable
{
    /**
     * Fixed version id, so serialized instances stay readable by this class as long as field
     * changes remain compatible.
     */
    public static final long serialVersionUID = 0L;

    private String       avatar_frame_image; //头像框
    private String       user_id; //用户id
    private String       weibo_id; //微博id
    private String       nick_name; //用户昵称
    private String       create_time; //创建时间
    /**
     * Kept as a string, so any numeric sorting by distance has to parse it first.
     */
    private String       sort_num; //经纬度距离值
    private String       video_image; //观看视频取的静态封面图
    private String       gif_image;
    private String       city; //主播城市
    private String       user_level; //主播等级
    private String       video_url; //视频地址
    /**
     * Coordinates are strings here; xpoint and ypoint go together, and nothing in this class
     * converts or validates them.
     */
    private String       xpoint; //微博创建时经纬度
    private String       ypoint; //微博创建时经纬度
    /**
     * The play count is a string, while the other counters below are ints.
     */
    private String       video_count; //播放次数
    private String       first_image; //封面图
    /**
     * Repost and digg counts accept any int, including negatives, unlike comment_count.
     */
    private int          repost_count; //转赠数
    private int          digg_count; //点赞数
    private String       show_image; //图片展示地址
    private int          show_image_num; //展示图片数量
    private int          comment_count; //评论数
    /**
     * Flags such as has_digg, has_focus and today_create are stored as ints; this class never
     * turns them into booleans.
     */
    private int          has_digg; //是否已赞
    private int          has_focus; //是否已是关注
    private int          today_create; //是否当天创建的微博
    private String       head_image; //头像
    private String       content;
    private int          is_authentication; //0未认证；1主播认证；2实名认证
    private String       v_icon; //认证的图标
    private int          sex; // 0=女；1=男
    /**
     * at_user_list stays null until set, and the getter returns the very list the setter received,
     * so callers share it.
     */
    private SMVVideoAudioModel audio;
    private SMVideoCommodityModel video_commodity; // 关联商品
    private SMVVideoLiveInfoModel live_video; // 是否开播
    private List<SMVAtUserModel> at_user_list; //at 用户列表

    public String getAvatar_frame_image() {
        return avatar_frame_image;
    }

    public void setAvatar_frame_image(String avatar_frame_image) {
        this.avatar_frame_image = avatar_frame_image;
    }

    /**
     * Only code 2 counts. A value of 1 (anchor verification, per the field comment) returns false,
     * and so does 0.
     */
    public boolean isAuthenticated()
    {
        return is_authentication == 2;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public String getWeibo_id()
    {
        return weibo_id;
    }

    public void setWeibo_id(String weibo_id)
    {
        this.weibo_id = weibo_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public void setNick_name(String nick_name)
    {
        this.nick_name = nick_name;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public String getSort_num()
    {
        return sort_num;
    }

    public void setSort_num(String sort_num)
    {
        this.sort_num = sort_num;
    }

    public String getVideo_image()
    {
        return video_image;
    }

    public void setVideo_image(String video_image)
    {
        this.video_image = video_image;
    }

    public String getGif_image() {
        return gif_image;
    }

    public void setGif_image(String gif_image) {
        this.gif_image = gif_image;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getUser_level()
    {
        return user_level;
    }

    public void setUser_level(String user_level)
    {
        this.user_level = user_level;
    }

    public String getVideo_url()
    {
        return video_url;
    }

    public void setVideo_url(String video_url)
    {
        this.video_url = video_url;
    }

    public String getXpoint()
    {
        return xpoint;
    }

    public void setXpoint(String xpoint)
    {
        this.xpoint = xpoint;
    }

    public String getYpoint()
    {
        return ypoint;
    }

    public void setYpoint(String ypoint)
    {
        this.ypoint = ypoint;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public void setHead_image(String head_image)
    {
        this.head_image = head_image;
    }

    public String getVideo_count()
    {
        return video_count;
    }

    public void setVideo_count(String video_count)
    {
        this.video_count = video_count;
    }

    public String getFirst_image()
    {
        return first_image;
    }

    public void setFirst_image(String first_image)
    {
        this.first_image = first_image;
    }

    public int getComment_count()
    {
        return comment_count;
    }

    /**
     * A negative count, e.g. -3, is stored as 0; the repost and digg setters have no such clamp.
     */
    public void setComment_count(int comment_count)
    {
        if (comment_count < 0)
        {
            comment_count = 0;
        }
        this.comment_count = comment_count;
    }

    public int getRepost_count()
    {
        return repost_count;
    }

    public void setRepost_count(int repost_count)
    {
        this.repost_count = repost_count;
    }

    public int getDigg_count()
    {
        return digg_count;
    }

    public void setDigg_count(int digg_count)
    {
        this.digg_count = digg_count;
    }

    public int getToday_create()
    {
        return today_create;
    }

    public void setToday_create(int today_create)
    {
        this.today_create = today_create;
    }

    public String getShow_image()
    {
        return show_image;
    }

    public void setShow_image(String show_image)
    {
        this.show_image = show_image;
    }

    public int getShow_image_num()
    {
        return show_image_num;
    }

    public void setShow_image_num(int show_image_num)
    {
        this.show_image_num = show_image_num;
    }

    public int getHas_digg()
    {
        return has_digg;
    }

    public void setHas_digg(int has_digg)
    {
        this.has_digg = has_digg;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public void setHas_focus(int has_focus)
    {
        this.has_focus = has_focus;
    }

    public int getIs_authentication()
    {
        return is_authentication;
    }

    public void setIs_authentication(int is_authentication)
    {
        this.is_authentication = is_authentication;
    }

    public String getV_icon()
    {
        return v_icon;
    }

    public void setV_icon(String v_icon)
    {
        this.v_icon = v_icon;
    }

    public int getSex()
    {
        return sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public SMVideoCommodityModel getVideo_commodity()
    {
        return video_commodity;
    }

    public void setVideo_commodity(SMVideoCommodityModel video_commodity)
    {
        this.video_commodity = video_commodity;
    }

    public SMVVideoAudioModel getAudio() {
        return audio;
    }

    public void setAudio(SMVVideoAudioModel audio) {
        this.audio = audio;
    }

    public SMVVideoLiveInfoModel getLive_video() {
        return live_video;
    }

    public void setLive_video(SMVVideoLiveInfoModel live_video) {
        this.live_video = live_video;
    }

    public List<SMVAtUserModel> getAt_user_list() {
        return at_user_list;
    }

    public void setAt_user_list(List<SMVAtUserModel> at_user_list) {
        this.at_user_list = at_user_list;
    }

    /**
     * Hashes by weibo_id when it is set, so it agrees with equals; without an id it falls back to
     * Object identity. Set weibo_id before placing the object in a hash-based collection, since
     * changing it afterwards changes the hash.
     */
    @Override
    public int hashCode()
    {
        if (weibo_id != null)
        {
            return weibo_id.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a plain
        // SMVVideoInfoModel, even with the same weibo_id.
        if (obj.getClass() != getClass())
        {
            return false;
        }

        // Without an id only the same instance is equal, matching the identity hash above.
        if (weibo_id == null)
        {
            return super.equals(obj);
        }

        // Two posts with weibo_id "a" are equal whatever their other fields hold; if the other
        // side's id is null the result is false.
        return weibo_id.equals(((SMVVideoInfoModel) obj).weibo_id);
    }
}
