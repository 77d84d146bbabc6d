/*
 * Shows a vertical, divided list of movies and returns the tapped one to the calling screen.
 * onCreate wires the adapter, gives a MovieListController this activity as its view, then calls
 * load. The controller drives the screen through showLoading, hideLoading, showMovies and
 * showError. A row tap goes through the adapter's lambda to presenter.selectMovie. showMovieDetail
 * stores the movie as JSON in the result and finishes. onDestroy unloads the controller.
 */
package kr.co.belsanex.android.torsalor.ui.activity.edit.back.movie

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kr.co.belsanex.android.BaseActivity2
import kr.co.belsanex.android.MovieItemBinding
import kr.co.belsanex.android.MovieListBinding
import kr.co.belsanex.android.MovieListController
import kr.co.belsanex.android.MovieListView
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.glide.GlideApp
import kr.co.belsanex.android.torsalor.model.MovieInfo

class MovieListActivity : BaseActivity2(), MovieListView {
    /**
     * The lambda reads presenter only when a row is tapped, which is after onCreate has set the
     * lateinit field.
     */
    private val adapter = MovieAdapter {
        presenter.selectMovie(it)
    }

    private lateinit var presenter: MovieListController
    private lateinit var dividerItemDecoration: DividerItemDecoration
    private lateinit var binding: MovieListBinding

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showMovies(movieInfoList: List<MovieInfo>) {
        // Replaces the whole list and redraws every row, with no diffing.
        adapter.items = movieInfoList
        adapter.notifyDataSetChanged()
    }

    override fun showError() {
        AlertDialog.Builder(this)
            .setMessage(R.string.error_movie_list)
            .setPositiveButton(R.string.ok, this::onDialogOkClicked)
            .show()
    }

    override fun onRetry() {

    }

    override fun showMovieDetail(movieInfo: MovieInfo) {
        val data = Intent()
        // The caller gets the movie as a Gson JSON string under EXTRA_KEY_SELECTED_FILE and must
        // parse it back into MovieInfo.
        data.putExtra(EXTRA_KEY_SELECTED_FILE, Gson().toJson(movieInfo))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MovieListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.create_photo_card))
        presenter = MovieListController(this)
        dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        binding.movieRecyclerView.adapter = adapter
        binding.movieRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.movieRecyclerView.addItemDecoration(dividerItemDecoration)
        // The view is assigned before load() so callbacks from loading reach this activity.
        presenter.view = this
        presenter.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unload()
        binding.movieRecyclerView.removeItemDecoration(dividerItemDecoration)
    }

    // The dialog only needs to be dismissed.
    private fun onDialogOkClicked(dialog: DialogInterface, which: Int) {

    }

    companion object {
        const val EXTRA_KEY_SELECTED_FILE = "extra_key_selected_file"
    }

    inner class MovieAdapter(private val listener: (MovieInfo) -> Unit) :
        RecyclerView.Adapter<MovieViewHolder>() {
        var items: List<MovieInfo>? = null

        override fun getItemCount(): Int {
            // Until the first showMovies, items is null and this counts zero rows, so the !! in
            // onBindViewHolder is not reached then.
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
            holder.bind(items!![position], listener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
            // attachToParent is false because RecyclerView attaches the row view itself.
            val binding = MovieItemBinding.inflate(layoutInflater, parent, false)
            return MovieViewHolder(binding)
        }
    }

    inner class MovieViewHolder(private val binding: MovieItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(movieInfo: MovieInfo, listener: (MovieInfo) -> Unit) = with(itemView) {
            binding.titleTextView.text = movieInfo.koreantitle
            binding.engTitleTextView.text = movieInfo.englishtitle
            binding.viewCountTextView.text = movieInfo.view_cnt
            // Joins play date and time with a bar, so the values "A" and "B" show as "A | B".
            binding.expireDateTextView.text = "${movieInfo.play_date} | ${movieInfo.play_time}"
            binding.cinemaNameTextView.text = movieInfo.cinemaname

            GlideApp.with(itemView.context)
                .load(movieInfo.imageurl1)
                .into(binding.posterImageView)

            // Inside with(itemView) this call targets the row's root view, so the whole row is
            // clickable. Because bind runs again for each reuse, a recycled row reports the movie
            // it currently shows.
            setOnClickListener {
                listener.invoke(movieInfo)
            }
        }
    }
}
