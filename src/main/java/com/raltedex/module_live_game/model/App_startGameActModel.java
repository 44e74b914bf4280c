package com.raltedex.module_live_game.model;

/**
 * Response of games/start.
 */
public class App_startGameActModel extends App_GameBaseActModel
{
}
