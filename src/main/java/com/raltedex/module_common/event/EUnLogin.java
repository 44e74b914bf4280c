package com.raltedex.module_common.event;

/**
 * 服务端返回未登录
 */
public class EUnLogin
{
}
