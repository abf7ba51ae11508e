/*
 * Runs the player's delayed UI work on the given looper, choosing an action by message code and
 * reading or updating state held on the helper. Code 1 re-posts itself every 300 ms to keep
 * progress and the pause button current. Code 8 restarts playback after an error.
 */
package app.player.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.velbevel.devplayer.players.ijk.activities.IJKPlayerHelper
import com.wksdev.shark.R
import utils.CustomToast
import prefs.AppPreferences
import extensions.ViewUtils

/**
 * Handles the player's delayed UI and playback messages.
 */
class PlayerMessageHandler(
    private val helper: IJKPlayerHelper,
    looper: Looper,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            2 -> helper.hideControls()
            7 -> helper.hideControls()
            4 -> helper.hideSystemUi()

            // Apply a pending seek position, if any.
            3 -> {
                // A pending position of -1 means none. It is reset after one seek so the message
                // applies it only once, and live streams leave it untouched.
                if (helper.getTypeofStream() != "live" &&
                    helper.pendingSeekPosition >= 0L
                ) {
                    helper.seekTo(helper.pendingSeekPosition.toInt())
                    helper.pendingSeekPosition = -1L
                }
            }

            // Show progress; repeats while the controls are showing and not dragged.
            1 -> {
                if (helper.getTypeofStream() != "live") {
                    helper.updateProgress()
                    if (!helper.isDragging && helper.isShowing) {
                        // The refresh loop ends once the user drags or the controls hide; it
                        // resumes only when code 1 is sent again.
                        val message = obtainMessage(1)
                        sendMessageDelayed(message, 300L)
                        helper.mediaPlayer?.let { helper.updatePausePlay(it.isPlaying()) }
                    }
                }
            }

            9 -> ViewUtils.hide(helper.getBinding()?.imageButton, true)

            6 -> {
                // Clamps the target at zero: position 5000 with a skip of -8000 gives -3000, so it
                // seeks to 0. The accumulated skip is then reset.
                if (helper.currentPosition + helper.rewindForwardSkipMilliseconds > 0) {
                    helper.seekTo(
                        helper.currentPosition + helper.rewindForwardSkipMilliseconds,
                    )
                } else {
                    helper.seekTo(0)
                }
                helper.rewindForwardSkipMilliseconds = 0
            }

            // Playback error: restore the saved position and retry.
            8 -> {
                val checkType = helper.getTypeofStream() != "live"
                helper.setSeekBarProgress(checkType)
                // Falls back to 0 when preferences are absent or hold no saved seekTime.
                val currentMediaTime = AppPreferences.preferences?.getLong("seekTime", 0L) ?: 0L
                helper.setCurrentPositionSeekbar(currentMediaTime.toInt())
                // The count is raised before the toast text is built, so the first error shows 1
                // out of maxRetryCount.
                helper.retryCount++
                helper.stopPlayback()
                val helperActivity = helper.mActivity
                val helperNewMessage =
                    helperActivity.resources.getString(R.string.play_back_error) +
                        " (" + helper.retryCount + "/" + helper.maxRetryCount + ")"
                if (helperNewMessage.isNotEmpty()) {
                    CustomToast
                        .makeToast(3000, 3, helperActivity, helperNewMessage)
                        .show()
                }
                helper.openVideo()
                helper.start()
            }
        }
    }
}
