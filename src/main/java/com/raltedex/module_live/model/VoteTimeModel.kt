package com.raltedex.module_live.model

/**
 * second holds the duration as text, such as 180 for three minutes.
 */
class VoteTimeModel(
//投票时间说明 如 投票3分钟
    var name: String,
//投票时间 180
    var second: String
)
