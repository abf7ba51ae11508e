/*
 * Lists the device's video or audio files from AppViewModel in a one-column list. onViewCreated
 * sets up the list and observes fileListData before it asks the view model to load files for the
 * type argument. Each result replaces the adapter and shows or hides the empty message.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.FileListAdapter
import com.velbevel.ndplayer.viewmodels.AppViewModel
import com.wksdev.shark.R

/** The device's videos or music ("type": type_video or type_audio). */
class MediaFragment : Fragment() {
    private val viewModel: AppViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_media, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing type argument falls back to type_video.
        val type = arguments?.getString("type") ?: "type_video"
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val empty = view.findViewById<TextView>(R.id.tvNoDataFound)
        list.layoutManager = LinearLayoutManager(requireContext())
        // A null result is shown as an empty list.
        viewModel.fileListData.observe(viewLifecycleOwner) { files ->
            val shown = files ?: ArrayList()
            // Only type_audio makes the adapter use "audio"; every other value, including unknown
            // ones, lists the files as "video".
            list.adapter = FileListAdapter(requireContext(), shown, if (type == "type_audio") "audio" else "video")
            empty.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loadFile(type)
    }
}
