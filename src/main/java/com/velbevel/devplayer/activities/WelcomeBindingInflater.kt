/*
 * Inflates activity_welcome and builds an ActivityWelcomeBinding from its child views. Every
 * lookup throws a NullPointerException naming the id if the view is missing, except ivBack, which
 * may be null. ivAppLogo and ivImage are only checked for presence and are not kept. The binding
 * is built from the root and six views, in the order its constructor takes them.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding2.ActivityWelcomeBinding
import com.wksdev.shark.R

object WelcomeBindingInflater : (LayoutInflater) -> ActivityWelcomeBinding {

    override fun invoke(inflater: LayoutInflater): ActivityWelcomeBinding {
        val view = inflater.inflate(
            R.layout.activity_welcome,
            null,
            false
        )


        // Each required lookup uses the same guard: return the view, or throw with the resource
        // name of the id the layout lacks.
        val buttonVpn = view.findViewById<Button>(R.id.buttonVpn) ?: run {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.buttonVpn
                )
            )
            )
        }

        // The result is discarded; the call only makes inflation fail when ivAppLogo is missing
        // from the layout.
        view.findViewById<ImageView>(R.id.ivAppLogo) ?: run {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.ivAppLogo
                )
            )
            )
        }

        // Not checked, so ivBack is null when the layout has no such view, and the binding
        // receives that null.
        val ivBack = view.findViewById<ImageView>(R.id.ivBack)
        // Like ivAppLogo, ivImage is required to exist but is not passed to the binding.
        view.findViewById<ImageView>(R.id.ivImage) ?: run {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.ivImage
                )
            )
            )
        }

        val rlAds =
            view.findViewById<RelativeLayout>(R.id.rlAds) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.rlAds
                    )
                )
                )
            }

        val adText =
            view.findViewById<TextView>(R.id.text)


        val tvLoadYourPlaylistUrl =
            view.findViewById<Button>(R.id.tvLoadYourPlaylistUrl) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.tvLoadYourPlaylistUrl
                    )
                )
                )
            }

        val tvLocalMedia =
            view.findViewById<Button>(R.id.tvLocalMedia) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.tvLocalMedia
                    )
                )
                )
            }

        val tvLoginWithXtreamCodeApi =
            view.findViewById<Button>(R.id.tvLoginWithXtreamCodeApi) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.tvLoginWithXtreamCodeApi
                    )
                )
                )
            }
        // The arguments are positional, so they must follow ActivityWelcomeBinding's constructor
        // order, with the root view first.
        return ActivityWelcomeBinding(
            view,
            buttonVpn,
            ivBack,
            rlAds,
            tvLoadYourPlaylistUrl,
            tvLocalMedia,
            tvLoginWithXtreamCodeApi
        )
    }

}
