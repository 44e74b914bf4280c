/*
 * Teen mode settings: an on/off flag, a customer service message and text lists for the home and
 * application pages, plus a helper that turns a list into one displayable string.
 */
package com.raltedex.live.module_model.common

/**
 * 青少年模式配置
 */
class TeenModel {
    /**
     * 是否开启青少年模式
     */
    var open_teen_mode = 0

    /**
     * 客服消息
     */
    var teen_mode_kf_msg: String = ""

    /**
     * 首页文案
     */
    var teen_mode_index_text: List<String> = emptyList()

    /**
     * 申请--页面文案
     */
    var teen_mode_check_text: List<String> = emptyList()

    /**
     * 申请--不同意页面文案
     */
    var teen_mode_not_unseal_text: List<String> = emptyList()

    /**
     * 申请--同意页面文案
     */
    var teen_mode_unseal_text: List<String> = emptyList()

    companion object {

        /**
         * 将文本集合用空行分隔拼接为一个字符串
         */
        fun formatText(list: List<String>): String {
            // Falls back to CRLF when the system property is not set.
            var n = System.getProperty("line.separator")
            if (n == null) {
                n = "\r\n"
            }
            // Doubling the separator gives the blank line: with "\n", the list [a, b] becomes
            // "a\n\nb", and an empty list gives an empty string.
            n += n
            return list.joinToString(separator = n)
        }
    }
}
