/*
 * Holds one running report request: its polling job, the report name, its notification id, file
 * type and storage target.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import kotlinx.coroutines.Job

@Keep
data class ReportGenerationServiceModel(
    val job: Job,
    val reportName: String,
    val notificationId: Int? = null,
    val fileType: String? = null,
    val isDownloadedToInternalStorage: Boolean? = null,
)
