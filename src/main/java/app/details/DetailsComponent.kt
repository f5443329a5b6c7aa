package app.details

import app.detailpages.DetailPageCallbacks
import app.detailpages.DetailPageModule

/** Child of MemberInjector, parent of DetailPageCallbacks. */
interface DetailsComponent {
    fun createDetailPageCallbacks(module: DetailPageModule): DetailPageCallbacks
}
