/*
 * Serializable live category identified by classified_id; its title is what toString returns for
 * display.
 */
package com.raltedex.live.module_model.common

import java.io.Serializable

open class LiveCategoryModel : Serializable {
    var classified_id = 0
    var title: String = ""

    /**
     * Hash and equality both use classified_id only, so two entries with different titles but the
     * same id count as one in sets and maps.
     */
    override fun hashCode(): Int {
        return classified_id
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LiveCategoryModel) return false
        return classified_id == other.classified_id
    }

    override fun toString(): String {
        return title
    }

    companion object {
        private const val serialVersionUID = 1L
    }


}
