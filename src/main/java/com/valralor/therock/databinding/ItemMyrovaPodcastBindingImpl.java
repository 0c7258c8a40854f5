/*
 * Binds one show item to a row of four views: the item's thumbnail and title fill the first image
 * and the text view, and a boolean shows or hides a second image and picks which formatted string
 * becomes the row's content description. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Taps on the two images reach
 * _internalCallbackOnClick through numbered callbacks, and that method reads the listener,
 * position and item current at click time.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

/**
 * Implements the callback Listener so that both click callbacks can route back here by their
 * source id.
 */
public class ItemMyrovaPodcastBindingImpl extends ItemMyrovaPodcastBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings resolves no included layouts and no extra id lookups.
     * It fills only the four-slot array that the private constructor reads.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The thumbnail image. A tap on it fires callback id 1, the item-selected path.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Its visibility follows deleteVisible, and a tap on it fires callback id 2, the delete path.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows the item's title.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback5 carries id 1 and mCallback4 carries id 2, as assigned in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemMyrovaPodcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must match the indices 0 to 3 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyrovaPodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable objects are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        // If the view at a slot is not of the cast type, a ClassCastException is thrown here
        // during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view so that a later bind call on that view can find it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // The case numbers in _internalCallbackOnClick must stay in step with these ids: id 2 is
        // attached to mboundView2 and id 1 to mboundView1.
        mCallback5 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting value with 0x20 alone, and every mask in
        // executeBindings includes 0x20, so the first pass sets every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the 0x20 bit is enough for a full pass: masks 0x21, 0x29, 0x28 and
                // 0x20 all contain it.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a numeric id to its typed setter. An unknown id returns false and changes
        // nothing. For the int and boolean ids a null value fails on unboxing.
        boolean variableSet = true;
        if (76 == variableId) {
            setShowItem((MWShowItem) variable);
        }
        else if (214 == variableId) {
            setPosition((int) variable);
        }
        else if (119 == variableId) {
            setClickListener((MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (236 == variableId) {
            setDeleteVisible((boolean) variable);
        }
        else if (32 == variableId) {
            setDeleteClickListener((MWMyRovaAdapter.OnDeleteClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass reload the thumbnail, title and content description.
     */
    public void setShowItem(@Nullable MWShowItem ShowItem) {
        this.mShowItem = ShowItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no mask in executeBindings, so no view changes. The new position is used
     * only when a click arrives.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    /**
     * Bit 0x4 also triggers no view work, because the click callback reads mClickListener
     * directly.
     */
    public void setClickListener(@Nullable MWViewUtils.RecyclerAdapterItemSelectedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next pass redo the delete image's visibility and the content description.
     */
    public void setDeleteVisible(boolean DeleteVisible) {
        this.mDeleteVisible = DeleteVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    /**
     * Bit 0x10 touches no view; the delete callback reads this field when clicked.
     */
    public void setDeleteClickListener(@Nullable MWMyRovaAdapter.OnDeleteClickListener DeleteClickListener) {
        this.mDeleteClickListener = DeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits inside the lock means a setter that runs during this
            // pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showItemTitle = null;
        java.lang.String deleteVisibleContentDescription = null;
        java.lang.String stringFormatMyrovaRemovePodcastButtonShowItemTitle = null;
        com.valralor.therock.newmvvm.models.MWShowItem showItem = mShowItem;
        int position = mPosition;
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        int deleteVisibleViewVISIBLEViewGONE = 0;
        boolean deleteVisible = mDeleteVisible;
        com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter.OnDeleteClickListener deleteClickListener = mDeleteClickListener;
        java.lang.String showItemThumbnailImageUrl = null;
        java.lang.String stringFormatMyrovaPodcastButtonShowItemTitle = null;

        // Runs for an item change or a full pass. A null item leaves both the url and the title
        // null, and they are passed on as null.
        if ((dirtyFlags & 0x21L) != 0) {



                if (showItem != null) {
                    // read showItem.thumbnailImageUrl
                    showItemThumbnailImageUrl = showItem.thumbnailImageUrl;
                    // read showItem.title
                    showItemTitle = showItem.title;
                }
        }
        // Marks 0x80 (remove string) or 0x40 (plain string) in the local copy only, so that
        // exactly one description string is built below.
        if ((dirtyFlags & 0x29L) != 0) {



                if (deleteVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // For example, deleteVisible true with bit 0x8 set marks 0x200 and gives
                // View.VISIBLE. False gives View.GONE, which also frees the image's layout space.
                if (deleteVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read deleteVisible ? View.VISIBLE : View.GONE
                deleteVisibleViewVISIBLEViewGONE = ((deleteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs only when the 0x29 block above ran. The title is read again because a change to
        // deleteVisible alone (0x8) skips the 0x21 block and would otherwise leave showItemTitle
        // null.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (showItem != null) {
                    // read showItem.title
                    showItemTitle = showItem.title;
                }


                // read @string/talkback_my_rova_podcast_button

                if ((dirtyFlags & 0x40L) != 0) {
                        // The title, possibly null, is the format argument.
                        stringFormatMyrovaPodcastButtonShowItemTitle = mboundView0.getResources().getString(R.string.talkback_my_rova_podcast_button, showItemTitle
                      );
                }
                // read @string/talkback_my_rova_remove_podcast_button
                if ((dirtyFlags & 0x80L) != 0) {
                        stringFormatMyrovaRemovePodcastButtonShowItemTitle = mboundView0.getResources().getString(R.string.talkback_my_rova_remove_podcast_button, showItemTitle
                      );
                }
        }

        // The string that was not built stays null, and the choice here mirrors the flag picked
        // above. For example, deleteVisible true with title "X" selects the remove string
        // formatted with "X".
        if ((dirtyFlags & 0x29L) != 0) {

                // read deleteVisible ? remove podcast description : podcast description
                deleteVisibleContentDescription = ((deleteVisible) ? (stringFormatMyrovaRemovePodcastButtonShowItemTitle) : (stringFormatMyrovaPodcastButtonShowItemTitle));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The description is applied only when getBuildSdkInt() returns at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(deleteVisibleContentDescription);
            }
        }
        // Listeners are attached only on a full pass. They stay valid afterwards because they read
        // the current fields at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Hands the url, possibly null, to the MWViewUtils image helper together with the
            // title update.
            com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithPodcastPlaceHolder(this.mboundView1, showItemThumbnailImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showItemTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Uses the value computed in the 0x28 block, which shares this mask.
            this.mboundView2.setVisibility(deleteVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener clickListener = mClickListener;
        // showItem
        com.valralor.therock.newmvvm.models.MWShowItem showItem = mShowItem;
        // position
        int position = mPosition;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // deleteClickListener
        com.valralor.therock.newmvvm.adapters.MWMyRovaAdapter.OnDeleteClickListener deleteClickListener = mDeleteClickListener;
        // deleteClickListener != null
        boolean deleteClickListenerJavaLangObjectNull = false;



        // sourceId is the id given to the OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no listener set, the tap is ignored.
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onItemSelectedListener(position, showItem);
                }
                break;
            }
            case 2: {
                // deleteClickListener != null
                deleteClickListenerJavaLangObjectNull = (deleteClickListener) != (null);
                // With no delete listener set, the tap is ignored.
                if (deleteClickListenerJavaLangObjectNull) {




                    // Passes the position and item as they stand at the moment of the tap, not as
                    // they were at the last bind.
                    deleteClickListener.onDeleteShowFromFavourites(position, showItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showItem
        flag 1 (0x2L): position
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): deleteVisible
        flag 4 (0x10L): deleteClickListener
        flag 5 (0x20L): null
        flag 6 (0x40L): deleteVisible ? talkback_my_rova_remove_podcast_button : talkback_my_rova_podcast_button
        flag 7 (0x80L): deleteVisible ? talkback_my_rova_remove_podcast_button : talkback_my_rova_podcast_button
        flag 8 (0x100L): deleteVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): deleteVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
