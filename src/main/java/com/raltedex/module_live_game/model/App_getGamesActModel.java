package com.raltedex.module_live_game.model;

/**
 * Response of games/get_video: the room's game.
 */
public class App_getGamesActModel extends App_GameBaseActModel
{
}
