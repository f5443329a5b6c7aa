/*
 * Describes one in-app notification campaign as parsed by Gson, with each property bound to a JSON
 * key through @SerializedName and its action buttons held as a list of the nested Cta type.
 */
package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a payload that lacks any of these keys still
 * parses; maxTimesScreenVisiblity is filled from the "block_time" key.
 */
data class InAppNotifResponse(
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("campaign_type")
    val campaignType: String? = null,
    @SerializedName("campaign_name")
    val campaignName: String? = null,
    @SerializedName("cta")
    val cta: List<Cta>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image_path")
    val imagePath: String? = null,
    @SerializedName("block_time")
    val maxTimesScreenVisiblity: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("trigger_screens")
    val triggerScreens: List<Int>? = null,
    @SerializedName("weightage")
    val weightage: Int? = null,
    @SerializedName("no_of_sessions")
    val numberOfSessions: Int? = null,
    @SerializedName("recurrence_schedule")
    val recurrenceSchedule: Int? = null,
    @SerializedName("include_sub_fps")
    val includeSubFps: Boolean? = null
) {
    /**
     * One entry of the "cta" array; unlike the outer fields, dismissable and deactivate default to
     * false rather than null when their keys are absent.
     */
    data class Cta(
        @SerializedName("kind")
        val kind: Int? = null,
        @SerializedName("landing")
        val landing: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("dismissable")
        val dismissable: Boolean? = false,
        @SerializedName("deactivate")
        val deactivate: Boolean? = false
    )
}
