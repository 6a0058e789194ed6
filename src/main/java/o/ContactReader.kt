package o

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.app.dream11.dream11.DreamApplication
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Reads the device phonebook (one entry per phone number) for the contact sync, in pages.
 * Numbers are kept as digits only, the last ten when longer (country code and trunk prefix
 * dropped), so the same number written differently gives the same key.
 */
object ContactReader {
    private val PROJECTION = arrayOf(
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
    )

    private val context: Context
        get() = DreamApplication.getContextObject()

    fun hasContactsPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    fun getContactsCount(): Int =
        context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Phone._ID), null, null, null)
            ?.use { it.count } ?: 0

    /** Emits the phonebook in lists of at most pageSize contacts, then completes. */
    fun readContacts(pageSize: Long): Flowable<List<PhonebookContact>> = Flowable.create({ emitter ->
        val size = if (pageSize > 0) pageSize.toInt() else Int.MAX_VALUE
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )
        cursor?.use {
            var page = ArrayList<PhonebookContact>()
            val seen = HashSet<String>()
            while (it.moveToNext() && !emitter.isCancelled) {
                val number = normalize(it.getString(1) ?: continue)
                if (number.isEmpty() || !seen.add(number)) continue
                page.add(PhonebookContact(it.getString(0), number, it.getString(2)))
                if (page.size >= size) {
                    emitter.onNext(page)
                    page = ArrayList()
                }
            }
            if (page.isNotEmpty()) emitter.onNext(page)
        }
        emitter.onComplete()
    }, BackpressureStrategy.BUFFER)

    fun normalize(number: String): String {
        val digits = number.filter { it.isDigit() }
        return if (digits.length > 10) digits.takeLast(10) else digits
    }
}
