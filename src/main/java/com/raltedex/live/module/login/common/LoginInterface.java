/*
 * Static builders for the login and account requests. Each method creates a PostRequest, uses
 * "ctl" and "act" to pick the server action, adds its fields, and runs it with the caller's
 * callback, which handles the parsed response and the outcome. Optional fields are added only when
 * they hold a value, so an empty string sends no key at all. The class keeps no state, so calls
 * are independent and can come in any order.
 */
package com.raltedex.live.module.login.common;

import android.text.TextUtils;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.model.Login_is_user_verifyResponse;
import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;
import com.raltedex.live.module.login.stream.LoginStreamInfo;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.utils.context.FToast;

public class LoginInterface
{
    public static void requestLoginWechat(String opneID, String accessToken, AppRequestCallback<Login_commonResponse> callback)
    {
        // Third-party login that sends the caller's id as "openid" with its access token.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "wx_login")
                .put("openid", opneID)
                .put("access_token", accessToken);
        request.execute(callback);
    }

    public static void requestLoginQQ(String opneID, String accessToken, AppRequestCallback<Login_commonResponse> callback)
    {
        // Same shape as the previous method; only the "act" value differs.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "qq_login")
                .put("openid", opneID)
                .put("access_token", accessToken);
        request.execute(callback);
    }

    public static void requestLoginSina(String opneID, String accessToken, AppRequestCallback<Login_commonResponse> callback)
    {
        Request request = new PostRequest();
        // This variant sends the id under "sina_id" instead of "openid", so the key must match
        // what that action expects.
        request.getParams()
                .put("ctl", "login")
                .put("act", "sina_login")
                .put("sina_id", opneID)
                .put("access_token", accessToken);
        request.execute(callback);
    }

    public static void requestLoginVisitor(AppRequestCallback<Login_commonResponse> callback)
    {
        String uniqueId = LoginStreamInfo.DEFAULT.loginGetLoginVisitorId();
        // An empty visitor id shows a toast and returns before any request, so the callback gets
        // no onStart, onSuccess or onFinish calls.
        if (TextUtils.isEmpty(uniqueId))
        {
            FToast.show("获取唯一识别码失败");
            return;
        }

        // Logs the id through AppLogger before the request is sent.
        FLogger.get(AppLogger.class).info(new FLogBuilder().add("requestLoginVisitor").pair("id", uniqueId).toString());

        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "visitors_login")
                .put("um_reg_id", uniqueId);
        request.execute(callback);
    }

    public static void requestSendMobileVerify(int type, String mobile, String imageCode, String countryCode, AppRequestCallback<Login_send_mobile_verifyResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "send_mobile_verify")
                .put("mobile", mobile)
                .put("area_code", countryCode);

        // image_code is sent only when the caller supplies a non-empty code.
        if (!TextUtils.isEmpty(imageCode))
        {
            request.getParams().put("image_code", imageCode);
        }
        // wx_binding is added only when type is 1 and is then sent as 1; every other type omits
        // the key.
        if (type == 1)
        {
            request.getParams().put("wx_binding", type);
        }
        request.execute(callback);
    }

    /**
     * 绑定验证
     *
     * @param mobile
     * @param verifyCode
     */
    public static void requestMobileBind(String mobile, String verifyCode, String countryCode, AppRequestCallback<Settings_mobile_bindingResponse> callback)
    {
        // Sent to the "settings" controller rather than "login", and posts the mobile, area code
        // and verification code.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "settings")
                .put("act", "mobile_binding")
                .put("mobile", mobile)
                .put("area_code", countryCode)
                .put("verify_code", verifyCode);
        request.execute(callback);
    }

    /**
     * 第三方绑定验证
     *
     * @param mobile
     * @param verifyCode
     * @param loginType
     * @param openId
     * @param accessToke
     */
    public static void requestLoginMobileBind(
            String mobile,
            String verifyCode,
            String loginType,
            String openId,
            String accessToke,
            String countryCode,
            AppRequestCallback<Settings_mobile_bindingResponse> callback)
    {
        // Binds a mobile to a third-party login, sending the verification code together with the
        // login type, openid and access token in one request.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "settings")
                .put("act", "mobile_login")
                .put("mobile", mobile)
                .put("verify_code", verifyCode)
                .put("login_type", loginType)
                .put("openid", openId)
                .put("area_code", countryCode)
                .put("access_token", accessToke);
        request.execute(callback);
    }

    /**
     * 是否需要显示验证码
     */
    public static void requestIsUserVerify(AppRequestCallback<Login_is_user_verifyResponse> callback)
    {
        // Only "ctl" and "act" are sent; the response alone says whether a captcha is required and
        // gives its image URL.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "is_user_verify");
        request.execute(callback);
    }

    /**
     * 验证码登录
     *
     * @param mobile
     * @param verifyCode
     */
    public static void requestLoginMobile(String mobile, String verifyCode, String countryCode,
                                          AppRequestCallback<Login_commonResponse> callback)
    {
        // The verification code goes under the key "verify_coder", the same key the register and
        // forget-password requests use.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "do_login")
                .put("mobile", mobile)
                .put("area_code", countryCode)
                .put("verify_coder", verifyCode);
        request.execute(callback);
    }

    /**
     * 密码登录
     *
     * @param mobile
     * @param password
     * @param imgCode
     */
    public static void requestLoginPassword(String mobile, String password, String countryCode, String imgCode,
                                            AppRequestCallback<Login_commonResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "do_pwd_login")
                .put("mobile", mobile)
                .put("area_code", countryCode)
                .put("password", password);
        // Omitted when empty, so a login with no captcha text sends no image_code key.
        if (!TextUtils.isEmpty(imgCode))
        {
            request.getParams().put("image_code", imgCode);
        }
        request.execute(callback);
    }

    /**
     * 注册手机号
     *
     * @param mobile
     * @param verifyCode
     * @param password
     * @param confirmPassword
     * @param referenceID
     */
    public static void requestRegisterMobile(
            String mobile,
            String verifyCode,
            String password,
            String confirmPassword,
            String referenceID,
            String countryCode,
            AppRequestCallback<Login_commonResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "do_register")
                .put("mobile", mobile)
                .put("password", password)
                .put("confirm_password", confirmPassword)
                .put("area_code", countryCode)
                .put("verify_coder", verifyCode);
        // reference_id is optional and is left out when null or empty.
        if (!TextUtils.isEmpty(referenceID))
        {
            request.getParams().put("reference_id", referenceID);
        }
        request.execute(callback);
    }

    /**
     * 忘记密码
     *
     * @param mobile
     * @param verifyCode
     * @param password
     * @param confirmPassword
     */
    public static void requestForgetPassword(
            String mobile,
            String verifyCode,
            String password,
            String confirmPassword,
            String countryCode,
            AppRequestCallback<BaseResponse> callback)
    {
        // The callback is typed as BaseResponse, so no user data is parsed from this response.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "forget_pwd")
                .put("mobile", mobile)
                .put("password", password)
                .put("confirm_password", confirmPassword)
                .put("area_code", countryCode)
                .put("verify_coder", verifyCode);
        request.execute(callback);
    }

    /**
     * 修改密码
     *
     * @param oldPassword
     * @param newPassword
     * @param confirmPassword
     */
    public static void requestModifyPassword(String oldPassword,
                                             String newPassword,
                                             String confirmPassword,
                                             AppRequestCallback<BaseResponse> callback)
    {
        // Sends old, new and confirm passwords only; no mobile or area code goes with this
        // request.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "change_pwd")
                .put("new_password", newPassword)
                .put("confirm_password", confirmPassword)
                .put("old_password", oldPassword);
        request.execute(callback);
    }

    public static void requestDoUpdate(
            String id,
            String nickName,
            String sex,
            String userImagePath,
            AppRequestCallback<Login_commonResponse> callback)
    {
        // "type" is always 0 here, while the id, nickname, sex and image path come from the
        // caller.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "do_update")
                .put("type", 0)
                .put("id", id)
                .put("nick_name", nickName)
                .put("sex", sex)
                .put("user_image_path", userImagePath);
        request.execute(callback);
    }

    public static void requestChangeMobileBind(String mobile, String verifyCode, int type, String countryCode, AppRequestCallback<Settings_mobile_bindingResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "change_mobile")
                .put("type", String.valueOf(type))
                .put("area_code", countryCode)
                .put("mobile", mobile);
        // The code is sent under "verifycode" only when type is 2 or 4 and the code is non-empty.
        // For example, type 1 never sends it, and type 4 with "" omits it.
        if (type == 2 || type == 4) {
            if (!TextUtils.isEmpty(verifyCode)) {
                request.getParams().put("verifycode", verifyCode);
            }
        }
        request.execute(callback);
    }
}
