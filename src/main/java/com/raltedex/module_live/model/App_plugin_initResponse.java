/*
 * Response body holding the streamer's list of PluginModel entries on top of the BaseResponse
 * fields; the list stays null unless it is set or filled in.
 */
package com.raltedex.module_live.model;

import com.raltedex.live.module_model.http.BaseResponse;

import java.util.List;

/**
 * 主播插件
 */
public class App_plugin_initResponse extends BaseResponse
{
    private List<PluginModel> list;

    public List<PluginModel> getList()
    {
        return list;
    }

    public void setList(List<PluginModel> list)
    {
        this.list = list;
    }
}
