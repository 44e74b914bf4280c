package com.raltedex.live.lib_common.core

/**
 * 实现此接口的 Intent 在 ViewModel 未激活时也会被处理
 */
interface IgnoreActiveIntent
