package com.raltedex.live.module_storage.event

/**
 * 常用缓存被删除了
 */
class EUsefulCacheDeleted
