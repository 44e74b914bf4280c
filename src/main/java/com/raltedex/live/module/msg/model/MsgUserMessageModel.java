package com.raltedex.live.module.msg.model;

import com.raltedex.live.module_model.http.BaseResponse;

/**
 * Only what BaseResponse holds is read from this response.
 */
public class MsgUserMessageModel extends BaseResponse
{
}
