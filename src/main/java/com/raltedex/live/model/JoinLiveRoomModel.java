/*
 * Response type with no members of its own beyond what BaseResponse holds.
 */
package com.raltedex.live.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class JoinLiveRoomModel extends BaseResponse
{
}
