package su.raltaro.BodaApp.domain.models

/**
 *  Подкатегория новостей
 *  @property id ИД подкатегории
 *  @property name Название подкатегории
 *  @property selected Выбрана ли данная подкатегория
 */
data class SubcategoryItem(
    val id: Int = 0,
    val name: String = "",
    val selected: Boolean = false
)
