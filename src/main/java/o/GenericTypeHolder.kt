package o

/** Gson's TypeToken: a subclass keeps its generic type at run time for Gson to read. */
typealias GenericTypeHolder<T> = com.google.gson.reflect.TypeToken<T>
