/*
 * Holds one two-sided prop vote: sides a and b each have a prop, theme and vote counts, alongside
 * a countdown, the video and vote ids, and an end flag.
 */
package com.raltedex.live.model

class LiveVotePropModel(
    var a_diamonds_format: String,
    var a_prop_icon: String,
    var a_prop_name: String,
    var a_theme: String,
    var a_vote_num: Int,
    var a_vote_num_format: String,
    var b_diamonds_format: String,
    var b_prop_icon: String,
    var b_prop_name: String,
    var b_theme: String,
    var b_vote_num: Int,
    var b_vote_num_format: String,
    var countdown_second: Long,
    var countdown_time: String,
    var video_id: String,
    var vote_prop_id: String,
    var a_prop_id: String,
    var b_prop_id: String,
    var is_end: Int,
) {
    /**
     * Side a wins only with strictly more votes, so a tie of 5 to 5 shows b_theme.
     */
    val showTheme: String get() = if (a_vote_num > b_vote_num) a_theme else b_theme
}
