package shared

/** The channels a contest invite from a group chat goes to: that group's own channel. */
fun buildGroupCode(channelUrl: String): List<String> = listOf(channelUrl)
