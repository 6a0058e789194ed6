package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Input;
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery;
import com.app.dream11.core.service.graphql.api.UserTypeQuery;
import com.app.dream11.stub.backend.StandInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphQLCommunicatorTest {

    private final StandInBackend backend = new StandInBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void queryIsParsedFromTheBackend() {
        // This adds one pending message request from user 2002 to user 1001, so the count query
        // should read 1.
        backend.messageRequest("dm-1", 2002, 1001);
        Response<MessageRequestCountQuery.Data> response = new GraphQLClient().createCommunicator(e -> e)
                .query(new MessageRequestCountQuery()).blockingFirst();
        assertEquals(Integer.valueOf(1), response.getData().getMessageRequestCount());
    }

    @Test
    public void graphQlErrorsWithoutDataBecomeTheMappedError() {
        Throwable error = null;
        try {
            // The mapper wraps whatever error arrives in an IllegalStateException with the message
            // mapped. The user type query with 404 is expected to return errors and no data.
            new GraphQLClient().createCommunicator(e -> new IllegalStateException("mapped", e))
                    .query(new UserTypeQuery(Input.optional(404))).blockingFirst();
        } catch (IllegalStateException e) {
            error = e;
        }
        // This passes only when the mapped exception itself escaped blockingFirst. Any other
        // exception type is not caught and fails the test directly.
        assertTrue(error != null && "mapped".equals(error.getMessage()));
    }
}
