/*
 * Checks a user's level against the level threshold in the stored init config, and returns false
 * whenever the user or the config is missing.
 */
package com.raltedex.module_live.utils;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;

public class ModuleLiveUtils {
    /**
     * 返回用户等级是否不低于初始化配置中的等级要求
     */
    public static boolean isProUser(UserModel userModel) {
        if (userModel == null) {
            return false;
        }
        InitActModel initModel = InitActModelDao.query();
        if (initModel == null) {
            return false;
        }
        int userLevel = userModel.getUser_level();
        int proUserLevel = initModel.getJr_user_level();
        // The threshold is inclusive: a user at level 5 with a required level of 5 returns true.
        return userLevel >= proUserLevel;
    }
}
