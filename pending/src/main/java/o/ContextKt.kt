/*
 * Models an MQTT subscribe message that adds a subscriptions list to the base message built from
 * the task. Its type comes from ShortcutManagerCompat. Attribute text, equality and hash each
 * combine the base class's result with that list.
 */
package o

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType

open class ContextKt(
    val subscriptions: isPermissionRevocationEnabled<withStyledAttributes>,
    task: `NotificationManagerCompat$CancelTask`
) : startActivities(task), convertUriIconsToBitmapIcons {
    
    override val messageType: Mqtt5MessageType
        get() = ShortcutManagerCompat.messageType()

    fun createDefault(first: Int, second: Int): `withStyledAttributes$default` {
        return `withStyledAttributes$default`(this, first, second)
    }

    override fun describeAttributes(): String {
        // The base class's attribute text goes through the helper with a comma separator and is
        // placed after the subscriptions part.
        return "subscriptions=${subscriptions}${`PackageManagerCompat$$ExternalSyntheticLambda0`.values(", ", super.describeAttributes())}"
    }

    override fun toString(): String {
        return "MqttSubscribe{${describeAttributes()}}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextKt) return false
        // Base state is compared first, so two messages with equal lists but different base fields
        // are unequal.
        if (!baseEquals(other)) return false
        if (subscriptions != other.subscriptions) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from the base hash keeps hashCode consistent with equals, which also requires
        // equal base state.
        var result = valueOf()
        result = 31 * result + subscriptions.hashCode()
        return result
    }

}
