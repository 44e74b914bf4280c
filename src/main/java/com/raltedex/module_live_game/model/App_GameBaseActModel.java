/*
 * Empty subclass of BaseResponse that adds no fields or behaviour.
 */
package com.raltedex.module_live_game.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class App_GameBaseActModel extends BaseResponse
{
}
