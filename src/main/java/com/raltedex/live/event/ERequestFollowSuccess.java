/*
 * Plain holder pairing a user id string with a UserFollowResponse; both public fields stay null
 * until assigned.
 */
package com.raltedex.live.event;

import com.raltedex.live.module_model.common.response.UserFollowResponse;

public class ERequestFollowSuccess
{
    public String userId;
    public UserFollowResponse actModel;
}
