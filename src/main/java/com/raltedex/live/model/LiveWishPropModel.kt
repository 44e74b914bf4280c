/*
 * Holds one wish-list prop: its id, name, image and current_num and num counts, all as strings.
 */
package com.raltedex.live.model

class LiveWishPropModel(
    var current_num: String,
    var image: String,
    var name: String,
    var num: String,
    var prop_id: String,
)
