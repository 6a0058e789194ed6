/*
 * Data binding implementation for a bottom sheet holding a search field, a GIF grid, back and
 * close buttons, a progress bar, tag and empty-state layouts. Nine observable Boolean fields of
 * the view model and the view model itself are watched under local ids 0–9. onFieldChange turns
 * each change into one bit of mDirtyFlags and asks for a rebind. executeBindings takes and clears
 * those bits under the lock, reads from the view model only the values whose bits are set, then
 * pushes them into the views. Text typed into the search field flows back to the view model
 * through an inverse listener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GPHGridCallback;
import com.giphy.sdk.ui.views.GiphyGridView;

public class GifBottomSheetBindingImpl extends GifBottomSheetBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 11–14 of the 15-slot bindings array that mapBindings fills. Slots
     * 0–10 are the bound views cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Copies the search field's text back into the view model. It is installed as the field's text
     * watcher only on a full rebind.
     */
    private InverseBindingListener inverseBindingListener;
    private final ProgressBar progressBar;
    private final LinearLayout tagLayout;
    private final LinearLayout linearLayout;
    /**
     * Pending-change bits. 1, 2, 4 … 512 match local ids 0 to 9 in order (bit = 1 << id). 1024
     * marks a change of view model property 85, and 2048 means rebind everything. For example, a
     * change to the isLoading field (id 3) sets 8.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364114, 11);
        sViewsWithIds.put(com.alralin.commons.R.id.barrier, 12);
        sViewsWithIds.put(com.alralin.commons.R.id.guideline, 13);
        sViewsWithIds.put(2131362126, 14);
    }

    private GifBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable ids (0–9) this binding can register. Slots 0–7 of
        // the array become the base class's view fields, and slots 8–10 are kept in this class.
        super(bindingComponent, root, 10, (CustomEditTextView) bindings[3], (GiphyGridView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[4], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[2], (CustomTabLayout) bindings[6], (View) bindings[5]);
        this.inverseBindingListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // The text is written to the view model only when one is set. With no view model
                // the edit stays in the view and is not stored anywhere.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(GifBottomSheetBindingImpl.this.searchInput);
                GifBottomSheetVM gifBottomSheetVM = GifBottomSheetBindingImpl.this.viewModel;
                boolean javaLangObjectNotNull = false;
                if (gifBottomSheetVM != null) {
                    javaLangObjectNotNull = true;
                }
                if (javaLangObjectNotNull) {
                    gifBottomSheetVM.setTypedText(callbackArg_0);
                }
            }
        };
        // -1 marks every bit as dirty for the rest of construction. invalidateAll at the end
        // replaces it with the single full-rebind bit 2048.
        this.mDirtyFlags = -1L;
        this.searchInput.setTag(null);
        this.giphyGridView.setTag(null);
        this.searchBackButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.tagLayout = (LinearLayout) bindings[8];
        this.tagLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[9];
        this.linearLayout.setTag(null);
        this.tagTabLayout.setTag(null);
        this.searchDivider.setTag(null);
        // Each mapped view has its tag cleared above. Only then is the root tagged for this
        // binding and a first full rebind requested.
        setRootTag(root);
        invalidateAll();
    }

    public GifBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns the 15-slot array, filling the id-mapped
        // slots 11–14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits collapse into 2048. Every mask
            // tested in executeBindings includes 2048, so the next pass refreshes every view.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 21 is the variable id for the view model. Any other id is reported as not handled by
        // returning false.
        if (21 == variableId) {
            setViewModel((GifBottomSheetVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GifBottomSheetVM viewModel) {
        // Registers the new view model under local id 5 so its own property changes reach
        // onViewModelChange. Bit 32 then forces every view-model-dependent value to be re-read,
        // because every mask in executeBindings except the text-watcher check (2048 alone)
        // includes 32.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Announces the change under the same id 21 that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id the observable was registered under. The return value
        // tells the framework whether a rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onShowSearchBackChange(fieldId);
            case 1:
                return onSearchTagsChange(fieldId);
            case 2:
                return onEmptyStateChange(fieldId);
            case 3:
                return onIsLoadingChange(fieldId);
            case 4:
                return onRecentEmptyStateChange(fieldId);
            case 5:
                return onViewModelChange(fieldId);
            case 6:
                return onEmojiOrStickerSelectedChange(fieldId);
            case 7:
                return onShowCloseFieldChange(fieldId);
            case 8:
                return onShouldShowSearchChange(fieldId);
            case 9:
                return onShouldShowGiphyViewChange(fieldId);
            default:
                return false;
        }
    }

    private boolean onShowSearchBackChange(int fieldId) {
        // ObservableField reports its value changes with property id 0, so only that id sets this
        // field's bit and anything else is ignored. The sibling handlers below follow the same
        // rule with their own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSearchTagsChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onEmptyStateChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onIsLoadingChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onRecentEmptyStateChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onViewModelChange(int fieldId) {
        if (fieldId != 0) {
            // The view model is watched for two ids. 0 means any change: it sets 32 and re-reads
            // everything. Property 85 sets only 1024, which re-reads just typedText through mask
            // 3104 = 2048 | 1024 | 32.
            if (fieldId != 85) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onEmojiOrStickerSelectedChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onShowCloseFieldChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onShouldShowSearchChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onShouldShowGiphyViewChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String typedText;
        kotlin.jvm.functions.Function0<kotlin.Unit> onSearchCancelClick;
        Boolean javaLangBooleanShowCloseFieldGet;
        Boolean javaLangBooleanShouldShowSearchGet;
        Boolean javaLangBooleanLoadingGet;
        Boolean javaLangBooleanShowSearchBackGet;
        Boolean javaLangBooleanEmptyStateGet;
        Boolean javaLangBooleanShouldShowGiphyViewGet;
        Boolean javaLangBooleanShouldShowRecentEmptyStateGet;
        Boolean javaLangBooleanSearchTagsGet;
        Boolean booleanIsEmojiORStickerSelectedGet;
        kotlin.jvm.functions.Function0<kotlin.Unit> onSearchBackClick;
        GPHGridCallback giphyCallback;
        long j;
        boolean isEmojiORStickerSelectedGet = false;
        float compatPadding = 0.0f;
        // Taking and clearing the flags inside the lock means changes arriving during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GifBottomSheetVM gifBottomSheetVM = this.viewModel;
        // 4095 covers bits 1 through 2048. When none are set, the else branch nulls every value,
        // and nothing below is applied because each later mask also needs one of those bits.
        if ((4095 & j) != 0) {
            // 2081 = 2048 | 32 | 1: a full rebind, a new view model, or a change of its
            // search-back field. Each block like this fetches the observable from the view model
            // and re-registers it under its local id so later changes arrive. It then reads the
            // value, which is null when the view model or the field is absent.
            if ((j & 2081) != 0) {
                ObservableField<Boolean> observableFieldShouldShowSearchBack = null;
                if (gifBottomSheetVM != null) {
                    observableFieldShouldShowSearchBack = gifBottomSheetVM.getShouldShowSearchBack();
                }
                updateRegistration(0, observableFieldShouldShowSearchBack);
                if (observableFieldShouldShowSearchBack != null) {
                    javaLangBooleanShowSearchBackGet = observableFieldShouldShowSearchBack.get();
                } else {
                    javaLangBooleanShowSearchBackGet = null;
                }
            } else {
                javaLangBooleanShowSearchBackGet = null;
            }
            // 3104 = 2048 | 1024 | 32. typedText is a plain getter, not an observable, so it is
            // refreshed only on a full rebind, a new view model, or property 85 changing.
            if ((j & 3104) != 0 && gifBottomSheetVM != null) {
                typedText = gifBottomSheetVM.getTypedText();
            } else {
                typedText = null;
            }
            if ((j & 2082) != 0) {
                ObservableField<Boolean> observableFieldShouldShowSearchTags = null;
                if (gifBottomSheetVM != null) {
                    observableFieldShouldShowSearchTags = gifBottomSheetVM.getShouldShowSearchTags();
                }
                updateRegistration(1, observableFieldShouldShowSearchTags);
                if (observableFieldShouldShowSearchTags != null) {
                    javaLangBooleanSearchTagsGet = observableFieldShouldShowSearchTags.get();
                } else {
                    javaLangBooleanSearchTagsGet = null;
                }
            } else {
                javaLangBooleanSearchTagsGet = null;
            }
            if ((j & 2084) != 0) {
                ObservableField<Boolean> observableFieldShouldShowEmptyState = null;
                if (gifBottomSheetVM != null) {
                    observableFieldShouldShowEmptyState = gifBottomSheetVM.getShouldShowEmptyState();
                }
                updateRegistration(2, observableFieldShouldShowEmptyState);
                if (observableFieldShouldShowEmptyState != null) {
                    javaLangBooleanEmptyStateGet = observableFieldShouldShowEmptyState.get();
                } else {
                    javaLangBooleanEmptyStateGet = null;
                }
            } else {
                javaLangBooleanEmptyStateGet = null;
            }
            if ((j & 2088) != 0) {
                ObservableField<Boolean> observableFieldIsLoading = null;
                if (gifBottomSheetVM != null) {
                    observableFieldIsLoading = gifBottomSheetVM.isLoading();
                }
                updateRegistration(3, observableFieldIsLoading);
                if (observableFieldIsLoading != null) {
                    javaLangBooleanLoadingGet = observableFieldIsLoading.get();
                } else {
                    javaLangBooleanLoadingGet = null;
                }
            } else {
                javaLangBooleanLoadingGet = null;
            }
            if ((j & 2096) != 0) {
                ObservableField<Boolean> observableFieldShouldShowRecentEmptyState = null;
                if (gifBottomSheetVM != null) {
                    observableFieldShouldShowRecentEmptyState = gifBottomSheetVM.getShouldShowRecentEmptyState();
                }
                updateRegistration(4, observableFieldShouldShowRecentEmptyState);
                if (observableFieldShouldShowRecentEmptyState != null) {
                    javaLangBooleanShouldShowRecentEmptyStateGet = observableFieldShouldShowRecentEmptyState.get();
                } else {
                    javaLangBooleanShouldShowRecentEmptyStateGet = null;
                }
            } else {
                javaLangBooleanShouldShowRecentEmptyStateGet = null;
            }
            // 2080 = 2048 | 32. The two click callbacks and the grid callback are plain getters,
            // refreshed only when the view model is replaced or on a full rebind. They are all
            // null without a view model.
            if ((j & 2080) != 0 && gifBottomSheetVM != null) {
                onSearchBackClick = gifBottomSheetVM.getOnSearchBackClick();
                onSearchCancelClick = gifBottomSheetVM.getOnSearchCancelClick();
                giphyCallback = gifBottomSheetVM.getGiphyCallback();
            } else {
                onSearchBackClick = null;
                onSearchCancelClick = null;
                giphyCallback = null;
            }
            // 2144 = 2048 | 64 | 32: the emoji-or-sticker field decides the grid's side padding.
            if ((j & 2144) != 0) {
                ObservableField<Boolean> observableFieldIsEmojiORStickerSelected = null;
                if (gifBottomSheetVM != null) {
                    observableFieldIsEmojiORStickerSelected = gifBottomSheetVM.isEmojiORStickerSelected();
                }
                updateRegistration(6, observableFieldIsEmojiORStickerSelected);
                if (observableFieldIsEmojiORStickerSelected != null) {
                    booleanIsEmojiORStickerSelectedGet = observableFieldIsEmojiORStickerSelected.get();
                } else {
                    booleanIsEmojiORStickerSelectedGet = null;
                }
                // safeUnbox maps a null Boolean to false, so a missing view model or field selects
                // the second dimension. The chosen dimension is read from the grid's own
                // resources.
                isEmojiORStickerSelectedGet = ViewDataBinding.safeUnbox(booleanIsEmojiORStickerSelectedGet);
                if ((j & 2144) != 0) {
                    j |= isEmojiORStickerSelectedGet ? 8192L : 4096L;
                }
                if (isEmojiORStickerSelectedGet) {
                    compatPadding = this.giphyGridView.getResources().getDimension(2131165385);
                } else {
                    compatPadding = this.giphyGridView.getResources().getDimension(2131165386);
                }
            }
            // 2208 = 2048 | 128 | 32 for the close-button field, and 2336 = 2048 | 256 | 32 below
            // for the search field.
            if ((j & 2208) != 0) {
                ObservableField<Boolean> observableFieldShowCloseField = null;
                if (gifBottomSheetVM != null) {
                    observableFieldShowCloseField = gifBottomSheetVM.getShowCloseField();
                }
                updateRegistration(7, observableFieldShowCloseField);
                if (observableFieldShowCloseField != null) {
                    javaLangBooleanShowCloseFieldGet = observableFieldShowCloseField.get();
                } else {
                    javaLangBooleanShowCloseFieldGet = null;
                }
            } else {
                javaLangBooleanShowCloseFieldGet = null;
            }
            if ((j & 2336) != 0) {
                ObservableField<Boolean> observableFieldShouldShowSearch = null;
                if (gifBottomSheetVM != null) {
                    observableFieldShouldShowSearch = gifBottomSheetVM.getShouldShowSearch();
                }
                updateRegistration(8, observableFieldShouldShowSearch);
                if (observableFieldShouldShowSearch != null) {
                    javaLangBooleanShouldShowSearchGet = observableFieldShouldShowSearch.get();
                } else {
                    javaLangBooleanShouldShowSearchGet = null;
                }
            } else {
                javaLangBooleanShouldShowSearchGet = null;
            }
            // 2592 = 2048 | 512 | 32 for the grid-visibility field.
            if ((j & 2592) != 0) {
                ObservableField<Boolean> observableFieldShouldShowGiphyView = null;
                if (gifBottomSheetVM != null) {
                    observableFieldShouldShowGiphyView = gifBottomSheetVM.getShouldShowGiphyView();
                }
                updateRegistration(9, observableFieldShouldShowGiphyView);
                if (observableFieldShouldShowGiphyView != null) {
                    javaLangBooleanShouldShowGiphyViewGet = observableFieldShouldShowGiphyView.get();
                } else {
                    javaLangBooleanShouldShowGiphyViewGet = null;
                }
            } else {
                javaLangBooleanShouldShowGiphyViewGet = null;
            }
        } else {
            typedText = null;
            onSearchBackClick = null;
            javaLangBooleanShouldShowGiphyViewGet = null;
            javaLangBooleanShowSearchBackGet = null;
            javaLangBooleanShouldShowRecentEmptyStateGet = null;
            onSearchCancelClick = null;
            giphyCallback = null;
            javaLangBooleanSearchTagsGet = null;
            javaLangBooleanLoadingGet = null;
            javaLangBooleanEmptyStateGet = null;
            javaLangBooleanShouldShowSearchGet = null;
            javaLangBooleanShowCloseFieldGet = null;
        }
        // The write-back listener is also attached under bit 2048. That lets typed text reach the
        // view model, which can then flag property 85 and bring the new text back through this
        // mask.
        if ((j & 3104) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, typedText);
        }
        // Attached only on a full rebind, so later passes do not replace the watcher each time.
        if ((j & 2048) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.inverseBindingListener);
        }
        // The mask matches the branch that computed compatPadding, so the 0.0f default is never
        // what gets applied. Left and right get the same value.
        if ((j & 2144) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.giphyGridView, compatPadding);
            ViewBindingAdapter.setPaddingRight(this.giphyGridView, compatPadding);
        }
        if ((j & 2592) != 0) {
            ChatBindingAdapters.setVisible(this.giphyGridView, javaLangBooleanShouldShowGiphyViewGet);
        }
        // Passing null callbacks here when the view model is absent replaces whatever listeners
        // the previous view model had set.
        if ((j & 2080) != 0) {
            this.giphyGridView.setCallback(giphyCallback);
            ChatBindingAdapters.setOnClickListener(this.searchBackButton, onSearchBackClick);
            ChatBindingAdapters.setOnClickListener(this.closeButton, onSearchCancelClick);
        }
        if ((j & 2081) != 0) {
            ChatBindingAdapters.setVisible(this.searchBackButton, javaLangBooleanShowSearchBackGet);
        }
        if ((j & 2208) != 0) {
            ChatBindingAdapters.setVisible(this.closeButton, javaLangBooleanShowCloseFieldGet);
        }
        // The search layout and its divider share one value, so they always show or hide together.
        if ((j & 2336) != 0) {
            ChatBindingAdapters.setVisible(this.searchLayout, javaLangBooleanShouldShowSearchGet);
            ChatBindingAdapters.setVisible(this.searchDivider, javaLangBooleanShouldShowSearchGet);
        }
        if ((j & 2088) != 0) {
            ChatBindingAdapters.setVisible(this.progressBar, javaLangBooleanLoadingGet);
        }
        if ((j & 2084) != 0) {
            ChatBindingAdapters.setVisible(this.tagLayout, javaLangBooleanEmptyStateGet);
        }
        if ((j & 2096) != 0) {
            ChatBindingAdapters.setVisible(this.linearLayout, javaLangBooleanShouldShowRecentEmptyStateGet);
        }
        if ((j & 2082) != 0) {
            ChatBindingAdapters.setVisible(this.tagTabLayout, javaLangBooleanSearchTagsGet);
        }
    }
}
