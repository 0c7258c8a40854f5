/*
 * Action provider for a media route menu item; it makes the menu create an
 * MWThemeableMediaRouteButton with the provider's context in place of the default
 * MediaRouteButton.
 */
package com.valralor.therock.newmvvm.views;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

public class MWThemeableMediaRouteActionProvider extends MediaRouteActionProvider {

    public MWThemeableMediaRouteActionProvider(final Context context) {

        super(context);
    }

    @Override
    public MediaRouteButton onCreateMediaRouteButton() {

        return new MWThemeableMediaRouteButton(getContext());
    }
}
