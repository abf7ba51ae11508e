package com.velbevel.devplayer.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velbevel.ndplayer.activities.MainActivity

/**
 * The first screen without a stored user: load a playlist URL, play local media, or log in with
 * Xtream Codes.
 */
class WelcomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WelcomeBindingInflater(layoutInflater)
        setContentView(binding.root)
        binding.rlAds.visibility = View.GONE
        binding.ivBack?.setOnClickListener { finish() }
        binding.tvLoadYourPlaylistUrl.setOnClickListener { startActivity(Intent(this, M3uLogActivity::class.java)) }
        binding.tvLocalMedia.setOnClickListener { startActivity(Intent(this, MainActivity::class.java)) }
        binding.tvLoginWithXtreamCodeApi.setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }
    }
}
