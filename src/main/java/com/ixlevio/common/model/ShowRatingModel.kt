/*
 * Holds one nullable flag telling whether the ratings dialog should be shown.
 */
package com.ixlevio.common.model

data class ShowRatingModel(
    var show_ratings_dialog: Boolean?
)
