package su.raltaro.BodaApp.domain.models

/**
 *  Категория новостей
 *
 *  @property id ИД категории
 *  @property name Название категории
 *  @property selected Выбрана ли данная категория
 */
data class CategoryItem(
    val id: Int = 0,
    val name: String = "",
    val selected: Boolean = false
)
