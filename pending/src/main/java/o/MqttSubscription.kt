/*
 * Stores one MQTT subscription's options and packs them into a single options byte, with companion
 * functions that unpack each field from such a byte. Bits 0-1 hold QoS, bit 2 no-local, bit 3
 * retain-as-published and bits 4-5 retain handling. equals and hashCode use all five fields, so
 * subscriptions that differ in any option are distinct.
 */
package o

import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling
import kotlin.experimental.and
import kotlin.experimental.or

open class MqttSubscription(
    val topicFilter: TopicFilter,
    val qos: MqttQos,
    private val noLocal: Boolean,
    private val retainHandling: Mqtt5RetainHandling,
    private val retainAsPublished: Boolean,
) : Subscription {
    private fun describe(): String {
        return "topicFilter=" +
            topicFilter +
            ", qos=" +
            qos +
            ", noLocal=" +
            noLocal +
            ", retainHandling=" +
            retainHandling +
            ", retainAsPublished=" +
            retainAsPublished
    }

    override fun toString(): String {
        return "MqttSubscription{" + describe() + '}'
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is MqttSubscription) {
            return false
        }
        // Enum options are compared by identity and the topic filter by equals.
        return (
            (topicFilter == o.topicFilter) &&
                (qos === o.qos) &&
                (noLocal == o.noLocal) &&
                (
                    (retainHandling === o.retainHandling) &&
                        (retainAsPublished == o.retainAsPublished)
                    )
            )
    }

    override fun hashCode(): Int {
        var result = topicFilter.hashCode()
        result = 31 * result + qos.hashCode().toInt()
        result = 31 * result + noLocal.hashCode().toInt()
        result = 31 * result + retainHandling.hashCode()
        result = 31 * result + retainAsPublished.hashCode().toInt()
        return result
    }

    fun encode(): Byte {
        // Retain handling shifted into bits 4-5; code 2 gives 0x20.
        var encoded = (retainHandling.code shl 4).toByte()
        if (retainAsPublished) {
            encoded = encoded or 0x08
        }
        if (noLocal) {
            encoded = encoded or 0x04
        }
        // QoS fills the low two bits; QoS 1 with no-local set and retain handling 2 gives 0x20 |
        // 0x04 | 0x01 = 0x25.
        encoded = encoded or qos.code.toByte()

        return encoded
    }

    companion object {
        @JvmStatic
        fun qosOf(encodedSubscription: Byte): MqttQos? {
            // Masks bits 0-1, so 0x25 yields code 1; the result type is nullable.
            return MqttQos.fromCode(encodedSubscription.toInt() and 0x03)
        }

        @JvmStatic
        fun retainHandlingOf(encodedSubscription: Byte): Mqtt5RetainHandling? {
            // Masks bits 4-5 and shifts them down, so 0x25 yields code 2.
            return Mqtt5RetainHandling.fromCode(encodedSubscription.and(0x30).toInt() shr 4)
        }

        @JvmStatic
        fun retainAsPublishedOf(encodedSubscription: Byte): Boolean {
            // 0x25 has bit 3 clear, so this returns false.
            return encodedSubscription.and(0x08) != 0.toByte()
        }

        @JvmStatic
        fun noLocalOf(encodedSubscription: Byte): Boolean {
            // 0x25 has bit 2 set, so this returns true.
            return encodedSubscription.and(0x04) != 0.toByte()
        }
    }
}
