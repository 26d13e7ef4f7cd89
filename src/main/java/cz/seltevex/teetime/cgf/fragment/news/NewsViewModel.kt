/*
 * Fetches news in pages of ten and keeps only ACTUAL articles, adding them to one LiveData list
 * that the news screen shows. isLoadingRows allows one request at a time; currentPage only moves
 * ahead on success, so after an error the next call retries the same offset.
 */
package cz.seltevex.teetime.cgf.fragment.news

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.cgf.model.news.ArticleCategory
import cz.seltevex.teetime.cgf.model.news.NewsArticle
import cz.seltevex.teetime.cgf.user.BasicViewModel
import cz.seltevex.teetime.cgf.ws.ApiCalls

class NewsViewModel(application: Application) : BasicViewModel(application, true) {

    private val PAGE_SIZE = 10
    var currentPage = 0
    var reachedEnd = false
    var isLoadingRows = false


    val news: MutableLiveData<List<NewsArticle>> = MutableLiveData(null)

    fun download() {
        if (isLoadingRows) {
            return
        }
        // The full loading indicator is shown only for the first page.
        if (currentPage == 0) {
            startLoading()
        }
        isLoadingRows = true
        // Offset counts raw articles, so currentPage 3 asks from offset 30.
        ApiCalls.getNewsArticles(offset = currentPage * PAGE_SIZE,
            success = {
                if (it.isEmpty()) {
                    // The end shows only as an empty page, since filtering can leave a non-empty
                    // page with nothing added.
                    reachedEnd = true
                }
                news.value = news.value.orEmpty().plus(it.filter { article ->
                    article.category == ArticleCategory.ACTUAL
                })
                stopLoading()
                isLoadingRows = false
                currentPage++
            },
            error = {
                stopLoading(it)
                isLoadingRows = false
            })
    }
}
