/*
 * Holds one reported issue with its status and attachments, as a SearchItem; doesSearchPresent
 * returns true for any search string, so search never filters it out.
 */
package com.ixlevio.reportIssue.models

import com.ixlevio.common.base.SearchItem

class ExistingIssuesModel: SearchItem{
    var issue_attachments: List<Attachment> = emptyList()
    var id : Long? = null
    var unique_id : String? = null
    var details: String? = null
    var reported_on: Long? = null
    var title: String? = null
    var status : Int? = 0

    override fun doesSearchPresent(searchString: String?) = true

    data class Attachment(var id:String? = null, var url:String? = null)
}
