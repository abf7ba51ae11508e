/*
 * Shows the past programmes of the channel passed as the "model" extra. setupViews stores that
 * stream, and observeData relies on it. observeData wires the loading and list LiveData first,
 * then asks the view model for the stream's catch-up list. Each row shows the programme title and
 * its start date and time. A tap builds a timeshift URL through StreamRepository and hands it to
 * PlayerLauncher along with the stream.
 */
package com.velbevel.devplayer.activities

import android.content.Intent
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.databinding.ActivityCatchUpBinding
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.viewmodels.CatchUpViewModel
import com.wksdev.shark.R
import database.StreamDataBase.EpgProgramme
import repositories.StreamRepository
import ui.BaseActivity
import utils.PlayerLauncher

/** The past programmes of a live channel; choosing one plays it from the archive. */
class CatchUpActivity : BaseActivity<ActivityCatchUpBinding>(CatchUpActivityBindingInflater) {
    private val viewModel: CatchUpViewModel by viewModels()
    private var stream: StreamDataModel? = null

    override fun setupViews() {
        stream = intent.getParcelableExtra("model")
        // Without a stream name, the title falls back to the generic catch-up string.
        binding.includeAppBar.tvTitle.text = stream?.name ?: getString(R.string.catch_up)
        binding.includeAppBar.llSelectCategories.visibility = View.GONE
        binding.includeAppBar.root.findViewById<View>(R.id.ll_option).visibility = View.GONE
        binding.includeAppBar.ivBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun observeData() {
        viewModel.loading.observe(this) { binding.includeProgressBar.progressLayout.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.catchUpList.observe(this) { list ->
            binding.includeNoDataView.root.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter = ProgrammeAdapter(list ?: ArrayList())
        }
        // With no stream, the screen closes before any load is requested. Because stream is a
        // nullable field, the elvis reaches finish only in that case.
        viewModel.loadCatchUpList(stream?.streamId ?: return finish())
    }

    private fun play(programme: EpgProgramme) {
        // Copying the field into a local lets the compiler treat it as non-null for the call
        // below.
        val stream = stream ?: return
        PlayerLauncher.playUrl(this, "catchup", StreamRepository(this).timeshiftUrl(stream, programme), Intent().putExtra("model", stream))
    }

    private inner class ProgrammeAdapter(val list: List<EpgProgramme>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val programme = list[position]
            // The start time is formatted with the device's own date format and its 12- or 24-hour
            // time format.
            val time = DateFormat.getMediumDateFormat(this@CatchUpActivity).format(programme.start) + " " +
                DateFormat.getTimeFormat(this@CatchUpActivity).format(programme.start)
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = programme.title
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = time
            // Making the row focusable lets a keyboard or D-pad land on it and trigger the click.
            holder.itemView.isFocusable = true
            holder.itemView.setOnClickListener { play(programme) }
        }
    }
}
