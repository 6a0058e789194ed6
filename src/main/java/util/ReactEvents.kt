package util

import android.content.Context
import com.facebook.react.bridge.ReactContext

/** The app's running React context, or null before JS runs. */
fun getReactContext(context: Context): ReactContext? = ReactContextProvider.getReactContext(context)

/** Sends the event to JS from this context; dropped when there is none. */
fun ReactContext?.send(eventName: String, payload: ReactEvent.Payload) =
    ReactEventEmitter.emit(this, eventName, payload)
