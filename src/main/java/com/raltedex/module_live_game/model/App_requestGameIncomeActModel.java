package com.raltedex.module_live_game.model;

/**
 * Response of games/userDiamonds.
 */
public class App_requestGameIncomeActModel extends App_GameBaseActModel
{
}
