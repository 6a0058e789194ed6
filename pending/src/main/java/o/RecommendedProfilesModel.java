/*
 * View state for a recommended-profiles list, shared with data binding through observable fields.
 * The constructor needs a Handler and a scroll listener. It starts the flags at false, the list
 * empty and loading off, and picks the item binding from showReasons. replaceItems swaps the list
 * contents, and the listener stays null until setListener is called.
 */
package o;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.ui.DreamRecyclerView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedProfilesModel {
	private final Handler handler;
	private final DreamRecyclerView.ScrollListener scrollListener;
	private androidx.databinding.ObservableField<Boolean> enabled;
	private androidx.databinding.ObservableField<Boolean> recommendedFlag;
	private androidx.databinding.ObservableList<ProfileItem> items;
	private final ItemLayoutBinding<ProfileItem> pullItems;
	private final ObservableBoolean loading;
	private final androidx.databinding.ObservableField<String> message;
	private RankingProfileRawListener listener;

	/**
	 * Throws if mHandler or scrollListener is null; showReasons only selects between two
	 * ItemLayoutBinding.of arguments.
	 */
	public RecommendedProfilesModel(Handler mHandler, DreamRecyclerView.ScrollListener scrollListener, boolean showReasons) {
		Intrinsics.checkNotNullParameter(mHandler, "mHandler");
		Intrinsics.checkNotNullParameter(scrollListener, "scrollListener");
		this.handler = mHandler;
		this.scrollListener = scrollListener;
		// The same Boolean false seeds both enabled and recommendedFlag.
		Boolean bool = false;
		this.enabled = new androidx.databinding.ObservableField<>(bool);
		this.recommendedFlag = new androidx.databinding.ObservableField<>(bool);
		this.items = new ObservableArrayList<>();

		// Built and checked only; the result is not kept.
		ItemLayoutBinding<ProfileItem> profileItems;
		if (showReasons) {
			profileItems = ItemLayoutBinding.of(53, 2131558493);
		} else {
			profileItems = ItemLayoutBinding.of(53, 2131558492);
		}
		Intrinsics.checkNotNullExpressionValue(profileItems, "if (shouldShowReasonsOnR…ecommended_profile)\n    }");


		// Only this binding is stored; getPullItems returns the one chosen by showReasons.
		ItemLayoutBinding<ProfileItem> pullItems;
		if (showReasons) {
			pullItems = ItemLayoutBinding.of(53, 2131558464);
		} else {
			pullItems = ItemLayoutBinding.of(53, 2131558465);
		}
		Intrinsics.checkNotNullExpressionValue(pullItems, "if (shouldShowReasonsOnR…ple_without_reason)\n    }");
		this.pullItems = pullItems;

		this.loading = new ObservableBoolean(false);
		// Created without a value, so getMessage().get() is null until something sets it.
		this.message = new androidx.databinding.ObservableField<>();
	}

	public final Handler getHandler() {
		return this.handler;
	}

	public final DreamRecyclerView.ScrollListener getScrollListener() {
		return this.scrollListener;
	}

	public final androidx.databinding.ObservableField<Boolean> getEnabled() {
		return this.enabled;
	}

	public final androidx.databinding.ObservableField<Boolean> getRecommendedFlag() {
		return this.recommendedFlag;
	}

	public final androidx.databinding.ObservableList<ProfileItem> getItems() {
		return this.items;
	}

	public final ItemLayoutBinding<ProfileItem> getPullItems() {
		return this.pullItems;
	}

	public final ObservableBoolean getLoading() {
		return this.loading;
	}

	/**
	 * The list is cleared and then refilled, so observers see a removal followed by an insertion,
	 * and an empty profileList leaves the list empty.
	 */
	public final void replaceItems(ArrayList<ProfileItem> profileList) {
		Intrinsics.checkNotNullParameter(profileList, "profileList");
		this.items.clear();
		this.items.addAll(profileList);
	}

	/**
	 * Boxes the flag into the enabled field that observers bind to.
	 */
	public final void setEnabled(boolean z) {
		this.enabled.set(Boolean.valueOf(z));
	}

	public final androidx.databinding.ObservableField<String> getMessage() {
		return this.message;
	}

	public final void setListener(RankingProfileRawListener rankingProfileRawListener) {
		// May be set to null; getListener returns null until a listener is set.
		this.listener = rankingProfileRawListener;
	}

	public final RankingProfileRawListener getListener() {
		return this.listener;
	}

	/**
	 * Callbacks for cancel and confirm actions, supplied at construction.
	 */
	public interface Handler {
		void onCancel();
		void onConfirm();
	}
}
