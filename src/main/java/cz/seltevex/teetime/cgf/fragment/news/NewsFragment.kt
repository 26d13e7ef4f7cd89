/*
 * Shows a scrolling list of news articles under a logo header row, loading them page by page
 * through NewsViewModel. onCreateView wires it all together: the adapter renders the view model's
 * growing article list, and both swipe-to-refresh and scrolling near the bottom call download.
 * Taps on article rows come back to this fragment's onClick, which opens the article's URL.
 */
package cz.seltevex.teetime.cgf.fragment.news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.cgf.databinding.RvNewsArticleRowBinding
import cz.seltevex.teetime.cgf.model.news.NewsArticle
import cz.seltevex.teetime.cgf.user.BasicFragment
import cz.seltevex.teetime.ui.cgf.ClickListener
import cz.seltevex.teetime.ui.cgf.listen

class NewsFragment : BasicFragment(), ClickListener<NewsArticle> {

    lateinit var viewModel: NewsViewModel
    lateinit var adapter: NewsAdapter

    // how many rows before the end of the list we are loading next rows
    private val visibleLazyLoadThreshold = 8

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binder: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recyclerview, container, false
        )

        // The viewModels delegate scopes the view model to this fragment, so pages already loaded
        // and the page counter survive the view being rebuilt.
        val viewModel: NewsViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Lets data-bound views in this layout observe LiveData only while the view is alive.
        binder.lifecycleOwner = viewLifecycleOwner

        adapter = NewsAdapter(requireContext(), this)
        binder.recyclerView.adapter = adapter
        binder.recyclerView.layoutManager = LinearLayoutManager(context)
        binder.recyclerView.background = context?.let {
            ContextCompat.getDrawable(it, R.color.cellBackgroundColor)
        }
        // Refresh runs the same paged download, so it asks for the page after the last one loaded
        // and does not clear the list.
        binder.swipeContainer.setOnRefreshListener {
            viewModel.download()
        }
        binder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = (recyclerView.layoutManager as LinearLayoutManager)
                val totalCount = manager.itemCount
                val lastVisibleItem = manager.findLastVisibleItemPosition()

                // totalCount includes the logo row; with 20 articles it is 21, so reaching visible
                // position 13 gives 13 + 8 = 21 and triggers the next page. The flags stop repeat
                // calls while a page is in flight or once the server returned an empty page.
                if (!viewModel.isLoadingRows && totalCount <= (lastVisibleItem + visibleLazyLoadThreshold) && !viewModel.reachedEnd) {
                    viewModel.download()
                }
            }
        })

        // Each emission holds the whole list gathered so far, so the adapter swaps in all of it;
        // the initial null is skipped.
        viewModel.news.observe(viewLifecycleOwner) {
            it?.let {
                adapter.setData(it)
            }
        }

        // Starts the first page; if the view model already holds pages, this fetches the next one.
        viewModel.download()

        return binder.root
    }

    /**
     * Position 0 is always the logo, so article i sits at adapter position i + 1.
     */
    class NewsAdapter(val context: Context, val clickListener: ClickListener<NewsArticle>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items = arrayListOf<NewsArticle>()

        /**
         * Copies into the adapter's own list, so later changes to the passed list do not reach the
         * adapter.
         */
        fun setData(items: List<NewsArticle>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int,
        ): RecyclerView.ViewHolder {
            // Type 0 is the logo; any other value, which getItemViewType sets to the position,
            // builds an article row.
            if (viewType == 0) {
                // logo view
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.welcome_logo, parent, false)
                return LogoViewHolder(view)
            } else {
                val binding =
                    RvNewsArticleRowBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                return NewsArticleViewHolder(binding).listen { position, _ ->
                    // because of the logo view, we need to decrement the position by 1
                    clickListener.onClick(items[position - 1])
                }
            }

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The logo row has nothing to bind.
            if (position > 0) {
                val item = items[position - 1]
                if (holder is NewsArticleViewHolder) {
                    holder.bind(item)
                }
            }
        }

        override fun getItemCount(): Int {
            // The extra row is the logo, which shows even when there are no articles.
            return items.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // return 0 if position is 0 - logo view (grid header)
            return if (position == 0) {
                0
            } else {
                // Each article row gets a non-zero type equal to its own adapter position.
                position
            }
        }


        class LogoViewHolder(val root: View) : RecyclerView.ViewHolder(root)

        class NewsArticleViewHolder(val binding: RvNewsArticleRowBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: NewsArticle) {
                binding.model = item
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW, usually a browser.
     */
    override fun onClick(value: NewsArticle) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(value.url)
        startActivity(intent)
    }
}
