package com.raltedex.module_live_game.model;

/**
 * 坐庄申请（庄家）信息
 */
public class GameBankerModel
{
}
