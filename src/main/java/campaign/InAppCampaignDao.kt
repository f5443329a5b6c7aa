/*
 * Storage contract for campaign records: look one up by id, delete all, and write via the
 * inherited writer.
 */
package campaign

import com.ixlevio.common.base.LocalDataWriter

interface InAppCampaignDao : LocalDataWriter<InAppCampaignDbModel> {

    fun getDataById(id: Long?): InAppCampaignDbModel?

    fun deleteAllData()
}
