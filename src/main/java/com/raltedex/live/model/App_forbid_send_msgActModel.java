/*
 * Response model extending BaseResponse that adds one int, is_forbid, read and written through its
 * getter and setter; it is 0 until set.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class App_forbid_send_msgActModel extends BaseResponse
{

	private static final long serialVersionUID = 1L;
	private int is_forbid;

	public int getIs_forbid()
	{
		return is_forbid;
	}

	public void setIs_forbid(int is_forbid)
	{
		this.is_forbid = is_forbid;
	}

}
