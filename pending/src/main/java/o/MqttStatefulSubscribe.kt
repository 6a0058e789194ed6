/*
 * Holds a subscribe message's topic, packet identifier and subscription identifier, and renders
 * them as text.
 */
package o

open class MqttStatefulSubscribe internal constructor(topic: Topic?, packetIdentifier: Int, val subscriptionIdentifier: Int) :
    StatefulMessage.MqttStatefulBase<Topic?>(topic, packetIdentifier) {
    override fun attributes(): String {
        // -1 means no identifier, so nothing is appended.
        return super.attributes() +
            (if (subscriptionIdentifier == -1) "" else "subscriptionIdentifier=$subscriptionIdentifier")
    }

    override fun toString(): String {
        return "MqttStatefulSubscribe{" + attributes() + '}'
    }
}
