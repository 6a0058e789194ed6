/*
 * Four Robolectric tests, each of which builds a view model from hand-made card or query data,
 * inflates a layout through DataBindingUtil, sets the model and runs pending bindings before
 * reading views. The contest card test checks the sport slug and contest name at once. It then
 * checks the tour name, which appears only after fetchDynamicData and is waited for with
 * ChatHost.idleUntil. The banner row test checks the promotion view's settings and the request
 * that fetchPromotion passes on. The offer banner test binds a promotion with no artwork. The team
 * card test checks that the round-lock time follows each new match answer.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes;
import com.app.dream11.offer.OfferVm;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C12/C3: a dynamic contest card (layout_chat_dynamic_contest_card) is inflated through the data-binding mapper and bound. */
@RunWith(RobolectricTestRunner.class)
public class DynamicChatContestCardBindingTest {

    @Test
    public void cardShowsSportSlugAndContestName() {
        Context context = RuntimeEnvironment.getApplication();
        // Holds the contest name "Mega Clash" that contestNameText is expected to show; the other
        // fields are only needed to build the card.
        ChatContestCardMetaInfo meta = new ChatContestCardMetaInfo("c1", "INV1", "Mega Clash", 49.0, "1 Lakh", 10,
                "49", "PRIVATE", "PAID", false, true, 100000.0, false);
        // "Cricket" is what slugView must show, and "Test Series" is what tourNameView must show
        // once dynamic data is fetched.
        ChatContestCard card = new ChatContestCard(new ChatContestCardMatch("2026-12-20T10:00:00.000Z",
                new ChatContestCardTour(7, "Test Series"), "cricket", "1", "Cricket", 42,
                Arrays.asList(new ChatContestCardSquad(1, "IND", ""), new ChatContestCardSquad(2, "AUS", "")),
                meta, null));
        // Every callback returns Unit.INSTANCE, as Kotlin function types require when called from
        // Java. The fetch factory returns Observable.never(), which never emits and never
        // completes.
        DynamicChatContestCardVM vm = new DynamicChatContestCardVM(card, c -> Unit.INSTANCE, (c, s) -> Unit.INSTANCE,
                new Date(), new ResourceProvider(context), c -> io.reactivex.Observable.never(),
                e -> Unit.INSTANCE, e -> Unit.INSTANCE, (id, message) -> Unit.INSTANCE);

        // With a null parent and attachToRoot false, the binding class comes from the data-binding
        // mapper, so the instanceof check proves the layout maps to DynamicChatContestCardBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_chat_dynamic_contest_card, null, false);
        assertTrue(binding instanceof DynamicChatContestCardBinding);
        DynamicChatContestCardBinding cardBinding = (DynamicChatContestCardBinding) binding;
        cardBinding.setViewModel(vm);
        // Pushes the view model's values into the views; the asserts below read them right away.
        cardBinding.executePendingBindings();

        assertEquals("Cricket", cardBinding.slugView.getText().toString());
        assertEquals(View.VISIBLE, cardBinding.slugView.getVisibility());
        assertEquals("Mega Clash", cardBinding.contestNameText.getText().toString());
        // The tour name is not expected after the first bind; it is checked only after this call.
        vm.fetchDynamicData(); // as the chat row does once the card is shown
        // Waits until the fetched tour name reaches the view, because it arrives later than the
        // bind. contentEquals compares it directly against the CharSequence from getText.
        com.app.dream11.chat.ChatHost.idleUntil(() -> "Test Series".contentEquals(cardBinding.tourNameView.getText()));
        assertEquals("Test Series", cardBinding.tourNameView.getText().toString());
    }

    /** C3: the chat list banner row (adapter_chat_list_banner) binds its view model's fetch requests to the promotion view. */
    @Test
    public void chatListBannerTakesFetchRequests() {
        Context context = RuntimeEnvironment.getApplication();
        // The 3000L given here is what the promotion view is expected to report as its scroll
        // duration after binding.
        com.app.dream11.chat.chatlist.ChatListBannerVM vm = new com.app.dream11.chat.chatlist.ChatListBannerVM(true, null, 3000L);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chat_list_banner, null, false);
        assertTrue(binding instanceof ChatListBannerBinding);
        ChatListBannerBinding banner = (ChatListBannerBinding) binding;
        banner.setViewModel(vm);
        banner.executePendingBindings();

        // Right after binding and before any fetch, the promotion view is hidden.
        assertEquals(View.GONE, banner.promotionView.getVisibility());
        // "chat_tab" is not passed by this test, so the source comes from the view model or the
        // layout.
        assertEquals("chat_tab", banner.promotionView.getSource());
        assertEquals(3000L, banner.promotionView.getScrollDuration());
        vm.fetchPromotion(true);
        // getLastRequest returns a pair whose first element is the flag the view model passed on,
        // here the true given to fetchPromotion.
        assertEquals(Boolean.TRUE, banner.promotionView.getLastRequest().first);
    }

    /** C3: a promotion banner (offer_card) whose artwork list came empty binds its title and shows no picture. */
    @Test
    public void aBannerWithoutArtworkBindsWithoutAPicture() {
        Context context = RuntimeEnvironment.getApplication();
        // The last argument, an empty artwork list, is the case under test; the title becomes the
        // picture's content description.
        MyPromotionsQuery.PromotionFeedBanner promotion = new MyPromotionsQuery.PromotionFeedBanner("Banner", 5, "Weekend Cup: free entry",
                false, RedirectionTypes.EXT_INSIDEAPP, "https://www.fantasyapp.example/cricket/privatecontest", Collections.emptyList());
        OfferVm offers = new OfferVm("chat_tab", "load-1");
        // The offer view model holds the same promotion that is set on the binding below at
        // position 0.
        offers.setData(new MyPromotionsQuery.Data(new MyPromotionsQuery.Site("Site", Collections.singletonList(promotion))));
        OfferBannerBindingImpl banner = (OfferBannerBindingImpl) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.offer_card, null, false);
        banner.setOfferVm(offers);
        banner.setPosition(0);
        banner.setPromotionBanner(promotion);
        banner.executePendingBindings();

        // Finds the first ImageView under the banner's root by class, since the test holds no
        // direct field for it.
        android.widget.ImageView picture = util.Views.find(banner.getRoot(), android.widget.ImageView.class);
        assertEquals("Weekend Cup: free entry", picture.getContentDescription().toString());
        // With no artwork, binding loads no drawable, while the description is still set.
        assertNull(picture.getDrawable());
    }

    /** C12: a team share card's round-lock time follows its fetched match, also after an answer that held no match. */
    @Test
    public void teamCardRoundLockTimeFollowsTheFetchedMatch() {
        Context context = RuntimeEnvironment.getApplication();
        // The match starts at 2030-01-01T10:00Z and is NOT_STARTED, which gives the card an
        // initial round-lock time before any answer arrives.
        TeamShareCardModel.TeamShareMatchModel match = new TeamShareCardModel.TeamShareMatchModel(101, "cricket", null, null,
                "2030-01-01T10:00:00.000Z", "NOT_STARTED", new TeamShareCardModel.TeamShareMatchModel.TeamShareTourModel("7", "Weekend Cup"),
                Arrays.asList(new TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel(11, "IND", null, 6),
                        new TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel(12, "AUS", null, 5)));
        // All callbacks are no-ops returning Unit.INSTANCE; true is passed through unchanged.
        TeamShareCardVm vm = new TeamShareCardVm("T-101 | My XI", new TeamShareCardModel("t-1", "T-101", "My XI", Collections.emptyList(), match, null),
                m -> Unit.INSTANCE, m -> Unit.INSTANCE, c -> Unit.INSTANCE, new ResourceProvider(context), true, e -> Unit.INSTANCE, e -> Unit.INSTANCE);
        TeamShareCardBinding card = (TeamShareCardBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_chat_dynamic_team_card, null, false);
        card.setTeamShareCardVm(vm);
        card.executePendingBindings();

        // The first answer holds no match; the next one's match starts an hour later than the card says.
        vm.getMatchData().set(new DynamicTeamShareChatCardQuery.Data(null));
        // The new start time is the lock time held after the match-less answer plus 3,600,000 ms.
        // For example, a 10:00 lock becomes 11:00, so an unchanged value cannot pass the final
        // check.
        Date moved = new Date(vm.getTimeUntilRoundLock().get().getTime() + 3_600_000L);
        vm.getMatchData().set(new DynamicTeamShareChatCardQuery.Data(new DynamicTeamShareChatCardQuery.Match("Match", MatchStatus.NOT_STARTED, moved, null,
                new DynamicTeamShareChatCardQuery.Tour("Tour", "Weekend Cup"),
                Arrays.asList(new DynamicTeamShareChatCardQuery.Squad("Squad", "IND"), new DynamicTeamShareChatCardQuery.Squad("Squad", "AUS")))));
        // Equality of the Date objects shows the view model takes the fetched start time as its
        // new round-lock time.
        assertEquals(moved, vm.getTimeUntilRoundLock().get());
    }
}
