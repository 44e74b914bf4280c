package com.raltedex.live.module.msg.model;

/**
 * No field of it is read; it is handed on whole.
 */
public class MessageListBean
{
}
