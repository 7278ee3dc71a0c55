package unnamed

object RouteHelper {
    /** A route names a page, with its parameters after a "?" when there are any. */
    fun build(page: String, params: String?): String = if (params.isNullOrEmpty()) page else "$page?$params"

    fun buildVipEntrance(entrance: String, params: String?): String = build(entrance, params)
}
