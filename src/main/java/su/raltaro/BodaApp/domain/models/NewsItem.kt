package su.raltaro.BodaApp.domain.models

/**
 * Новость
 * @property id ИД новости
 * @property title Заголовок
 * @property imageUrl Ссылка на основную картинку
 * @property imageFigcaption Подпись к картинке
 * @property descr Краткое описание
 * @property postLink Ссылка на оригинальную страницу
 * @property datePosting Дата публикации
 * @property category Категория
 * @property subcategory Подкатегория
 * @property bodyBlocks Содержимое новости
 * @property saveForOffline Сохранена для чтения без сети
 */
data class NewsItem(
    val id: Int = 0,
    val title: String = "",
    val imageUrl: String = "",
    val imageFigcaption: String = "",
    val descr: String = "",
    val postLink: String = "",
    val datePosting: String = "",
    val category: String = "",
    val subcategory: String = "",
    val bodyBlocks: List<BodyBlock> = listOf(),
    val saveForOffline: Boolean = false
) {
    /**
     * One block of the news body, kept in order in bodyBlocks. The type is a plain string with no
     * fixed set of values, so readers of blocks must cope with unknown types; both fields default
     * to empty.
     */
    data class BodyBlock(
        val typeBlock: String = "",
        val contentBlock: String = "",
    )
}
