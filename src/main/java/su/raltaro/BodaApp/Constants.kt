/*
 * Shared constants: category ids for news and articles, paging sizes, tag strings and the name of
 * the settings preference file.
 */
package su.raltaro.BodaApp

object Constants {
    const val ARTICLES_CATEGORY_ID = 2
    const val NEWS_CATEGORY_ID = 1

    const val PAGE_SIZE = 10
    const val PREFETCH_DISTANCE = 3
    const val REALM_INFO_TAG = "RealmInfo"
    const val NETWORK_I_TAG = "NetworkTagInfo"
    const val MAIN_ACTIVITY_I_TAG = "MainActivityInfo"
    const val DETAILS_FRAGMENT_I_TAG = "MaterialDetailsFragment"

    const val SHARED_PREFERENCES_NAME = "BodaSettingsPref"

}
