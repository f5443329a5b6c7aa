package app.user.session

/**
 * Source of server endpoints; each getter may return null.
 */
interface ServerUrls {

    val vahaanWebUrl: String?

    val clusterUrl: String?

    val webSocketUrl: String?


}
