/*
 * Keeps the recently played row's views in step with its variables through a bit mask of pending
 * changes. Each tracked setter stores its value, sets its bit and requests a rebind.
 * executeBindings then takes and clears the mask under the lock and updates only the views whose
 * inputs changed. Taps on the card and on the second image both go through
 * _internalCallbackOnClick, which tells them apart by the source id given to each OnClickListener
 * and forwards the current position and item to the listener.
 */
package com.valralor.therock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChannelRecentlyPlayedBindingImpl extends ItemChannelRecentlyPlayedBinding implements com.valralor.therock.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings collects the 5 bound views of the inflated layout into an array whose indexes 0
     * to 4 match mboundView0 to mboundView4.
     */
    public ItemChannelRecentlyPlayedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChannelRecentlyPlayedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange can return
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later bind() call on the same view can find
        // it instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback14 = new com.valralor.therock.generated.callback.OnClickListener(this, 2);
        // Source id 1 goes on the card root and id 2 on the second ImageView in executeBindings;
        // the switch in _internalCallbackOnClick relies on these numbers.
        mCallback13 = new com.valralor.therock.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x10 and schedules the first pass, so the click listeners are attached
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending variable bits, but 0x10 & 0x18 is
                // 0x10, so the item views are still refreshed along with the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare falls through to false, so a caller can tell the
        // variable was not taken.
        if (186 == variableId) {
            setRecentlyPlayedClickListener((com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener) variable);
        }
        else if (249 == variableId) {
            setFragment((com.valralor.therock.newmvvm.fragments.radio.MWRecentlyPlayedFragment) variable);
        }
        else if (214 == variableId) {
            // A null Integer here is unboxed for setPosition(int) and throws NullPointerException,
            // so the position variable must not be set to null.
            setPosition((java.lang.Integer) variable);
        }
        else if (118 == variableId) {
            setNowPlayingItem((com.valralor.therock.newmvvm.models.MWNowPlayingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentlyPlayedClickListener(@Nullable com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener RecentlyPlayedClickListener) {
        this.mRecentlyPlayedClickListener = RecentlyPlayedClickListener;
        synchronized(this) {
            // Bit 0x1 is in none of the masks executeBindings tests, so a new listener changes no
            // view; the click callback reads the field when a tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.valralor.therock.newmvvm.fragments.radio.MWRecentlyPlayedFragment Fragment) {
        // Only stores the fragment, with no dirty bit and no notifyPropertyChanged, so a new
        // fragment alone schedules no rebind; bit 0x2 is set nowhere in this class.
        this.mFragment = Fragment;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the listener bit, 0x4 is not tested by executeBindings; the position matters
            // only when a tap reads mPosition.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setNowPlayingItem(@Nullable com.valralor.therock.newmvvm.models.MWNowPlayingItem NowPlayingItem) {
        this.mNowPlayingItem = NowPlayingItem;
        synchronized(this) {
            // 0x8 falls inside the 0x18 mask, so the next pass reloads the image, artist and
            // title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setter that runs during this
            // pass sets a fresh bit and requests its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // recentlyPlayedClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener recentlyPlayedClickListener = mRecentlyPlayedClickListener;
        // position
        int position = mPosition;
        // nowPlayingItem
        com.valralor.therock.newmvvm.models.MWNowPlayingItem nowPlayingItem = mNowPlayingItem;

        if ((dirtyFlags & 0x18L) != 0) {

                // read nowPlayingItem.artist
                java.lang.String nowPlayingItemArtist = null;
                // read nowPlayingItem.title
                java.lang.String nowPlayingItemTitle = null;
                // read nowPlayingItem.imageUrl
                java.lang.String nowPlayingItemImageUrl = null;

                if((dirtyFlags & 0x18L) != 0) {
                    // A null item leaves all three strings null, and those nulls are passed on to
                    // the image helper and both TextViews.
                    if(nowPlayingItem != null) {
                        // read nowPlayingItem.artist
                        nowPlayingItemArtist = nowPlayingItem.artist;
                        // read nowPlayingItem.title
                        nowPlayingItemTitle = nowPlayingItem.title;
                        // read nowPlayingItem.imageUrl
                        nowPlayingItemImageUrl = nowPlayingItem.imageUrl;
                    }
                }
            if((dirtyFlags & 0x18L) != 0) {
                com.valralor.therock.newmvvm.utils.MWViewUtils.showImageWithGlideWithPodcastPlaceHolder(this.mboundView1, nowPlayingItemImageUrl);
                // The first TextView shows the artist and the second the title.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nowPlayingItemArtist);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nowPlayingItemTitle);
            }
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and after
        // any later invalidateAll, not on ordinary variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // recentlyPlayedClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener recentlyPlayedClickListener = mRecentlyPlayedClickListener;
        // recentlyPlayedClickListener != null
        boolean recentlyPlayedClickListenerJavaLangObjectNull = false;
        // recentlyPlayedClickListener
        com.valralor.therock.newmvvm.utils.MWViewUtils.RecyclerAdapterItemSelectedListener recentlyPlayedClickListener1 = mRecentlyPlayedClickListener;
        // position
        int position = mPosition;
        // recentlyPlayedClickListener != null
        boolean recentlyPlayedClickListenerJavaLangObjectNull1 = false;
        // nowPlayingItem
        com.valralor.therock.newmvvm.models.MWNowPlayingItem nowPlayingItem = mNowPlayingItem;

        // Example: after setPosition(3), a tap on the card calls onItemSelectedListener(3, item),
        // and a tap on the second image calls onMoreClickListener(3, item). With a null listener
        // either tap does nothing.
        switch(sourceId) {
            case 1: {
                // recentlyPlayedClickListener != null
                recentlyPlayedClickListenerJavaLangObjectNull = (recentlyPlayedClickListener) != (null);
                if (recentlyPlayedClickListenerJavaLangObjectNull) {
                    recentlyPlayedClickListener.onItemSelectedListener(position, nowPlayingItem);
                }
                break;
            }
            case 2: {
                // recentlyPlayedClickListener1 != null
                recentlyPlayedClickListenerJavaLangObjectNull1 = (recentlyPlayedClickListener1) != (null);
                if (recentlyPlayedClickListenerJavaLangObjectNull1) {
                    recentlyPlayedClickListener1.onMoreClickListener(position, nowPlayingItem);
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
