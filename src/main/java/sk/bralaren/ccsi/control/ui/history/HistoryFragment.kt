/*
 * Shows the stored history of controls in a list, lets the user start a background
 * synchronization, and logs the progress of the data and photo upload work. onCreateView wires
 * things in a fixed order: view model, binding, LiveData observers, then initUi, which creates the
 * adapter, and only then getHistoryControls, which fills it. Loading runs in a coroutine bound to
 * the view lifecycle and replaces the adapter's rows whenever the view model returns a list.
 */
package sk.bralaren.ccsi.control.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.databinding.FragmentHistoryBinding
import sk.bralaren.ccsi.control.utils.network.NetworkUtils
import timber.log.Timber

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: FragmentHistoryBinding? = null

    private val binding get() = _binding!!

    private lateinit var historyViewModel: HistoryViewModel

    /**
     * Created in initUi; getHistoryControls must not reach initAdapter before that, which is why
     * initUi is called first.
     */
    private lateinit var itemAdapter: HistoryItemAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)

        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textGallery
        historyViewModel.text.observe(viewLifecycleOwner) { textView.text = it }

        historyViewModel.outputWorkInfosData.observe(viewLifecycleOwner, workInfoDataObserver())
        historyViewModel.outputWorkInfosPhotos.observe(viewLifecycleOwner, workInfoPhotoObserver())

        initUi()
        getHistoryControls()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only the first WorkInfo of each emission is inspected, and only to log whether it has
     * finished; a null or empty list is ignored.
     */
    private fun workInfoDataObserver(): Observer<List<WorkInfo>> {
        return Observer { listOfWorkInfos ->
            Timber.i("workInfoDataObserver")

            if (listOfWorkInfos.isNullOrEmpty()) {
                return@Observer
            }
            val workInfo = listOfWorkInfos[0]
            if (workInfo.state.isFinished) {
                Timber.i("workInfoDataObserver - FINISHED")
            } else {
                Timber.w("workInfoDataObserver - IN PROGRESS")
            }
        }
    }

    /**
     * Same handling as the data observer, for the photo upload work.
     */
    private fun workInfoPhotoObserver(): Observer<List<WorkInfo>> {
        return Observer { listOfWorkInfos ->
            Timber.i("workInfoPhotoObserver")
            if (listOfWorkInfos.isNullOrEmpty()) {
                return@Observer
            }
            val workInfo = listOfWorkInfos[0]
            if (workInfo.state.isFinished) {
                Timber.i("workInfoPhotoObserver - FINISHED")
            } else {
                Timber.w("workInfoPhotoObserver - IN PROGRESS")
            }
        }
    }

    private fun initUi() {
        binding.fabSend.setOnClickListener { view ->
            if (NetworkUtils.isOnline(context)) {
                Snackbar.make(view, R.string.synchronization_start, Snackbar.LENGTH_LONG)
                    .show()
                historyViewModel.startSynchronizationByWorkers()

            } else {
                Snackbar.make(view, R.string.network_wifi_or_mobile_data_enable, Snackbar.LENGTH_LONG).show()
            }
        }

        binding.historySwipeRefreshLayout.setOnRefreshListener {
            getHistoryControls()
        }

        // The adapter keeps this list and mutates it in addHistory, so it starts empty and is
        // filled later by initAdapter.
        val controlList: ArrayList<ControlEntity> = arrayListOf()

        binding.historyRecyclerView.layoutManager = LinearLayoutManager(context)

        itemAdapter = HistoryItemAdapter(controlList) {
            Timber.d(it.toString())
        }

        binding.historyRecyclerView.adapter = itemAdapter
    }

    private fun getHistoryControls() {
        // The refresh spinner is stopped right away, before the load below has finished.
        binding.historySwipeRefreshLayout.isRefreshing = false

        // The coroutine is tied to the view lifecycle, as it touches binding after the suspending
        // call returns.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            val historyControlList = historyViewModel.getHistoryControls()

            // A null result leaves the shimmer visible and the rows unchanged; any non-null list,
            // even an empty one, hides the shimmer and replaces the rows.
            historyControlList?.let { list ->
                Timber.i("history controls: $list")

                binding.historyShimmerLayout.visibility = View.GONE

                initAdapter(list)
            }
        }
    }

    private fun initAdapter(list: List<ControlEntity>) {
        // addHistory only swaps the list contents, so this full-change notification is what makes
        // the RecyclerView redraw.
        itemAdapter.addHistory(list)
        itemAdapter.notifyDataSetChanged()
    }

}
