package com.raltedex.module_live.model

/**
 * Each entry pairs an A and a B prop; costs are kept as text.
 */
class VotePropModel(
    //A 道具钻石费用
    var a_diamonds_format: String,
    //A 道具图标
    var a_prop_icon: String,
    //A 道具名称
    var a_prop_name: String,
    //B 道具钻石费用
    var b_diamonds_format: String,
    //B 道具图标
    var b_prop_icon: String,
    //B 道具名称
    var b_prop_name: String,
    //投票选择的道具编号
    var vote_prop_id: String
)
