/*
 * One report type, an id and a name; toString returns the name so the object can be shown as menu
 * text directly.
 */
package com.raltedex.live.model;

/**
 * 举报类型
 */
public class App_tipoff_typeModel
{
    private long id;
    private String name;

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    /**
     * 菜单里显示的文字
     */
    @Override
    public String toString()
    {
        return name;
    }
}
