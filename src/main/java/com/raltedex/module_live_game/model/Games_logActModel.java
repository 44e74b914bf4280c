package com.raltedex.module_live_game.model;

/**
 * Response of games/log: the room's past results.
 */
public class Games_logActModel extends App_GameBaseActModel
{
}
