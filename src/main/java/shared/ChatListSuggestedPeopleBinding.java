/*
 * Data-binding base for a layout whose bindable viewModel field holds a ChatListSuggestedPeopleVM;
 * the constructor hands its arguments to ViewDataBinding.
 */
package shared;

import android.view.View;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

public abstract class ChatListSuggestedPeopleBinding extends androidx.databinding.ViewDataBinding {
	@androidx.databinding.Bindable
	protected ChatListSuggestedPeopleVM viewModel;
	
	protected ChatListSuggestedPeopleBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
