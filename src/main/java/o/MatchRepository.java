package o;

import com.apollographql.apollo.api.Response;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;

import io.reactivex.Observable;

/**
 * Match details from the app's GraphQL API.
 */
public class MatchRepository {
    private final Client client;

    public MatchRepository(HttpClient httpClient) {
        this.client = new Client(httpClient);
    }

    public Client getClient() {
        return client;
    }

    /** The GraphQL calls for matches. */
    public static final class Client {
        private final HttpClient httpClient;

        Client(HttpClient httpClient) {
            this.httpClient = httpClient;
        }

        /** One match of a tour on a site; fetchWeatherData asks for the match's weather fields too. */
        public Observable<Response<MatchDataQuery.Data>> fetchMatchData(String site, int tourId, int matchId, boolean fetchWeatherData) {
            return HttpClientGraphQl.graphQlApi(httpClient).getMatchData(site, matchId, tourId, fetchWeatherData);
        }
    }
}
