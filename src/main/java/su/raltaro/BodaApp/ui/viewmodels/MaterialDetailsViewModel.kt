/*
 * Loads news items by id from a SharedRepository in viewModelScope and exposes the collected items
 * through LiveData. Both fetch methods append to one shared list and post it again, so observers
 * see items in the order the loads finish. Lookups that return null add nothing and post nothing.
 * Sharing builds its text from a fresh lookup and hands it to a callback, and font size resources
 * are read from shared preferences on each access.
 */
package su.raltaro.BodaApp.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import su.raltaro.BodaApp.Constants
import su.raltaro.BodaApp.SharedPreferencesRepository
import su.raltaro.BodaApp.SharedPreferencesRepositoryClient
import su.raltaro.BodaApp.SharedRepository
import su.raltaro.BodaApp.domain.models.NewsItem

class MaterialDetailsViewModel(private val sharedPreferencesRepository: SharedPreferencesRepository) :
    ViewModel(), SharedPreferencesRepositoryClient {

    private val repository = SharedRepository()

    private val _newsItemsLiveData = MutableLiveData<List<NewsItem>>()
    val newsItemsLiveData: LiveData<List<NewsItem>> = _newsItemsLiveData

    private val _newsItemsList = mutableListOf<NewsItem>()

    fun fetchNews(newsId: Int) = viewModelScope.launch {
        val item = repository.getNewsById(newsId)
        item?.let {
            _newsItemsList.add(it)
            // Each post sends the same list object, so observers hold a reference that later
            // additions also change.
            _newsItemsLiveData.postValue(_newsItemsList)
        }
    }

    /**
     * Category defaults to news when the caller gives none.
     */
    fun fetchPreviousNews(newsId: Int, categoryId: Int = Constants.NEWS_CATEGORY_ID) =
        viewModelScope.launch {
            val item = repository.getPreviousNews(newsId, categoryId)
            item?.let {
                _newsItemsList.add(it)
                _newsItemsLiveData.postValue(_newsItemsList)
            }
        }

    fun newsSharing(newsId: Int, onSharingStringReady: (String) -> Unit) =
        viewModelScope.launch {
            val item = repository.getNewsById(newsId)
            // A title "A" and link "L" give "A\nL"; with no item found the callback is never
            // called.
            val sharingString = item?.let { "${it.title}\n${it.postLink}" }
            sharingString?.let { onSharingStringReady(it) }
        }

    suspend fun updateFavoriteState(newsId: Int, newState: Boolean) =
        viewModelScope.launch { repository.updateFavoriteState(newsId, newState) }

    /**
     * A getter rather than a stored value, so each read picks up the latest saved preference.
     */
    val currentTextFontSizeResId: Int
        get() = getTextSizeResId(sharedPreferencesRepository)

    val currentHeaderFontSizeResId: Int
        get() = getHeaderSizeResId(sharedPreferencesRepository)
}
