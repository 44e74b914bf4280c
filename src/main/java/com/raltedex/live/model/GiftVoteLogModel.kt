/*
 * Immutable entry for one gift vote log, holding user, image, num, direction and text as strings.
 */
package com.raltedex.live.model

data class GiftVoteLogModel(
    val head_image: String,
    val nick_name: String,
    val num: String,
    val user_id: String,
    val vote_direction: String,
    val vote_text: String
)
