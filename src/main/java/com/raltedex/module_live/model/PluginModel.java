/*
 * One plugin the streamer can open, with its id, name, image, class name and type. Game plugins
 * also carry a game id in child_id, and the lianmai plugin carries its lianmai_time options.
 */
package com.raltedex.module_live.model;

/**
 * 主播插件
 */
public class PluginModel
{
    private int id;
    private String name;
    private String image;
    /**
     * 插件类名：lianmai、red、prop_red、wish、vote、live_pay、live_pay_scene ...
     */
    private String class_name;
    /**
     * 0普通插件，1游戏插件
     */
    private int type;
    /**
     * 游戏插件的游戏id
     */
    private int child_id;
    /**
     * 连麦插件的连麦时长选项
     */
    private String lianmai_time;

    /**
     * Only checks type against 0; a value other than 0 or 1 makes both this and isGamePlugin
     * return false, so the two are not opposites.
     */
    public boolean isNormalPlugin()
    {
        return type == 0;
    }

    public boolean isGamePlugin()
    {
        return type == 1;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getClass_name()
    {
        return class_name;
    }

    public void setClass_name(String class_name)
    {
        this.class_name = class_name;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Meaningful only when isGamePlugin is true; for other plugins it keeps its default of 0
     * unless it is set.
     */
    public int getChild_id()
    {
        return child_id;
    }

    public void setChild_id(int child_id)
    {
        this.child_id = child_id;
    }

    public String getLianmai_time()
    {
        return lianmai_time;
    }

    public void setLianmai_time(String lianmai_time)
    {
        this.lianmai_time = lianmai_time;
    }
}
