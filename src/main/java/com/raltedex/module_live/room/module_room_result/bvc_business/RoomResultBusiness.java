/*
 * Abstract business for room results. It only passes the room stream tag up to BaseRoomBusiness.
 */
package com.raltedex.module_live.room.module_room_result.bvc_business;

import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;

/**
 * 结算业务
 */
public abstract class RoomResultBusiness extends BaseRoomBusiness
{
    public RoomResultBusiness(String streamTag)
    {
        super(streamTag);
    }
}
