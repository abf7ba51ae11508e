package com.velbevel.devplayer.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.wksdev.shark.R

/** Shown when the integrity check fails: says so and links to the official app. */
class Check123Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = Check123ActivityBindingInflater(layoutInflater)
        setContentView(binding.root)
        val link = getString(R.string.app_link)
        binding.tvAppLink.text = link
        binding.tvAppLink.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    }
}
