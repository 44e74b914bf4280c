/*
 * Response model extending BaseResponse that holds a message string and an int has_black. When not
 * set, has_black reads 0 and has_black_msg reads null.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class User_set_blackActModel extends BaseResponse
{

    private String has_black_msg;//设置成功后的提示文件：已加入黑名单

    private int has_black;//是否已加入黑名单

    public String getHas_black_msg()
    {
        return has_black_msg;
    }

    public void setHas_black_msg(String has_black_msg)
    {
        this.has_black_msg = has_black_msg;
    }

    public int getHas_black()
    {
        return has_black;
    }

    public void setHas_black(int has_black)
    {
        this.has_black = has_black;
    }
}
