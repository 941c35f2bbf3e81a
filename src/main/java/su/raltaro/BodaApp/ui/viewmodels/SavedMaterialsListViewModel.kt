/*
 * Loads the favorite news items into LiveData and lets the screen toggle an item's favorite state
 * and then reload the list. Both operations run in the view model's scope. The font-size getters
 * read preferences on each call.
 */
package su.raltaro.BodaApp.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import su.raltaro.BodaApp.SharedPreferencesRepository
import su.raltaro.BodaApp.SharedPreferencesRepositoryClient
import su.raltaro.BodaApp.SharedRepository
import su.raltaro.BodaApp.domain.models.NewsItem

class SavedMaterialsListViewModel(private val sharedPreferencesRepository: SharedPreferencesRepository): ViewModel(), SharedPreferencesRepositoryClient {

    private val repository = SharedRepository()
    private var _favoritesNewsListLiveData = MutableLiveData<List<NewsItem>>()
    val favoriteNewsItemsLiveData: LiveData<List<NewsItem>> = _favoritesNewsListLiveData

    fun fetchFavorites(): Job {
        return viewModelScope.launch {
            val favoritesNews = repository.getFavoritesNews()
            // postValue can be called from any thread, and the value reaches observers on the main
            // thread.
            _favoritesNewsListLiveData.postValue(favoritesNews)
        }
    }

    /**
     * The callback runs after the repository update. fetchFavorites only starts its own coroutine,
     * though, so the callback can run before the refreshed list is posted.
     */
    suspend fun updateFavoriteState(newsId: Int, newState: Boolean, callBack: () -> Unit): Job {
        return viewModelScope.launch {
            repository.updateFavoriteState(newsId, newState)
            fetchFavorites()
            callBack()
        }
    }

    fun getCurrentTextFontSizeResId(): Int {
        return getTextSizeResId(sharedPreferencesRepository)
    }

    fun getCurrentHeaderFontSizeResId(): Int {
        return getHeaderSizeResId(sharedPreferencesRepository)
    }
}
