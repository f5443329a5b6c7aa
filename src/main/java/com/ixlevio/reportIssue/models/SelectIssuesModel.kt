/*
 * Holds one selectable issue category, as an id and a display name.
 */
package com.ixlevio.reportIssue.models

data class SelectIssuesModel(var id : Int? , var name : String?)
