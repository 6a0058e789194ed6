package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/** Page state of the PDF viewer: whether the loader shows. */
class PdfViewModelState : BaseObservable() {
    private val loading = ObservableField(false)

    fun loadingField(): ObservableField<Boolean> = loading
}
