/*
 * Binds a competition tile (an image, a title and a container) to five variables and forwards taps
 * on the container to a listener. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose mask matches. Position and the click listener drive no view. The click
 * callback reads them, together with the competition, at the moment of the tap, so a tap passes
 * the newest values even before a rebind has run.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener interface so that the one OnClickListener built in the
 * constructor can route taps back to _internalCallbackOnClick.
 */
public class ItemChannelCompetitionBindingImpl extends ItemChannelCompetitionBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings returns just the three bound
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ItemChannelCompetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the array that mapBindings fills. The private constructor casts
        // index 0 to the LinearLayout, 1 to the ImageView and 2 to the TextView, so the layout's
        // views must keep that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChannelCompetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags the layout left on these views, now that they are mapped to
        // fields.
        this.imgCompetitionImage.setTag(null);
        this.lytCompetitionContainer.setTag(null);
        this.txtCompetitionTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // The callback must exist before this call, because the pass it schedules attaches
        // mCallback16 to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, which every mask in executeBindings includes, so one pass
                // refreshes every view and reattaches the click listener. This also replaces the
                // all-ones value that mDirtyFlags starts with.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable isn't in this layout. A
        // known id with the wrong type fails the cast, and null for position fails to unbox with a
        // NullPointerException.
        boolean variableSet = true;
        if (71 == variableId) {
            setFeatureBlockBackground((String) variable);
        }
        else if (214 == variableId) {
            setPosition((int) variable);
        }
        else if (139 == variableId) {
            setCompetition((com.valralor.therock.newmvvm.models.MWChannelContentItem.Competition) variable);
        }
        else if (95 == variableId) {
            setFeatureBlockTitleTextColour((String) variable);
        }
        else if (240 == variableId) {
            setCompetitionClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureBlockBackground(@Nullable String FeatureBlockBackground) {
        this.mFeatureBlockBackground = FeatureBlockBackground;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed to notifyPropertyChanged is the same one setVariable dispatches on, so
        // both routes name the same property.
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, so a new position only matters when
            // the container is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setCompetition(@Nullable com.valralor.therock.newmvvm.models.MWChannelContentItem.Competition Competition) {
        this.mCompetition = Competition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setFeatureBlockTitleTextColour(@Nullable String FeatureBlockTitleTextColour) {
        this.mFeatureBlockTitleTextColour = FeatureBlockTitleTextColour;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setCompetitionClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener CompetitionClickListener) {
        this.mCompetitionClickListener = CompetitionClickListener;
        synchronized(this) {
            // Bit 0x10 is likewise checked nowhere in executeBindings; the tap callback reads the
            // listener field directly.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the bits inside the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String featureBlockBackground = mFeatureBlockBackground;
        int position = mPosition;
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Competition competition = mCompetition;
        java.lang.String featureBlockTitleTextColour = mFeatureBlockTitleTextColour;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener competitionClickListener = mCompetitionClickListener;
        java.lang.String competitionImageUrlCompetitionImageUrl = null;
        java.lang.String competitionTitleCompetitionTitle = null;

        long dirtyFlagsFinal = dirtyFlags;
        // Example: setCompetition alone leaves 0x4. Since 0x4 & 0x24 is non-zero, the image and
        // title are read; 0x4 & 0x21 and 0x4 & 0x28 are zero, so the background and text colour
        // stay as they were.
        if ((dirtyFlagsFinal & 0x24L) != 0) {



                // A null competition leaves both strings null, and they are still handed to
                // showImageWithGlide and setText below.
                if (competition != null) {
                    // read competition.imageUrl
                    competitionImageUrlCompetitionImageUrl = competition.imageUrl;
                    // read competition.title
                    competitionTitleCompetitionTitle = competition.title;
                }
        }

        if ((dirtyFlagsFinal & 0x24L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlide(this.imgCompetitionImage, competitionImageUrlCompetitionImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCompetitionTitle, competitionTitleCompetitionTitle);
        }
        if ((dirtyFlagsFinal & 0x20L) != 0) {

            // Runs only on a full pass (0x20), since the callback object never changes after
            // construction.
            this.lytCompetitionContainer.setOnClickListener(mCallback16);
        }
        if ((dirtyFlagsFinal & 0x21L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToBackground(this.lytCompetitionContainer, featureBlockBackground);
        }
        if ((dirtyFlagsFinal & 0x28L) != 0) {

            com.valralor.therock.newmvvm.utils.MWViewUtils.bindHexColorToTextView(this.txtCompetitionTitle, featureBlockTitleTextColour);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // competition
        com.valralor.therock.newmvvm.models.MWChannelContentItem.Competition competition = mCompetition;
        // competitionClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener competitionClickListener = mCompetitionClickListener;
        // competitionClickListener != null
        boolean competitionClickListenerJavaLangObjectNull = false;



        // Position, competition and listener are read when the tap happens, and a null listener
        // makes the tap do nothing. sourceId is not checked because this class creates only one
        // callback, with id 1.
        competitionClickListenerJavaLangObjectNull = (competitionClickListener) != (null);
        if (competitionClickListenerJavaLangObjectNull) {




            competitionClickListener.onItemSelectedListener(position, competition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): featureBlockBackground
        flag 1 (0x2L): position
        flag 2 (0x4L): competition
        flag 3 (0x8L): featureBlockTitleTextColour
        flag 4 (0x10L): competitionClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
