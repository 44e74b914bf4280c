// Stand-in API server: log-in, register, passwords, SMS codes and mobile binding.
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

final class LoginApi
{
    private static final Random RANDOM = new Random();
    /**
     * 3x5 dots of the digits 0-9, row by row.
     */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static void register(Routes routes)
    {
        routes.open("login", "visitors_login", LoginApi::visitorsLogin);
        routes.open("login", "is_user_verify", LoginApi::isUserVerify);
        routes.open("login", "send_mobile_verify", LoginApi::sendMobileVerify);
        routes.open("login", "do_login", LoginApi::doLogin);
        routes.open("login", "do_pwd_login", LoginApi::doPwdLogin);
        routes.open("login", "do_register", LoginApi::doRegister);
        routes.open("login", "forget_pwd", LoginApi::forgetPwd);
        routes.open("login", "wx_login", c -> thirdLogin(c, "wx_login", c.str("openid")));
        routes.open("login", "qq_login", c -> thirdLogin(c, "qq_login", c.str("openid")));
        routes.open("login", "sina_login", c -> thirdLogin(c, "sina_login", c.str("sina_id")));
        routes.open("settings", "mobile_login", LoginApi::mobileLogin);
        routes.auth("login", "change_pwd", LoginApi::changePwd);
        routes.auth("login", "do_update", LoginApi::doUpdate);
        routes.auth("settings", "mobile_binding", LoginApi::mobileBinding);
        routes.auth("user", "change_mobile", LoginApi::changeMobile);
    }

    /**
     * One visitor account per device id (um_reg_id); a new one when the id is new or empty.
     */
    static Reply visitorsLogin(Call c)
    {
        final String device = c.str("um_reg_id");
        Store.User user = null;
        for (Store.User item : c.store.users.values())
        {
            if (!device.isEmpty() && device.equals(item.um_reg_id))
            {
                user = item;
            }
        }
        final boolean first = user == null;
        if (first)
        {
            user = c.store.addUser(null);
            user.nick_name = "游客" + user.user_id;
            user.um_reg_id = device;
        }
        c.login(user);
        return loginReply(c, user, first);
    }

    /**
     * Login_commonResponse for the logged-in user; a user without a nickname must complete the
     * profile (is_lack).
     */
    static Reply loginReply(Call c, Store.User user, boolean first)
    {
        c.store.loginFailures = 0;
        c.store.imageCode = null;
        final boolean lack = user.nick_name == null || user.nick_name.isEmpty();
        return Reply.ok().with("user_info", UserApi.info(c.store, user, user)).with("first_login", first ? 1 : 0)
                .with("new_level", newLevel(user)).with("is_lack", lack ? 1 : 0).with("need_bind_mobile", 0);
    }

    /**
     * The user's level when it rose since the last login, else 0; remembers the level of this login.
     */
    static int newLevel(Store.User user)
    {
        final int newLevel = user.login_level > 0 && user.user_level > user.login_level ? user.user_level : 0;
        user.login_level = user.user_level;
        return newLevel;
    }

    /**
     * status 1 with a new image code's picture after 3 failed logins, else status 0 (none needed).
     */
    static Reply isUserVerify(Call c) throws Exception
    {
        if (c.store.loginFailures < 3)
        {
            return Reply.fail("");
        }
        c.store.imageCode = newCode();
        final int scale = 6;
        final BufferedImage image = new BufferedImage((4 * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++)
        {
            for (int y = 0; y < image.getHeight(); y++)
            {
                final int col = x / scale - 1, row = y / scale - 1;
                boolean dot = false;
                if (col >= 0 && col % 4 < 3 && col / 4 < 4 && row >= 0 && row < 5)
                {
                    dot = DIGITS[c.store.imageCode.charAt(col / 4) - '0'].charAt(row * 3 + col % 4) == '1';
                }
                image.setRGB(x, y, dot ? 0x202020 : 0xF0F0F0);
            }
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        final String path = c.store.putFile("/captcha/" + c.store.nextId() + ".png", "image/png", out.toByteArray());
        return Reply.ok().with("verify_url", c.url(path));
    }

    /**
     * A new 4-digit code for the mobile, kept in the store and printed to the log.
     */
    static Reply sendMobileVerify(Call c)
    {
        final String mobile = c.str("mobile");
        if (!mobile.matches("\\d{5,}"))
        {
            return Reply.fail("请输入正确的手机号码");
        }
        if (!checkImageCode(c))
        {
            return Reply.fail("图形验证码错误");
        }
        final String code = newCode();
        c.store.smsCodes.put(c.str("area_code") + "-" + mobile, code);
        StandInServer.log("SMS to +" + c.str("area_code") + " " + mobile + ": 验证码 " + code);
        return Reply.ok().with("time", 60);
    }

    /**
     * Log-in by SMS code; an unknown mobile gets a new account (which then completes its profile).
     */
    static Reply doLogin(Call c)
    {
        if (!checkSmsCode(c, c.str("mobile"), c.str("verify_coder")))
        {
            c.store.loginFailures++;
            return Reply.fail("验证码错误");
        }
        Store.User user = byMobile(c.store, c.str("area_code"), c.str("mobile"));
        final boolean first = user == null;
        if (first)
        {
            user = newMobileUser(c);
        }
        c.login(user);
        return loginReply(c, user, first);
    }

    static Reply doPwdLogin(Call c)
    {
        if (!checkImageCode(c))
        {
            return Reply.fail("图形验证码错误");
        }
        final Store.User user = byMobile(c.store, c.str("area_code"), c.str("mobile"));
        if (user == null || user.password == null || !user.password.equals(c.str("password")))
        {
            c.store.loginFailures++;
            return Reply.fail("手机号或密码错误");
        }
        c.login(user);
        return loginReply(c, user, false);
    }

    static Reply doRegister(Call c)
    {
        if (byMobile(c.store, c.str("area_code"), c.str("mobile")) != null)
        {
            return Reply.fail("该手机号已注册");
        }
        if (!c.str("password").equals(c.str("confirm_password")))
        {
            return Reply.fail("两次输入的密码不一致");
        }
        if (!checkSmsCode(c, c.str("mobile"), c.str("verify_coder")))
        {
            return Reply.fail("验证码错误");
        }
        final Store.User user = newMobileUser(c);
        user.password = c.str("password");
        user.is_set_pwd = 1;
        c.login(user);
        return loginReply(c, user, true);
    }

    static Reply forgetPwd(Call c)
    {
        final Store.User user = byMobile(c.store, c.str("area_code"), c.str("mobile"));
        if (user == null)
        {
            return Reply.fail("该手机号未注册");
        }
        if (!c.str("password").equals(c.str("confirm_password")))
        {
            return Reply.fail("两次输入的密码不一致");
        }
        if (!checkSmsCode(c, c.str("mobile"), c.str("verify_coder")))
        {
            return Reply.fail("验证码错误");
        }
        user.password = c.str("password");
        user.is_set_pwd = 1;
        return Reply.ok().with("error", "密码已重置");
    }

    /**
     * Sets the password; the old one must match when one is set.
     */
    static Reply changePwd(Call c)
    {
        final Store.User user = c.getUser();
        if (user.is_set_pwd == 1 && !c.str("old_password").equals(user.password))
        {
            return Reply.fail("旧密码错误");
        }
        if (!c.str("new_password").equals(c.str("confirm_password")))
        {
            return Reply.fail("两次输入的密码不一致");
        }
        user.password = c.str("new_password");
        user.is_set_pwd = 1;
        return Reply.ok().with("error", "密码已修改");
    }

    /**
     * WeChat / QQ / Sina: the account bound to the platform id, or need_bind_mobile for a new one.
     */
    static Reply thirdLogin(Call c, String loginType, String openId)
    {
        if (openId.isEmpty() || !c.has("access_token"))
        {
            return Reply.fail("授权信息为空");
        }
        final Store.User user = c.store.getUser(c.store.openIds.get(loginType + ":" + openId));
        if (user == null)
        {
            return Reply.ok().with("need_bind_mobile", 1).with("first_login", 1).with("new_level", 0);
        }
        c.login(user);
        return loginReply(c, user, false);
    }

    /**
     * Ends a third-party log-in: the mobile's account (a new one if none) is bound to the platform id.
     */
    static Reply mobileLogin(Call c)
    {
        if (c.str("openid").isEmpty() || c.str("login_type").isEmpty())
        {
            return Reply.fail("授权信息为空");
        }
        if (!checkSmsCode(c, c.str("mobile"), c.str("verify_code")))
        {
            return Reply.fail("验证码错误");
        }
        Store.User user = byMobile(c.store, c.str("area_code"), c.str("mobile"));
        if (user == null)
        {
            user = newMobileUser(c);
            user.nick_name = "用户" + user.user_id;
        }
        c.store.openIds.put(c.str("login_type") + ":" + c.str("openid"), user.user_id);
        c.login(user);
        return Reply.ok().with("user_info", UserApi.info(c.store, user, user));
    }

    static Reply doUpdate(Call c)
    {
        final Store.User user = c.getUser();
        if (!user.user_id.equals(c.str("id")))
        {
            return Reply.fail("用户不存在");
        }
        if (!c.has("nick_name"))
        {
            return Reply.fail("请输入昵称");
        }
        user.nick_name = c.str("nick_name");
        user.sex = (int) c.num("sex");
        if (c.has("user_image_path"))
        {
            user.head_image = c.str("user_image_path");
        }
        return Reply.ok().with("user_info", UserApi.info(c.store, user, user));
    }

    static Reply mobileBinding(Call c)
    {
        if (!checkSmsCode(c, c.str("mobile"), c.str("verify_code")))
        {
            return Reply.fail("验证码错误");
        }
        return setMobile(c, c.getUser(), "绑定成功");
    }

    /**
     * type 1: is it the bound mobile; 2: its SMS code; 3: is the new mobile free; 4: its SMS code,
     * after 2, sets it.
     */
    static Reply changeMobile(Call c)
    {
        final Store.User user = c.getUser();
        final String mobile = c.str("mobile");
        final int type = (int) c.num("type");
        if (type == 1 || type == 2)
        {
            if (!mobile.equals(user.mobile) || !c.str("area_code").equals(user.area_code))
            {
                return Reply.fail("与当前绑定的手机号不一致");
            }
            if (type == 2)
            {
                if (!checkSmsCode(c, mobile, c.str("verifycode")))
                {
                    return Reply.fail("验证码错误");
                }
                user.mobile_checked = true;
            }
            return Reply.ok();
        }
        final Store.User owner = byMobile(c.store, c.str("area_code"), mobile);
        if (owner != null)
        {
            return Reply.fail("该手机号已被绑定");
        }
        if (type == 3)
        {
            return Reply.ok();
        }
        if (type != 4 || !user.mobile_checked)
        {
            return Reply.fail("请先验证当前绑定的手机号");
        }
        if (!checkSmsCode(c, mobile, c.str("verifycode")))
        {
            return Reply.fail("验证码错误");
        }
        user.mobile_checked = false;
        return setMobile(c, user, "手机号已更换");
    }

    private static Reply setMobile(Call c, Store.User user, String message)
    {
        final Store.User owner = byMobile(c.store, c.str("area_code"), c.str("mobile"));
        if (owner != null && owner != user)
        {
            return Reply.fail("该手机号已被绑定");
        }
        user.area_code = c.str("area_code");
        user.mobile = c.str("mobile");
        return Reply.ok().with("error", message).with("mobile_exist", 1).with("user_info", UserApi.info(c.store, user, user));
    }

    private static Store.User newMobileUser(Call c)
    {
        final Store.User user = c.store.addUser(null);
        user.area_code = c.str("area_code");
        user.mobile = c.str("mobile");
        return user;
    }

    static Store.User byMobile(Store store, String areaCode, String mobile)
    {
        for (Store.User user : store.users.values())
        {
            if (mobile.equals(user.mobile) && areaCode.equals(user.area_code))
            {
                return user;
            }
        }
        return null;
    }

    /**
     * The code sent to the mobile (area_code param) matches; it is used up.
     */
    private static boolean checkSmsCode(Call c, String mobile, String code)
    {
        final String key = c.str("area_code") + "-" + mobile;
        if (code.isEmpty() || !code.equals(c.store.smsCodes.get(key)))
        {
            return false;
        }
        c.store.smsCodes.remove(key);
        return true;
    }

    /**
     * No image code shown, or image_code matches it.
     */
    private static boolean checkImageCode(Call c)
    {
        return c.store.imageCode == null || c.store.imageCode.equals(c.str("image_code"));
    }

    private static String newCode()
    {
        return String.format("%04d", RANDOM.nextInt(10000));
    }
}
