/*
 * Binds one chat message row to a ChatMessageVM. Setting the VM, or a change reported by an
 * observed object, ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, reads only the VM properties the set bits call for, and pushes them to
 * the row, the message and timestamp texts, and the included reactions binding. Observer slots 0
 * to 2 (highlight flag, VM, reactions VM) report through onFieldChange, and invalidation,
 * lifecycle owner, pending checks and execution are all passed on to the reactions binding.
 */
package o

import android.animation.Animator
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.ui.CustomTextView
import com.app.dream11.ui.LinkableCustomTextView
import `in`.picksgame.R

open class ChatMessageItemBinding : ChatMessageItemBindingBase {

	// 0x1: messageHighlight, 0x2: chatMessageVM, 0x4: reactions, 0x8: hightlightDrawble, 0x10: invalidateAll
	private var dirtyFlags: Long = -1L

	/**
	 * Slot 0 of the mapped binding array; it receives the long-press, message and highlight
	 * adapters.
	 */
	private val rootLayout: LinearLayout

	/**
	 * Child binding from slot 3, passed every call that must also reach the included reactions
	 * layout.
	 */
	private val reactionsBinding: LayoutChatMessageReactionsBinding

	/**
	 * The array has 5 slots: root, message text, timestamp, the reactions binding and the
	 * container registered in viewsWithIds.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds)) {
	}

	/**
	 * The 3 passed to the base class is the number of observer slots that onFieldChange handles.
	 */
	private constructor(bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>?) : super(bindingComponent, root, 3,
            bindings!![1] as LinkableCustomTextView?,
            bindings!![2] as CustomTextView?) {
		this.rootLayout = bindings!![0] as LinearLayout
		this.rootLayout.setTag(null)
		this.messageText.setTag(null)
		this.timestampText.setTag(null)
		this.reactionsBinding = bindings[3] as LayoutChatMessageReactionsBinding
		// Registering the child as contained lets the base class treat it as part of this binding.
		setContainedBinding(this.reactionsBinding)
		setRootTag(root)
		// Sets dirtyFlags to 0x10 so the first pass writes every view.
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x10L
		}
		// The child is invalidated too, otherwise the included reactions layout would keep stale
		// values after a full rebind.
		reactionsBinding.invalidateAll()
		super.requestRebind()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			// Any bit still set means executeBindings has not yet consumed a change.
			if (dirtyFlags != 0L) {
				return true
			}
		}
		if (reactionsBinding.hasPendingBindings()) {
			return true
		}
		return false
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean  {
		var variableSet: Boolean = true
		when (variableId) {
		    // variable id of chatMessageVM
		    6 -> {
		        setChatMessageVM(variable as ChatMessageVM?)
		    }
		    else -> {
		        // Returning false tells the caller this binding has no variable with that id.
		        variableSet = false
            }
		}
		return variableSet
	}

	open fun setChatMessageVM(chatMessageVM: ChatMessageVM?) {
		// Slot 1 now observes the new VM, so its property changes reach onChatMessageVMChange.
		updateRegistration(1, chatMessageVM)
		this.chatMessageVM = chatMessageVM
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x2L
		}
		// Reports the change under the same variable id that setVariable accepts.
		notifyPropertyChanged(6)
		super.requestRebind()
	}

	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
		super.setLifecycleOwner(lifecycleOwner)
		reactionsBinding.setLifecycleOwner(lifecycleOwner)
	}

	/**
	 * The local field id is the observer slot, and the fieldId is the changed property. A true
	 * return marks a change that needs a rebind.
	 */
	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
		    0 -> {
		        return onMessageHighlightChange(fieldId)
		    }
		    1 -> {
		        return onChatMessageVMChange(fieldId)
		    }
		    2 -> {
		        return onReactionsChange(fieldId)
		    }
		}
		return false
	}
	private fun onMessageHighlightChange(fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                dirtyFlags = dirtyFlags or 0x1L
		        }
		        return true
		    }
		}
		return false
	}
	private fun onChatMessageVMChange(fieldId: Int): Boolean {
		when (fieldId) {
		    // Field id 0 stands for a change of the whole VM, so it marks the same bit as
		    // replacing it.
		    0 -> {
		        synchronized(this) {
		                dirtyFlags = dirtyFlags or 0x2L
		        }
		        return true
		    }
		    // field id of hightlightDrawble
		    48 -> {
		        synchronized(this) {
		                dirtyFlags = dirtyFlags or 0x8L
		        }
		        return true
		    }
		}
		return false
	}
	private fun onReactionsChange(fieldId: Int): Boolean {
		when (fieldId) {
		    0 -> {
		        synchronized(this) {
		                dirtyFlags = dirtyFlags or 0x4L
		        }
		        return true
		    }
		}
		return false
	}

	public override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			// Copying and clearing under the lock means a change that arrives during this pass
			// sets fresh bits and gets its own pass rather than being lost.
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		// The defaults (null, 0, false) are what the views receive when the VM is null, which
		// clears them.
		var chatMessageVMTagID: Int = 0
		var chatMessageVMIMessage: IMessage? = null
		var chatMessageVMViewLongPressListener: IMessageViewTouchListener? = null
		var chatMessageVMIMessageMessage: String? = null
		var messageHighlightGet: Boolean = false
		var chatMessageVMIsMessageHighLightNeeded: Boolean = false
		var messageHighlight: ObservableBoolean? = null
		var chatMessageVMMessageHighlightDuration: Long = 0
		var chatMessageVMOnLinkClickListener: LinkableCustomTextView.OnLinkClickListener? = null
		var chatMessageVMHightlightDrawble: Int = 0
		var chatMessageVMIMessageReadableTimestamp: String? = null
		var chatMessageVMAnimatorListener: Animator.AnimatorListener? = null
		val chatMessageVM: ChatMessageVM? = this.chatMessageVM
		var reactions: ChatReactionsVM? = null
		
		if ((dirtyFlags and 0x1fL) != 0L) {
		
		
			// 0x12 is VM or full invalidation. For example, after setChatMessageVM the flags are
			// 0x2, and 0x2 & 0x12, 0x1b and 0x16 are all nonzero, so every group below runs.
			if ((dirtyFlags and 0x12L) != 0L) {
				if (chatMessageVM != null) {
					// read chatMessageVM.tagID
					chatMessageVMTagID = chatMessageVM.tagID
					// read chatMessageVM.iMessage
					chatMessageVMIMessage = chatMessageVM.iMessage
					// read chatMessageVM.viewLongPressListener
					chatMessageVMViewLongPressListener = chatMessageVM.viewLongPressListener
					// read chatMessageVM.onLinkClickListener
					chatMessageVMOnLinkClickListener = chatMessageVM.onLinkClickListener
				}
		
		
				if (chatMessageVMIMessage != null) {
					// read chatMessageVM.iMessage.message
					chatMessageVMIMessageMessage = chatMessageVMIMessage.message
					// read chatMessageVM.iMessage.readableTimestamp
					chatMessageVMIMessageReadableTimestamp = chatMessageVMIMessage.readableTimestamp
				}
			}
			// 0x1b adds the highlight flag (0x1) and drawable (0x8). A flag change alone (0x1)
			// passes only this mask, so only setHighlight runs.
			if ((dirtyFlags and 0x1bL) != 0L) {
				if (chatMessageVM != null) {
					// read chatMessageVM.isMessageHighLightNeeded
					chatMessageVMIsMessageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded
					// read chatMessageVM.isMessageHighlight
					messageHighlight = chatMessageVM.isMessageHighlight
					// read chatMessageVM.hightlightDrawble
					chatMessageVMHightlightDrawble = chatMessageVM.hightlightDrawble
					// read chatMessageVM.messageHighlightDuration
					chatMessageVMMessageHighlightDuration = chatMessageVM.messageHighlightDuration
					// read chatMessageVM.animatorListener
					chatMessageVMAnimatorListener = chatMessageVM.animatorListener
				}
				// Points slot 0 at the current ObservableBoolean, so later toggles of it set bit
				// 0x1.
				updateRegistration(0, messageHighlight)
		
				if (messageHighlight != null) {
					// read messageHighlight.get()
					messageHighlightGet = messageHighlight.get()
				}
			}
			if ((dirtyFlags and 0x16L) != 0L) {
				if (chatMessageVM != null) {
					// read chatMessageVM.reactions
					reactions = chatMessageVM.reactions
				}
				// 0x16 covers VM, reactions and full invalidation, and slot 2 follows the current
				// reactions VM.
				updateRegistration(2, reactions)
			}
		}
		if ((dirtyFlags and 0x12L) != 0L) {
			ChatBubbleBindingAdapter.setViewLongPressListener(this.rootLayout, chatMessageVMViewLongPressListener)
			ChatBubbleBindingAdapter.setChatMessage(this.rootLayout, chatMessageVM, chatMessageVMTagID)
			TextViewBindingAdapter.setText(this.messageText, chatMessageVMIMessageMessage)
			LinkableTextBindingAdapter.setOnLinkClickListener(this.messageText, chatMessageVMOnLinkClickListener)
			TextViewBindingAdapter.setText(this.timestampText, chatMessageVMIMessageReadableTimestamp)
		}
		if ((dirtyFlags and 0x1bL) != 0L) {
			ChatBubbleBindingAdapter.setHighlight(this.rootLayout, getColorFromResource(this.rootLayout, 2131099702),
				getColorFromResource(this.rootLayout, 2131100838),
				chatMessageVMMessageHighlightDuration, chatMessageVMIsMessageHighLightNeeded, chatMessageVMAnimatorListener,
				messageHighlightGet, chatMessageVMHightlightDrawble)
		}
		if ((dirtyFlags and 0x16L) != 0L) {
			this.reactionsBinding.setReactions(reactions)
		}
		// The child runs last, after setReactions has given it its new value.
		executeBindingsOn(reactionsBinding)
	}
	companion object {
		
		private val includedLayouts: ViewDataBinding.IncludedLayouts
		
		private val viewsWithIds: SparseIntArray

		
		init  {
			// The count matches the 5 slots of the array built by mapBindings.
			includedLayouts = ViewDataBinding.IncludedLayouts(5)
			// The included reactions layout sits under the root (index 0) and fills slot 3.
			includedLayouts.setIncludes(0, arrayOf("layout_chat_message_reactions"), intArrayOf(3), intArrayOf(2131558805))
		    viewsWithIds = SparseIntArray()
			viewsWithIds.put(R.id.chat_bubble_item_container, 4)
		}
	}
}
