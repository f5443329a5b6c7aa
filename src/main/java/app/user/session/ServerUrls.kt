package app.user.session

/**
 * Source of server endpoints; each getter may return null.
 */
interface ServerUrls {

    fun getVahaanWebUrl(): String?

    fun getClusterUrl(): String?

    fun getWebSocketUrl(): String?


}
