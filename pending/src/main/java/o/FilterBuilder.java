/*
 * Collects topic filter strings in a self-typed fluent builder and turns them into a
 * TopicFilterRequest together with a policy that starts as the DEFAULT value. Subclasses supply
 * self() so that addTopic can return the concrete builder type for chaining. build() checks that
 * at least one topic was added and then builds the list. FunctionBuilder adapts this to a nested
 * chain: topicFilter adds a topic, and finish builds the request, passes it to the stored function
 * and returns that function's result.
 */
package o;

import java.util.function.Function;

public abstract class FilterBuilder<B extends FilterBuilder<B>>
{
    private NotificationManagerCompat$CancelTask policy;
    private final FixedList.Builder<TopicFilter> topics;
    
    FilterBuilder() {
        this.policy = NotificationManagerCompat$CancelTask.DEFAULT;
        this.topics = UnusedAppRestrictionsBackportCallback.listBuilder();
    }
    
    abstract B self();
    
    public B addTopic(final String s) {
        this.topics.add(TopicFilter.of(s));
        return this.self();
    }
    
    private void validate() {
        // A builder with no topics fails this check, so build() never produces a request with an
        // empty topic list.
        OnTrimMemoryProvider.checkState(this.topics.size() > 0, "At least one topic filter must be added.");
    }
    
    public TopicFilterRequest build() {
        // The check runs before the topic list is built, so it sees every topic added up to this
        // call.
        this.validate();
        return new TopicFilterRequest(this.topics.build(), this.policy);
    }
    
    public static class FunctionBuilder<P> extends FilterBuilder implements TopicFilterBuilder.Nested.Complete, TopicFilterBuilder.Nested.Start
    {
        private final Function<? super TopicFilterRequest, P> function;
        
        public FunctionBuilder(final Function<? super TopicFilterRequest, P> function) {
            this.function = function;
        }
        
        @Override
        public TopicFilterChain.Complete topicFilter(final String s) {
            // The cast relies on addTopic returning this same FunctionBuilder through self() and
            // typedSelf().
            return (TopicFilterChain.Complete) super.addTopic(s);
        }
        
        @Override
        FilterBuilder self() {
            return this.typedSelf();
        }
        
        FunctionBuilder<P> typedSelf() {
            return this;
        }
        
        @Override
        public P finish() {
            return (P)this.function.apply(this.build());
        }
    }
}
