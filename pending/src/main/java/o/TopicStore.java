/*
 * Contract to look up topics by one or many filters, add topics, and put a message for a topic.
 */
package o;

import java.util.List;

public interface TopicStore {
	List<Topic> find(List<String> topicFilters);

	Topic find(String topicFilter);

	void add(Topic... topics);

	void put(String topic, String message);
}
