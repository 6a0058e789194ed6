package o

/** Receives taps on a user row: the row itself, and its detail action. */
interface UserRowListener {
    fun onClick(item: UserRowItem)

    fun onCallback(item: UserRowItem)
}
