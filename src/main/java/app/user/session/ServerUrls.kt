package app.user.session

/**
 * Source of server endpoints; each may be null.
 */
interface ServerUrls {

    val vahaanWebUrl: String?

    val clusterUrl: String?

    val webSocketUrl: String?


}
