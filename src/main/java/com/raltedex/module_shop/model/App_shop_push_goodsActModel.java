/*
 * Subclass of BaseResponse declaring no fields or methods of its own.
 */
package com.raltedex.module_shop.model;

import com.raltedex.live.module_model.http.BaseResponse;

public class App_shop_push_goodsActModel extends BaseResponse {

}
