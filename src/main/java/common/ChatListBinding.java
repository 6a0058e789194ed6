/*
 * Abstract binding for a chat list screen. It holds a floating action button, an included layout's
 * binding, a swipe-to-refresh container, a paginating recycler view and a bindable ChatListVM.
 * Subclasses pass the views in once through this constructor and bind the model.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ChatListBinding extends ViewDataBinding {

  @Bindable
  protected ChatListVM mChatListViewModel;

  public final FloatingActionButton fab;

  /**
   * This is the included layout's own binding object, not a plain view.
   */
  public final ChatListIncludedBinding keyUpView;

  public final CustomSwipeToRefresh swipeRefresh;

  public final PaginationRecyclerView recyclerView;

  protected ChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab,
      ChatListIncludedBinding keyUpView,
      CustomSwipeToRefresh swipeRefresh,
      PaginationRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.keyUpView = keyUpView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }
}
