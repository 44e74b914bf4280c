package com.raltedex.live.module.carmall.model;

/**
 * 粉丝特权座驾
 */
public class FansVehicleModel
{
}
