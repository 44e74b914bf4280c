/*
 * Sends the vehicle mall's server requests. Each static method creates a new PostRequest and puts
 * "ctl" set to "vehicle" and an "act" that picks the operation into its parameter holder, along
 * with any ids, amount or keywords the caller gives. It then runs the request with the caller's
 * callback wrapped by RequestCallbackProxy. The callback's type parameter names the response model
 * each call expects. The methods keep no state between calls, so each one builds and sends its own
 * request.
 */
package com.raltedex.live.module.carmall.common;

import com.raltedex.live.module.carmall.model.CarVehicleResponse;
import com.raltedex.live.module.carmall.model.CarVehicleShowResponse;
import com.raltedex.live.module.carmall.model.FansVehicleResponse;
import com.raltedex.live.module.carmall.model.UserVehicleResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.callback.RequestCallbackProxy;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.utils.HttpDataHolder;

public class CarMallCommonInterface {

    /**
     * 座驾-商城列表
     */
    public static void requestVehicleList(AppRequestCallback<CarVehicleResponse> callback) {
        Request request = new PostRequest();
        // Parameters go into the holder returned by getParams, so each put must happen before
        // execute for that value to be part of the request.
        HttpDataHolder<String, Object> holder = request.getParams();
        holder.put("ctl", "vehicle");
        holder.put("act", "vehicle_list");
        request.execute(RequestCallbackProxy.get(callback));
    }

    /**
     * 座驾-商城 座驾详情信息
     *
     * @param vehicle_id
     */
    public static void requestVehicleShow(String vehicle_id, AppRequestCallback<CarVehicleShowResponse> callback) {
        Request request = new PostRequest();
        HttpDataHolder<String, Object> holder = request.getParams();
        holder.put("ctl", "vehicle");
        holder.put("act", "vehicle_show");
        // vehicle_id is put exactly as given and is not checked here for null or empty, so callers
        // decide what a valid id is.
        holder.put("vehicle_id", vehicle_id);
        request.execute(RequestCallbackProxy.get(callback));
    }

    /**
     * 座驾-购买座驾
     *
     * @param vehicle_id
     * @param money
     */
    public static void requestVehiclePay(String vehicle_id, String money, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        HttpDataHolder<String, Object> holder = request.getParams();
        holder.put("ctl", "vehicle");
        holder.put("act", "pay");
        holder.put("vehicle_id", vehicle_id);
        // The amount travels as a string, unchanged, so any formatting or range check belongs to
        // the caller before this call.
        holder.put("money", money);
        request.execute(RequestCallbackProxy.get(callback));
    }

    /**
     * 我的座驾列表
     */
    public static void requestUserVehicle(AppRequestCallback<UserVehicleResponse> callback) {
        Request request = new PostRequest();
        HttpDataHolder<String, Object> holder = request.getParams();
        holder.put("ctl", "vehicle");
        holder.put("act", "user_vehicle");
        request.execute(RequestCallbackProxy.get(callback));
    }

    /**
     * 座驾-启用座驾
     *
     * @param pay_id
     */
    public static void requestEmployVehicle(String pay_id, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        HttpDataHolder<String, Object> holder = request.getParams();
        holder.put("ctl", "vehicle");
        holder.put("act", "employ_vehicle");
        // The vehicle to enable is given by pay_id rather than vehicle_id, unlike the detail and
        // purchase calls above.
        holder.put("pay_id", pay_id);
        request.execute(RequestCallbackProxy.get(callback));
    }

    /**
     * 粉丝可用的特权座驾列表
     *
     * @param keywords
     */
    public static void requestFansVehicleList(String keywords, AppRequestCallback<FansVehicleResponse> callback) {
        Request request = new PostRequest();
        HttpDataHolder<String, Object> holder = request.getParams();
        holder.put("ctl", "vehicle");
        // This call and the next one both fill a FansVehicleResponse. They differ only in their
        // act value and in sending keywords here versus anchor_id there.
        holder.put("act", "user_fans_vehicle");
        holder.put("keywords", keywords);
        request.execute(RequestCallbackProxy.get(callback));
    }

    /**
     * 立即兑换特权座驾的列表
     *
     * @param anchor_id 主播id(id)
     */
    public static void requestFansVehicleChangeList(String anchor_id, AppRequestCallback<FansVehicleResponse> callback) {
        Request request = new PostRequest();
        HttpDataHolder<String, Object> holder = request.getParams();
        holder.put("ctl", "vehicle");
        holder.put("act", "fans_vehicle_change_list");
        holder.put("anchor_id", anchor_id);
        request.execute(RequestCallbackProxy.get(callback));
    }
}
