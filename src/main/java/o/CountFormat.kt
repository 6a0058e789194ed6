package o

/** A count as shown on badges and labels: up to 99 as is, larger counts as "99+". */
fun Int.formatCount(): String = if (this > 99) "99+" else toString()
