/*
 * Contract for choosing one user to mention. Unlike the others it takes no activity, only a
 * callback that receives the chosen UserModel.
 */
package com.raltedex.live.module.common.stream;

import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 选择要@的用户
 */
public interface ComStreamSelectAtUser extends FStream
{
    ComStreamSelectAtUser DEFAULT = new ProxyBuilder().build(ComStreamSelectAtUser.class);

    void selectAtUser(FCommonCallback<UserModel> callback);
}
