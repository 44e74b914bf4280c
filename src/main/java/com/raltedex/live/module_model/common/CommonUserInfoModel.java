/*
 * Public long fields for a user's diamond and luck-coin counts and a timestamp.
 */
package com.raltedex.live.module_model.common;

public class CommonUserInfoModel
{
    public long diamonds;
    public long luck_coin;
    public long timestamp;
}
