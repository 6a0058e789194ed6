/*
 * Drives the screen that previews a chat image before it is sent. initializeVM fills
 * EditChatImageVM from a CropShareImageFlowState and starts listening for connection changes, and
 * the click handlers turn user actions into numbered ViewEvents. Send marks the VM as sending and
 * posts SEND. It then compresses the image off the main thread and posts COMPRESSED_IMAGE with the
 * path to upload. Both Rx subscriptions go into the presenter's composite disposable, and pageVM
 * must already exist before onSendClick or imagePath are used.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.interfaces.IChatFeature

import io.reactivex.android.schedulers.AndroidSchedulers
import o.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.ViewEvent

class EditImageChatPresenter(private val chatFeature: IChatFeature) : BasePresenter<EditChatImageVM>(),
    ImageEditHandler {

    override fun initializeVM(): EditChatImageVM {
        val vm = EditChatImageVM(this)
        vm.imagePath = getImagePathFromFlowState()
        vm.typedMessage = getMessageFromFlowState()
        // A missing title leaves the VM's own default in place, while a missing path or message
        // becomes an empty string when the flow state is of another type.
        getTitleFromFlowState()?.let {
            vm.title = it
        }
        subscribeForConnectionEvents(vm)
        return vm
    }

    fun getImagePathFromFlowState(): String {
        return (this.flowState as? CropShareImageFlowState)?.imagePath.orEmpty()
    }

    fun getMessageFromFlowState(): String {
        return (this.flowState as? CropShareImageFlowState)?.message.orEmpty()
    }

    fun getTitleFromFlowState(): String? {
        return (this.flowState as? CropShareImageFlowState)?.screenTitle
    }

    /**
     * Any error on the connection stream reaches the VM as CONNECTION_ERROR. The result is false
     * if the composite was already disposed, and RxJava then disposes the new subscription at
     * once.
     */
    fun subscribeForConnectionEvents(vm: EditChatImageVM): Boolean {
        return this.getCompositeDisposable().add(chatFeature.subscribeNetworkConnectionEventHandler()
            .subscribe({
                setConnectionEventToVM(vm, it)
            }, {
                setConnectionEventToVM(vm, ConnectionEvent.CONNECTION_ERROR)
            }))
    }

    fun setConnectionEventToVM(vm: EditChatImageVM, connectionEvent: ConnectionEvent) {
        vm.connectionStatus = connectionEvent
    }

    override fun onSendClick() {
        this.pageVM.isFileSendingStarted = true
        postViewEvent(ViewEvent(SEND, null))
        compressImage(pageVM.imagePath)
    }

    override fun onCancelClick() {
        postViewEvent(ViewEvent(CANCEL, null))
    }

    override fun onRotateClick() {
        postViewEvent(ViewEvent(ROTATE, null))
    }

    /**
     * Compression runs on the io scheduler and results arrive on the main thread. On failure the
     * uncompressed filePath is posted instead, so each send ends with one COMPRESSED_IMAGE event
     * and a hidden progress bar.
     */
    fun compressImage(filePath: String): Boolean {
        return this.getCompositeDisposable()
            .add(
                chatFeature.compressImage(
                    filePath, CHAT_IMAGE_MAX_SIZE,
                    CHAT_IMAGE_MAX_SIZE
                )
                    .observeOn(
                        AndroidSchedulers
                            .mainThread()
                    )
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        showHideProgressBar(true)
                    }
                    .subscribe(
                        {
                            onImageCompressed(it.absolutePath)
                        },
                        {
                            onImageCompressed(filePath)
                        })
            )
    }

    fun onImageCompressed(compressedImagePath: String) {
        showHideProgressBar(false)
        postViewEvent(ViewEvent(COMPRESSED_IMAGE, compressedImagePath))
    }


    val presenterDisposable: CompositeDisposable
        get() = this.getCompositeDisposable()

    var imagePath: String
        get() = pageVM.imagePath
        set(imagePath) {
            pageVM.imagePath = imagePath
        }

    /**
     * These are event codes posted as ViewEvent types; only COMPRESSED_IMAGE carries a payload,
     * the compressed image path.
     */
    companion object {
        const val CANCEL = 1
        const val ROTATE = 2
        const val SEND = 3
        const val COMPRESSED_IMAGE = 4
        /**
         * Passed as both size arguments to chatFeature.compressImage.
         */
        const val CHAT_IMAGE_MAX_SIZE = 1080

    }
}
