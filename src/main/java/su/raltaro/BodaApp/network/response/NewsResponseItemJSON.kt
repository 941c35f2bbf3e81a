/*
 * Describes one news post, with its body split into typed blocks. Every field has a default, so an
 * empty instance holds zero and blank strings.
 */
package su.raltaro.BodaApp.network.response

data class NewsResponseItemJSON(
    val id: Int = 0,
    val title: String = "",
    val imageUrl: String = "",
    val imageFigcaption: String = "",
    val descr: String = "",
    val postLink: String = "",
    val datePosting: String = "",
    val category: String = "",
    val subcategory: String = "",
    val bodyBlocks: List<BodyBlockResponseItemJSON> = emptyList()
) {
    /**
     * Each body block pairs a type label with its content text.
     */
    data class BodyBlockResponseItemJSON(
        val typeBlock: String = "",
        val contentBlock: String = ""
    )
}
