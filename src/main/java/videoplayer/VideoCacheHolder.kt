/*
 * Keeps one media3 SimpleCache for video, created on the first getCache call and reused after
 * that.
 */
package videoplayer

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import java.io.File

object VideoCacheHolder {

    private var cache: SimpleCache? = null

    fun getCache(): SimpleCache {
        val context = LocoApplication.getInstance2()

        // The LRU evictor keeps the cache within 20 MiB (20 × 1024 × 1024 = 20,971,520 bytes),
        // dropping the least recently used content first.
        return cache ?: SimpleCache(
            File(context.cacheDir, context.getString(R.string.exo_payer_video_cache)),
            LeastRecentlyUsedCacheEvictor(20L * 1024 * 1024),
            StandaloneDatabaseProvider(context)
        ).also { cache = it }
    }

}
