/*
 * Observable state for a paginated list of users who reacted: the user item list, its item
 * binding, loading and error flags, a PaginationVM and a pagination-enabled flag, plus the
 * pagination listener passed in. A new instance has loading true, error false, pagination off and
 * an empty list, so the screen starts in its loading state until a caller changes these fields.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.BR;
import com.app.dream11.R;
import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11.ui.databinding.RxObservableField;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReactionListingVM extends BaseObservable {
    private final PaginationRecyclerView.PaginationListener paginationListener;
    private final ObservableArrayList<ChatReactionUserItemVM> userList;
    private ItemBinding<ChatReactionUserItemVM> itemBinding;
    private final RxObservableField<Boolean> hasError;
    private final RxObservableField<Boolean> isLoading;
    private PaginationVM paginationVM;
    private final ObservableBoolean isPaginationEnabled;


    public ChatReactionListingVM(final PaginationRecyclerView.PaginationListener paginationListener) {
        // Stored without a null check, so it may be null.
        this.paginationListener = paginationListener;
        // An ObservableArrayList notifies bound adapters on each add or remove, so callers update
        // this list in place.
        this.userList = new ObservableArrayList<>();
        // Binds each ChatReactionUserItemVM to the handler variable of the user item layout.
        ItemBinding<ChatReactionUserItemVM> of = ItemBinding.of(BR.handler, R.layout.adapter_chat_reaction_user_item);
        Intrinsics.checkNotNullExpressionValue(of, "of<ChatReactionUserItemV…_chat_reaction_user_item)");
        this.itemBinding = of;
        this.hasError = new RxObservableField<>(Boolean.valueOf(false));
        this.isLoading = new RxObservableField<>(Boolean.valueOf(true));
        this.paginationVM = new PaginationVM();
        this.isPaginationEnabled = new ObservableBoolean(false);
    }

    public final PaginationRecyclerView.PaginationListener getPaginationListener() {
        return this.paginationListener;
    }

    public final ObservableArrayList<ChatReactionUserItemVM> getUserList() {
        return this.userList;
    }

    public final ItemBinding<ChatReactionUserItemVM> getItemBinding() {
        return this.itemBinding;
    }

    /**
     * Rejects null and raises no property change notification.
     */
    public final void setItemBinding(final ItemBinding<ChatReactionUserItemVM> itemBinding) {
        Intrinsics.checkNotNullParameter(itemBinding, "<set-?>");
        this.itemBinding = itemBinding;
    }

    public final RxObservableField<Boolean> getHasError() {
        return this.hasError;
    }

    public final RxObservableField<Boolean> isLoading() {
        return this.isLoading;
    }

    public final PaginationVM getPaginationVM() {
        return this.paginationVM;
    }

    /**
     * Like setItemBinding, this rejects null and raises no property change.
     */
    public final void setPaginationVM(final PaginationVM paginationVM) {
        Intrinsics.checkNotNullParameter(paginationVM, "<set-?>");
        this.paginationVM = paginationVM;
    }

    public final ObservableBoolean isPaginationEnabled() {
        return this.isPaginationEnabled;
    }
}
