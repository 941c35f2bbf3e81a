/*
 * Exposes a paged news list for one category, built once when the view model is created, along
 * with favorite toggling and the current font-size resource ids. The shared repository feeds the
 * data-source factory, and the LiveData builder turns that factory into pages sized by the
 * constants. Calling invalidateData discards the current source so that a fresh list is loaded
 * from the factory.
 */
package su.raltaro.BodaApp.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import su.raltaro.BodaApp.Constants
import su.raltaro.BodaApp.SharedPreferencesRepository
import su.raltaro.BodaApp.SharedPreferencesRepositoryClient
import su.raltaro.BodaApp.SharedRepository
import su.raltaro.BodaApp.datasources.NewsDataSourceFactory
import su.raltaro.BodaApp.domain.models.NewsItem

class MaterialsListSharedViewModel(private val categoryId: Int,
                                   private val sharedPreferencesRepository: SharedPreferencesRepository
): ViewModel(), SharedPreferencesRepositoryClient {

    /**
     * Always 0 here, and read only once, when the factory below is built.
     */
    private var subcategoryId: Int = 0
    private val repository = SharedRepository()

    private val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(Constants.PAGE_SIZE)
        .setPrefetchDistance(Constants.PREFETCH_DISTANCE)
        .build()

    /**
     * Kotlin initializes properties in declaration order, so repository, categoryId and
     * subcategoryId must be set before this line runs. The view model's scope is passed in, so
     * page loads are tied to this view model's lifetime.
     */
    private val dataSourceFactory = NewsDataSourceFactory(repository, viewModelScope, categoryId, subcategoryId)
    val newsPagedListLiveData: LiveData<PagedList<NewsItem>> = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()

    suspend fun updateFavoriteState(newsId: Int, newState: Boolean): Job {
        return viewModelScope.launch {
            repository.updateFavoriteState(newsId, newState)
        }
    }

    /**
     * Invalidating the current DataSource makes LivePagedListBuilder ask the factory for a new one
     * and emit a new PagedList. If no list has been emitted yet, nothing happens.
     */
    fun invalidateData(): Job {
        return viewModelScope.launch {
            newsPagedListLiveData.value?.dataSource?.invalidate()
        }
    }

    /**
     * Both getters delegate to the client interface and read the stored preference each time they
     * are called.
     */
    fun getCurrentTextFontSizeResId(): Int {
        return getTextSizeResId(sharedPreferencesRepository)
    }

    fun getCurrentHeaderFontSizeResId(): Int {
        return getHeaderSizeResId(sharedPreferencesRepository)
    }
}
