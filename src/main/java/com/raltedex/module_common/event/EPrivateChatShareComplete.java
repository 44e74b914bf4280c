/*
 * Event posted after a private chat share, carrying the key parsed from the page's JSON.
 */
package com.raltedex.module_common.event;

/**
 * 私聊分享完成，key回传给发起分享的网页
 */
public class EPrivateChatShareComplete
{
    public String key;
}
