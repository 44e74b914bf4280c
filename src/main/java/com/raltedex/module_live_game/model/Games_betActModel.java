package com.raltedex.module_live_game.model;

/**
 * Response of games/bet.
 */
public class Games_betActModel extends App_GameBaseActModel
{
}
