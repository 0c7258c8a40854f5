/*
 * Wraps a BottomSheetBehavior around a given view and ties it to a backdrop view that fades with
 * the sheet. The constructor starts the sheet collapsed with a peek height of zero, so none of it
 * shows at first. It also registers a callback: sliding shows the backdrop with alpha equal to the
 * slide offset, reaching the collapsed state hides it, and tapping the backdrop collapses the
 * sheet. Callers move the sheet with hide, collapse and expand. The height methods resize the
 * sheet view's own layout height, not the behavior's peek height.
 */
package com.valralor.therock.newmvvm.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valralor.therock.R;

public class MWBottomSheetView {

    private View bottomSheetView;
    private BottomSheetBehavior bottomSheetBehavior;
    private Context context;

    private int peekHeight = 0;
    private int expandedHeight;

    public MWBottomSheetView(final Context context, final View bottomSheetView, View bottomSheetBackground) {

        this.context = context;
        this.bottomSheetView = bottomSheetView;
        // BottomSheetBehavior.from throws unless the view's layout params belong to a
        // CoordinatorLayout and carry a BottomSheetBehavior, so the sheet view must be set up that
        // way before this constructor runs.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull final View bottomSheet, final int newState) {

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBackground.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {

                bottomSheetBackground.setVisibility(View.VISIBLE);
                // Between collapsed and expanded, slideOffset runs from 0 to 1, so the backdrop
                // grows more opaque as the sheet opens.
                bottomSheetBackground.setAlpha(slideOffset);
            }
        });

        bottomSheetBackground.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {

                MWBottomSheetView.this.collapse();
            }
        });
    }

    public void hide() {

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void collapse() {

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void expand() {

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setExpandedHeightFullScreen() {

        // Full screen here means the display height in pixels from DisplayMetrics, not the height
        // of the sheet's parent.
        final int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        applyHeight(screenHeight);
    }

    public void setExpandedHeightPreset() {

        // This dimension becomes the sheet view's layout height, not the behavior's peek height.
        final int presetHeight = context.getResources().getDimensionPixelSize(R.dimen.default_bottom_sheet_peek_height);
        applyHeight(presetHeight);
    }

    /**
     * Changes the existing layout params and sets them again so the view requests a new layout;
     * the view must already have layout params.
     */
    private void applyHeight(final int viewHeight) {

        final ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
        layoutParams.height = viewHeight;
        bottomSheetView.setLayoutParams(layoutParams);
    }

    /**
     * Returns the cached field, which matches the behavior only when the peek height was changed
     * through setPeekHeight.
     */
    public int getPeekHeight() {

        return peekHeight;
    }

    public void setPeekHeight(final int peekHeight) {

        this.peekHeight = peekHeight;
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    public int getExpandedHeight() {

        return expandedHeight;
    }

    /**
     * Records the value for getExpandedHeight and applies it; setExpandedHeightFullScreen and
     * setExpandedHeightPreset apply a height without updating this field.
     */
    public void setExpandedHeight(final int expandedHeight) {

        this.expandedHeight = expandedHeight;
        applyHeight(expandedHeight);
    }

    /**
     * Reads the behavior's current state, so while the sheet is dragging or settling neither this
     * nor isCollapsed returns true.
     */
    public boolean isExpanded() {

        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public boolean isCollapsed() {

        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }
}
