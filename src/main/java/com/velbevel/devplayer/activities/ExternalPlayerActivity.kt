/*
 * Hands a video URL from the launching intent to an external player app, then closes itself.
 * onCreate reads the "player_type" and "url" extras, turns the URL into videoUri, and branches on
 * the type. The "mx" branch prefers the .pro package and falls back to the .ad package. The "vlc"
 * branch checks that its package is installed first. Any other type goes to PlayerTypeFallback.
 * When a player cannot be started, a dialog that cannot be cancelled offers a store page, and both
 * of its buttons finish the activity.
 */
package com.velbevel.devplayer.activities

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.wksdev.shark.R
import selection.SelectionDialog

class ExternalPlayerActivity : AppCompatActivity(), SelectionDialog.Listener {
    /**
     * Set only in onCreate from the "url" extra. It stays null when that extra is missing or
     * empty, and in that case no branch that reads it runs.
     */
    private var videoUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var externalPlayerType = intent?.getStringExtra("player_type")
        // A null or empty type becomes "mx", so an intent that carries only "url" goes to the
        // first player branch.
        if (externalPlayerType.isNullOrEmpty()) {
            externalPlayerType = "mx"
        }
        val videoUrl = intent?.extras?.getString("url")
        if (!videoUrl.isNullOrEmpty()) {
            videoUri = Uri.parse(videoUrl)

            // The match is on the exact string, and the short key and the package name pick the
            // same branch; for example, "VLC" in capitals falls to the else branch.
            when (externalPlayerType) {
                "mx", "com.mxtech.videoplayer.ad" -> {
                    try {
                        val packageInfo = try {
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent, and this inner try turns that into false, so the choice
                            // between .pro and .ad rests on a plain Boolean.
                            packageManager.getPackageInfo("com.mxtech.videoplayer.pro", PackageManager.GET_ACTIVITIES)
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            false
                        }
                        if (packageInfo) {
                            val intent = Intent()
                            intent.setClassName("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.pro.ActivityScreen")
                            intent.putExtra("package", packageName)
                            // The MIME type is fixed to an HLS playlist type, whatever the URL
                            // actually points at.
                            intent.setDataAndType(videoUri, "application/x-mpegURL")
                            intent.setPackage("com.mxtech.videoplayer.pro")
                            startActivity(intent)
                            finish()
                        } else {
                            // Reached when .pro is not installed. If .ad is missing too,
                            // startActivity throws ActivityNotFoundException and the outer catch
                            // shows the install dialog.
                            val intent = Intent()
                            intent.setClassName("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen")
                            intent.putExtra("package", packageName)
                            intent.setDataAndType(videoUri, "application/x-mpegURL")
                            startActivity(intent)
                            finish()
                        }

                    } catch (e: ActivityNotFoundException) {
                        // Both buttons call finish(), and setCancelable(false) stops back or
                        // outside taps from closing the dialog without one of them.
                        val dialogBuilder = AlertDialog.Builder(this)
                        dialogBuilder.setTitle(getString(R.string.media_player))
                            .setMessage(getString(R.string.alert_mx_player))
                            .setPositiveButton(getString(R.string.install_it), DialogInterface.OnClickListener { dialog, id ->
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    // The install button always opens the store page of the .pro
                                    // package, even when the launch that failed was the .ad
                                    // fallback.
                                    val uri =
                                        "https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.pro"
                                    intent.data = Uri.parse(uri)
                                    startActivity(intent)
                                    finish()
                                }).setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, id ->
                                    dialog.dismiss()
                                    finish()
                                })
                        dialogBuilder.setCancelable(false)
                        val dialog = dialogBuilder.create()
                        dialog.show()
                    }
                }
                "vlc", "org.videolan.vlc" -> {
                    // This uses the same install check as the first branch, so a missing package
                    // goes straight to the install dialog.
                    val packageInfo = try {
                        packageManager.getPackageInfo("org.videolan.vlc", PackageManager.GET_ACTIVITIES)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        false
                    }
                    if (packageInfo) {
                        // Then check whether VLC is installed or not by doing explicit intent.
                        try {
                            val intent =
                                Intent(Intent.ACTION_VIEW)
                            intent.setPackage("org.videolan.vlc")
                            // The !! holds because videoUri was just parsed from a non-empty URL.
                            // setDataAndTypeAndNormalize lowercases the URI scheme and the MIME
                            // type before setting them.
                            intent.setDataAndTypeAndNormalize(videoUri!!, "video/*")
                            startActivityForResult(intent, 42)
                            overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                            finish()
                        } catch (e: ActivityNotFoundException) {
                            // The package exists, but nothing in it accepted ACTION_VIEW for this
                            // URI and type.
                            showVlcInstallDialog()
                        }
                    } else {
                        showVlcInstallDialog()
                    }
                }
                else -> {
                    // Every unrecognised type is passed on with this activity, the raw type string
                    // and the parsed URI; what happens next is decided by PlayerTypeFallback.
                    PlayerTypeFallback.handle(this, externalPlayerType, videoUri)
                }
            }
        } else {
            // Without a URL there is nothing to play, so the activity closes with no dialog.
            finish()
        }
        // This runs on every path through onCreate, whichever branch was taken.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Called both when the package is missing and when it cannot handle the view intent. Its
     * buttons follow the same finish rules as the first player's dialog.
     */
    private fun showVlcInstallDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(getString(R.string.media_player))
            .setMessage(getString(R.string.alert_vlc_player))
            .setPositiveButton(getString(R.string.install_it), DialogInterface.OnClickListener { dialog, id ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = "https://play.google.com/store/apps/details?id=org.videolan.vlc"
                    intent.data = Uri.parse(uri)
                    startActivity(intent)
                    finish()
                }).setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                    finish()
                })
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * Required by SelectionDialog.Listener. The body is empty, so any selection delivered here has
     * no effect.
     */
    override fun onSelected(action: String?, type: String?) {

    }
}
